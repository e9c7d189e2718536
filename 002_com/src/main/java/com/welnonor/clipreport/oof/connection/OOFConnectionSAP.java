/*
 * Describes an SAP connection through a version, a destination, an encoding and ten settings
 * prefixed jco, all held as strings. Database content entries are added through addContentParamDB.
 * toString writes all thirteen settings as config parameters in a fixed order, then the contents.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParamDB;

public class OOFConnectionSAP extends OOFConnection {
	private String	version;
	private String	destination;
	private String	encoding;
	private String	jcoASHOST;
	private String	jcoSYSNR;
	private String	jcoCLIENT;
	private String	jcoUSER;
	private String	jcoPASSWD;
	private String	jcoGROUP;
	private String	jcoLANG;
	private String	jcoPoolName;
	/**
	 * Kept as a string like every other setting, so nothing here checks that it holds a number;
	 * whatever is set is written unchanged.
	 */
	private String	jcoPoolCount;
	private String	jcoGWHOST;

	/**
	 * This is the only constructor, and every setting starts as an empty string, so an
	 * unconfigured connection writes empty config parameters rather than the text null.
	 */
	public OOFConnectionSAP() {
		this.version		="";
		this.destination	= "";
		this.encoding		= "";
		this.jcoASHOST		= "";
		this.jcoSYSNR		= "";
		this.jcoCLIENT		= "";
		this.jcoUSER		= "";
		this.jcoPASSWD		= "";
		this.jcoGROUP		= "";
		this.jcoLANG		= "";
		this.jcoPoolName	= "";
		this.jcoPoolCount	= "";
		this.jcoGWHOST		= "";
	}

	public OOFConnectionType getType() {
		return OOFConnectionType.SAP;
	}
	
	public String getVersion() {
		return this.version;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
	public String getDestination() {
		return this.destination;
	}

	public void setDestination(final String destination) {
		this.destination = destination;
	}

	public String getJcoASHOST() {
		return this.jcoASHOST;
	}

	public String getEncoding() {
		return this.encoding;
	}

	public void setEncoding(final String encoding) {
		this.encoding = encoding;
	}

	public void setJcoASHOST(final String jcoASHOST) {
		this.jcoASHOST = jcoASHOST;
	}

	public String getJcoSYSNR() {
		return this.jcoSYSNR;
	}

	public void setJcoSYSNR(final String jcoSYSNR) {
		this.jcoSYSNR = jcoSYSNR;
	}

	public String getJcoCLIENT() {
		return this.jcoCLIENT;
	}

	public void setJcoCLIENT(final String jcoCLIENT) {
		this.jcoCLIENT = jcoCLIENT;
	}

	public String getJcoUSER() {
		return this.jcoUSER;
	}

	public void setJcoUSER(final String jcoUSER) {
		this.jcoUSER = jcoUSER;
	}

	public String getJcoPASSWD() {
		return this.jcoPASSWD;
	}

	public void setJcoPASSWD(final String jcoPASSWD) {
		this.jcoPASSWD = jcoPASSWD;
	}

	public String getJcoGROUP() {
		return this.jcoGROUP;
	}

	public void setJcoGROUP(final String jcoGROUP) {
		this.jcoGROUP = jcoGROUP;
	}

	public String getJcoLANG() {
		return this.jcoLANG;
	}

	public void setJcoLANG(final String jcoLANG) {
		this.jcoLANG = jcoLANG;
	}

	public String getJcoPoolName() {
		return this.jcoPoolName;
	}

	public void setJcoPoolName(final String jcoPoolName) {
		this.jcoPoolName = jcoPoolName;
	}

	public String getJcoPoolCount() {
		return this.jcoPoolCount;
	}

	public void setJcoPoolCount(final String jcoPoolCount) {
		this.jcoPoolCount = jcoPoolCount;
	}

	public String getJcoGWHOST() {
		return this.jcoGWHOST;
	}

	public void setJcoGWHOST(final String jcoGWHOST) {
		this.jcoGWHOST = jcoGWHOST;
	}

	/**
	 * Creates a DB content entry for the namespace, adds it to this connection and returns it. A
	 * second call with the same namespace adds another entry, and getContent then finds the first
	 * one.
	 */
	public OOFContentParamDB addContentParamDB(String namespace) {
		OOFContentParamDB cp = new OOFContentParamDB(namespace);
		addContent(cp);
		return cp;
	}
	
	/**
	 * Each setting becomes a config-param element named after its field, and none is skipped when
	 * it is empty.
	 */
	public void toString(final StringBuffer sb) {
		sb.append("<connection type='sap' ").append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		// The order of these appends fixes the order of config parameters in the output, version
		// first and jcoGWHOST last.
		sb.append("<config-param name='version'>").append(this.version).append("</config-param>");
		sb.append("<config-param name='destination'>").append(this.destination).append("</config-param>");
		sb.append("<config-param name='encoding'>").append(this.encoding).append("</config-param>");
		sb.append("<config-param name='jcoASHOST'>").append(this.jcoASHOST).append("</config-param>");
		sb.append("<config-param name='jcoSYSNR'>").append(this.jcoSYSNR).append("</config-param>");
		sb.append("<config-param name='jcoCLIENT'>").append(this.jcoCLIENT).append("</config-param>");
		sb.append("<config-param name='jcoUSER'>").append(this.jcoUSER).append("</config-param>");
		sb.append("<config-param name='jcoPASSWD'>").append(this.jcoPASSWD).append("</config-param>");
		sb.append("<config-param name='jcoGROUP'>").append(this.jcoGROUP).append("</config-param>");
		sb.append("<config-param name='jcoLANG'>").append(this.jcoLANG).append("</config-param>");
		sb.append("<config-param name='jcoPoolName'>").append(this.jcoPoolName).append("</config-param>");
		sb.append("<config-param name='jcoPoolCount'>").append(this.jcoPoolCount).append("</config-param>");
		sb.append("<config-param name='jcoGWHOST'>").append(this.jcoGWHOST).append("</config-param>");
		sb.append("</config-param-list>");
		// Contents are written after the config list closes and before the connection element
		// ends.
		toStringForContents(sb);
		sb.append("</connection>");
	}
}
