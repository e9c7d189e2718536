/*
 * Classifies spreadsheet-style format strings as date/time or numeric. Date/time means an exact
 * match against a fixed list that is built once at class initialization. Numeric is decided by a
 * small staged parser. It accepts a "#,##0"/"#,###" prefix or a single "0"/"#", then either
 * nothing or "." followed only by 0s and #s. An optional second ";" section must contain the
 * first.
 */
package com.welnonor.clipreport.export.engine.excel.util;

import com.welnonor.clipreport.common.util.StringLib;

import java.util.ArrayList;

public class OutputFormatChecker {

	private static ArrayList<String> dateTimeFormatList;

	static {
		// Built once while the class is initialized, so every caller sees the full list.
		initializeDateTimes();
	}

	/**
	 * The scan is linear and compares character for character, so case and spacing matter ("dd MMM
	 * yy" matches but "dd mmm yy" does not). A null format throws from compareTo.
	 */
	public static boolean isDateTimeFormat(String format) {
		boolean ret = false;
		for (String dateTimeFormat : dateTimeFormatList) {
			if (dateTimeFormat.compareTo(format) == 0) {
				ret = true;
				break;
			}
		}

		return ret;
	}
	
	/**
	 * Each call replaces the whole list. Some entries are added more than once, which does not
	 * change the result because only membership is checked.
	 */
	private synchronized static void initializeDateTimes() {
		dateTimeFormatList = new ArrayList<String>();
		dateTimeFormatList.add("dddddd");
		dateTimeFormatList.add("yyyy년 mm월 dd일");
		dateTimeFormatList.add("yyyy년 m월 d일"); //yyyy년  m월 d일
		dateTimeFormatList.add("yyyy年 m月 d日");
		dateTimeFormatList.add("yyyy.mm.dd");
		dateTimeFormatList.add("yyyy.mmmm.dd");
		dateTimeFormatList.add("yyyy/mm/dd");
		dateTimeFormatList.add("yyyy/mm/dd ddd");
		dateTimeFormatList.add("yyyy/mm/dd aaa");
		dateTimeFormatList.add("yyyy/mm/dd aaaa");
		dateTimeFormatList.add("yyyy/m/d");
		dateTimeFormatList.add("yyyy/m/d ddd");
		dateTimeFormatList.add("yyyy/m/d aaa");
		dateTimeFormatList.add("yyyy/m/d aaaa");	
		
		dateTimeFormatList.add("yy년 mm월 dd일");
		dateTimeFormatList.add("yy年 m月 d日");
		dateTimeFormatList.add("yy.mm.dd");
		dateTimeFormatList.add("yy.mm.dd ddd");
		dateTimeFormatList.add("yy.mm.dd aaa");
		dateTimeFormatList.add("yy.mm.dd aaaa");
		
		dateTimeFormatList.add("yy/m/d");
		dateTimeFormatList.add("yy/mm/dd");
		dateTimeFormatList.add("yy/mm/dd ddd");
		dateTimeFormatList.add("yy/mm/dd aaa");
		dateTimeFormatList.add("yy/mm/dd aaaa");

		dateTimeFormatList.add("mm/dd");
		dateTimeFormatList.add("mm월 dd일");
		dateTimeFormatList.add("m월 d일");  //m월 d일
		dateTimeFormatList.add("m月 d日");  
		dateTimeFormatList.add("mm/dd/yy");
		dateTimeFormatList.add("mm/dd/yyyy"); 
		dateTimeFormatList.add("mm-yy");      //mm-yy
		dateTimeFormatList.add("mmmm dd,yyyy");
		dateTimeFormatList.add("mmmm d,yyyy");
		dateTimeFormatList.add("d mmm yy");
		dateTimeFormatList.add("d mmm yyyy");   //d mmm yyyy
		dateTimeFormatList.add("d mmmm yyyy");  //d mmmm yyyy
		dateTimeFormatList.add("d/mmm/yy");     //d/mmm/yy
		dateTimeFormatList.add("dd MMM yy");     //dd MMM yy
		dateTimeFormatList.add("dd MMM yyyy");   //dd MMM yyyy
		dateTimeFormatList.add("dd MMMM yyyy");  //dd MMMM yyyy
		dateTimeFormatList.add("dd MMMM yyyy dddd");  //dd MMMM yyyy dddd
		dateTimeFormatList.add("dd MMMM, yyyy"); //dd MMMM, yyyy
		dateTimeFormatList.add("dd.MM.yy");
		dateTimeFormatList.add("dd.M.yy");      //dd.M.yy
		dateTimeFormatList.add("dd.M.yyyy");
		
		dateTimeFormatList.add("dd/MM/yy");      //dd/MM/yy
		dateTimeFormatList.add("dd/MM/yyyy");    //dd/MM/yyyy
		dateTimeFormatList.add("dd/mmm/yy");     //dd/mmm/yy
		dateTimeFormatList.add("d/mmm/yyyy");     //d/mmm/yyyy
		dateTimeFormatList.add("d/mmmm/yyyy");   //d/mmmm/yyyy

		dateTimeFormatList.add("yyyy년 m월 d일 h시 mm분");   //yyyy년 m월 d일 h시 mm분
		dateTimeFormatList.add("yyyy년 m월 d일 h시 mm분 AMPM");   //yyyy년 m월 d일 h시 mm분 AMPM
		dateTimeFormatList.add("yyyy/m/d h:mm");
		dateTimeFormatList.add("yyyy/m/d h:mm AM/PM");
		dateTimeFormatList.add("yy/mm/dd h:mm");     //yy/mm/dd h:mm
		dateTimeFormatList.add("yy/mm/dd h:mm AM/PM"); //yy/mm/dd h:mm AM/PM
		dateTimeFormatList.add("ttttt");
		
		dateTimeFormatList.add("h시 mm분");
		dateTimeFormatList.add("h시 mm분 ss초");//h시 mm분 ss초
		dateTimeFormatList.add("h시 mm분 ss초 AM/PM");
		dateTimeFormatList.add("h시 mm분 ss초 AMPM");
		dateTimeFormatList.add("AM/PM h시 mm분 ss초");//AM/PM h시 mm분 ss초
		dateTimeFormatList.add("AMPM h시 mm분 ss초");
		dateTimeFormatList.add("h:mm");//h:mm
		dateTimeFormatList.add("h:mm AM/PM");
		dateTimeFormatList.add("h:mm AMPM");
		dateTimeFormatList.add("AM/PM h:mm");
		dateTimeFormatList.add("AMPM h:mm");
		dateTimeFormatList.add("h:mm:ss");
		dateTimeFormatList.add("h:mm:ss AM/PM");//h:mm:ss AM/PM
		dateTimeFormatList.add("h:mm:ss AMPM");
		dateTimeFormatList.add("AM/PM h:mm:ss");
		dateTimeFormatList.add("AMPM h:mm:ss");//AMPM h:mm:ss
		
		dateTimeFormatList.add("yyyy년 m월 d일 h시 mm분 AMPM");   //yyyy년 m월 d일 h시 mm분 AMPM
		dateTimeFormatList.add("yyyy년 m월 d일 AMPM h시 mm분");
			
		dateTimeFormatList.add("yyyy/m/d h:mm");
		dateTimeFormatList.add("yyyy/m/d h:mm AM/PM");
		dateTimeFormatList.add("yy/mm/dd h:mm");     //yy/mm/dd h:mm
		dateTimeFormatList.add("yy/mm/dd h:mm AM/PM"); //yy/mm/dd h:mm AM/PM
		
	}
	
	/**
	 * A null format throws NullPointerException from equals.
	 */
	public static boolean isNumerFormat(String format) {

		if (format.equals("0") || format.equals("#")) {
			return true;
		}
		
		if (checkNumberFormat(format)) {
			return true;
		}

		return false;
	}

	/**
	 * The parser runs in three stages, each gated on the one before. First the sign sections are
	 * split, then the integer prefix is stripped, then the remainder is checked. For example,
	 * "#,##0.00;-#,##0.00" splits into "#,##0.00" and "-#,##0.00". The second contains the first,
	 * so "#,##0.00" is kept, the prefix is removed to leave ".00", and all digits after "." are 0,
	 * so the result is true.
	 */
	private static boolean checkNumberFormat(String format) {
		boolean ret = false;
		
		// Only the first ';' splits. With a third section present, everything after the first ';'
		// must still contain the positive part.
		int findIndex = format.indexOf(';');
		if (findIndex == -1) {
			ret = true;
		} else {
			String positive = format.substring(0,findIndex);
			String negative = format.substring(findIndex + 1);
			// Containment, not equality, is required. "0;(0)" passes, but "0;-#" fails because
			// "-#" does not contain "0".
			if (negative.indexOf(positive) != -1) {
				format = positive;
				ret = true;
			}
		}

		if (ret) {
			ret = false;
			// Trimming happens only after the split, so spaces inside the sections are compared as
			// they are.
			format = format.trim();
			// Only one prefix is removed. "00.0" loses a single "0", which leaves "0.0". That
			// neither starts with "." nor is empty, so it is rejected.
			if (format.length() >= 5
					&& (format.substring(0, 5).equals("#,##0") || format
					.substring(0, 5).equals("#,###"))) {
				format = format.substring(5);
				ret = true;
			} else if (format.length() >= 1
					&& (format.substring(0, 1).equals("0") || format.substring(
					0, 1).equals("#"))) {
				format = format.substring(1);
				ret = true;
			}
		}
		
		if (ret) {
			ret = false;
			// A bare "." passes, because the loop has nothing to check. "0.0%" fails at '%'.
			if (format.length() >= 1 && format.substring(0, 1).equals(".")) {
				ret = true;
				int len = format.length();
				for (int index = 1; index < len; index++) {
					if (!(format.charAt(index) == '0' || format.charAt(index) == '#')){
						ret = false;
						break;
					}
				}
			} else if (StringLib.isEmpty(format)) {
				ret = true;
			}
		}
		return ret;
	}
	
}
