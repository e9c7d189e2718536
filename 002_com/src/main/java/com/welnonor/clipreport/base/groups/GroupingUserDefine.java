/*
 * Holds user-defined grouping settings: how the rest group is displayed, a name for it, a sort
 * method and a list of user-defined items. The item list is created in the constructor, and link
 * only forwards the linker to that list.
 */
package com.welnonor.clipreport.base.groups;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.RestGroupDisplayMethod;
import com.welnonor.clipreport.base.enums.SortMethod;

public class GroupingUserDefine extends RexObject {
    
    public int getObjectID() { return ObjectID.OID_GroupingUserDefine; }
    
    protected RestGroupDisplayMethod restGroupDisplayMethod;
    protected String                 restGroupNameForOneGroup; 
    protected SortMethod             sortMethod;
    /**
     * Created once with the item-list ID, which GroupObjectFactory answers with a RexObjectList of
     * GroupingUserDefineItem; no setter replaces it, so callers add items through the getter.
     */
    protected RexObjectList<GroupingUserDefineItem>   groupingUserDefineItemList;
    
    public GroupingUserDefine(){
        restGroupDisplayMethod = RestGroupDisplayMethod.Not;
        // The name starts empty rather than null, so reading it before any setter runs does not
        // yield null.
        restGroupNameForOneGroup = "";
        sortMethod = SortMethod.Not;
        groupingUserDefineItemList = 
                (RexObjectList<GroupingUserDefineItem>)createObject(ObjectID.OID_GroupingUserDefineItemList);
    }
    
    public void link(RefObjectLinker refObjectLinker) {
        groupingUserDefineItemList.link(refObjectLinker);
    }
    
    public RestGroupDisplayMethod getRestGroupDisplayMethod() {return restGroupDisplayMethod;}
    public void setRestGroupDisplayMethod(RestGroupDisplayMethod restGroupDisplayMethod) {this.restGroupDisplayMethod = restGroupDisplayMethod;}
    
    public String getRestGroupNameForOneGroup() {return restGroupNameForOneGroup;}
    public void setRestGroupNameForOneGroup(String restGroupNameForOneGroup) {this.restGroupNameForOneGroup = restGroupNameForOneGroup; }
    
    public SortMethod getSortMethod() {return sortMethod;}
    public void setSortMethod(SortMethod sortMethod) {this.sortMethod = sortMethod;} 
    
    public RexObjectList<GroupingUserDefineItem> getGroupingUserDefineItemList(){return groupingUserDefineItemList;}
    
}
