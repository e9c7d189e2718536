/*
 * Extends the sub report section with where the sub report file comes from (a path type, a literal
 * path or a reference field) and with a list of field links; it adds fields only.
 */
package com.welnonor.clipreport.engine.form.section;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormFieldLink;

import java.util.ArrayList;

public class FormSubSectionSubReportLinked extends FormSubSectionSubReport
{
    protected ApplyValueType reportFilePathType;
    protected String reportFilePath;
    protected FormReferenceField reportFilePathField;
    
    protected ArrayList<FormFieldLink> fieldLinkList = new ArrayList<FormFieldLink>();
}
