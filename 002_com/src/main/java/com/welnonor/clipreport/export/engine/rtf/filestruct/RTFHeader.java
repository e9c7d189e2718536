package com.welnonor.clipreport.export.engine.rtf.filestruct;

import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;

/**
 * The header of an RTF file: character set, font and color tables, and the document's paper
 * (taken from its first page). Fonts and colors are added as the body uses them, so the header
 * is written after the body is complete.
 */
public class RTFHeader {

	private StyleManager styleManager;
	private RTFFontList fontList = new RTFFontList();
	private RTFColorList colorList = new RTFColorList();
	private StringBuffer paperInfo = new StringBuffer();

	public RTFHeader(StyleManager styleManager) {
		this.styleManager = styleManager;
	}

	/**
	 * Starts the tables for a document: font 0 is the default font.
	 */
	public void setDocumentInfo(Document document) {
		fontList.getIndex("Arial");
	}

	/**
	 * Paper size, orientation and margins of the document, from the given page.
	 */
	public void setPaperInfo(DocumentPage page) {
		StylePage sp = styleManager.forPage().getStyle(page.getPageStyleKey());
		paperInfo.setLength(0);
		paperInfo.append("\\paperw").append(ValueConverter.changeRex(sp.getWidth()));
		paperInfo.append("\\paperh").append(ValueConverter.changeRex(sp.getHeight()));
		paperInfo.append("\\margl").append(ValueConverter.changeRex(sp.getLeftMargin()));
		paperInfo.append("\\margt").append(ValueConverter.changeRex(sp.getTopMargin()));
		paperInfo.append("\\margr").append(ValueConverter.changeRex(sp.getRightMargin()));
		paperInfo.append("\\margb").append(ValueConverter.changeRex(sp.getBottomMargin()));
		if (sp.getOrientation() == PaperOrientation.Landscape) {
			paperInfo.append("\\landscape");
		}
	}

	public RTFFontList getFontList() {
		return fontList;
	}

	public RTFColorList getColorList() {
		return colorList;
	}

	/** the opening of the file up to the document formatting, without the closing brace */
	public void write(StringBuffer sb) {
		sb.append("{\\rtf1\\ansi\\ansicpg949\\deff0");
		fontList.write(sb);
		colorList.write(sb);
		sb.append(paperInfo);
	}
}
