package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/// <summary>
/// 데이터 Access(접근) 방식에 사용되는 FullText 파일 커넥션 정보를 가진 객체
/// </summary>
public class ConnectionItemFullText extends RexObject {
	//////////////////////////////////////////
	//Member Variable
	//////////////////////////////////////////
	/// <summary>
	/// 파일 경로
	/// </summary>
	protected String filepath = "";
	
	@Override 
	public int getObjectID() {
		return ObjectID.OID_ConnectionItemFullText;
	}
	
	//////////////////////////////////////////
	// Propertys
	//////////////////////////////////////////
	public String getFilepath(){
		// filepath starts as an empty string, so this returns null only after setFilepath(null).
		return this.filepath;
	}
	
	public void setFilepath(String path){
		this.filepath = path;
	}
	
}
