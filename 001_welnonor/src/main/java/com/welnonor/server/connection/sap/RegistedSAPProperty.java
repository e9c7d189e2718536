/*
 * Lists the JCo client properties, each with its key for JCo 3.0, its key for JCo 2.0, a short
 * name used for lookup, and whether the value may be left empty. getValue turns a short name into
 * a constant, and getDdpString(boolean) picks the key for the JCo version in use.
 */
package com.welnonor.server.connection.sap;

/**
 * jco 속성
 *
 */
public enum RegistedSAPProperty {

	JCO_USER("jco.client.user", "jco.client.user", "user", false),
	JCO_PASSWD("jco.client.passwd", "jco.client.passwd", "passwd", false),
	JCO_ASHOST("jco.client.ashost", "jco.client.ashost", "hostname", true),
	JCO_SYSNR("jco.client.sysnr", "jco.client.sysnr", "systemnumber", false),
	JCO_CLIENT("jco.client.client", "jco.client.client", "client", false),
	JCO_LANG("jco.client.lang", "jco.client.lang", "language", false),
	JCO_GROUP("jco.client.group", "jco.client.group", "group", true),
	JCO_GWHOST("jco.client.gwhost", "jco.client.gwhost", "gateway", true),
	JCO_MSHOST("jco.client.mshost", "jco.client.mhost", "mshost", true),
	JCO_R3NAME("jco.client.r3name", "jco.client.r3name", "r3name", true),
	JCO_MSSERV("jco.client.msserv", "jco.client.msserv", "msserv", true);

	private String ddpString;
	private String ddp20String;
	private String keyName;
	private boolean isNullAble;

	private RegistedSAPProperty(String ddpString, String ddp20String, String keyName, boolean isNullAble) {

		this.ddpString = ddpString;
		this.ddp20String = ddp20String;
		this.keyName = keyName;
		this.isNullAble = isNullAble;
	}

	public String getDdp20String() {

		return ddp20String;
	}

	public String getDdpString() {

		return ddpString;
	}

	/**
	 * true returns the 3.0 key and false the 2.0 key; the two differ only for JCO_MSHOST, where
	 * false gives "jco.client.mhost".
	 */
	public String getDdpString(boolean isJco30) {

		return isJco30 ? ddpString : ddp20String;
	}

	public boolean isNullAble() {

		return isNullAble;
	}

	/**
	 * Does a linear, case-insensitive match on the short name, e.g. "HOSTNAME" finds JCO_ASHOST;
	 * an unknown or null name returns null.
	 */
	public static RegistedSAPProperty getValue(String keyName) {

		for (RegistedSAPProperty property : RegistedSAPProperty.values()) {
			if (property.keyName.equalsIgnoreCase(keyName))
				return property;
		}

		return null;
	}
}
