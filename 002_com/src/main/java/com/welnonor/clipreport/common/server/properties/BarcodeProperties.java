/*
 * Holds the settings for a barcode temp folder and its cleanup scheduler. Each field starts from a
 * built-in default, and setProperties can overwrite it from a Properties object. A key missing
 * from that object leaves the field as it was, because the current value is passed as the
 * fallback. The scheduler times are kept as raw strings and are not parsed here.
 */
package com.welnonor.clipreport.common.server.properties;

import java.util.Properties;

public class BarcodeProperties {
    
    private String path                   = "%root%/tempBarcode/";
    private Boolean active                = false;
    private String schedulerMethod        = "starttime";
    private Boolean startClean            = false;
    private String schedulerStartTime     = "5:00";
    private String schedulerDeletePeriodTime   = "h2160";
    private String schedulerDeleteCompareTime   = "h2159";
    public BarcodeProperties()
    {
        
    }
    
    /**
     * Reads seven keys under "barcode.". If this is called again with a different Properties
     * object, only the keys present in that object change anything.
     */
    public void setProperties(Properties properties)
    {
        path    = properties.getProperty("barcode.tempfolder", path);
        // The fallback is the current flag rendered as text, so a missing key keeps the old value.
        // Any present value other than "true" in any case, for example "yes" or "1", sets the flag
        // to false.
        active  = properties.getProperty("barcode.scheduler.active", active.toString()).toUpperCase().equals("TRUE");        
        schedulerMethod = properties.getProperty("barcode.scheduler.method", schedulerMethod);
        startClean  = properties.getProperty("barcode.scheduler.startclean", startClean.toString()).toUpperCase().equals("TRUE");        
        schedulerStartTime  = properties.getProperty("barcode.scheduler.starttime", schedulerStartTime);        
        schedulerDeletePeriodTime  = properties.getProperty("barcode.scheduler.delete.periodtime", schedulerDeletePeriodTime);        
        schedulerDeleteCompareTime  = properties.getProperty("barcode.scheduler.delete.comparetime", schedulerDeleteCompareTime);      
    }
    public String getPath() {
        return path;
    }
    /**
     * The path is the only field with a setter. The other fields change only through
     * setProperties.
     */
    public void setPath(String path) {
        this.path = path;
    }
    public boolean isActive() {
        return active;
    }
    public String getSchedulerMethod() {
        return schedulerMethod;
    }
    public boolean isStartClean() {
        return startClean;
    }
    public String getSchedulerStartTime() {
        return schedulerStartTime;
    }
    public String getSchedulerDeletePeriodTime() {
        return schedulerDeletePeriodTime;
    }

    public String getSchedulerDeleteCompareTime() {
        return schedulerDeleteCompareTime;
    }
}
