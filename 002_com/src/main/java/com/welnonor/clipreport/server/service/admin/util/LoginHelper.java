/*
 * Checks whether the admin session is logged in and redirects to the login page when it is not,
 * setting the service language first if none is configured.
 */
package com.welnonor.clipreport.server.service.admin.util;

import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpUtils;

public class LoginHelper {

	public static boolean isLogin(HttpSession session) {
		// Any value under this attribute counts as logged in, even Boolean.FALSE; only absence
		// gives false.
		Boolean isLogin = (Boolean) session.getAttribute("clipreport_isLogin");
		if (isLogin != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 설명 : 로그인 여부를 확인하고 로그인되지 않았으면 로그인 페이지로 이동
	 *
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	public static void loginCheck(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		// Set before any parameter is read, since the encoding applies only to parameters parsed
		// afterwards.
		request.setCharacterEncoding("UTF-8");
		String url = HttpUtils.getRequestURL(request).toString();
		String language = ServiceConfigManager.getInstance().getLanguage();
		if(language == null){
			ManyLanguagePageUtil.setRequestForAttributeLanguage(request);
		}

		if(url == null){
			response.sendRedirect("." + "/" + language + "/main.jsp");
		}
		else{        
			boolean login = isLogin(request.getSession());
			// Only a redirect is sent and the method returns normally, so the caller has to stop
			// writing its own output.
			if(!login){
				response.sendRedirect("." + "/login.jsp");
			}
		}
	}
}
