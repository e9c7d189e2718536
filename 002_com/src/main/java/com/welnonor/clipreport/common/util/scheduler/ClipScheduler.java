package com.welnonor.clipreport.common.util.scheduler;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the configured jobs (Quartz Job classes) on their cron expressions.
 */
public class ClipScheduler {

	private final List<JobDetail> jobs = new ArrayList<JobDetail>();
	private final List<Trigger> triggers = new ArrayList<Trigger>();

	/** Adds a job; a class that is not a Quartz Job or a bad cron expression is reported and left out. */
	@SuppressWarnings("unchecked")
	public void addSchedule(String className, String jobName, String triggerName, String jobGroup, String cron) {
		try {
			Class<? extends Job> jobClass = (Class<? extends Job>) Class.forName(className).asSubclass(Job.class);
			JobDetail job = JobBuilder.newJob(jobClass).withIdentity(jobName, jobGroup).build();
			Trigger trigger = TriggerBuilder.newTrigger().withIdentity(triggerName, jobGroup)
					.withSchedule(CronScheduleBuilder.cronSchedule(cron)).build();
			jobs.add(job);
			triggers.add(trigger);
		} catch (Exception e) {
			System.out.println("scheduler: job " + jobName + " not added: " + e);
		}
	}

	public void start() {
		try {
			Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
			for (int i = 0; i < jobs.size(); i++) {
				scheduler.scheduleJob(jobs.get(i), triggers.get(i));
			}
			scheduler.start();
		} catch (SchedulerException e) {
			System.out.println("scheduler: start failed: " + e);
		}
	}
}
