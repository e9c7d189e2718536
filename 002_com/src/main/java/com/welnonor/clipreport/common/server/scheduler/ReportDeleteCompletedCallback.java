/*
 * Single-method callback that receives a finished directory's path as a String.
 */
package com.welnonor.clipreport.common.server.scheduler;

public interface ReportDeleteCompletedCallback {
	void onCompleted(String finishedDir);
}
