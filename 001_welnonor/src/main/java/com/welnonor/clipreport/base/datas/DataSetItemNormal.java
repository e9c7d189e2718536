/*
 * Holds the settings of one ordinary data set: which access method is selected, one settings
 * object per access method, and the Connection the data set uses. All seven method settings
 * objects are built up front in the constructor, so changing dataAccessMethod only changes which
 * one applies, and the others keep their values. The Connection is not assigned while loading.
 * Reference information placed in refStorage, reachable through getRefStorage, is resolved later
 * by link(), which then empties the storage, so link must run after that information has been
 * stored.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.ObjectFactory;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.enums.DataAccessMethod;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 일반 데이터셋 객체
 */
public class DataSetItemNormal extends RexObject{
	/////////////////////////////////////
	//Member Variable
	/////////////////////////////////////
	/// <summary>
	/// 현재 데이터셋 객체로부터 링크된 Connection 객체
	/// </summary>
	protected Connection linkedConnection;
	
	/// <summary>
	/// 접근방식을 나타내는 DataAccessMethod
	/// </summary>
	protected DataAccessMethod dataAccessMethod;
	
	/// <summary>
	/// DataAccessMethodSQL(DataAccessMethod에서 SQL을 선택했을 경우 사용)
	/// </summary>
	protected DataAccessMethodSQL dataAccessMethodSQL;
	
	/// <summary>
	/// DataAccessMethodCSV(DataAccessMethod에서 CSV를 선택했을 경우 사용)
	/// </summary>
	protected DataAccessMethodCSV dataAccessMethodCSV;
	
	/// <summary>
	/// DataAccessMethodXML(DataAccessMethod에서 XML를 선택했을 경우 사용)
	/// </summary>
	protected DataAccessMethodXML dataAccessMethodXML;
	
	/// <summary>
	/// DataAccessMethodJSON(DataAccessMethod에서 JSON을 선택했을 경우 사용)
	/// </summary>
	protected DataAccessMethodJSON dataAccessMethodJSON;
	
	/// <summary>
	/// DataAccessMethodFullText(DataAccessMethod에서 FullText를 선택했을 경우 사용)
	/// </summary>
	protected DataAccessMethodFullText dataAccessMethodFullText;
	
	/// <summary>
	/// DataAccessMethodStoredProcedure(DataAccessMethod에서 StoredProcedure을 선택했을 경우 사용)
	/// </summary>
	protected DataAccessMethodStoredProcedure dataAccessMethodStoredProcedure;
	
	/// <summary>
	/// ObjectID에 대응하는 Object를 저장하고 있는 Storage(Link시 사용후 Clear한다.)
	/// </summary>
	protected RefInfomationStorage refStorage;
	
	/**
	 *DataAccessMethodSAP(DataAccessMethod에서 SAP를 선택했을 경우 사용)
	 */
	protected DataAccessMethodSAP dataAccessMethodSAP;
	
	public DataSetItemNormal() {
		// Created first so loading code can fill it through getRefStorage before link() reads it.
		this.refStorage = new RefInfomationStorage();
		
		// getLinkedConnection returns null until link() or setLinkedConnection assigns a
		// connection.
		this.linkedConnection = null;
		
		// SQL is also the value DataAccessMethod.valueOf falls back to for an unknown number.
		this.dataAccessMethod = DataAccessMethod.SQL;
		
		// The first five objects come from the inherited createObject and the SAP and FullText
		// ones from ObjectFactory.create. Each result is cast to its concrete type, so the factory
		// must return that type for the ID or construction fails with a ClassCastException.
		this.dataAccessMethodSQL = (DataAccessMethodSQL)createObject(ObjectID.OID_DataAccessMethodSQL);
		this.dataAccessMethodCSV = (DataAccessMethodCSV)createObject(ObjectID.OID_DataAccessMethodCSV);
		this.dataAccessMethodXML = (DataAccessMethodXML)createObject(ObjectID.OID_DataAccessMethodXML);
		this.dataAccessMethodJSON = (DataAccessMethodJSON)createObject(ObjectID.OID_DataAccessMethodJSON);
		this.dataAccessMethodStoredProcedure = (DataAccessMethodStoredProcedure)createObject(ObjectID.OID_DataAccessMethodStoredProcedure);
		this.dataAccessMethodSAP = (DataAccessMethodSAP)ObjectFactory.create(ObjectID.OID_DataAccessMethodSAP);
		this.dataAccessMethodFullText = (DataAccessMethodFullText)ObjectFactory.create(ObjectID.OID_DataAccessMethodFullText);
	}
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_DataSetItemNormal;
	}
		
	@Override
	public void link(RefObjectLinker refObjectLinker){
		// Resolves the reference stored under key 800 to the Connection through the linker, then
		// clears refStorage, so the stored references are used once and link is meant to run once
		// per load.
		this.linkedConnection = (Connection)refObjectLinker.getRefObject(this.refStorage.getRefInfomation(800));
		this.refStorage.clear();
	}
		
	public Connection getLinkedConnection() {
		return linkedConnection;
	}
	
	/**
	 * Assigns directly and bypasses refStorage, so a later link() call replaces this value with
	 * whatever the stored reference resolves to.
	 */
	public void setLinkedConnection(Connection linkedConnection) {
		this.linkedConnection = linkedConnection;
	}
	
	public DataAccessMethod getDataAccessMethod() {
		return dataAccessMethod;
	}
	
	/**
	 * Only switches the selection; it neither creates nor resets any of the per-method settings
	 * objects.
	 */
	public void setDataAccessMethod(DataAccessMethod dataAccessMethod) {
		this.dataAccessMethod = dataAccessMethod;
	}
	
	/**
	 * Like the other method getters, returns the field itself, so callers edit this data set's
	 * configuration in place. There are no setters, so each field keeps the object made in the
	 * constructor.
	 */
	public DataAccessMethodSQL getDataAccessMethodSQL() {
		return this.dataAccessMethodSQL;
	}
	
	public DataAccessMethodCSV getDataAccessMethodCSV() {
		return this.dataAccessMethodCSV;
	}
	
	public DataAccessMethodXML getDataAccessMethodXML() {
		return this.dataAccessMethodXML;
	}
	
	public DataAccessMethodJSON getDataAccessMethodJSON(){
		return this.dataAccessMethodJSON;
	}
	
	public DataAccessMethodFullText getDataAccessMethodFullText(){
		return this.dataAccessMethodFullText;
	}
	
	public DataAccessMethodStoredProcedure getDataAccessMethodStoredProcedure() {
		return this.dataAccessMethodStoredProcedure;
	}
	
	/**
	 * Returns the storage itself so loading code can add reference information before link()
	 * consumes and clears it.
	 */
	public RefInfomationStorage getRefStorage() {
		return this.refStorage;
	}
	
	/**
	 *DataAccessMethodSAP 반환
	 */
	public DataAccessMethodSAP getDataAccessMethodSAP(){
		return this.dataAccessMethodSAP;
	}
}
