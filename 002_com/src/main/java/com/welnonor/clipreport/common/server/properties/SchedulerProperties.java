/*
 * Loads scheduler job definitions from Properties into a list of SchedulerInfo beans.
 * setProperties reads an active flag and a count, then reads count entries keyed scheduler1
 * through schedulerN. Callers then read isActive, getCount and getSchedulerInfos. The beans hold
 * only strings, and this class does not check them.
 */
package com.welnonor.clipreport.common.server.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SchedulerProperties {
    private boolean isActive = false;
    private int count = 0;

    private List<SchedulerInfo> schedulerInfos;

    public SchedulerProperties() {
        schedulerInfos = new ArrayList<>();
    }

    public int getCount() {
        return count;
    }

    public boolean isActive() {
        return isActive;
    }

    public List<SchedulerInfo> getSchedulerInfos() {
        return schedulerInfos;
    }

    public void setProperties(Properties properties) {
        // The match is case sensitive, so only exactly "true" turns the scheduler on. "TRUE" or a
        // missing key gives false.
        isActive	= properties.getProperty("scheduler.active", "false").equals("true");

        try{
            String strCount = properties.getProperty("scheduler.count", "0");
            // If the count is not a number, the exception is printed and count keeps its earlier
            // value, which is 0 on a new instance.
            this.count = Integer.parseInt(strCount);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // A count of zero or less adds no entries.
        if (count > 0){
            try{
                String className = "";
                String jobName = "";
                String jobGroup = "";
                String triggerName = "";
                String cron = "";

                SchedulerInfo schedulerInfo;

                // Keys are 1-based. For example, count=2 reads scheduler1.className to
                // scheduler1.cron, then scheduler2.className to scheduler2.cron. A missing key
                // becomes "" and does not skip the entry. The list is never cleared, so calling
                // setProperties again appends to the entries already there.
                for (int i = 0; i < count; i++) {
                    className = properties.getProperty("scheduler" + ( i + 1 ) +".className", "");
                    jobName = properties.getProperty("scheduler" + ( i + 1 ) +".jobName", "");
                    jobGroup = properties.getProperty("scheduler" + ( i + 1 ) +".jobGroup", "");
                    triggerName = properties.getProperty("scheduler" + ( i + 1 ) +".triggerName", "");
                    cron = properties.getProperty("scheduler" + ( i + 1) + ".cron", "");

                    schedulerInfo = new SchedulerInfo();
                    schedulerInfo.setClassName(className);
                    schedulerInfo.setJobName(jobName);
                    schedulerInfo.setJobGroup(jobGroup);
                    schedulerInfo.setTriggerName(triggerName);
                    schedulerInfo.setCron(cron);

                    schedulerInfos.add(schedulerInfo);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * This is an inner class, not a static one, so each instance belongs to an enclosing
     * SchedulerProperties. It is created from within setProperties. The cron string is stored as
     * read and is not parsed here.
     */
    public class SchedulerInfo {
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
