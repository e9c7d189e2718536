/*
 * Holds a parameter string, a data string and an ajax flag; each setter returns the same object,
 * so calls chain as new ActionNotifier().setParam(p).setData(d).setAjax(true).
 */
package com.welnonor.clipreport.server.service.admin.action;

public class ActionNotifier {
	private String param;
	private String data;
	private boolean ajax;
	
	public String getParam() {
		return param;
	}
	
	public ActionNotifier setParam(String param) {
		this.param = param;
		return this;
	}
	
	public String getData() {
		return data;
	}
	
	public ActionNotifier setData(String data) {
		this.data = data;
		return this;
	}

	public boolean isAjax() {
		return ajax;
	}
	
	public ActionNotifier setAjax(boolean ajax) {
		this.ajax = ajax;
		return this;
	}
	
}
