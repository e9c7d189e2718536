/*
 * The four data-source kinds that the content param subclasses report through getType.
 */
package com.welnonor.clipreport.oof.connection.param;

public enum OOFContentParamType {
	CSV, XML, DB, JSON
}
