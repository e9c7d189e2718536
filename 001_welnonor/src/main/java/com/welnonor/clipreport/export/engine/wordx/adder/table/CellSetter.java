/*
 * Fills one DOCX table cell (Tc) from a report cell with borders, shading and paragraphs. setTable
 * must run for each table before its cells so that the row and column counts and the outer line
 * style used for edge borders are current, and setPageImageList must run before set so that the
 * image check has a list. Each set call first caches that cell's styles in fields through
 * setInformation, and setCellLine, setBackground and setText then read them, so those fields only
 * describe the cell passed most recently. setForDumy follows the same path for a placeholder cell
 * but writes only borders and an empty run.
 */
package com.welnonor.clipreport.export.engine.wordx.adder.table;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TableCellLineExtractor;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.wordx.ValueConverter;
import com.welnonor.clipreport.export.engine.wordx.adder.TextAdder;
import com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcBorders;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tc;
import com.welnonor.clipreport.export.option.WordXOption;
import com.welnonor.server.common.utils.NullChecker;

public class CellSetter {
	private StyleManager styleManager;
	private ImageList pageImageList;
	private WordXFile wordFile;

	private int tableColumnCount;
	private int tableRowCount;
	/**
	 * Table outline style, passed to TableCellLineExtractor so that it can resolve the border on
	 * each side of a cell.
	 */
	private StyleLine tableOutterLineStyle;

	private StyleLine leftLineStyle;
	private StyleLine topLineStyle;
	private StyleLine rightLineStyle;
	private StyleLine bottomLineStyle;

	private StyleLine backDiagonalLineStyle;
	private StyleLine frontDiagonalLineStyle;

	private StyleBackground backgroudStyle;
	/**
	 * True when the cell carries a valid image; it suppresses cell shading because CellImageAdder
	 * renders such images together with the cell background.
	 */
	private boolean hasImage;

	private TextAdder textAdder;

	public CellSetter(WordXFile wordFile, StyleManager styleManager, WordXOption option) {
		this.styleManager = styleManager;
		this.wordFile = wordFile;

		textAdder = new TextAdder(styleManager, option);
	}

	public void setPageImageList(ImageList pageImageList) {
		this.pageImageList = pageImageList;
	}

	public void setTable(DocumentTable table) {
		this.tableColumnCount = table.getColumnCount();
		this.tableRowCount = table.getRowCount();

		this.tableOutterLineStyle = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
	}

	public void set(DocumentTableCellNormal normalCell, Tc tc) {
		setInformation(normalCell);

		TcPr tcpr = tc.get_tcPr();

		setCellLine(tcpr);
		setBackground(tcpr);
		// The hyperlink id is resolved before the text is written, and it is an empty string when
		// the cell has no link URL.
		setText(tc, processHyperlink(normalCell, tc));
	}

	private String processHyperlink(DocumentTableCellNormal normalCell, Tc tc) {
		DocumentWebLinkInfo webLinkInfo = normalCell.getWebLinkInfo();

		if (NullChecker.isNull(webLinkInfo.getLinkUrl())) {
			return "";
		}

		// Returns the relationship id that findHyperlink locates for this URL in the document's
		// relationships.
		return wordFile.getWordDirectory().getRels().findHyperlink(webLinkInfo.getLinkUrl());
	}

	private void setInformation(DocumentTableCellNormal normalCell) {
		leftLineStyle = TableCellLineExtractor.getLeftLineStyle(normalCell, tableOutterLineStyle, styleManager);
		topLineStyle = TableCellLineExtractor.getTopLineStyle(normalCell, tableOutterLineStyle, styleManager);
		// The right and bottom sides also need the column and row counts, since the extractor must
		// know whether a cell lies on the last column or row of the table.
		rightLineStyle = TableCellLineExtractor.getRightLineStyle(normalCell, tableOutterLineStyle, tableColumnCount, styleManager);
		bottomLineStyle = TableCellLineExtractor.getBottomLineStyle(normalCell, tableOutterLineStyle, tableRowCount, styleManager);

		backDiagonalLineStyle = styleManager.forLine().getStyle(normalCell.getBackDiagonalLineStyleKey());
		frontDiagonalLineStyle = styleManager.forLine().getStyle(normalCell.getFrontDiagonalLineStyleKey());

		backgroudStyle = styleManager.forBackground().getStyle(normalCell.getBackgroundStyleKey());

		hasImage = ExportChecker.validImage(normalCell, pageImageList);

		TextInfo textInfo = normalCell.getDetailTextInfo();
		// The font comes from the detail text info, while the option and margin styles are looked
		// up through the cell's plain text info keys.
		StyleFont styleFont = TextFirstFontFinder.find(normalCell.getDetailTextInfo(), styleManager);
		StyleTextOption styleTextOption = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
		StyleTextMargin styleTextMargin = styleManager.forTextMargin().getStyle(normalCell.getTextInfo().getTextMarginStyleKey());

		// TextAdder keeps this rectangle, text and style until setText writes the paragraphs, so
		// setInformation must run before setText for the same cell.
		textAdder.setTextInfo(normalCell.getRect(), textInfo, styleFont, styleTextOption, styleTextMargin);
	}

	private void setCellLine(TcPr tcpr) {
		TcBorders tcb = tcpr.create_tcBorders();

		setCellLine(tcb.create_left(), leftLineStyle);
		setCellLine(tcb.create_top(), topLineStyle);
		setCellLine(tcb.create_right(), rightLineStyle);
		setCellLine(tcb.create_bottom(), bottomLineStyle);

		// The front diagonal maps to tr2bl (top-right to bottom-left) and the back diagonal maps
		// to tl2br.
		setCellLine(tcb.create_tr2bl(), frontDiagonalLineStyle);
		setCellLine(tcb.create_tl2br(), backDiagonalLineStyle);
	}

	private void setCellLine(Border border, StyleLine lineStyle) {

		// A None line writes the value "nil", which in WordprocessingML means no border; any other
		// line writes converted style, color and width.
		if (lineStyle.getStyle() == LineStyle.None) {
			border.setVal("nil");
		} else {
			border.set(ValueConverter.changeCellLineStyle(lineStyle.getStyle()), ValueConverter.changeColor(lineStyle.getColor()), 
					   ValueConverter.changeCellLineWidth(lineStyle.getWidth()));
		}
	}

	private void setBackground(TcPr tcpr) {

		// Shading is written only for cells without an image whose back style is Normal; in every
		// other case no shd element is created.
		if (!hasImage && backgroudStyle.getBackStyle() == BackStyleType.Normal) {
			Shd shd = tcpr.create_shd();

			// With no fill pattern the cell is solid in the back color; with a pattern, the fill
			// color draws the pattern and the back color fills behind it.
			if (backgroudStyle.getFillStyle() == FillStyle.None) {
				shd.setVal("solid");
				shd.setColor(ValueConverter.changeColor(backgroudStyle.getBackColor()));
			} else {
				shd.setVal(ValueConverter.changeCellFillStyle(backgroudStyle.getFillStyle()));
				shd.setColor(ValueConverter.changeColor(backgroudStyle.getFillColor()));
				shd.setFill(ValueConverter.changeColor(backgroudStyle.getBackColor()));
			}
		}
	}

	private void setText(Tc tc, String hyperlinkId) {
		TcPr tcpr = tc.get_tcPr();
		// TextAdder receives the cell properties so that text settings can also be applied at the
		// cell level.
		textAdder.setTcPr(tcpr);
		textAdder.addParagraphs(tc, hyperlinkId);
	}

	public void setForDumy(DocumentTableCellNormal normalCell, Tc tc) {
		// setInformation still runs so that the border fields match this cell, even though no
		// background or text is written from it.
		setInformation(normalCell);

		setCellLine(tc.get_tcPr());
		setTextForDumy(tc);
	}

	private void setTextForDumy(Tc tc) {
		// A single paragraph with an empty run is added because a WordprocessingML table cell must
		// contain at least one paragraph.
		tc.addNew_paragraph().add_TextRun();
	}
}
