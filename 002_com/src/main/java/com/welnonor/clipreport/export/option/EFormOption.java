/*
 * Adds no fields or methods beyond Option; construction defers entirely to Option.
 */
package com.welnonor.clipreport.export.option;

public class EFormOption extends Option {
	
	public EFormOption() {
		super();
	}
	
}
