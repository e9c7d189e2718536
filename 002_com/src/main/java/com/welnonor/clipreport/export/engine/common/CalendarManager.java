/*
 * Formats a date held as three loose strings into text for a calendar control; displayType chooses
 * which parts appear and formatType chooses how they are joined. calculateDay strips non-digits
 * and parses each part to an int, with 0 meaning missing. It then either returns a single part at
 * once (year, month or day alone) or fills a three-slot year, month, day array. join connects
 * those slots with a hyphen, slash, dot or, for the Korean style, no separator. The full and
 * month-day displays are checked by isValidDate, which uses isLeaf for February; failed checks
 * print a message to standard output and yield an empty string.
 */
package com.welnonor.clipreport.export.engine.common;

import java.util.Calendar;

/**
 * 캘린더 컨트롤의 formType과 displayType에 따른 날짜정보를 계산하여 리턴합니다.
 *
 */
public class CalendarManager 
{
	/** 
	 * Calendar Control Value(format)을 계산하는 함수 
	 * @param controlID 컨트롤 ID
	 * @param year 초기 년도
	 * @param month 초기 월
	 * @param day 초기 일
	 * @param displayType 컨트롤 디스플레이 타입
	 * @param formatType 컨트롤 데이터 형식 타입
	 * @return 계산된 데이터
	 */
	public static String calculateDay(String controlID, String year, String month, String day, int displayType, int formatType) 	
	{                                                                                                                          
		// The pattern removes every non-digit, so "2024년" becomes "2024" and "-5" becomes "5",
		// which means negative values never reach the checks below. A null argument throws
		// NullPointerException here.
		year = year.replaceAll("([^0-9]*)", "");
		month = month.replaceAll("([^0-9]*)", "");
		day = day.replaceAll("([^0-9]*)", "");
		
		int nYear  = 0;                                                                                                          
		int nMonth = 0;                                                                                                          
		int nDay   = 0;                                                                                                          
		
		// An empty part stays 0, which later code treats as missing; a digit run beyond int range
		// makes parseInt throw NumberFormatException.
		if(!"".equals(year))
			nYear = Integer.parseInt(year);
		
		if(!"".equals(month))
			nMonth = Integer.parseInt(month);
		
		if(!"".equals(day))
			nDay = Integer.parseInt(day);
		
		
		String strYMD     = "";                                                                                                  
		String strHyph    = "-";                                                                                                 
		String strSlash   = "/";                                                                                                 
		String strDot     = ".";                                                                                                 
		String strSpace   = "";                                                                                                
		String strDynamic = "";                                                                                                
		// Slots stay empty unless a display type fills them; join skips the separator after an
		// empty slot, which is how the month-day display drops the year.
		String calendarList[] = {"", "", ""}; // 0:Year, 1:Month, 2:Day                                                       
		// Read only for the current year, which fills in a missing year in the full and month-day
		// displays.
		Calendar java_calendar = Calendar.getInstance();

		switch(displayType)                                                                                                    
		{                                                                                                                      
		case 0: // All Display                                                                                               
			// A missing year is taken from the current date so the date can still be validated and
			// printed.
			if (nYear == 0) 
			{
				nYear  = java_calendar.get(Calendar.YEAR);                                                                      
			}                                                                                                                 
			
			// Rejects a zero day or month, a month above 12 and a day past the month's length, so
			// 2023-02-29 fails while 2024-02-29 passes.
			if (!isValidDate(nYear, nMonth, nDay))
			{
				System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + 
		                " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
				return "";
			}
			
			calendarList[0] = nYear+"";                                                                                       
			
			// Month and day are zero-padded to two digits, so month 3 becomes "03" and day 12
			// stays "12".
			if (nMonth < 10)     calendarList[1] = "0" + nMonth;                                                             
			else                 calendarList[1] = nMonth+""; 
			
			if (nDay   < 10)     calendarList[2] = "0" + nDay;                                                               
			else                 calendarList[2] = nDay+""; 
			
			// The Korean style appends year, month and day suffixes, with trailing spaces on the
			// first two, so 2024-03-05 becomes "2024년 03월 05일" once joined without a separator.
			if (3 == formatType) // 한국어 dynamic 
			{
				calendarList[0] = calendarList[0] + "년 ";
				calendarList[1] = calendarList[1] + "월 ";
				calendarList[2] = calendarList[2] + "일";
			}

			break;		                                                                                                       
		case 1: // Year Month Display                                                                                        
			// The year-month display needs an explicit year above 0 and a month from 1 to 12. The
			// day is neither checked nor shown, and no current-year default applies.
			if(nYear > 0) 
		    {
				calendarList[0] = nYear+"";
				
				if(nMonth > 0 && 13 > nMonth)
				{
					if (nMonth < 10)     calendarList[1] = "0" + nMonth;                                                     
					else                 calendarList[1] = nMonth+"".trim();                                                     
					
					if (3 == formatType) // 한국어 dynamic 
					{
						calendarList[0] = calendarList[0] + "년 ";
						calendarList[1] = calendarList[1] + "월";
					}
				}
				else
				{
					System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + 
			                " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
					return "";
				}
			}
			else
			{
				System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + 
		                " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
				return "";
			}
			
			break;                                                                                                            
		case 2: // Month Day Display
			// Here the year only feeds the leap-year check and is never shown, so with no year
			// given, 29 February passes only when the current year is a leap year.
			if (nYear == 0) 
			{
				nYear  = java_calendar.get(Calendar.YEAR);                                                            
			}
			
			if (!isValidDate(nYear, nMonth, nDay))                                                                            
			{
				System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + 
		                " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
				return "";                                                       
			}
			                                           
			// With the year slot left empty, join yields, for example, "03-05" for format 0 or
			// "03월 05일" for the Korean style.
			if (nMonth < 10) calendarList[1] = "0" + nMonth;                                                                   
			else             calendarList[1] = nMonth+"".trim();                                                                   
			
			if (nDay   < 10) calendarList[2] = "0" + nDay;                                                                     
			else             calendarList[2] = nDay+"".trim();                                                                     
			
			if (3 == formatType) // 한국어 dynamic                                                                             
			{   
				calendarList[1] = calendarList[1] + "월 ";
				calendarList[2] = calendarList[2] + "일";
			}
			
			break;

		case 3: // only Year
			// The year-only display returns at once, so formatType values outside 0 to 3 do not
			// cause a failure here; year 0 logs and yields an empty string.
			if(nYear > 0) 
			{
				if (3 == formatType) // 한국어 dynamic                                                                             
					return nYear + "" + "년";
				else
					return nYear + "";
			}
				
			else
			{
				System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + 
		                " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
				return "";
			}
			
		case 4: // only Month
			strDynamic = "";
			// The month-only display accepts 1 to 12 and returns an empty string for anything
			// else, without logging.
			if(nMonth > 0 && 13 > nMonth)
	    	{
	    		if (nMonth < 10)     strDynamic = "0" + nMonth;                                                                  
	    		else                 strDynamic = nMonth+"".trim();                                                                     
			                                                                                                                   
	    		if (3 == formatType) // 한국어 dynamic 
	    			strDynamic = strDynamic + "월";
	    	}
			
			return strDynamic;
			
		case 5: // only Day
			strDynamic ="";
            // The day-only display accepts 1 to 31 whatever the month, since no month is
            // consulted; out-of-range days return an empty string without logging.
            if(nDay > 0 && 32 > nDay)
            {
            	if (nDay < 10)     strDynamic = "0" + nDay;                                                                       
            	else               strDynamic = nDay+"".trim();

            	if (3 == formatType) // 한국어 dynamic 
            		strDynamic = strDynamic + "일";
            }
            
            return strDynamic;
		}                                                                                                                      
		                                                                                                                       
		// Reached only by the full and year-month displays and by any unlisted displayType; an
		// unlisted one has all slots empty, so they join to an empty string.
		switch(formatType)                                                                                                     
		{                                                                                                                      
		case 0:                                                                                                                
			strYMD = join(calendarList, strHyph); break;                                                     
		case 1:                                                                                            
			strYMD = join(calendarList, strSlash); break;                                                    
		case 2:                                                                                            
			strYMD = join(calendarList, strDot); break;                                                    
		case 3:                                                                                            
			strYMD = join(calendarList, strSpace); break;                                                  
		// An unknown formatType discards the built slots, logs and returns an empty string.
		default:                                                                                           
			System.out.println("CLIPEForm Calendar inValidDate !! groupKey : " + controlID + 
	                " Year : " + nYear + " Month : " + nMonth + " Day : " + nDay);
			return "";
		}                                                                                                                      
		                                                                                                                       
		return strYMD;                                                                                                         
	 }           
	
	// 배열 항목을 구분자로 연결함. 빈 항목 뒤에는 구분자를 붙이지 않음.
	private static String join(String list[], String split)
	{
		String tmpValue = "";
		int count = list.length;
		// Walks the slots in order, appending each value and then the separator unless it is the
		// last slot or the slot just appended was empty. With slots "", "03", "05" and "-" the
		// result is "03-05".
		for(int i=0; i<count; i++)
		{
			tmpValue += list[i];
			if(i+1 != count && !list[i].equals(""))
				tmpValue += split;
		}
		return tmpValue;
	}
	
	
	/**
	 * Applies the Gregorian leap-year rule (divisible by 4, except centuries, unless divisible by
	 * 400), so 2024 and 2000 are leap years while 1900 and 2023 are not.
	 */
	private static boolean isLeaf (int year) 
	{                                                                                        
		boolean leaf = false;                                                                  
		if (year % 4 == 0) 
		{                                                                                   
			leaf = true;                                                                         
			if (year % 100 == 0) 
			{                                                                                
				leaf = false;                                                                      
			}                                                                                    
		    
			if (year % 400 == 0) 
			{                                                                                
				leaf = true;                                                                       
			}                                                                                    
		}                                                                                      
		return leaf;                                                                           
	} 
	
	private static boolean isValidDate (int year, int month, int day) 
	{                                                                                         
		// Days per month for a common year, indexed by month minus one; February gains one day in
		// leap years below.
		int month_day[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};                   
		boolean isValid = false;                                                               
		                                                                                       
		// This early return also guards the table index: digits-only input already rules out
		// negative months, and this check keeps month within 1 to 12.
		if (day    == 0
				|| month  == 0 
				|| month > 12)
		    return isValid;     
                                                                                     
		if (isLeaf(year)) // Leap Year !!                                                    
		{    
			if (month == 2)                                                                    
			{    
				// In a leap year February allows 28 + 1 = 29 days.
				if (day <= month_day[month-1]+1)                                                 
					isValid = true;                                                                
			} else                                                                             
		    {       
				if (day <= month_day[month-1])                                                   
					isValid = true;                                                                
			}                                                                                  
		} else                                                                                 
		{  
			// Any day above 31 fails against every entry, so no separate upper bound is needed.
			if (day <= month_day[month-1])                                                     
			isValid = true;                                                                    
		}                                                                                      
		                                                                                       
		return isValid;                                                                        
	 } 
}
