/*
 * Base type for text entries; each subclass reports the text function it serves through getType.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.engine.builder.enums.FunctionForTextType;

public abstract class DefaultText {

	
	public DefaultText() {

	}
	
	
	public abstract FunctionForTextType getType();
	
	
}
