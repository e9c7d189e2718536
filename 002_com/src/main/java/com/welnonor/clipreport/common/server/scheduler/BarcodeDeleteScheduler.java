/*
 * A timer task for a barcode folder: init stores the folder path and a compare time converted to
 * milliseconds, and each run passes both to FileCleaner.deleteUnUsedReport.
 */
package com.welnonor.clipreport.common.server.scheduler;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.FileCleaner;

public class BarcodeDeleteScheduler extends DefaultTimerTask{
	
	public void init(String path , long path_time, SimpleTime simpleTime){
		 
		super.setPath(path);
		long time =0;
		if(simpleTime == SimpleTime.HOUR) {
			super.setTime(path_time);
			// For example, path_time 2 with HOUR gives 1000*3600*2 = 7,200,000 ms. Any other unit,
			// including null, is read as minutes, so 2 gives 120,000 ms.
			time = 1000*(3600 * path_time);
		} else {
			time = 1000*(60*path_time);
		}
 
		super.setTime(time);
	}
	
	public String getBarcodePath(){
		return super.getPath();
	}
	 
	public void run() {
		try {		 
			ServiceLogger.getInstance().info("Barcode Delete Scheduler Start.");
			FileCleaner.deleteUnUsedReport(getBarcodePath(), getTime());
			ServiceLogger.getInstance().info("Barcode Delete Scheduler End.");
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
