/*
 * Holds barcode settings for the temp folder, the cleanup scheduler, the folder-creation event and
 * the install URL, with built-in defaults that setProperties overrides from a Properties object;
 * apart from setPath, the rest of the class is read-only getters.
 */
package com.welnonor.clipreport.common.server.properties;

import java.util.Properties;

public class BarcodeProperties {

    /**
     * Kept verbatim, including the %root% token; nothing in this class substitutes it.
     */
    private String path = "%root%/tempBarcode/";

    // barcode.scheduler.active
    private Boolean active = false;

    // barcode.scheduler.method
    private String schedulerMethod = "starttime";

    // barcode.scheduler.startclean
    private Boolean startClean = false;

    // barcode.scheduler.starttime
    private String schedulerStartTime = "5:00";

    // barcode.scheduler.delete.periodtime
    private String schedulerDeletePeriodTime = "h2160";

    // barcode.scheduler.delete.comparetime
    private String schedulerDeleteCompareTime = "h2159";

    // barcode.tempfolder.create.event.active
    private Boolean activeEvent = false;

    // barcode.tempfolder.create.event.thread.maxcount
    private Integer activeEventThreadPoolCount = 3;

    // barcode.tempfolder.create.event.type
    private String activeEventType = "class";

    // barcode.tempfolder.create.event.http
    private String activeEventHttp = "";

    // barcode.tempfolder.create.event.class
    private String activeEventClass = "com.welnonor.clipreport.test.BarcodeEventExample";

    // barcode.installUrl
    private String installUrl = "http://downloads.example/down";

    /**
     * Each key falls back to the field's current value, so a missing key keeps the default, or
     * keeps the value from an earlier call if this runs more than once.
     */
    public void setProperties(Properties properties) {
        this.path = properties.getProperty("barcode.tempfolder",this.path);
        // Booleans are matched case-insensitively against TRUE, so "True" gives true while "yes"
        // or "1" gives false; the result is never null, so the unboxing in isActive never meets
        // null.
        this.active = properties.getProperty("barcode.scheduler.active",this.active.toString()).toUpperCase().equals("TRUE");
        this.schedulerMethod = properties.getProperty("barcode.scheduler.method",this.schedulerMethod);
        this.startClean = properties.getProperty("barcode.scheduler.startclean",this.startClean.toString()).toUpperCase().equals("TRUE");
        this.schedulerStartTime = properties.getProperty("barcode.scheduler.starttime",this.schedulerStartTime);
        this.schedulerDeletePeriodTime = properties.getProperty("barcode.scheduler.delete.periodtime",this.schedulerDeletePeriodTime);
        this.schedulerDeleteCompareTime = properties.getProperty("barcode.scheduler.delete.comparetime",this.schedulerDeleteCompareTime);
        this.activeEvent = properties.getProperty("barcode.tempfolder.create.event.active",this.activeEvent.toString()).toUpperCase().equals("TRUE");
        // Integer.parseInt throws NumberFormatException for text such as "three", which aborts the
        // method after the fields above are already updated and leaves the ones below unchanged.
        this.activeEventThreadPoolCount = Integer.parseInt(properties.getProperty("barcode.tempfolder.create.event.thread.maxcount",this.activeEventThreadPoolCount.toString()));
        // Lower-cased on read, so "CLASS" is stored as "class", the same form as the default.
        this.activeEventType = properties.getProperty("barcode.tempfolder.create.event.type",this.activeEventType).toLowerCase();
        this.activeEventHttp = properties.getProperty("barcode.tempfolder.create.event.http",this.activeEventHttp);
        this.activeEventClass = properties.getProperty("barcode.tempfolder.create.event.class",this.activeEventClass);
        this.installUrl = properties.getProperty("barcode.installUrl",this.installUrl);
    }

    public String getPath() {
        return this.path;
    }

    /**
     * The only setter, letting callers replace the folder after loading properties or instead of
     * loading them.
     */
    public void setPath(String path) {
        this.path = path;
    }



    public boolean isActive() {
        return this.active;
    }

    public String getSchedulerMethod() {
        return this.schedulerMethod;
    }

    public boolean isStartClean() {
        return this.startClean;
    }

    public String getSchedulerStartTime() {
        return this.schedulerStartTime;
    }

    public String getSchedulerDeletePeriodTime() {
        return this.schedulerDeletePeriodTime;
    }

    public String getSchedulerDeleteCompareTime() {
        return this.schedulerDeleteCompareTime;
    }

    /**
     * Returns the boxed field, unlike isActive and isStartClean, which unbox to a primitive
     * boolean.
     */
    public Boolean getActiveEvent() {
        return this.activeEvent;
    }

    /**
     * Holds 3 when the maxcount key is absent.
     */
    public Integer getActiveEventThreadPoolCount() {
        return this.activeEventThreadPoolCount;
    }

    public String getActiveEventType() {
        return this.activeEventType;
    }

    public String getActiveEventHttp() {
        return this.activeEventHttp;
    }

    public String getActiveEventClass() {
        return this.activeEventClass;
    }

    public String getInstallUrl() {
        return this.installUrl;
    }
}
