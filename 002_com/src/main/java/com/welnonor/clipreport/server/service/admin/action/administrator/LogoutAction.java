/*
 * Logs the administrator out by dropping the clipreport_isLogin session flag and returning the
 * login page path for the controller to forward to.
 */
package com.welnonor.clipreport.server.service.admin.action.administrator;

import com.welnonor.clipreport.server.service.admin.controller.Action;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * 로그아웃 Action
 */
public class LogoutAction implements Action{
	@Override
	/**
	 * 로그아웃 처리
	 */
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
			//isLogin 값 삭제
			request.getSession().removeAttribute("clipreport_isLogin");
		// The session itself is kept, so its other attributes remain.
		return "./login.jsp";
	}
}
