package com.welnonor.clipreport.common.util.data.parameter;

/**
 * StoredProcedureParameter subclasses return JDBC. SAPImportParameter returns SAP.
 */
public enum ParameterType
{
	/**
	 * 일반적인 파라미터(SQL, StoredProcedure 에서 사용하는 modQuery parameter)
	 */
	JDBC,
	/**
	 * SAP 에서 사용하는 화면에 바인딩 하는 파라미터
	 */
	SAP
}
