/*
 * Turns a form-definition radio group and its radios into a document radio group for one
 * subsection during report building. build copies the group's value, data field, input rules and
 * display flags, then builds one document radio per form radio in list order and appends each to
 * the group. Both setRect overloads place a control at its form position unless a conditional
 * style evaluated against the given check data supplies a numeric replacement for x1 or y1; width
 * and height always come from the form. The data field name passes through the context's name
 * generator instead of being copied directly.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadio;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadioGroup;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormRadio;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormRadioGroup;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlEFormRadioGroupBulider {

	/**
	 * Only state kept between builds; it supplies the data-field name generator, so one builder
	 * instance can serve any number of radio groups.
	 */
	private Context context;

	public ControlEFormRadioGroupBulider(Context context, StyleManager styleManager) {

		this.context = context;

	}

	public void deleteMe() {

	}

	/**
	 * Builds a fresh document object on every call; nothing from an earlier build is reused, and
	 * the form control is only read.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer
			, FormControlEFormRadioGroup formControlEFormRadioGroup
			, int pageIndex
			, ConditionCheckData checkData
			) {

		DocumentEFormRadioGroup documentEFormRadioGroup = new DocumentEFormRadioGroup();

		// Only the group is linked to the subsection; the radios are reached through the group
		// once appended below.
		documentEFormRadioGroup.setParentSubSection(subSectionBuffer.getDocSubSection());

		// The group's rectangle is resolved on its own; radios below use their own form
		// coordinates and conditional styles, not offsets from this result.
		setRect(documentEFormRadioGroup, formControlEFormRadioGroup, checkData);

		documentEFormRadioGroup.setValue(formControlEFormRadioGroup.getValue());

		// The stored data field name is the generator's output, so it can differ from the form's
		// field name.
		String dataField = context.getEFormControlDataFieldNameGenerator().getNameGenerate(formControlEFormRadioGroup.getDataField());
		documentEFormRadioGroup.setDataField(dataField);

		documentEFormRadioGroup.setRequiredInput(formControlEFormRadioGroup.isRequiredInput());
		documentEFormRadioGroup.setRequiredErrorMessage(formControlEFormRadioGroup.getRequiredErrorMessage());

		documentEFormRadioGroup.setCheckboxDisplay(formControlEFormRadioGroup.isCheckboxDisplay());
		documentEFormRadioGroup.setReleaseWhenAgainSelect(formControlEFormRadioGroup.isReleaseWhenAgainSelect());

		// The count comes from the radio list while items are fetched by index, so both must
		// describe the same radios; an empty list yields a group with no radios.
		int count = formControlEFormRadioGroup.getRadioList().size();

		for (int index = 0; index < count; index++) {

			DocumentEFormRadio documentEFormRadio = new DocumentEFormRadio();

			// Index order is kept, so the appended radios appear in the group in form order.
			FormControlEFormRadio formControlEFormRadio = formControlEFormRadioGroup.getRadioControl(index);

			setRect(documentEFormRadio, formControlEFormRadio, checkData);

			documentEFormRadio.setValue(formControlEFormRadio.getValue());
			documentEFormRadio.setFontName(formControlEFormRadio.getFontName());

			documentEFormRadio.setFontBold(formControlEFormRadio.isFontBold());
			documentEFormRadio.setFontItalic(formControlEFormRadio.isFontItalic());
			documentEFormRadio.setFontUnderline(formControlEFormRadio.isFontUnderline());
			documentEFormRadio.setFontStrike(formControlEFormRadio.isFontStrike());

			documentEFormRadio.setForeColor(formControlEFormRadio.getForeColor());
			documentEFormRadio.setFontSize(formControlEFormRadio.getFontSize());
			documentEFormRadio.setText(formControlEFormRadio.getText());
			documentEFormRadio.setTextVisible(formControlEFormRadio.isTextVisible());

			documentEFormRadio.setBackgroundColor(formControlEFormRadio.getBackgroundColor());
			documentEFormRadio.setBackgroundColorVisible(formControlEFormRadio.isBackgroundColorVisible());

			documentEFormRadio.setBorderWidth(formControlEFormRadio.getBorderWidth());
			documentEFormRadio.setBorderVisible(formControlEFormRadio.isBorderVisible());
			documentEFormRadio.setBorderColor(formControlEFormRadio.getBorderColor());
			documentEFormRadio.setBorderDashStyle(formControlEFormRadio.getBorderDashStyle());
			documentEFormRadio.setHorizontalAlign(formControlEFormRadio.getHorizontalAlign());
			documentEFormRadio.setVerticalAlign(formControlEFormRadio.getVerticalAlign());
			documentEFormRadio.setSelected(formControlEFormRadio.isSelected());

			documentEFormRadio.setChkEventReceiveControlArea(formControlEFormRadio.isChkEventReceiveControlArea());

			documentEFormRadio.setCheckBoxIconSizeHeight(formControlEFormRadio.getCheckBoxIconSizeHeight());
			documentEFormRadio.setCheckBoxIconSizeWidth(formControlEFormRadio.getCheckBoxIconSizeWidth());
			documentEFormRadio.setCheckShapeWidthType(formControlEFormRadio.getCheckShapeWidthType());

			// Appended only after every property is copied, so the group never holds a half-filled
			// radio.
			documentEFormRadioGroup.appendRadioControl(documentEFormRadio);

		}

		return documentEFormRadioGroup;
	}


	/**
	 * Resolves a radio's rectangle: the conditional style found under id 5850 may replace x1 and
	 * the one under 5900 may replace y1, each only when its result is non-null and parses as a
	 * number.
	 */
	private void setRect(DocumentEFormRadio documentEFormRadio,
						 FormControlEFormRadio formControlEFormRadio,
						 ConditionCheckData checkData) {

		int x1 = formControlEFormRadio.getX1();
		int y1 = formControlEFormRadio.getY1();
		int width = formControlEFormRadio.getWidth();
		int height = formControlEFormRadio.getHeight();

		FormConditionalStyle conditionalStyleX1 = formControlEFormRadio.getConditionalStyleList().find(5850);
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
		if (valueX1 != null) {
			try {
				// Fractional results are truncated toward zero, e.g. "12.7" gives 12 and "-3.9"
				// gives -3.
				x1 = (int) Double.parseDouble(valueX1);
			} catch (NumberFormatException e) {
				// not a number: keep the form position
			}
		}

		FormConditionalStyle conditionalStyleY1 = formControlEFormRadio.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
		if (valueY1 != null) {
			try {
				y1 = (int) Double.parseDouble(valueY1);
			} catch (NumberFormatException e) {
				// not a number: keep the form position
			}
		}

		// Width and height keep the form size after a move, e.g. x1 = 10 and width = 50 give a
		// right edge of 60.
		documentEFormRadio.getRect().set(x1, y1, x1 + width, y1 + height);
	}

	/**
	 * Same resolution as the radio overload, applied to the group's own position and conditional
	 * styles.
	 */
	private void setRect(DocumentEFormRadioGroup documentEFormRadioGroup,
						 FormControlEFormRadioGroup formControlEFormRadioGroup,
						 ConditionCheckData checkData) {

		int x1 = formControlEFormRadioGroup.getX1();
		int y1 = formControlEFormRadioGroup.getY1();
		int width = formControlEFormRadioGroup.getWidth();
		int height = formControlEFormRadioGroup.getHeight();

		// A non-numeric result such as "abc" is caught below and leaves the form x1 unchanged.
		FormConditionalStyle conditionalStyleX1 = formControlEFormRadioGroup.getConditionalStyleList().find(5850);
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
		if (valueX1 != null) {
			try {
				x1 = (int) Double.parseDouble(valueX1);
			} catch (NumberFormatException e) {
				// not a number: keep the form position
			}
		}

		FormConditionalStyle conditionalStyleY1 = formControlEFormRadioGroup.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
		if (valueY1 != null) {
			try {
				y1 = (int) Double.parseDouble(valueY1);
			} catch (NumberFormatException e) {
				// not a number: keep the form position
			}
		}

		// The corners are always recomputed from the resolved origin, so moving y1 to 40 with
		// height 20 puts the bottom edge at 60.
		documentEFormRadioGroup.getRect().set(x1, y1, x1 + width, y1 + height);
	}


}
