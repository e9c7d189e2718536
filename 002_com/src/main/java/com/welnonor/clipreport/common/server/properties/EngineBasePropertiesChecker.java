/*
 * Returns true when any of four path getters on EngineBaseProperties returns null; an empty string
 * counts as set, and a null argument throws NullPointerException.
 */
package com.welnonor.clipreport.common.server.properties;

public class EngineBasePropertiesChecker
{

    public static boolean isEmptyPathProperties(EngineBaseProperties properties)
    {
        
        if(properties.getReportFolderPath() == null || 
                properties.getFontFolderPath() == null || 
                properties.getDefaultFontFile() == null ||
                properties.getPropertiesFilePath() == null) return true;
        
        return false;
    }
}
