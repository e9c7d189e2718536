/*
 * Loads numbered job definitions from a Properties object: setProperties reads the active flag,
 * the folders and a count, then builds one SchedulerInfo per slot, which callers read back through
 * getCount and getSchedulerInfos.
 */
package com.welnonor.clipreport.common.server.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SchedulerProperties {

    private boolean isActive = false;
    private int count = 0;
    /**
     * The getter hands out this list itself, so callers that change it change this object's
     * entries.
     */
    private List<SchedulerInfo> schedulerInfos = new ArrayList<SchedulerInfo>();
    private String reportFolder = "";
    private String exportFolder = "";
    private String exportFolderFormat = "";

    public int getCount() {
        return count;
    }

    public boolean isActive() {
        return isActive;
    }

    public List<SchedulerInfo> getSchedulerInfos() {
        return schedulerInfos;
    }

    public String getReportFolder() {
        return reportFolder;
    }

    public String getExportFolder() {
        return exportFolder;
    }

    public String getExportFolderFormat() {
        return exportFolderFormat;
    }

    public void setProperties(Properties properties){
        // Exact, case-sensitive match: only "true" activates, so "TRUE" leaves the scheduler
        // inactive.
        this.isActive = properties.getProperty("scheduler.active", "false").equals("true");
        this.reportFolder = properties.getProperty("scheduler.reportfolder","");
        this.exportFolder = properties.getProperty("scheduler.exportfolder","");
        this.exportFolderFormat = properties.getProperty("scheduler.exportfolder.format","");

        // A non-numeric count is printed and swallowed, leaving count at its previous value; on
        // the first load that is 0, which skips the loop.
        try {
            String strCount = properties.getProperty("scheduler.count","0");
            this.count = Integer.parseInt(strCount);
        }catch(Exception e){
            e.printStackTrace();
        }

        if (count > 0) {
            try {
                // Slots are numbered from 1 in the keys: with count 2 this reads
                // scheduler1.className through scheduler2.cron.
                for (int i = 0; i < this.count; i++) {

                    // A missing key yields an empty string rather than null, so an entry is added
                    // for every slot even when that slot is absent from the file.
                    String className = properties.getProperty("scheduler" + (i + 1) + ".className", "");
                    String jobName = properties.getProperty("scheduler" + (i + 1) + ".jobName", "");
                    String jobGroup = properties.getProperty("scheduler" + (i + 1) + ".jobGroup", "");
                    String triggerName = properties.getProperty("scheduler" + (i + 1) + ".triggerName", "");
                    String cron = properties.getProperty("scheduler" + (i + 1) + ".cron", "");

                    SchedulerInfo info = new SchedulerInfo();
                    info.setClassName(className);
                    info.setJobName(jobName);
                    info.setJobGroup(jobGroup);
                    info.setTriggerName(triggerName);
                    info.setCron(cron);
                    // Appends without clearing, so calling setProperties again adds a second set
                    // of entries after the first.
                    schedulerInfos.add(info);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }



    /**
     * An inner class, not static, so each instance belongs to an enclosing SchedulerProperties; it
     * is a plain holder for one job's names and cron text.
     */
    public class SchedulerInfo
    {
        private String className;
        private String jobName;
        private String jobGroup;
        private String triggerName;
        private String cron;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getJobGroup() {
            return jobGroup;
        }

        public void setJobGroup(String jobGroup) {
            this.jobGroup = jobGroup;
        }

        public String getTriggerName() {
            return triggerName;
        }

        public void setTriggerName(String triggerName) {
            this.triggerName = triggerName;
        }

        public String getCron() {
            return cron;
        }

        public void setCron(String cron) {
            this.cron = cron;
        }
    }
}
