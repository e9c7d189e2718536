/*
 * Lists the five content kinds; each of the shown content-param subclasses returns one of them
 * from getType.
 */
package com.welnonor.clipreport.oof.connection.param;

public enum OOFContentParamType {
	CSV, 
	XML, 
	DB, 
	JSON, 
	FullText 
}
