/*
 * When an HTTP session ends, closes the report session registered under its id and clears the
 * session's clip_sList attribute. synchronized serialises destruction handling across sessions on
 * this listener instance.
 */
package com.welnonor.clipreport.server.service.listener;

import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class ReportSessionListener implements HttpSessionListener {

	@Override
	public void sessionCreated(HttpSessionEvent se) {
		se.getSession().getId();
	}

	@Override
	public synchronized void sessionDestroyed(HttpSessionEvent se) {
		String sessionId = se.getSession().getId();
		ServiceConfigManager.getInstance().closeReportSession(sessionId);
		
		Boolean isSessionList = (Boolean)se.getSession().getAttribute("ClipReport-SessionList-Allow");
		// A missing allow flag counts as allowed, so the list is cleared unless the flag is
		// explicitly false.
		if(isSessionList == null || isSessionList){
			se.getSession().setAttribute("clip_sList", null);
		}
	}
}
