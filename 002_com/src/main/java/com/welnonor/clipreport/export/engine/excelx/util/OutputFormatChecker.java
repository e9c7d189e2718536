/*
 * Classifies display format strings for the spreadsheet export. A date or time format must match
 * one entry of a fixed list exactly. A number format must be a plain digit pattern: an optional
 * "#,##0", "#,###", or single "0" or "#" prefix, followed by nothing or by a dot and only 0 or #
 * characters. A positive;negative pair passes when the text after the first semicolon contains the
 * positive part.
 */
package com.welnonor.clipreport.export.engine.excelx.util;

import com.welnonor.clipreport.common.util.StringLib;

import java.util.ArrayList;

public class OutputFormatChecker {
	
	/**
	 * Filled once by the static initializer and only read afterwards.
	 */
	private static ArrayList<String> dateTimeFormatList;
	
	static {
		// Built once while the class is initialized, so every caller sees the full list.
		initializeDateTimes();
	}
	
	/**
	 * Matching is exact and case-sensitive through compareTo, so extra spaces or a different
	 * letter case make the format count as not a date. A null format throws NullPointerException.
	 */
	public static boolean isDateTimeFormat(String format) {
		boolean ret = false;			
		for(final String dateTimeFormat : dateTimeFormatList)
		{ 			
			if(dateTimeFormat.compareTo(format)== 0)
			{
				ret = true;
				break;
			}			
		}
		return ret;
	}
	
	/**
	 * Called from the static initializer; each run replaces the list with a new one.
	 */
	private synchronized static void initializeDateTimes() {
		dateTimeFormatList = new ArrayList<String>();
		
		dateTimeFormatList.add("dddddd");
		
		//Korean
		dateTimeFormatList.add("yyyy년 mm월 dd일");
		dateTimeFormatList.add("yyyy년 m월 d일");
		
		//Japanese
		dateTimeFormatList.add("yyyy年 m月 d日");
		
		//English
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
		dateTimeFormatList.add("m월 d일");	
		dateTimeFormatList.add("m月 d日");
		dateTimeFormatList.add("mm/dd/yy");
		dateTimeFormatList.add("mm/dd/yyyy");
		dateTimeFormatList.add("mm-yy");		
		dateTimeFormatList.add("mmmm dd,yyyy");
		dateTimeFormatList.add("mmmm d,yyyy");		
		dateTimeFormatList.add("d mmm yy");
		dateTimeFormatList.add("d mmm yyyy");
		dateTimeFormatList.add("d mmmm yyyy");
		dateTimeFormatList.add("d/mmm/yy");
		dateTimeFormatList.add("dd MMM yy");
		dateTimeFormatList.add("dd MMM yyyy");
		dateTimeFormatList.add("dd MMMM yyyy");		
		dateTimeFormatList.add("dd MMMM yyyy dddd");
		dateTimeFormatList.add("dd MMMM, yyyy");		
		dateTimeFormatList.add("dd.MM.yy");
		dateTimeFormatList.add("dd.M.yy");
		dateTimeFormatList.add("dd.M.yyyy");		
		dateTimeFormatList.add("dd/MM/yy");
		dateTimeFormatList.add("dd/MM/yyyy");		
		dateTimeFormatList.add("dd/mmm/yy");
		dateTimeFormatList.add("d/mmm/yyyy");
		dateTimeFormatList.add("d/mmmm/yyyy");
		
		//Date and time
		dateTimeFormatList.add("yyyy년 m월 d일 h시 mm분");
		dateTimeFormatList.add("yyyy년 m월 d일 h시 mm분 AMPM");
		dateTimeFormatList.add("yyyy/m/d h:mm");
		dateTimeFormatList.add("yyyy/m/d h:mm AM/PM");
		dateTimeFormatList.add("yy/mm/dd h:mm");
		dateTimeFormatList.add("yy/mm/dd h:mm AM/PM");
				
		//Time
		dateTimeFormatList.add("ttttt");
		dateTimeFormatList.add("h시 mm분");
		dateTimeFormatList.add("h시 mm분 ss초");
		dateTimeFormatList.add("h시 mm분 ss초 AM/PM");
		dateTimeFormatList.add("h시 mm분 ss초 AMPM");
		dateTimeFormatList.add("AM/PM h시 mm분 ss초");
		dateTimeFormatList.add("AMPM h시 mm분 ss초");
		dateTimeFormatList.add("h:mm");
		dateTimeFormatList.add("h:mm AM/PM");
		dateTimeFormatList.add("h:mm AMPM");
		dateTimeFormatList.add("AM/PM h:mm");
		dateTimeFormatList.add("AMPM h:mm");
		dateTimeFormatList.add("h:mm:ss");
		dateTimeFormatList.add("h:mm:ss AM/PM");
		dateTimeFormatList.add("h:mm:ss AMPM");
		dateTimeFormatList.add("AM/PM h:mm:ss");
		dateTimeFormatList.add("AMPM h:mm:ss");
				
		dateTimeFormatList.add("yyyy년 m월 d일 h시 mm분 AMPM");
		dateTimeFormatList.add("yyyy년 m월 d일 AMPM h시 mm분");
		dateTimeFormatList.add("yyyy/m/d h:mm");
		dateTimeFormatList.add("yyyy/m/d h:mm AM/PM");
		dateTimeFormatList.add("yy/mm/dd h:mm");
		dateTimeFormatList.add("yy/mm/dd h:mm AM/PM");
	}

	public static boolean isNumerFormat(String format) {

		// These two single-character patterns return at once, without parsing.
		if ( format.equals("0") || format.equals("#") ) {
			return true;
		}		
		if ( checkNumberFormat(format) ) {
			return true;
		} 
		
		return false;
	}
		
	private static boolean checkNumberFormat(String format) {
		boolean ret = false;
				
		// Text after the first semicolon is used only for the containment test below. For example,
		// "#,##0;-#,##0" passes because "-#,##0" contains "#,##0", while "0;(#)" fails.
		int findIndex = format.indexOf(';');
		if ( findIndex == -1 ) {
			ret = true;
		}
		else {
			String positive = format.substring(0, findIndex);
			String negative = format.substring(findIndex+1);

			if ( negative.indexOf(positive) != -1 ) {
				format = positive;
				ret = true;
			}
		}			
	
		if ( ret == true ) {
			ret = false;						
			// Trimming happens only here, after the split, so spaces around the semicolon stay
			// inside the compared sections.
			format = format.trim();			

			// The five-character grouping prefixes are tried before the single digit, so
			// "#,##0.00" is reduced to ".00" rather than to ",##0.00".
			if ( format.length() >= 5 &&  (format.substring(0, 5).equals("#,##0") || format.substring(0, 5).equals("#,###")) ) {
				format =  format.substring(5);
				ret = true;
			}
			else if ( format.length() >= 1 && (format.substring(0, 1).equals("0") ||  format.substring(0, 1).equals("#")) ) {
				format =  format.substring(1);
				ret = true;
			}									
		}
		
		if ( ret ) {
			
			ret = false;
			// Every character after the dot must be 0 or #. ".00" passes, ".0%" fails on the
			// percent sign, and a bare "." passes because the loop body never runs.
			if ( format.length() >= 1 && format.substring(0, 1).equals(".") ) {
				ret = true;
				
				int len = format.length();
				for ( int index = 1; index < len; index++ ) {
					
					if ( format.charAt(index) == '0' ||  format.charAt(index) == '#' ) {
						continue;
					} else {
						ret = false;
						break;
					}					
				}				
			}
			else if ( StringLib.isEmpty(format) ) {
				ret = true;
			}
		}
				
		return ret;
	}
	
}
