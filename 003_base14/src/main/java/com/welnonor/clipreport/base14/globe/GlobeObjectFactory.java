package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.IObjectFactory;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;

public class GlobeObjectFactory implements IObjectFactory {

	@Override
	public RexObject create(int objectID) {
		switch (objectID) {
		case 50: // Globe
			return new Globe();
		case 100: // GlobalObjectManager
			return new GlobalObjectManager();
		case 150: // ConnectionList
			return new RexObjectList(150);
		case 500: // DataSetList
			return new RexObjectList(500);
		case 1500: // FieldGlobalParameterList
			return new RexObjectList(1500);
		case 1600: // FieldGlobalSpecialList
			return new RexObjectList(1600);
		case 1660: // FieldConditionList
			return new RexObjectList(1660);
		case 2901: // FormDescriptionList
			return new RexObjectList(2901);
		case 2902: // FormDescription
			return new FormDescription();
		case 2903: // FormDescriptionItemList
			return new RexObjectList(2903);
		case 2904: // FormDescriptionItem
			return new FormDescriptionItem();
		case 2905: // FormDescriptionColumnList
			return new RexObjectList(2905);
		case 2906: // FormDescriptionColumn
			return new FormDescriptionColumn();
		}
		
		return null;
	}

}
