/*
 * Root object of the global section: it owns one GlobalObjectManager, created in the constructor,
 * and two flags, one for multi-language support and one for encryption, both false until set.
 */
package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class Globe extends RexObject {
	public int getObjectID() {
		return ObjectID.OID_Globe;
	}

	public Globe() {
		enableMultiLanguage = false;
		// The cast relies on OID_GlobalObjectManager producing a GlobalObjectManager, which is
		// what GlobeObjectFactory returns for that id.
		globalObjectManager = (GlobalObjectManager)createObject(ObjectID.OID_GlobalObjectManager);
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
