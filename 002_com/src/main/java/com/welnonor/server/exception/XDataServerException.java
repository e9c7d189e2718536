/*
 * Checked exception for data-server failures; the constructor taking an XDataServerResult attaches
 * the code that getError returns, which stays null for every other constructor.
 */
package com.welnonor.server.exception;

public class XDataServerException extends Exception {

	private static final long serialVersionUID = 6834754351891868810L;

	private XDataServerResult dataServerResult;
	
	public XDataServerException(){
	}
	
	public XDataServerException(String msg){
		super(msg);
	}
	
	public XDataServerException(String msg, Throwable t){
		super(msg, t);
	}
	
	public XDataServerException(Throwable t){
		super(t);
	}
	
	public XDataServerException(XDataServerResult dataServerResult){
		super();
		this.dataServerResult = dataServerResult;
	}
	
	public XDataServerResult getError(){
		return this.dataServerResult;
	}
}
