/*
 * Holds a list of printers built from flat properties: printer.count says how many entries to
 * read, and entry N is read from printerN.name and printerN.driver. PrinterPropertiesSetter
 * supplies the file path and the loaded Properties.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.server.beans.printer.Printer;
import com.welnonor.clipreport.common.server.beans.printer.PrinterList;

import java.util.Properties;

public class PrinterProperties {	
	public static final String printerCountKey = "printer.count";
	public static final String printerKey = "printer";
	public static final String printerName = ".name";
	public static final String printerDriver = ".driver";	
	
	
	private String propertiesFilePath;				// 프린터 properties 파일 위치 정보
	private PrinterList printerList = new PrinterList();
	
	public void setPropertiesFilePath(String propertiesFilePath) {
		this.propertiesFilePath = propertiesFilePath;
	}
	public String getPropertiesFilePath() {
		return propertiesFilePath;
	}
	public PrinterList getPrinterList(){
		return printerList;
	}
	public void setProperties(Properties properties){
		String value = properties.getProperty(printerCountKey);
		int count=0;
		try{
			// A missing or non-numeric count throws NumberFormatException, which is caught as 0,
			// so no printers are added.
			count = Integer.parseInt(value);
		}catch (NumberFormatException e) {
			count = 0;
		}
		
		String key = printerKey;
		
		if(count>0){
			// Keys are 1-based: count 2 reads printer1 and printer2. The list is never cleared, so
			// calling setProperties twice adds duplicate entries.
			for(int i=0; i<count; ++i){
				Printer printer = readProperties(key + (i+1),  properties);
				printerList.addPrinter(printer);
			}
		}
	}
	public Printer readProperties(String parentKey, Properties properties){
		String name = properties.getProperty(parentKey + printerName);		
		String driver = properties.getProperty(parentKey + printerDriver);		
		
		// A missing name or driver is null here, and the Printer is still created.
		return new Printer(name, driver);
	}
}
