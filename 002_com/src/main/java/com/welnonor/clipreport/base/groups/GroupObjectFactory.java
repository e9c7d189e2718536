/*
 * Builds fresh group-package objects from an object ID: the four group-list IDs all give a
 * RexObjectList of Group, and the four group IDs all give a plain Group. The summary, user-define
 * and user-define item IDs give their own types, and any other ID returns null.
 */
package com.welnonor.clipreport.base.groups;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

public class GroupObjectFactory implements IObjectFactory {
    
    public GroupObjectFactory() {}
    
    public RexObject create(int objectId) {
    	
    	RexObject retObj = null;
    	
    	switch(objectId) {
        
        case ObjectID.OID_GroupReportList:
        case ObjectID.OID_GroupChartList:
        case ObjectID.OID_GroupCrosstabRowList:
        case ObjectID.OID_GroupCrosstabColumnList:
        	// Stacked case labels share one constructor call, and passing objectId keeps the kinds
        	// apart; for example, OID_GroupChart gives a Group whose getObjectID returns
        	// OID_GroupChart.
        	retObj = new RexObjectList<Group>(objectId); break;
        case ObjectID.OID_GroupReport:            
        case ObjectID.OID_GroupChart:      
        case ObjectID.OID_GroupCrosstabRow:      
        case ObjectID.OID_GroupCrosstabColumn:
        	retObj = new Group(objectId); break;
        case ObjectID.OID_GroupingSummary:      retObj = new GroupingSummary(); break;
        case ObjectID.OID_GroupingUserDefine:      retObj = new GroupingUserDefine(); break;
        case ObjectID.OID_GroupingUserDefineItemList:      retObj = new RexObjectList<GroupingUserDefineItem>(ObjectID.OID_GroupingUserDefineItemList); break;
        case ObjectID.OID_GroupingUserDefineItem:      retObj = new GroupingUserDefineItem(); break;
        default     : return null;
        }
    	
    	
    	return retObj;
    }
}
