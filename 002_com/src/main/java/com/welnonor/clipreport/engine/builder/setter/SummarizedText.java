/*
 * Ties one document control, either a label or a table cell, to a summary definition from the form
 * so that its text can be filled in later. setCalculatedValue asks the record set view for the
 * summary value and optionally rewrites it through the form's data-replace rules and the style's
 * formatting. It then stores the value as the control's text and has the TextBuilder rebuild that
 * control. getType marks this entry as a Summary.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.engine.builder.enums.FunctionForTextType;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.form.control.text.FormTextSummary;

public class SummarizedText extends DefaultText{

	private DocumentControlBase control;
	private FormTextSummary summary;

	public SummarizedText(DocumentControlBase control,
			FormTextSummary summary) {
		this.control = control;
		this.summary = summary;
	}

	public FormTextSummary getSummary(){
		return  summary;
	}

	public DocumentControlBase getControl(){
		return control;
	}

	public void setCalculatedValue(
			RecordSetView recordSetView,
			RecordSetViewManager recordSetViewManager,
			TextBuilder textBuilder
			) {

		OriginalTextInfo textInfo = null;
		// Any control that is not a Label goes down the table-cell branch, so the constructor must
		// receive one of these two kinds.
		if(control.getType() == DocumentControlType.Label) {
			DocumentLabel label = (DocumentLabel)control;
			textInfo = label.getTextInfo();
			// The summary value is computed from the record set view using the summary expression
			// held by the form summary.
			String str = recordSetView.getSummaryValue(summary.getSummary(), recordSetViewManager);

			// Replacement and formatting run only when the text has a style option. Replacement
			// runs first, so rules compare against the raw summary value. For example, "0" can
			// become "-" before formatting would turn it into "0.00".
			if(textInfo.getStyleTextOption(textBuilder.getStyleManager()) != null) {
				str = SuppressReplaceTextInfoSetter.setDataReplaceText(summary, str);
				str = textInfo.getStyleTextOption(textBuilder.getStyleManager()).getFormattedText(str);
			}
			// The text is set before buildTextLabel runs, so the rebuild lays out the new value.
			textInfo.setText(str);
			textBuilder.buildTextLabel((DocumentLabel)control);
		} else {
			DocumentTableCellNormal tableCell = (DocumentTableCellNormal)control;
			textInfo = tableCell.getTextInfo();
			String str = recordSetView.getSummaryValue(summary.getSummary(), recordSetViewManager);

			if(textInfo.getStyleTextOption(textBuilder.getStyleManager()) != null) {
				str = SuppressReplaceTextInfoSetter.setDataReplaceText(summary, str);
				str = textInfo.getStyleTextOption(textBuilder.getStyleManager()).getFormattedText(str);
			}

			// As with labels, the cell text must be stored before buildTableText rebuilds the
			// cell.
			textInfo.setText(str);
			textBuilder.buildTableText((DocumentTableCellNormal)control);
		}
	}

	@Override
	public FunctionForTextType getType() {
		return FunctionForTextType.Summary;
	}

}
