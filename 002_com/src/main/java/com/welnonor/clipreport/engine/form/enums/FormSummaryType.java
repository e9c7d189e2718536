package com.welnonor.clipreport.engine.form.enums;

/**
 * The scope a summary covers: detail, group, page or the whole report.
 */
public enum FormSummaryType
{
	Detail,		// 상세
	Group,		// 그룹
	Page,		// 페이지
	Report,		// 레포트
}
