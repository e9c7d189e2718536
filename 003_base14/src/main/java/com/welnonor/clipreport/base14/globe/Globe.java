package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.RexObject;

public class Globe extends RexObject {
	public int getObjectID() {
		return 50;
	}

	public Globe() {
		enableMultiLanguage = false;
		globalObjectManager = (GlobalObjectManager)createObject(100);
	}
	
	protected boolean enableMultiLanguage;

	public boolean getEnableMultiLanguage() {
		return enableMultiLanguage;
	}
	public void setEnableMultiLanguage(boolean enableMultiLanguage) {
		this.enableMultiLanguage = enableMultiLanguage;
	}

	protected boolean encrypted = false;
	public boolean getEncrypted() {
		return encrypted;
	}
	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}
	
	protected GlobalObjectManager globalObjectManager;
	public GlobalObjectManager getGlobalObjectManager() {
		return globalObjectManager;
	}
	
	
}
