/*
 * Turns a result code, or the code carried by an exception, into message text for the user.
 */
package com.welnonor.server.localization;

import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;

public interface XLocalization {
	
	public String get(XDataServerException dataServerException);
	
	public String get(XDataServerResult dataServerResult);
}
