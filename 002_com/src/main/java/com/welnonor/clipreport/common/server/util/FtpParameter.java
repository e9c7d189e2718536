/*
 * Holds the settings for an FTP transfer as plain fields with getters and setters. String fields
 * stay null until they are set, and the other fields keep the defaults below until a setter
 * replaces them. No validation happens here, so a port that is not a number or an empty path is
 * stored as given.
 */
package com.welnonor.clipreport.common.server.util;

import com.welnonor.clipreport.common.enums.FtpEnterMode;

public class FtpParameter {
	/**
	 * Starts true, and only setFtpSync changes it.
	 */
	private boolean ftpSync = true;
	private String ftpServerIp;
	/**
	 * The port is kept as text, so any conversion to a number is left to the code that reads it.
	 */
	private String ftpServerPort;
	private String ftpAccount;
	private String ftpPassword;
	private String uploadFtpPaths;
	private String filePaths;
	private String fileNames;
	/**
	 * Starts false, and only setFileDelete changes it.
	 */
	private boolean fileDelete = false;
	/**
	 * Passive mode is the default unless setFtpEnterMode replaces it.
	 */
	private FtpEnterMode ftpEnterMode = FtpEnterMode.PASSIVE;
	/**
	 * Starts as utf-8. setEncoding can replace it, and that setter does not check the name.
	 */
	private String encoding = "utf-8";
	public boolean isFtpSync() {
		return ftpSync;
	}
	public void setFtpSync(boolean ftSync) {
		this.ftpSync = ftSync;
	}
	public String getFtpServerIp() {
		return ftpServerIp;
	}
	public void setFtpServerIp(String ftpServerIp) {
		this.ftpServerIp = ftpServerIp;
	}
	public String getFtpServerPort() {
		return ftpServerPort;
	}
	public void setFtpServerPort(String ftpServerPort) {
		this.ftpServerPort = ftpServerPort;
	}
	public String getFtpAccount() {
		return ftpAccount;
	}
	public void setFtpAccount(String ftpAccount) {
		this.ftpAccount = ftpAccount;
	}
	public String getFtpPassword() {
		return ftpPassword;
	}
	public void setFtpPassword(String ftpPassword) {
		this.ftpPassword = ftpPassword;
	}
	public String getUploadFtpPaths() {
		return uploadFtpPaths;
	}
	public void setUploadFtpPaths(String uploadFtpPaths) {
		this.uploadFtpPaths = uploadFtpPaths;
	}
	public String getFilePaths() {
		return filePaths;
	}
	public void setFilePaths(String filePaths) {
		this.filePaths = filePaths;
	}
	public boolean isFileDelete() {
		return fileDelete;
	}
	public void setFileDelete(boolean fileDelete) {
		this.fileDelete = fileDelete;
	}
	public String getFileNames() {
		return fileNames;
	}
	public void setFileNames(String fileNames) {
		this.fileNames = fileNames;
	}
	public FtpEnterMode getFtpEnterMode() {
		return ftpEnterMode;
	}
	public void setFtpEnterMode(FtpEnterMode ftpEnterMode) {
		this.ftpEnterMode = ftpEnterMode;
	}
	public String getEncoding() {
		return encoding;
	}
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
}
