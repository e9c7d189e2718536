/*
 * Defines one user-defined group: its name, whether it is displayed when empty, and a Condition
 * built in the constructor. link passes the linker straight to that condition.
 */
package com.welnonor.clipreport.base.groups;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Condition;

public class GroupingUserDefineItem extends RexObject {
    

    public int getObjectID() { return ObjectID.OID_GroupingUserDefineItem; }
    
    protected   String          name;
    /**
     * Starts false until setDisplayEmptyGroup changes it.
     */
    protected   boolean         displayEmptyGroup;
    protected   Condition       condition;
    
    public GroupingUserDefineItem(){
        name = "";
        displayEmptyGroup = false;
        condition = (Condition)createObject(ObjectID.OID_Condition);
    }
    
    public void link(RefObjectLinker refObjectLinker) {
        condition.link(refObjectLinker);
    }
    
    public String getName() {return name;}
    public void setName(String name) {this.name = name; }
    
    public boolean getDisplayEmptyGroup() {return displayEmptyGroup;}
    public void setDisplayEmptyGroup(boolean displayEmptyGroup) {this.displayEmptyGroup = displayEmptyGroup; }
    
    /**
     * No setter exists here, so the Condition made at construction is the one that gets linked and
     * returned; callers change it in place.
     */
    public Condition getCondition() { return condition; }
}
