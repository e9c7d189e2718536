/*
 * Kinds of form data source; FormDataStoredProcedure reports SP and FormDataXML reports XML.
 */
package com.welnonor.clipreport.engine.form.data;

public enum FormDataType
{
	None, CSV, SQL, SP, XML, Parent, JSON, SAP
}
