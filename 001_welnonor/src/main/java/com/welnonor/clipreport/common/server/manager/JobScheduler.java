/*
 * Starts cron-driven jobs from scheduler settings: initialize stores a SchedulerProperties, and
 * Start, which must be called after it, registers every configured entry with one ClipScheduler
 * and then starts it.
 */
package com.welnonor.clipreport.common.server.manager;

import com.welnonor.clipreport.common.server.properties.SchedulerProperties;
import com.welnonor.clipreport.common.util.scheduler.ClipScheduler;

public class JobScheduler {

	private SchedulerProperties schedulerProperties;

	public void initialize(SchedulerProperties schedulerProperties) {
		this.schedulerProperties = schedulerProperties;
	}

	public void Start() {
		if (!schedulerProperties.isActive() || schedulerProperties.getCount() <= 0) {
			return;
		}

		ClipScheduler clipScheduler = new ClipScheduler();

		// Indexes the entry list by getCount, relying on setProperties having added one entry for
		// each counted slot.
		for(int i=0;schedulerProperties.getCount()>i;i++){
			SchedulerProperties.SchedulerInfo info = schedulerProperties.getSchedulerInfos().get(i);
			clipScheduler.addSchedule(info.getClassName(), info.getJobName(), info.getTriggerName(), info.getJobGroup(), info.getCron());
		}

		clipScheduler.start();
	}

	public SchedulerProperties getSchedulerProperties() {
		return schedulerProperties;
	}
}
