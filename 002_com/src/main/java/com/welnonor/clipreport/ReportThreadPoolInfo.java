/*
 * Takes a one-time snapshot of the report thread pool's maximum size and its queued task count
 * from ReportFileUtil.executor. The executor must be a ThreadPoolExecutor, or the cast throws. The
 * getters and getMessage return these stored values rather than live ones.
 */
package com.welnonor.clipreport;

import java.util.concurrent.ThreadPoolExecutor;

public class ReportThreadPoolInfo {
	private int maxPoolSize = 0;
	private int queueSize = 0;
	
	public ReportThreadPoolInfo()
	{
		ThreadPoolExecutor tpe = (ThreadPoolExecutor)ReportFileUtil.executor;
		
		maxPoolSize = tpe.getMaximumPoolSize();
		queueSize = tpe.getQueue().size();
	}
	
	public int getThreadPoolMaxCount(){
		return maxPoolSize;
	}
	
	public int getRealTimeUserWaitingCount(){
		return queueSize;
	}

	public String getMessage(){
		return "Report Thread pool maximum : " + maxPoolSize +"   ,realTime Waiting User : " + queueSize;
	}	
}
