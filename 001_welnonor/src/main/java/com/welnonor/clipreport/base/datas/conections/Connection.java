package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.UsingConnectionType;

/**
 * 데이터 Connection 객체입니다.
 */
public class Connection extends RexRefObject{
	//////////////////////////////////////////
	//Member Variable
	//////////////////////////////////////////
	/// <summary>
	/// Connection 이름 속성
	/// </summary>
	protected String name;
	
	/// <summary>
	/// Connection 연결유형 설정 속성
	/// </summary>
	protected UsingConnectionType usingConnectionType;
	
	/// <summary>
	/// 인코딩 타입
	/// </summary>
	protected String encoding;
	
	/// <summary>
	/// ConnectionItemADO
	/// </summary>
	protected ConnectionItemADO connectionItemADO;
	
	/// <summary>
	/// ConnectionItemCSVFile
	/// </summary>
	protected ConnectionItemCSVFile connectionItemCSVFile;
	
	/// <summary>
	/// ConnectionItemServer
	/// </summary>
	protected ConnectionItemServer connectionItemServer;
	
	/// <summary>
	/// ConnectionItemXMLFile
	/// </summary>
	protected ConnectionItemXMLFile connectionItemXMLFile;
	
	/// <summary>
	/// ConnectionItemJSON
	/// </summary>
	protected ConnectionItemJSON connectionItemJSON;
	
	/// <summary>
	/// ConnectionItemSAP
	/// </summary>
	protected ConnectionItemSAP connectionItemSAP;
	
	/// <summary>
	/// ConnectionItemFullText
	/// </summary>
	protected ConnectionItemFullText connectionItemFullText;

	/// <summary>
	/// 생성자
	/// </summary>
	public Connection(){
		// Name and encoding start empty rather than null, and ADO is the default connection type.
		name = "";
		usingConnectionType = UsingConnectionType.ADO;
		encoding = "";
		// Each cast expects the class ConnectionObjectFactory builds for that id, for example 371
		// for ConnectionItemFullText; any other class makes the cast throw ClassCastException.
		this.connectionItemADO = (ConnectionItemADO)createObject(ObjectID.OID_ConnectionItemADO);
		this.connectionItemCSVFile = (ConnectionItemCSVFile)createObject(ObjectID.OID_ConnectionItemCSVFile);
		this.connectionItemServer = (ConnectionItemServer)createObject(ObjectID.OID_ConnectionItemServer);
		this.connectionItemXMLFile = (ConnectionItemXMLFile)createObject(ObjectID.OID_ConnectionItemXMLFile);
		this.connectionItemJSON = (ConnectionItemJSON)createObject(ObjectID.OID_ConnectionItemJSON);
		this.connectionItemSAP = (ConnectionItemSAP)createObject(ObjectID.OID_ConnectionItemSAP);
		this.connectionItemFullText = (ConnectionItemFullText)createObject(ObjectID.OID_ConnectionItemFullText);
		
	}
	
	/// <summary>
	/// ID 값 반환 메소드(RexObject를 상속한 객체들의 식별자로 사용한다.)
	/// </summary>
	/// <returns>ID 값</returns>
	@Override
	public int getObjectID(){
		// Matches case 200 in ConnectionObjectFactory, which builds a Connection.
		return ObjectID.OID_Connection;
	}
	
	@Override
	public void link(RefObjectLinker refObjectLinker){
		// Links the base object first, then the ADO, CSV file, server, XML file and JSON items in
		// turn.
		super.link(refObjectLinker);
		this.connectionItemADO.link(refObjectLinker);
		this.connectionItemCSVFile.link(refObjectLinker);
		this.connectionItemServer.link(refObjectLinker);
		this.connectionItemXMLFile.link(refObjectLinker);
		this.connectionItemJSON.link(refObjectLinker);
	}
		
	/////////////////////////////////////////////
	//Property Part
	/////////////////////////////////////////////
	/// <summary>
	/// Connection 이름 속성을 반환한다.
	/// </summary>
	/// <returns>Connection 이름 속성</returns>
	public String getName() {
		return name;
	}
	
	/// <summary>
	/// Connection 이름 속성을 지정한다.
	/// </summary>
	/// <param name="name">Connection 이름 속성</param>
	public void setName(String name) {
		this.name = name;
	}
	
	/// <summary>
	/// Connection 연결유형 설정 속성을 반환한다.
	/// </summary>
	/// <returns>Connection 연결유형 설정 속성</returns>
	public UsingConnectionType getUsingConnectionType() {
		return usingConnectionType;
	}
	
	/// <summary>
	/// Connection 연결유형 설정 속성을 지정한다.
	/// </summary>
	/// <param name="usingConnectionType">Connection 연결유형 설정 속성</param>
	public void setUsingConnectionType(UsingConnectionType usingConnectionType) {
		// Only the type is switched; every item object is kept, so its settings survive a change
		// of type.
		this.usingConnectionType = usingConnectionType;
	}
	
	/// <summary>
	/// 인코딩 타입 값을 반환한다.
	/// </summary>
	/// <returns>인코딩 타입</returns>
	public String getEncoding() {
		return encoding;
	}
	
	/// <summary>
	/// 인코딩 타입 값을 지정한다.
	/// </summary>
	/// <param name="encoding">인코딩 타입</param>
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	/// <summary>
	/// ConnectionItemADO
	/// </summary>
	public ConnectionItemADO getConnectionItemADO() {
		// Item getters return the objects owned by this connection, not copies, so changes made
		// through them apply to the connection.
		return connectionItemADO;
	}
	
	/// <summary>
	/// ConnectionItemCSVFile
	/// </summary>
	public ConnectionItemCSVFile getConnectionItemCSVFile() {
		return connectionItemCSVFile;
	}
	
	/// <summary>
	/// ConnectionItemServer
	/// </summary>
	public ConnectionItemServer getConnectionItemServer() {
		return connectionItemServer;
	}
	
	/// <summary>
	/// ConnectionItemXMLFile
	/// </summary>
	public ConnectionItemXMLFile getConnectionItemXMLFile() {
		return connectionItemXMLFile;
	}
	
	/// <summary>
	/// ConnectionItemJSON
	/// </summary>
	public ConnectionItemJSON getConnectionItemJSON() {
		return connectionItemJSON;
	}
	
	/// <summary>
	/// ConnectionItemSAP
	/// </summary>
	public ConnectionItemSAP getConnectionItemSAP() {
		return connectionItemSAP;
	}
	
	/// <summary>
	/// ConnectionItemFullText
	/// </summary>
	public ConnectionItemFullText getConnectionItemFullText() {
		return connectionItemFullText;
	}
}
