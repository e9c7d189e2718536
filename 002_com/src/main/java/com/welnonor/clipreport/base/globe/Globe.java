/*
 * Root object of a report definition: it owns the global object manager, the main report and the
 * form description, plus flags and strings such as the script text, brailleCompany and the report
 * UUID. The constructor gives the strings empty defaults and builds the three child objects
 * through createObject. link registers the manager on the linker, links the manager and the main
 * report, and then releases the manager.
 */
package com.welnonor.clipreport.base.globe;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.reports.Report;

public class Globe extends RexObject {

	public int getObjectID() { return ObjectID.OID_Globe; }
	
	protected boolean 							    enableMultiLanguage;
	protected boolean								encrypted = false;
	
	protected GlobalObjectManager					globalObjectManager;
	protected Report 								mainReport;
    protected FormDescription 						descriptionInfo;
    protected String                                eFormScript;
    protected String                                brailleCompany;
    
    protected String								reportUUID;
    
	public Globe() {
		
		// The strings start empty rather than null, so the getters return "" until a setter runs.
		eFormScript = "";
		enableMultiLanguage = false;
		
		brailleCompany = "";
		reportUUID = "";
		
		globalObjectManager = (GlobalObjectManager) createObject(ObjectID.OID_GlobalObjectManager);
        
		/* 메인 레포트 객체 생성 */
		mainReport = (Report)createObject(ObjectID.OID_Report);
		
		descriptionInfo = (FormDescription)createObject(ObjectID.OID_FormDescription);
	}
	
	
	public void link(RefObjectLinker refObjectLinker) {
        // The manager is registered before any child links, so the linking done by the manager's
        // lists and the main report runs while the linker holds this manager; it is released only
        // after both have finished.
        refObjectLinker.setGlobalObjectManager(globalObjectManager);
        
		globalObjectManager.link(refObjectLinker);
		mainReport.link(refObjectLinker);
		refObjectLinker.releaseGlobalObjectManager();
	}

	public boolean getEnableMultiLanguage() {
        return enableMultiLanguage;
    }

    public void setEnableMultiLanguage(boolean enableMultiLanguage) {
        this.enableMultiLanguage = enableMultiLanguage;
    }
	
	public boolean getEncrypted() {
	    return encrypted;
	}
	
	public void setEncrypted(boolean encrypted) {
	    this.encrypted = encrypted;
	}
	
	public GlobalObjectManager getGlobalObjectManager() {
		return globalObjectManager;
	}
	
	public Report getMainReport() {
		return mainReport;
	}
	
	public FormDescription getDescriptionInfo() {
		return descriptionInfo;
	}
	
	public String geteFormScript() {
		return eFormScript;
	}

	public void seteFormScript(String eFormScript) {
		this.eFormScript = eFormScript;
	}

	public String getBrailleCompany() {
		return brailleCompany;
	}
	public void setBrailleCompany(String brailleCompany) {
		this.brailleCompany = brailleCompany;
	}


	public String getReportUUID() {
		return reportUUID;
	}

	public void setReportUUID(String reportUUID) {
		this.reportUUID = reportUUID;
	}
}
