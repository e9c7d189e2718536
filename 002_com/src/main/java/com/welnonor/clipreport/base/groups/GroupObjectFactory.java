package com.welnonor.clipreport.base.groups;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;

public class GroupObjectFactory implements IObjectFactory {
    
    public GroupObjectFactory() {}
    
    /**
     * Four IDs build Group lists and four build Groups, each keeping the ID it was requested
     * under. Unknown IDs return null.
     */
    public RexObject create(int objectId) {
    	
    	RexObject retObj = null;
    	
    	switch(objectId) {
        
        case 2750:
        case 5950:
        case 7000:
        case 7400:
        	retObj = new RexObjectList<Group>(objectId); break;
        case 2800:            
        case 6000:      
        case 7050:      
        case 7450:
        	retObj = new Group(objectId); break;
        case 3210:      retObj = new GroupingSummary(); break;
        case 3220:      retObj = new GroupingUserDefine(); break;
        case 3230:      retObj = new RexObjectList<GroupingUserDefineItem>(3230); break;
        case 3240:      retObj = new GroupingUserDefineItem(); break;
        default     : return null;
        }
    	
    	
    	return retObj;
    }
}
