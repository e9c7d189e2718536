/*
 * Converts a control's web parameters into form web-parameter entries and appends them to a list
 * supplied by the caller. Both set overloads walk a parameter list in order and hand each item to
 * setParameter. setParameter copies the name, value text and value type, and resolves the linked
 * field into an index and a type.
 */
package com.welnonor.clipreport.engine.form.creator.control.expand;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlExpand;
import com.welnonor.clipreport.base.functions.WebParameter;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldWebParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.util.ArrayList;

public class ControlExpandCommonCreator {
    /**
     * getParameterList must not return null; an empty list adds nothing.
     */
    public static void set(ControlExpand control, ArrayList<FormFieldWebParameter> list){
        RexObjectList<WebParameter> parameterList = null;
        if(control.getParameterList().size() > 0){
            parameterList = control.getParameterList();
            int size = parameterList.size();
            for(int i = 0; i < size; i++){
                WebParameter parameter = parameterList.get(i);
                setParameter(parameter, list);
            }
        }
    }
    
    public static void set(RexObjectList<WebParameter> parameterList, ArrayList<FormFieldWebParameter> list){
        if(parameterList.size() > 0){
            int size = parameterList.size();
            for(int i = 0; i < size; i++){
                WebParameter parameter = parameterList.get(i);
                setParameter(parameter, list);
            }
        }
    }
    
    /**
     * The caller's list grows by exactly one entry per call, so duplicate parameters yield
     * duplicate entries.
     */
    public static void setParameter(WebParameter wp, ArrayList<FormFieldWebParameter> list) {
        FormFieldWebParameter parameter = new FormFieldWebParameter();
        parameter.setName(wp.getName());
        parameter.setValue(wp.getValueText());
        parameter.setApplyValueType(wp.getValueType());

        FormReferenceField rf = new FormReferenceField();
        // A temporary reference field is filled from the value field and its storage, with 700 as
        // the last argument; only its index and type are kept.
        ReferenceFieldCreator.set(rf, wp.getValueField(), wp.getRefStorage(), 700);

        parameter.setLinkFieldIndex(rf.getIndex());
        parameter.setLinkFieldType(rf.getType());
        list.add(parameter);
    }

}
