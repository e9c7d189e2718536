/*
 * Exposes a static, no-argument start method whose body has no statements.
 */
package com.welnonor.clipreport.common.util.scheduler;

public class ClipSchedulerRun {

	public static void start(){
	}
	
}
