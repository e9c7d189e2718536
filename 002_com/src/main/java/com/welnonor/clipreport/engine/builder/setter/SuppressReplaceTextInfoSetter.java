/*
 * Static helpers that apply a form text's data-replace rules and record rows for continuous data
 * suppression. The two setDataReplaceText overloads share the same matching logic. One writes the
 * replacement straight into an OriginalTextInfo, and the other returns the replaced string, which
 * is the form used for summary values. addDataSuppressText adds the current row and its text to
 * the suppression storage kept in the sub-section buffer, keyed by form text.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.DataSuppressTextTemporaryStorage;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.control.text.FormTextDataReplace;
import com.welnonor.clipreport.engine.form.control.text.FromTextDataSuppressReplaceInfo;

import java.util.ArrayList;

public class SuppressReplaceTextInfoSetter {


	/** 텍스트 컨트롤의 텍스트 데이터를 변환해 준다. */
	public static void setDataReplaceText(FormText formTextInfo, OriginalTextInfo textInfo){
		//DataReplace 설정 여부를 확인 한다.
		if(formTextInfo.getDataSuppressReplaceInfo().ishasDataReplaceList()) {
			ArrayList<FormTextDataReplace> formTextDataReplaces = formTextInfo.getDataReplaceInfoList();
			// The text is read once, so every rule is compared against the original value and not
			// against an earlier replacement.
			String text = textInfo.getText();
			// Rules are tried in list order, and the first match ends the method, so later rules
			// never apply.
			for (FormTextDataReplace formTextDataReplace : formTextDataReplaces) {
				// 데이터 타입 1: 숫자로 비교
				if(formTextDataReplace.getDataType() == 1) {
					// With data type 1 both sides are compared as doubles, so "1.0" matches a rule
					// for "1". If either side fails to parse, that rule is skipped and the loop
					// goes on.
					try {
						double d1 = Double.parseDouble(text);
						double d2 = Double.parseDouble(formTextDataReplace.getReplaceTextOld());
						if(d1 == d2) {
							textInfo.setText(formTextDataReplace.getReplaceTextNew());	
							return;
						}
					} catch (NumberFormatException e) {
					}
				}else if(text.equals(formTextDataReplace.getReplaceTextOld())) {
					textInfo.setText(formTextDataReplace.getReplaceTextNew());
					return;
				}
			}
		}
	}

	/** Summary 의 텍스트 데이터를 변환해 준다. */
	public static String setDataReplaceText(FormText formTextInfo, String text){
		//DataReplace 설정 여부를 확인 한다.
		if(formTextInfo.getDataSuppressReplaceInfo().ishasDataReplaceList()) {
			// The rules are the same as in the overload above, but the replacement is returned and
			// not written into a text object.
			ArrayList<FormTextDataReplace> formTextDataReplaces = formTextInfo.getDataReplaceInfoList();
			for (FormTextDataReplace formTextDataReplace : formTextDataReplaces) {
				// 데이터 타입 1: 숫자로 비교
				if(formTextDataReplace.getDataType() == 1) {
					// If the value is not numeric, a numeric rule is skipped silently and the
					// remaining rules are still tried.
					try {
						double d1 = Double.parseDouble(text);
						double d2 = Double.parseDouble(formTextDataReplace.getReplaceTextOld());
						if(d1 == d2) {
							text = formTextDataReplace.getReplaceTextNew();	
							return text;
						}
					} catch (NumberFormatException e) {
					}
				}else if(text.equals(formTextDataReplace.getReplaceTextOld())) {
					text = formTextDataReplace.getReplaceTextNew();
					return text;
				}
			}
		}
		// When there are no rules or no rule matches, the input string comes back unchanged.
		return text;
	}
	public static void addDataSuppressText(SubSectionKeepBuffer subSectionBuffer, FormText formTextInfo, TextInfo textInfo, RecordNodeRow currentRow) {
		FromTextDataSuppressReplaceInfo textDataSuppressReplaceInfo = formTextInfo.getDataSuppressReplaceInfo();
		// Entries are recorded only when the form text has continuous-text suppression turned on,
		// and otherwise nothing is stored.
		if(textDataSuppressReplaceInfo.getDataSuppress().isContinuousText()) {

			DataSuppressTextTemporaryStorage temporaryStorage = subSectionBuffer.getDataSuppressTextTemporaryStorage();
			// Storage returns the collector bound to this form text, so rows produced from the
			// same form text end up in one list.
			DataSuppressTextControl ControlForDSList = temporaryStorage.getFindFormText(formTextInfo);

			// Each entry pairs the current record row with the text info built for it, in the
			// order calls arrive.
			DataSuppressText DataSuppressText = new DataSuppressText(currentRow, textInfo);
			ControlForDSList.addDataSuppressText(DataSuppressText);
		}
	}

}
