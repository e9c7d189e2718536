package com.welnonor.clipreport.engine.builder.enums;

/**
 * SubSection 기능을 구현하기 위한 SubSection Control을 관리하기 위한 방법
 * 
 *
 */
public enum SubSectionKeepType {
	/**
	 * 쌓아놓고 재사용하는 방법
	 */
	Buffer, 
	/**
	 * List에 복사된 Control을 남겨둔 방법
	 */
	List
}
