package com.welnonor.clipreport.engine.form.control.crosstab;

/**
 * Returned by getCrosstabCellType(); the base cell always reports Dumy.
 */
public enum FormCrosstabCellType {
    Normal, // 보고서 엔진에서 사용하는 기본 셀, Cell of Entity Type - 기본
    Dumy // 의미 없는 셀 영역이기때문에 사용, Cell of Not Entity Type
}
