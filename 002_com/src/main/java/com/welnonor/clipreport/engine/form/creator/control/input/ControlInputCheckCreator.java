/*
 * Converts one ControlInputCheck design element into a FormControlInputCheck and appends it to the
 * given FormControlList. It follows the same order as the input box creator: TextInfo first, then
 * name and geometry, check settings and style keys, conditional styles, input settings and
 * accessibility. Unlike that creator, it always shows literal display text, always marks the
 * control editable, uses a fixed round rate and an empty output format, and takes the input ID
 * only as literal text.
 */
package com.welnonor.clipreport.engine.form.creator.control.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.controls.input.ControlInputCheck;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputCheck;
import com.welnonor.clipreport.engine.form.creator.control.text.ControlTextCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlInputCheckCreator{
	
	/**
	 * Adds the control to controlList only after every fill step has run.
	 */
	public static void addNew(ControlInputCheck styleControlInput, FormControlList controlList, FormSubSectionDefault fssd, StyleManager mStyleManager, Section section, int groupLevel, Log log){
		
		FormControlInputCheck control = new FormControlInputCheck();
		RefInfomationStorage infoStroage = styleControlInput.getRefInfomationStorage();
		
		// The display text is always passed as ApplyValueType.Text with no field, so a check label
		// is never built from data here; the TextInfo must be set before fillInputCheckInfo, whose
		// font, text-option and margin steps write into it.
		control.setTextInfo(ControlTextCreator.addNew(ApplyValueType.Text, styleControlInput.getDisplayText(), null, null, infoStroage, section, groupLevel));
		// The font size is stored on the TextInfo directly and also feeds the font key.
		control.getTextInfo().setFontSize( styleControlInput.getTextInfo().getFontSize() );
		
		fillControlInfo(control, styleControlInput, mStyleManager);
		fillInputCheckInfo(control, styleControlInput, mStyleManager);
		setCondtionalStyles(control, styleControlInput);
		setInputInfo(control, styleControlInput);
		FormAccessibilityCreator.set( control.getAccessibility(), styleControlInput.getAccessibility() );
		
		controlList.add(control);
	}
	
	protected static void fillControlInfo(FormControlInputCheck control, ControlInputCheck styleControlInput, StyleManager mStyleManager){
		control.setName( GeneratorUUIDUtils.getName(styleControlInput.getName()) );
		
		control.setX1(styleControlInput.getX1());
		control.setY1(styleControlInput.getY1());
		control.setWidth(styleControlInput.getWidth());
		control.setHeight(styleControlInput.getHeight());
		control.setVisible(styleControlInput.getVisible());
		// Check controls are always created editable; no element setting is read for this.
		control.setEditable(true); 
	}
	
	/**
	 * Produces the outline key first, then copies the plain check settings (type, size, default
	 * value, select type and area), then the shape, font, text-option, margin and
	 * output-visibility keys; no background or tag key is produced for check controls.
	 */
	protected static void fillInputCheckInfo(FormControlInputCheck control, ControlInputCheck styleControlInput, StyleManager mStyleManager){
		//setFunctionStyleKey
		
		//StyleOutterLine Style
		setOutterlineStyleKey(control, styleControlInput, mStyleManager);
		
		control.setCheckType(  styleControlInput.getCheckType());
		control.setCheckSize(  styleControlInput.getCheckSize());
		control.setCheckValueDefault(  styleControlInput.getCheckValueDefault());
		control.setSelectType(  styleControlInput.getSelectType());
		control.setSelectArea(  styleControlInput.getSelectArea());
		
		setStyleShapeStyleKey(control, styleControlInput, mStyleManager);
		setFontStyleKey(control, styleControlInput, mStyleManager);
		setTextOptionStyleKey(control, styleControlInput, mStyleManager);
		setTextMarginStyleKey(control, styleControlInput, mStyleManager);
		
		//setVisibleOptionStyleKey
		setVisibleOptionStyleKey(control, styleControlInput, mStyleManager);
	}
	
	private static void setStyleShapeStyleKey(FormControlInputCheck control, ControlInputCheck styleControlInput, StyleManager mStyleManager){
		// The shape key uses the element's shape type with a fixed round rate of 100 rather than a
		// value read from the element.
		int styleKey = mStyleManager.forShape().getStyleKey(styleControlInput.getShapeType(), 100);
		control.setShapeStyleKey(styleKey);
	}
	
	private static void setOutterlineStyleKey(FormControlInputCheck control, ControlInputCheck styleControlInput, StyleManager mStyleManager){
		//StyleOutterLine Style
		int styleKey = mStyleManager.forLine().getStyleKey(styleControlInput.getLineInfo().getLineStyle(), 
				styleControlInput.getLineInfo().getLineWidth(), 
				styleControlInput.getLineInfo().getLineColor());
		control.setOutterlineStyleKey(styleKey);
	}
	
	/**
	 * Built the same way as for input boxes: TextInfo basics, TextInfoEx underline and strikeline
	 * details, and the style manager's config.
	 */
	private static void setFontStyleKey(FormControlInputCheck control, ControlInputCheck styleControlInput, StyleManager mStyleManager){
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
	
	/**
	 * The output format is always the empty string, so the text-option key of a check control
	 * never carries a display format.
	 */
	private static void setTextOptionStyleKey(FormControlInputCheck control, ControlInputCheck styleControlInput, StyleManager mStyleManager){
		//StyleTextOption Style
		String outPutFormat = "";
		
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
	 * The margin key takes the four TextInfo margins with a trailing 0.
	 */
	private static void setTextMarginStyleKey(FormControlInputCheck control, ControlInputCheck styleControlInput, StyleManager mStyleManager){
		//StyleTextMargin Style
		int styleKey = mStyleManager.forTextMargin().getStyleKey(styleControlInput.getTextInfo().getLeftMargin(), 
				styleControlInput.getTextInfo().getTopMargin(), 
				styleControlInput.getTextInfo().getRightMargin(), 
				styleControlInput.getTextInfo().getBottomMargin(), 0);
		control.getTextInfo().setTextMarginStyleKey(styleKey);
	}

	/**
	 * Twelve per-output visibility flags are combined into one key stored on the control.
	 */
	private static void setVisibleOptionStyleKey(FormControlInputCheck control,  ControlInputCheck styleControlInput, StyleManager mStyleManager){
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
	//	ConditionalStyle
	//-------------------------------------------------------------------------
	private static void setCondtionalStyles(FormControlInputCheck control, ControlInputCheck styleControlInput){
		// Conditional styles go into the control's own list, with the element's visibility passed
		// as the base.
		ConditionalStyleCreator.set(control.getConditionalStyleList(), styleControlInput.getConditionalStyleList() , styleControlInput.getVisible()); 
	}
	
	//-------------------------------------------------------------------------
	// Input Option
	//-------------------------------------------------------------------------
	private static void setInputInfo(FormControlInputCheck control, ControlInputCheck styleControlInput){
		// The input ID is copied only as literal text; there is no reference-field path like the
		// one in the input box creator.
		control.setInputID(styleControlInput.getInputID());
		// The input value is copied alongside the ID; the required flag, message and order follow
		// unchanged.
		control.setInputValue(styleControlInput.getInputValue());
		control.setInputRequired(styleControlInput.getInputRequired());
		control.setInputRequiredMessage(styleControlInput.getInputRequiredMessage());
		control.setInputOrder(styleControlInput.getInputOrder());
		
		// The input visible and enabled flags are copied last; this method sets no transparency,
		// max length or guide text.
		control.setInputVisible(styleControlInput.getInputVisible());
		control.setInputEnable(styleControlInput.getInputEnable());
	}
}
