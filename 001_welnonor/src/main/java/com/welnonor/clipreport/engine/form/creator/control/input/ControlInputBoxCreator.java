/*
 * Converts one design-time ControlInputBox into a FormControlInputBox and appends it to the given
 * FormControlList. addNew first builds the text info from the control's apply-value type, literal
 * text and field through ControlTextCreator. It then copies geometry and visibility, asks the
 * StyleManager for an integer key for each style facet, and copies conditional styles, input
 * settings, repeat flags and accessibility. The text info has to exist before the style helpers
 * run, because the font, text option, margin and tag keys are stored on it.
 */
package com.welnonor.clipreport.engine.form.creator.control.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.controls.input.ControlInputBox;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputBox;
import com.welnonor.clipreport.engine.form.creator.control.text.ControlTextCreator;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

/**
 * Holds only static helpers and no fields, so each call works solely on its arguments and the
 * StyleManager passed in.
 */
public class ControlInputBoxCreator {
	
	/**
	 * Entry point for one input box. oParent, iGroupLevel and the control's reference storage are
	 * passed through to ControlTextCreator.addNew. The control is added to oFormControlList only
	 * as the last step, so an exception in any helper leaves the list unchanged.
	 */
	public static void addNew(ControlInputBox oControlInputBox , FormControlList oFormControlList, FormSubSectionDefault oSection, StyleManager oStyleManager, Section oParent, int iGroupLevel, Log log){
		FormControlInputBox oFormControl = new FormControlInputBox();
		
		//TextInfo 설정
		RefInfomationStorage refInfomationStorage = oControlInputBox.getRefInfomationStorage();
		// The fourth argument is null. The returned text info becomes the object that the font,
		// text option, margin and tag helpers later write their keys into.
		oFormControl.setTextInfo( ControlTextCreator.addNew(oControlInputBox.getApplyValueType(), oControlInputBox.getApplyValueText(), oControlInputBox.getApplyValueField(), null, refInfomationStorage, oParent, iGroupLevel) );
		// ControlTextCreator.addNew is not given the source TextInfo, so the font size is copied
		// onto the new text info separately.
		oFormControl.getTextInfo().setFontSize( oControlInputBox.getTextInfo().getFontSize() );
		
		// These run after setTextInfo on purpose, since fillInputBoxInfo stores several keys
		// through oFormControl.getTextInfo().
		fillControlInfo( oFormControl, oControlInputBox, oStyleManager );
		fillInputBoxInfo( oFormControl, oControlInputBox, oStyleManager );
		setCondtionalStyles(oFormControl, oControlInputBox);
		setInputInfo(oFormControl, oControlInputBox);
		oFormControl.setRepeatKeyIncrease(oControlInputBox.isRepeatKeyIncrease());
		oFormControl.setRepeatSync(oControlInputBox.isRepeatSync());
		
		
		// Accessibility is written into the object the form control already holds, obtained
		// through getAccessibility, rather than replacing it.
		FormAccessibilityCreator.set(oFormControl.getAccessibility(), oControlInputBox.getAccessibility());
		
		oFormControlList.add(oFormControl);
	}
	
	/**
	 * Copies position, size and base visibility. The name is passed through
	 * GeneratorUUIDUtils.getName instead of being copied as it is.
	 */
	protected static void fillControlInfo(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		
		oFormControl.setName(GeneratorUUIDUtils.getName(oControlInputBox.getName()));
		oFormControl.setX1(oControlInputBox.getX1());
		oFormControl.setY1(oControlInputBox.getY1());
		oFormControl.setWidth(oControlInputBox.getWidth());
		oFormControl.setHeight(oControlInputBox.getHeight());
		oFormControl.setVisible(oControlInputBox.getVisible());
	}
	
	/**
	 * Registers each style facet with the StyleManager and stores the integer key it returns.
	 * Shape, background, outline and output-option keys go on the control itself. Font, text
	 * option, margin and tag keys go on its text info.
	 */
	protected static void fillInputBoxInfo(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		setShapeStyleKey(oFormControl, oControlInputBox, oStyleManager);
		setBackgroundStyleKey(oFormControl, oControlInputBox, oStyleManager);
		setOutterlineStyleKey(oFormControl, oControlInputBox, oStyleManager);
		setFontStyleKey(oFormControl, oControlInputBox, oStyleManager);
		setTextOptionStyleKey(oFormControl, oControlInputBox, oStyleManager);
		setTextMarginStyleKey(oFormControl, oControlInputBox, oStyleManager);
		setTextTagStyleKey(oFormControl, oControlInputBox, oStyleManager);
		setVisibleOptionStyleKey(oFormControl, oControlInputBox, oStyleManager);
	}
	
	
	private static void setShapeStyleKey(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		// The shape key is built from the shape type and the round rate only.
		int iStyleKey =  oStyleManager.forShape().getStyleKey(oControlInputBox.getShapeType(), oControlInputBox.getRoundRate());
		oFormControl.setShapeStyleKey(iStyleKey);
	}
	private static void setBackgroundStyleKey(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		// Gradient is always GradientType.None with both gradient arguments at 0. Only back style,
		// back color, fill style and fill color vary this request.
		int iStyleKey =  oStyleManager.forBackground().getStyleKey(oControlInputBox.getBackStyle(), oControlInputBox.getBackColor(), oControlInputBox.getFillStyle(), oControlInputBox.getFillColor(), GradientType.None, 0, 0);
		oFormControl.setBackgroundStyleKey(iStyleKey);
	}
	private static void setOutterlineStyleKey(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		// The outline key is built from the line info's style, width and color.
		int iStyleKey =  oStyleManager.forLine().getStyleKey(oControlInputBox.getLineInfo().getLineStyle(), oControlInputBox.getLineInfo().getLineWidth(), oControlInputBox.getLineInfo().getLineColor());
		oFormControl.setOutterlineStyleKey(iStyleKey);
	}
	private static void setFontStyleKey(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		// Combines the basic TextInfo font settings with the underline and strikeline details from
		// TextInfoEx and the manager's config. Changing any one of them changes the arguments of
		// the lookup.
		TextInfoEx oTextInfoEx = oControlInputBox.getTextInfoEx();
		int iStyleKey =  oStyleManager.forFont().getStyleKey(
				  oControlInputBox.getTextInfo().getFontName() 
				, oControlInputBox.getTextInfo().getFontSize()
				, oControlInputBox.getTextInfo().getFontBold()
				, oControlInputBox.getTextInfo().getFontItalic()
				, oControlInputBox.getTextInfo().getFontUnderline()
				, oControlInputBox.getTextInfo().getFontStrike()
				, oControlInputBox.getTextInfo().getForeColor()
				, oTextInfoEx.getUnderlineStyle()
				, oTextInfoEx.getUnderlineColor()
				, oTextInfoEx.getUnderlineWidth()
				, oTextInfoEx.isAutoUnderlineWidth()
				, oTextInfoEx.getStrikelineStyle()
				, oTextInfoEx.getStrikelineColor()
				, oTextInfoEx.getStrikelineWidth()
				, oTextInfoEx.isAutoStrikelineWidth()
			    , oStyleManager.getConfig() 
				);
		oFormControl.getTextInfo().setFontStyleKey(iStyleKey);
	}
	
	private static void setTextOptionStyleKey(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		// Slash date patterns are rewritten to dashes before the key is requested. For example,
		// "yyyy/mm/dd" becomes "yyyy-mm-dd" and "yyyy/m/d" becomes "yyyy-m-d". These patterns hold
		// no regex metacharacters, so replaceAll matches them literally. getOutputFormat must not
		// return null, because replaceAll is called on its result directly.
		String sOutPutFormat = oControlInputBox.getOutputFormat();
		sOutPutFormat = sOutPutFormat.replaceAll("yyyy/mm/dd", "yyyy-mm-dd");
		sOutPutFormat = sOutPutFormat.replaceAll("yyyy/m/d", "yyyy-m-d");
		
		int iStyleKey =  oStyleManager.forTextOption().getStyleKey(
				  oControlInputBox.getTextInfo().getHorizontalAlignment()
				, oControlInputBox.getTextInfo().getVerticalAlignment()
				, oControlInputBox.getTextInfo().getWordWrap()
				, oControlInputBox.getTextInfo().getWordBreaking()
				, oControlInputBox.getTextInfo().getWordSpace()
				, oControlInputBox.getTextInfo().getLineSpace()
				, oControlInputBox.getTextInfo().getCharSet()
				, sOutPutFormat
				, oControlInputBox.getTextInfo().getAutoFontSize()
				);
		oFormControl.getTextInfo().setTextOptionStyleKey(iStyleKey);
	}
	private static void setTextMarginStyleKey(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		// Margins are passed in left, top, right, bottom order, followed by a fixed 0.
		int iStyleKey =  oStyleManager.forTextMargin().getStyleKey(
			oControlInputBox.getTextInfo().getLeftMargin(),
			oControlInputBox.getTextInfo().getTopMargin(),
			oControlInputBox.getTextInfo().getRightMargin(),
			oControlInputBox.getTextInfo().getBottomMargin(),
			0
			);
		oFormControl.getTextInfo().setTextMarginStyleKey(iStyleKey);						
		
	}
	
	
	private static void setCondtionalStyles(FormControlInputBox oFormControl, ControlInputBox oControlInputBox){
		// The target is the list the form control already owns. The source's base visibility is
		// passed along with its conditional style list.
		ConditionalStyleCreator.set(oFormControl.getConditionalStyleList(), oControlInputBox.getConditionalStyleList(), oControlInputBox.getVisible());
	}
	
	private static void setTextTagStyleKey(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		TextInfoEx oTextInfoEx = oControlInputBox.getTextInfoEx();
		// Tag options come only from TextInfoEx. The resulting key is stored on the text info next
		// to the font key.
		int iStyleKey =  oStyleManager.forTextTag().getStyleKey(
			  oTextInfoEx.getUseTag()
			, oTextInfoEx.getTagBold()
			, oTextInfoEx.getTagItalic()
			, oTextInfoEx.getTagUnderline()
			, oTextInfoEx.getTagStrike()
			, oTextInfoEx.getTagFontColor()
			, oTextInfoEx.getTagCharRound()
			, oTextInfoEx.getTagCharRectangle()
			, oTextInfoEx.getTagSupScript()
			, oTextInfoEx.getTagSubScript()
			, oTextInfoEx.getTagLineBreak()
			, oTextInfoEx.getTagFontName()
			, oTextInfoEx.getTagFontSize()
		);
		oFormControl.getTextInfo().setTextTagStyleKey(iStyleKey);
	}
	private static void setVisibleOptionStyleKey(FormControlInputBox oFormControl, ControlInputBox oControlInputBox, StyleManager oStyleManager) {
		VisibleOption oVisibleOption = oControlInputBox.getVisibleOption();
		// One visibility flag per output target, meaning the viewer, the printer and each export
		// format, is folded into a single output-option key.
		int iStyleKey =  oStyleManager.forOuputOption().getStyleKey(
				  oVisibleOption.getVisibleViewer()
				, oVisibleOption.getVisiblePrinter()
				, oVisibleOption.getVisibleXLS()
				, oVisibleOption.getVisiblePDF()
				, oVisibleOption.getVisibleHWP()
				, oVisibleOption.getVisibleHTM()
				, oVisibleOption.getVisiblePPT()
				, oVisibleOption.getVisibleRTF()
				, oVisibleOption.getVisibleBMP()
				, oVisibleOption.getVisibleJPG()
				, oVisibleOption.getVisibleTIF()
				, oVisibleOption.getVisibleTXT());
		oFormControl.setVisibleOptionStyleKey(iStyleKey);
	}
	
	
	
	/**
	 * Copies the interactive input settings. The input ID and the guide text are each set as
	 * literal text when their type is ApplyValueType.Text. For any other type, each becomes a new
	 * FormReferenceField filled by ReferenceFieldCreator from the source field and the reference
	 * storage. Only one of the two setters runs for each value.
	 */
	private static void setInputInfo(FormControlInputBox oFormControl, ControlInputBox oControlInputBox){
		if(oControlInputBox.getInputIDType() == ApplyValueType.Text) {
			oFormControl.setInputID(oControlInputBox.getInputID());
		}else {
			FormReferenceField oInputIDField = new FormReferenceField();
			// The input ID passes the fixed code 20032, while the guide text further down passes
			// 20017.
			ReferenceFieldCreator.set(oInputIDField, oControlInputBox.getInputIDField(), oControlInputBox.getRefInfomationStorage(), 20032);
			oFormControl.setInputIDField(oInputIDField);
		}
		// These flags, the message, the order and the transparency are copied unchanged from the
		// source control.
		oFormControl.setInputRequired(oControlInputBox.getInputRequired());
		oFormControl.setInputRequiredMessage(oControlInputBox.getInputRequiredMessage());
		oFormControl.setInputOrder(oControlInputBox.getInputOrder());
		oFormControl.setTransparencyRate(oControlInputBox.getTransparencyRate());
		oFormControl.setInputVisible(oControlInputBox.getInputVisible());
		oFormControl.setInputEnable(oControlInputBox.getInputEnable());
		oFormControl.setMaxLength(oControlInputBox.getInputMaxLength());
		oFormControl.setInputType(oControlInputBox.getInputType());
		
		oFormControl.setTitle(oControlInputBox.getTitle());
		oFormControl.setFormat(oControlInputBox.getFormat());
		
		
		if(oControlInputBox.getGuideTextType() == ApplyValueType.Text) {
			oFormControl.setGuideText(oControlInputBox.getGuideText());
		}else {
			FormReferenceField oGuideTextField = new FormReferenceField();
			ReferenceFieldCreator.set(oGuideTextField, oControlInputBox.getGuideTextField(), oControlInputBox.getRefInfomationStorage(), 20017);
			oFormControl.setGuideTextField(oGuideTextField);

		}
		// Guide text color, copy letter and visibility are copied whichever guide text branch ran.
		oFormControl.setGuideTextColor(oControlInputBox.getGuideTextColor());
		oFormControl.setGuideCopyLetter(oControlInputBox.getGuideCopyLetter());
		oFormControl.setGuideTextVisible(oControlInputBox.getGuideTextVisible());
		
		oFormControl.setInputType(oControlInputBox.getInputType());
		
		oFormControl.setTitle(oControlInputBox.getTitle());
		oFormControl.setFormat(oControlInputBox.getFormat());
		
	}	
}
