/*
 * Turns scheduler settings into jobs: initialize stores the settings, which Start needs, and Start
 * registers each configured job's class, names, group and cron expression with a new ClipScheduler
 * and starts it.
 */
package com.welnonor.clipreport.common.server.manager;

import com.welnonor.clipreport.common.server.properties.SchedulerProperties;
import com.welnonor.clipreport.common.util.scheduler.ClipScheduler;

public class JobScheduler {
	
	private SchedulerProperties schedulerProperties;
	
	public void initialize(SchedulerProperties schedulerProperties){
		this.schedulerProperties = schedulerProperties;
	}
	
	public void Start(){
		
		// Nothing is scheduled when the settings are inactive or the count is zero; each call that
		// passes this check builds a separate scheduler.
		if(schedulerProperties.isActive() && schedulerProperties.getCount() > 0){
			
			ClipScheduler scheduler = new ClipScheduler();
			for(int i = 0; schedulerProperties.getCount() > i ; i++){
				SchedulerProperties.SchedulerInfo schedulerInfo = (SchedulerProperties.SchedulerInfo)schedulerProperties.getSchedulerInfos().get(i);
				scheduler.addSchedule(schedulerInfo.getClassName(), schedulerInfo.getJobName(), schedulerInfo.getTriggerName(), schedulerInfo.getJobGroup(), schedulerInfo.getCron());
			}
			scheduler.start();
		}
	}
}
