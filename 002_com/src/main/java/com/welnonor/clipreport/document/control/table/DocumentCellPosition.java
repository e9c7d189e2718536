package com.welnonor.clipreport.document.control.table;

/**
 * 테이블 글자 위치 타입
 */
public enum DocumentCellPosition {
	/**
	 * 왼쪽 위
	 */
	LeftTop,
	/**
	 * 가운데 위
	 */
	Top,
	/**
	 * 오른쪽 위
	 */
	RightTop,
	/**
	 * 왼쪽 가운데
	 */
	Left,
	/**
	 * 가운데
	 */
	Center,
	/**
	 * 오른쪽 가운데
	 */
	Right,
	/**
	 * 왼쪽 아래
	 */
	LeftBottom,
	/**
	 * 가운데 아래
	 */
	Bottom,
	/**
	 * 오른쪽 아래
	 */
	RightBottom,
};
