package com.welnonor.clipreport.server.service.admin.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 관리자 페이지에서 사용하는 각 액션을 처리하는 클래스의 인터페이스
 * 
 */
public interface Action {
	/**
	 * 지정된 URL에 대해 요청에 대한 작업을 수행하고 응답한다.<p>
	 * 호출된 데이터를 처리하고 응답(json)을 반환한다.
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return 결과값(json data)
	 * @throws Exception
	 */
	public String execute(HttpServletRequest request,HttpServletResponse response) throws Exception;

}
