/*
 * On application start, empties the folder named by the reportTempFolder init parameter. It
 * deletes each direct entry and, for a subdirectory, first the entries one level inside it. A
 * missing parameter or a non-directory path leaves everything untouched.
 */
package com.welnonor.clipreport.server.service.listener;

import java.io.File;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class ReportContextListener implements ServletContextListener {
	/**
	 * 서블릿이 바로 실행 되었을때 임시 폴더 삭제  
	 */
	@Override
	public void contextInitialized(ServletContextEvent event) {
		final String tempFolder = event.getServletContext().getInitParameter("reportTempFolder");
		if (tempFolder != null) {
			File folder = new File(tempFolder);
			if (folder.isDirectory()) {
				try {
					for (File targetFile : folder.listFiles()) {
						if (targetFile.isDirectory()) {
							for (File f : targetFile.listFiles()) {
								// File.delete reports failure only by returning false, so entries
								// it cannot remove stay without an error.
								f.delete();
							}
						}
						targetFile.delete();
					}
				} catch (Exception e) {
					// An exception, for example from a null listFiles result, stops the loop and
					// is only printed.
					e.printStackTrace();
				}
			}

		}

	}
	
	
	@Override
	public void contextDestroyed(ServletContextEvent event) {
		
	}
}
