package com.welnonor.clipreport.chart.view.legend.item;

import java.util.ArrayList;

public class AlignmentAnalyze {
	
	/**
	 * Returns the %L/%R tokens in order, upper-cased. Returns an empty list when there are none.
	 * formatting must not be null.
	 */
	public ArrayList<String> extractLeftRightToken(String formatting) {
		ArrayList<String> tokenList = new ArrayList<String>();				
		String upperCasedFormatting = formatting.toUpperCase();

        // Token의 시작(Left-Right Token : %L or %R)의 위치를 찾아 할당받은 임시 버퍼에 넣어준다
        for (int index = 0; index < upperCasedFormatting.length(); index++) {
            if (startedLeftRightToken(upperCasedFormatting, index)) {

                String token = upperCasedFormatting.substring(index, index + 2);
                tokenList.add(token);
                // Skips the L/R letter so the scan resumes after the two-character token.
                index++;
            }
        }		

		return tokenList;
	}

	private boolean startedLeftRightToken(String upperCasedFormatting, int offset) {
        // Left-Right 정렬 토큰의 시작 구문이 맞는지 검사한다.
        if (upperCasedFormatting.charAt(offset) == '%' && (offset + 1 < upperCasedFormatting.length())) {
            switch (upperCasedFormatting.charAt(offset + 1)) {
                // 문법에 맞는 토큰이 맞는지 확인한다.
                case 'L':
                case 'R':
                    return true;
            }
        }
        return false;
    }
	
	public String[] splitWithLeftRightToken(String text) {
		// Matches both cases, like the upper-cased scan above. Text before the first token becomes
		// piece 0, and String.split drops trailing empty pieces.
		return text.split("%L|%l|%R|%r");
	}
}
