package com.welnonor.clipreport.engine.form.data;

// data 타입을 정의한 열거 타입이다.
public enum FormDataType
{
	/**
	 * Each FormData subclass returns one constant from getDataType, e.g. SQL from FormDataSQL and
	 * FullText from FormDataFullText.
	 */
	None, CSV, SQL, SP, XML, Parent, JSON, SAP, FullText
}
