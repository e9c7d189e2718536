package com.welnonor.clipreport.base.reports;

import com.welnonor.clipreport.base.RefInfomation;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.DataSort;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.base.functions.FieldLink;

/**
 * 보고서 생성 시 데이터셋과 관련된 정보를 가지고 있는 객체
 */
public class ReportData extends RexObject {
    protected boolean usingParentReportData;
    protected DataSet activeDataSet;
    protected RexObjectList<DataSort> dataSortList;
    protected RexObjectList<FieldLink> fieldLinkListForDataSetParameter;
    protected RexObjectList<Condition> dataFilterConditionList;
    private RefInfomationStorage refStorage;

    /**
     * ReportData 객체를 생성한다.
     */
    public ReportData() {
        usingParentReportData = false;
        // No data set until link resolves the stored reference or setActiveDataSet is called.
        activeDataSet = null;
        dataSortList = (RexObjectList<DataSort>) createObject(ObjectID.OID_DataSortList);
        fieldLinkListForDataSetParameter = (RexObjectList<FieldLink>) createObject(ObjectID.OID_FieldLinkListForDataSetParameter);
        dataFilterConditionList = (RexObjectList<Condition>) createObject(ObjectID.OID_ConditionList);

        // Holds references recorded through addRefInfomation until link resolves them.
        refStorage = new RefInfomationStorage();
    }

    @Override
    public int getObjectID() {
        return ObjectID.OID_ReportData;
    }

    @Override
    public void link(RefObjectLinker linker) {
        // The active data set is resolved from the reference stored under 1550. The storage is
        // emptied right after, so references must be added with addRefInfomation before link runs.
        activeDataSet = (DataSet) linker.getRefObject(refStorage.getRefInfomation(1550));
        refStorage.clear();
        dataSortList.link(linker);
        fieldLinkListForDataSetParameter.link(linker);
        dataFilterConditionList.link(linker);
    }

    /**
     * Records a reference under pid for link to resolve; link reads only the entry under 1550.
     */
    public void addRefInfomation(int pid, RefInfomation refInfomation) {
        refStorage.addRefInfomation(pid, refInfomation);
    }

    /**
     * 서브 보고서에서 현재 페이지를 연장할 때 부모 보고서에서 사용된 데이터셋을 사용할 지 여부를 반환한다.
     * @return 서브 보고서에서 현재 페이지를 연장할 때 부모 보고서에서 사용된 데이터셋을 사용할 지 여부
     */
    public boolean getUsingParentReportData() {
        return usingParentReportData;
    }

    /**
     * 서브 보고서에서 현재 페이지를 연장할 때 부모 보고서에서 사용된 데이터셋을 사용할 지 여부를 설정한다.
     * @param usingParentReportData - 부모 보고서에서 사용된 데이터셋을 사용할 지 여부
     */
    public void setUsingParentReportData(boolean usingParentReportData) {
        this.usingParentReportData = usingParentReportData;
    }

    /**
     * 보고서 작성시 현재 선택된 데이터셋 객체를 반환한다.
     * @return {@link DataSet}
     */
    public DataSet getActiveDataSet() {
        return activeDataSet;
    }

    /**
     * 보고서 작성시 현재 선택된 데이터셋을 설정한다.
     * @param  ds - {@link DataSet}
     */
    public void setActiveDataSet(DataSet ds) {
        // Replaces whatever link resolved; ReportObjectManager reads this value to pick the field
        // lists for ids 1350 and 1450.
        activeDataSet = ds;
    }

    /**
     * 데이터셋의 데이터를 정렬하기 위한 기준이 되는 {@link DataSort} 필드 정보들의 목록을 반환한다.
     * @return {@link RexObjectList<DataSort>}
     */
    public RexObjectList<DataSort> getDataSortList() {
        return dataSortList;
    }

    /**
     * 서브 보고서에서 사용하는 파라미터 필드를 설정하기 위한
     * {@link FieldLink} 목록을 반환한다.
     * @return {@link RexObjectList<FieldLink>}
     */
    public RexObjectList<FieldLink> getFieldLinkListForDataSetParameter() {
        return fieldLinkListForDataSetParameter;
    }

    /**
     * 보고서에서 설정하는 데이터셋 필터 정보들을 {@link Condition} 목록으로 반환한다.
     * @return {@link RexObjectList<Condition>}
     */
    public RexObjectList<Condition> getDataFilterConditionList() {
        return dataFilterConditionList;
    }
}
