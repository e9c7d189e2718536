package com.welnonor.clipreport.base.globe;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.datas.fields.FieldCondition;
import com.welnonor.clipreport.base.datas.fields.FieldGlobalSpecial;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;

/**
 * Builds globe-package objects by object ID. Any ID not listed returns null.
 */
public class GlobeObjectFactory implements IObjectFactory {
    
    public GlobeObjectFactory() {}
    
    public RexObject create(int objectId) {
        switch(objectId) {
        
        case 50 :                   return new Globe();
        
        case 100 :                  return new GlobalObjectManager();
        // Each list is given the same ID it was requested under.
        case 150 :                  return new RexObjectList<Connection>(150);
        case 500 :                  return new RexObjectList<DataSet>(500);
        case 1500 :                 return new RexObjectList<FieldParameter>(1500);
        case 1600 :                 return new RexObjectList<FieldGlobalSpecial>(1600);
        case 1660:                  return new RexObjectList<FieldCondition>(1660);
        
        case 2905 :                 return new RexObjectList<FormDescriptionColumn>(2905);
        // FormDescription reports 2902 from getObjectID, matching this case.
        case 2902 :                 return new FormDescription();
        case 2903 :                 return new RexObjectList<FormDescriptionItem>(2903);
        case 2904 :                 return new FormDescriptionItem();
        case 2906 :                 return new FormDescriptionColumn();
        case 2901:                  return new RexObjectList<FormDescription>(2901);
        
        default     : return null;
        }
    }
}
