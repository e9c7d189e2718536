/*
 * Loads a printer properties file and, only when it loads, records its path and fills the given
 * PrinterProperties; otherwise nothing changes.
 */
package com.welnonor.clipreport.common.server.properties;

import java.util.Properties;

public class PrinterPropertiesSetter {
    public static void setPrinterProperties(PrinterProperties printerProperties, String propertiesFilePath){
    	Properties properties = PropertiesReader.readProperties(propertiesFilePath);
    	if(properties != null){		
    		printerProperties.setPropertiesFilePath(propertiesFilePath);
    		printerProperties.setProperties(properties);
    	}    	
    }
    
}
