/*
 * Maps connection keys to JCo client property names, with separate names for JCo 3.0 and the other
 * version, plus a flag marking which properties may be left empty.
 */
package com.welnonor.server.connection.sap;

public enum RegistedProperty {
	
	JCO_USER("jco.client.user", "jco.client.user", "user", false),
	JCO_PASSWD("jco.client.passwd", "jco.client.passwd", "passwd", false),
	JCO_ASHOST("jco.client.ashost", "jco.client.ashost", "hostname", false),
	JCO_SYSNR("jco.client.sysnr", "jco.client.sysnr", "systemnumber", false),
	JCO_CLIENT("jco.client.client", "jco.client.client", "client", false),
	JCO_LANG("jco.client.lang", "jco.client.lang", "language", false),
	JCO_GROUP("jco.client.group", "jco.client.group", "group", true),
	JCO_GWHOST("jco.client.gwhost","jco.client.gwhost","gateway",true),
	/**
	 * Unlike the other constants, its two property names differ ("jco.client.mshost" vs
	 * "jco.client.mhost").
	 */
	JCO_MSHOST("jco.client.mshost","jco.client.mhost","mshost",true),
	JCO_R3NAME("jco.client.r3name","jco.client.r3name","r3name",true),
	;

	RegistedProperty(String ddpString,String ddp20String,String keyName,boolean isNullAble){
		this.ddpString = ddpString;
		this.ddp20String = ddp20String;
		this.keyName = keyName;
		this.isNullAble = isNullAble;
	}
	private String ddpString;
	private String ddp20String;
	private String keyName;
	
	private boolean isNullAble;
	public String getDdp20String(){
		return ddp20String;
	}
	public String getDdpString(){
		return ddpString;
	}
	
	/**
	 * true returns the 3.0 name (ddpString), false the other one, e.g. JCO_MSHOST gives
	 * "jco.client.mhost" for false.
	 */
	public String getDdpString(boolean isJco30){
		return isJco30 ? ddpString : ddp20String;
	}
	
	public boolean isNullAble(){
		return isNullAble;
	}
	
	/**
	 * Linear case-insensitive match on keyName, e.g. "HOSTNAME" gives JCO_ASHOST; an unknown or
	 * null key returns null.
	 */
	public static RegistedProperty getValue(String keyName){
		for(RegistedProperty property : values()){
			if(property.keyName.equalsIgnoreCase(keyName)){
				return property;
			}
		}
		return null;
	}
}
