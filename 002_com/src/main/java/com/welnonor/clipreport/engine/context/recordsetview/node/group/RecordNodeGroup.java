/*
 * Abstract base for group nodes in a record-set view tree. Each group owns a RecordNodeList of
 * children, which may be rows or nested groups, along with its name, level, indexes, visibility,
 * sort settings, parent link and an optional summary value. Subclasses decide which rows belong
 * through compareGroup and how groups are ordered by value through compareGroupValue. compare
 * chooses between that value ordering and ordering by summary value, based on sortOrder. Group
 * names are read through getFieldValue, which takes a referenced field from the row, from the
 * manager, or from a formula that is run on demand and cached in the row's formula record.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.builder.SortCompareResult;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.jsEngine.javascript.Script;

import java.math.BigDecimal;

/***
* RecordNode Group
* 그룹을 위한 최상위 노드
*/
public abstract class RecordNodeGroup implements RecordNode{
	private int                      groupIndex;
	private int                      fieldGroupIndex;
	private int                      groupLevel;
	/**
	 * Stays null until set. Summary sorting calls compareTo on this value and on the other group's
	 * value, so both groups need it set before compareSummaryValue runs.
	 */
	private BigDecimal               summaryResultValue = null;
	private String                   groupName;
	private boolean                  visible;
	/**
	 * Created with the object, so getNodeList never returns null. It may hold rows or child
	 * groups, and getFirstRowIndex walks it on that basis.
	 */
	private RecordNodeList           nodeList = new RecordNodeList();
	private RecordNodeGroupSortOrder sortOrder; // 그룹 정렬 순서
	private RecordNodeGroupSortDataType sortDataType;//정렬 비교 데이터 타입(숫자, 스트링)
	private RecordNodeGroup parentGroup;
	/**
	 * Defaults are string comparison, no sort order, visible, and no parent. Creators override the
	 * sort settings afterwards.
	 */
	public  RecordNodeGroup(){
		this.sortDataType = RecordNodeGroupSortDataType.String;
		this.sortOrder    = RecordNodeGroupSortOrder.Not;
		this.visible      = true;
		this.parentGroup  = null;
	}
	/**
	 * Clears the children through the list using the given link flag, then drops the summary and
	 * the name. Index, level and sort fields keep their values, and toString returns null
	 * afterwards.
	 */
	public void deleteMe(boolean link){
		this.nodeList.deleteMe(link);
		this.summaryResultValue = null;
		this.groupName = null;
	}

	@Override public boolean isGroup(){
		return true;
	}

	public RecordNodeList getNodeList(){
		return this.nodeList;
	}
	public abstract RecordNodeGroupType getGroupNodeType();

	// ==============================================================
	// Properties
	// ==============================================================

	public RecordNodeGroupSortDataType getSortDataType(){ return this.sortDataType; }
	public void setSortDataType(RecordNodeGroupSortDataType sortDataType){
		this.sortDataType = sortDataType;
	}

	public RecordNodeGroupSortOrder getSortOrder(){
		return this.sortOrder;
	}
	public void setSortOrder(RecordNodeGroupSortOrder sortOrder){
		this.sortOrder = sortOrder;
	}

	public int  getGroupLevel(){
		return this.groupLevel;
	}
	public void setGroupLevel(int index){
		this.groupLevel = index;
	}

	public boolean isVisible(){
		return this.visible;
	}
	public void setVisible(boolean visible){
		this.visible = visible;
	}

	/**
	 * Descends through first children until it reaches a row and returns that row's record number.
	 * For example, group, then subgroup, then a row with record 7 gives 7. An empty list at any
	 * depth gives -1. Any child that is not a group is cast to RecordNodeRow.
	 */
	public int getFirstRowIndex(){
		if(this.nodeList.size() == 0){
			return -1;
		}else if(this.nodeList.get(0).isGroup()){
			return ((RecordNodeGroup)this.nodeList.get(0)).getFirstRowIndex();
		}else{
			return ((RecordNodeRow)this.nodeList.get(0)).getRecordNumber();
		}
	}

	public int  getGroupIndex(){
		return this.groupIndex;
	}
	public void setGroupIndex(int groupIndex){
		this.groupIndex = groupIndex;
	}

	public int  getFieldGroupIndex(){
		return this.fieldGroupIndex;
	}
	public void setFieldGroupIndex(int fieldGroupIndex){
		this.fieldGroupIndex = fieldGroupIndex;
	}

	public String getGroupName(){
		return this.groupName;
	}
	public void   setGroupName(String groupName){
		this.groupName = groupName;
	}

    public BigDecimal   getSummaryResultValue(){
        return this.summaryResultValue;
    }
    public void   setSummaryResultValue(BigDecimal summaryResultValue){
        this.summaryResultValue = summaryResultValue;
    }

	@Override public String toString(){
		return getGroupName();
	}

	// ==============================================================
	// Group Compare
	// ==============================================================

	public boolean isSummarySortOrder(){
		// Only the two Summary orders count here. Group orders and Not send compare to
		// compareGroupValue.
		return this.sortOrder == RecordNodeGroupSortOrder.SummaryAscending ||
			   this.sortOrder == RecordNodeGroupSortOrder.SummaryDescending;
	}

	public abstract boolean compareGroup(RecordNodeRow row, FormGroup formGroup, RecordSetViewManager recordSetViewManager);

	public SortCompareResult compare(RecordNodeGroup group){
		if(isSummarySortOrder()){
			return compareSummaryValue(group);
		}else{
			return compareGroupValue(group);
		}
	}
	public abstract  SortCompareResult compareGroupValue(RecordNodeGroup group);

	/**
	 * The greater summary value yields Next under SummaryAscending and Previous otherwise. For
	 * example, this=10 and other=5 gives Next when ascending and Previous when descending. Equal
	 * values, or a Not order, yield Same. BigDecimal.compareTo ignores scale, so 1.0 and 1.00 are
	 * Same.
	 */
	public SortCompareResult compareSummaryValue(RecordNodeGroup group){
        int nCmp = this.summaryResultValue.compareTo(group.getSummaryResultValue());
        if(nCmp == 0 || this.getSortOrder() == RecordNodeGroupSortOrder.Not){
            return SortCompareResult.Same;
        }else if(nCmp > 0){
            return (this.getSortOrder() == RecordNodeGroupSortOrder.SummaryAscending) ? SortCompareResult.Next : SortCompareResult.Previous;
        }else{
            return (this.getSortOrder() == RecordNodeGroupSortOrder.SummaryDescending) ? SortCompareResult.Next : SortCompareResult.Previous;
        }
	}

	/**
	 * 그룹 필드 값으로 그룹 이름을 설정한다.
	 * */
	public void setGroupNameFromGroupingField(RecordNodeRow row, FormReferenceField fieldGrouping, RecordSetViewManager recordSetViewManager){
		String groupNameValue = getFieldValue(row, fieldGrouping,recordSetViewManager);
		setGroupName(groupNameValue);
	}

	/**
	 * CountGroup의 그룹 이름을 설정한다.
	 * */
	public void setGroupNameFromGroupNameField(RecordNodeRow row, FormReferenceField nameField, RecordSetViewManager recordSetViewManager){
		String groupNameValue = getFieldValue(row, nameField,recordSetViewManager);
		setGroupName(groupNameValue);
	}

	/**
	 * Returns "" when the type has no branch, when a Data row is empty, or when a parameter-type
	 * field has no manager to ask. Otherwise the value comes from the row's data record, the
	 * manager, the running-total values, or the formula record, all by the field's index.
	 */
	public String getFieldValue(RecordNodeRow row, FormReferenceField fieldGrouping, RecordSetViewManager recordSetViewManager){

		String groupNameValue = "";
		switch(fieldGrouping.getType()){
			case Data:
				if(row.isEmptyRow() == false){
					groupNameValue = row.getDataRecord().getValue(fieldGrouping.getIndex());
				}
				break;
			case ReportParameter:
			case GlobalParameter:
			case GroupIndex:
			case GroupName:
			case GlobalSpecial:
				if(recordSetViewManager != null) {
					groupNameValue = recordSetViewManager.getFieldValue(fieldGrouping);
				}
				break;
			case RunningTotal:
				groupNameValue = row.getRunningTotalValue(fieldGrouping.getIndex());
				break;
			case Formula:{
				groupNameValue = row.getFormulaValue(fieldGrouping.getIndex());
				// A null formula value means it has not been computed for this row. Unlike the
				// parameter branch, this path needs a non-null recordSetViewManager.
				if(groupNameValue == null){
					// 계산된 값이 없으면 수식을 실행해 결과를 레코드에 저장한다.
					String fieldName = "";
					RecordSetView recordSetView = recordSetViewManager.getCurrentRecordSetView();
					// fieldName stays "" when the index is past the end of the formula field list.
					// The name is only passed along to the calculator.
					if(recordSetView.getFormData().getFormulaFieldList().size() > fieldGrouping.getIndex()) {
						FormFieldFormula formFieldFormula = recordSetView.getFormData().getFormulaFieldList().get(fieldGrouping.getIndex());
						fieldName = formFieldFormula.getName();
					}
					Script script = recordSetView.getFormulaScript(fieldGrouping.getIndex());
					groupNameValue = recordSetViewManager.getFormulaCalculaterForGrouping().run(script, row, fieldName);
					// Storing the result in the row means later calls for the same row and field
					// return the cached value without running the script again.
					row.getFormulaRecord().setValue(fieldGrouping.getIndex(), groupNameValue);
				}
				break;
			}
			default:
				break;
		}
		return groupNameValue;
	}

	public RecordNodeGroup getParentGroup(){
		return parentGroup;
	}

	public void setParentGroup(RecordNodeGroup parentGroup){
		this.parentGroup = parentGroup;
	}
}
