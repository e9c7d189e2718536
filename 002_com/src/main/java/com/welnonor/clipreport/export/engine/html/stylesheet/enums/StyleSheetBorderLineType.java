package com.welnonor.clipreport.export.engine.html.stylesheet.enums;

/**
 * 라인 선의 타입
 * 
 *
 */
public enum StyleSheetBorderLineType {

	/**
	 * 모든 위치의 라인 선
	 */
	Border,
	 /**
	 * 왼쪽 위치의 라인 선
	 */
	 BorderLeft,
	 /**
	 * 위쪽 위치의 라인 선
	 */
	 BorderTop,
	 /**
	 * 오른쪽 위치의 라인 선
	 */
	 BorderRight,
	 /**
	 * 아래쪽 위치의 라인 선
	 */
	 BorderBottom
}
