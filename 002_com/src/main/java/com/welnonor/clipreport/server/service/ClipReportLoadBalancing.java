/*
 * Registers a per-user server log entry when the engine runs behind a load balancer. Using the
 * engine configuration cached in the ServletContext, it adds a ServerLog for the request's uid,
 * carrying the client address, only when load balancing and log writing are both enabled, the log
 * manager holds a log list and no entry exists yet.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 로드밸런싱 환경에서 접속자의 서버 로그를 등록하는 class 
 */
public class ClipReportLoadBalancing {

	/**
	 * 로드밸런싱 사용 시 요청의 uid에 대한 서버 로그가 없으면 등록한다
	 * @param req
	 * @param resp
	 */
	public static void doPost(HttpServletRequest req, HttpServletResponse resp) {

		
		// Does nothing before some other call has stored the engine configuration in the
		// ServletContext; it never creates one itself.
		if (req.getSession().getServletContext().getAttribute("clipreport_engineConfig") != null) {
			String uid = req.getParameter("uid");
			EngineConfig engineConfig = (EngineConfig) req.getSession().getServletContext().getAttribute("clipreport_engineConfig");
			if (engineConfig.getEngineBaseProperties().isLoadBalancing()) {
				if (engineConfig.getLogManager() != null&&engineConfig.getLogManager().getEngineLogList()!=null && engineConfig.getLogManager().isLogListNotNull()) {
					if (uid != null&&engineConfig.getEngineBaseProperties().isLogWrite()) {
						// Checking for an existing entry first keeps repeated requests with the
						// same uid from replacing the first log.
						if (engineConfig.getLogManager().getLog(uid) == null) {
							engineConfig.getLogManager().addLog(uid, new ServerLog(engineConfig.getLogManager().getLogger(), uid,req.getRemoteAddr()));
						}
					}
				}
			}
		}
		
	}

}
