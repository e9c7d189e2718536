/*
 * Accepts scheduler job requests as JSON text and sends text results back over HTTP. addJob parses
 * the text, runs types 0 and 1 at once through ClipSchdulerAgentRun, stores any other type in the
 * DB, and returns that call's result string. Null input or a parse failure returns a code 18 JSON
 * message.
 */
package com.welnonor.clipreport.server.service.scheduler;

import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

public class ClipSchedulerAgency {
	private String propertyPath; 
	
	public ClipSchedulerAgency(String propertyPath) {
		this.propertyPath = propertyPath;
	}
	
	
	public String addJob(String schedulerData){ 	
		if(schedulerData == null){
				return "{\"code\":" + 18 + ",\"message\":\"data>>>> '" +schedulerData+"'  scheduler param JSON Parse error!!! \"}";
		}
		
		String resultValue = "";
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			jsonData =  (JSONObject) parser.parse(schedulerData); 
		} catch (ParseException e) {
			e.printStackTrace();
			return "{\"code\":" + 18 + ",\"message\":\"data>>>> '" +escapeJsonText(schedulerData)+"' scheduler param JSON Parse error!!!  \"}" ;
		}
		long schedulerType = (Long) jsonData.get("schedulerType");
		// types 0 and 1 run immediately, any other type is stored in the DB
		if (schedulerType == 0L || schedulerType == 1L )
		{
			resultValue = ClipSchdulerAgentRun.run(this.propertyPath, jsonData, schedulerType);
		}
		else
		{
			resultValue = ClipSchdulerAgentRun.addDB(this.propertyPath, jsonData);
		}
		return resultValue;
	}  
	
	private static String escapeJsonText(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	
	/**
	 * Writes the text as UTF-8 and closes the response stream, so nothing more can be written to
	 * the response afterwards.
	 */
	public void setOutPutText(HttpServletResponse res, String outPutText ) throws IOException
	{
		res.setContentType("text/html; charset=utf-8");
		res.setCharacterEncoding("UTF-8");
		OutputStream out = res.getOutputStream();
		out.write(outPutText.getBytes("UTF-8"));
		out.flush(); 
		out.close();
	}
	 

}
