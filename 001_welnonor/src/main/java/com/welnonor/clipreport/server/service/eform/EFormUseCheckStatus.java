package com.welnonor.clipreport.server.service.eform;

/**
 * Result of ClipEFormData.getUseCheck: code 0 when the eForm can be used, else the failure code
 * and its message.
 */
public class EFormUseCheckStatus {
	private int code = 0;
	private String message = "";

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
