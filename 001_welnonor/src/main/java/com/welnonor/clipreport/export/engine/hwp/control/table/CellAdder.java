/*
 * Turns one normal cell of a report table into an HWP cell and appends it to a table control. add
 * and attach first resolve the cell's font, text option and text margin styles, using fixed
 * defaults when a style key is -1. They then fill the cell's list header with its position, span,
 * size, border fill, export options and margins, have coreEngine build the page count for the
 * cell, and build the cell's paragraphs. A checkbox control is added separately when the checkbox
 * is not put into the cell. Per-cell state is kept in fields that each call overwrites, so one
 * instance handles one cell at a time.
 */
package com.welnonor.clipreport.export.engine.hwp.control.table;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.hwp.EngineCommon;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.engine.hwp.control.CheckboxAdder;
import com.welnonor.clipreport.export.engine.hwp.text.ParagraphAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Cell;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.lib.hwp.records.RecordListHeaderCell;
import com.welnonor.clipreport.export.option.HWPOption;

public class CellAdder {

	private HWPOption option;
	private StyleManager styleManager;
	private CommonObjectAdder commonObjectAdder;
	private ParagraphAdder paragraphAdder;
	private CheckboxAdder checkboxAdder;
	private EngineCommon coreEngine;

	/**
	 * Receives the table through setTableInfo and resolves each cell's border fill ID from the
	 * cell and its image ID.
	 */
	private CellBorderFillAdder cellBorderFillAdder;
	
	/**
	 * Must be set before cells with images are added; getImageID reads image data through it.
	 */
	private ImageList pageImageList; 
	
	/**
	 * These fields and the three style fields below are overwritten by setInformation for every
	 * cell.
	 */
	private DocumentTableCellNormal cell;
	
	private Rect area;
	
	private StyleFont styleFont;
	private StyleTextOption styleTextOption;
	private StyleTextMargin styleTextMargin;
	
	/**
	 * Built once in the constructor and shared by every cell whose corresponding style key is -1.
	 */
	private StyleFont defaultStyleFont;
	private StyleTextOption defaultStyleTextOption;
	private StyleTextMargin defaultStyleTextMargin;
	
	public CellAdder(HWPOption option, StyleManager styleManager, CommonObjectAdder commonObjectAdder, ParagraphAdder paragraphAdder, CheckboxAdder checkboxAdder, EngineCommon coreEngine) {
		this.option = option;
		this.styleManager = styleManager;
		this.commonObjectAdder = commonObjectAdder;
		this.paragraphAdder = paragraphAdder;
		this.checkboxAdder = checkboxAdder;
		this.coreEngine = coreEngine;
		this.cellBorderFillAdder = new CellBorderFillAdder(styleManager, commonObjectAdder, option);
		
		this.defaultStyleFont = new StyleFont(0, 0, (short) 4, false, false, false, false, 0, LineStyle.None, 0, LineWidth.W075, true, LineStyle.None, 0, LineWidth.W075, true, null);
		this.defaultStyleTextOption = new StyleTextOption();
		this.defaultStyleTextMargin = new StyleTextMargin(0, 0, 0, 0, 0);
	}
	
	public void setPageImageList(ImageList pageImageList) {
		this.pageImageList = pageImageList;
	}
	
	public void setTableInfo(DocumentTable table) {
		cellBorderFillAdder.setTableInfo(table);
	}
	
	/**
	 * Used for a whole table, so the row index is not shifted (previousRowCount 0).
	 */
	public void add(ControlTbl controlTbl, DocumentTableCellNormal cell) {
		setInformation(cell);
		addCell(controlTbl);
		addCheckbox();
	}
	
	private void setInformation(DocumentTableCellNormal cell) {
		this.cell = cell;
		this.area = cell.getRect();
		
		// A key of -1 means no font style is set. Otherwise the font comes from the first font
		// found in the detail text, not from the key itself.
		if (cell.getTextInfo().getFontStyleKey() != -1) {
			this.styleFont = TextFirstFontFinder.find(cell.getDetailTextInfo(), styleManager);
		} else {
			this.styleFont = defaultStyleFont;
		}
		
		if (cell.getTextInfo().getTextOptionStyleKey() != -1) {
			this.styleTextOption = styleManager.forTextOption().getStyle(cell.getTextInfo().getTextOptionStyleKey());
		} else {
			this.styleTextOption = defaultStyleTextOption;
		}
		
		if (cell.getTextInfo().getTextMarginStyleKey() != -1) {
			this.styleTextMargin = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());
		} else {
			this.styleTextMargin = defaultStyleTextMargin;
		}
	}
	
	private void addCell(ControlTbl controlTbl) {
		Cell hwpCell = new Cell();
		setListHeader(hwpCell.getListHeaderCell(), 0);
		buildPageCount();
		setParagraphList(hwpCell.getParagraphList());
		controlTbl.getCellList().addItem(hwpCell);
	}
	
	private void setListHeader(RecordListHeaderCell listHeaderCell, int previousRowCount) {
		setCommonPartOfListHeader(listHeaderCell, previousRowCount);
		setTextPartOfListHeader(listHeaderCell);
	}
	
	private void setCommonPartOfListHeader(RecordListHeaderCell listHeaderCell, int previousRowCount) {
		listHeaderCell.setTextDirection((short) 0);
		listHeaderCell.setLineChange((short) 0);
		listHeaderCell.setColIndex(cell.getColIndex());
		// Shifts rows for cells added after earlier rows. For example, previousRowCount 5 and cell
		// row 2 give row index 7.
		listHeaderCell.setRowIndex(cell.getRowIndex() + previousRowCount);
		listHeaderCell.setColSpan(cell.getColSpan());
		listHeaderCell.setRowSpan(cell.getRowSpan());
		listHeaderCell.setWidth(ValueConverter.changeCoordinate(area.getWidth()));
		listHeaderCell.setHeight(ValueConverter.changeCoordinate(area.getHeight()));
		listHeaderCell.setTextWidth(listHeaderCell.getWidth());
		// Calling getImageID here means any image for the cell is registered while the header is
		// being built.
		listHeaderCell.setBorderFillID(cellBorderFillAdder.getID(cell, getImageID()));
		
		setExportOption(listHeaderCell);
	}
	
	/**
	 * The option string holds entries separated by ";". Only the first entry for each of
	 * protectCell, editableAtFormMode and fieldName is used. Each value is read starting one
	 * character after the key, so "hwp.protectCell=1;hwp.fieldName=amt" gives protectCell "1" and
	 * fieldName "amt".
	 */
	private void setExportOption(RecordListHeaderCell listHeaderCell) {
		String exportOption = cell.getExportOption();
		if (exportOption != null && exportOption.length() != 0) {
			String[] nameValueList = exportOption.split(";");
			
			String protectCell = null;
			String editableAtFormMode = null;
			String fieldName = null;
			String titleCell = null;
			
			for (String nameValue : nameValueList) {
				if (protectCell == null && nameValue.startsWith("hwp.protectCell")) {
					protectCell = nameValue.substring("hwp.protectCell".length()+1);
				} else if (editableAtFormMode == null && nameValue.startsWith("hwp.editableAtFormMode")) {
					editableAtFormMode = nameValue.substring("hwp.editableAtFormMode".length()+1);
				} else if (fieldName == null && nameValue.startsWith("hwp.fieldName")) {
					fieldName = nameValue.substring("hwp.fieldName".length()+1);
				} else if (titleCell == null && nameValue.startsWith("hwp.titleCell")) {
					// The title flag depends only on the key being present; any value after it is
					// ignored.
					listHeaderCell.isTitleCell(true);
				}
			}
			
			if (protectCell != null) {
				// Only the exact value "1" turns protection on; any other value leaves it unset.
				if (protectCell.equals("1")) {
					listHeaderCell.setProtectCell(true);
				}
			}
			
			if (editableAtFormMode != null) {
				if (editableAtFormMode.equals("1")) {
					listHeaderCell.setEditableAtFormMode(true);
				}
			}
			
			// A missing or empty field name falls back to the cell's own name, as it does when
			// there are no export options at all.
			if (fieldName == null || fieldName.length() == 0) {
				listHeaderCell.setFieldName(cell.getName());
			} else {
				listHeaderCell.setFieldName(fieldName);
			}
		} else {
			listHeaderCell.setFieldName(cell.getName());
		}
	}
	
	/**
	 * Returns the ID of the image for the cell, or -1 if there is none. A checkbox put into the
	 * cell takes priority and gets its own image. Otherwise a valid background image is reused
	 * from the document's image cache or added and possibly cached.
	 */
	private int getImageID() {
		if (cell.isCheckbox() && option.isPutCheckboxIntoCell()) {
			return commonObjectAdder.forImage().addImageForCheckbox(cell, styleManager);
		}
		
		if (ExportChecker.validImage(cell, pageImageList)) {
			StyleBackgroundImage styleBackgroundImage = 
					styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
			StyleBackground styleBackground = 
					styleManager.forBackground().getStyle(cell.getBackgroundStyleKey(), option.isTransparentMode());
	
			ImageData imageData = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
			
			// The cache is keyed by the image file path and holds the image ID stored at the
			// setLoopImgList call below.
			Object image = coreEngine.getDocument().getLoopImgList(imageData.getFilePath());
			
			float splitStartPosition = cell.getImageInfo().getStartPosition();
			float splitEndPosition = cell.getImageInfo().getEndPosition();
			
			// A partial range bypasses the cache, since a cached entry always stands for the full
			// image. For example, a start of 0 and an end of 50 forces a new image for this cell.
			if (splitStartPosition != 0.0f || splitEndPosition != 100.0f) {
				image = null;
			}
			
			if (image == null) {
				// If the image data holds no image, nothing is added and the method falls through
				// to return -1.
				if (imageData.getImage() != null) {
					Integer imageAddr = commonObjectAdder.forImage().addImage(new Size(area.getWidth(), area.getHeight()), new StyleShape(ShapeType.Rectangle, 0), styleBackground, styleBackgroundImage, imageData, splitStartPosition, splitEndPosition);
					
					// Only full-range images that are not field data are cached, so field-data
					// images are added again for each cell.
					if (splitStartPosition == 0.0f && splitEndPosition == 100.0f && 
							!imageData.isFieldData()
							) {
						coreEngine.getDocument().setLoopImgList(imageData.getFilePath(), imageAddr);
					}
					
					return imageAddr;
				}
			} else {
				return (Integer) image;
			}
		}
		
		return -1;
	}
	
	private void setTextPartOfListHeader(RecordListHeaderCell listHeaderCell) {
		listHeaderCell.setVerticalAlign(ValueConverter.changeVerticalAlign(styleTextOption.getVerticalAlignment()));
		
		// When all margins are zero, the inner margin is switched off and every margin is written
		// as 0.
		if (styleTextMargin.isEqual(0, 0, 0, 0, 0)) {
			listHeaderCell.setCellInnerMargin(false);
			listHeaderCell.setLeftMargin(0);
			listHeaderCell.setRightMargin(0);
			listHeaderCell.setTopMargin(0);
			listHeaderCell.setBottomMargin(0);
		} else {
			listHeaderCell.setCellInnerMargin(true);
			listHeaderCell.setLeftMargin(ValueConverter.changeTextMargin(styleTextMargin.getLeft()));
			listHeaderCell.setRightMargin(ValueConverter.changeTextMargin(styleTextMargin.getRight()));
			
			
			// In this mode the bottom margin is always 0. For example, a top margin of 8.0 becomes
			// 2.4, while 5.0 stays 5.0 because it is not above 5.6.
			boolean is2Dot5Converted = coreEngine.getConfig().getTextHeightAdjustStyle() == 1;
			if ( is2Dot5Converted ) {
				// the top margin is reduced by a fixed line offset when it is larger than that offset
				double topMargin = styleTextMargin.getTop();
				if ( topMargin > 5.6 ) {
					topMargin -= 5.6;
				}
				
				listHeaderCell.setTopMargin(ValueConverter.changeTextMargin(topMargin));
				listHeaderCell.setBottomMargin(0);
			} else {
				listHeaderCell.setTopMargin(ValueConverter.changeTextMargin(styleTextMargin.getTop()));
				listHeaderCell.setBottomMargin(ValueConverter.changeTextMargin(styleTextMargin.getBottom()));	
			}
			
			
			// Empty text zeroes the top and bottom margins in both branches above, while the left
			// and right margins and the inner-margin flag are kept.
			if ( cell.getTextInfo().getText().equals("") ) {
				listHeaderCell.setTopMargin(0);
				listHeaderCell.setBottomMargin(0);
			}
		}
	}

	private void buildPageCount() {
		coreEngine.buildPageCount(cell);
	}

	/**
	 * The parent control is set before paragraphs are built. The split-by-line option chooses
	 * between building paragraphs line by line or paragraph by paragraph.
	 */
	protected void setParagraphList(ParagraphList paragraphList) {
		paragraphAdder.setParentControl(cell);
		
		if (option.isSplitTextByLine()) {
			paragraphAdder.addParagraphsBySplitLine(paragraphList, cell.getDetailTextInfo(), area, styleFont, styleTextOption, styleTextMargin);
		} else {
			paragraphAdder.addParagraphsBySplitParagraph(paragraphList, cell.getDetailTextInfo(), area, styleFont, styleTextOption, styleTextMargin);
		}
	}
	
	private void addCheckbox() {
		// This is the counterpart of the first branch of getImageID: a checkbox becomes a separate
		// control only when it is not put into the cell.
		if (cell.isCheckbox() && !option.isPutCheckboxIntoCell()) {
			checkboxAdder.addInCell(cell.getDocumentCheckbox(), cell);
		}
	}

	/**
	 * Same steps as add, but the cell's row index is offset by previousRowCount rows already
	 * present in the table control.
	 */
	public void attach(ControlTbl controlTbl, DocumentTableCellNormal cell, int previousRowCount) {
		setInformation(cell);
		attachCell(controlTbl, previousRowCount);
		addCheckbox();
	}

	private void attachCell(ControlTbl controlTbl, int previousRowCount) {
		Cell hwpCell = new Cell();
		setListHeader(hwpCell.getListHeaderCell(), previousRowCount);
		buildPageCount();
		setParagraphList(hwpCell.getParagraphList());
		controlTbl.getCellList().addItem(hwpCell);
	}
	
}
