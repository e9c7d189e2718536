/*
 * Describes a named data set: its type, a normal item holding connection and access settings, a
 * list of field data and a list of data-set parameters. The item and both lists are created from
 * their object IDs when the data set is built. None of the three has a setter, so callers change
 * them through the returned instances.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base.enums.DataSetType;
import com.welnonor.clipreport.base.enums.ObjectID;

public class DataSet extends RexRefObject
{
	protected String name = "";
	protected DataSetType dataSetType = DataSetType.Normal;
	protected DataSetItemNormal dataSetItemNormal = (DataSetItemNormal) createObject(ObjectID.OID_DataSetItemNormal);
	protected RexObjectList<FieldData> fieldDataList = (RexObjectList<FieldData>) createObject(ObjectID.OID_FieldDataList);
	protected RexObjectList<FieldDataSetParameter> fieldDataSetParameterList = (RexObjectList<FieldDataSetParameter>) createObject(ObjectID.OID_FieldDataSetParameterList);

	@Override
	public void link(RefObjectLinker linker) {
		// Only the normal item is linked here, and it resolves its connection. The two lists are
		// not linked, and the parent's link is not called.
		dataSetItemNormal.link(linker);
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

	public DataSetType getDataSetType() {
		return dataSetType;
	}

	public void setDataSetType(DataSetType dataSetType) {
		this.dataSetType = dataSetType;
	}

	public DataSetItemNormal getDataSetItemNormal() {
		return dataSetItemNormal;
	}

	public RexObjectList<FieldData> getFieldDataList() {
		return fieldDataList;
	}

	public RexObjectList<FieldDataSetParameter> getFieldDataSetParameterList() {
		return fieldDataSetParameterList;
	}
}
