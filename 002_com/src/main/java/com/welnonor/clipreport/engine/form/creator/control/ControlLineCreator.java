/*
 * Turns a ControlLine from the design into a FormControlShape of type ShapeLine. addNew first
 * creates the shape and appends it to the control list, then fills it in three steps. The first
 * step sets the common properties through ControlCommonCreator. The second takes a line style key
 * and an output visibility key from the StyleManager, and the last copies the end point and
 * cross-end indexes. Since the list holds the same object, these later steps still reach the added
 * entry.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.controls.ControlLine;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlShape;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlLineCreator {

	static void addNew(final ControlLine controlLine, FormControlList controlList, FormSubSectionDefault fssd, StyleManager styleManager, Section section, int groupLevel) {
		final FormControlShape formShapeLine = addNewForm(controlList);

		initCommon(formShapeLine, controlLine, styleManager);
		initStyle(formShapeLine, controlLine, styleManager);
		initInfo(formShapeLine, controlLine);
	}

	/**
	 * The type is fixed as ShapeLine; the new object is added and then returned so that the caller
	 * fills that same instance.
	 */
	private static FormControlShape addNewForm(final FormControlList controlList) {
		final FormControlShape formControlShape = new FormControlShape(FormControlType.ShapeLine);
		controlList.add(formControlShape);
		return formControlShape;
	}

	private static void initCommon(final FormControl formControl, final Control control, final StyleManager styleManager) {
		ControlCommonCreator.init(formControl, control, styleManager);
	}

	/**
	 * A line receives only the line key and the visibility key; no shape or background key is set.
	 */
	private static void initStyle(final FormControlShape formShapeLine, final ControlLine controlLine, final StyleManager styleManager) {
		setLineStyleKey(formShapeLine, controlLine, styleManager);
		setVisibleOptionStyleKey(formShapeLine, controlLine.getVisibleOption(), styleManager);
	}

	/**
	 * X2 and Y2 and the cross-end section and sub-section indexes are copied unchanged from the
	 * design line.
	 */
	private static void initInfo(final FormControlShape formShapeLine, final ControlLine controlLine) {
		formShapeLine.setCrossEndSectionIndex(controlLine.getCrossEndSectionIndex());
		formShapeLine.setCrossEndSubSectionIndex(controlLine.getCrossEndSubSectionIndex());
		formShapeLine.setX2(controlLine.getX2());
		formShapeLine.setY2(controlLine.getY2());
	}

	private static void setLineStyleKey(final FormControlShape formShapeLine, final ControlLine controlLine, final StyleManager styleManager) {
		// The style, width and colour of the line info form the key, which is stored in the
		// outline slot, the same slot labels and rectangles use for their border.
		final int styleKey = styleManager.forLine().getStyleKey(controlLine.getLineInfo().getLineStyle(),
				controlLine.getLineInfo().getLineWidth(),
				controlLine.getLineInfo().getLineColor());
		formShapeLine.setOutterlineStyleKey(styleKey);
	}

	private static void setVisibleOptionStyleKey(final FormControlShape formShapeLine, final VisibleOption visibleOption, final StyleManager styleManager) {
		// Twelve visibility flags (viewer, printer and ten output formats) become one key.
		final int styleKey = styleManager.forOuputOption().getStyleKey(visibleOption.getVisibleViewer(),
				visibleOption.getVisiblePrinter(),
				visibleOption.getVisibleXLS(),
				visibleOption.getVisiblePDF(),
				visibleOption.getVisibleHWP(),
				visibleOption.getVisibleHTM(),
				visibleOption.getVisiblePPT(),
				visibleOption.getVisibleRTF(),
				visibleOption.getVisibleBMP(),
				visibleOption.getVisibleJPG(),
				visibleOption.getVisibleTIF(),
				visibleOption.getVisibleTXT());
		formShapeLine.setVisibleOptionStyleKey(styleKey);
	}
}
