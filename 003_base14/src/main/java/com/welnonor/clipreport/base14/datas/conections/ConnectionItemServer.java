/*
 * Plain settings holder for a server-backed connection: address, password, connection name, text
 * encoding and three separator strings. Every value starts as an empty string, and each setter
 * stores its argument unchanged, with no check or trimming.
 */
package com.welnonor.clipreport.base14.datas.conections;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class ConnectionItemServer extends RexObject {
	
	protected String serverURL = "";
	protected String serverPassword = "";
	protected String serverConnectionName = "";
	
	/**
	 * Kept only as a name string, and nothing here checks it against a known charset.
	 */
	protected String encoding = "";
	
	/**
	 * These are three separator levels: record set, record and field. All are empty by default,
	 * and nothing here stops two of them holding the same string.
	 */
	protected String recordSetSeparator = "";
	protected String recordSeparator = "";
	protected String fieldSeparator = "";
	
	
	public int getObjectID() {
		return ObjectID.OID_ConnectionItemServer;
	}
	
	
	public String getServerURL() {
		return serverURL;
	}
	
	public void setServerURL (String serverURL) {
		this.serverURL = serverURL;
	}
	
	
	public String getServerPassword() {
		return serverPassword;
	}
	
	public void setServerPassword (String serverPassword) {
		this.serverPassword = serverPassword;
	}
	
	
	public String getServerConnectionName() {
		return serverConnectionName;
	}
	
	public void setServerConnectionName (String serverConnectionName) {
		this.serverConnectionName = serverConnectionName;
	}
	
	
	public String getEncoding() {
		return encoding;
	}
	
	public void setEncoding (String encoding) {
		this.encoding = encoding;
	}
	
	
	public String getRecordSetSeparator() {
		return recordSetSeparator;
	}
	
	public void setRecordSetSeparator (String recordSetSeparator) {
		this.recordSetSeparator = recordSetSeparator;
	}
	
	
	public String getRecordSeparator() {
		return recordSeparator;
	}
	
	public void setRecordSeparator (String recordSeparator) {
		this.recordSeparator = recordSeparator;
	}
	
	
	public String getFieldSeparator() {
		return fieldSeparator;
	}
	
	public void setFieldSeparator (String fieldSeparator) {
		this.fieldSeparator = fieldSeparator;
	}
}
