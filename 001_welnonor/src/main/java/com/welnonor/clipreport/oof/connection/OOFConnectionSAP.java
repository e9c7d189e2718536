/*
 * Holds the string settings for an SAP connection (a version, a destination, an encoding and the
 * ten jco* values) plus the DB content params attached to it, and writes them out as a JSON object
 * or an XML config-param fragment. The no-argument constructor sets every string field to an empty
 * string, so serialization works even when only some setters are called. Content params are added
 * through addContentParamDB, which registers them with the inherited content list. toJSON and
 * toString write the settings first and then pass the contents to the inherited serializers.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParamDB;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFConnectionSAP extends OOFConnection {
	private String version;
	private String destination;

	@Override
	public OOFConnectionType getType() {
		return OOFConnectionType.SAP;
	}

	public String getVersion() {
		return this.version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	/**
	 * Declared here between the accessors; like the jco* fields below, the constructor initializes
	 * it to an empty string.
	 */
	private String encoding;

	public String getJcoASHOST() {
		return jcoASHOST;
	}

	public String getEncoding() {
		return this.encoding;
	}

	/**
	 * 
	 * @param encoding
	 *            utf-8 / ms949 ...
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setJcoASHOST(String jcoASHOST) {
		this.jcoASHOST = jcoASHOST;
	}

	public String getJcoSYSNR() {
		return jcoSYSNR;
	}

	public void setJcoSYSNR(String jcoSYSNR) {
		this.jcoSYSNR = jcoSYSNR;
	}

	public String getJcoCLIENT() {
		return jcoCLIENT;
	}

	public void setJcoCLIENT(String jcoCLIENT) {
		this.jcoCLIENT = jcoCLIENT;
	}

	public String getJcoUSER() {
		return jcoUSER;
	}

	public void setJcoUSER(String jcoUSER) {
		this.jcoUSER = jcoUSER;
	}

	public String getJcoPASSWD() {
		return jcoPASSWD;
	}

	public void setJcoPASSWD(String jcoPASSWD) {
		this.jcoPASSWD = jcoPASSWD;
	}

	public String getJcoGROUP() {
		return jcoGROUP;
	}

	public void setJcoGROUP(String jcoGROUP) {
		this.jcoGROUP = jcoGROUP;
	}

	public String getJcoLANG() {
		return jcoLANG;
	}

	public void setJcoLANG(String jcoLANG) {
		this.jcoLANG = jcoLANG;
	}

	public String getJcoPoolName() {
		return jcoPoolName;
	}

	public void setJcoPoolName(String jcoPoolName) {
		this.jcoPoolName = jcoPoolName;
	}

	public String getJcoPoolCount() {
		return jcoPoolCount;
	}

	public void setJcoPoolCount(String jcoPoolCount) {
		this.jcoPoolCount = jcoPoolCount;
	}

	public String getJcoGWHOST() {
		return jcoGWHOST;
	}

	public void setJcoGWHOST(String jcoGWHOST) {
		this.jcoGWHOST = jcoGWHOST;
	}

	/**
	 * Each jco* value is kept as a plain string, including the pool count. toString writes it
	 * verbatim and toJSON writes it URL-encoded.
	 */
	private String jcoASHOST;
	private String jcoSYSNR;
	private String jcoCLIENT;
	private String jcoUSER;
	private String jcoPASSWD;
	private String jcoGROUP;
	private String jcoLANG;
	private String jcoPoolName;
	private String jcoPoolCount;
	private String jcoGWHOST;

	/**
	 * Empty strings rather than null are needed because toJSON passes every field to
	 * URLEncoder.encode, which throws NullPointerException on null. Passing null to a setter
	 * brings that failure back.
	 */
	public OOFConnectionSAP() {
		this.version = "";
		this.destination = "";
		this.encoding = "";
		this.jcoASHOST = "";
		this.jcoSYSNR = "";
		this.jcoCLIENT = "";
		this.jcoUSER = "";
		this.jcoPASSWD = "";
		this.jcoGROUP = "";
		this.jcoLANG = "";
		this.jcoPoolName = "";
		this.jcoPoolCount = "";
		this.jcoGWHOST = "";
	}

	/**
	 * Creates a DB content param for the given namespace, registers it through addContent and
	 * returns it so the caller can configure it further.
	 */
	public OOFContentParamDB addContentParamDB(String namespace) {
		OOFContentParamDB cp = new OOFContentParamDB(namespace);
		addContent(cp);
		return cp;
	}

	@SuppressWarnings("unchecked")
	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject sap = new JSONObject();
		sap.put("type", "sap");
		sap.put("namespace", this.getNamespace());
		// Each setting is URL-encoded as UTF-8, so a version "7.5 SP1" becomes "7.5+SP1". The
		// UnsupportedEncodingException in the signature comes from these calls, and the namespace
		// is left unencoded.
		sap.put("version", URLEncoder.encode(this.version, "UTF-8"));
		sap.put("destination", URLEncoder.encode(this.destination, "UTF-8"));
		sap.put("encoding", URLEncoder.encode(this.encoding, "UTF-8"));
		sap.put("jcoASHOST", URLEncoder.encode(this.jcoASHOST, "UTF-8"));
		sap.put("jcoSYSNR", URLEncoder.encode(this.jcoSYSNR, "UTF-8"));
		sap.put("jcoCLIENT", URLEncoder.encode(this.jcoCLIENT, "UTF-8"));
		sap.put("jcoUSER", URLEncoder.encode(this.jcoUSER, "UTF-8"));
		sap.put("jcoPASSWD", URLEncoder.encode(this.jcoPASSWD, "UTF-8"));
		sap.put("jcoGROUP", URLEncoder.encode(this.jcoGROUP, "UTF-8"));
		sap.put("jcoLANG", URLEncoder.encode(this.jcoLANG, "UTF-8"));
		sap.put("jcoPoolName", URLEncoder.encode(this.jcoPoolName, "UTF-8"));
		sap.put("jcoPoolCount", URLEncoder.encode(this.jcoPoolCount, "UTF-8"));
		sap.put("jcoGWHOST", URLEncoder.encode(this.jcoGWHOST, "UTF-8"));

		JSONObject content = new JSONObject();
		JSONArray list = new JSONArray();
		// The array is attached before it is filled. toJSONForContents then fills that same
		// instance, which already sits in the output.
		content.put("list", list);
		this.toJSONForContents(list);
		sap.put("content", content);

		return sap;
	}

	@Override
	public void toString(StringBuffer sb) {
		sb.append("<connection type='sap' ");
		sb.append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		// Parameters are written in a fixed order: version, destination, encoding, then the jco*
		// values. Each is a named config-param holding its unencoded value.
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

		// Contents are written after the closed config-param-list and before the closing
		// connection tag, so they nest inside the connection element.
		this.toStringForContents(sb);
		sb.append("</connection>");
	}

}
