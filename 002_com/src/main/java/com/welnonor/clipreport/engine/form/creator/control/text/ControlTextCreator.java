/*
 * Turns a control's applied value into the matching FormText subtype: plain text, a script, a data
 * field or a summary, and in the second overload also a global function call. Field values become
 * a FormTextField unless a summary with a function other than None is attached. In that case a
 * FormTextSummary is built. Its scope comes from the summary type, or from the holding section's
 * object ID for ByScope, and its group level comes from the summary's group or the caller's level.
 * Value types outside the handled cases return null.
 */
package com.welnonor.clipreport.engine.form.creator.control.text;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.base.enums.SummaryType;
import com.welnonor.clipreport.base.functions.Function;
import com.welnonor.clipreport.base.functions.FunctionParameter;
import com.welnonor.clipreport.base.functions.Summary;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.control.text.FormTextFunction;
import com.welnonor.clipreport.engine.form.control.text.FormTextScript;
import com.welnonor.clipreport.engine.form.control.text.FormTextSummary;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormConditionCreator;
import com.welnonor.clipreport.engine.form.enums.FormSummaryType;
import com.welnonor.clipreport.engine.form.functions.FormLinkParameter;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class ControlTextCreator {
	
	/**
	 * Overload without a Function argument: it handles Text, Field and Script only, so a Function
	 * value type reaches the default branch and returns null.
	 */
	public static FormText addNew(ApplyValueType applyValueType, String applyValueText, Field applyValueField, Summary summary, RefInfomationStorage refInfoStorage, Section section, int groupLevel) {
		switch (applyValueType) {
			case Text:
				com.welnonor.clipreport.engine.form.control.text.FormText textInfo = new com.welnonor.clipreport.engine.form.control.text.FormText();
				textInfo.setText(applyValueText);
				return textInfo;
			case Field:
				return createTextFieldInfo(applyValueField, refInfoStorage, summary, section, groupLevel);
			case Script:
				FormTextScript texScripttInfo = new FormTextScript();
				texScripttInfo.setText(applyValueText);
				return texScripttInfo;
			default:
				break;
		}
		return null;
	}
	
	/**
	 * Same as the overload above plus the Function case; the function argument is read only in
	 * that branch.
	 */
	public static FormText addNew(ApplyValueType applyValueType, String applyValueText, Field applyValueField, Summary summary, Function function, RefInfomationStorage refInfoStorage, Section section, int groupLevel) {
		switch (applyValueType) {
		case Text:
			FormText textInfo = new FormText();
			textInfo.setText(applyValueText);
			return textInfo;
		case Field:
			return createTextFieldInfo(applyValueField, refInfoStorage, summary, section, groupLevel);
		case Script:
			FormTextScript texScripttInfo = new FormTextScript();
			texScripttInfo.setText(applyValueText);
			return texScripttInfo;
		case Function:
			FormTextFunction textFunction = new FormTextFunction();
			GlobalFunction globalFunction = function.getFunction();
			// Without a resolved global function, a FormTextFunction with no index and no
			// parameters is still returned.
			if (globalFunction != null) {
				textFunction.setFunctionIndex(globalFunction.getRefIndex());
				
				// Parameters are copied one by one in list order, so each form parameter keeps the
				// position of its source parameter.
				int paramCount = function.getParameterList().size();
				for (int paramIndex = 0; paramIndex < paramCount; paramIndex++) {
					FunctionParameter parameter = function.getParameterList().get(paramIndex);
					FormLinkParameter formParameter = new FormLinkParameter();
					formParameter.setName(parameter.getName());
					formParameter.setValueType(parameter.getValueType());
					formParameter.setValueText(parameter.getValueText());
					formParameter.setDataType(parameter.getDataType());
					// The parameter's value field is linked through the two-argument set call,
					// with no storage or number, unlike the field and summary references below.
					ReferenceFieldCreator.set(formParameter.getValueField(), parameter.getValueField());
					textFunction.getParameterList().add(formParameter);
				}
			}
			return textFunction;
		default:
			break;
	}
	return null;
	}	
	/**
	 * A null summary and a summary whose function is None both give a plain field text; only a
	 * summary with a real function gives a FormTextSummary.
	 */
	private static FormText createTextFieldInfo(Field applyValueField, RefInfomationStorage refInfoStorage, Summary summary, Section section, int groupLevel) {
		if (summary != null) {
			if (summary.getFunction() == SummaryFunctionType.None) {
				FormTextField textInfo = new FormTextField();
				// The field is resolved against the caller's storage, with the number 7880 passed
				// unchanged.
				ReferenceFieldCreator.set(textInfo.getField(), applyValueField, refInfoStorage, 7880);
				return textInfo;
			} else {
				FormTextSummary textInfo = new FormTextSummary();
				fillTextSummaryInfo(textInfo, applyValueField, summary, section, groupLevel);
				return textInfo;
			}
		} else {
			FormTextField textInfo = new FormTextField();
			ReferenceFieldCreator.set(textInfo.getField(), applyValueField, refInfoStorage, 7880);
			return textInfo;
		}
	}
	/**
	 * Field references here are resolved against the summary's own storage, not the storage the
	 * caller passed to addNew.
	 */
	private static void fillTextSummaryInfo(FormTextSummary textInfo, Field applyValueField, Summary summary, Section section, int groupLevel) {
		FormSummary formSummary = textInfo.getSummary();
		// The scope is set first from the summary type, so ByScope in a group footer section gives
		// Group.
		formSummary.setType(transFormSummaryType(summary.getSummaryType(), section));
		
		RefInfomationStorage refInfoStorage = summary.getRefStorage();
		
		ReferenceFieldCreator.set(formSummary.getSummaryField(), applyValueField, refInfoStorage, 3280);
		formSummary.setFunction(summary.getFunction());
		formSummary.setDistinctMethod(summary.getDistinctMethod());
		
		// The summary condition is copied before the distinct fields are linked; each distinct
		// field is passed its own number.
		FormConditionCreator.set(formSummary.getCondition(), summary.getSummaryCondition());
		ReferenceFieldCreator.set(formSummary.getDistinctField(), summary.getDistinctField(), refInfoStorage, 2550);
		ReferenceFieldCreator.set(formSummary.getDistinctResetField(), summary.getDistinctResetField(), refInfoStorage, 2600);
		// The group level is set last, and the summary's own group can replace the caller's level.
		fillTextSummaryGroupLevel(formSummary, summary, groupLevel);
	}
	
	/**
	 * ReportTotal, GroupTotal and ByPage map directly, ByScope defers to the section, and any
	 * other summary type falls back to Detail.
	 */
	private static FormSummaryType transFormSummaryType(SummaryType summaryType, Section section) {
		switch (summaryType) {
			case ReportTotal:
				return FormSummaryType.Report;
			case GroupTotal:
				return FormSummaryType.Group;
			case ByScope:
				return transFormSummaryTypeBySection(section);
			case ByPage:
				return FormSummaryType.Page;
			default:
				break;
		}
		return FormSummaryType.Detail;
	}	
	
	/* The summary scope follows the object ID of the section holding the control */
	private static FormSummaryType transFormSummaryTypeBySection(Section section) {
		switch (section.getObjectID()) {
			case ObjectID.OID_SectionReportHeader:
			case ObjectID.OID_SectionReportFooter:
			case ObjectID.OID_SectionDataHeader:
			case ObjectID.OID_SectionDataFooter:
				return FormSummaryType.Report;
				
			case ObjectID.OID_SectionGroupHeader:
			case ObjectID.OID_SectionGroupFooter:
				return FormSummaryType.Group;
				
			case ObjectID.OID_SectionPageHeader:
			case ObjectID.OID_SectionPageFooter:
				return FormSummaryType.Page;
				
			default:
				break;
		}
		
		// Sections not listed, such as the detail section, give a Detail scope.
		return FormSummaryType.Detail;
	}	
	
	private static void fillTextSummaryGroupLevel(FormSummary formSummary, Summary summary, int groupLevel) {
		if (summary.getSummaryGroup() != null) {
			// The summary's group overrides the caller's level: if the caller passes 2 and the
			// group's ref index is 0, the stored level is 0.
			groupLevel = summary.getSummaryGroup().getRefIndex();
		}
		formSummary.setGroupLevel(groupLevel);
	}
}
