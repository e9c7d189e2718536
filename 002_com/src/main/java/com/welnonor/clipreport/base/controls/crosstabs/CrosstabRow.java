/*
 * Holds one crosstab row: its height, its list of cells and the row group it belongs to. The group
 * is set by setRowGroup or resolved in link from stored reference information, so refStorage must
 * already hold that entry when link runs.
 */
package com.welnonor.clipreport.base.controls.crosstabs;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.groups.Group;

public class CrosstabRow extends RexObject{

	protected int height;
	protected RexObjectList<CrosstabCell> cellList;
	
	protected Group group;
	
	public CrosstabRow() {
		height = 0;
		group = null;
		cellList = (RexObjectList<CrosstabCell>)this.createObject(ObjectID.OID_CrosstabCellList);
	}	
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_CrosstabRow;
	}

	@Override
	public void link(RefObjectLinker refObjectLinker) {
		super.link(refObjectLinker);
		
		// Cells are linked through their list before the group is resolved, so each cell gets its
		// references from the same linker.
		cellList.link(refObjectLinker);
		
		// Replaces any group given earlier to setRowGroup with whatever the linker resolves for
		// this key.
		group = (Group)refObjectLinker.getRefObject(refStorage.getRefInfomation(13950));
	}
	
	public RexObjectList<CrosstabCell> getCellList() {
		return cellList;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Group getRowGroup() {
		return group;
	}

	public void setRowGroup(Group group) {
		this.group = group;
	}
		
	
	public CrosstabCell getCell(int index){
		return cellList.get(index);
	}
	
	/**
	 * Field initializers run before the constructor body, so refStorage is non-null by the time
	 * link or the getter is first used, though it is declared last.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	public RefInfomationStorage getRefInfomationStorage(){
		return refStorage;
	}
}
