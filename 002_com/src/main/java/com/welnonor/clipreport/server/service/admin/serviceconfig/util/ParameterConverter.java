/*
 * Turns request parameters into strings: presence becomes "true" or "false", a boolean becomes its
 * text, and a missing parameter becomes "".
 */
package com.welnonor.clipreport.server.service.admin.serviceconfig.util;

public class ParameterConverter {  
    
	public static String valueBoolean(String parameter) {
		String value = "";		
		// Only null counts as absent, so an empty parameter still gives "true".
		if(parameter==null){
			value = "false";
		}else{
			value ="true";
		}
		
		return value;
		
	}
    	
	public static String valueString(boolean value) {
		
		return String.valueOf(value);
		
	}
	
	public static String valueParameter(String parameter){
		String value ="";
		if(parameter==null){
			value="";
		}else{
			value = parameter;
		}
		return value;
	}

}
