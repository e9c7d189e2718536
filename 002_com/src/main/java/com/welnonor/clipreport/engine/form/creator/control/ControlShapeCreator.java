/*
 * Turns a ControlShape from the design into a FormControlShape of type ShapeRectangle, which is
 * added to the control list before it is filled. Common properties come from ControlCommonCreator.
 * Style is reduced to four int keys from the StyleManager: shape, background, outline and output
 * visibility. The end point and cross-end indexes are copied last. The steps mirror the line
 * creator, except that a line gets no shape or background key.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.controls.ControlShape;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlShape;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlShapeCreator {

	static void addNew(final ControlShape controlShape, FormControlList controlList, FormSubSectionDefault fssd, StyleManager styleManager, Section section, int groupLevel) {
		// The order is creation, common, style, info, and each step acts on the instance already
		// in the list.
		final FormControlShape formShapeRectangle = addNewForm(controlList);

		initCommon(formShapeRectangle, controlShape, styleManager);
		initStyle(formShapeRectangle, controlShape, styleManager);
		initInfo(formShapeRectangle, controlShape);
	}

	private static FormControlShape addNewForm(final FormControlList controlList) {
		// The form type is always ShapeRectangle; the design's own shape type reaches the form
		// only through the shape style key.
		final FormControlShape formControlShape = new FormControlShape(FormControlType.ShapeRectangle);
		controlList.add(formControlShape);
		return formControlShape;
	}

	private static void initCommon(final FormControlShape formShapeRectangle, final ControlShape controlShape, final StyleManager styleManager) {
		ControlCommonCreator.init(formShapeRectangle, controlShape, styleManager);
	}

	private static void initStyle(final FormControlShape formShapeRectangle, final ControlShape controlShape, final StyleManager styleManager) {
		// Unlike a label, no background image key is set here.
		setShapeStyleKey(formShapeRectangle, controlShape, styleManager);
		setBackgroundStyleKey(formShapeRectangle, controlShape, styleManager);
		setOutterlineStyleKey(formShapeRectangle, controlShape, styleManager);
		setVisibleOptionStyleKey(formShapeRectangle, controlShape.getVisibleOption(), styleManager);
	}

	private static void initInfo(final FormControlShape formShapeRectangle, final ControlShape controlShape) {
		// The cross-end section and sub-section indexes and the second corner X2, Y2 are copied
		// unchanged.
		formShapeRectangle.setCrossEndSectionIndex(controlShape.getCrossEndSectionIndex());
		formShapeRectangle.setCrossEndSubSectionIndex(controlShape.getCrossEndSubSectionIndex());
		formShapeRectangle.setX2(controlShape.getX2());
		formShapeRectangle.setY2(controlShape.getY2());
	}

	private static void setShapeStyleKey(final FormControlShape formShapeRectangle, final ControlShape controlShape, final StyleManager styleManager) {
		// The shape type and the round rate select the key, the same pair the label creator uses.
		final int styleKey = styleManager.forShape().getStyleKey(controlShape.getShapeType(), controlShape.getRoundRate());
		formShapeRectangle.setShapeStyleKey(styleKey);
	}

	private static void setBackgroundStyleKey(final FormControlShape formShapeRectangle, final ControlShape controlShape, final StyleManager styleManager) {
		// Seven values go into the background key; getGradientInfo() must not return null, since
		// its getters are called unconditionally.
		final int styleKey = styleManager.forBackground().getStyleKey(controlShape.getBackStyle(),
				controlShape.getBackColor(),
				controlShape.getFillStyle(),
				controlShape.getFillColor(),
				controlShape.getGradientInfo().getType(),
				controlShape.getGradientInfo().getStartColor(),
				controlShape.getGradientInfo().getEndColor());
		formShapeRectangle.setBackgroundStyleKey(styleKey);
	}

	private static void setOutterlineStyleKey(final FormControlShape formShapeRectangle, final ControlShape controlShape, final StyleManager styleManager) {
		// The border key is built from the style, width and colour of the shape's line info.
		final int styleKey = styleManager.forLine().getStyleKey(controlShape.getLineInfo().getLineStyle(),
				controlShape.getLineInfo().getLineWidth(),
				controlShape.getLineInfo().getLineColor());
		formShapeRectangle.setOutterlineStyleKey(styleKey);
	}

	private static void setVisibleOptionStyleKey(final FormControlShape formShape, final VisibleOption visibleOption, final StyleManager styleManager) {
		// Twelve visibility flags (viewer, printer and ten output formats) become one key stored
		// on the shape.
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
		formShape.setVisibleOptionStyleKey(styleKey);
	}
}
