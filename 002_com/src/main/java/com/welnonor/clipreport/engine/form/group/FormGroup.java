/*
 * Describes how a form section groups its data: type selects field, count or condition grouping,
 * and all three configurations are built up front so switching type never meets a null. Sort and
 * suppress settings plus display flags complete the group setting. deleteMe passes the release to
 * each owned part in turn; afterwards the condition grouping's list and the count list are null,
 * so the group should not be used again.
 */
package com.welnonor.clipreport.engine.form.group;

import com.welnonor.clipreport.base.enums.IfOneChildCell;

public class FormGroup {
	
	/**
	 * Public constant -1 that callers can use as an invalid group marker.
	 */
	public final static int	InvalidGroup = -1;
	
	private FormGroupingType type;
	private FormGroupingField fieldGrouping;
	private FormGroupingCount countGrouping;
	private FormGroupingCondition conditionGrouping;
	
	//group setting
	private FormSortGroupInfo sortInfo;
	private FormSuppressGroupInfo suppressInfo;
	private boolean resetRecordNumber;
	private boolean totalVisible;
	private boolean labelVisible;
	private IfOneChildCell ifOneChildCell;
		
	/**
	 * Type defaults to Field grouping, all flags start false and ifOneChildCell starts as None.
	 */
	public FormGroup() {        
        type = FormGroupingType.Field;        
        fieldGrouping = new FormGroupingField();
        countGrouping = new FormGroupingCount();
        conditionGrouping = new FormGroupingCondition();   
        sortInfo = new FormSortGroupInfo();
        suppressInfo = new FormSuppressGroupInfo();
        resetRecordNumber = false;
        totalVisible = false;
        labelVisible = false;
        ifOneChildCell = IfOneChildCell.None;
	}
	
	/**
	 * Releases the owned grouping and setting objects; the enum and boolean fields need no
	 * release.
	 */
	public void deleteMe() {
	    fieldGrouping.deleteMe();
        countGrouping.deleteMe();
        conditionGrouping.deleteMe();
        sortInfo.deleteMe();
        suppressInfo.deleteMe();
	}
	
	public FormGroupingType getType() {
		return type;
	}

	public void setType(FormGroupingType type) {
		this.type = type;
	}

	public FormGroupingField getFieldGrouping() {
		return fieldGrouping;
	}

	public FormGroupingCount getCountGrouping() {
		return countGrouping;
	}

	public FormGroupingCondition getConditionGrouping() {
		return conditionGrouping;
	}
	
    public FormSortGroupInfo getSortInfo() {
        return sortInfo;
    }

    public FormSuppressGroupInfo getSuppressInfo() {
        return suppressInfo;
    }

    public boolean isResetRecordNumber() {
        return resetRecordNumber;
    }

    public void setResetRecordNumber(boolean reset) {
        this.resetRecordNumber = reset;
    }
    
    public boolean isTotalVisible() {
        return totalVisible;
    }

    public void setTotalVisible(boolean totalVisible) {
        this.totalVisible = totalVisible;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public void setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
    }
    
    public IfOneChildCell getIfOneChildCell() {
        return ifOneChildCell;
    }

    public void setIfOneChildCell(IfOneChildCell ifOneChildCell) {
        this.ifOneChildCell = ifOneChildCell;
    }
		
}
