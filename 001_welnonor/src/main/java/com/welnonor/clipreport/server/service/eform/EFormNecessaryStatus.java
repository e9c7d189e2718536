package com.welnonor.clipreport.server.service.eform;

/**
 * Result of ClipEFormData.getEFormNecessaryCheck: whether every required input is filled, and
 * else the first control that is not, with its page.
 */
public class EFormNecessaryStatus {
	private boolean necessaryCheck = false;
	private String message = "";
	private String controlKey = "";
	private int pageNumber = 0;

	public boolean isNecessaryCheck() {
		return necessaryCheck;
	}

	public void setNecessaryCheck(boolean necessaryCheck) {
		this.necessaryCheck = necessaryCheck;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getControlKey() {
		return controlKey;
	}

	public void setControlKey(String controlKey) {
		this.controlKey = controlKey;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
}
