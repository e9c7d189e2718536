/*
 * Maps object IDs from ObjectID to fresh instances for the globe package: the Globe, its
 * GlobalObjectManager, the form description types, and typed RexObjectList containers for
 * connections, data sets, parameters, special fields, condition fields, description columns,
 * description items and form descriptions. Any other ID gets null.
 */
package com.welnonor.clipreport.base.globe;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.datas.fields.FieldCondition;
import com.welnonor.clipreport.base.datas.fields.FieldGlobalSpecial;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.enums.ObjectID;

public class GlobeObjectFactory implements IObjectFactory {
    
    public GlobeObjectFactory() {}
    
    public RexObject create(int objectId) {
        // Each call returns a new object, so two calls with the same ID do not share state;
        // constructors such as Globe's then request their own children by ID.
        switch(objectId) {
        
        case ObjectID.OID_Globe :                   return new Globe();
        
        case ObjectID.OID_GlobalObjectManager :                  return new GlobalObjectManager();
        // Every list case passes its own case ID to the RexObjectList constructor.
        case ObjectID.OID_ConnectionList :                  return new RexObjectList<Connection>(ObjectID.OID_ConnectionList);
        case ObjectID.OID_DataSetList :                  return new RexObjectList<DataSet>(ObjectID.OID_DataSetList);
        case ObjectID.OID_FieldGlobalParameterList :                 return new RexObjectList<FieldParameter>(ObjectID.OID_FieldGlobalParameterList);
        case ObjectID.OID_FieldGlobalSpecialList :                 return new RexObjectList<FieldGlobalSpecial>(ObjectID.OID_FieldGlobalSpecialList);
        case ObjectID.OID_FieldConditionList:                  return new RexObjectList<FieldCondition>(ObjectID.OID_FieldConditionList);
        
        case ObjectID.OID_DescriptionColumnList :                 return new RexObjectList<FormDescriptionColumn>(ObjectID.OID_DescriptionColumnList);
        case ObjectID.OID_FormDescription :                 return new FormDescription();
        case ObjectID.OID_FormDescriptionItemList :                 return new RexObjectList<FormDescriptionItem>(ObjectID.OID_FormDescriptionItemList);
        case ObjectID.OID_FormDescriptionItem :                 return new FormDescriptionItem();
        case ObjectID.OID_DescriptionColumn :                 return new FormDescriptionColumn();
        case ObjectID.OID_FormDescriptionList:                  return new RexObjectList<FormDescription>(ObjectID.OID_FormDescriptionList);
        
        // IDs this switch does not name fall through to null.
        default     : return null;
        }
    }
}
