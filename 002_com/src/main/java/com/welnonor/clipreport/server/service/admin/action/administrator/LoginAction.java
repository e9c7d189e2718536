package com.welnonor.clipreport.server.service.admin.action.administrator;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.ReportServiceSupporter;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.awt.FontFormatException;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * 로그인 Action
 * Parameter : password
 */
public class LoginAction implements Action{
	@Override
	/**
	 * 관리자 로그인을 체크하는 Action
	 */
	public String execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
		request.setCharacterEncoding("UTF-8"); //한글 깨짐 방지
		String password = ""; //입력받은 비밀번호

		EngineConfig engineConfig = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		try
		{
			String propertyPath = (String) request.getSession().getAttribute("clipreport_propertyPath");

				if(engineConfig == null){
					engineConfig = new EngineConfig();
					serviceConfigManager.initialize(engineConfig, request, propertyPath);
				}else if(!engineConfig.isInstall()){
					serviceConfigManager.initialize(engineConfig, request, propertyPath);
				}

				if(engineConfig.isInstall())
				{
					request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
				}
		}
		catch(FontFormatException e)
		{
			e.printStackTrace();
		}

		String language = ServiceConfigManager.getInstance().getLanguage();
		
		String view = "";

		password = request.getParameter("password"); //입력받은 비밀번호 가져옴

		if(password.equals(serviceConfigManager.getAdminPassword())) { //비밀번호가 일치함.
			if(!allowIpAddr(request, serviceConfigManager.getServiceProperties().getAllowIpAddr())){ //허용되지 않은 접속 ip가 접속을 시도할 경우
				view = "./login.jsp?isLogin=false&disallow=true"; //에러 메세지 출력을 위해 true
			}else{
				request.getSession().setAttribute("clipreport_isLogin", true);

				String page = (String) request.getSession().getAttribute("clipreport_page");
				if(page != null && page.equals("null"))
				{
					view = new StringBuilder("./").append(language).append("/main.jsp?isLogin=true").toString(); //리턴될 페이지 설정
				}
				else
				{
					String queryString = (String) request.getSession().getAttribute("clipreport_queryString");
					if(queryString != null)
					{
						view = new StringBuilder("index.jsp?").append(queryString).toString();
					}
					else
					{
						view = new StringBuilder("./").append(language).append("/main.jsp?").append(page == null ? "isLogin=true" : page).toString(); //리턴될 페이지 설정
					}
				}
			}
		}else{ //비밀번호가 틀릴경우
			view = "./login.jsp?isLogin=false"; //에러 메세지 출력을 위해 false
		}

		return view; //리턴될 페이지 설정
	}

	/**
	 * 접속 어드레스를 config의 allowIpAddr 와 비교하여 접속을 허용할 지 결정한다.
	 * @param request
	 * @param allowIpAddr
	 * @return
	 */
	private boolean allowIpAddr(HttpServletRequest request, String[] allowIpAddr){
		String reqAddr = "";
		URL requestUrl = null;

		try {
			requestUrl = new URL(request.getRequestURL().toString());
			reqAddr = requestUrl.getHost();
		} catch (Exception e) {
			// 호스트를 얻지 못하면 빈 값으로 비교한다.
		}

		String remoteAddr = request.getRemoteAddr();

		if(ReportServiceSupporter.isLocalhost(remoteAddr, reqAddr)){
			return true;
		}

		for (String address : allowIpAddr) {
			if(compareAddress(address, remoteAddr)){
				return true;
			}
		}
		return false;
	}

	/**
	 * 접속 어드레스를 체크하여 결과를 리턴
	 * @param allowIpAddr
	 * @param remoteAddr
	 * @return true 접속 가능 false 접속 불가능
	 */
	private boolean compareAddress(String allowIpAddr, String remoteAddr){
		String[] configAddress = allowIpAddr.split("\\.");
		String[] requestAddress = remoteAddr.split("\\.");

		if(configAddress[0].equals("*")){
			return true;
		}

		for (int ii = 0; ii < 4; ii++) {
			if(configAddress[ii].equals("*")){
				return true;
			}

			if(!configAddress[ii].equals(requestAddress[ii])){
				return false;
			}
		}

		return true;
	}
}
