/*
 * Extends FormParameter with an apply-value type, Text by default, and a list of FormSAPData
 * entries.
 */
package com.welnonor.clipreport.engine.form.data.SAP;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.engine.form.data.FormParameter;

import java.util.ArrayList;

/*
 * SAP에서 사용하는 리포트 파라미터
 * */
public class FormSAPParameter extends FormParameter
{
    private ApplyValueType valueType;
    private ArrayList<FormSAPData> formSAPDataList;

    public FormSAPParameter()
    {
        valueType = ApplyValueType.Text;
        formSAPDataList = new ArrayList<>();
    }
    public ApplyValueType getApplyValueType()
    {
        return this.valueType;
    }
    public void setApplyValueType(ApplyValueType applyValueType)
    {
        this.valueType = applyValueType;
    }
    /**
     * Returns the field itself, so callers add entries through it; there is no setter, and
     * deleteMe does not clear it.
     */
    public ArrayList<FormSAPData> getFormSAPDataList()
    {
        return this.formSAPDataList;
    }
}
