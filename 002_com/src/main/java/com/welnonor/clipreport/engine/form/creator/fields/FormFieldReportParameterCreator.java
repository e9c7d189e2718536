/*
 * Builds form-side report parameter fields from two lists, source parameters and field links, and
 * appends each result to the form data's report parameter list. Entry i of one list is paired with
 * entry i of the other. The link's first linked field becomes the parameter's parent reference
 * through ReferenceFieldCreator.
 */
package com.welnonor.clipreport.engine.form.creator.fields;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.functions.FieldLink;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldReportParameter;

public class FormFieldReportParameterCreator {
	public static void set(FormData formData ,RexObjectList<FieldParameter> fieldReportParameterList ,RexObjectList<FieldLink> fieldLinkList) {
		// Pairing is by position, so lists of unequal length add nothing rather than a partial
		// set; for example, 3 parameters and 2 links leave the form data unchanged.
		if(fieldReportParameterList.size() != fieldLinkList.size() ){
			return;
		}
		for(int index = 0 ; index < fieldReportParameterList.size() ; index++ )
		{
			FieldParameter reportParameeter = fieldReportParameterList.get(index);
			FieldLink fieldLink = fieldLinkList.get(index);

			formData.getReportParameterFieldList().add(createReportParameter(reportParameeter, fieldLink)) ;
		}
	}



	/**
	 * Copies the source's reference index and name; if the link has no first field, the
	 * two-argument ReferenceFieldCreator.set gives the parent reference type NULL and index -1.
	 */
	private static FormFieldReportParameter createReportParameter(FieldParameter reportParameeter,
			FieldLink fieldLink) {
		FormFieldReportParameter ffrp = new FormFieldReportParameter();

		ffrp.setIndex(reportParameeter.getRefIndex());
		ffrp.setName(reportParameeter.getName());

		ReferenceFieldCreator.set(ffrp.getParentField() , fieldLink.getLinkedField1());

		return ffrp;
	}


}
