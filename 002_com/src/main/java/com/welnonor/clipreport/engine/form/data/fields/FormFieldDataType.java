/*
 * Lists field value kinds from Null to Unknown; FormFieldData stores a DataType, not this enum.
 */
package com.welnonor.clipreport.engine.form.data.fields;

public enum  FormFieldDataType
{
	Null, String, Number, DateTime, Currency, Boolean, Memo, Blob, Unknown
}
