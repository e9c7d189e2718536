/*
 * Holds the settings of a section that embeds a sub report: the FormReport to render, flags for
 * keep-together, page-number continuation and following the main report frame, a save method, a
 * reference field and a parent file path. It also holds the lists that link global parameters and
 * global functions between the main report and the sub report. The class only stores state. The
 * list getters hand out the live lists, so callers fill and read them in place.
 */
package com.welnonor.clipreport.engine.form.section;

import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGlobalParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.functions.FormSubReportGlobalParam;

import java.util.ArrayList;

/**
 * 하위 리포트를 표시하는 섹션
 *
 */
public class FormSubSectionSubReport extends FormSubSection
{
    protected boolean followMainReportFrame;    //메인리포트 필드를 참조여부

    /**
     * Starts as an empty FormReport, so getSubreport returns an object until setSubreport replaces
     * it.
     */
    protected FormReport report = new FormReport();    //하위 리포트 객체

    protected boolean subReportKeepTogether;
    protected SaveMethod saveMethod;
    protected boolean continuePageNumber;
    protected FormReferenceField urlFileField = null;
    protected String parentFilePath;
    /**
     * Filled one entry at a time through addGlobalParamList; getGlobalParamList returns this same
     * list object.
     */
    protected ArrayList<FormSubReportGlobalParam> globalParamInfoList = new ArrayList<FormSubReportGlobalParam>();
    /**
     * Has no setter or adder, so entries can only be added through the list that
     * getGlobalParameterFieldList returns.
     */
    protected ArrayList<FormFieldGlobalParameter> globalParameterFieldList = new ArrayList<FormFieldGlobalParameter>();
    //메인, 서브 리포트간 연결된 전역변수 정보 목록

    protected ArrayList<FormGlobalFunction> globalFunctionList;
    //메인, 서브 리포트간 연결된 전역 함수목록

    public FormSubSectionSubReport()
    {
        // Unlike the two parameter lists, this list begins as null, so callers of
        // getGlobalFunctionList must allow for null until setGlobalFunctionList is called.
        globalFunctionList = null;
    }

    public boolean getFollowMainReportFrame()
    {
        return followMainReportFrame;
    }

    public void setFollowMainReportFrame(boolean followMainReportFrame)
    {
        this.followMainReportFrame = followMainReportFrame;
    }

    public boolean isSubReportKeepTogether()
    {
        return this.subReportKeepTogether;
    }

    public void setSubReportKeepTogether(boolean subReportKeepTogether)
    {
        this.subReportKeepTogether = subReportKeepTogether;
    }

    public SaveMethod getSaveMethod()
    {
        return saveMethod;
    }

    public void setSaveMethod(SaveMethod saveMethod)
    {
        this.saveMethod = saveMethod;
    }

    public boolean getContinuePageNumber()
    {
        return this.continuePageNumber;
    }

    public void setContinuePageNumber(boolean continuePageNumber)
    {
        this.continuePageNumber = continuePageNumber;
    }

    public FormReport getSubreport()
    {
        return report;
    }

    public void setSubreport(FormReport subreport)
    {
        // Replaces the held reference with the given report object.
        report = subreport;
    }

    public void checkFollowMainReport()
    {

    }

    public FormReferenceField getUrlFileField()
    {
        return urlFileField;
    }

    public void setUrlFileField(FormReferenceField urlFileField)
    {
        this.urlFileField = urlFileField;
    }

    public String getParentFilePath()
    {
        return this.parentFilePath;
    }

    public void setParentFilePath(String parentFilePath)
    {
        this.parentFilePath = parentFilePath;
    }

    public ArrayList<FormSubReportGlobalParam> getGlobalParamList()
    {
        return globalParamInfoList;
    }

    public void addGlobalParamList(FormSubReportGlobalParam param)
    {
        globalParamInfoList.add(param);
    }

    public ArrayList<FormFieldGlobalParameter> getGlobalParameterFieldList()
    {
        return globalParameterFieldList;
    }

    /**
     * Defaults to an empty string rather than null.
     */
    private String eFormScript = "";

    public String geteFormScript()
    {
        return eFormScript;
    }

    public void seteFormScript(String eFormScript)
    {
        this.eFormScript = eFormScript;
    }


    public ArrayList<FormGlobalFunction> getGlobalFunctionList()
    {
        return globalFunctionList;
    }

    public void setGlobalFunctionList(ArrayList<FormGlobalFunction> globalFunctionList)
    {
        this.globalFunctionList = globalFunctionList;
    }
}
