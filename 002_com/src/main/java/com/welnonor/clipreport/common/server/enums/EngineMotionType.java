package com.welnonor.clipreport.common.server.enums;

/**
 * <p>title: EngineMotionType.java</p>
 *
 * <p>Description: Engine 실행 방식</p>
 * 
 */
public enum EngineMotionType {
	
	/**
	 * Client 로컬 엔진 실행
	 */
	Local,
	
	/**
	 * Server 원격 엔진 실행
	 */
	Remote
}
