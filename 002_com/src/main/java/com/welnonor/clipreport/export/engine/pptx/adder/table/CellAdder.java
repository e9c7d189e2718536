/*
 * Writes the cells of one table row into a slide table. A table adder calls setTableInfo once per
 * table and setActiveTableRow once per row, then calls addNormalCell or addDumyCell for each grid
 * position. For a normal cell, setInformation first loads every style, text, image, link and
 * checkbox value into fields. Later steps then write a new table cell from those fields: spans,
 * borders, fill, text, margins, vertical anchor and rotation. A covered cell gets only merge flags
 * and a default text body. Because all state is kept in fields, the cells must be added one at a
 * time, in order.
 */
package com.welnonor.clipreport.export.engine.pptx.adder.table;

import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TableCellLineExtractor;
import com.welnonor.clipreport.export.engine.pptx.ValueConverter;
import com.welnonor.clipreport.export.engine.pptx.adder.CheckboxAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.ControlAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.ImageAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.TextAdder;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableCell;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableCellProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableRow;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;
import com.welnonor.clipreport.export.option.PPTXOption;

public class CellAdder {
	private StyleManager styleManager;
	private Document document;
	private TextAdder textAdder;
	private ImageAdder imageAdder;
	private CheckboxAdder checkboxAdder;
	private PPTXOption option;
	private Slide activeSlide;
	private ImageList pageImageList;
	private TableRow activeTableRow; 
	private TableCell activeTableCell;
	/**
	 * Table outline style, given to the line extractor so cells on the table edge can take it into
	 * account.
	 */
	private StyleLine outterStyleLine;
	private int tableRowCount;
	private int tableColumnCount;
	/**
	 * Span values of the current normal cell; a value of 1 or less writes no span attribute.
	 */
	private int rowSpan;
	private int colSpan;
	private Rect area;
	private StyleShape defaultStyleShape;
	private StyleLine leftLine;
	private StyleLine topLine;
	private StyleLine rightLine;
	private StyleLine bottomLine;
	private StyleLine fdiagonalLine;
	private StyleLine bdiagonalLine;
	private StyleBackground styleBackground;
	private TextInfo textInfo;
	private StyleTextOption styleTextOption;
	private StyleTextMargin styleTextMargin;
	/**
	 * Relation id of the cell's fill image; null when the cell has no valid image.
	 */
	private String imageRId;
	/**
	 * Relation id of the cell's web link; null when there is no link or links are removed.
	 */
	private String hyperLinkRId;
	/**
	 * Set only when the checkbox is drawn as a separate shape and not put into the cell.
	 */
	private DocumentCheckbox checkbox;
	private Rect checkboxArea;
	
	public CellAdder(StyleManager styleManager, Document document, TextAdder textAdder, ImageAdder imageAdder, CheckboxAdder checkboxAdder, PPTXOption option)
	{
		this.styleManager = styleManager;
		this.document = document;
		this.textAdder = textAdder;
		this.imageAdder = imageAdder;
		this.checkboxAdder = checkboxAdder;
		this.option = option;
		// Default shape style used only to size images added for cell backgrounds.
		defaultStyleShape = new StyleShape();
	}
	
	public void setActiveSlide(Slide in_activeSlide)
	{
		activeSlide = in_activeSlide;
	}
	public void setPageImageList(ImageList in_pageImageList)
	{
		pageImageList = in_pageImageList;
	}
	public void setActiveTableRow(TableRow in_tr)
	{
		activeTableRow = in_tr;
	}
	/**
	 * Must run before the table's first cell, because setInformation uses the outline style and
	 * the row and column counts taken here.
	 */
	public void setTableInfo(DocumentTable in_table)
	{
		outterStyleLine = styleManager.forLine().getStyle(in_table.getOutterlineStyleKey());
		tableRowCount = in_table.getRowCount();
		tableColumnCount = in_table.getColumnCount();
	}
	/**
	 * addTableCell must come first, since every later step writes to activeTableCell. setLines
	 * creates the cell properties, which the later steps fetch with getTcPr.
	 */
	public void addNormalCell(DocumentTableCellNormal in_cell)
	{
		setInformation(in_cell);
		addTableCell();
		setRowColSpan();
		setLines();
		setBackground();
		setTextBody();
		setTextMarginForCell();
		setVertAlgnForCell();
		setTextRotateForCell();
		addCheckbox();
	}
	private void setInformation(DocumentTableCellNormal in_cell)
	{
		rowSpan = in_cell.getRowSpan();
		colSpan = in_cell.getColSpan();
		area = in_cell.getRect();
		// The right and bottom edge lines also receive the column and row counts stored by
		// setTableInfo.
		leftLine = TableCellLineExtractor.getDrawingLeftLineStyle(in_cell, outterStyleLine, styleManager);
		topLine = TableCellLineExtractor.getDrawingTopLineStyle(in_cell, outterStyleLine, styleManager);
		rightLine = TableCellLineExtractor.getDrawingRightLineStyle(in_cell, outterStyleLine, tableColumnCount, styleManager);
		bottomLine = TableCellLineExtractor.getDrawingBottomLineStyle(in_cell, outterStyleLine, tableRowCount, styleManager);
		fdiagonalLine = styleManager.forLine().getStyle(in_cell.getFrontDiagonalLineStyleKey());
		bdiagonalLine = styleManager.forLine().getStyle(in_cell.getBackDiagonalLineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(in_cell.getBackgroundStyleKey());
		textInfo = in_cell.getDetailTextInfo();
		styleTextOption = styleManager.forTextOption().getStyle(textInfo.getOriginalTextInfo().getTextOptionStyleKey());
		styleTextMargin = styleManager.forTextMargin().getStyle(textInfo.getOriginalTextInfo().getTextMarginStyleKey());
		imageRId = getImageRId(in_cell);
		hyperLinkRId = getHyperLinkRId(in_cell.getWebLinkInfo());
		// A checkbox is handled in exactly one way: put into the cell, it becomes the cell's image
		// in getImageRId; otherwise it is stored here and added after the cell by addCheckbox.
		if (in_cell.isCheckbox() && option.isPutCheckboxIntoCell() == false)
		{
			checkbox = in_cell.getDocumentCheckbox();
			checkboxArea = in_cell.getCheckboxArea();
		}
		else 
		{
			checkbox = null;
			checkboxArea = null;
		}
	}
	private String getImageRId(DocumentTableCellNormal in_cell)
	{
		// A checkbox that goes into the cell replaces any image the cell has.
		if (option.isPutCheckboxIntoCell() && in_cell.isCheckbox())
			return imageAdder.addForCheckBox(in_cell);
		if (ExportChecker.validImage(in_cell, pageImageList) == false)
			return null;
		ImageData id = pageImageList.getImageData(in_cell.getImageInfo().getImageDataKey());
		// Images already added are cached in the document by file path, so later cells with the
		// same file reuse the stored relation id.
		String imageRId = (String) document.getLoopImgList(id.getFilePath());
		if (imageRId != null)
			return imageRId;
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(in_cell.getImageInfo().getBackgroundImageStyleKey());
		// The image is sized to the cell rectangle and added using the cell's background and
		// background image styles.
		String newImageRId = imageAdder.add(new Size(area.getWidth(), area.getHeight()), defaultStyleShape, styleBackground, sbi, id);
		// Images from field data are added anew each time and never cached; other images are
		// stored by file path.
		if (id.isFieldData() == false)
			document.setLoopImgList(id.getFilePath(), newImageRId);
		return newImageRId;
	}
	private String getHyperLinkRId(DocumentWebLinkInfo in_webLinkInfo)
	{
		// A link is made only when links are not removed, the link is of the Web type and its URL
		// is not empty; in every other case the result is null.
		if (option.isRemoveHyperlink() == false && in_webLinkInfo != null && in_webLinkInfo.getType() == LinkType.Web)
		{
			if (in_webLinkInfo.getLinkUrl().length() > 0)
				return activeSlide.getUsedLinkInfoList().addHyperLink(in_webLinkInfo.getLinkUrl());
		}
		return null;
	}
	private void addTableCell()
	{
		activeTableCell = activeTableRow.addNewTc();
	}
	private void setRowColSpan()
	{
		// Spans are written as strings and only when above 1, so a plain 1x1 cell carries no span
		// attributes.
		if (rowSpan > 1)
			activeTableCell.setRowSpan(String.valueOf(rowSpan));
		if (colSpan > 1)
			activeTableCell.setGridSpan(String.valueOf(colSpan));
	}
	private void setLines()
	{
		// Cell properties are created here, so the later steps can get them with getTcPr.
		TableCellProperties tcPr = activeTableCell.createTcPr();
		ControlAdder.setLine(leftLine, tcPr.createLnL());
		ControlAdder.setLine(topLine, tcPr.createLnT());
		ControlAdder.setLine(rightLine, tcPr.createLnR());
		ControlAdder.setLine(bottomLine, tcPr.createLnB());
		// The front diagonal maps to the bottom-left to top-right line, and the back diagonal maps
		// to top-left to bottom-right.
		ControlAdder.setLine(fdiagonalLine, tcPr.createLnBlToTr());
		ControlAdder.setLine(bdiagonalLine, tcPr.createLnTlToBr());
	}
	private void setBackground()
	{
		// imageRId may be null, and then the fill comes from the background style only.
		ControlAdder.setFill(styleBackground, activeTableCell.getTcPr(), imageRId);
	}
	private void setTextBody()
	{
		// The text adder writes the text into the cell's new text body, using the cell rectangle
		// and the link id, which may be null.
		textAdder.add(area, textInfo, activeTableCell.createTxBody(), hyperLinkRId);
	}
	private void setTextMarginForCell()
	{
		TableCellProperties tcPr = activeTableCell.getTcPr();
		tcPr.setMarL(ValueConverter.changeTextMargin(styleTextMargin.getLeft()));
		tcPr.setMarT(ValueConverter.changeTextMargin(styleTextMargin.getTop()));
		tcPr.setMarR(ValueConverter.changeTextMargin(styleTextMargin.getRight()));
		tcPr.setMarB(ValueConverter.changeTextMargin(styleTextMargin.getBottom()));
	}
	private void setVertAlgnForCell()
	{
		activeTableCell.getTcPr().setAnchor(ValueConverter.changeVertialAlgin(styleTextOption.getVerticalAlignment()));
	}
	private void setTextRotateForCell()
	{
		activeTableCell.getTcPr().setVert(ValueConverter.changeTextRotate(textInfo.getOriginalTextInfo().getTextRotation()));
	}
	private void addCheckbox()
	{
		// Runs only when setInformation kept a checkbox and its area, i.e. when the checkbox is
		// not put into the cell.
		if (checkbox != null && checkboxArea != null)
			checkboxAdder.addInCell(checkbox, checkboxArea);
	}
	/**
	 * A covered position still gets a table cell, so every row holds one cell per grid column.
	 */
	public void addDumyCell(DocumentTableCellDumy in_cell, int in_rowIndex, int in_colIndex)
	{
		addTableCell();
		setMergeInfos(in_cell, in_rowIndex, in_colIndex);
		setDefaultTextBody();
	}
	private void setMergeInfos(DocumentTableCellDumy in_cell, int in_rowIndex, int in_colIndex)
	{
		// The merge direction comes from where the base cell lies. Example: a base cell at (2,1)
		// spanning 2 rows and 3 columns. The dummy at (2,2) is in the same row, so it gets hMerge
		// with rowSpan 2. The dummy at (3,1) is in the same column, so it gets vMerge with
		// gridSpan 3. The dummy at (3,2) gets both flags.
		if (in_cell.getBaseCell().getRowIndex() == in_rowIndex && in_cell.getBaseCell().getColIndex() < in_colIndex)
		{
			if (in_cell.getBaseCell().getRowSpan() > 1)
				activeTableCell.setRowSpan(String.valueOf(in_cell.getBaseCell().getRowSpan()));
			activeTableCell.sethMerge("1");
		}
		else if (in_cell.getBaseCell().getRowIndex() < in_rowIndex && in_cell.getBaseCell().getColIndex() == in_colIndex)
		{
			if (in_cell.getBaseCell().getColSpan() > 1)
				activeTableCell.setGridSpan(String.valueOf(in_cell.getBaseCell().getColSpan()));
			activeTableCell.setvMerge("1");
		}
		else if (in_cell.getBaseCell().getRowIndex() < in_rowIndex && in_cell.getBaseCell().getColIndex() < in_colIndex)
		{
			activeTableCell.sethMerge("1");
			activeTableCell.setvMerge("1");
		}
	}
	private void setDefaultTextBody()
	{
		// A covered cell has no text of its own, so it gets only the text adder's default body.
		textAdder.setDefaultTextBody(activeTableCell.createTxBody());
	}
}
