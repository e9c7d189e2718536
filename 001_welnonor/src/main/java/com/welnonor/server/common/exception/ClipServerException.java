/*
 * Checked exception for server failures that can carry a ClipServerResult code along with its
 * message.
 */
package com.welnonor.server.common.exception;

import com.welnonor.server.common.localization.XLocalizationFactory;

public class ClipServerException extends Exception {
	
	private static final long serialVersionUID = 6834754351891868810L;

	public ClipServerException(String message) {
        super(message);
    }
    
    public ClipServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public ClipServerException(Throwable cause) {
        super(cause);
    }
    
	/**
	 * The message is whatever the localization lookup returns for errData, and errData is kept so
	 * a handler can read the code back through getError.
	 */
	public ClipServerException(ClipServerResult errData) {
		super(XLocalizationFactory.create().get(errData));
        this.dataServerResult = errData;
    }
    
	public ClipServerException(String message, ClipServerResult errData) {
        super(message);
        this.dataServerResult = errData;
    }

    private ClipServerResult dataServerResult;

	/**
	 * Returns null when the exception was built with one of the first three constructors, because
	 * only the two ClipServerResult constructors set this field.
	 */
	public ClipServerResult getError() {
		return dataServerResult;
	}

}
