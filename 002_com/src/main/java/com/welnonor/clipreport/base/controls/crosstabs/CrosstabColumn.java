/*
 * Describes one crosstab column: its width, the Group it uses, and its cells in row order, plus a
 * reference store from which link resolves the group.
 */
package com.welnonor.clipreport.base.controls.crosstabs;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.groups.Group;

/**
 * 교차 테이블의 열에 대한 설정 정보.
 */
public class CrosstabColumn extends RexObject {
	protected int width = 0;
	protected Group group = null;
	protected RexObjectList<CrosstabCell> cellList;

	private RefInfomationStorage refStorage;
	
	public CrosstabColumn() {
		// The list starts empty; CrosstabMatrix.addCellRowToColumn clears and refills it from the
		// rows, so getCell and CrosstabCell.getRowIndex depend on that having run.
		this.cellList = (RexObjectList<CrosstabCell>) createObject(ObjectID.OID_CrosstabCellList);
		refStorage = new RefInfomationStorage();
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_CrosstabColumn;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		this.cellList.link(linker);
		// The group comes from the reference stored under key 13950 and replaces any group set
		// before linking.
		this.group = (Group) linker.getRefObject(refStorage.getRefInfomation(13950));
	}

	/**
	 * 셀에 대한 정보.
	 * 
	 * @return CrosstabCell리스트를 반환한다.
	 */
	public RexObjectList<CrosstabCell> getCellList() {
		return cellList;
	}

	/**
	 * 열의 폭.
	 * 
	 * @return int값을 반환한다.
	 */
	public int getWidth() {
		return this.width;
	}

	public void setWidth(int value) {
		this.width = value;
	}

	/**
	 * 열에서 사용하는 그룹 ID.
	 * 
	 * @return Group의 객체를 반환한다.
	 */
	public Group getColGroup() {
		return this.group;
	}

	public void setColGroup(Group value) {
		this.group = value;
	}

	public CrosstabCell getCell(int index) {
		// Index is the row position, because the matrix fills this list in row order.
		return cellList.get(index);
	}

	public RefInfomationStorage getRefInfomationStorage() {
		return refStorage;
	}

}
