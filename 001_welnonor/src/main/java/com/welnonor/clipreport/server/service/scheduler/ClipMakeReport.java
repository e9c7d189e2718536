/*
 * Builds a report from an OOF document, exports it to a file, and returns the outcome as a JSON
 * string with a numeric code and message. Callers set the save path and export option, plus a
 * property path when no engine config is loaded yet, before calling run. run checks those inputs,
 * takes the engine config from ServiceConfigManager, and installs it locally when its path
 * properties are empty. It then either builds and exports on the calling thread through
 * ClipMakeEngineRun or passes the same work to the SAVEReportToFile executor. getStatusMessage
 * returns whatever run last put in the status object.
 */
package com.welnonor.clipreport.server.service.scheduler;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.EngineBasePropertiesChecker;
import com.welnonor.clipreport.export.option.Option;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.clipreport.server.service.export.save.SAVEReportToFile;
import com.welnonor.org.json.simple.JSONObject;

public class ClipMakeReport {

	private String propertyPath;
	private boolean isSync;
	private OOFDocument oofData;
	private Option exportOption;
	private String saveFilePath;
	/**
	 * Holds the result fields; each early return writes a code and message here before serializing
	 * it.
	 */
	private JSONObject status;

	public ClipMakeReport(OOFDocument oofData) {
		this.oofData = oofData;
		// A new instance runs synchronously by default, and every other input stays null until its
		// setter is called.
		this.isSync = true;
		this.propertyPath = null;
		this.exportOption = null;
		this.saveFilePath = null;
		this.status = new JSONObject();
		
	}

	@SuppressWarnings("unchecked")
	public String run() {
		ServiceConfigManager manager = ServiceConfigManager.getInstance();
		EngineConfig config = manager.getEngineConfig();
		
		// Inputs are checked in a fixed order, so a call missing both the path and the option
		// reports code 16, not 17.
		if (saveFilePath == null){
			this.status.put("code", 16);
			this.status.put("message", "save file path null.");
			return this.status.toJSONString();
		}
		
		if (exportOption == null){
			this.status.put("code", 17);
			this.status.put("message", "exportOption null.");
			return this.status.toJSONString();
		}
		
		// Without a loaded config a property path is required; when one is given, a new
		// EngineConfig is created and goes through the install check below.
		if (config == null) {
			if (propertyPath == null) {
				this.status.put("code", 10);
				this.status.put("message", "A propertyPath is required to install.");
				return this.status.toJSONString();
			}
			config = new EngineConfig();
		}
		
		// Install runs only when the config lacks its path settings, and every install failure
		// resets the license properties before returning.
		if (EngineBasePropertiesChecker.isEmptyPathProperties(config.getEngineBaseProperties())) {
			try{
				InstallStatus installStatus = manager.initializeLocal(config, null, propertyPath);
				if (installStatus == null) {
					manager.resetLicenseProperties();
					this.status.put("code", 11);
					this.status.put("message", "Error during installation.");
					return this.status.toJSONString();
				} else {
					if (installStatus != InstallStatus.OK) {
						manager.resetLicenseProperties();
						// The status value doubles as the code; for example value 1002 gives code
						// 1002 with message invaliedLicenseIP.
						this.status.put("code", (int) installStatus.getValue());
						this.status.put("message", installCheckMsg(installStatus.getValue()));
						return this.status.toJSONString();
					} else {
						// 컨피그 로드 성공
					}
				}
			}catch(Exception e){
				manager.resetLicenseProperties();
				e.printStackTrace();
				this.status.put("code", 11);
				this.status.put("message", "Error during installation.");
				return this.status.toJSONString();
			}
		}
		// Code 9 is the success default. In sync mode only error types 3, 4 and 5 overwrite it,
		// with codes 13, 14 and 15, so any other error type still reports Ok.
		this.status.put("code", 9);
		this.status.put("message", "Ok.");
		if (isSync) {
			ExportStatusInfo exportStatus = ClipMakeEngineRun.run(config, oofData, exportOption, saveFilePath);
			this.status.put("reportkey", exportStatus.getKey());
			switch(exportStatus.getErrorType()) {
				case 3 :{
					this.status.put("code", 13);
					this.status.put("message", "report engine error");
					break;
				}
				case 4 :{
					this.status.put("code", 14);
					this.status.put("message", "export engine error");
					break;
				}
				
				case 5 :{
					this.status.put("code", 15);
					this.status.put("message", "result report page zero");
					break;
				}
			}
		} else {
			// In async mode the result comes back at once with code 9 and no report key, so the
			// export outcome is not in the status.
			ClipMakeRunnable runnable = new ClipMakeRunnable(config, oofData, exportOption,saveFilePath);
			SAVEReportToFile.executor.execute(runnable);
		}
		return this.status.toJSONString();
	}
	
	/**
	 * Maps an install status value to a message key; a value with no matching case gives an empty
	 * string.
	 */
	private String installCheckMsg(short value) {
		String msg = "";
		switch (value) {
			case 0 :{
				msg = "notFoundClipReport4PropertiesFileError";
				break;
			}
			case 1 :{
				msg = "notFoundOptionReportFolderError";
				break;
			}
			case 2 :{
				msg = "canWriteNotReportFolderError";
				break;
			}
			case 3 :{ 
				msg = "notFoundOptionFontFolderError";
				break;
			}
			case 4 :{
				msg = "canReadNotFontFolderError";
				break;
			}
			case 5 :{
				msg = "notFoundOptionDefaultFontError";
				break;
			}
			case 6 :{
				msg = "canReadNotDefaultFontError";
				break;
			}
			case 7 :{
				msg = "notFoundOptionDBFileError";
				break;
			}
			case 8 :{
				msg = "canReadNotDBFileError";
				break;
			}
			case 1000 :{
				msg = "notFoundLicensePropertiesFileError";
				break;
			}
			case 1001 :{
				msg = "invaliedLicenseCPU";
				break;
			}
			case 1002 :{
				msg = "invaliedLicenseIP";
				break;
			}
			case 1003 :{
				msg = "invaliedLicenseEXP";
				break;
			}
			case 1004 :{
				msg = "invalidLicenseProduct";
				break;
			}
		}
		return msg;
	}
	
	public String getPropertyPath() {
		return propertyPath;
	}

	public void setPropertyPath(String propertyPath) {
		this.propertyPath = propertyPath;
	}

	public boolean isSync() {
		return isSync;
	}

	public void setSync(boolean isSync) {
		this.isSync = isSync;
	}

	public OOFDocument getOofData() {
		return oofData;
	}

	public void setOofData(OOFDocument oofData) {
		this.oofData = oofData;
	}

	public Option getExportOption() {
		return exportOption;
	}

	public void setExportOption(Option exportOption) {
		this.exportOption = exportOption;
	}

	public String getSaveFilePath() {
		return saveFilePath;
	}

	public void setSaveFilePath(String saveFilePath) {
		this.saveFilePath = saveFilePath;
	}

	public String getStatusMessage() {	
		return this.status.toJSONString();
	}
}
