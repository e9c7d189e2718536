/*
 * Copies a table cell's or label's data-replace and duplicate-suppression settings onto a
 * FormText's DataSuppressReplaceInfo. Both public entry points first append the replace entries
 * and then fill the suppress settings. The suppress path copies the flag and replacement text and
 * chooses continuous text by whether the section is a detail section. It then uses record
 * comparison when reference fields exist, and collects their linked field indexes.
 */
package com.welnonor.clipreport.engine.form.creator.control.text;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlLabel;
import com.welnonor.clipreport.base.controls.Tables.TableCellNormal;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.ReferenceField;
import com.welnonor.clipreport.base.functions.ReplaceTextInfo;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.engine.form.control.text.FormContinuousTextType;
import com.welnonor.clipreport.engine.form.control.text.FormDataSuppressCompareType;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.control.text.FormTextDataReplace;
import com.welnonor.clipreport.engine.form.control.text.FormTextDataSuppress;

import java.util.ArrayList;

public class FromTextDataSuppressReplaceInfoCreator {
	public static void setCellDataSuppressReplace(FormText formText, TableCellNormal cell, Section section) {
		/* 데이터 치환 문자열 설정 */
		setDataReplace(formText.getDataSuppressReplaceInfo().getDataReplaceInfoList(), cell.getReplaceTextInfoList());
		
		/* 셀 데이터 반복 안함 설정 */
		setCellDataSuppress(formText.getDataSuppressReplaceInfo().getDataSuppress(), cell, section);
	}
	
	/**
	 * Labels read their compare fields from getReferenceFieldList, while cells use
	 * getSuppressReferenceFieldList.
	 */
	public static void setLabelDataSuppressReplace(FormText formText, ControlLabel controlLabel, Section section) {
		/* 데이터 치환 문자열 설정 */
		setDataReplace(formText.getDataSuppressReplaceInfo().getDataReplaceInfoList(), controlLabel.getReplaceTextInfoList());
		
		/* 컨트롤 데이터 반복 안함 설정 */
		setLabelDataSuppress(formText.getDataSuppressReplaceInfo().getDataSuppress(), controlLabel, section);
	}	
	
	/**
	 * Entries are appended and the target list is never cleared, so a second call on the same
	 * FormText adds the entries again; an empty source leaves the list unchanged.
	 */
	public static void setDataReplace(ArrayList<FormTextDataReplace> dataReplaceInfoList, RexObjectList<ReplaceTextInfo> replaceTextInfoList ) {
		if (replaceTextInfoList.size() == 0) {
			return;
		}
		
		int size = replaceTextInfoList.size();
		for (int index = 0; index < size; index++) {
			ReplaceTextInfo replaceTextInfo = replaceTextInfoList.get(index);
			
			int dataType = replaceTextInfo.getDataType();
			String replaceTextOld = replaceTextInfo.getReplaceTextOld();
			String replaceTextNew = replaceTextInfo.getReplaceTextNew();
			
			// Each source entry gives one FormTextDataReplace in source order, keeping its data
			// type and its old and new text.
			dataReplaceInfoList.add(new FormTextDataReplace(dataType, replaceTextOld, replaceTextNew));
		}
	}
	
	private static void setCellDataSuppress(FormTextDataSuppress dataSuppress, TableCellNormal cell, Section section) {
		dataSuppress.setSuppressIfDuplication(cell.getSuppressIfDuplication());
		dataSuppress.setSuppressReplaceText(cell.getSuppressReplaceText());
		// The compare type and the index list are both derived from the same reference field list,
		// so they stay consistent.
		setContinuousTextType(dataSuppress, section);
		setCompareType(dataSuppress, cell.getSuppressReferenceFieldList());
		setCompareRefFieldList(dataSuppress, cell.getSuppressReferenceFieldList());
	}	
	
	private static void setLabelDataSuppress(FormTextDataSuppress dataSuppress, ControlLabel controlLabel, Section section) {
		dataSuppress.setSuppressIfDuplication(controlLabel.getSuppressIfDuplication());
		dataSuppress.setSuppressReplaceText(controlLabel.getSuppressReplaceText());
		setContinuousTextType(dataSuppress, section);
		setCompareType(dataSuppress, controlLabel.getReferenceFieldList());
		setCompareRefFieldList(dataSuppress, controlLabel.getReferenceFieldList());
	}		
	
	private static void setContinuousTextType(FormTextDataSuppress dataSuppress, Section section) {
		switch (section.getObjectID()) {
			// Only the detail section gives Continuity; every other section, headers and footers
			// included, gives Discontinuity.
			case ObjectID.OID_SectionDetail:
				dataSuppress.setContinuousTextType(FormContinuousTextType.Continuity);
				break;
			default:
				dataSuppress.setContinuousTextType(FormContinuousTextType.Discontinuity);
				break;
		}
	}	
	
	private static void setCompareType(FormTextDataSuppress dataSuppress, RexObjectList<ReferenceField> referenceFieldList) {
		// A null or empty list means plain text comparison; a list with even one reference field
		// switches to Record.
		if (referenceFieldList == null || referenceFieldList.size() == 0) {
			dataSuppress.setCompareType(FormDataSuppressCompareType.Text);
		} else {
			dataSuppress.setCompareType(FormDataSuppressCompareType.Record);
		}
	}	
	
	private static void setCompareRefFieldList(FormTextDataSuppress dataSuppress, RexObjectList<ReferenceField> referenceFieldList) {
		if (referenceFieldList == null || referenceFieldList.size() == 0) {
			// Nothing is added for a null or empty list, matching the Text compare type chosen
			// above.
			return;
		}
		
		ArrayList<Integer> fRefIndexList = dataSuppress.getReferenceFieldIndexList();
		
		int size = referenceFieldList.size();
		for (int index = 0; index < size; index++) {
			Field linkedField = referenceFieldList.get(index).getLinkedField();
			
			// Reference fields without a linked field are skipped, so three fields with one
			// unlinked add two indexes while the compare type stays Record.
			if (linkedField != null) {
				int refIndex = linkedField.getRefIndex();
				fRefIndexList.add(new Integer(refIndex));
			}			
		}
	}	
}
