/*
 * Pairs a message with an InstallStatus so the two can be returned together, and both fields can
 * be changed after construction.
 */
package com.welnonor.clipreport.common.server;

import com.welnonor.clipreport.common.server.enums.InstallStatus;

public class LicenseStatus {
	private String message;
	private InstallStatus installStatus;
	
	public LicenseStatus(String message, InstallStatus installStatus) {
		this.message = message;
		this.installStatus = installStatus;
	}
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public InstallStatus getInstallStatus() {
		return installStatus;
	}
	public void setInstallStatus(InstallStatus installStatus) {
		this.installStatus = installStatus;
	}
}
