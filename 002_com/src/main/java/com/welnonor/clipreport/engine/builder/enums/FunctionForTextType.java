package com.welnonor.clipreport.engine.builder.enums;

/**
 * 텍스트 내부 ""안에 들어가는 함수의 종류
 *
 */
public enum FunctionForTextType {
	/**
	 * 숫자 요약 함수(Summary(All Level, GroupValue, Data Level))
	 */
	Summary,
	/**
	 * 페이지수 함수
	 */
	PageNumber,
	/**
	 * 데이터 억제함수
	 */
	DataSuppress,
	/**
	 * 교차요약 함수
	 */
	Cross,
}
