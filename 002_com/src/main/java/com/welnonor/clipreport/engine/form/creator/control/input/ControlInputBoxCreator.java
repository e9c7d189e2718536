/*
 * Converts one ControlInputBox design element into a FormControlInputBox and appends it to the
 * given FormControlList. addNew builds the control's TextInfo first and copies name and geometry.
 * It then turns each group of visual settings (shape, background, outline, font, text option,
 * margin, tag and output visibility) into an int key from the matching StyleManager sub-manager.
 * Last it copies conditional styles, input settings, repeat flags and accessibility. The TextInfo
 * has to exist before the style-key steps, because several of them write their keys into it rather
 * than onto the control.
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

public class ControlInputBoxCreator{
	
	/**
	 * Builds the control in a fixed order and adds it to controlList only as the last step, so an
	 * exception in any fill step leaves the list without this control.
	 */
	public static void addNew(ControlInputBox styleControlInput, FormControlList controlList, FormSubSectionDefault fssd, StyleManager mStyleManager, Section section, int groupLevel, Log log){
		
		FormControlInputBox control = new FormControlInputBox();
		// Passed to ControlTextCreator with the apply-value type, the literal text and the field
		// (the fourth argument is null here), and used again in setInputInfo for the reference
		// fields.
		RefInfomationStorage infoStroage = styleControlInput.getRefInfomationStorage();
		
		// The displayed value follows getApplyValueType with its text and field; the returned
		// TextInfo must be set here, before fillInputBoxInfo, whose font, text-option, margin and
		// tag steps all write into control.getTextInfo().
		control.setTextInfo(ControlTextCreator.addNew(styleControlInput.getApplyValueType(), styleControlInput.getApplyValueText(), styleControlInput.getApplyValueField(), null, infoStroage, section, groupLevel));
		// The font size is stored on the TextInfo directly as well as being one of the inputs to
		// the font key that setFontStyleKey computes.
		control.getTextInfo().setFontSize( styleControlInput.getTextInfo().getFontSize() );
		
		// fillControlInfo copies styleControlInput.getVisible(), and setCondtionalStyles passes
		// that same value to ConditionalStyleCreator as the base visibility.
		fillControlInfo(control, styleControlInput, mStyleManager);
		fillInputBoxInfo(control, styleControlInput, mStyleManager);
		setCondtionalStyles(control, styleControlInput);
		setInputInfo(control, styleControlInput);
		
		control.setRepeatKeyIncrease(styleControlInput.isRepeatKeyIncrease());
		
		control.setRepeatSync(styleControlInput.isRepeatSync());
		
		// Accessibility settings are written into the object the control already holds rather than
		// replacing it.
		FormAccessibilityCreator.set( control.getAccessibility(), styleControlInput.getAccessibility() );
		
		controlList.add(control);
	}
	
	protected static void fillControlInfo(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		// The name goes through GeneratorUUIDUtils.getName rather than being copied as is;
		// position, size and visibility are copied without conversion.
		control.setName( GeneratorUUIDUtils.getName(styleControlInput.getName()) );
		
		control.setX1(styleControlInput.getX1());
		control.setY1(styleControlInput.getY1());
		control.setWidth(styleControlInput.getWidth());
		control.setHeight(styleControlInput.getHeight());
		control.setVisible(styleControlInput.getVisible());
	}
	
	/**
	 * Each step reads only styleControlInput, obtains one int key from a StyleManager sub-manager,
	 * and stores it either on the control or on its TextInfo, so the control keeps keys instead of
	 * the raw style values.
	 */
	protected static void fillInputBoxInfo(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		//setFunctionStyleKey
		setShapeStyleKey(control, styleControlInput, mStyleManager);
		setBackgroundStyleKey(control, styleControlInput, mStyleManager);
		setOutterlineStyleKey(control, styleControlInput, mStyleManager);
		
		// setTextInfoStyleKey
		setFontStyleKey(control, styleControlInput, mStyleManager);
		setTextOptionStyleKey(control, styleControlInput, mStyleManager);
		setTextMarginStyleKey(control, styleControlInput, mStyleManager);
		setTextTagStyleKey(control, styleControlInput, mStyleManager);
		
		//setVisibleOptionStyleKey
		setVisibleOptionStyleKey(control, styleControlInput, mStyleManager);
	}
	
	private static void setShapeStyleKey(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		// The shape key pairs the shape type with the element's own round rate; the check creator
		// passes a fixed 100 instead.
		int styleKey = mStyleManager.forShape().getStyleKey(styleControlInput.getShapeType(), styleControlInput.getRoundRate());
		control.setShapeStyleKey(styleKey);
	}
	
	/**
	 * The background key uses the back and fill styles and colors, with gradient fixed to
	 * GradientType.None and both trailing numeric arguments 0, so this step never gives an input
	 * box a gradient.
	 */
	private static void setBackgroundStyleKey(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		//StyleBackground Style
		int styleKey = mStyleManager.forBackground().getStyleKey(styleControlInput.getBackStyle(), 
				styleControlInput.getBackColor(), 
				styleControlInput.getFillStyle(), 
				styleControlInput.getFillColor(), 
				GradientType.None, 0, 0);
		control.setBackgroundStyleKey(styleKey);
	}
	
	/**
	 * The outline key is built from the three settings of getLineInfo: style, width and color.
	 */
	private static void setOutterlineStyleKey(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		//StyleOutterLine Style
		int styleKey = mStyleManager.forLine().getStyleKey(styleControlInput.getLineInfo().getLineStyle(), 
				styleControlInput.getLineInfo().getLineWidth(), 
				styleControlInput.getLineInfo().getLineColor());
		control.setOutterlineStyleKey(styleKey);
	}
	
	/**
	 * Basic font settings come from getTextInfo, underline and strikeline details from
	 * getTextInfoEx, and the style manager's own config is the last argument; the key is stored on
	 * the TextInfo, not on the control.
	 */
	private static void setFontStyleKey(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		TextInfoEx textInfoEx = styleControlInput.getTextInfoEx();
		//StyleFont Style
		int styleKey = mStyleManager.forFont().getStyleKey(styleControlInput.getTextInfo().getFontName(), 
				styleControlInput.getTextInfo().getFontSize(), styleControlInput.getTextInfo().getFontBold(), 
				styleControlInput.getTextInfo().getFontItalic(), styleControlInput.getTextInfo().getFontUnderline(), 
				styleControlInput.getTextInfo().getFontStrike(),
				styleControlInput.getTextInfo().getForeColor(), textInfoEx.getUnderlineStyle(), textInfoEx.getUnderlineColor(), textInfoEx.getUnderlineWidth(), 
				textInfoEx.isAutoUnderlineWidth(), textInfoEx.getStrikelineStyle(), textInfoEx.getStrikelineColor(), textInfoEx.getStrikelineWidth(), 
				textInfoEx.isAutoStrikelineWidth(), mStyleManager.getConfig() );
		control.getTextInfo().setFontStyleKey(styleKey);
	}
	
	private static void setTextOptionStyleKey(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		//StyleTextOption Style
		String outPutFormat = styleControlInput.getOutputFormat();
		// Slashes in the two date patterns become hyphens before the format joins the key, e.g.
		// "yyyy/mm/dd hh" becomes "yyyy-mm-dd hh" and "yyyy/m/d" becomes "yyyy-m-d"; any other
		// format passes through unchanged. Neither pattern holds a regex metacharacter, so
		// replaceAll matches them literally. getOutputFormat must not return null here.
		outPutFormat = outPutFormat.replaceAll("yyyy/mm/dd", "yyyy-mm-dd");
		outPutFormat = outPutFormat.replaceAll("yyyy/m/d", "yyyy-m-d");
		
		int styleKey = mStyleManager.forTextOption().getStyleKey(styleControlInput.getTextInfo().getHorizontalAlignment(), 
				styleControlInput.getTextInfo().getVerticalAlignment(), 
				styleControlInput.getTextInfo().getWordWrap(), 
				styleControlInput.getTextInfo().getWordBreaking(), 
				styleControlInput.getTextInfo().getWordSpace(), 
				styleControlInput.getTextInfo().getLineSpace(), 
				styleControlInput.getTextInfo().getCharSet(), 
				outPutFormat, 
				styleControlInput.getTextInfo().getAutoFontSize());
		
		control.getTextInfo().setTextOptionStyleKey(styleKey);
	}
	
	/**
	 * The margin key takes the four TextInfo margins and a trailing argument that this creator
	 * always sets to 0.
	 */
	private static void setTextMarginStyleKey(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		//StyleTextMargin Style
		int styleKey = mStyleManager.forTextMargin().getStyleKey(styleControlInput.getTextInfo().getLeftMargin(), 
				styleControlInput.getTextInfo().getTopMargin(), 
				styleControlInput.getTextInfo().getRightMargin(), 
				styleControlInput.getTextInfo().getBottomMargin(), 0);
		control.getTextInfo().setTextMarginStyleKey(styleKey);
	}
	
	//-------------------------------------------------------------------------
	//	ConditionalStyle
	//-------------------------------------------------------------------------
	private static void setCondtionalStyles(FormControlInputBox control, ControlInputBox styleControlInput){
		// Copies the element's conditional styles into the list the control already owns, with the
		// element's visibility passed as the base.
		ConditionalStyleCreator.set(control.getConditionalStyleList(), styleControlInput.getConditionalStyleList() , styleControlInput.getVisible());
	}
	
	/**
	 * The tag key covers every tag setting read from TextInfoEx: whether tags are used, the tag
	 * text styles and marks, line break, and the tag font name and size.
	 */
	private static void setTextTagStyleKey(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		TextInfoEx textInfoEx = styleControlInput.getTextInfoEx();
		//StyleTextTag Style
		int styleKey = mStyleManager.forTextTag().getStyleKey(textInfoEx.getUseTag(), textInfoEx.getTagBold(), 
				textInfoEx.getTagItalic(), textInfoEx.getTagUnderline(), textInfoEx.getTagStrike(), textInfoEx.getTagFontColor(), 
				textInfoEx.getTagCharRound(), textInfoEx.getTagCharRectangle(), textInfoEx.getTagSupScript(), 
				textInfoEx.getTagSubScript(), textInfoEx.getTagLineBreak(), 
				textInfoEx.getTagFontName(), textInfoEx.getTagFontSize());
		control.getTextInfo().setTextTagStyleKey(styleKey);
	}
	
	/**
	 * Twelve per-output flags (viewer, printer and ten export formats) from getVisibleOption are
	 * combined into one key.
	 */
	private static void setVisibleOptionStyleKey(FormControlInputBox control, ControlInputBox styleControlInput, StyleManager mStyleManager){
		VisibleOption visibleOption = styleControlInput.getVisibleOption();
		
		int styleKey = mStyleManager.forOuputOption().getStyleKey(
				visibleOption.getVisibleViewer(), visibleOption.getVisiblePrinter(),
				visibleOption.getVisibleXLS(), visibleOption.getVisiblePDF(), 
				visibleOption.getVisibleHWP(), visibleOption.getVisibleHTM(), 
				visibleOption.getVisiblePPT(), visibleOption.getVisibleRTF(), 
				visibleOption.getVisibleBMP(), visibleOption.getVisibleJPG(),
				visibleOption.getVisibleTIF(), visibleOption.getVisibleTXT()
				);
		control.setVisibleOptionStyleKey(styleKey);
	}
	//-------------------------------------------------------------------------
	// Input Option
	//-------------------------------------------------------------------------
	private static void setInputInfo(FormControlInputBox control, ControlInputBox styleControlInput){
		// A Text-typed input ID is copied literally; any other type builds a FormReferenceField
		// from getInputIDField via ReferenceFieldCreator, so this method sets either inputID or
		// inputIDField, never both.
		if( styleControlInput.getInputIDType() == ApplyValueType.Text ){
			control.setInputID(styleControlInput.getInputID());
		}else{
			FormReferenceField referenceField = new FormReferenceField();
			// 20032: style table id of the input ID property
			ReferenceFieldCreator.set(referenceField, styleControlInput.getInputIDField(), 
					styleControlInput.getRefInfomationStorage(), 20032);
			control.setInputIDField(referenceField);
		}
		// The required flag, required message and input order are copied whichever ID branch ran.
		control.setInputRequired(styleControlInput.getInputRequired());
		control.setInputRequiredMessage(styleControlInput.getInputRequiredMessage());
		control.setInputOrder(styleControlInput.getInputOrder());
		
		//InputBox around
		control.setTransparencyRate(styleControlInput.getTransparencyRate());
		control.setInputVisible(styleControlInput.getInputVisible());
		control.setInputEnable(styleControlInput.getInputEnable());
		control.setMaxLength(styleControlInput.getInputMaxLength());
		control.setInputType(styleControlInput.getInputType());
		control.setTitle(styleControlInput.getTitle());
		control.setFormat(styleControlInput.getFormat());
		
		//InputBox option
		if( styleControlInput.getGuideTextType() == ApplyValueType.Text ){
			// The guide text follows the same literal-or-field rule as the input ID, with its own
			// reference id.
			control.setGuideText(styleControlInput.getGuideText());
		}else{
			FormReferenceField referenceField = new FormReferenceField();
			// 20017: style table id of the guide text property
			ReferenceFieldCreator.set(referenceField, styleControlInput.getGuideTextField(), 
					styleControlInput.getRefInfomationStorage(), 20017);
			control.setGuideTextField(referenceField);
		}
		// Guide text color and the copy-letter setting are copied regardless of which guide-text
		// branch ran.
		control.setGuideTextColor(styleControlInput.getGuideTextColor());
		control.setGuideCopyLetter(styleControlInput.getGuideCopyLetter());
		
		control.setInputType(styleControlInput.getInputType());
		control.setTitle(styleControlInput.getTitle());
		control.setFormat(styleControlInput.getFormat());
	}
	
}
