/*
 * Builds the CSS text for one exported HTML page. buildStyleSheet walks each sub-section of the
 * page, emitting its background, and then each control in that sub-section's list for the page
 * index. Per control type it resolves style objects by key from the StyleManager and asks the
 * shared StyleSheetInfo for selector text. Only text that starts with ".style" is appended to a
 * single buffer, so styles that StyleSheetInfo reports as already known add nothing. The buffer
 * lives across calls and is emptied only by clearStyleSheet.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.Style;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

public class StyleSheetBuilder {

	// Global Style Property
	private StyleManager styleManager;
	private StyleSheetInfo styleSheetInfo;
	private HTMLOption htmlOption;
	
	/**
	 * Accumulates every selector appended by the build methods; each buildStyleSheet call returns
	 * its whole content, including text left over from earlier calls that were not followed by
	 * clearStyleSheet.
	 */
	private StringBuffer styleSheet;
	

	public StyleSheetBuilder(StyleManager styleManager, StyleSheetInfo styleSheetInfo, HTMLOption htmlOption) {
		this.styleManager = styleManager;
		this.styleSheetInfo = styleSheetInfo;
		this.htmlOption = htmlOption;
		styleSheet = new StringBuffer();
	}
	
	public void deleteMe() {
		styleSheet = null;
	}
	
	public StyleManager getStyleManager(){
		return styleManager;
	}
	
	public StyleSheetInfo getStyleSheetInfoList(){
		return styleSheetInfo;
	}
	
	public StringBuffer getStyleSheet(){
		return styleSheet;
	}
	
	/**
	 * Resets the buffer without reallocating it; call this between pages if each page's result
	 * should contain only its own selectors.
	 */
	public void clearStyleSheet(){
		styleSheet.setLength(0);
	}
	
	/**
	 * 페이지의 각 서브섹션과 컨트롤(Label, Shape, Line, Table, Checkbox)에 대한 StyleSheet를 만들어 반환한다.
	 * 
	 * @param currentPage
	 * @param pageIndex
	 * @return styleSheet
	 */
	public String buildStyleSheet(DocumentPage currentPage, int pageIndex) {
		// Sub-sections are handled in index order, and each sub-section's background comes before
		// its controls, so that order fixes the order of the selectors in the returned text.
		int subSectionCount = currentPage.getSubSectionCount();
		for(int si = 0; si < subSectionCount; si++){
			DocumentSubSection subSection = currentPage.getSubSection(si);
			
			buildSubSectionStyle(subSection);
			
			// The control list is looked up twice with the same page index; the count and the
			// controls come from that page's list.
			int controlCount = subSection.getControlList(pageIndex).getControlCount();
			DocumentControlList controlList = subSection.getControlList(pageIndex);
			
			for(int i = 0; i < controlCount; i++){
				DocumentControl control = controlList.getControl(i);
				DocumentControlType type = control.getType();
				
				// Types other than Label, Shape, Line, Table and Checkbox contribute no CSS here.
				switch(type){
				case Label: {
					DocumentLabel label = (DocumentLabel) control;
					buildControlLabelStyle(label);
					break;
				}					
				case Shape: {
					DocumentShape shape = (DocumentShape) control;
					buildControlShapeStyle(shape);
					break;
				}
				case Line: {
					DocumentLine line = (DocumentLine) control;
					buildControlLineStyle(line);
					break;
				}
				case Table: {
					DocumentTable table = (DocumentTable) control;
					buildControlTableStyle(table);
					break;
				}
				case Checkbox: {
					buildControlCheckboxStyle((DocumentCheckbox) control);
					break;
				}
				default:
					break;
				}
			}
		}
		
		return styleSheet.toString();
	}
	
	private void buildSubSectionStyle(DocumentSubSection subSection) {
		// The background is resolved from the StyleManager, and the same key is handed on so that
		// StyleSheetInfo can register and name it under that key.
		StyleBackground styleBackground = forBackground(subSection.getBackgroundStyleKey());
		int backgroundStyleKey = subSection.getBackgroundStyleKey();
		String styleSheet = styleSheetInfo.findStyleSheetBackground(styleBackground, backgroundStyleKey);
		
		// An empty string means the background was already emitted; only text beginning with
		// ".style" is kept.
		if(!StringLib.isEmpty(styleSheet) && styleSheet.startsWith(".style")){
			this.styleSheet.append(styleSheet);
		}
	}
		
	private void buildControlLineStyle(DocumentLine line) {
		int lineStyleKey = line.getLineStyleKey();		
		buildControlStyleSheet(line, forLine(lineStyleKey), lineStyleKey);
	}
	
	private void buildControlLabelStyle(DocumentLabel label) {
		int lineStyleKey = label.getOutterlineStyleKey();
		int shapeStyleKey = label.getShapeStyleKey();
		StyleShape styleShape = forShape(shapeStyleKey);		
		
		buildControlStyleSheet(label, forLine(lineStyleKey), lineStyleKey);		
		// Rectangle is left out, so only non-rectangular shapes get a shape selector; the outer
		// line is always emitted first.
		if(styleShape.getShapeType() != ShapeType.Rectangle){ 
			buildControlStyleSheet(label, styleShape, shapeStyleKey);
		}			
		
		// Font, margin and text option selectors are built only when the label's original text is
		// valid; a label without valid text gets line and shape styles only.
		boolean isValidText = label.getDetailTextInfo().getOriginalTextInfo().isValidText();
		
		if(isValidText) {
			// label - Document Text Info
			int fontStyleKey = label.getTextInfo().getFontStyleKey();
			StyleFont styleFont = forFont(fontStyleKey);			
			buildControlStyleSheet(label, styleFont, fontStyleKey);
			int marginStyleKey = label.getTextInfo().getTextMarginStyleKey();
			StyleTextMargin styleMargin = forTextMargin(marginStyleKey); 
			// The margin is derived from the width of the label's outer line, converted by
			// ValueConverterForHTML with the export options, so text is inset by the border
			// thickness.
			LineWidth lineWidth = forLine(lineStyleKey).getWidth();
			LineWidth maxLineWidth = lineWidth;
			int margin = ValueConverterForHTML.changeLineWidth(maxLineWidth, htmlOption);
			
			buildControlStyleSheet(label, styleMargin, margin, marginStyleKey);
			int textOptionStyleKey = label.getTextInfo().getTextOptionStyleKey();
			StyleTextOption styleTextOption = forTextOption(textOptionStyleKey);
			int fontSize = styleFont.getSize();
			// The text option selector needs the font size, which is why the font style is
			// resolved before this step.
			buildControlStyleSheet(label, styleTextOption, fontSize, textOptionStyleKey);
		}
	}
	
	private void buildControlShapeStyle(DocumentShape shape) {
		int lineStyleKey = shape.getOutterlineStyleKey();
		int shapeStyleKey = shape.getShapeStyleKey();
		int backgroundStyleKey = shape.getBackgroundStyleKey();
		StyleShape styleShape = forShape(shapeStyleKey);		
		
		buildControlStyleSheet(shape, forLine(lineStyleKey), lineStyleKey);		
		if(styleShape.getShapeType() != ShapeType.Rectangle){
			buildControlStyleSheet(shape, styleShape, shapeStyleKey);				
		}			
		// Unlike labels and checkboxes, a shape also gets its own background selector after its
		// line and shape styles.
		buildControlStyleSheet(shape, forBackground(backgroundStyleKey), backgroundStyleKey);		
	}

	private void buildControlCheckboxStyle(DocumentCheckbox checkbox) {
		int lineStyleKey = checkbox.getOutterlineStyleKey();
		int shapeStyleKey = checkbox.getShapeStyleKey();
		StyleShape styleShape = forShape(shapeStyleKey);		
		
		buildControlStyleSheet(checkbox, forLine(lineStyleKey), lineStyleKey);		
		if(styleShape.getShapeType() != ShapeType.Rectangle){
			buildControlStyleSheet(checkbox, styleShape, shapeStyleKey);				
		}			
	}
	
	private void buildControlTableStyle(DocumentTable table) {
		int lineStyleKey = table.getOutterlineStyleKey();		
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		
		buildControlStyleSheet(table, forLine(lineStyleKey), lineStyleKey);
		
 		// Every row and column position is visited; positions where getTableCellNormal returns
 		// null are skipped completely.
 		for(int row = 0; row < rowCount; row++) {
			for(int col = 0; col < colCount; col++) {
				DocumentTableCellNormal cell = table.getTableCellNormal(row, col);
				
				if(cell != null) {
					boolean isValidText = cell.getDetailTextInfo().getOriginalTextInfo().isValidText();
					
					if(isValidText) {
						// cell - Document Text Info
						int fontStyleKey = cell.getTextInfo().getFontStyleKey();
						StyleFont styleFont = forFont(fontStyleKey);			
						buildControlStyleSheet(cell, styleFont, fontStyleKey);
						int marginStyleKey = cell.getTextInfo().getTextMarginStyleKey();
						StyleTextMargin styleMargin = forTextMargin(marginStyleKey); 
						// A cell has four borders, so the margin uses the widest of the left, top,
						// right and bottom line widths. For example, if only the bottom border is
						// thick, its width decides the inset for all the text.
						LineWidth lineWidth[] = {forLine(cell.getLeftLineStyleKey()).getWidth(), forLine(cell.getTopLineStyleKey()).getWidth(), forLine(cell.getRightLineStyleKey()).getWidth(), forLine(cell.getBottomLineStyleKey()).getWidth()};
						LineWidth maxLineWidth = ValueConverterForHTML.getMaxLineWidth(lineWidth);
						int margin = ValueConverterForHTML.changeLineWidth(maxLineWidth, htmlOption);
						
						buildControlStyleSheet(cell, styleMargin, margin, marginStyleKey);
						int textOptionStyleKey = cell.getTextInfo().getTextOptionStyleKey();
						StyleTextOption styleTextOption = forTextOption(textOptionStyleKey);
						int fontSize = styleFont.getSize();
						buildControlStyleSheet(cell, styleTextOption, fontSize, textOptionStyleKey);
					}
					
					// Each side is emitted separately with its border type, since the same
					// StyleLine can produce different CSS for a left border than for a top border.
					int leftLineStyleKey = cell.getLeftLineStyleKey();
					buildControlCellStyleLineSheet(cell, StyleSheetBorderLineType.BorderLeft, forLine(leftLineStyleKey), leftLineStyleKey);
					
					int topLineStyleKey = cell.getTopLineStyleKey();
					buildControlCellStyleLineSheet(cell, StyleSheetBorderLineType.BorderTop, forLine(topLineStyleKey), topLineStyleKey);
					
					int rightLineStyleKey = cell.getRightLineStyleKey();
					buildControlCellStyleLineSheet(cell, StyleSheetBorderLineType.BorderRight, forLine(rightLineStyleKey), rightLineStyleKey);
					
					int bottomLineStyleKey = cell.getBottomLineStyleKey();
					buildControlCellStyleLineSheet(cell, StyleSheetBorderLineType.BorderBottom, forLine(bottomLineStyleKey), bottomLineStyleKey);
					
					int backgroundStyleKey = cell.getBackgroundStyleKey();
					// The cell background is emitted even when the cell has no valid text.
					buildControlStyleSheet(cell, forBackground(backgroundStyleKey), backgroundStyleKey);
					
					// A checkbox inside a cell reuses the stand-alone checkbox path, giving it an
					// outer line and possibly a shape selector.
					if(cell.isCheckbox()) {
						buildControlCheckboxStyle(cell.getDocumentCheckbox());
					}
				}
			}
		}		
	}
	
	
	/* Base */
	public void buildControlCellStyleLineSheet(DocumentTableCellNormal cell, StyleSheetBorderLineType border, StyleLine styleLine, int styleLineKey) {
		// The lookup is keyed by border side and line style, which lets StyleSheetInfo reuse a
		// selector for cells that share both.
		String styleSheet = styleSheetInfo.findStyleSheetLine(border, styleLine);
		if(!StringLib.isEmpty(styleSheet) && styleSheet.startsWith(".style")) {
			this.styleSheet.append(styleSheet);
		}
	}

	public void buildControlStyleSheet(DocumentControlBase control, Style style, int styleKey){
		String styleSheet = styleSheetInfo.findStyleSheet(control, style, styleKey);
					
		// The same filter appears in every append path: empty text marks an already registered
		// style and is dropped.
		if(!StringLib.isEmpty(styleSheet) && styleSheet.startsWith(".style")){
			this.styleSheet.append(styleSheet);
		}
	}
	
	/**
	 * The font size is passed alongside the text option because StyleSheetInfo needs both to build
	 * this selector.
	 */
	public void buildControlStyleSheet(DocumentControlBase control, StyleTextOption style, int fontSize, int styleKey) {
		String styleSheet = styleSheetInfo.findStyleSheet(control, style, fontSize, styleKey);
		
		if(!StringLib.isEmpty(styleSheet) && styleSheet.startsWith(".style")){
			this.styleSheet.append(styleSheet);
		}
	}
	
	/**
	 * The margin passed here is the line-width-derived inset, not the StyleTextMargin values
	 * themselves.
	 */
	public void buildControlStyleSheet(DocumentControlBase control, StyleTextMargin style, int margin, int styleKey) {
		String styleSheet = styleSheetInfo.findStyleSheet(control, style, margin, styleKey);
		
		if(!StringLib.isEmpty(styleSheet) && styleSheet.startsWith(".style")){
			this.styleSheet.append(styleSheet);
		}
	}
	
	
	/**
	 * Each helper resolves a style object by its key from the matching StyleManager collection.
	 */
	private StyleShape forShape(int styleKey){
		return styleManager.forShape().getStyle(styleKey);
	}
	
	private StyleBackground forBackground(int styleKey){
		return styleManager.forBackground().getStyle(styleKey);
	}
	
	private StyleLine forLine(int value){
		return styleManager.forLine().getStyle(value);
	}
	
	private StyleFont forFont(int value){
		return styleManager.forFont().getStyle(value);
	}
	
	private StyleTextOption forTextOption(int value){
		return styleManager.forTextOption().getStyle(value);
	}
	
	private StyleTextMargin forTextMargin(int value){
		return styleManager.forTextMargin().getStyle(value);
	}
}
