/*
 * Converts a data string into display text according to a format string. setOutputFormat is the
 * entry point. A format starting with '=' goes to the bracket selector, the adjustOutputFormat
 * overload that takes a Log, which picks characters by position. Any other format is first
 * rewritten and then passed to the two-argument adjustOutputFormat, which chooses one of three
 * modes from the format's characters. '@' placeholders copy characters through stringOutputFormat,
 * '#' or '0' drive DecimalFormat, and date or time letters parse the text with existToDatePattern
 * and existToTimePattern before rendering through datePattern and timePattern. All methods are
 * static and share no state, and text that cannot be read in the chosen mode is mostly returned as
 * given.
 */
package com.welnonor.clipreport.common.util;

import com.welnonor.clipreport.common.logging.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 문자열 포멧 클래스
 */
public class OutputFormat {

    /**
     * Returns "" for empty text. The format is rewritten in several steps before the final call,
     * and each test sees the result of the earlier rewrites, so their order matters.
     */
    public static String setOutputFormat(String text, String format, Log log) {
        if (StringLib.isEmpty(text)) return "";

        // An empty format, or one without a leading '=', is a display mask; with '=' the rest is
        // read as a list of character positions.
        if (StringLib.isEmpty(format) || format.charAt(0) != '=') {
            /*  년 월 일에 패턴이 같이 있을경우 날짜형식으로 변경 처리*/
            int yearformat = 0;
            // Counts how many of the characters 년, 월 and 일 appear; two or more marks a date mask
            // written with digit placeholders, such as "####년 ##월 ##일".
            if(format.indexOf("년") != -1) yearformat++;
            if(format.indexOf("월") != -1) yearformat++;
            if(format.indexOf("일") != -1) yearformat++;

            if(yearformat > 1 ){
                Pattern pattern = Pattern.compile("(0|\\@|\\#)+");
                Matcher matcher = pattern.matcher(format);
                // When the text has digits it is reduced to them and every '#' and '0' becomes
                // '@', so "20151127" with "####년 ##월 ##일" later fills left to right as "2015년 11월
                // 27일". Text without a digit clears the format, and adjustOutputFormat then
                // returns that text unchanged.
                if(matcher.find()){
                    pattern = Pattern.compile("[0-9]");
                    matcher = pattern.matcher(text);
                    if(matcher.find()){
                        //데이터에서 숫자만 남기고 서식 변경
                        text = text.replaceAll("\\D", "");
                        format = format.replaceAll("#","@");
                        format = format.replaceAll("0","@");
                    } else {
                        format = "";
                    }
                }
            }
            /*  숫자 사이의 \\: 를 : 로 치환 */
            Pattern pattern = Pattern.compile("(0|\\#)\\\\\\:(0|\\#)");
            // Each escaped colon between two placeholders, as in "00\:00", becomes a plain ':' so
            // that the separator-only test below can accept it.
            Matcher matcher = pattern.matcher(format);		// 문자열 정규식 검증 객체 생성
            StringBuffer sb = new StringBuffer();
            String group;
            while(matcher.find()) {
                group = matcher.group();
                matcher.appendReplacement(sb, group.replaceAll("\\\\\\:", ":"));
            }
            matcher.appendTail(sb).toString();
            format = sb.toString();
            /*   ex) 0(0-9)(^-/&*:)). */
            if(format.matches("(0|(\\-|\\^|\\_|\\+|\\/|\\&|\\*|\\:))+") && !format.replaceAll("0","").equals("")) {
                //텍스트 데이터 체크 문자와 공백 . 만 포멧에 맞게 0인함수 이용
                String tempText = text.replaceAll("[0-9]|\\s|\\-|\\.", "");
                // Reached only for a format made of '0' and the separators - ^ _ + / & * : with at
                // least one separator. Text holding anything other than digits, whitespace, '-'
                // and '.' is returned as given; otherwise its digits are placed right-aligned into
                // the mask with zero padding, e.g. "12345" with "000-0000" gives "001-2345".
                if (tempText.equals("")) {
                    //데이터에서 숫자만 남기고 서식 변경
                    text = text.replaceAll("\\D", "");
                    text = stringZeroOutputFormat(text, format);
                } else {
                    return text;
                }
            } else {
                //20150101형식의 데이터
                if (format.indexOf("/") != -1) {
                    // A format containing '/' or "00-00" is turned into a character mask, so the
                    // digits are copied into place rather than formatted as a number.
                    format = format.replaceAll("#","@");
                    format = format.replaceAll("0","@");
                }

                if (format.indexOf("00-00") != -1) {
                    format = format.replaceAll("#","@");
                    format = format.replaceAll("0","@");
                }
                // This exact mask, including its two spaces before the hyphen, also becomes a
                // character mask; only '#' needs converting because it contains no '0'.
                if (format.equals("######  - #######")) {
                    //주민번호
                    format = format.replaceAll("#","@");
                }

                if (format.equals("#,###0"))
                    format = "#,##0";

                /* 123.1230 같은경우 123.123으로 나와야한다 */
                if(format.indexOf(".#") != -1){
                    // Each dot followed by a run of '#' ending in '0' becomes all zeros, so ".##0"
                    // turns into ".000" and DecimalFormat then prints that many fixed decimals.
                    pattern = Pattern.compile("\\.(\\#+)0");
                    matcher = pattern.matcher(format);		// 문자열 정규식 검증 객체 생성
                    sb = new StringBuffer();
                    while(matcher.find()) {
                        group = matcher.group();
                        matcher.appendReplacement(sb, group.replaceAll("\\#", "0"));
                    }
                    matcher.appendTail(sb).toString();
                    format = sb.toString();
                }

                text = adjustOutputFormat(text, format);
            }

        } else {
            // The '=' is dropped and the rest is read as bracketed positions, e.g. "=[0-3]년" on
            // "20151127" gives "2015년".
            text = adjustOutputFormat(text, format.substring(1), log);
        }

        return text;
    }

    /**
     * Chooses the mode from the format: any '@' means a character mask, otherwise '#' or '0' means
     * a number pattern, otherwise date and time letters; a format with none of these returns the
     * data unchanged.
     */
    public static String adjustOutputFormat(String dataString, String formatString) {
        if (dataString == null || "".equals(dataString)) return "";
        if ("".equals(formatString)) return dataString;
        // Masks written with '@' fill from the left. Masks whose '#' or '0' only become '@' later
        // keep isReverse true and fill from the right, so short data lines up at the end.
        boolean isReverse = true;
        if (-1 != formatString.indexOf("@")) {
            isReverse = false;
        }

        Pattern pattern;
        String numberString;
        Matcher matcher;

        // A '#' directly before an escaped dot ("#\.") switches the whole format to a character
        // mask, which is still filled from the right.
        pattern = Pattern.compile("(#(?=\\\\\\.))");
        matcher = pattern.matcher(formatString);
        if(matcher.find()){
            formatString = formatString.replaceAll("#","@");
        }

        if (-1 != formatString.indexOf("@")) {
            return stringOutputFormat(dataString, formatString, isReverse);
        } else {
            // 숫자
            pattern = Pattern.compile("\\#|[0]");
            matcher = pattern.matcher(formatString);
            if (matcher.find()){
                String originalData = dataString;
                dataString = dataString.trim();
                // A negative value with a sectioned format loses its minus sign and uses the
                // second section, e.g. "-5" with "#,##0;(#,##0)" is formatted as 5 with "(#,##0)".
                if (-1 != dataString.indexOf("-") && -1 != formatString.indexOf(";")) {
                    dataString = dataString.replace("-", "");
                    String[] splitFormatString = formatString.split("\\;"); // ;로 분리
                    if (splitFormatString.length > 1)formatString =	splitFormatString[1]; // 1번째꺼로 함수 돌린다
                }
                String temp = dataString;
                // Commas are removed first so grouped input such as "1,234" parses. Data with any
                // character outside the class is not treated as a number and is returned
                // untrimmed, as it came in. The class allows digits, '-', '.', '%' and whitespace,
                // plus the parentheses and bar that the class lists literally.
                numberString = dataString.replaceAll(",", ""); // , 무조건 제거
                pattern = Pattern.compile("[^(0-9|\\-|\\.|\\%|\\s)]"); // - . 계산이 가능하도록 number가 아니면 처리
                matcher = pattern.matcher(numberString);
                if (matcher.find()){
                    return originalData;
                } else {
                    dataString = numberString;
                }

                String[] formatList;

                //#,##이 맨나오면
                boolean isFindWon = false;
                // Formats with grouping, or with a decimal point next to a placeholder, skip the
                // character-mask test below and go straight to DecimalFormat.
                if (formatString.contains("#,##")) {
                    isFindWon = true;
                } else if (formatString.contains("#.#")) {
                    isFindWon = true;
                } else if (formatString.contains("0.#")) {
                    isFindWon = true;
                }

                if (!isFindWon) {
                    // A '#' followed by a character outside the listed set, such as '-', marks a
                    // mask like "###-####". Its placeholders become '@' and the digits are placed
                    // from the right, so "1234567" gives "123-4567". Data without a digit is
                    // returned trimmed and without commas.
                    pattern = Pattern.compile("[\\#][^(0|(\\'\\%\\')|\\%|\\,|\\;|\\#|\\.|\\\\|\\$|\\€|\\¥|\\￥|(ㄱ-ㅎㅏ-ㅣ가-힣)|(a-zA-Z))]");
                    matcher = pattern.matcher(formatString);
                    if (matcher.find()) {
                        //숫자#포멧이고 #(숫자.문자로 포멧오면 숫자일경우 문자열 포멧으로 작동)
                        formatString = formatString.replaceAll("\\#|[0]", "@").replaceAll("\\\\", "");
                        pattern = Pattern.compile("[0-9]");
                        matcher = pattern.matcher(dataString);
                        if (matcher.find()) {
                            //데이터에서 숫자만 남기고 서식 변경
                            dataString = dataString.replaceAll("\\D", "");
                            return stringOutputFormat(dataString, formatString, isReverse);
                        } else {
                            return dataString; //데이터 없으면 변경안함
                        }
                    }
                }

                // An escaped percent becomes a quoted literal, so DecimalFormat prints '%' as text
                // instead of treating it as a percent pattern; every remaining backslash is
                // replaced by ￦.
                formatString = formatString.replaceAll("(\\\\\\%)", "'%'"); // \%로 되어쓰면 ''로 변경한다
                formatString = formatString.replaceAll("\\\\", "￦"); //'\￦'로 해도 형식인식 안되기 때문에 강제로 치환처리
                // Rewrites the pattern for DecimalFormat: double-quoted text becomes a
                // single-quoted literal, and '$' is appended directly because appendReplacement
                // would read a '$' in its replacement as a group reference. Other symbols are
                // copied as they are.
                pattern = Pattern.compile("(\"(.+)\")|(\\\\?\\W)");
                matcher = pattern.matcher(formatString);		// 문자열 정규식 검증 객체 생성
                StringBuffer sb = new StringBuffer();
                String group;
                while(matcher.find()) {
                    group = matcher.group();
                    if(group.indexOf("\"") == 0){
                        //  ", -> ''로 치환
                        matcher.appendReplacement(sb, new StringBuilder("'").append(group.substring(1,group.length()-1)).append("'").toString());
                    }else if(group.indexOf("\\") == 0){
                        //  \x -> 'x'로 치환
                        group = group.substring(1,group.length());
                        if(!group.equals("")){
                            matcher.appendReplacement(sb, new StringBuilder("'\\").append(group).append("'").toString());
                        } else {
                            //남은 문자가 없으면 제거
                            matcher.appendReplacement(sb, "");
                        }
                    } else if ("$".equals(group)){
                        //$도 원형 그대로 사용하라고 변경
                        matcher.appendReplacement(sb, "");
                        sb.append(group);
                    } else{
                        // 나머지는 원형 그대로
                        matcher.appendReplacement(sb, group);
                    }
                }
                matcher.appendTail(sb);	//치환작업후 나머지 문자열을 append한다.
                formatString = sb.toString();

                // A '%' in the data means the number is already a percentage; it is divided by 100
                // further down.
                boolean isDataPersent = false; //백분율 서식 치환용
                if (-1 != dataString.indexOf("%")) {
                    isDataPersent = true;
                }

                // Keeps only digits, '-', '.' and the class's literal parentheses and bar. A value
                // that still fails to parse, or a pattern that DecimalFormat rejects, lands in the
                // catch and returns the original data.
                dataString = dataString.replaceAll("[^(0-9|\\-|\\.)]",""); // 데이터엘 들어있는 숫자 (%문자값 기타 숫자외 모두 지운다)
                try {
                    Double value = Double.parseDouble(dataString); //문자라면 동작하지 않돌고 바로 나간다
                    formatList = formatString.split("\\;");
                    // With three ';' sections a zero uses the third. Otherwise the code falls
                    // through: non-negative values use the first section and negative ones the
                    // second. Any other section count leaves the whole pattern to DecimalFormat.
                    switch (formatList.length) {
                        case 3:
                            if (value == 0) { // 0
                                formatString = formatList[2];
                                break;
                            }
                        case 2:
                            if (value >= 0) { // 0
                                formatString = formatList[0];
                            } else { // 음수일경우
                                value = Math.abs(value);
                                formatString = formatList[1]; // (이붙일포멧)
                            }
                            break;
                    } //switch end

                    // format 금액 처리 + ("0,000,000", 1000000) 이와 같이 써서 나오는 출력 보정
                    int lastComma = 0;
                    // Each trailing comma scales the value down by 1000. For example, "#,##0,"
                    // with 1234567 keeps "#,##0", computes 1234.567, rounds half up to 1235 and
                    // prints "1,235".
                    for(int i = formatString.length() -1 ; i >= 0 ; i--){ // 포멧에서 맨 뒤에붙은 ','의 갯수를 구한다 ex) ("###,###,00,,") => 2
                        if(formatString.charAt(i) != ',') break;
                        lastComma++;
                    }
                    formatString = formatString.substring(0,formatString.length() - lastComma); //뒷부분 ','들 제거 ex) ("###,###,00)로만들어서 DecimalFormat에 던져줌
                    DecimalFormat format =new DecimalFormat(formatString);
                    BigDecimal bigDecimalValue =null;

                    // A percent inside a quoted literal, such as the one made from "\%", is masked
                    // out, so only an unquoted '%' counts as a percent pattern.
                    String persent = formatString.replaceAll("([\\'].*\\%)", "ClipTRE");
                    if (isDataPersent) { //데이터에 퍼센트가 붙어있는 경우를 위한 것
                        // For data "12.5%" the stripped string is "12.5", which becomes 0.125
                        // here.
                        bigDecimalValue = new BigDecimal(dataString);
                        dataString = "" + (bigDecimalValue.doubleValue() / 100);
                    }

                    if (-1!=persent.indexOf("%")) { //포멧이 백분율 처리일경수
                        // DecimalFormat multiplies by 100 for a percent pattern, so the value is
                        // first rounded to two more places than the pattern shows; "0.0%" with
                        // 0.12345 rounds to 0.123 and prints "12.3%".
                        bigDecimalValue = new BigDecimal(dataString).setScale(format.getMaximumFractionDigits() + 2, BigDecimal.ROUND_HALF_UP); //100곱한값 기준으로 궂림
                        dataString= format.format(bigDecimalValue);
                        return dataString;
                    } else { //일반 처리일경우
                        if (lastComma > 0) {//포멧이 ','로 변경처리 해야할경우
                            bigDecimalValue = new BigDecimal(dataString);
                            double data = bigDecimalValue.doubleValue();
                            // The division runs in double, so the result is rescaled from that
                            // double to the pattern's maximum fraction digits.
                            for (int i =  0 ; i < lastComma ; i++) data = (data/1000);
                            bigDecimalValue = new BigDecimal(data).setScale(format.getMaximumFractionDigits(), BigDecimal.ROUND_HALF_UP);
                        } else { //일반 처리일경우
                            // Rounding half up to the pattern's fraction digits before formatting
                            // replaces DecimalFormat's default half-even rounding.
                            bigDecimalValue = new BigDecimal(dataString).setScale(format.getMaximumFractionDigits(), BigDecimal.ROUND_HALF_UP);
                        }
                    }

                    dataString= format.format(bigDecimalValue);

                    // A zero value with a pattern that has no '0' yields an empty result, because
                    // every '0' character is removed from the output.
                    if (bigDecimalValue.doubleValue() == 0 && -1 == formatString.indexOf("0")) {
                        // 0. .9 .00으로 들어올때 결과값은 ‘0.0’ 이 아니고 ‘’
                        dataString = dataString.replace("0","");
                        return dataString;
                    }

                    //#다음에 .만 오면 맨 앞의 0. -> . 으로 바꾼다
                    if (-1 != dataString.indexOf("0.")) {
                        // When the pattern has "#." and the output starts with "0.", each "0." in
                        // the output is shortened to "."; the method returns here whether or not a
                        // replacement happened.
                        pattern = Pattern.compile("\\#\\.");
                        matcher = pattern.matcher(formatString);
                        if (matcher.find()) { // 포맷찾은 다음 0.이 맨 앞에 나오면 . 으로 치환한다
                            int index = dataString.indexOf("0.");
                            if (index == 0) {
                                dataString = dataString.replace("0.", ".");
                            }
                            return dataString;
                        }
                    }

                    return dataString;
                }catch (Exception e){
                    return originalData;
                }
            } else {
                // 날짜
                pattern = Pattern.compile("Y|M|D|y|m|d|a|t|h|s|H|S|n|AM|PM");
                matcher = pattern.matcher(formatString);
                if (matcher.find()) {
                    String cloneString = dataString;
                    String beforeText = "";

                    if (matcher.start() > 0) {
                        beforeText += formatString.substring(0, matcher.start());
                        formatString = formatString.substring(matcher.start());
                    }
                    //문자열 와 포멧에 사용되는 특수문자만 제거
                    pattern = Pattern.compile("[^(0-9|\\-|\\/|\\:|년|월|일|시|분|초|((a|p|A|P)?=(m|M))|\\s)]|((a|p|A|P)([0-9a-ln-zA-LN-Z]|\\W|\\s|$))");
                    // Deletes characters that cannot belong to a date or time. It keeps digits,
                    // the separators - / :, the Korean date and time unit characters, whitespace
                    // and am/pm markers.
                    matcher = pattern.matcher(dataString);
                    StringBuffer sb = new StringBuffer();
                    while (matcher.find()) {
                        matcher.appendReplacement(sb, "");
                    }
                    matcher.appendTail(sb);

                    dataString = sb.toString();

                    //숫자가 없는 경우는  날자나 시간이 아니므로 데이터 처리 하지 않는다
                    pattern = Pattern.compile("[0-9]");
                    matcher = pattern.matcher(dataString);
                    // Text with no digit left is not a date or time and is returned exactly as it
                    // came in.
                    if (!matcher.find()) return cloneString;

                    String resultData = "";
                    formatString = formatString.replaceAll("\\\\", "");
                    String[] formatStringList = formatString.split("\\s");
                    // Removes a time part that follows a space, any am/pm markers and all
                    // whitespace, leaving the date part for existToDatePattern; "2015-11-27 13:05"
                    // leaves "2015-11-27".
                    String dayString = dataString.replaceAll("\\s(([0-1][0-9]|[2][0-3]|[0-9]|\\s[0-9])((((?=\\:)\\:([0-5][0-9]|[0-9]|([0-9](\\:|\\s|$|((a|A|p|P)(m|M)))))|\\s|$)){1,2}))|(a|A|p|P)(m|M)|\\s", "");
                    Date dateData = existToDatePattern(dayString);
                    // Without a date, cloneString still holds the original text and all of it is
                    // read as a time. With a date, only what remains after removing the date part
                    // is read, so "2015-11-27 13:05" passes " 13:05" and sets 13:05:00.
                    if (dateData == null) {
                        dayString = "";
                    } else {
                        cloneString = dataString.replace(dayString, "");
                    }

                    dateData = existToTimePattern(dateData, cloneString);
                    // A time part with a non-numeric piece yields null, and the cleaned data is
                    // returned.
                    if (dateData == null) return dataString;

                    boolean isDayPatter = false;
                    int patternPos = 0;
                    // Walks the space-separated format tokens in order. Date tokens are rendered,
                    // tokens with 년, 월 or 일 are copied as they are, and the first other token ends
                    // the loop as the start of the time part. For "yyyy-mm-dd hh:MM" the first
                    // token prints "2015-11-27", and "hh:MM" breaks the loop with patternPos at 1.
                    for (; patternPos < formatStringList.length ; patternPos++) {
                        formatString = formatStringList[patternPos];
                        // Consecutive spaces in the format split into empty tokens, and each of
                        // these keeps one space.
                        if (formatStringList[patternPos].equals("")){
                            resultData += " ";
                            continue;
                        }

                        // ":mm" and ":MM" follow hours and mean minutes, so they are removed
                        // before deciding whether the token holds date letters.
                        String dayFormatString = formatString.replaceAll("(\\:mm)|(\\:MM)", "");
                        pattern = Pattern.compile("((^[mM])|([aA](?![mM]))|([pP](?![mM])))|[yY]|[dD]|([mM]{2})");
                        matcher = pattern.matcher(dayFormatString);
                        if (matcher.find() && formatString.charAt(0) != 'h') {
                            // When the format's second token contains "aa" or "dd", such as a
                            // weekday, it is joined to this date token and skipped, so one
                            // datePattern call renders both.
                            if (formatStringList.length > 1 && patternPos < (formatStringList.length - 1)) {
                                if (-1 != formatStringList[1].indexOf("aa") || -1 != formatStringList[1].indexOf("dd")) {
                                    patternPos++;
                                    formatString += " " + formatStringList[1];
                                }
                            }
                            //format으로 포멧 처리
                            String resultDateData = datePattern(dateData, formatString);
                            if (resultDateData == null) return dataString;
                            resultData += (resultData.equals("") ? resultDateData : " " + resultDateData);
                        } else if(formatString.indexOf("년") != -1 || formatString.indexOf("월") != -1 || formatString.indexOf("일") != -1) {
                            //년/월/일 문자가 들어있는 포멧은 그대로 붙인다
                            resultData += " " + formatString;
                        } else {
                            //날짜가 끝나고 시간으로 넘어간경우
                            isDayPatter = true;
                            break;
                        }
                    }

                    //날짜만 있고 시간 표현 없는경우 is DayPatter처리됨  여기는 time이 있는경우
                    if(isDayPatter && formatStringList.length > patternPos ){
                        formatString = formatStringList[patternPos];
                    }else {
                        formatString = "";
                    }

                    // If that token has time letters, all tokens after it are joined to it. The
                    // time is then rendered by timePattern and appended after a space.
                    pattern = Pattern.compile("t{5}|h|H|s|S|n|([aA][mM])|([pP][mM])");
                    matcher = pattern.matcher(formatString);
                    if (matcher.find()) {
                        if (formatStringList.length > (patternPos + 1)) {
                            for(int index = patternPos + 1  ; index < formatStringList.length ; index++){
                                formatString += " " + formatStringList[index];
                            }
                        }
                        if (dateData == null) {
                            if (resultData.length() > 0) {
                                return resultData;
                            } else {
                                return dataString;
                            }
                        }
                        String resultTime = timePattern(dateData, formatString);
                        if (resultTime == null) return dataString;
                        resultData += "".equals(resultData) ? resultTime : (" " + resultTime);
                        isDayPatter = false;
                    }



                    // A breaking token without time letters is kept literally, together with every
                    // token after it.
                    if(isDayPatter && patternPos < formatStringList.length){
                        formatString = "";
                        for(int index = patternPos; index < formatStringList.length ; index++){
                            formatString += " " + formatStringList[index];
                        }
                        resultData += formatString;
                    }

                    return beforeText + resultData;
                } // if (matcher.find()) 끝 날짜


                // A format with neither placeholders nor date or time letters leaves the data as
                // given.
                return dataString; //@#0이 없거나 날짜도 아닌경우 데이터를 그대로 반환

            }// else 날짜끝
        }
    }


    /**
     * Each '@' takes the next data character, or nothing once the data runs out. Any other mask
     * character is taken from the data when the data already has it at that point, and is inserted
     * otherwise. Leftover data is appended at the end. With isReverse both strings are walked from
     * the end, so "12345" with "@@@-@@@@" gives "1-2345"; without it literals still appear after
     * the data ends, so "12" gives "12-".
     */
    private static String stringOutputFormat(String dataString, String formatString, boolean isReverse) {
        formatString = formatString.replaceAll("\\\\|\"", "");
        if (isReverse) {
            formatString = new StringBuffer(formatString).reverse().toString();
            dataString = new StringBuffer(dataString).reverse().toString();
        }
        int formatLen = formatString.length();
        int dataLen = dataString.length();
        int dataIndex = 0;

        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < formatLen; index++) {

            if ('@' == formatString.charAt(index)) {
                if (dataIndex < dataLen) {
                    sb.append(dataString.charAt(dataIndex));
                    dataIndex++;
                }
            } else {
                // Matching a literal against the data keeps separators already present from being
                // doubled, e.g. "123-4567" into "@@@-@@@@" stays "123-4567".
                if (dataIndex < dataLen && formatString.charAt(index) == dataString.charAt(dataIndex)) {
                    sb.append(dataString.charAt(dataIndex));
                    dataIndex++;
                } else {
                    sb.append(formatString.charAt(index));
                }
            }
        }
        if (dataIndex < dataLen) {
            sb.append(dataString.substring(dataIndex));
        }
        if (isReverse) {
            return sb.reverse().toString();
        } else {
            return sb.toString();
        }
    }

    /**
     * Always right-aligned, like stringOutputFormat with isReverse, but '0' is the placeholder and
     * is filled with '0' once the data is used up, e.g. "7" with "00:00" gives "00:07".
     */
    private static String stringZeroOutputFormat(String dataString, String formatString) {
        formatString = formatString.replaceAll("\\\\|\"", "");
        formatString = new StringBuffer(formatString).reverse().toString();
        dataString = new StringBuffer(dataString).reverse().toString();

        int formatLen = formatString.length();
        int dataLen = dataString.length();
        int dataIndex = 0;
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < formatLen; index++) {

            if ('0' == formatString.charAt(index)) {
                if (dataIndex < dataLen) {
                    sb.append(dataString.charAt(dataIndex));
                    dataIndex++;
                } else {
                    sb.append("0");
                }
            } else {
                if (dataIndex < dataLen && formatString.charAt(index) == dataString.charAt(dataIndex)) {
                    sb.append(dataString.charAt(dataIndex));
                    dataIndex++;
                } else {
                    sb.append(formatString.charAt(index));
                }
            }
        }
        if (dataIndex < dataLen) {
            sb.append(dataString.substring(dataIndex));
        }
        return sb.reverse().toString();
    }

    /**
     * Reads a date either from a digit string or from parts split on -, /, ., 년, 월 or 일, and
     * builds it through the Date(String) constructor from year/month/day text. Any parse failure,
     * including text that Date cannot parse, is caught and gives null.
     */
    public static Date existToDatePattern(String pattern) {
        String[] dataList = pattern.split("\\-|\\/|년|월|일|\\.");
        //여기서 넘어온거는 년-월-일 from 데이터 20151127
        int year = 0;
        int month = 1;
        int date = 1;
        Date day = null;
        String yearTemp = "";
        int year2;
        try {
            if (dataList.length == 1) {
                // Digit strings whose length has no case below, such as 9 or 10 digits or an empty
                // string, keep this current date.
                day = new Date();
                yearTemp = dataList[0];
                yearTemp.length();
                switch (yearTemp.length()) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                        day = null;
                        break;
                    // Four digits like "1127" give month 11, day 27 of the current year; when the
                    // first two digits exceed 12, as in "2015", the four digits are read as a year
                    // on 1 January.
                    case 4:
                        month = Integer.parseInt(yearTemp.substring(0, 2));
                        if (month < 13) {
                            day = new Date((day.getYear() + 1900) + "/" + yearTemp.substring(0, 2) + "/" + yearTemp.substring(2, 4));
                        } else {
                            day = new Date(yearTemp + "/" + "01/01");
                        }
                        break;
                    // Six digits are yyyyMM on day 1; a month above 12 carries into the year, so
                    // "201513" gives year 2016, month 1.
                    case 6:
                        month = Integer.parseInt(yearTemp.substring(4, 6));
                        if (month < 13) {
                            day = new Date(yearTemp.substring(0, 4) + "/" + yearTemp.substring(4, 6) + "/" + 1);
                        } else {
                            year = Integer.parseInt(yearTemp.substring(0, 4));
                            year += (month / 12);
                            month = month % 12;
                            day = new Date(year + "/" + month + "/" + 1);
                        }
                        break;
                    // Seven digits: "2015123" reads month 12, day 3; when the two digits after the
                    // year exceed 12, as in "2015913", it reads month 9, day 13.
                    case 7:
                        month = Integer.parseInt(yearTemp.substring(4, 6));
                        if (month < 13) {
                            day = new Date(yearTemp.substring(0, 4) + "/" + yearTemp.substring(4, 6) + "/" + yearTemp.substring(6, 7));
                        } else {
                            day = new Date(yearTemp.substring(0, 4) + "/" + yearTemp.substring(4, 5) + "/" + yearTemp.substring(5, 7));
                        }
                        break;
                    // Eight digits are yyyyMMdd; 12 and 14 digits also add HH:mm and HH:mm:ss.
                    case 8:
                        day = new Date(yearTemp.substring(0, 4) + "/" + yearTemp.substring(4, 6) + "/" + yearTemp.substring(6, 8));
                        break;
                    case 12:
                        day = new Date(yearTemp.substring(0, 4) + "/" + yearTemp.substring(4, 6) + "/" + yearTemp.substring(6, 8) + " "
                                + yearTemp.substring(8, 10) + ":" + yearTemp.substring(10, 12));
                        break;
                    case 14:
                        day = new Date(yearTemp.substring(0, 4) + "/" + yearTemp.substring(4, 6) + "/" + yearTemp.substring(6, 8) + " "
                                + yearTemp.substring(8, 10) + ":" + yearTemp.substring(10, 12) + ":" + yearTemp.substring(12, 14));
                        break;
                }
            } else if (dataList.length == 2) {
                // Two parts always give day 1. If both are above 12 the result is null. Otherwise,
                // when one is above 12 and the first is smaller, the two are swapped, so "11-2015"
                // becomes November 2015 while "2015-11" stays as it is.
                year = Integer.parseInt(dataList[0]);
                month = Integer.parseInt(dataList[1]);
                if (year >= 13 && month >= 13) {
                    return day;
                } else if ((year >= 13 || month >= 13) && year < month) {
                    if (year == 0) return null;
                    year2 = year;
                    year = month;
                    month = year2;
                }
                day = new Date(year + "/" + month + "/" + date);

            } else if (dataList.length == 3) {
                year = Integer.parseInt(dataList[0]);
                month = Integer.parseInt(dataList[1]);
                date = Integer.parseInt(dataList[2]);
                // A four-digit second or third part after a short first part is taken as the year,
                // so "27/11/2015" becomes year 2015, month 11, day 27.
                if (year < 1000 && month > 999) {
                    year2 = year;
                    year = month;
                    month = year2;
                } else if (year < 1000 && date > 999) {
                    year2 = year;
                    year = date;
                    date = year2;
                }

                if (year < 1000) {
                    return null;
                } else if (month == 0 || date == 0) {
                    return null;
                } else {
                    // The built date is accepted only if reading back its month and day gives the
                    // parsed numbers. Otherwise month and day are swapped and checked the same
                    // way, and a second mismatch gives null; "2015-27-11" passes on the swap as 27
                    // November.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM");
                    day = new Date(year + "/" + month + "/" + date);
                    if (month == Integer.parseInt(sdf.format(day)) && date == day.getDate()) {

                    } else {
                        day = new Date(year + "/" + date + "/" + month);
                        if (date == Integer.parseInt(sdf.format(day)) && month == day.getDate()) {

                        } else {
                            return null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return day;
    }

    /**
     * 날짜를 처리하는 함수이다
     */
    private static String datePattern(Date dateData, String formatString) {
        SimpleDateFormat sdf = null;
        // "dddddd" gives the long Korean date followed by the weekday, and "ddddd" gives
        // yyyy-MM-dd; other tokens are translated letter by letter below.
        if ("dddddd".equals(formatString)) { //format에 따른 형식으로
            sdf = new SimpleDateFormat("yyyy년 M월 d일 " + caseDay(dateData.getDay() + 14));
            return sdf.format(dateData);// DATA에 따른 형식으로 넘어옴
        } else if ("ddddd".equals(formatString)) { //format에 따른 2014-01-01형식으로
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(dateData);// DATA에 따른 형식으로 넘어옴
        }


        // Weekday names are inserted as quoted literals so SimpleDateFormat prints them as text.
        // dddd is replaced before ddd, and aaaa before aaa, so a longer run is not partly consumed
        // by the shorter one.
        if (-1 != formatString.indexOf("dddd")) {
            formatString = formatString.replace("dddd", caseDay(dateData.getDay() + 21));// format에 따른 형식으로
        }
        if (-1 != formatString.indexOf("ddd")) {
            formatString = formatString.replace("ddd", caseDay(dateData.getDay() + 7));// format에 따른 형식으로
        }
        if (-1 != formatString.indexOf("aaaa")) {
            formatString = formatString.replace("aaaa", caseDay(dateData.getDay() + 14));
        }
        if (-1 != formatString.indexOf("aaa")) {
            formatString = formatString.replace("aaa", caseDay(dateData.getDay()));
        }
        // Within a date token every lower-case m means month, so the mmmm and mmm checks below act
        // on MMMM and MMM and insert quoted full or short English month names.
        if (-1 != formatString.indexOf("m")) {
            formatString = formatString.replaceAll("m", "M");
        }

        if (-1 != formatString.indexOf("Y")) {
            formatString = formatString.replaceAll("Y", "y");
        }

        if (-1 != formatString.indexOf("D")) {
            formatString = formatString.replaceAll("D", "d");
        }

        if (-1 != formatString.indexOf("mmmm") || -1 != formatString.indexOf("MMMM")) {
            formatString = formatString.replaceAll("mmmm|MMMM", caseMonth(dateData.getMonth()));
        }
        if (-1 != formatString.indexOf("mmm") || -1 != formatString.indexOf("MMM")) {
            formatString = formatString.replaceAll("mmm|MMM", caseMonth(dateData.getMonth() + 12));
        }

        // SimpleDateFormat throws on an invalid pattern; the null returned here makes the caller
        // return its data instead.
        try {
            sdf = new SimpleDateFormat(formatString);
            return sdf.format(dateData);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The argument is getDay (0 for Sunday) plus 0, 7, 14 or 21, which selects short Korean, short
     * English, long Korean or long English names; values outside 0 to 27 give "".
     */
    private static String caseDay(int day) {
        switch (day) {
            case 0:
                return "'일'";
            case 1:
                return "'월'";
            case 2:
                return "'화'";
            case 3:
                return "'수'";
            case 4:
                return "'목'";
            case 5:
                return "'금'";
            case 6:
                return "'토'";
            case 7:
                return "'Sun'";
            case 8:
                return "'Mon'";
            case 9:
                return "'Tue'";
            case 10:
                return "'Wed'";
            case 11:
                return "'Thu'";
            case 12:
                return "'Fri'";
            case 13:
                return "'Sat'";
            case 14:
                return "'일요일'";
            case 15:
                return "'월요일'";
            case 16:
                return "'화요일'";
            case 17:
                return "'수요일'";
            case 18:
                return "'목요일'";
            case 19:
                return "'금요일'";
            case 20:
                return "'토요일'";
            case 21:
                return "'Sunday'";
            case 22:
                return "'Monday'";
            case 23:
                return "'Tuesday'";
            case 24:
                return "'Wednesday'";
            case 25:
                return "'Thursday'";
            case 26:
                return "'Friday'";
            case 27:
                return "'Saturday'";
            default:
                return "";
        }

    }

    /**
     * The argument is getMonth (0 for January); 0 to 11 give quoted full English names, 12 to 23
     * short ones, and other values give "".
     */
    private static String caseMonth(int month) {
        switch (month) {
            case 0:
                return "'January'";
            case 1:
                return "'February'";
            case 2:
                return "'March'";
            case 3:
                return "'April'";
            case 4:
                return "'May'";
            case 5:
                return "'June'";
            case 6:
                return "'July'";
            case 7:
                return "'August'";
            case 8:
                return "'September'";
            case 9:
                return "'October'";
            case 10:
                return "'November'";
            case 11:
                return "'December'";
            case 12:
                return "'Jan'";
            case 13:
                return "'Feb'";
            case 14:
                return "'Mar'";
            case 15:
                return "'Apr'";
            case 16:
                return "'May'";
            case 17:
                return "'Jun'";
            case 18:
                return "'Jul'";
            case 19:
                return "'Aug'";
            case 20:
                return "'Sep'";
            case 21:
                return "'Oct'";
            case 22:
                return "'Nov'";
            case 23:
                return "'Dec'";
            default:
                return "";
        }
    }



    /**
     * This reads h, h:m or h:m:s onto today's date. A pm marker adds 12 only to hours below 12, and
     * "12 am" becomes 0. More than three parts gives null. A non-numeric part throws
     * NumberFormatException to the caller.
     */
    public static Date existToTimePattern(String pattern) {
        boolean isPM = false;
        boolean isAM = false;
        // The am marker is checked first, so text containing both markers counts as am.
        if (-1 != pattern.indexOf("am") || -1 != pattern.indexOf("AM")) {
            isAM = true;
        } else if (-1 != pattern.indexOf("pm") || -1 != pattern.indexOf("PM")) {
            isPM = true;
        }
        pattern = pattern.replaceAll("(a|A|p|P)(m|M)|\\s", "");
        // Text made only of markers and whitespace yields null.
        if ("".equals(pattern)) return null;
        String[] dataList = pattern.split(":");
        Date day = null;
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        if (dataList.length == 1) {
            // The date part and the milliseconds come from the moment of the call; only hours,
            // minutes and seconds are overwritten.
            day = new Date();
            hours = Integer.parseInt(dataList[0]);
        } else if (dataList.length == 2) {
            day = new Date();
            hours = Integer.parseInt(dataList[0]);
            minutes = Integer.parseInt(dataList[1]);
        } else if (dataList.length == 3) {
            day = new Date();
            hours = Integer.parseInt(dataList[0]);
            minutes = Integer.parseInt(dataList[1]);
            seconds = Integer.parseInt(dataList[2]);
        }
        if (day != null) {
            if (hours < 12 && isPM) hours += 12;
            else if (hours == 12 && isAM) hours = 0;
            day.setHours(hours);
            day.setMinutes(minutes);
            day.setSeconds(seconds);
        }
        return day;
    }

    /**
     * 기존의 Date가 있다면 변경을 한다
     */
    public static Date existToTimePattern(Date day, String pattern) {
        // Works like the single-argument version but sets the time on the given Date object
        // itself, so the caller's Date is changed; a null day is replaced by today's date only
        // when the text has one to three ':' parts.
        boolean isPM = false;
        boolean isAM = false;
        if (-1 != pattern.indexOf("am") || -1 != pattern.indexOf("AM")) {
            isAM = true;
        } else if (-1 != pattern.indexOf("pm") || -1 != pattern.indexOf("PM")) {
            isPM = true;
        }
        pattern = pattern.replaceAll("(a|A|p|P)(m|M)|\\s", "");
        // With no time text the day comes back as given, which may be null.
        if ("".equals(pattern)) return day;
        String[] dataList = pattern.split(":");

        int hours = 0;
        int minutes = 0;
        int seconds = 0;

        // A non-numeric part returns null. More than three parts leave hours, minutes and seconds
        // at 0 and apply them to a non-null day, giving midnight, or 12:00 with a pm marker.
        try {
            if (dataList.length == 1) {
                if (day == null) {
                    day = new Date();
                }
                hours = Integer.parseInt(dataList[0]);
            } else if (dataList.length == 2) {
                if (day == null) {
                    day = new Date();
                }
                hours = Integer.parseInt(dataList[0]);
                minutes = Integer.parseInt(dataList[1]);
            } else if (dataList.length == 3) {
                if (day == null) {
                    day = new Date();
                }
                hours = Integer.parseInt(dataList[0]);
                minutes = Integer.parseInt(dataList[1]);
                seconds = Integer.parseInt(dataList[2]);
            }
            if (day != null) {
                if (hours < 12 && isPM) hours += 12;
                else if (hours == 12 && isAM) hours = 0;
                day.setHours(hours);
                day.setMinutes(minutes);
                day.setSeconds(seconds);
            }
        } catch (Exception e) {
            return null;
        }
        return day;
    }

    /**
     * Translates the time token's letters into SimpleDateFormat letters and formats with it; a
     * rejected pattern returns null.
     */
    private static String timePattern(Date dateData, String formatString) {
        //ex) ttttt 30일때 오전12:00:22
        SimpleDateFormat sdf = null;
        // "ttttt" gives a 12-hour time prefixed with the Korean am or pm word, so 00:00:22 becomes
        // "오전 12:00:22".
        if ("ttttt".equals(formatString)) { //format에 따른 형식으로
            sdf = new SimpleDateFormat(" h:mm:ss");
            String time = sdf.format(dateData);
            if (dateData.getHours() > 11) {
                time = "오후" + time;
            } else {
                time = "오전" + time;
            }
            return time;
        }

        // Only one of these rewrites runs. With an AM/PM or AMPM marker, 'h' stays 12-hour;
        // without one, 'h' becomes the 24-hour H, and 'n' becomes minutes only when there is no
        // 'h'. At 13:05, "h:MM AM/PM" becomes "h:mm 'PM'" and prints "1:05 PM".
        if (-1 != formatString.indexOf("AM/PM")) {
            String time = "";
            if (dateData.getHours() > 11) {
                time = "'PM'";
            } else {
                time = "'AM'";
            }
            formatString = formatString.replace("AM/PM", time);
        } else if (-1 != formatString.indexOf("AMPM")) {
            String time = "";
            if (dateData.getHours() > 11) {
                time = "'오후'";
            } else {
                time = "'오전'";
            }
            formatString = formatString.replace("AMPM", time);
        } else if (-1 != formatString.indexOf("h")) {
            formatString = formatString.replaceAll("h", "H");
        } else if (-1 != formatString.indexOf("n")) {
            formatString = formatString.replaceAll("n", "m");
        }

        // Inside a time token MM and SS mean minutes and seconds, so they are turned into
        // SimpleDateFormat's mm and ss.
        if (-1 != formatString.indexOf("MM")) {
            formatString = formatString.replaceAll("MM", "mm");
        }

        if (-1 != formatString.indexOf("SS")) {
            formatString = formatString.replaceAll("SS", "ss");
        }


        try {
            sdf = new SimpleDateFormat(formatString);
            return sdf.format(dateData);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     *   [위치] 형식의 포멧으로 텍스트의 문자를 골라 출력한다
     */
    public static String adjustOutputFormat(String text, String format, Log log) {
        // Builds the result from literal text and bracketed index lists, so "[0-3]년[4-5]월" on
        // "20151127" gives "2015년11월". A format lacking '[' or ']' is itself returned, not the
        // text.
        int findFirst = format.indexOf("[");
        int findLast= format.indexOf("]");

        if (findFirst == -1 || findLast== -1) return format;
        String temp = "";
        if (findFirst > 0) {
            temp += format.substring(0,findFirst);
            format = format.substring(findFirst);
        }

        // Each piece ends at a ']', except possibly the last, so it holds literal text followed by
        // at most one bracket group.
        ArrayList<String> list = getFormatList(format);
        for (int index = 0; index < list.size() ; index++) {
            format = list.get(index);
            findFirst = format.indexOf("[");
            if (findFirst == -1) {
                temp += format;
            } else {
                if (findFirst>0) {
                    temp += format.substring(0, findFirst);
                    format = format.substring(findFirst);
                }

                // Only digits, commas and hyphens survive from the bracket group, which drops the
                // brackets and anything else written inside them.
                format = getExceptChar(format);
                // runOutPutFormat appends the selected characters to temp and returns the longer
                // string.
                temp = runOutPutFormat(text, format, temp, log);
                //출력 포멧을 실행
            }
        }
        text = temp;

        return text;
    }

    /**
     * Cuts after every ']'; trailing text without ']' becomes the last piece, and an empty
     * remainder adds nothing.
     */
    private static ArrayList<String> getFormatList(String format) {
        ArrayList<String> list = new ArrayList<>();
        int findLast= format.indexOf("]");
        while (findLast!= -1) {
            list.add(format.substring(0,findLast+1));
            format = format.substring(findLast+1);
            findLast= format.indexOf("]");
        }
        if (!StringLib.isEmpty(format)) {
            list.add(format);
        }
        return list;
    }

    /**
     * Keeps the characters '0' to '9', ',' and '-' in their original order.
     */
    private static String getExceptChar(String format) {

        char ch;
        String temp = "";
        for (int index = 0; index < format.length(); index++) {
            ch = format.charAt(index);
            if (ch >= (char) 48 && ch <= (char) 57 || ch == ',' || ch == '-') {
                temp += Character.toString(ch);
            }
        }
        return temp;
    }

    /**
     * Returns 0 for any string that Integer.parseInt rejects, such as an empty string or a number
     * beyond int range, so a bad index selects position 0.
     */
    private static int parseInt(String format,Log log)  {
        int number = 0;
        try {
            number = Integer.parseInt(format);
        } catch (NumberFormatException e) {
            return number; //에러 나면 디폴트 number 준다
        }
        return number;
    }
    /**
     * Keeps only the digits, so the end of a range written as "2-5x" reads as 5.
     */
    private static String getNumberString(String format) {
        char ch;
        String temp = "";
        for (int index = 0; index < format.length(); index++) {
            ch = format.charAt(index);
            if (ch >= '0' /*48*/ && ch <= '9' /*57*/) {
                temp += Character.toString(ch);
            }
        }
        return temp;
    }

    /**
     * Each comma-separated item is an index or an inclusive range, and positions at or beyond the
     * text length are skipped instead of throwing. For "abcd", "1,3" gives "bd", "0-2" gives
     * "abc", "3-0" gives "dcba" and "2-" gives "cd".
     */
    private static String runOutPutFormat(String text, String format, String temp, Log log) {
        String[] list = format.split(",");
        int textLength = text.length();
        for (int index = 0; index < list.length; index++) {
            String tempFormat = list[index];
            // Only the first hyphen splits a range. An empty start means 0, and the start is
            // clamped to the text length so that substring cannot fail.
            int find = tempFormat.indexOf("-");
            if (find == -1) {
                if (!StringLib.isEmpty(tempFormat)) {
                    int start = parseInt(tempFormat, log);
                    if (start < textLength) {
                        temp += text.charAt(start);
                    }
                }
            } else {
                String frist = tempFormat.substring(0, find);
                if (frist.equals("")) frist = "0";
                int start = parseInt(frist,log);
                if (start > textLength) start = textLength;

                String last = tempFormat.substring(find + 1, tempFormat.length());


                last = getNumberString(last);
                if (last.equals("")) {
                    // An open range such as "3-" adds the text from the start index to the end.
                    temp += text.substring(start);
                } else {
                    int end = parseInt(last,log);
                    // The end is clamped to the text length, and the i < textLength check then
                    // drops that one position past the end.
                    if (end > textLength) end = textLength;

                    if (start > end) {
                        for (int i = start; i >= end; i--) {
                            if (i < textLength) {
                                temp += text.charAt(i);
                            }
                        }
                    } else {
                        for (int i = start; i <= end; i++) {
                            if (i < textLength) {
                                temp += text.charAt(i);
                            }
                        }
                    }
                }
            }
        }

        return temp;
    }

}
