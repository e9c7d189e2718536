/*
 * Base class for Quartz jobs. execute first logs the job's name, the job's group and the trigger's
 * name through the service logger, then passes the same context to the subclass's doExecute, which
 * does the actual work.
 */
package com.welnonor.clipreport.common.util.scheduler;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public abstract class ClipSchedImpl implements Job {
	
	protected abstract void doExecute(JobExecutionContext context);

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		ServiceLogger.getInstance().info("Scheduler job name : " + context.getJobDetail().getKey().getName());
		ServiceLogger.getInstance().info("Scheduler job Group : " + context.getJobDetail().getKey().getGroup());
		ServiceLogger.getInstance().info("Scheduler trigger name : " + context.getTrigger().getKey().getName());

		doExecute(context);
	}
}
