package com.welnonor.clipreport.base.datas;

/// <summary>
/// RecordSet별 Full Text Info 를 가지고 있는 객체
/// </summary>
public class DataAccessMethodFullTextRecordsetInfo {
	//////////////////////////////////////////////////////////
	//Member Variable
	//////////////////////////////////////////////////////////
	/// <summary>
	/// RecordSet index
	/// </summary>
	protected int recordsetIndex; 
	/// <summary>
	/// MultiGroup Count
	/// </summary>
	protected int multiGroupCnt;
	/// <summary>
	/// Record Length
	/// </summary>
	protected int recordLength;

	/// <summary>
	/// 생성자
	/// </summary>
	public DataAccessMethodFullTextRecordsetInfo() {
		// Defaults are all zero; callers fill the fields through the setters or use the
		// three-argument constructor instead.
		this.recordsetIndex = 0;
		this.multiGroupCnt = 0;
		this.recordLength = 0; 
	}

	/// <summary>
	/// 생성자
	/// </summary>
	/// <param name="recordsetIndex">RecordSet index</param>
	/// <param name="multiGroupCnt">MultiGroup Count</param>
	/// <param name="recordLength">Record Length</param>
	public DataAccessMethodFullTextRecordsetInfo(int recordsetIndex, int multiGroupCnt, int recordLength) {
		// Values are stored as given with no range check, so a negative index, count or length
		// passes through unchanged.
		this.recordsetIndex = recordsetIndex;
		this.multiGroupCnt = multiGroupCnt;
		this.recordLength = recordLength; 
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
	/// Record Length 값을 반환한다.
	/// </summary>
	/// <returns>Record Length</returns>
	public int getRecordLength() {
		return recordLength;
	}
	
	/// <summary>
	/// Record Length 값을 지정한다.
	/// </summary>
	/// <param name="recordLength">Record Length</param>
	public void setRocordLength(int recordLength) {
		this.recordLength = recordLength;
	}
}
