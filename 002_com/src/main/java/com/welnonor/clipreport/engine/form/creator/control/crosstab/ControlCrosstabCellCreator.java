/*
 * Converts a normal crosstab cell into the caller-supplied FormCrosstabCellNormal. addNew first
 * installs a text info built from the cell's apply-value settings, then copies position, span and
 * merge settings. It turns font, text option, margin, tag, background and border settings into
 * StyleManager keys. Finally it adds conditional styles, data replacement entries, accessibility
 * and braille type. The two protected fill methods group the key setters: text keys go onto the
 * target's text info, cell keys onto the target itself.
 */
package com.welnonor.clipreport.engine.form.creator.control.crosstab;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCellNormal;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellNormal;
import com.welnonor.clipreport.engine.form.creator.control.text.ControlTextCreator;
import com.welnonor.clipreport.engine.form.creator.control.text.FromTextDataSuppressReplaceInfoCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;

public class ControlCrosstabCellCreator {

	public static void addNew(FormCrosstabCellNormal formCrosstabCell, CrosstabCellNormal cell, StyleManager styleManager, Section currentSect, int GroupLevel){
		
		RefInfomationStorage ref = cell.getRefInfomationStorage();
		
		// Must come first: the key setters, the font size copy and the data replace step below all
		// write into the object returned by getTextInfo(). The text info is built from the apply
		// value type, literal text, field and summary, resolved against the cell's reference
		// storage, current section and group level.
		formCrosstabCell.setTextInfo(ControlTextCreator.addNew(cell.getApplyValueType(), cell.getApplyValueText(), cell.getApplyValueField(), cell.getSummary(), ref, currentSect, GroupLevel));
		// The cell's own row and column index become the base indices, and the spans give how far
		// the cell extends from there.
		formCrosstabCell.setBaseRowIndex(cell.getRowIndex());
		formCrosstabCell.setBaseColIndex(cell.getColIndex());
		formCrosstabCell.setRowSpan(cell.getRowSpan());
		formCrosstabCell.setColSpan(cell.getColSpan());
		
		formCrosstabCell.setCellMergeRowDataDuplication(cell.getCellMergeRowDataDuplication());
		formCrosstabCell.setCellMergeColumnDataDuplication(cell.getCellMergeColumnDataDuplication());
		formCrosstabCell.setCellMergeRowReferenceGroupIndex(cell.getCellMergeRowReferenceGroupIndex());
		formCrosstabCell.setCellMergeColumnReferenceGroupIndex(cell.getCellMergeColumnReferenceGroupIndex());
		formCrosstabCell.setMergeOption(cell.getMergeOption());
		
		fillCrosstabCellTextInfo(formCrosstabCell, cell, styleManager);
		fillCrosstabCellInfo(formCrosstabCell, cell, styleManager);
		
		// The font size already feeds the font style key; it is also copied directly onto the text
		// info.
		formCrosstabCell.getTextInfo().setFontSize(cell.getTextInfo().getFontSize());
		
		setCondtionalStyles(formCrosstabCell, cell);
		
		// Replacement text entries go into the data replace list of the text info installed above.
		FromTextDataSuppressReplaceInfoCreator.setDataReplace(formCrosstabCell.getTextInfo().getDataSuppressReplaceInfo().getDataReplaceInfoList(), cell.getReplaceTextInfoList());
		
		FormAccessibilityCreator.set(formCrosstabCell.getAccessibility(), cell.getAccessibility());
		
		formCrosstabCell.setBrailleType(cell.getBrailleType());
	}
	
	/**
	 * Each text-related key is stored on the target's text info, not on the target cell itself.
	 */
	protected static void fillCrosstabCellTextInfo(FormCrosstabCellNormal formcontrolText, CrosstabCellNormal ControlText, StyleManager styleManager) {	
		setFontStyleKey(formcontrolText, ControlText, styleManager);
		setTextOptionStyleKey(formcontrolText, ControlText, styleManager);
		setTextMarginStyleKey(formcontrolText, ControlText, styleManager);
		setTextTagStyleKey(formcontrolText, ControlText, styleManager);
	}
	
	/**
	 * Background and border keys go on the target itself; the grow and shrink flags are copied
	 * unchanged.
	 */
	protected static void fillCrosstabCellInfo(FormCrosstabCellNormal formControlCrosstabCell, CrosstabCellNormal controlCrosstabCell, StyleManager styleManager) {	
		setBackgroundStyleKey(formControlCrosstabCell, controlCrosstabCell, styleManager);
		setOutterlineStyleKey(formControlCrosstabCell, controlCrosstabCell, styleManager);
		formControlCrosstabCell.setCanGrow(controlCrosstabCell.getCanGrow());
		formControlCrosstabCell.setCanShrink(controlCrosstabCell.getCanShrink());
	}
	
	private static void setBackgroundStyleKey(FormCrosstabCellNormal fromControlText,CrosstabCellNormal ControlText,StyleManager styleManager) {
		// Back style and color, fill style and color, and the gradient type with its start and end
		// colors all feed one background key.
		int styleKey = styleManager.forBackground().getStyleKey(ControlText.getBackStyle(), ControlText.getBackColor(), ControlText.getFillStyle()
																 , ControlText.getFillColor(), ControlText.getGradientInfo().getType()
																 , ControlText.getGradientInfo().getStartColor(), ControlText.getGradientInfo().getEndColor());
		fromControlText.setBackgroundStyleKey(styleKey);
	}
	
	private static void setOutterlineStyleKey(FormCrosstabCellNormal fromControlText,CrosstabCellNormal ControlText,StyleManager styleManager) {
		// The four borders and the two diagonals each get their own line key from style, width and
		// color, even when two sides share the same settings.
		int styleKey = styleManager.forLine().getStyleKey(ControlText.getLineInfoLeft().getLineStyle(), ControlText.getLineInfoLeft().getLineWidth(), ControlText.getLineInfoLeft().getLineColor());
		fromControlText.setOutterlineLeftStyleKey(styleKey);		
		styleKey = styleManager.forLine().getStyleKey(ControlText.getLineInfoRight().getLineStyle(), ControlText.getLineInfoRight().getLineWidth(), ControlText.getLineInfoRight().getLineColor());
		fromControlText.setOutterlineRightStyleKey(styleKey);
		styleKey = styleManager.forLine().getStyleKey(ControlText.getLineInfoTop().getLineStyle(), ControlText.getLineInfoTop().getLineWidth(), ControlText.getLineInfoTop().getLineColor());
		fromControlText.setOutterlineTopStyleKey(styleKey);		
		styleKey = styleManager.forLine().getStyleKey(ControlText.getLineInfoBottom().getLineStyle(), ControlText.getLineInfoBottom().getLineWidth(), ControlText.getLineInfoBottom().getLineColor());
		fromControlText.setOutterlineBottomStyleKey(styleKey);
		
		styleKey = styleManager.forLine().getStyleKey(ControlText.getLineInfoFDiagona().getLineStyle(), ControlText.getLineInfoFDiagona().getLineWidth(), ControlText.getLineInfoFDiagona().getLineColor());
		fromControlText.setOutterlineFDiagonaStyleKey(styleKey);		
		styleKey = styleManager.forLine().getStyleKey(ControlText.getLineInfoBDiagona().getLineStyle(), ControlText.getLineInfoBDiagona().getLineWidth(), ControlText.getLineInfoBDiagona().getLineColor());
		fromControlText.setOutterlineBDiagonaStyleKey(styleKey);
	}
	
	
	private static void setFontStyleKey(FormCrosstabCellNormal formcontrolText, CrosstabCellNormal ControlText, StyleManager styleManager) {
		TextInfoEx textInfoEx = ControlText.getTextInfoEx();
		// Basic font attributes from TextInfo and underline and strike line details from
		// TextInfoEx go into one font key, together with the StyleManager's config.
		int styleKey = styleManager.forFont().getStyleKey(ControlText.getTextInfo().getFontName(), ControlText.getTextInfo().getFontSize(), ControlText.getTextInfo().getFontBold()
								, ControlText.getTextInfo().getFontItalic(), ControlText.getTextInfo().getFontUnderline(), ControlText.getTextInfo().getFontStrike(), ControlText.getTextInfo().getForeColor()
								//fontEx 추가
								, textInfoEx.getUnderlineStyle(), textInfoEx.getUnderlineColor(), textInfoEx.getUnderlineWidth(), textInfoEx.isAutoUnderlineWidth()
								, textInfoEx.getStrikelineStyle(), textInfoEx.getStrikelineColor(), textInfoEx.getStrikelineWidth(), textInfoEx.isAutoStrikelineWidth()
								, styleManager.getConfig());
		
		formcontrolText.getTextInfo().setFontStyleKey(styleKey);
	}
	
	private static void setTextOptionStyleKey(FormCrosstabCellNormal formcontrolText, CrosstabCellNormal ControlText,StyleManager styleManager) {
		String outPutFormat = ControlText.getOutputFormat();		
		// Alignment, wrapping, word breaking, spacing, char set, output format and auto font size
		// share a single text-option key.
		int styleKey = styleManager.forTextOption().getStyleKey(ControlText.getTextInfo().getHorizontalAlignment(), ControlText.getTextInfo().getVerticalAlignment()
							, ControlText.getTextInfo().getWordWrap(), ControlText.getTextInfo().getWordBreaking()
							, ControlText.getTextInfo().getWordSpace(), ControlText.getTextInfo().getLineSpace()
							, ControlText.getTextInfo().getCharSet(), outPutFormat
							, ControlText.getTextInfo().getAutoFontSize()); 
		
		formcontrolText.getTextInfo().setTextOptionStyleKey(styleKey);
	}
	
	private static void setTextMarginStyleKey(FormCrosstabCellNormal formcontrolText,CrosstabCellNormal ControlText,StyleManager styleManager) {
		TextInfo textInfo = ControlText.getTextInfo();
		// The four margins plus the split margin form the margin key.
		int styleKey = styleManager.forTextMargin().getStyleKey(textInfo.getLeftMargin()
				, textInfo.getTopMargin(), textInfo.getRightMargin()
				, textInfo.getBottomMargin(), textInfo.getSplitMargin());
		
		formcontrolText.getTextInfo().setTextMarginStyleKey(styleKey);
	}
	
	private static void setTextTagStyleKey(FormCrosstabCellNormal formcontrolText, CrosstabCellNormal ControlText, StyleManager styleManager) {
		TextInfoEx textInfoEx = ControlText.getTextInfoEx();
		// The tag-use flag and each per-tag setting (bold, italic, color, round and rectangle
		// marks, super- and subscript, line break, font name and size) form the tag key.
		int styleKey = styleManager.forTextTag().getStyleKey(textInfoEx.getUseTag(), textInfoEx.getTagBold(), textInfoEx.getTagItalic(), textInfoEx.getTagUnderline()
																, textInfoEx.getTagStrike(), textInfoEx.getTagFontColor()
																, textInfoEx.getTagCharRound(), textInfoEx.getTagCharRectangle()
																, textInfoEx.getTagSupScript(), textInfoEx.getTagSubScript()
																, textInfoEx.getTagLineBreak(), textInfoEx.getTagFontName(), textInfoEx.getTagFontSize());			
		formcontrolText.getTextInfo().setTextTagStyleKey(styleKey);
	}
	
	/**
	 * Always passes true as the third argument, unlike the table creator, which passes the table's
	 * visible flag.
	 */
	public static void setCondtionalStyles(FormCrosstabCellNormal formControlText, CrosstabCellNormal ControlText) {
		ConditionalStyleCreator.set(formControlText.getConditionalStyleList(), ControlText.getConditionalStyleList(), true);
	}
}
