/*
 * Builds the runtime FormData for a form report from the designer-side ReportData. set first picks
 * a FormData subtype for the active data set, fills its field list, name and index, and stores it
 * on the FormReport; only then does it hand that data to FormDataFilterCreator. The subtype comes
 * either from the data set's access method (SQL, CSV, XML, stored procedure, SAP, JSON or full
 * text), with each builder copying its own settings and parameter lists, or from the parent
 * section when the report reuses its parent's data. The dataset-parameter builders pair the
 * report's field-link list with the data set's parameter list by position.
 * createDataStoredProcedureByDataSQL is separate: it turns an already built FormDataSQL into a
 * stored-procedure form that holds the same list entries.
 */
package com.welnonor.clipreport.engine.form.creator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.DataAccessMethodCSV;
import com.welnonor.clipreport.base.datas.DataAccessMethodFullText;
import com.welnonor.clipreport.base.datas.DataAccessMethodFullTextRecordsetInfo;
import com.welnonor.clipreport.base.datas.DataAccessMethodJSON;
import com.welnonor.clipreport.base.datas.DataAccessMethodSAP;
import com.welnonor.clipreport.base.datas.DataAccessMethodSQL;
import com.welnonor.clipreport.base.datas.DataAccessMethodStoredProcedure;
import com.welnonor.clipreport.base.datas.DataAccessMethodXML;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.SQLParameter;
import com.welnonor.clipreport.base.datas.ScriptParameter;
import com.welnonor.clipreport.base.datas.StoredProcedureParameter;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.datas.sap.SAPData;
import com.welnonor.clipreport.base.datas.sap.SAPParameter;
import com.welnonor.clipreport.base.datas.sap.SAPRecordPath;
import com.welnonor.clipreport.base.functions.FieldLink;
import com.welnonor.clipreport.base.reports.ReportData;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.data.jdbc.StatementFunction;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormDataCSV;
import com.welnonor.clipreport.engine.form.data.FormDataFullText;
import com.welnonor.clipreport.engine.form.data.FormDataFullTextRecordsetInfo;
import com.welnonor.clipreport.engine.form.data.FormDataJSON;
import com.welnonor.clipreport.engine.form.data.FormDataNone;
import com.welnonor.clipreport.engine.form.data.FormDataParent;
import com.welnonor.clipreport.engine.form.data.FormDataSAP;
import com.welnonor.clipreport.engine.form.data.FormDataSQL;
import com.welnonor.clipreport.engine.form.data.FormDataStoredProcedure;
import com.welnonor.clipreport.engine.form.data.FormDataXML;
import com.welnonor.clipreport.engine.form.data.FormParameter;
import com.welnonor.clipreport.engine.form.data.FormSubDataType;
import com.welnonor.clipreport.engine.form.data.SAP.FormSAPData;
import com.welnonor.clipreport.engine.form.data.SAP.FormSAPParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldReportParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldRunningTotal;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.functions.FormCondition;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionGF;
import com.welnonor.clipreport.engine.form.section.FormSectionGH;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so every builder works solely on the objects passed in
 * and on the FormData it creates.
 */
public final class FormDataCreator {

    public static void set(FormReport formReport , StyleManager styleManager, ReportData reportData, FormSection parentSection){
        // setDataSet must run first, because the filter creator reads formReport.getData(), and
        // that value is only assigned as the last step of setDataSet.
        setDataSet(formReport, styleManager, reportData, parentSection);
        FormDataFilterCreator.set(formReport.getData(),reportData);
    }

    /// <summary>
    /// 데이터셋 설정
    /// </summary>
    public static void setDataSet(FormReport formReport , StyleManager styleManager, ReportData reportData, FormSection parentSection) {
        // With no active data set the report gets a FormDataNone, and no fields, name or index are
        // set on it.
        DataSet dataSet = reportData.getActiveDataSet();

        FormData formData = null;
        if (dataSet == null){
            formData = new FormDataNone();
        }else{
            // When the report reuses its parent's data, parentSection must be non-null, since
            // setSubDataType reads its section type; otherwise the access method decides the
            // subtype and the stored-procedure config flag is passed along.
            if (reportData.getUsingParentReportData() == false) {
                formData = createFormDataByAccessMethod(reportData, styleManager.getConfig().isUsestoredprocedure());
            } else {
                formData = createFormDataForParentData(parentSection);
            }
            // Fields, name and reference index are applied after either branch, so parent-backed
            // data carries the same field list as a directly queried one.
            setDataField(formData, dataSet);
            formData.setDataSetName(dataSet.getName());
            formData.setDataSetIndex(dataSet.getRefIndex());
        }
        formReport.setData(formData);
    }

    private static FormData createFormDataByAccessMethod(ReportData reportData, boolean useSP) {
        FormData formData = null;
        DataSet dataSet = reportData.getActiveDataSet();

        // Each case delegates to a builder that copies only the settings its access method uses.
        switch (dataSet.getDataSetItemNormal().getDataAccessMethod()) {
            case SQL:
                formData = createDataSetSQL(reportData);
                break;
            case CSV:
                formData = createDataSetCSV(dataSet.getDataSetItemNormal().getDataAccessMethodCSV());
                break;
            case XML:
                formData = createDataSetXML(dataSet.getDataSetItemNormal().getDataAccessMethodXML());
                break;
            case StoredProcedure:
                // The query text is read from the SQL access method even though the data set is
                // set up as a stored procedure.
                String queryString = dataSet.getDataSetItemNormal().getDataAccessMethodSQL().getQueryString();
                // A non-empty query with the stored-procedure config flag off is run as plain SQL.
                // An empty query, or the flag on, builds a real procedure call. For example, a
                // query string of "select 1" with isUsestoredprocedure false yields a FormDataSQL.
                if (StringLib.isEmpty(queryString) == false && useSP == false){

                    formData = createDataSetSQL(reportData);
                }else{

                    formData = createDataSetStoredProcedure(reportData);
                }
                break;
            case SAP:
                formData = createDataSetSAP(reportData,dataSet.getDataSetItemNormal().getDataAccessMethodSAP());
                break;
            case JSON:
                formData = createDataSetJSON(dataSet.getDataSetItemNormal().getDataAccessMethodJSON());
                break;
            case FullText:
                formData = createDataSetFullText(reportData,dataSet.getDataSetItemNormal().getDataAccessMethodFullText());
                break;
        }

        // The linked connection name is set here for every access-method builder, but not for the
        // parent-data path, which never reaches this method.
        formData.setConnectionName(dataSet.getDataSetItemNormal().getLinkedConnection());
        return formData;
    }

    private static FormDataSQL createDataSetSQL(ReportData reportData){
        FormDataSQL  dataSQL = new FormDataSQL();
        setDataSQL(dataSQL,reportData);
        return dataSQL;
    }

    /**
     * Copies the query, script type, pre- and post-SQL, recordset index and multi-recordset flag.
     * It then adds three parameter lists in a fixed order: field-linked dataset parameters, script
     * parameters, and SQL parameters.
     */
    private static void setDataSQL(FormDataSQL dataSQL, ReportData reportData){
        DataAccessMethodSQL SQL = reportData.getActiveDataSet().getDataSetItemNormal().getDataAccessMethodSQL();
        String sql = SQL.getQueryString();
        dataSQL.setQueryString(sql);
        dataSQL.setScriptType(SQL.getScriptType());
        dataSQL.setPreSQL(SQL.getPreSQL());
        dataSQL.setPostSQL(SQL.getPostSQL());
        dataSQL.setRecordsetIndex(SQL.getRecordsetIndex());
        dataSQL.setUseMultiRecordset(SQL.getUseMultiRecordset());

        setDataSetParameters(dataSQL,reportData);
        setScriptParameters(dataSQL,SQL);
        setSQLParamters(dataSQL,SQL);
    }

    /**
     * A null field yields GlobalParameter; otherwise the type is derived from the field's object
     * ID by ReferenceFieldCreator.
     */
    private static FormFieldType getFormFieldType(Field field){
        FormFieldType type = FormFieldType.GlobalParameter;
        if (field != null){
            type = ReferenceFieldCreator.changeFieldType(field.getObjectID());
        }
        return type;
    }

    /**
     * Falls back to a newly constructed FieldDataSetParameter when the data set has fewer
     * parameters than the caller's index. For example, with 3 field links but 2 defined
     * parameters, index 2 gets default values instead of an out-of-range access.
     */
    private static FieldDataSetParameter getDataSetFieldParameter(ReportData reportData, int index){
        int parameterCount = reportData.getActiveDataSet().getFieldDataSetParameterList().size();
        FieldDataSetParameter parameter;
        // Only indexes from 0 upward are passed by the callers, so just the upper bound is
        // checked.
        if (parameterCount > index) {
            parameter = reportData.getActiveDataSet().getFieldDataSetParameterList().get(index);
        } else {
            parameter = new FieldDataSetParameter();
        }
        return parameter;
    }

    /**
     * The loop runs over the field links, not over the data set's parameters, so parameters beyond
     * the link count are never added. A link without a field gets index -1 and the GlobalParameter
     * type.
     */
    private static void setDataSetParameters(FormDataSQL dataSQL, ReportData reportData){
        int count = reportData.getFieldLinkListForDataSetParameter().size();

        for(int index = 0; index < count; index ++){
            FieldLink link = reportData.getFieldLinkListForDataSetParameter().get(index);
            Field field = link.getLinkedField1();

            FormFieldType type = getFormFieldType(field);
            int linkFieldIndex = -1;
            if (field != null){
                linkFieldIndex = field.getRefIndex();
            }

            FieldDataSetParameter parameter = getDataSetFieldParameter(reportData, index);

            dataSQL.addFieldDataSetParameter(parameter.getName(),parameter.getDefaultValue(),parameter.getDataType(),
                              parameter.getValueIsNull(), linkFieldIndex, type);
            // This lookup expects the entry just added to sit at position index, so the parameter
            // list must be empty when the loop starts. Prepared-parameter and replacement-format
            // settings are copied only in this SQL overload.
            dataSQL.getFieldDataSetParameter(index).setPreparedParameter(parameter.getPreparedParameter());
            dataSQL.getFieldDataSetParameter(index).setReplacementFormat(parameter.getReplacementFormat());
        }
    }

    /**
     * Same positional pairing as the SQL overload, but only name, default value, data type, null
     * flag, link index and link type reach the stored-procedure data.
     */
    private static void setDataSetParameters(FormDataStoredProcedure dataSP, ReportData reportData){
        int count = reportData.getFieldLinkListForDataSetParameter().size();

        for(int index = 0; index < count; index ++){
            FieldLink link = reportData.getFieldLinkListForDataSetParameter().get(index);
            Field field = link.getLinkedField1();

            FormFieldType type = getFormFieldType(field);
            int linkFieldIndex = -1;
            if (field != null){
                linkFieldIndex = field.getRefIndex();
            }

            // Assigning the FieldDataSetParameter to a FieldParameter variable compiles because
            // the former is a subtype; only the base getters are used below.
            FieldParameter parameter = getDataSetFieldParameter(reportData, index);

            dataSP.addFieldDataSetParameter(parameter.getName(),parameter.getDefaultValue(),parameter.getDataType(),
                    parameter.getValueIsNull(), linkFieldIndex, type);
        }
    }

    /**
     * SAP variant of the same pairing; it is called last in createDataSetSAP, after the import and
     * result parameters are in place.
     */
    private static void setDataSetParameters(FormDataSAP dataSAP, ReportData reportData){
        int count = reportData.getFieldLinkListForDataSetParameter().size();

        for(int index = 0; index < count; index ++){
            FieldLink link = reportData.getFieldLinkListForDataSetParameter().get(index);
            Field field = link.getLinkedField1();

            FormFieldType type = getFormFieldType(field);
            int linkFieldIndex = -1;
            if (field != null){
                linkFieldIndex = field.getRefIndex();
            }

            FieldDataSetParameter parameter = getDataSetFieldParameter(reportData, index);
            dataSAP.addFieldDataSetParameter(parameter.getName(),parameter.getDefaultValue(),parameter.getDataType(),
                    parameter.getValueIsNull(), linkFieldIndex, type);
        }
    }

    /**
     * Script parameters are copied as name/value pairs in their list order, with no link to report
     * fields.
     */
    private static void setScriptParameters(FormDataSQL dataSQL, DataAccessMethodSQL data){
        int count = data.getScriptParameterList().size();

        for (int index = 0; index < count; index ++){
            ScriptParameter sp = data.getScriptParameterList().get(index);
            dataSQL.addScriptParameter(sp.getParameterName(),sp.getPaarameterValue());
        }
    }

    /**
     * Each SQL parameter keeps its name, default value, data type and null flag, in list order.
     */
    private static void setSQLParamters(FormDataSQL dataSQL, DataAccessMethodSQL data){
        int count = data.getSQLParameterList().size();
        for (int index = 0; index < count; index ++){
            SQLParameter sp = data.getSQLParameterList().get(index);
            dataSQL.addSQLParameter(sp.getParameterName(),sp.getDefaultValue(),sp.getDataType(),sp.getValueIsNull());
        }
    }

    /**
     * Each procedure parameter is added together with its position and the whole ReportData, so
     * FormDataStoredProcedure can resolve it from there.
     */
    private static void setStoredProcedureParameters(FormDataStoredProcedure dataSP, ReportData reportData){
        DataAccessMethodStoredProcedure data = reportData.getActiveDataSet().getDataSetItemNormal().getDataAccessMethodStoredProcedure();
        int count = data.getStoredProcedureParameter().size();
        for(int index = 0; index < count; index ++){
            StoredProcedureParameter spParameter = data.getStoredProcedureParameter().get(index);
            dataSP.addStoredProcedureParameter(index, spParameter, reportData);
        }
        // Sets the recordset index to the number of procedure parameters. For example, 3
        // parameters give a recordset index of 3, replacing the value createDataSetStoredProcedure
        // assigned earlier.
        dataSP.setRecordsetIndex(count);
    }


    /**
     * Copies the function name and multi-recordset flag, then adds the field-linked dataset
     * parameters before the procedure's own parameters.
     */
    private static FormDataStoredProcedure createDataSetStoredProcedure(ReportData reportData){

        DataAccessMethodStoredProcedure data = reportData.getActiveDataSet().getDataSetItemNormal().getDataAccessMethodStoredProcedure();

        FormDataStoredProcedure dataSP = new FormDataStoredProcedure();
        // This value is replaced by setStoredProcedureParameters below, which runs later.
        dataSP.setRecordsetIndex(data.getRecordsetIndex());
        dataSP.setFunctionName(data.getFunctionName());
        dataSP.setUseMultiRecordset(data.getUseMultiRecordset());

        setDataSetParameters(dataSP,reportData);
        setStoredProcedureParameters(dataSP,reportData);
        return dataSP;
    }

    /**
     * XML and JSON data need only their root path; CSV needs only its recordset index.
     */
    private static FormDataXML createDataSetXML(DataAccessMethodXML data){
        FormDataXML dataXML = new FormDataXML();
        dataXML.setRootPath(data.getRootPath());
        return dataXML;
    }

    private static FormDataCSV createDataSetCSV(DataAccessMethodCSV data){
        FormDataCSV dataCSV = new FormDataCSV();
        dataCSV.setRecordsetIndex(data.getRecordsetIndex());
        return dataCSV;
    }

    private static FormDataJSON createDataSetJSON(DataAccessMethodJSON data){
        FormDataJSON dataJSON = new FormDataJSON();
        dataJSON.setRootPath(data.getRootPath());
        return dataJSON;
    }

    /**
     * Turns each SAP import parameter into a FormSAPParameter carrying its name, value type and
     * text value, plus a copy of every nested SAPData entry. It then records the result parameter
     * type as text and one FormParameter for each result record path, and finally adds the
     * field-linked dataset parameters.
     */
    private static FormDataSAP createDataSetSAP(ReportData reportData, DataAccessMethodSAP data){
        FormDataSAP dataSAP = new FormDataSAP();
        dataSAP.setFunctionName(data.getFunction());
        int count = data.getImportParameterList().size();
        for(int index = 0; index < count; index ++){
            SAPParameter parameter = data.getImportParameterList().get(index);
            FormSAPParameter o = new FormSAPParameter();
            o.setName(parameter.getParameterName());
            o.setApplyValueType(parameter.getParameterValueType());
            o.setValue(parameter.getParameterValueText());
            // Link index and type are set only when the parameter takes its value from a field;
            // otherwise they keep FormSAPParameter's own defaults.
            if (parameter.getParameterValueField() != null){
                o.setLinkFieldIndex(parameter.getParameterValueField().getRefIndex());
                o.setLinkFieldType(getFormFieldType(parameter.getParameterValueField()));
            }

            int sapDataCount = parameter.getSAPDataList().size();
            for(int sapDataIndex = 0; sapDataIndex< sapDataCount; sapDataIndex ++){
                FormSAPData formSAPdata = new FormSAPData();
                formSAPdata.setDefaultValue(parameter.getSAPDataList().get(sapDataIndex).getDefaultValue());
                formSAPdata.setName(parameter.getSAPDataList().get(sapDataIndex).getName());
                formSAPdata.setReturn(parameter.getSAPDataList().get(sapDataIndex).getIsReturn());
                formSAPdata.setValueType(parameter.getSAPDataList().get(sapDataIndex).getValueType());
                o.getFormSAPDataList().add(formSAPdata);
            }
            dataSAP.getImportParameterList().add(o);
        }

        // The result parameter type is stored as its toString() text rather than as the enum
        // value.
        dataSAP.setResultParameterType(data.getResultParameterType().toString());
        RexObjectList<SAPRecordPath> resultParameterPathList = data.getResultParameterPath();
        count = resultParameterPathList.size();
        for (int index = 0;index < count; index ++){
            SAPRecordPath recordPath = resultParameterPathList.get(index);
            // Each result path keeps its name and row index as a FormParameter, in list order.
            dataSAP.getResultParameterPathList().add(new FormParameter(recordPath.getName(), recordPath.getRowIndex()));
        }
        setDataSetParameters(dataSAP,reportData);
        return dataSAP;
    }

    /**
     * Copies the top-level recordset index and multi-group count, then one
     * FormDataFullTextRecordsetInfo per recordset info, each carrying its own index, group count
     * and record length.
     */
    private static FormDataFullText createDataSetFullText(ReportData reportData, DataAccessMethodFullText data){
        FormDataFullText dataFullText = new FormDataFullText();
        dataFullText.setRecordsetIndex(data.getRecordsetIndex());

        dataFullText.setMultiGroupCnt(data.getMultiGroupCnt());
        int infoCount = data.getRecordsetInfoList().size();
        for(int infoIndex = 0; infoIndex< infoCount; infoIndex++){
            DataAccessMethodFullTextRecordsetInfo info = data.getRecordsetInfoList().get(infoIndex);
            FormDataFullTextRecordsetInfo formInfo = new FormDataFullTextRecordsetInfo();
            formInfo.setRecordsetIndex(info.getRecordsetIndex());
            formInfo.setMultiGroupCnt(info.getMultiGroupCnt());
            formInfo.setRecordLength(info.getRecordLength());
            dataFullText.getRecordsetInfoList().add(formInfo);
        }
        return dataFullText;
    }

    /// <summary>
    /// 부모 리포트 데이터 설정
    /// </summary>
    private static FormDataParent createFormDataForParentData(FormSection parentSection) {
        FormDataParent dataParent = new FormDataParent();
        setSubDataType(dataParent, parentSection);
        return dataParent;
    }

    /**
     * Report and data header or footer sections see all parent rows, group header and footer
     * sections see one group, and the detail section sees the current row. Any other section type
     * leaves the sub-data type unset.
     */
    private static void setSubDataType(FormDataParent formData, FormSection parentSection){
        switch (parentSection.getFormSectionType()) {
            case ReportHeader:
            case ReportFooter:
            case DataHeader:
            case DataFooter:
                formData.setFormSubDataType(FormSubDataType.All);
                break;
            case GroupHeader:
                formData.setFormSubDataType(FormSubDataType.Group);
                // The cast relies on a GroupHeader section always being a FormSectionGH, so its
                // group index can be read.
                FormSectionGH gh = (FormSectionGH)parentSection;
                formData.setFormGroupIndex(gh.getGroupIndex());
                break;
            case GroupFooter:
                formData.setFormSubDataType(FormSubDataType.Group);
                // Same reliance for GroupFooter and FormSectionGF.
                FormSectionGF gf = (FormSectionGF)parentSection;
                formData.setFormGroupIndex(gf.getGroupIndex());
                break;
            case Detail:
                formData.setFormSubDataType(FormSubDataType.Row);
                break;
            }
    }

    /// <summary>
    /// 데이터 필드 설정
    /// </summary>
    private static void setDataField(FormData formData, DataSet dataSet) {
        RexObjectList<FieldData> fieldDataList = dataSet.getFieldDataList();
        // The list size is read on each pass, so the loop covers every entry of the data set's
        // field list.
        for(int index = 0; index < fieldDataList.size(); index ++) {
            FieldData fieldData = fieldDataList.get(index);
            // Writes each field's list position back into the source FieldData, so the data set
            // itself is changed; the FormFieldData below takes its index from that value.
            fieldData.setIndex(index);

            FormFieldData formFieldData = new FormFieldData(fieldData.getName(), fieldData.getIndex(),
                    fieldData.getXMLPath(), fieldData.getDataType(), fieldData.getSize());
            formData.getDataFieldList().add(formFieldData);
        }
    }



    /**
     * Builds a procedure-call form of an existing SQL data, marked with callSQL. It carries over
     * script type, connection, data set name and index, the same filter, data, running-total,
     * formula, report-parameter and dataset-parameter entries, and the recordset settings. The
     * procedure name comes from the StatementFunction. The query string, pre- and post-SQL, and
     * the script and SQL parameter lists are not copied.
     */
    public static FormDataStoredProcedure createDataStoredProcedureByDataSQL(FormDataSQL dataSQL, StatementFunction function){
        FormDataStoredProcedure dataStoredProcedure = new FormDataStoredProcedure();
        dataStoredProcedure.setCallSQL(true);
        dataStoredProcedure.setScriptType(dataSQL.getScriptType());
        dataStoredProcedure.setConnectionName(dataSQL.getConnectionName());
        dataStoredProcedure.setDataSetName(dataSQL.getDataSetName());
        dataStoredProcedure.setDataSetIndex(dataSQL.getDataSetIndex());

        ArrayList<FormCondition> dataFilterConditionList =  dataSQL.getDataConditionFilterList();
        int count = dataFilterConditionList.size();
        for(int index = 0; index < count; index ++){
            // The condition objects are added as they are, so the SQL data and the procedure data
            // share the same instances.
            dataStoredProcedure.getDataConditionFilterList().add(dataFilterConditionList.get(index));
        }

        ArrayList<FormFieldData> dataFieldList = dataSQL.getDataFieldList();
        count = dataFieldList.size();
        for(int index = 0; index < count; index ++){
            dataStoredProcedure.getDataFieldList().add(dataFieldList.get(index));
        }

        ArrayList<FormFieldRunningTotal> runningTotalFieldList = dataSQL.getRunningTotalFieldList();
        count = runningTotalFieldList.size();
        for(int index = 0; index < count; index ++){
            dataStoredProcedure.getRunningTotalFieldList().add(runningTotalFieldList.get(index));
        }

        ArrayList<FormFieldFormula> formulaFieldList = dataSQL.getFormulaFieldList();
        count = formulaFieldList.size();
        for (int index = 0; index < count; index ++){
            dataStoredProcedure.getFormulaFieldList().add(formulaFieldList.get(index));
        }

        ArrayList<FormFieldReportParameter> reportParameterList = dataSQL.getReportParameterFieldList();
        count = reportParameterList.size();
        for(int index = 0; index < count; index ++){
            dataStoredProcedure.getReportParameterFieldList().add(reportParameterList.get(index));
        }

        ArrayList<FormParameter> fieldDataSetParameterList =  dataSQL.getFieldDataSetParameterList();
        count = fieldDataSetParameterList.size();
        for(int index = 0; index < count; index ++){
            // Dataset parameters are shared the same way, including the prepared-parameter and
            // replacement-format settings set on them in setDataSetParameters.
            dataStoredProcedure.getFieldDataSetParameterList().add(fieldDataSetParameterList.get(index));
        }

        dataStoredProcedure.setFunctionName(function.getName());
        // The recordset index is taken from the SQL data as it stands, not from a parameter count
        // as in setStoredProcedureParameters.
        dataStoredProcedure.setRecordsetIndex(dataSQL.getRecordsetIndex());
        dataStoredProcedure.setUseMultiRecordset(dataSQL.getUseMultiRecordset());

        return dataStoredProcedure;
    }


}
