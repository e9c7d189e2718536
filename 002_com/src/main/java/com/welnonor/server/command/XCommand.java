package com.welnonor.server.command;

import com.welnonor.server.XContext;

public interface XCommand {

	abstract void init(XContext xcontext) throws Exception;

	/**
	 * <p>XContext 를 이용하여 Request 를 처리하는 메서드입니다.</p>
	 * 
	 * @param context
	 * @return 성공:true, 실패:false
	 * @throws Exception 세부 오류, 상태코드는 Exception 클래스의 enum XDataServerResult 참조 
	 */
	boolean execute(XContext context) throws Exception;
	
}
