/*
 * Writes a crosstab as flat, absolutely positioned HTML. make walks the header, row, column and
 * summarized matrices in that order, then draws the crosstab's outer border. For each matrix,
 * drawCells makes two passes over the grid. The first pass emits every cell's span with its
 * background and text, and the second emits every cell's border lines. Each cell is placed by its
 * own page rect.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.htmlAccessibility.text.CreateTextTag;
import com.welnonor.clipreport.export.option.HTMLOption;

/**
 * 크로스탭 출력 
 */
public class CreateCrossTabTag {

	public static void make(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, DocumentCrosstab crossTab, StyleManager styleManager, String reportKey, HTMLOption option) {

		Rect parentRect = crossTab.getRectInPage();
		
		drawCells(makeTagBuffer, engineForAccessibility, crossTab.getMatrixHeader(), parentRect, styleManager, reportKey, option);
		drawCells(makeTagBuffer, engineForAccessibility, crossTab.getMatrixRow(), parentRect, styleManager, reportKey, option);
		drawCells(makeTagBuffer, engineForAccessibility, crossTab.getMatrixColumn(), parentRect, styleManager, reportKey, option);
		drawCells(makeTagBuffer, engineForAccessibility, crossTab.getMatrixSummarized(), parentRect, styleManager, reportKey, option);
		
		// The outer border comes last, so it follows every cell in the buffer and is painted over
		// cell backgrounds.
		StyleLineList styleLines = styleManager.forLine();
		StyleLine leftLine = styleLines.getStyle(crossTab.getOutterlineStyleKey());
		
		if(LineStyle.None != leftLine.getStyle()) {
			MakerCSSTag.createStyleLineRect(makeTagBuffer, parentRect, leftLine); 
		}	
	}

	private static void drawCells(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, DocumentCrosstabMatrix tabCells, Rect parentRect, StyleManager styleManager, String reportKey, HTMLOption option) {
		
		// Only non-null cells of type TableCell are drawn; other grid positions are skipped.
		for(int rowIndex = 0; rowIndex < tabCells.getRowCount(); rowIndex ++)
		{
			for(int colIndex = 0; colIndex < tabCells.getColumnCount(); colIndex++)
			{
				DocumentControlBase cell = tabCells.getCrosstabBaseCell(rowIndex, colIndex);
				if(cell != null && cell.getType() == DocumentControlType.TableCell) {
					DocumentCrosstabCellNormal normal = (DocumentCrosstabCellNormal) cell;
					drawCell(makeTagBuffer, engineForAccessibility, normal, parentRect, styleManager, reportKey, option);
				}
			}
		}
		
		// This second pass emits all borders after all cells, so no later cell's background is
		// painted over an earlier cell's lines.
		for(int rowIndex = 0; rowIndex < tabCells.getRowCount(); rowIndex ++)
		{
			for(int colIndex = 0; colIndex < tabCells.getColumnCount(); colIndex++)
			{
				DocumentControlBase cell = tabCells.getCrosstabBaseCell(rowIndex, colIndex);
				if(cell != null && cell.getType() == DocumentControlType.TableCell) {
					DocumentCrosstabCellNormal normal = (DocumentCrosstabCellNormal) cell;
					drawLineCell(makeTagBuffer, normal, parentRect, styleManager);
				}
			}
		}
	}

	private static void drawCell(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, DocumentCrosstabCellNormal normal, Rect parentRect, StyleManager styleManager, String reportKey, HTMLOption option) {
		Rect area = normal.getRectInPage();
		
		// The CSS class uses the font key from the cell's original text info.
		final int fontStyleKey = normal.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();
		makeControl(makeTagBuffer, engineForAccessibility, area, styleManager, normal, fontStyleKey, reportKey, option);	
	}
	
	private static void drawLineCell(StringBuffer makeTagBuffer, DocumentCrosstabCellNormal normal, Rect parentRect, StyleManager styleManager) {
		Rect area = normal.getRectInPage();
		makeControlLine(makeTagBuffer, area, styleManager, normal);
	}
	
	/**
	 * Writes one cell as a span whose class selects the font style and whose inline style carries
	 * position, size and background. The text is rendered inside it by CreateTextTag.
	 */
	public static void makeControl(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, Rect rect, StyleManager styleManager, DocumentCrosstabCellNormal normal, int fontStyleKey, String reportKey, HTMLOption option) {
		
		StyleBackground  backgroundStyle = styleManager.forBackground().getStyle(normal.getBackgroundStyleKey());
		
		// A labelled cell is focusable; an unlabelled one is hidden from assistive technology.
		if(normal.getAccessibilityString() != null) {
			makeTagBuffer.append("<span tabIndex='0' ");
			String acc_string = normal.getAccessibilityString();
			// Quotes become fixed Korean words because the label is single-quoted, and bare
			// formatting tags are stripped, e.g. "<B>Total</B>" becomes "Total".
			acc_string = acc_string.replaceAll("\'", "작은따옴표");
			acc_string = acc_string.replaceAll("\\\"", "큰따옴표");
			acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
			makeTagBuffer.append("aria-label='"+acc_string+"' ");
		} else {
			makeTagBuffer.append("<span tabIndex='-1' aria-hidden='true' ");
		}
		
		makeTagBuffer.append("class='");
		// The class name is "s_" + reportKey + fontStyleKey with no separator, e.g. reportKey "R1"
		// and key 7 give "s_R17".
		makeTagBuffer.append("s_"+reportKey+fontStyleKey);
		// Horizontal overflow is clipped while vertical overflow scrolls, so long text stays
		// within the cell's width.
		makeTagBuffer.append("' style='position:absolute;overflow-x:hidden;overflow-y:auto;");
		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		
		BackStyleType backStyleType = backgroundStyle.getBackStyle();
		int rgbBackColor = backgroundStyle.getBackColor();
		// Transparent backgrounds emit no colour, so whatever lies beneath shows through.
		if(backStyleType != BackStyleType.Transparent) {
			makeTagBuffer.append("background-color:").append(ValueConverterForHTML.changeColor(rgbBackColor)).append(";");
		}
				
		makeTagBuffer.append("'>");
				
		// Text is written into the still-open span, which is closed right after.
		CreateTextTag.makeText(makeTagBuffer, rect, normal.getDetailTextInfo(), styleManager, reportKey, option);
		makeTagBuffer.append("</span>");
	}
	
	/**
	 * Each side is looked up by its own style key and drawn as its own element only when its style
	 * is not None. Adjacent cells may therefore each draw a line on a shared edge.
	 */
	private static void makeControlLine(StringBuffer makeTagBuffer, Rect rect, StyleManager styleManager, DocumentCrosstabCellNormal normal) {
		StyleLineList styleLines = styleManager.forLine();
		
		StyleLine leftLine = styleLines.getStyle(normal.getLeftLineStyleKey());
		if(LineStyle.None != leftLine.getStyle()) {
			MakerCSSTag.createStyleLineLeft(makeTagBuffer, rect, leftLine);
		}
		
		StyleLine rightLine = styleLines.getStyle(normal.getRightLineStyleKey());
		if(LineStyle.None != rightLine.getStyle()) {
			MakerCSSTag.createStyleLineRight(makeTagBuffer, rect, rightLine);
		}
		
		StyleLine topLine = styleLines.getStyle(normal.getTopLineStyleKey());
		if(LineStyle.None != topLine.getStyle()) {
			MakerCSSTag.createStyleLineTop(makeTagBuffer, rect, topLine);
		}
		
		StyleLine bottomLine = styleLines.getStyle(normal.getBottomLineStyleKey());
		if(LineStyle.None != bottomLine.getStyle()) {
			MakerCSSTag.createStyleLineBottom(makeTagBuffer, rect, bottomLine);
		}
		
	}
	
}
