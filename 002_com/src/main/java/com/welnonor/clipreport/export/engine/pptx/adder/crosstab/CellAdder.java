/*
 * Writes the cells of a crosstab into a PowerPoint table row, one `TableCell` per call. Callers
 * set the slide, page image list, crosstab info and current row through the setters before adding
 * cells; these live in fields that every add reads. `addNormalCell` gathers the cell's styles,
 * image id and hyperlink id into fields, then writes span, borders, fill, text (through the shared
 * `TextAdder`), margins, anchor and rotation. `addDumyCell` writes a placeholder cell whose merge
 * flags point back to the base cell that spans over it.
 */
package com.welnonor.clipreport.export.engine.pptx.adder.crosstab;

import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.CrosstabCellLineExtractor;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.pptx.ValueConverter;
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
	private PPTXOption option;
	
	/**
	 * Context set by the caller, which must happen before cells are added: the slide supplies the
	 * hyperlink list, the image list resolves cell images, and the row receives the new cells.
	 */
	private Slide activeSlide;
	private ImageList pageImageList;
	
	private TableRow activeTableRow;
	private TableCell activeTableCell;
	
	/**
	 * Crosstab-wide border style and size, set by `setCrosstabInfo`. The line extractor uses them
	 * to pick the outer border for cells on the right and bottom edges.
	 */
	private StyleLine outterStyleLine;
	private int crosstabRowCount;
	private int crosstabColumnCount;
	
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
	
	private String imageRId;
	private String hyperLinkRId;

	public CellAdder(StyleManager styleManager, Document document, TextAdder textAdder, ImageAdder imageAdder, PPTXOption option) {
		this.styleManager = styleManager;
		this.document = document;
		this.textAdder = textAdder;
		this.imageAdder = imageAdder;
		this.option = option;
		// A plain shape style, created once, that is passed to the image adder because cell images
		// have no shape of their own.
		defaultStyleShape = new StyleShape();
	}
	
	public void setActiveSlide(Slide activeSlide) {
		this.activeSlide = activeSlide;
	}
	
	public void setPageImageList(ImageList pageImageList) {
		this.pageImageList = pageImageList;
	}
	
	public void setActiveTableRow(TableRow activeTableRow) {
		this.activeTableRow = activeTableRow;
	}
	
	public void setCrosstabInfo(DocumentCrosstab crosstab){
		outterStyleLine = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
		crosstabRowCount = crosstab.getRowCount();
		crosstabColumnCount = crosstab.getColCount();
	}
	
	/**
	 * Order matters here. `setLines` creates the cell properties that `setBackground` and the
	 * margin, anchor and rotation steps read back with `getTcPr`, and `setTextBody` creates the
	 * text body before the text is written.
	 */
	public void addNormalCell(DocumentCrosstabCellNormal cell) {
		setInformation(cell);
		addTableCell();
		setRowColSpan();
		setLines();
		setBackground();
		setTextBody();
		setTextMarginForCell();
		setVertAlgnForCell();
		setTextRotateForCell();
	}
	
	/**
	 * Side lines come from `CrosstabCellLineExtractor`, which also receives the outer line and,
	 * for right and bottom, the column or row count. Diagonal lines and background are looked up
	 * directly by style key.
	 */
	private void setInformation(DocumentCrosstabCellNormal cell) {
		rowSpan = cell.getRowSpan();
		colSpan = cell.getColSpan();
		area = cell.getRect();
		leftLine = CrosstabCellLineExtractor.getLeftLineStyle(cell, outterStyleLine, styleManager);
		topLine = CrosstabCellLineExtractor.getTopLineStyle(cell, outterStyleLine, styleManager);
		rightLine = CrosstabCellLineExtractor.getRightLineStyle(cell, crosstabColumnCount, outterStyleLine, styleManager);
		bottomLine = CrosstabCellLineExtractor.getBottomLineStyle(cell, crosstabRowCount, outterStyleLine, styleManager);
		fdiagonalLine = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		bdiagonalLine = styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		
		textInfo = cell.getDetailTextInfo();
		styleTextOption = styleManager.forTextOption().getStyle(textInfo.getOriginalTextInfo().getTextOptionStyleKey());
		styleTextMargin = styleManager.forTextMargin().getStyle(textInfo.getOriginalTextInfo().getTextMarginStyleKey());
		imageRId = getImageRId(cell);
		hyperLinkRId = getHyperLinkRId(cell.getWebLinkInfo());
	}
	
	/**
	 * Returns null when `ExportChecker` rejects the cell image. Otherwise a relationship id
	 * already stored in the document for the image's file path is reused, so a repeated image is
	 * added only once.
	 */
	private String getImageRId(DocumentCrosstabCellNormal cell) {
		if(!ExportChecker.validImage(cell, pageImageList))
			return null;
		
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		String imageRId = (String) document.getLoopImgList(id.getFilePath());
		if(imageRId != null)
			return imageRId;
		
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		// The image is sized to the cell area and gets the cell background and background-image
		// styles.
		String newImageRId = imageAdder.add(new Size(area.getWidth(), area.getHeight()), defaultStyleShape, styleBackground, sbi, id);
		// Images flagged as field data are not cached by file path, so each such cell adds its own
		// image.
		if(!id.isFieldData())
			document.setLoopImgList(id.getFilePath(), newImageRId);
		return newImageRId;
	}
	
	/**
	 * Returns null, meaning no link, when hyperlinks are turned off in the options, when there is
	 * no link info, when the type is not Web, or when the URL is empty. Otherwise the slide's link
	 * list supplies the id.
	 */
	private String getHyperLinkRId(DocumentWebLinkInfo webLinkInfo) {
		if(option.isRemoveHyperlink() || webLinkInfo == null || webLinkInfo.getType() != LinkType.Web || webLinkInfo.getLinkUrl().length() <= 0)
			return null;
		
		return activeSlide.getUsedLinkInfoList().addHyperLink(webLinkInfo.getLinkUrl());
	}
	
	private void addTableCell(){
		activeTableCell = activeTableRow.addNewTc();
	}
	
	/**
	 * A span of 1 or less writes no attribute, so an unmerged cell stays a single grid cell.
	 */
	private void setRowColSpan() {
		if(rowSpan >1)
			activeTableCell.setRowSpan(String.valueOf(rowSpan));
		
		if(colSpan > 1){
			activeTableCell.setGridSpan(String.valueOf(colSpan));
		}
			
	}
	
	/**
	 * The front diagonal maps to the bottom-left-to-top-right line, and the back diagonal to the
	 * top-left-to-bottom-right line.
	 */
	private void setLines() {
		TableCellProperties tcPr = activeTableCell.createTcPr();
		ControlAdder.setLine(leftLine, tcPr.createLnL());
		ControlAdder.setLine(topLine, tcPr.createLnT());
		ControlAdder.setLine(rightLine, tcPr.createLnR());
		ControlAdder.setLine(bottomLine, tcPr.createLnB());
		ControlAdder.setLine(fdiagonalLine, tcPr.createLnBlToTr());
		ControlAdder.setLine(bdiagonalLine, tcPr.createLnTlToBr());
	}
	
	/**
	 * The fill reads the properties `setLines` created, plus the image id; a null id means no
	 * image.
	 */
	private void setBackground(){
		ControlAdder.setFill(styleBackground, activeTableCell.getTcPr(), imageRId);
	}
	
	private void setTextBody(){
		// The text body carries its own insets and anchor from `TextAdder`; the following steps
		// also write margins, anchor and rotation on the cell properties.
		textAdder.add(area, textInfo, activeTableCell.createTxBody(), hyperLinkRId);
	}
	
	private void setTextMarginForCell() {
		TableCellProperties tcPr = activeTableCell.getTcPr(); 
		tcPr.setMarL(ValueConverter.changeTextMargin(styleTextMargin.getLeft()));
		tcPr.setMarT(ValueConverter.changeTextMargin(styleTextMargin.getTop()));
		tcPr.setMarR(ValueConverter.changeTextMargin(styleTextMargin.getRight()));
		tcPr.setMarB(ValueConverter.changeTextMargin(styleTextMargin.getBottom()));
		
	}
	
	private void setVertAlgnForCell(){
		activeTableCell.getTcPr().setAnchor(ValueConverter.changeVertialAlgin(styleTextOption.getVerticalAlignment()));
	}
	
	private void setTextRotateForCell(){
		activeTableCell.getTcPr().setVert(ValueConverter.changeTextRotate(textInfo.getOriginalTextInfo().getTextRotation()));
	}

	/**
	 * A placeholder cell for a grid position covered by another cell's span. It gets only merge
	 * flags and a default text body, with no borders or fill.
	 */
	public void addDumyCell(DocumentCrosstabCellDumy cell, int rowIndex, int colIndex) {
		addTableCell();
		setMergeInfos(cell, rowIndex, colIndex);
		setDefaultTextBody();
	}

	/**
	 * For example, a base cell at (0,0) with row span 2 and column span 2 gives: (0,1) a row span
	 * of 2 and hMerge; (1,0) a grid span of 2 and vMerge; (1,1) both flags. A position matching
	 * none of the three cases gets no merge attributes.
	 */
	private void setMergeInfos(DocumentCrosstabCellDumy cell, int rowIndex, int colIndex) {
		// Same row, to the right of the base cell: a horizontal continuation, which repeats the
		// base row span.
		if(cell.getBaseCell().getRowIndex() == rowIndex && cell.getBaseCell().getColIndex() < colIndex){
			if(cell.getBaseCell().getRowSpan() > 1)
				activeTableCell.setRowSpan(String.valueOf(cell.getBaseCell().getRowSpan()));
			activeTableCell.sethMerge("1");
		}else if(cell.getBaseCell().getRowIndex() < rowIndex && cell.getBaseCell().getColIndex() == colIndex){
			if(cell.getBaseCell().getColSpan() > 1)
				activeTableCell.setGridSpan(String.valueOf(cell.getBaseCell().getColSpan()));
			activeTableCell.setvMerge("1");
		}else if(cell.getBaseCell().getRowIndex() < rowIndex && cell.getBaseCell().getColIndex() < colIndex){
			activeTableCell.sethMerge("1");
			activeTableCell.setvMerge("1");
		}
	}

	private void setDefaultTextBody() {
		textAdder.setDefaultTextBody(activeTableCell.createTxBody());
	}
}
