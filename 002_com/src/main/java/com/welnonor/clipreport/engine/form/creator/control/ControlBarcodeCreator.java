/*
 * Converts a design-time barcode control into a FormControlBarcode and appends it to the form's
 * control list. addNew resolves the value field first, then flags formulas that mention
 * system.pagenumber. It then copies geometry, barcode and font settings and asks the given
 * StyleManager for integer style keys covering background, background image, shape, outline and
 * per-output visibility. Conditional styles, accessibility and braille data follow. The barcode
 * stores only these keys, not style objects, and is added to the list only once every property is
 * set.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.controls.ControlClipBarcode;
import com.welnonor.clipreport.base.datas.fields.FieldFormula;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlBarcode;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlBarcodeCreator {
	public static void addNew(ControlClipBarcode pControlBarcode, FormControlList pControlList, FormSubSectionDefault pSubSection, StyleManager pStyleManager, Section pSection, int pGroupLevel) {
		FormControlBarcode bar = new FormControlBarcode();

		// The field must be resolved here, before the page-number check, because that check reads
		// bar.getField() and its type.
		ReferenceFieldCreator.set(bar.getField(), pControlBarcode.getValueField(), pControlBarcode.getRefInfomationStorage(), 49050);
		// When no field object exists, setPageNumber is skipped entirely and the barcode keeps
		// whatever default the form control has.
		if (bar.getField() != null) {
			boolean checkPageNumber = false;
			// Sections 3950 and 4000 do not track page-number formulas
			if (bar.getField().getType() == FormFieldType.Formula && pSection.getObjectID() != ObjectID.OID_SectionPageHeader && pSection.getObjectID() != ObjectID.OID_SectionPageFooter) {
				// The cast relies on the design-time value field being a FieldFormula whenever the
				// resolved form field reports the Formula type.
				FieldFormula item = (FieldFormula) pControlBarcode.getValueField();
				String script = item.getScript();
				// Lowercasing makes the search case-insensitive, so a script such as
				// "System.PageNumber + 1" becomes "system.pagenumber + 1" and matches.
				script = script.toLowerCase();
				// This is a plain substring search over the whole script, so any occurrence
				// counts, including one inside a longer identifier or a string literal.
				if (script.indexOf("system.pagenumber") != -1) {
					checkPageNumber = true;
				}
			}
			// The flag stays false for non-formula fields and for any field in a page header or
			// footer section.
			bar.setPageNumber(checkPageNumber);
		}

		// Plain values are copied before style keys are resolved. Conditional styles are built
		// after both.
		fillControlInfo(bar, pControlBarcode, pStyleManager);
		fillBarcodeInfo(bar, pControlBarcode, pStyleManager);
		setCondtionalStyles(bar, pControlBarcode);
		FormAccessibilityCreator.set(bar.getAccessibility(), pControlBarcode.getAccessibility());
		
		//BrailleData
		bar.setBrailleType(pControlBarcode.getBrailleType());
		bar.setBrailleDescriptionType(pControlBarcode.getBrailleDescriptionType());
		bar.setBrailleDescriptionText(pControlBarcode.getBrailleDescriptionText());
		// The braille description field is resolved through the same reference storage as the
		// value field, with its own numeric argument.
		ReferenceFieldCreator.set(bar.getBrailleDescriptionField(), pControlBarcode.getBrailleDescriptionField(), pControlBarcode.getRefInfomationStorage(), 16013);

		// The control is appended last, so the list never holds a partly built barcode from this
		// method.
		pControlList.add(bar);
	}

	/**
	 * Each helper fetches one key from the StyleManager and stores it on the form control. Only
	 * the background and visibility keys depend on the design control's data.
	 */
	private static void fillBarcodeInfo(FormControlBarcode pFormControlBarcode, ControlClipBarcode pControlBarcode, StyleManager pStyleManager) {
		setBackgroundStyleKey(pFormControlBarcode, pControlBarcode, pStyleManager);
		setBackgroundImageStyleKey(pFormControlBarcode, pControlBarcode, pStyleManager);
		setShapeStyleKey(pFormControlBarcode, pControlBarcode, pStyleManager);
		setOutterlineStyleKey(pFormControlBarcode, pControlBarcode, pStyleManager);
		setVisibleOptionStyleKey(pFormControlBarcode, pControlBarcode.getVisibleOption(), pStyleManager); 
	}

	private static void fillControlInfo(FormControlBarcode pFormControlBarcode, ControlClipBarcode pControlBarcode,
			StyleManager pStyleManager) {
		pFormControlBarcode.setName(pControlBarcode.getName());
		pFormControlBarcode.setX1(pControlBarcode.getX1());
		pFormControlBarcode.setY1(pControlBarcode.getY1());
		pFormControlBarcode.setWidth(pControlBarcode.getWidth());
		pFormControlBarcode.setHeight(pControlBarcode.getHeight());
		pFormControlBarcode.setVisible(pControlBarcode.getVisible());
		pFormControlBarcode.setLockPosition(pControlBarcode.getLockPosition());
		pFormControlBarcode.setBarcodeSymbology(pControlBarcode.getBarcodeSymbology());
		pFormControlBarcode.setBarcodeColor(pControlBarcode.getBarcodeColor());
		pFormControlBarcode.setBarcodeAngle(pControlBarcode.getBarcodeAngle());
		pFormControlBarcode.setShowText(pControlBarcode.getShowText());
		pFormControlBarcode.setFontName(pControlBarcode.getFontName());
		pFormControlBarcode.setFontSize(pControlBarcode.getFontSize());
		pFormControlBarcode.setFontBold(pControlBarcode.getFontBold());
		pFormControlBarcode.setOptResolution(pControlBarcode.getOptResolution());
		pFormControlBarcode.setWideRatio(pControlBarcode.getWideRatio());
		pFormControlBarcode.setQRCodeErrorCorrectionLevel(pControlBarcode.getQRCodeErrorCorrectionLevel());
		pFormControlBarcode.setEncoding(pControlBarcode.getEncoding());
	}

	private static void setCondtionalStyles(FormControlBarcode pFormControlBarcode, ControlClipBarcode pControlBarcode) {
		// The control's own visible flag is passed along with the design-time list, so conditional
		// styles are built with that setting.
		ConditionalStyleCreator.set(pFormControlBarcode.getConditionalStyleList(), pControlBarcode.getConditionalStyleList(), pControlBarcode.getVisible());
	}

	private static void setBackgroundStyleKey(FormControlBarcode pFormControlBarcode, ControlClipBarcode pControlBarcode, StyleManager pStyleManager) {
		// Only back style and back color come from the control. Fill style and gradient are fixed
		// to None with zero parameters, so two barcodes with equal back settings get the same key.
		int styleKey = pStyleManager.forBackground().getStyleKey(pControlBarcode.getBackStyle(), pControlBarcode.getBackColor(), FillStyle.None, 0, GradientType.None, 0, 0);
		pFormControlBarcode.setBackgroundStyleKey(styleKey);
	}

	private static void setShapeStyleKey(FormControlBarcode pFormControlBarcode, ControlClipBarcode pControlBarcode, StyleManager pStyleManager) {
		// The arguments are constant, so every barcode built here requests the same rectangle
		// shape key from a given StyleManager.
		int styleKey = pStyleManager.forShape().getStyleKey(ShapeType.Rectangle, 0);
		pFormControlBarcode.setShapeStyleKey(styleKey);
	}

	private static void setOutterlineStyleKey(FormControlBarcode pFormControlBarcode, ControlClipBarcode pControlBarcode, StyleManager pStyleManager) {
		// The outline key likewise uses constant arguments (LineStyle.None, width W025, 0),
		// independent of the control.
		int styleKey = pStyleManager.forLine().getStyleKey(LineStyle.None, LineWidth.W025, 0);
		pFormControlBarcode.setOutterlineStyleKey(styleKey);
	}

	private static void setBackgroundImageStyleKey(FormControlBarcode pFormControlBarcode, ControlClipBarcode pControlBarcode, StyleManager pStyleManager) {
		// The background-image key is built entirely from constants: original-size drawing with
		// left/top alignment, whatever image settings the control might hold.
		int styleKey = pStyleManager.forBackgroundImage().getStyleKey(ImageDrawMethod.OriginalSize, (short) 0, HorizontalAlignmentMethod.Left, VerticalAlignmentMethod.Top, false, (short) 100,
				(short) 0);
		pFormControlBarcode.setBackgroundImageStyleKey(styleKey);
	}

	private static void setVisibleOptionStyleKey(FormControlBarcode pFormControlBarcode, VisibleOption visibleOption, StyleManager pStyleManager) {
		// The twelve flags are passed positionally in the order viewer, printer, XLS, PDF, HWP,
		// HTM, PPT, RTF, BMP, JPG, TIF, TXT. Swapping two arguments would silently swap which
		// outputs show the barcode.
		int styleKey = pStyleManager.forOuputOption().getStyleKey(visibleOption.getVisibleViewer(), visibleOption.getVisiblePrinter(), visibleOption.getVisibleXLS(),
				visibleOption.getVisiblePDF(), visibleOption.getVisibleHWP(), visibleOption.getVisibleHTM(), visibleOption.getVisiblePPT(), visibleOption.getVisibleRTF(),
				visibleOption.getVisibleBMP(), visibleOption.getVisibleJPG(), visibleOption.getVisibleTIF(), visibleOption.getVisibleTXT());
		pFormControlBarcode.setVisibleOptionStyleKey(styleKey);
	}
}
