/*
 * Describes one data set: a name, an integer type, its DataSetItemNormal and two field lists.
 * Being a RexRefObject, its reference index is its position in the list that holds it.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.RexRefObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class DataSet extends RexRefObject {

	protected String name;
	protected int dataSetType;
	protected DataSetItemNormal dataSetItemNormal;
	protected RexObjectList fieldDataList;
	protected RexObjectList fieldDataSetParameterList;
		
	public DataSet() {
		name = "";
		dataSetType = 0;
		// Children are built in the constructor through createObject, so each is parented to this
		// DataSet while its own parent is still null; the two field list ids go to whichever
		// registered factory knows them.
		dataSetItemNormal = (DataSetItemNormal)createObject(ObjectID.OID_DataSetItemNormal);
		fieldDataList = (RexObjectList)createObject(ObjectID.OID_FieldDataList);
		fieldDataSetParameterList = (RexObjectList)createObject(ObjectID.OID_FieldDataSetParameterList);		
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_DataSet;
	}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

	public int getDataSetType() {
		return dataSetType;
	}

	public void setDataSetType(int dataSetType) {
		this.dataSetType = dataSetType;
	}

	public DataSetItemNormal getDataSetItemNormal() {
		return dataSetItemNormal;
	}

    public RexObjectList getFieldDataList() {
        return fieldDataList;
    }

	public RexObjectList getFieldDataSetParameterList() {
		return fieldDataSetParameterList;
	}
}
