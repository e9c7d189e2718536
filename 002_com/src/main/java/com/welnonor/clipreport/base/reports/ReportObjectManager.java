/*
 * Holds the report-wide parameter, formula, running-total, group-name, group-index and group
 * lists, and answers reference lookups by object ID and index for RexRefObjectManager. The six
 * owned lists are created in the constructor. Data fields and data-set parameter fields are not
 * stored here; they are read on each call from the active DataSet, reached through the parent
 * Report and its ReportData. Report.link registers this object with the linker and links
 * ReportData, which sets the active data set, before it links this object, so that data set is
 * already in place when these lists are linked.
 */
package com.welnonor.clipreport.base.reports;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.RexRefObjectManager;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base.datas.fields.FieldFormula;
import com.welnonor.clipreport.base.datas.fields.FieldGroupIndex;
import com.welnonor.clipreport.base.datas.fields.FieldGroupName;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.datas.fields.FieldRunningTotal;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.groups.Group;

/**
 * 일반, 수식, Running Total 필드 및 Group, Name, Index 필드를 가지고 있는 객체
 */
public class ReportObjectManager extends RexObject implements RexRefObjectManager {
    /**
     * Each owned list is created once in the constructor, and its getter returns that same
     * instance.
     */
    protected RexObjectList<FieldParameter> fieldReportParameterList;
    protected RexObjectList<FieldFormula> fieldFormulaList;
    protected RexObjectList<FieldRunningTotal> fieldRunningTotalList;
    protected RexObjectList<FieldGroupName> fieldGroupNameList;
    protected RexObjectList<FieldGroupIndex> fieldGroupIndexList;
    protected RexObjectList<Group> groupList;

    /**
     * ReportObjectManager 객체를 생성한다.
     */
    public ReportObjectManager() {
        // The casts to typed lists are unchecked generic casts, so a list holding the wrong
        // element type is not caught here; it fails only later, when an element is read as the
        // expected type.
        fieldReportParameterList = (RexObjectList<FieldParameter>) createObject(ObjectID.OID_FieldReportParameterList);
        fieldFormulaList = (RexObjectList<FieldFormula>) createObject(ObjectID.OID_FieldFormulaList);
        fieldRunningTotalList = (RexObjectList<FieldRunningTotal>) createObject(ObjectID.OID_FieldRunningTotalList);
        // The group name and group index lists use the report-level list IDs, matching the
        // report-level element IDs that getRefObject answers for them.
        fieldGroupNameList = (RexObjectList<FieldGroupName>) createObject(ObjectID.OID_FieldReportGroupNameList);
        fieldGroupIndexList = (RexObjectList<FieldGroupIndex>) createObject(ObjectID.OID_FieldReportGroupIndexList);
        groupList = (RexObjectList<Group>) createObject(ObjectID.OID_GroupReportList);
    }

    @Override
    public int getObjectID() {
        return ObjectID.OID_ReportObjectManager;
    }

    @Override
    public void link(RefObjectLinker linker) {
        // Only the six owned lists are linked here; the data-set fields belong to the DataSet and
        // are not linked by this object.
        fieldReportParameterList.link(linker);
        fieldFormulaList.link(linker);
        fieldRunningTotalList.link(linker);
        fieldGroupNameList.link(linker);
        fieldGroupIndexList.link(linker);
        groupList.link(linker);
    }

    /**
     * 데이터셋의 필드 목록을 반환한다.
     * @return {@link RexObjectList<FieldData>}
     */
    public RexObjectList<FieldData> getFieldDataList() {
        RexObjectList<FieldData> fieldList = null;
        // The parent must be a Report or null; any other parent type makes this cast throw
        // ClassCastException.
        Report report = (Report) getParent();
        if (report != null) {
            ReportData reportData = report.getReportData();
            DataSet activeDataSet = reportData.getActiveDataSet();
            // activeDataSet is null from the ReportData constructor until ReportData.link resolves
            // a data set, so before that point this method returns null.
            if (activeDataSet != null) {
                fieldList = activeDataSet.getFieldDataList();
            }
        }
        return fieldList;
    }

    /**
     * 서브 보고서에서 사용하는 파라미터 필드 정보를 {@link FieldDataSetParameter} 목록으로 반환한다.
     * @return {@link RexObjectList<FieldDataSetParameter>}
     */
    public RexObjectList<FieldDataSetParameter> getFieldDataSetParameterList() {
        RexObjectList<FieldDataSetParameter> fieldList = null;
        // Follows the same path as getFieldDataList but ends at the data set's parameter list, and
        // returns null in the same cases: no parent or no active data set.
        Report report = (Report) getParent();
        if (report != null) {
            ReportData reportData = report.getReportData();
            DataSet activeDataSet = reportData.getActiveDataSet();
            if (activeDataSet != null) {
                fieldList = activeDataSet.getFieldDataSetParameterList();
            }
        }
        return fieldList;
    }

    /**
     * 보고서 생성시 필요한 파라미터 변수들의 목록을 {@link FieldParameter} 목록으로 반환한다.
     * @return {@link RexObjectList<FieldParameter>}
     */
    public RexObjectList<FieldParameter> getFieldReportParameterList() {
        return fieldReportParameterList;
    }

    /**
     * 보고서에서 사용하는 수식 필드 정보들을 {@link FieldFormula} 목록으로 반환한다.
     * @return {@link RexObjectList<FieldFormula>}
     */
    public RexObjectList<FieldFormula> getFieldFormulaList() {
        return fieldFormulaList;
    }

    /**
     * 보고서에서 사용하는 Running Total 필드 정보들을 {@link FieldRunningTotal} 목록으로 반환한다.
     * @return {@link RexObjectList<FieldRunningTotal>}
     */
    public RexObjectList<FieldRunningTotal> getFieldRunningTotalList() {
        return fieldRunningTotalList;
    }

    /**
     * 보고서에서 사용하는 그룹명 필드 정보들을 {@link FieldGroupName} 목록으로 반환한다.
     * @return {@link RexObjectList<FieldGroupName>}
     */
    public RexObjectList<FieldGroupName> getFieldGroupNameList() {
        return fieldGroupNameList;
    }

    /**
     * 보고서에서 사용하는 그룹 index 필드 정보들을 {@link FieldGroupIndex} 목록으로 반환한다.
     * @return {@link RexObjectList<FieldGroupIndex>}
     */
    public RexObjectList<FieldGroupIndex> getFieldGroupIndexList() {
        return fieldGroupIndexList;
    }

    /**
     * 보고서에서 사용하는 그룹 정보들을 {@link Group} 목록으로 반환한다.
     * @return {@link RexObjectList<Group>}
     */
    public RexObjectList<Group> getGroupList() {
        return groupList;
    }

    @Override
    public boolean getIncludedObjectType(int id) {
        // Accepts the eight IDs that getRefObject can answer and no others, so a new kind must be
        // added to both switches.
        switch (id) {
        case ObjectID.OID_FieldData:
        case ObjectID.OID_FieldDataSetParameter:
        case ObjectID.OID_FieldReportParameter:
        case ObjectID.OID_FieldFormula:
        case ObjectID.OID_FieldRunningTotal:
        case ObjectID.OID_FieldReportGroupName:
        case ObjectID.OID_FieldReportGroupIndex:
        case ObjectID.OID_GroupReport:
            return true;
        }

        return false;
    }

    @Override
    public RexRefObject getRefObject(int id, int index) {
        RexRefObject value = null;
        switch (id) {
        // The getter runs twice here, walking parent, ReportData and data set each time, and value
        // stays null when there is no active data set.
        case ObjectID.OID_FieldData:
            if (getFieldDataList() != null)
                value = (RexRefObject) getFieldDataList().get(index);
            break;
        case ObjectID.OID_FieldDataSetParameter:
            if (getFieldDataSetParameterList() != null)
                value = (RexRefObject) getFieldDataSetParameterList().get(index);
            break;
        case ObjectID.OID_FieldReportParameter:
            // For the owned lists the index is passed straight to get; for example, id
            // OID_FieldFormula with index 2 returns the element at index 2 of fieldFormulaList.
            value = fieldReportParameterList.get(index);
            break;
        case ObjectID.OID_FieldFormula:
            value = fieldFormulaList.get(index);
            break;
        case ObjectID.OID_FieldRunningTotal:
            value = fieldRunningTotalList.get(index);
            break;
        case ObjectID.OID_FieldReportGroupName:
            value = fieldGroupNameList.get(index);
            break;
        case ObjectID.OID_FieldReportGroupIndex:
            value = fieldGroupIndexList.get(index);
            break;
        case ObjectID.OID_GroupReport:
            value = groupList.get(index);
            break;
        }
        // Any ID outside the eight cases leaves value null, consistent with getIncludedObjectType
        // returning false for that ID.
        return value;
    }
}
