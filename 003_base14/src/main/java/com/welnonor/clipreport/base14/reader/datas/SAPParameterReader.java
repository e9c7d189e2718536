/*
 * Declares an empty reader class with no members or behavior.
 */
package com.welnonor.clipreport.base14.reader.datas;

public class SAPParameterReader{
	
}
