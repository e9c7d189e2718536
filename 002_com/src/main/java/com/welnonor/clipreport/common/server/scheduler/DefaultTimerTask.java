package com.welnonor.clipreport.common.server.scheduler;

import java.util.TimerTask;

/**
 * A timer task that cleans a folder: the folder and the age, in milliseconds, past which its
 * files go.
 */
public abstract class DefaultTimerTask extends TimerTask {
	private String path;
	private long time;

	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
}
