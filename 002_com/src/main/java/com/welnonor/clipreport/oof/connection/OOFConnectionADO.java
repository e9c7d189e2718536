/*
 * Describes an ADO connection by a single connection string, written as the 'connection' config
 * parameter of an 'ado' connection element and followed by the inherited contents.
 */
package com.welnonor.clipreport.oof.connection;

public class OOFConnectionADO extends OOFConnection {
	private String	connectionInfo;

	@Override
	public OOFConnectionType getType() {
		return OOFConnectionType.ADO;
	}

	public String getConnectionInfo() {
		return connectionInfo;
	}

	public void setConnectionInfo(String connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	public void toString(final StringBuffer sb) {
		sb.append("<connection type='ado' ").append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		// While unset, the field is null and StringBuffer appends the text null.
		sb.append("<config-param name='connection'>").append(connectionInfo).append("</config-param>");
		sb.append("</config-param-list>");
		toStringForContents(sb);
		sb.append("</connection>");
	}
}
