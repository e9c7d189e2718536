package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.util.ArrayList;

/**
 * Access Method FullText Method 에 대한 환경설정 정보를 가지고 있는 객체
 */
public class DataAccessMethodFullText extends RexObject {
	////////////////////////////////////////////
	// Member Variable
	////////////////////////////////////////////
	/// <summary>
	/// RecordSet index
	/// </summary>
	protected int recordsetIndex; 

	/// <summary>
	/// MultiGroup Count
	/// </summary>
	protected int multiGroupCnt; 

	/// <summary>
	/// RecordSet별 정보 List
	/// </summary>
	protected ArrayList<DataAccessMethodFullTextRecordsetInfo> recordsetInfoList;

	/// <summary>
	/// 생성자
	/// </summary>
	public DataAccessMethodFullText(){
		// All fields start at zero and the list starts empty, so getRecordsetInfoList never
		// returns null on a fresh object.
		recordsetIndex = 0;
		multiGroupCnt = 0;
		recordsetInfoList = new ArrayList<DataAccessMethodFullTextRecordsetInfo>();
	}
	
	@Override
	public int getObjectID(){
		return ObjectID.OID_DataAccessMethodFullText;
	}
	
	///////////////////////////////
	//Property Part
	///////////////////////////////
	/// <summary>
	/// RecordSet Index 값을 반환한다.
	/// </summary>
	/// <returns>RecordSet Index</returns>
	public int getRecordsetIndex() {
		return recordsetIndex;
	}
	
	/// <summary>
	/// RecordSet Index 값을 지정한다.
	/// </summary>
	/// <param name="recordsetIndex">RecordSet Index</param>
	public void setRecordsetIndex(int recordsetIndex) {
		// No range check is made; negative values are stored as given.
		this.recordsetIndex = recordsetIndex;
	}
	
	/// <summary>
	/// MultiGroup Count 값을 반환한다.
	/// </summary>
	/// <returns>MultiGroup Count</returns>
	public int getMultiGroupCnt() {
		return multiGroupCnt;
	}
	
	/// <summary>
	/// MultiGroup Count 값을 지정한다.
	/// </summary>
	/// <param name="multiGroupCnt">MultiGroup Count</param>
	public void setMultiGroupCnt(int multiGroupCnt) {
		this.multiGroupCnt = multiGroupCnt;
	}
	
	/// <summary>
	/// RecordSet별 정보 List 값을 반환한다.
	/// </summary>
	/// <returns>RecordSet별 정보 List</returns>
	public ArrayList<DataAccessMethodFullTextRecordsetInfo> getRecordsetInfoList() {
		// Returns the list held by this object, not a copy; entries are added or removed through
		// it, as the list has no setter.
		return recordsetInfoList;
	}
}
