/*
 * Singleton front controller for the admin pages. requestPro picks a default view from the URL,
 * lets an Action looked up by the ClipID parameter replace it, remembers the query string in the
 * session, and forwards to the resulting path. The ActionController is created once and shared by
 * all requests.
 */
package com.welnonor.clipreport.server.service.admin;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.controller.ActionController;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.util.ManyLanguagePageUtil;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AdminController {
	private static  AdminController adminController = new AdminController();
	private ActionController actionController = new ActionController();

	private AdminController() {
		
	}
	
	public static  AdminController getInstance() {
		return adminController;
	}

	/**
	 * 외부에서 페이지 제어작업
	 * @param request
	 * @param response
	 * @param propertyPath
	 * @throws Exception
	 */
	public void execute(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		requestPro(request, response, propertyPath);
	}

	/**
	 * 어드민 요청 분석
	 * @param request
	 * @param response
	 * @param propertyPath
	 * @throws Exception
	 */
	protected void requestPro(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		String view="";
		String clipId = request.getParameter("ClipID");

		String url = request.getRequestURI();

		// A default view is chosen only for a URL under this context path with no ClipID;
		// otherwise view stays empty unless an action sets it.
		if (url.indexOf(request.getContextPath()) != 0 || clipId != null) {

		} else {
			url = url.substring(url.lastIndexOf('/')+1);
			if (url.equals("index.jsp")) {
				String language = (String)request.getSession().getAttribute("clipreport_language");
				// When the session has no language, the configured language is used instead.
				if(language == null){
					ManyLanguagePageUtil.setRequestForAttributeLanguage(request);
					ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
					language = serviceConfigManager.getLanguage();
				}
				// Example: /ctx/admin/index.jsp with session language en gives ./en/main.jsp.
				view = new StringBuilder("./").append(language).append("/main.jsp").toString(); //리턴될 페이지 설정
			}
		}

		//로컬 확인
		EngineConfig engineConfig = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		// The literal text null counts as a missing ClipID.
		if(StringLib.isEmpty(clipId) == false && clipId.equals("null") == false){ //clip id가 있을 경우
			Action action = (Action) actionController.getAction(clipId);
			view = action.execute(request, response);

			// An A02 request keeps the query string saved earlier, which LoginAction replays as
			// index.jsp?<query> after a successful login.
			if(!clipId.equals("A02")) //로그인시 ClipID를 바꾸지 않음
			{
				//로그인전 path를 저장한다.
				request.getSession().setAttribute("clipreport_queryString", request.getQueryString());  //쿼리스트링 변경
			}
		}

		RequestDispatcher rd = request.getRequestDispatcher(view);

		rd.forward(request, response);
	}
}
