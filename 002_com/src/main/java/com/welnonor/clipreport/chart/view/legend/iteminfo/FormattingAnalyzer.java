/*
 * Finds the %L and %R column markers, in either letter case, in a legend format string, and splits
 * legend item text on the same markers. The number of markers found sets up the columns, and the
 * split pieces fill them.
 */
package com.welnonor.clipreport.chart.view.legend.iteminfo;

import java.util.ArrayList;

public class FormattingAnalyzer {

    /**
     * Scans left to right and returns the markers in order, uppercased, so "%l x %R" yields ["%L",
     * "%R"]; a null string throws.
     */
    public static ArrayList<String> extractLeftRightToken(String formatting) {
        ArrayList<String> tokenList = new ArrayList<>();

        // 대문자로 변환
        String upperCasedFormatting = formatting.toUpperCase();

        for (int index = 0; index < upperCasedFormatting.length(); index++) {
            if (startedLeftRightToken(upperCasedFormatting, index)) {
                String token = upperCasedFormatting.substring(index, index + 2);
                tokenList.add(token);
                // Skips the marker letter so it is not scanned again as the start of a new marker.
                index++;
            }
        }

        return tokenList;
    }

    private static boolean startedLeftRightToken(String upperCasedFormatting, int offset) {
        if (upperCasedFormatting.charAt(offset) != '%') {
            return false;
        }
        // A '%' at the end of the string has no letter after it and is not a marker.
        if (offset + 1 >= upperCasedFormatting.length()) {
            return false;
        }

        switch (upperCasedFormatting.charAt(offset + 1)) {
            case 'L':
            case 'R':
                return true;
            default:
                return false;
        }
    }

    /**
     * String.split drops trailing empty pieces, so "Name%R10" gives ["Name", "10"] but "Name%R"
     * gives only ["Name"].
     */
    public static String[] splitWithLeftRightToken(String text) {
        return text.split("%L|%l|%R|%r");
    }


}
