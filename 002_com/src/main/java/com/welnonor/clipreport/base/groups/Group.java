/*
 * Describes one grouping level: the field grouped on, the sort method and type casting, an
 * optional group-name field, a grouping count string, a GroupingSummary and a GroupingUserDefine,
 * two visibility flags and the one-child-cell setting. The creator supplies the object ID, so
 * GroupObjectFactory uses this one class for report, chart and crosstab row and column groups.
 * Field references arrive as RefInfomation entries through addRefInfomation, and link turns them
 * into Field objects before passing the linker on to the summary and user-define children.
 */
package com.welnonor.clipreport.base.groups;

import com.welnonor.clipreport.base.RefInfomation;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.IfOneChildCell;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SortDataTypeCasting;
import com.welnonor.clipreport.base.enums.SortMethod;

public class Group extends RexRefObject {
	
	/**
	 * Holds whatever ID the constructor received; getObjectID returns it unchanged, which is how
	 * one class serves several group kinds.
	 */
	protected int   objectID;
    protected Field                            groupingField;
    protected SortMethod                       sortMethod;
    protected SortDataTypeCasting              sortdataTypeCasting;       
    protected Field                            groupNameField;
    protected String                           groupingCount;
    protected GroupingSummary                  groupingSummary;
    protected GroupingUserDefine               groupingUserDefine;
    protected boolean                          totalVisible;
    protected boolean                          labelVisible;
    protected IfOneChildCell                   ifOneChildCell;
    
    /**
     * Keyed store of pending references, filled by addRefInfomation and cleared by link.
     */
    private RefInfomationStorage                refStorage;
    
    /**
     * @see GroupObjectFactory에서 사용하므로 지우지 말것
     */
    public Group(int objectId) {
    	
    	objectID = objectId;
    	
    	// The two field references stay null until a setter or link fills them, so their getters
    	// can return null before that.
    	groupingField = null;
        sortMethod = SortMethod.Not;
        sortdataTypeCasting = SortDataTypeCasting.Not;
        groupNameField = null;
        groupingCount = "";
        groupingSummary = (GroupingSummary)createObject(ObjectID.OID_GroupingSummary);
        groupingUserDefine = (GroupingUserDefine)createObject(ObjectID.OID_GroupingUserDefine);
        totalVisible = true;
        labelVisible = true;
        ifOneChildCell = IfOneChildCell.None;
        
        refStorage = new RefInfomationStorage();
    }
    
    public int getObjectID() { 
    	return objectID; 
    }

    
    @Override
    public void link(RefObjectLinker refObjectLinker) {
    	
    	// Keys 3100 and 3120 select the stored entries for the grouping field and the group-name
    	// field; both are read before the first clear, while the entries are still present.
    	groupingField = ((Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(3100)));
    	groupNameField = ((Field)refObjectLinker.getRefObject(refStorage.getRefInfomation(3120)));
        // Storage is cleared once the two fields are resolved and again after the children link;
        // GroupingSummary keeps its own storage, so these clears touch only this group's entries.
        refStorage.clear();
        groupingSummary.link(refObjectLinker);
        groupingUserDefine.link(refObjectLinker);
        
        refStorage.clear();
    }
    
    /**
     * Records a reference under a numeric key for link to resolve later; only keys that link
     * reads, 3100 and 3120, have any effect.
     */
    public void addRefInfomation(int ID, RefInfomation refInfomation) {
    	refStorage.addRefInfomation(ID, refInfomation);
    }
    
    public Field getGroupingField() {return groupingField;}
    public void setGroupingField(Field groupingField) {this.groupingField = groupingField;}
 
    public SortMethod getSortMethod() {return sortMethod;}
    public void setSortMethod(SortMethod sortMethod) {this.sortMethod = sortMethod;}
 
    public SortDataTypeCasting getDataTypeCasting() {return sortdataTypeCasting;}
    public void setDataTypeCasting(SortDataTypeCasting dataTypeCasting) {this.sortdataTypeCasting = dataTypeCasting;}
 
    public Field getGroupNameField() {return groupNameField;}
    public void setGroupNameField(Field groupNameField) {this.groupNameField = groupNameField;}
 
    public String getGroupingCount() {return groupingCount;}
    public void setGroupingCount(String groupingCount) {this.groupingCount = groupingCount;}
 
    public GroupingSummary getGroupingSummary() {return groupingSummary;}
    public GroupingUserDefine getGroupingUserDefine() {return groupingUserDefine;}
      
    public boolean getTotalVisible() { return totalVisible; }
    public void setTotalVisible(boolean totalVisible) { this.totalVisible = totalVisible; }
    
    public boolean getLabelVisible() { return labelVisible; }
    public void setLabelVisible(boolean labelVisible) { this.labelVisible = labelVisible; }
    
    public IfOneChildCell getIfOneChildCell() {  return ifOneChildCell; }
    public void setIfOneChildCell(IfOneChildCell ifOneChildCell) { this.ifOneChildCell = ifOneChildCell; }
    
    /**
     * Exposes the live storage, so entries can be added or inspected without going through
     * addRefInfomation.
     */
    public RefInfomationStorage getRefInfomationStorage() { return refStorage; }
    
}
