package com.welnonor.clipreport.server.service.export.common;

/**
 * 이 열거형은 문서 출력(Print) 시 생성될 파일의 DRM 정책을 지정하는 데 사용됩니다.
 */
public enum DRMType {

	/**
	 * DRM 기능을 사용 안함
	 */
	None,

	/**
	 * MarkAny WaterMark
	 */
	MarkAny,

	/**
	 * MarkAny WaterMark (All Page)
	 */
	MarkAnyAllPage,

	/**
	 * RedBC DRM
	 */
	RedBC,

	/**
	 * RedBC DRM (SVG)
	 */
	RedBCSVG,

	/**
	 * ActiveX(CAB)문서 출력
	 */
	CAB
}
