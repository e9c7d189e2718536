/*
 * Owns the report-wide object lists and the default check box and radio button images. The lists
 * hold connections, data sets, global parameter, special and condition fields, description
 * columns, descriptions and global functions. The constructor creates each list and then seeds the
 * special and condition lists with fixed names. link links the child lists, then gives every
 * full-text data set the record layout of all full-text data sets. getRefObject and
 * getIncludedObjectType let a linker resolve references to the listed object kinds by ID and
 * position.
 */
package com.welnonor.clipreport.base.globe;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.RexRefObjectManager;
import com.welnonor.clipreport.base.datas.DataAccessMethodFullText;
import com.welnonor.clipreport.base.datas.DataAccessMethodFullTextRecordsetInfo;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.datas.fields.FieldCondition;
import com.welnonor.clipreport.base.datas.fields.FieldGlobalSpecial;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;
import com.welnonor.clipreport.base.enums.DataAccessMethod;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.util.ArrayList;

public class GlobalObjectManager extends RexObject implements RexRefObjectManager{

	///////////////////////////////////////하위 객체 리스트//////////////////////////////////////////////////
	protected RexObjectList<Connection>	connectionList;
	protected RexObjectList<DataSet>	dataSetList;
	protected RexObjectList<FieldParameter>	fieldGlobalParameterList;
	protected RexObjectList<FieldGlobalSpecial>	fieldGlobalSpecialList;
	
	protected RexObjectList<FieldCondition>	fieldConditionList;
	protected RexObjectList<FormDescriptionColumn>	formDescriptionColumnList;
	protected RexObjectList<FormDescription>	formDescriptionList;
	protected RexObjectList<GlobalFunction>	globalFunctionList;
	
	/**
	 * Both images are null until set. The setters store the caller's array and the getters return
	 * that same array, not a copy.
	 */
	protected byte[] checkImageBinary;
	protected byte[] radioImageBinary;
	
	/**
	 * The order matters: the lists must exist before the seeding calls add to them, or those adds
	 * would hit null fields.
	 */
	public GlobalObjectManager() {
		createChildObjects();
		addSpecialFields();
		addConditionFields();
		checkImageBinary = null;
		radioImageBinary = null;
	}
	
	private void createChildObjects() {
		this.connectionList = (RexObjectList<Connection>)createObject(ObjectID.OID_ConnectionList);
		this.dataSetList = (RexObjectList<DataSet>)createObject(ObjectID.OID_DataSetList);
		this.fieldGlobalParameterList = (RexObjectList<FieldParameter>)createObject(ObjectID.OID_FieldGlobalParameterList);
		this.fieldGlobalSpecialList = (RexObjectList<FieldGlobalSpecial>)createObject(ObjectID.OID_FieldGlobalSpecialList);
		this.fieldConditionList = (RexObjectList<FieldCondition>)createObject(ObjectID.OID_FieldConditionList);
		this.formDescriptionColumnList = (RexObjectList<FormDescriptionColumn>)createObject(ObjectID.OID_DescriptionColumnList);
		this.formDescriptionList = (RexObjectList<FormDescription>)createObject(ObjectID.OID_FormDescriptionList);
		this.globalFunctionList = (RexObjectList<GlobalFunction>)createObject(ObjectID.OID_GlobalFunctionList);
	}	

	/**
	 * Seeds eleven special fields by name only. Their order in the list fixes the index that
	 * getRefObject uses to return them.
	 */
	private void addSpecialFields() {
		addSpecialField("PageNofM");
		addSpecialField("PageNumber");
		addSpecialField("PageCount");
		addSpecialField("PrintDateTime");
		addSpecialField("RecordNumber");
		addSpecialField("RecordCount");
		addSpecialField("RepeatedSectionNumber");
		addSpecialField("ResettableRecordNumber");
		addSpecialField("TotalPageNofM");
		addSpecialField("TotalPageNumber");
		addSpecialField("TotalPageCount");
	}
	
	private void addSpecialField(String name) {
		FieldGlobalSpecial adding = new FieldGlobalSpecial();
		adding.setName(name);
		this.fieldGlobalSpecialList.add(adding);
	}
	
	/**
	 * Seeds three condition fields, which getRefObject also reaches by list index.
	 */
	private void addConditionFields() {
		addConditionField("this");
		addConditionField("export");
		addConditionField("page");
	}
	
	private void addConditionField(String name) {
		FieldCondition adding = new FieldCondition();
		adding.setName(name);
		this.fieldConditionList.add(adding);
	}
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_GlobalObjectManager;
	}

	@Override
	public void link(RefObjectLinker linker) {
		this.connectionList.link(linker);
		this.dataSetList.link(linker);
		this.fieldGlobalParameterList.link(linker);
		this.fieldGlobalSpecialList.link(linker);
		this.fieldConditionList.link(linker);
		this.formDescriptionColumnList.link(linker);
		this.formDescriptionList.link(linker);
		
		///////////////////////////////////////
		//RecordSet GroupCount 연결 작업
		///////////////////////////////////////
		
		ArrayList<DataAccessMethodFullTextRecordsetInfo> infoList = new ArrayList<DataAccessMethodFullTextRecordsetInfo>();
		ArrayList<DataAccessMethodFullText> ftList = new ArrayList<DataAccessMethodFullText>();
		
		
		// First pass: for every data set whose normal item uses the FullText access method, record
		// its recordset index, its group count and the summed size of its fields, and keep its
		// access method object.
		int count = this.dataSetList.size();
		for (int i = 0; i < count; i++) {
			DataSet ds = this.dataSetList.get(i);
			if(ds.getDataSetItemNormal().getDataAccessMethod() == DataAccessMethod.FullText){
				DataAccessMethodFullText dsft = ds.getDataSetItemNormal().getDataAccessMethodFullText();
				ds.getDataSetItemNormal().getLinkedConnection();
				
				int rsIndex = dsft.getRecordsetIndex();
				int groupCount = dsft.getMultiGroupCnt();
				
				//레코드 길이 구하는 작업
				int recordLength = 0;
				int fieldCount = ds.getFieldDataList().size();
				for (int j = 0; j < fieldCount; j++) {
					int size = (int)ds.getFieldDataList().get(j).getSize();
					recordLength += size;
				}
				
				DataAccessMethodFullTextRecordsetInfo recordsetInfo = new DataAccessMethodFullTextRecordsetInfo(rsIndex, groupCount, recordLength);
				infoList.add(recordsetInfo);
				ftList.add(dsft);
			}
		}
		
		//FullText에 RecordsetInfo 정보 추가
		count = ftList.size();
		for (int i = 0; i < count; i++) {
			DataAccessMethodFullText ft = ftList.get(i);
			
			int infoCount = infoList.size();
			for (int j = 0; j < infoCount; j++) {
				ft.getRecordsetInfoList().add(infoList.get(j));
			}
		}
	}

	/**
	 * Dispatches on the object ID to the matching list and returns the element at the given index.
	 * Any ID not listed yields null.
	 */
	@Override
	public RexRefObject getRefObject(int objID, int index) {
		switch (objID) {
		case ObjectID.OID_Connection:
			return this.connectionList.get(index);
		case ObjectID.OID_DataSet:
			return this.dataSetList.get(index);
		case ObjectID.OID_FieldGlobalParameter:
			return this.fieldGlobalParameterList.get(index);
		case ObjectID.OID_FieldGlobalSpecial:
			return this.fieldGlobalSpecialList.get(index);
		case ObjectID.OID_FieldCondition:
			return this.fieldConditionList.get(index);
		case ObjectID.OID_GlobalFunction:
			return this.globalFunctionList.get(index);
		case ObjectID.OID_FormDescription:
			return this.formDescriptionList.get(index);
		}
		return null;
	}

	/**
	 * Returns true for exactly the seven IDs that getRefObject dispatches on. A new kind therefore
	 * has to be added to both switches to be resolvable.
	 */
	@Override
	public boolean getIncludedObjectType(int objID) {
		switch (objID) {
		case ObjectID.OID_Connection:
		case ObjectID.OID_DataSet:
		case ObjectID.OID_FieldGlobalParameter:
		case ObjectID.OID_FieldGlobalSpecial:
		case ObjectID.OID_FieldCondition:
		case ObjectID.OID_GlobalFunction:
		case ObjectID.OID_FormDescription:
			return true;
		}
		return false;
	}

	public RexObjectList<Connection> getConnectionList() {
		return connectionList;
	}

	public RexObjectList<DataSet> getDataSetList() {
		return dataSetList;
	}

	public RexObjectList<FieldParameter> getFieldGlobalParameterList() {
		return fieldGlobalParameterList;
	}

	public RexObjectList<FieldGlobalSpecial> getFieldGlobalSpecialList() {
		return fieldGlobalSpecialList;
	}

	public RexObjectList<FieldCondition> getFieldConditionList() {
		return fieldConditionList;
	}

	public RexObjectList<FormDescriptionColumn> getFormDescriptionColumnList() {
		return formDescriptionColumnList;
	}

	public RexObjectList<FormDescription> getFormDescriptionList() {
		return formDescriptionList;
	}

	public RexObjectList<GlobalFunction> getGlobalFunctionList() {
		return globalFunctionList;
	}

	/**
	 * 기본 CheckBox 이미지 바이너리
	 * @return 이미지 바이너리
	 */
	public byte[] getCheckImageBinary() {
		return checkImageBinary;
	}
	
	/**
	 * 기본 CheckBox 이미지 설정
	 * @param checkImageBinary : 기본 체크 이미지
	 */
	public void setCheckImageBinary(byte[] checkImageBinary) {
		this.checkImageBinary = checkImageBinary;
	}
	
	/**
	 * 기본 RadioButton 이미지 바이너리
	 * @return 이미지 바이너리
	 */
	public byte[] getRadioImageBinary() {
		return radioImageBinary;
	}
	
	/**
	 * 기본 RadioButton 이미지 설정
	 * @param radioImageBinary : 기본 선택 이미지
	 */
	public void setRadioImageBinary(byte[] radioImageBinary) {
		this.radioImageBinary = radioImageBinary;
	}
}
