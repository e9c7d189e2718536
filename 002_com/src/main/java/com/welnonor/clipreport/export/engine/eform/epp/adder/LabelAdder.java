/*
 * Writes a text control element for a label, a table cell or a crosstab cell into the shared body
 * buffer. Each public add runs three steps in order: it asks the engine for page-count handling,
 * copies the source's rectangle and styles into fields, then emits attributes through addLabel,
 * which reads those fields. Reusing one instance overwrites the previous source's state. When
 * validImage is true the background style is dropped, so the control's background is written as
 * not visible.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder;

import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.eform.EngineForEForm;

public class LabelAdder extends Adder {

	private String text;
	private StyleFont styleFont;
	private StyleTextOption styleTextOption;
	private StyleTextMargin styleTextMargin;
	private EngineForEForm engine;
	
	public LabelAdder(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody, EngineForEForm engine) {
		super(controlID, styleManager, sbForBody);
		this.engine = engine;
	}

	public void add(DocumentLabel label, boolean validImage) {
		this.buildPageCount(label);
		this.setInformation(label, validImage);
		this.addLabel();
	}

	private void buildPageCount(DocumentLabel label) {
		engine.buildPageCount(label);
	}

	private void setInformation(DocumentLabel label, boolean validImage) {
		area = label.getRectInPage();
		styleShape = styleManager.forShape().getStyle(label.getShapeStyleKey());

		// Passing true skips the background style, so propertyBackgound writes the background with
		// visibility False.
		if (!validImage) {
			styleBackground = styleManager.forBackground().getStyle(label.getBackgroundStyleKey());
		} else {
			styleBackground = null;
		}
		styleLine = styleManager.forLine().getStyle(label.getOutterlineStyleKey());
		text = label.getTextInfo().getText();
		// The font comes from the detailed text info through TextFirstFontFinder, not from a font
		// style key.
		styleFont = TextFirstFontFinder.find(label.getDetailTextInfo(), styleManager);
		styleTextOption = styleManager.forTextOption().getStyle(label.getTextInfo().getTextOptionStyleKey());
		styleTextMargin = styleManager.forTextMargin().getStyle(label.getTextInfo().getTextMarginStyleKey());
	}

	/**
	 * Emits one self-closing control element whose attribute order follows these calls, with most
	 * attributes fixed literals. Line spacing and the text properties dereference styleTextOption,
	 * styleTextMargin and styleFont, so setInformation must fill them first.
	 */
	private void addLabel() {
		sbForBody.append("<control ").append("word-break=\"False\" ").append("auto-font=\"False\" ");
		this.propertyLineSpace();
		sbForBody.append("system-field=\"None\" ").append("parameter-field=\"\" ").append("transform-field=\"\" ")
				.append("data-field=\"\" ").append("is-save-data=\"True\" ");
		this.propertyBorder();
		this.propertyBackgound();
		this.propertyText();
		this.propertyArea();
		sbForBody.append("is-protecting-user-entry-value=\"False\" ").append("global-parameter-value-sync=\"False\" ")
				.append("accessible-control-order=\"0\" ").append("accessible-name=\"\" ")
				.append("control-type=\"TextContents\" ");

		// propertyID takes the next number from the shared counter, so each emitted label gets a
		// new ControlN id.
		this.propertyID();
		sbForBody.append("tag=\"\" ").append("enable=\"True\" ").append("visible=\"True\" ")
				.append("hide-control-on-print-or-save-image=\"False\" ").append("value-hide-on-editing=\"False\" ")
				.append("use-fixed-text-space=\"True\" />");

	}

	private void propertyLineSpace() {
		sbForBody.append("lines-space=\"")
				.append(ValueConverter.ptToCoordinate(styleTextOption.getLineSpace())).append("\" ");
	}

	private void propertyText() {
		sbForBody.append("margin=\"").append(ValueConverter.changeTextMargin(styleTextMargin)).append("\" ")
				.append("font=\"").append(ValueConverter.changeFont(styleFont)).append("\" ")
				.append("fore-color=\"").append(ValueConverter.changeColor(styleFont.getColor())).append("\" ")
				.append("letters-space=\"").append(ValueConverter.ptToCoordinate(styleTextOption.getWordSpace()))
				.append("\" ").append("vertical-align=\"")
				.append(ValueConverter.chageVAlign(styleTextOption.getVerticalAlignment())).append("\" ")
				.append("horizontal-align=\"")
				.append(ValueConverter.chageHAlign(styleTextOption.getHorizontalAlignment())).append("\" ")
				.append("value=\"").append(ValueConverter.changeText(text)).append("\" ");
	}

	public void add(DocumentTableCellNormal cell, boolean validImage) {
		buildPageCount(cell);
		setInformation(cell, validImage);
		addLabel();
		
	}

	private void buildPageCount(DocumentTableCellNormal cell) {
		engine.buildPageCount(cell);
	}

	private void setInformation(DocumentTableCellNormal cell, boolean validImage) {
		area = cell.getRect();
		// The cell rectangle is shifted so its top-left corner sits at 0,0 while its width and
		// height stay the same. For example, left 30, top 40, right 130, bottom 60 becomes 0, 0,
		// 100, 20.
		area.offset(-area.getLeft(), -area.getTop());
		styleShape = null;

		if (!validImage) {
			styleBackground = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		} else {
			styleBackground = null;
		}
		// With no line style the border is written invisible, and styleShape is also cleared so
		// nothing from an earlier label carries over.
		styleLine = null;
		text = cell.getTextInfo().getText();

		styleFont = TextFirstFontFinder.find(cell.getDetailTextInfo(), styleManager);
		styleTextOption = styleManager.forTextOption().getStyle(cell.getTextInfo().getTextOptionStyleKey());
		styleTextMargin = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());

	}

	public void add(DocumentCrosstabCellNormal cell, boolean validImage) {
		buildPageCount(cell);
		setInformation(cell, validImage);
		addLabel();


	}

	private void buildPageCount(DocumentCrosstabCellNormal cell) {
	}

	/**
	 * Same field setup as the table-cell overload, including the shift of the rectangle to the
	 * origin.
	 */
	private void setInformation(DocumentCrosstabCellNormal cell, boolean validImage) {
		area = cell.getRect();
		area.offset(-area.getLeft(), -area.getTop());
		styleShape = null;

		if (!validImage) {
			styleBackground = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		} else {
			styleBackground = null;
		}
		styleLine = null;
		text = cell.getTextInfo().getText();

		styleFont = TextFirstFontFinder.find(cell.getDetailTextInfo(), styleManager);
		styleTextOption = styleManager.forTextOption().getStyle(cell.getTextInfo().getTextOptionStyleKey());
		styleTextMargin = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());

	}

}
