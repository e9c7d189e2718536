package com.welnonor.clipreport.engine.form.section;

/**
 *  Section의 종류를 나타내는 열거형입니다.
 */
public enum FormSectionType { 
	/**
	 * RH, Report Header를 나타냅니다.
	 */
	ReportHeader,
	/**
	 * RF, Report Footer를 나타냅니다.
	 */
	ReportFooter,
	/**
	 * DH, Data Header를 나타냅니다.
	 */
	DataHeader,
	/**
	 * DF, Data Footer를 나타냅니다.
	 */
	DataFooter,
	/**
	 * GH, Group Header를 나타냅니다.
	 */
	GroupHeader,
	/**
	 * GF, Group Footer를 나타냅니다.
	 */
	GroupFooter,
	/**
	 * PH, Page Header를 나타냅니다.
	 */
	PageHeader,
	/**
	 * PF, Page Footer를 나타냅니다.
	 */
	PageFooter, 
	/**
	 * DE, Detail을 나타냅니다.
	 */
	Detail, 
	
	
}
