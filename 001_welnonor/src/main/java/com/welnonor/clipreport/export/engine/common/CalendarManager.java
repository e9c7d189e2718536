/*
 * Formats a date, or one part of it, from three loosely typed strings for a form calendar control.
 * calculateDay keeps only the digits of each input and picks the fields to produce by displayType.
 * It then validates or range-checks them, zero-pads month and day, and either returns a single
 * field directly or joins the fields with a separator chosen by formatType. Format type 3 adds
 * Korean unit suffixes instead of a separator. Any rejected input yields an empty string, logged
 * to standard output when isErrorLog is set.
 */
package com.welnonor.clipreport.export.engine.common;

import java.util.Calendar;

public class CalendarManager {
    /**
     * displayType 0 is year-month-day, 1 year-month, 2 month-day, 3 year, 4 month, 5 day;
     * formatType 0 uses a dash, 1 a slash, 2 a dot, 3 Korean suffixes. Cases 3 to 5 return
     * directly and never reach the formatType switch, and controlID appears only in log lines.
     */
    public static String calculateDay(final String controlID, String calcuYear, String calcuMonth, String calcuDay, int displayType, int formatType, boolean isErrorLog) {
        int nYear = 0;
        int nMonth = 0;
        int nDay = 0;

        // Removes every non-digit, so "2024년" becomes "2024" and a minus sign is dropped; parsed
        // values are never negative, a string with no digits becomes 0, and a digit run beyond int
        // range makes parseInt throw NumberFormatException.
        calcuYear = calcuYear.replaceAll("([^0-9]*)", "");
        calcuMonth = calcuMonth.replaceAll("([^0-9]*)", "");
        calcuDay = calcuDay.replaceAll("([^0-9]*)", "");

        if(!"".equals(calcuYear)){
            nYear = Integer.parseInt(calcuYear);
        }
        if(!"".equals(calcuMonth)){
            nMonth = Integer.parseInt(calcuMonth);
        }
        if(!"".equals(calcuDay)){
            nDay = Integer.parseInt(calcuDay);
        }

        String[] calendarList = {"", "", ""};
        // Used only to supply the current year, in the default time zone, when the year is missing
        // in cases 0 and 2.
        Calendar calendar = Calendar.getInstance();
        switch (displayType) {
            case 0 : {
                // A missing year becomes the current year, so month 2 day 29 passes validation
                // only when the current year is a leap year.
                if(nYear == 0) {
                    nYear = calendar.get(Calendar.YEAR);
                }
                boolean valid = isValidDate(nYear, nMonth, nDay);
                if (valid) {
                    calendarList[0] = nYear + "";
                    // Worked example: year 2024, month 3, day 5 gives "2024", "03", "05", joined
                    // as "2024-03-05" for format 0 or "2024년 03월 05일" for format 3.
                    if (10 > nMonth) { // 10보다 작으면 한자리 이므로 0을 붙임
                        calendarList[1] = "0" + nMonth;
                    } else {
                        calendarList[1] = nMonth + "";
                    }

                    if (10 > nDay) { // 10보다 작으면 한자리 이므로 0을 붙임
                        calendarList[2] = "0" + nDay;
                    } else {
                        calendarList[2] = nDay + "";
                    }

                    if (3 == formatType) { // 한글로 표시
                        calendarList[0] = calendarList[0] + "년 ";
                        calendarList[1] = calendarList[1] + "월 ";
                        calendarList[2] = calendarList[2] + "일";
                    }
                } else {
                    if(isErrorLog) {
                        System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
                    }

                    return "";
                }
                break;
            }
            case 1 : {
                // Year-month needs a positive year and a month from 1 to 12; the day is ignored
                // and its slot stays empty.
                if(nYear > 0) {
                    calendarList[0] = nYear + "";

                    if(nMonth > 0 && 13 > nMonth) {
                        if(10 > nMonth) { // 10보다 작으면 한자리 이므로 0을 붙임
                            calendarList[1] = "0" + nMonth;
                        } else {
                            calendarList[1] = nMonth + "";
                        }

                        if(3 == formatType) { // 한글로 표시
                            calendarList[0] = calendarList[0] + "년 ";
                            calendarList[1] = calendarList[1] + "월";
                        }
                    } else {
                        if(isErrorLog) {
                            System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
                        }

                        return "";
                    }
                } else {
                    if(isErrorLog) {
                        System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
                    }

                    return "";
                }
                break;
            }
            case 2 : {
                // The year is filled in only so that isValidDate can judge February 29; it is not
                // output, and its empty slot keeps join from adding a leading separator, so month
                // 3 day 5 gives "03-05".
                if(nYear == 0) {
                    nYear = calendar.get(Calendar.YEAR);
                }

                boolean valid = isValidDate(nYear, nMonth, nDay);
                if (valid) {
                    if (10 > nMonth) { // 10보다 작으면 한자리 이므로 0을 붙임
                        calendarList[1] = "0" + nMonth;
                    } else {
                        calendarList[1] = nMonth + "";
                    }

                    if (10 > nDay) { // 10보다 작으면 한자리 이므로 0을 붙임
                        calendarList[2] = "0" + nDay;
                    } else {
                        calendarList[2] = nDay + "";
                    }

                    if (3 == formatType) { // 한글로 표시
                        calendarList[1] = calendarList[1] + "월 ";
                        calendarList[2] = calendarList[2] + "일";
                    }
                } else {
                    if(isErrorLog) {
                        System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
                    }

                    return "";
                }
                break;
            }
            case 3 : {
                // The only check is a positive year: 2024 gives "2024", or "2024년" for format 3.
                if(nYear > 0) {
                    if (3 == formatType) { // 한글로 표시
                        return nYear + "년";
                    } else {
                        return nYear + "";
                    }
                } else {
                    if(isErrorLog) {
                        System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
                    }

                    return "";
                }
            }
            case 4 : {
                String strMonth ="";
                // An out-of-range month returns an empty string without logging, unlike the date
                // cases above.
                if(nMonth > 0 && 13 > nMonth) {
                    if(10 > nMonth) { // 10보다 작으면 한자리 이므로 0을 붙임
                        strMonth = "0" + nMonth;
                    } else {
                        strMonth = nMonth + "";
                    }

                    if(3 == formatType) { // 한글로 표시
                        strMonth = strMonth + "월";
                    }
                }

                return strMonth;
            }
            case 5 : {
                String strDay ="";
                // The day is checked only against 1 to 31, with no month, so 31 is accepted on its
                // own.
                if(nDay > 0 && 32 > nDay) {
                    if(10 > nDay) { // 10보다 작으면 한자리 이므로 0을 붙임
                        strDay = "0" + nDay;
                    } else {
                        strDay = nDay + "";
                    }

                    if(3 == formatType) { // 한글로 표시
                        strDay = strDay + "일";
                    }
                }

                return strDay;
            }
        }

        // Reached only by cases 0 to 2, or by an unknown displayType whose slots all stay empty
        // and join to an empty string.
        switch(formatType) {
            case 0 : {
                return join(calendarList, "-");
            }
            case 1 : {
                return join(calendarList, "/");
            }
            case 2 : {
                return join(calendarList, ".");
            }
            case 3 : {
                return join(calendarList, "");
            }
            default : {
                if(isErrorLog) {
                    System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
                }

                return "";
            }
        }
    }

    /**
     * Appends the separator after each element that is non-empty and not last, so empty slots add
     * nothing: "", "03", "05" joined with "-" gives "03-05".
     */
    private static String join(String[] calendarList, String split) {
        String value = "";
        int count = calendarList.length;
        for (int i = 0; i < count; i++) {
            value += calendarList[i];
            if ((i + 1) != count && !calendarList[i].equals("")) {
                value += split;
            }
        }
        return value;
    }

    /**
     * Gregorian rule: divisible by 4, except centuries, unless divisible by 400; 2024 and 2000 are
     * leap years, 1900 is not.
     */
    private static boolean isLeaf(int year) {
        boolean leaf = false;
        if (year % 4 == 0) {
            leaf = true;
            if (year % 100 == 0) {
                leaf = false;
            }
            if (year % 400 == 0) {
                leaf = true;
            }
        }
        return leaf;
    }

    /**
     * Rejects day 0 and months outside 1 to 12, then compares the day with the month length,
     * adding one day to February in leap years: February 29 fails for 2023 and passes for 2024.
     */
    private static boolean isValidDate(int year, int month, int day) {
        int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
        if(day == 0 || month == 0 || month > 12) {
            return false;
        }
        boolean isValid = false;
        if (isLeaf(year)) {
            if (month == 2) {
                if (day <= (daysInMonth[month - 1] + 1)) {
                    isValid = true;
                }
            } else {
                if (day <= daysInMonth[month - 1])
                    isValid = true;
            }
        } else {
            if (day <= daysInMonth[month - 1])
                isValid = true;
        }
        return isValid;
    }
}
