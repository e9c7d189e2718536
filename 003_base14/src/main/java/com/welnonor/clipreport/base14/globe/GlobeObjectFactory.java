/*
 * Maps object ids from the globe section to fresh instances. A few ids get their own classes:
 * Globe, GlobalObjectManager, FormDescription, FormDescriptionItem and FormDescriptionColumn.
 * Every other handled id gets a generic RexObjectList stamped with the id that was asked for. The
 * classes built here request their child lists by id in their constructors, and each of those list
 * ids is handled here too.
 */
package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.IObjectFactory;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class GlobeObjectFactory implements IObjectFactory {

	@Override
	public RexObject create(int objectID) {
		switch (objectID) {
		case ObjectID.OID_Globe: // Globe
			return new Globe();
		case ObjectID.OID_GlobalObjectManager: // GlobalObjectManager
			return new GlobalObjectManager();
		// All list ids return the same RexObjectList type; only the id passed in tells the lists
		// apart.
		case ObjectID.OID_ConnectionList: // ConnectionList
			return new RexObjectList(ObjectID.OID_ConnectionList);
		case ObjectID.OID_DataSetList: // DataSetList
			return new RexObjectList(ObjectID.OID_DataSetList);
		case ObjectID.OID_FieldGlobalParameterList: // FieldGlobalParameterList
			return new RexObjectList(ObjectID.OID_FieldGlobalParameterList);
		case ObjectID.OID_FieldGlobalSpecialList: // FieldGlobalSpecialList
			return new RexObjectList(ObjectID.OID_FieldGlobalSpecialList);
		case ObjectID.OID_FieldConditionList: // FieldConditionList
			return new RexObjectList(ObjectID.OID_FieldConditionList);
		case ObjectID.OID_FormDescriptionList: // FormDescriptionList
			return new RexObjectList(ObjectID.OID_FormDescriptionList);
		case ObjectID.OID_FormDescription: // FormDescription
			return new FormDescription();
		case ObjectID.OID_FormDescriptionItemList: // FormDescriptionItemList
			return new RexObjectList(ObjectID.OID_FormDescriptionItemList);
		case ObjectID.OID_FormDescriptionItem: // FormDescriptionItem
			return new FormDescriptionItem();
		case ObjectID.OID_DescriptionColumnList: // FormDescriptionColumnList
			return new RexObjectList(ObjectID.OID_DescriptionColumnList);
		case ObjectID.OID_DescriptionColumn: // FormDescriptionColumn
			return new FormDescriptionColumn();
		}
		
		// Any id not listed ends here, so callers get null for ids outside this section.
		return null;
	}

}
