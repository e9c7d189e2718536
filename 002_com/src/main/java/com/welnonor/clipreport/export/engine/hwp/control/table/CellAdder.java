/*
 * Converts one document table cell into an HWP table cell and appends it to a table control's cell
 * list. Both add and attach first load the cell, its rectangle and its font, text-option and
 * text-margin styles into instance fields, using shared defaults when a style key is -1. They then
 * build the list header, call page-count building, fill the paragraph list and finally place a
 * checkbox. The border-fill ID comes from CellBorderFillAdder, so setTableInfo must be called for
 * the current table first, and image cells also need setPageImageList. The fields are overwritten
 * by each add or attach call, so only one cell is processed at a time.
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
	private CellBorderFillAdder cellBorderFillAdder;
	private ImageList pageImageList;

	// 다음에 추가될 Cell 정보
	private DocumentTableCellNormal cell;
	/**
	 * The cell's rectangle in document units. Width and height go through
	 * ValueConverter.changeCoordinate for the header, but are passed unconverted to the image and
	 * paragraph adders.
	 */
	private Rect area;
	private StyleFont styleFont;
	private StyleTextOption styleTextOption;
	private StyleTextMargin styleTextMargin;

	// 테이블 셀의 스타일 정보가 없을 경우 생성
	private StyleFont defaultStyleFont;
	/**
	 * These three defaults are built once in the constructor and reused for every cell whose
	 * matching style key is -1.
	 */
	private StyleTextOption defaultStyleTextOption;
	private StyleTextMargin defaultStyleTextMargin;

	public CellAdder(HWPOption option, StyleManager styleManager, CommonObjectAdder commonObjectAdder, ParagraphAdder paragraphAdder, CheckboxAdder checkboxAdder, EngineCommon coreEngine) {
		this.option = option;
		this.styleManager = styleManager;
		this.commonObjectAdder = commonObjectAdder;
		this.paragraphAdder = paragraphAdder;
		this.checkboxAdder = checkboxAdder;
		this.coreEngine = coreEngine;

		cellBorderFillAdder = new CellBorderFillAdder(styleManager, commonObjectAdder);

		defaultStyleFont = new StyleFont(0, 0, (short) 4, false, false, false, false, 0, LineStyle.None, 0, LineWidth.W075, true, LineStyle.None, 0, LineWidth.W075, true, null);
		defaultStyleTextOption = new StyleTextOption();
		defaultStyleTextMargin = new StyleTextMargin(0, 0, 0, 0, 0);
	}

	public void setPageImageList(ImageList pageImageList) {
		this.pageImageList = pageImageList;
	}

	public void setTableInfo(DocumentTable table) {
		cellBorderFillAdder.setTableInfo(table);
	}

	/**
	 * Passes a row offset of 0 to the header, so the HWP row index equals the cell's own row
	 * index. setInformation must run first because every later step reads the fields it sets.
	 */
	public void add(ControlTbl controlTbl, DocumentTableCellNormal cell) {
		setInformation(cell);
		addCell(controlTbl);
		addCheckbox();
	}

	private void setInformation(DocumentTableCellNormal cell) {
		this.cell = cell;
		area = cell.getRect();

		// 스타일 추가
		if (cell.getTextInfo().getFontStyleKey() != -1) {
			// The font is not looked up by the key itself. TextFirstFontFinder derives it from the
			// cell's detailed text info, and the key only decides whether to search at all.
			styleFont = TextFirstFontFinder.find(cell.getDetailTextInfo(), styleManager);
		} else {
			styleFont = defaultStyleFont;
		}

		if (cell.getTextInfo().getTextOptionStyleKey() != -1) {
			styleTextOption = styleManager.forTextOption().getStyle(cell.getTextInfo().getTextOptionStyleKey());
		} else {
			styleTextOption = defaultStyleTextOption;
		}

		if (cell.getTextInfo().getTextMarginStyleKey() != -1) {
			styleTextMargin = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());
		} else {
			styleTextMargin = defaultStyleTextMargin;
		}
	}

	private void addCell(ControlTbl controlTbl) {
		Cell hwpCell = new Cell();
		// The row offset is 0 here. attachCell is identical except that it passes the caller's
		// offset.
		setListHeader(hwpCell.getListHeaderCell(), 0);
		buildPageCount();
		setParagraphList(hwpCell.getParagraphList());
		controlTbl.getCellList().addItem(hwpCell);
	}

	// add, attach 양쪽에서 사용
	private void setListHeader(RecordListHeaderCell lhc, int previousRowCount) {
		setCommonPartOfListHeader(lhc, previousRowCount);
		setTextPartOfListHeader(lhc);
	}

	/**
	 * Fills the geometry, span and border-fill fields of the header. Text width is copied from the
	 * already converted width, so the width must be set before it.
	 */
	private void setCommonPartOfListHeader(RecordListHeaderCell lhc, int previousRowCount) {
		// 1. TextFlowDirection
		lhc.setTextDirection((short) 0);
		// 8. LineChange
		lhc.setLineChange((short) 0);

		// 2. colIndex
		lhc.setColIndex(cell.getColIndex());
		// 3. rowIndex
		lhc.setRowIndex(cell.getRowIndex() + previousRowCount);

		// 4. colSpan
		lhc.setColSpan(cell.getColSpan());
		// 5. rowSpan
		lhc.setRowSpan(cell.getRowSpan());

		// 6. Width
		lhc.setWidth(ValueConverter.changeCoordinate(area.getWidth()));

		// 7. Height
		lhc.setHeight(ValueConverter.changeCoordinate(area.getHeight()));

		// 10. TextWidth
		lhc.setTextWidth(lhc.getWidth());

		// 9. BorderFillIDReference
		lhc.setBorderFillID(cellBorderFillAdder.getID(cell, getImageID()));

		// 추가 정보 추가
		setExportOption(lhc);
	}

	/**
	 * Reads optional HWP flags from the cell's export option, a ';'-separated list. The character
	 * right after each key is skipped, and only the first entry for each key is kept. For example,
	 * "hwp.protectCell=1;hwp.fieldName=total" turns on cell protection and sets the field name
	 * "total". Any value other than "1" leaves a flag unchanged.
	 */
	private void setExportOption(RecordListHeaderCell lhc) {
		String exportOption = cell.getExportOption();
		if (exportOption == null || exportOption.length() == 0) {
			lhc.setFieldName(cell.getName());
			return;
		}

		String[] nameValueList = exportOption.split(";");

		String protectCell = null;
		String editableAtFormMode = null;
		String fieldName = null;

		for (String nameValue : nameValueList) {

			if (protectCell == null && nameValue.startsWith("hwp.protectCell")) {
				protectCell = nameValue.substring("hwp.protectCell".length() + 1);
				continue;
			}
			if (editableAtFormMode == null && nameValue.startsWith("hwp.editableAtFormMode")) {
				editableAtFormMode = nameValue.substring("hwp.editableAtFormMode".length() + 1);
				continue;
			}
			if (fieldName == null && nameValue.startsWith("hwp.fieldName")) {
				fieldName = nameValue.substring("hwp.fieldName".length() + 1);
				continue;
			}
		}

		if (protectCell != null && protectCell.equals("1")) {
			lhc.setProtectCell(true);
		}

		if (editableAtFormMode != null && editableAtFormMode.equals("1")) {
			lhc.setEditableAtFormMode(true);
		}

		// A missing or empty hwp.fieldName falls back to the cell's own name, the same as when
		// there is no export option at all.
		if (fieldName == null || fieldName.length() == 0) {
			lhc.setFieldName(cell.getName());
		} else {
			lhc.setFieldName(fieldName);
		}
	}

	/**
	 * Returns the image ID used as the cell's fill, or -1 for none. When checkboxes are put into
	 * cells as images, that image takes priority over any background image.
	 */
	private int getImageID() {
		// 체크박스를 이미지로 만드는 경우에도 여기서 처리
		if (cell.isCheckbox() && option.isPutCheckboxIntoCell() == true) {
			return commonObjectAdder.forImage().addImageForCheckbox(cell, styleManager);
		}

		if (ExportChecker.validImage(cell, pageImageList) == false)
			return -1;

		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		// A cache keyed by image file path holds IDs of images already added. A non-null hit is
		// reused without adding the image again.
		Object image = coreEngine.getDocument().getLoopImgList(id.getFilePath());
		float splitSP = cell.getImageInfo().getStartPosition();
		float splitEP = cell.getImageInfo().getEndPosition();

		// Positions other than 0 and 100 mean only part of the image is used. Such an image
		// bypasses the cache and is always added fresh. For example, start 0 and end 50 never
		// reuses or stores a cached ID.
		if (splitSP != 0.0f || splitEP != 100.0f) {
			image = null; // 일부만 사용하는 이미지는 바로 추가
		}

		if (image == null) {
			if (id.getImage() != null) {
				Integer imageAddr = commonObjectAdder.forImage().addImage(new Size(area.getWidth(), area.getHeight()), new StyleShape(ShapeType.Rectangle, 0), sb, sbi, id, splitSP, splitEP);

				// 가장먼저 추가된 이미지만 저장한다.
				if (splitSP == 0.0f && splitEP == 100.0f) {

					// 스플릿의 경우 이미지 재사용 할수 없다. 필드 데이터 이미지 또한 재사용 불가능
					if (id.isFieldData() == false) {
						// doc에 loop 이미지 추가시 나중에 참조로드 할수 있도록
						// 이미지 키정보를 저장해 놓는다
						coreEngine.getDocument().setLoopImgList(id.getFilePath(), imageAddr);
					}
				}
				// Only full-range images that are not field data are stored in the cache. Split
				// and field-data images get a new ID on every call.
				return imageAddr;
			}
			// No cached ID and no image data, so the cell gets no image fill.
			return -1;
		}

		// 재사용 이미지 반환
		return (Integer) image;
	}

	/**
	 * When all margins equal 0, the inner-margin flag is turned off and every margin is 0.
	 * Otherwise each side is converted with changeTextMargin and the flag is turned on.
	 */
	private void setTextPartOfListHeader(RecordListHeaderCell lhc) {
		// 1. VerticalAlignment
		lhc.setVerticalAlign(ValueConverter.changeVerticalAlign(styleTextOption.getVerticalAlignment()));
		// 2. CellInnerMargin
		if (styleTextMargin.isEqual(0, 0, 0, 0, 0)) {
			lhc.setCellInnerMargin(false);
			lhc.setLeftMargin(0);
			lhc.setRightMargin(0);
			lhc.setTopMargin(0);
			lhc.setBottomMargin(0);
		} else {
			lhc.setCellInnerMargin(true);
			lhc.setLeftMargin(ValueConverter.changeTextMargin(styleTextMargin.getLeft()));
			lhc.setRightMargin(ValueConverter.changeTextMargin(styleTextMargin.getRight()));
			lhc.setTopMargin(ValueConverter.changeTextMargin(styleTextMargin.getTop()));
			lhc.setBottomMargin(ValueConverter.changeTextMargin(styleTextMargin.getBottom()));
		}
	}

	private void buildPageCount() {
		coreEngine.buildPageCount(cell);
	}

	/**
	 * The split-by-line option chooses between one paragraph per text line and one paragraph per
	 * source paragraph. Both receive the same area and styles loaded by setInformation.
	 */
	protected void setParagraphList(ParagraphList pl) {
		if (option.isSplitTextByLine() == true) {
			// 라인별로 항상 별도 문단으로 구성
			paragraphAdder.addParagraphsBySplitLine(pl, cell.getDetailTextInfo(), area, styleFont, styleTextOption, styleTextMargin);
		} else {
			// 문단별 1계층으로 구성
			paragraphAdder.addParagraphsBySplitParagraph(pl, cell.getDetailTextInfo(), area, styleFont, styleTextOption, styleTextMargin);
		}
	}

	private void addCheckbox() {
		// This is the counterpart of the first branch of getImageID. A checkbox becomes a separate
		// control only when it was not drawn into the cell as an image.
		if (cell.isCheckbox() && option.isPutCheckboxIntoCell() == false) {
			checkboxAdder.addInCell(cell.getDocumentCheckbox(), cell);
		}
	}

	/**
	 * Used for rows appended to an existing table control. The offset shifts the row index: row 2
	 * with previousRowCount 5 becomes HWP row 7.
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
