/*
 * Returns the admin password change page for the configured language, without reading or changing
 * any request data.
 */
package com.welnonor.clipreport.server.service.admin.action.administrator;

import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * Service Properties 읽기 Action
 */
public class ReadServicePropertiesAction implements Action  {
	@Override
	/**
	 * 비밀번호 변경 폼으로 이동하는 Action
	 */
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// The language comes from ServiceConfigManager, not from the session attribute that
		// AdminController checks.
		String language =ServiceConfigManager.getInstance().getLanguage();
		
		// With language en the path is ./en/main.jsp?page=service/updateAdminPassword.
		return new StringBuilder("./").append(language).append("/main.jsp?page=service/updateAdminPassword").toString(); //리턴될 페이지 설정
	}
	
}
