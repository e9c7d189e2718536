/*
 * Turns a label control from the report definition into a FormControlLabel and appends it to the
 * given form control list. addNew first builds the text info from the control's applied value,
 * summary and function, then fixes the background image. It copies geometry and behaviour flags
 * and turns each group of visual attributes into an integer key from one of the StyleManager's
 * category registries. Last it copies conditional styles, accessibility, web link, barcode
 * verification, export and braille settings onto the new label.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.controls.ControlLabel;
import com.welnonor.clipreport.base.enums.ImageDataType;
import com.welnonor.clipreport.base.functions.BackImageInfo;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlLabel;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.creator.control.image.ControlImageCreator;
import com.welnonor.clipreport.engine.form.creator.control.text.ControlTextCreator;
import com.welnonor.clipreport.engine.form.creator.control.text.FromTextDataSuppressReplaceInfoCreator;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormWebLinkInfoCreator;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlLabelCreator {
	public static void addNew(ControlLabel control, FormControlList controlList, FormSubSectionDefault fssd, StyleManager styleManager, Section section, int groupLevel, Log log){
		FormControlLabel formControl = new FormControlLabel();

		// The reference storage is handed to the text creator so field references in the applied
		// value can be resolved against it.
		RefInfomationStorage refInfoStorage = control.getRefInfomationStorage();
		
		formControl.setTextInfo(ControlTextCreator.addNew(
				control.getApplyValueType(), control.getApplyValueText(), control.getApplyValueField(), 
				control.getSummary(), control.getFunction(), refInfoStorage, 
				section, groupLevel));
		// These three values are copied after setTextInfo because getTextInfo now returns the
		// object built by ControlTextCreator, not the source control's text info.
		formControl.getTextInfo().setFontSize(control.getTextInfo().getFontSize());
		formControl.getTextInfo().setTextRotation(control.getTextInfo().getTextRotation());
		formControl.getTextInfo().setCharDirection(control.getTextInfo().getCharDirection());
		
		FromTextDataSuppressReplaceInfoCreator.setLabelDataSuppressReplace(formControl.getTextInfo(), control, section);
		
		if(control.getHeight() == 0 || control.getWidth() == 0){
			control.getBackImageInfo().setImageDataType(ImageDataType.None);
		}
		formControl.setImageInfo(ControlImageCreator.addNew(control.getBackImageInfo(), styleManager, log));

		// Geometry and flags are copied first, then the style keys. fillLabelInfo writes font,
		// option, margin and tag keys into the text info created above.
		fillControlInfo(formControl, control, styleManager);
		
		fillLabelInfo(formControl, control, styleManager);

		// The control's own visibility is passed with the conditional style list so the creator
		// can use it as the base state.
		setCondtionalStyles(formControl, control);
		
		FormAccessibilityCreator.set(formControl.getAccessibility(), control.getAccessibility());
		FormWebLinkInfoCreator.set(formControl.getWebLinkInfo(), control.getWebLinkInfo());
		
		// Barcode verification and extended format settings are copied as they are, with no
		// transformation.
		formControl.setUseVerifyBarcode(control.isUseVerifyBarcode());
		formControl.setVerifyBarcodekey(control.getVerifyBarcodeKey());
		formControl.setExtendFormatOption(control.getExtendFormatOption());
		
		formControl.setExportOption(control.getExportOption());
		
		formControl.setBrailleType(control.getBrailleType());
        formControl.setBraillePreTitle(control.getBraillePreTitle());
        formControl.setBrailleFooter(control.getBrailleFooter());
        formControl.setBrailleIsPageTitle(control.isBrailleIsPageTitle());
        // Only the enum's numeric value is stored on the form control, not the enum itself.
        formControl.setBrailleAlternativeValueType(control.getBrailleAlternativeValueType().getValue());
        formControl.setBrailleAlternativeText(control.getBrailleAlternativeText());
        // The braille alternative field is filled through ReferenceFieldCreator into the object
        // the form control already holds, not assigned as a new reference.
        ReferenceFieldCreator.set(formControl.getBrailleAlternativeField(), control.getBrailleAlternativeField());
        formControl.setBrailleCommand(control.getBrailleCommand());
        formControl.setBrailleUseCommand(control.isBrailleUseCommand());
		
		// The label is added only after every property and style key has been set, so the list
		// never holds a half-built control.
		controlList.add(formControl);
	}
	
	/**
	 * Copies identity, position, size and the visible, lock-position, can-grow and editable flags
	 * straight from the source control.
	 */
	protected static void fillControlInfo(FormControlLabel formControl, ControlLabel control, StyleManager styleManager){
		formControl.setName(control.getName());
		formControl.setX1(control.getX1());
		formControl.setY1(control.getY1());
		formControl.setWidth(control.getWidth());
		formControl.setHeight(control.getHeight());
		
		formControl.setVisible(control.getVisible());
		formControl.setLockPosition(control.getLockPosition());
		formControl.setCanGrow(control.getCanGrow());		
		formControl.setEditable(control.getEditable());
	}
	
	/**
	 * Shape, background, background-image, outline and output-visibility keys go on the label
	 * itself. The four text-related keys go on its text info, which addNew must have set
	 * beforehand.
	 */
	protected static void fillLabelInfo(FormControlLabel formControl, ControlLabel control, StyleManager styleManager){
		setShapeStyleKey(formControl, control, styleManager);
		setBackgroundStyleKey(formControl, control, styleManager);
		setBackgroundImageStyleKey(formControl, control, styleManager);
		setOutterlineStyleKey(formControl, control, styleManager);
		setFontStyleKey(formControl, control, styleManager);
		setTextOptionStyleKey(formControl, control, styleManager);
		setTextMarginStyleKey(formControl, control, styleManager);
		setTextTagStyleKey(formControl, control, styleManager);
		setVisibleOptionStyleKey(formControl, control.getVisibleOption(), styleManager);
	}
	
	/**
	 * Shapes with the same type and round rate get the same key from the shape registry.
	 */
	private static void setShapeStyleKey(FormControlLabel formLabel, ControlLabel control, StyleManager styleManager){		
		int styleKey = styleManager.forShape().getStyleKey(
				control.getShapeType(), 
				control.getRoundRate());
		formLabel.setShapeStyleKey(styleKey);
	}
	
	/**
	 * The background key combines the solid back style and color, the fill style and color, and
	 * the gradient type with its start and end colors into one key.
	 */
	private static void setBackgroundStyleKey(FormControlLabel formLabel, ControlLabel control, StyleManager styleManager){
		int styleKey = styleManager.forBackground().getStyleKey(
				control.getBackStyle(), 
				control.getBackColor(), 
				control.getFillStyle(), 
				control.getFillColor(), 
				
				control.getGradientInfo().getType(),
				control.getGradientInfo().getStartColor(),
				control.getGradientInfo().getEndColor()
		);
		formLabel.setBackgroundStyleKey(styleKey);
	}
	
	private static void setBackgroundImageStyleKey(FormControlLabel formLabel, ControlLabel control, StyleManager styleManager){		
		BackImageInfo imageInfo = control.getBackImageInfo();
		
		// When the image type is None, no key is requested and the label's background image key is
		// left at whatever value FormControlLabel starts with. This covers both controls without
		// an image and those cleared by the zero-size check in addNew.
		if(imageInfo.getImageDataType() != ImageDataType.None) { 
			int styleKey = styleManager.forBackgroundImage().getStyleKey(
					imageInfo.getImageDrawMethod(), 
					imageInfo.getImageFrame(), 
					imageInfo.getHorizontalAlignment(), 
					imageInfo.getVerticalAlignment(), 
					imageInfo.getCanGrow(), 
					imageInfo.getRate(), 
					imageInfo.getTransparency());
			formLabel.setBackgroundImageStyleKey(styleKey);
		}
	}
	
	/**
	 * The outer border is keyed by style, width and color from the control's line info.
	 */
	private static void setOutterlineStyleKey(FormControlLabel formLabel, ControlLabel control, StyleManager styleManager){ 
		int styleKey = styleManager.forLine().getStyleKey(
				control.getLineInfo().getLineStyle(), 
				control.getLineInfo().getLineWidth(), 
				control.getLineInfo().getLineColor()); 
		formLabel.setOutterlineStyleKey(styleKey);
	}
	
	private static void setFontStyleKey(FormControlLabel formLabel, ControlLabel control, StyleManager styleManager){
		// Underline and strike-through details come from TextInfoEx, while the base font
		// attributes and fore color come from TextInfo. Both feed a single font key.
		TextInfoEx textInfoEx = control.getTextInfoEx();
		
		int styleKey = styleManager.forFont().getStyleKey(
				control.getTextInfo().getFontName(), 
				control.getTextInfo().getFontSize(), 
				control.getTextInfo().getFontBold(), 
				control.getTextInfo().getFontItalic(), 
				control.getTextInfo().getFontUnderline(), 
				control.getTextInfo().getFontStrike(), 
				control.getTextInfo().getForeColor(),
				textInfoEx.getUnderlineStyle(), textInfoEx.getUnderlineColor(), textInfoEx.getUnderlineWidth(), textInfoEx.isAutoUnderlineWidth(),
				textInfoEx.getStrikelineStyle(), textInfoEx.getStrikelineColor(), textInfoEx.getStrikelineWidth(), textInfoEx.isAutoStrikelineWidth(),
				styleManager.getConfig());
		formLabel.getTextInfo().setFontStyleKey(styleKey);
	}
	
	private static void setTextOptionStyleKey(FormControlLabel formLabel, ControlLabel control, StyleManager styleManager){
		// The output format string becomes part of the text option key, together with alignment,
		// wrapping, spacing, character set and auto font size.
		String outPutFormat = control.getOutputFormat();
		int styleKey = styleManager.forTextOption().getStyleKey(
				control.getTextInfo().getHorizontalAlignment(), 
				control.getTextInfo().getVerticalAlignment(), 
				control.getTextInfo().getWordWrap(), 
				control.getTextInfo().getWordBreaking(), 
				control.getTextInfo().getWordSpace(), 
				control.getTextInfo().getLineSpace(), 
				control.getTextInfo().getCharSet(),
				outPutFormat,
				control.getTextInfo().getAutoFontSize());
		formLabel.getTextInfo().setTextOptionStyleKey(styleKey);
	}
	
	private static void setTextMarginStyleKey(FormControlLabel formLabel, ControlLabel control, StyleManager styleManager){
		// Left, top, right, bottom and split margins are read from the source text info and
		// combined into one margin key.
		TextInfo textInfo = control.getTextInfo();
		
		int styleKey = styleManager.forTextMargin().getStyleKey(
				textInfo.getLeftMargin(), 
				textInfo.getTopMargin(), 
				textInfo.getRightMargin(), 
				textInfo.getBottomMargin(), 
				textInfo.getSplitMargin());
		formLabel.getTextInfo().setTextMarginStyleKey(styleKey);
	}
	
	private static void setTextTagStyleKey(FormControlLabel formLabel, ControlLabel control, StyleManager styleManager){
		// The tag key bundles whether tags are used with each tag formatting option, including
		// sub/superscript, line break, font name and size.
		TextInfoEx textInfoEx = control.getTextInfoEx();
		
		int styleKey = styleManager.forTextTag().getStyleKey(
				textInfoEx.getUseTag(), 
				textInfoEx.getTagBold(), 
				textInfoEx.getTagItalic(), 
				textInfoEx.getTagUnderline(), 
				textInfoEx.getTagStrike(), 
				textInfoEx.getTagFontColor(), 
				textInfoEx.getTagCharRound(), 
				textInfoEx.getTagCharRectangle(), 
				textInfoEx.getTagSupScript(), 
				textInfoEx.getTagSubScript(), 
				textInfoEx.getTagLineBreak(), 
				textInfoEx.getTagFontName(), 
				textInfoEx.getTagFontSize());
		formLabel.getTextInfo().setTextTagStyleKey(styleKey);		
	}
	
	private static void setVisibleOptionStyleKey(FormControlLabel formLabel, VisibleOption visibleOption, StyleManager styleManager){
		// Visibility flags for the viewer, the printer and each export format (XLS, PDF, HWP, HTM,
		// PPT, RTF, BMP, JPG, TIF, TXT) are reduced to a single output-option key.
		int styleKey = styleManager.forOuputOption().getStyleKey(
				visibleOption.getVisibleViewer(), 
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
		formLabel.setVisibleOptionStyleKey(styleKey);
	}
	
	/**
	 * Copies the source control's conditional styles into the label's own list through
	 * ConditionalStyleCreator. The control's visible flag is passed along as well.
	 */
	private static void setCondtionalStyles(FormControlLabel formLabel, ControlLabel control){
		 ConditionalStyleCreator.set(
				 formLabel.getConditionalStyleList(), 
				 control.getConditionalStyleList(),
				 control.getVisible());
	}
}
