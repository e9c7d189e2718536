/*
 * Supplies the default look for controls built from HTML. The constructor copies sizes and the
 * font name from the FormControlHTML and registers one key per style category with the
 * StyleManager. The factory methods then stamp those shared keys onto new labels and tables. The
 * text alignment held in textAlign is mutable state that makeDefaultLable reads on every call, so
 * callers set it before asking for a label. Alignment keys are looked up on each call because they
 * depend on that string.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.TableKeepTogetherType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.FormControlHTML;

public class DefaultValue {
	private int controlWidth; // 컨트롤 넓이
	private String defaultFontName; // 기본 폰트명
	private short defaultFontSize; // 기본 폰트 사이즈
	private int defaultHeight; // 기본 컨트롤 높이
	private float defaultLineSpace; // 기본 줄 간격
	private int controlSpace; // 컨트롤 간 간격
	private int lineNoneStyleKey;
	private int textFontStyleKey;
	private int textTagStyleKey;
	private int textMarginStyleKey;
	private int shapeStyleKey;
	private int backgroundStyleKey;
	private int visibleStyleKey;

	private StyleManager styleManager;

	private String textAlign = "";

	/**
	 * Every key is fetched once here, so all controls made by this instance share the same font,
	 * margin, tag, shape, background and output-option style entries.
	 */
	public DefaultValue(FormControlHTML formcontrolHTML, Context context, StyleManager styleManager) {

		this.styleManager = styleManager;
		controlWidth = formcontrolHTML.getWidth();
		defaultFontName = formcontrolHTML.getDefaultFont();
		defaultFontSize = (short) formcontrolHTML.getDefaultFontSize();
		defaultHeight = formcontrolHTML.getDefaultControlHeight();
		defaultLineSpace = formcontrolHTML.getDefaultWordSpace();
		controlSpace = formcontrolHTML.getDefaultControlSpace();
		// Line key with no visible stroke, used for label outlines and for every table and cell
		// diagonal.
		lineNoneStyleKey = styleManager.forLine().getStyleKey(LineStyle.None, LineWidth.W075, 0);
		textFontStyleKey = styleManager.forFont()
				.getStyleKey(defaultFontName, defaultFontSize, false, false, false, false, 0, LineStyle.Solid, 0,
						LineWidth.W075, true, LineStyle.Solid, 0, LineWidth.W075, true, context.getConfig());
		textTagStyleKey = styleManager.forTextTag().getStyleKey(true, "B", "I", "U", "S", "C", "O", "R", "P", "D", "BR",
				"Font", "Size");

		textMarginStyleKey = styleManager.forTextMargin().getStyleKey(0, 0, 10, 0, 10);
		shapeStyleKey = styleManager.forShape().getStyleKey(ShapeType.Rectangle, 0);
		// Labels and cells start out transparent; htmlTagToLabel replaces this key only when a
		// background colour is given.
		backgroundStyleKey = styleManager.forBackground().getStyleKey(BackStyleType.Transparent, 0x00FFFFFF);
		visibleStyleKey = styleManager.forOuputOption().getStyleKey(true, true, true, true, true, true, true, true,
				true, true, true, true);
	}

	/**
	 * 기본 라벨 컨트롤 생성
	 */
	public DocumentLabel makeDefaultLable(DocumentSubSection docmentSubSection) {
		DocumentLabel label = new DocumentLabel();
		label.setParentSubSection(docmentSubSection);
		label.setOutterlineStyleKey(lineNoneStyleKey);
		label.setShapeStyleKey(shapeStyleKey);
		label.setBackgroundStyleKey(backgroundStyleKey);
		label.getTextInfo().setFontStyleKey(textFontStyleKey);
		// The text option key comes from the current textAlign, so a label made after
		// setTextAlign("center") is centred both ways. textAlign must not be null, because
		// getTextOptionKey calls equalsIgnoreCase on it.
		label.getTextInfo().setTextOptionStyleKey(getTextOptionKey(textAlign));
		label.getTextInfo().setTextMarginStyleKey(textMarginStyleKey);
		label.getTextInfo().setTextTagStyleKey(textTagStyleKey);

		label.setVisibleOptionStyleKey(visibleStyleKey);

		return label;
	}

	/**
	 * 기본 테이블 컨트롤 생성
	 */
	public DocumentTable makeDefaultTable(int intRowCount, int intColCount, int keyLine, int intWidth, int intheight) {
		DocumentTable docmentTable = new DocumentTable();
		// 셀 넓이,높이 값이 없을경우 기본값
		int intcellWidth = 100;
		int intcellHeight = 50;

		// A zero column or row count with a larger total throws ArithmeticException; a zero count
		// with a zero total skips the division and builds no cells along that axis.
		if (intWidth > intColCount)
			intcellWidth = intWidth / intColCount;
		if (intheight > intRowCount)
			intcellHeight = intheight / intRowCount;

		docmentTable.setTableKeepTogether(TableKeepTogetherType.None);
		docmentTable.setOutterlineStyleKey(keyLine);
		docmentTable.setLineBDiagonaStyleKey(lineNoneStyleKey);
		docmentTable.setLineFDiagonaStyleKey(lineNoneStyleKey);
		docmentTable.setVisibleOptionStyleKey(visibleStyleKey);

		// The rectangle starts at the origin and spans exactly the cells, that is columns times
		// cell width by rows times cell height.
		docmentTable.getRect().set(0, 0, (intColCount * intcellWidth), (intRowCount * intcellHeight));

		for (int intRow = 0; intRow < intRowCount; intRow++) {

			DocumentTableRow docmentTableRow = new DocumentTableRow(docmentTable);
			// One height is registered per row, but column widths are registered only during the
			// first row, so the arranger holds exactly intColCount widths.
			docmentTable.getRowColArranger().addRowHeight(intcellHeight);

			for (int intCol = 0; intCol < intColCount; intCol++) {

				if (intRow == 0) {
					docmentTable.getRowColArranger().addColumnWidth(intcellWidth);
				}
				DocumentTableCellNormal docmentTableCellNormal = new DocumentTableCellNormal(docmentTableRow);

				// Every cell is a plain 1x1 cell with keyLine on all four sides and no diagonals,
				// carrying the default font, tag, margin and background keys.
				docmentTableCellNormal.setName("");
				docmentTableCellNormal.setRowSpan(1);
				docmentTableCellNormal.setColSpan(1);
				docmentTableCellNormal.setLeftLineStyleKey(keyLine);
				docmentTableCellNormal.setRightLineStyleKey(keyLine);
				docmentTableCellNormal.setTopLineStyleKey(keyLine);
				docmentTableCellNormal.setBottomLineStyleKey(keyLine);
				docmentTableCellNormal.setBackDiagonalLineStyleKey(lineNoneStyleKey);
				docmentTableCellNormal.setFrontDiagonalLineStyleKey(lineNoneStyleKey);
				docmentTableCellNormal.getTextInfo().setFontStyleKey(textFontStyleKey);
				docmentTableCellNormal.getTextInfo().setTextTagStyleKey(textTagStyleKey);
				docmentTableCellNormal.getTextInfo().setTextMarginStyleKey(textMarginStyleKey);
				docmentTableCellNormal.setBackgroundStyleKey(backgroundStyleKey);
				docmentTableRow.addTableCell(docmentTableCellNormal);
			}
			docmentTable.addTableRow(docmentTableRow);
		}
		return docmentTable;
	}

	/**
	 * 텍스트 라벨 옵션 key 값 생성
	 */
	public int getTextOptionKey(String style_textAlign) {

		// Any value other than center or right, compared case-insensitively and including an empty
		// string, yields left alignment. Vertical alignment is centred, with no word breaking, the
		// default line spacing and no automatic font sizing.
		HorizontalAlignmentMethod horizontalAlignmentMethod = HorizontalAlignmentMethod.Left;

		if (style_textAlign.equalsIgnoreCase("center")) {
			horizontalAlignmentMethod = HorizontalAlignmentMethod.Middle;
		} else if (style_textAlign.equalsIgnoreCase("right")) {
			horizontalAlignmentMethod = HorizontalAlignmentMethod.Right;
		}
		style_textAlign = "";
		return styleManager.forTextOption().getStyleKey(horizontalAlignmentMethod, VerticalAlignmentMethod.Center, true,
				WordBreakingType.None, 0, defaultLineSpace, (short) 0, "", AutoFontSizeMethod.None);
	}

	/**
	 * 텍스트 라벨 옵션 top key 값 생성
	 */
	public int getTextOptionTopKey(String style_textAlign) {

		// Same mapping as getTextOptionKey, but the resulting key anchors text to the top instead
		// of the vertical centre.
		HorizontalAlignmentMethod horizontalAlignmentMethod = HorizontalAlignmentMethod.Left;

		if (style_textAlign.equalsIgnoreCase("center")) {
			horizontalAlignmentMethod = HorizontalAlignmentMethod.Middle;
		} else if (style_textAlign.equalsIgnoreCase("right")) {
			horizontalAlignmentMethod = HorizontalAlignmentMethod.Right;
		}
		style_textAlign = "";
		return styleManager.forTextOption().getStyleKey(horizontalAlignmentMethod, VerticalAlignmentMethod.Top, true,
				WordBreakingType.None, 0, defaultLineSpace, (short) 0, "", AutoFontSizeMethod.None);
	}

	public int getControlWidth() {
		return controlWidth;
	}

	public String getDefaultFontName() {
		return defaultFontName;
	}

	public short getDefaultFontSize() {
		return defaultFontSize;
	}

	public int getDefaultHeight() {
		return defaultHeight;
	}

	public float getDefaultLineSpace() {
		return defaultLineSpace;
	}

	public int getControlSpace() {
		return controlSpace;
	}

	public int getLineNoneStyleKey() {
		return lineNoneStyleKey;
	}

	public int getTextFontStyleKey() {
		return textFontStyleKey;
	}

	public int getTextTagStyleKey() {
		return textTagStyleKey;
	}

	public int getTextMarginStyleKey() {
		return textMarginStyleKey;
	}

	public int getShapeStyleKey() {
		return shapeStyleKey;
	}

	public String getTextAlign() {
		return textAlign;
	}

	/**
	 * The value is used by every later makeDefaultLable call until it is changed again; a null
	 * value makes those calls fail.
	 */
	public void setTextAlign(String textAlign) {
		this.textAlign = textAlign;
	}

}
