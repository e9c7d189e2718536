package com.welnonor.server.connection.sap;

/**
 * RegistedSAPProperty Enum
 */
public enum RegistedSAPProperty {
	/**
	 * 계정 ID
	 */
	JCO_USER("jco.client.user", "jco.client.user", "user", false),
	/**
	 * 계정 패스워드
	 */
	JCO_PASSWD("jco.client.passwd", "jco.client.passwd", "passwd", false),
	/**
	 * SAP 서버 아이피
	 */
	JCO_ASHOST("jco.client.ashost", "jco.client.ashost", "hostname", false),
	/**
	 * SAP 시스템 고유 번호
	 */
	JCO_SYSNR("jco.client.sysnr", "jco.client.sysnr", "systemnumber", false),
	/**
	 * SAP 클라이언트 경로
	 */
	JCO_CLIENT("jco.client.client", "jco.client.client", "client", false),
	/**
	 * SAP 언어
	 */
	JCO_LANG("jco.client.lang", "jco.client.lang", "language", false),
	/**
	 * SAP Group
	 */
	JCO_GROUP("jco.client.group", "jco.client.group", "group", true),
	/**
	 * SAP Gateway Host
	 */
	JCO_GWHOST("jco.client.gwhost", "jco.client.gwhost", "gateway", true),
	/**
	 * SAP Message Server Host
	 */
	JCO_MSHOST("jco.client.mshost", "jco.client.mhost", "mshost", true),
	/**
	 * SAP 서버의 이름
	 */
	JCO_R3NAME("jco.client.r3name", "jco.client.r3name", "r3name", true);

	/**
	 * JCo 3.0 key; it matches ddp20String for every constant except JCO_MSHOST.
	 */
	private String ddpString;
	private String ddp20String;
	private String keyName;
	/**
	 * True only for the optional settings: group, gateway, mshost and r3name.
	 */
	private boolean isNullAble;

	private RegistedSAPProperty(String ddpString, String ddp20String, String keyName, boolean isNullAble){
		this.ddpString = ddpString;
		this.ddp20String = ddp20String;
		this.keyName = keyName;
		this.isNullAble = isNullAble;
	}

	/**
	 * sap2.0 DDP String 반환
	 * @return sap2.0 DDP String
	 */
	public String getDdp20String(){
		return ddp20String;
	}

	/**
	 * sap3.0 DDP String 반환
	 * @return sap3.0 DPP String 값
	 */
	public String getDdpString(){
		return ddpString;
	}

	/**
	 * DDP 값 반환
	 * @param isJco30 jco30 버전 여부
	 * @return DDP String
	 */
	public String getDdpString(boolean isJco30){
		// false selects the JCo 2.0 key; the two differ only for JCO_MSHOST.
		return (isJco30)? ddpString : ddp20String;
	}

	/**
	 * null 가능 여부 반환
	 */
	public boolean isNullAble(){
		return isNullAble;
	}

	/**
	 * SAP 접속 정보 이름(대소문자 무시)에 해당하는 RegistedSAPProperty 반환
	 * @param keyName SAPProperty 명
	 * @return RegistedSAPProperty
	 */
	public static RegistedSAPProperty getValue(String keyName){
		for(RegistedSAPProperty var: values()){
			// Case-insensitive match on the short key name, so "HostName" gives JCO_ASHOST;
			// unknown or null names return null.
			if(var.keyName.equalsIgnoreCase(keyName))
				return var;
		}
		return null;
	}
}
