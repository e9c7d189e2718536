package com.welnonor.clipreport.document.control.table;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.BackgroundAbleBoxIF;
import com.welnonor.clipreport.document.control.BrailleTextControl;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;

/**
 * 
 * 하나의 테이블 셀정보를 갖는 클래스
 * 
 *
 */
public class DocumentTableCellNormal extends DocumentControlBase implements
		BrailleTextControlIF, BackgroundAbleBoxIF {
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.TableCell;
	}

	/**
	 * After this call detailTextInfo is null. A second call, getTextInfo or
	 * resetTextVerticalAlignment then throws NullPointerException. Web link and braille data are
	 * kept.
	 */
	public void deleteMe() {
		detailTextInfo.deleteMe();
		imageInfo = null;
		detailTextInfo = null;
		documentCheckbox = null;
		cellMergeInfo = null;
	}

	/**
	 * 생성자
	 * 
	 * @param tableRow
	 *            : 테이블 정보
	 */
	public DocumentTableCellNormal(DocumentTableRow tableRow) {
		this.tableRow = tableRow;
		// Style keys start at -1, which is also what getShapeStyleKey always returns. Spans,
		// diagonal line keys and editable are not set here, so they start at 0 or false.
		backgroundStyleKey = -1;
		leftLineStyleKey = -1;
		topLineStyleKey = -1;
		rightLineStyleKey = -1;
		bottomLineStyleKey = -1;
		imageInfo = null;
		detailTextInfo = new TextInfo(this);
		isCheckbox = false;
		documentCheckbox = null;
		cellMergeInfo = null;
		webLinkInfo = new DocumentWebLinkInfo();
		canGrow = false;
		editableIndex = -1;
		splitCellCopyText = false;
		spliterSetText = true;
		splitCellID1 = "";
		splitCellID2 = "";
		exportOption = "";
		useVerifyBarcode = false;
		verifyBarcodekey = "";
		brailleTextControl = new BrailleTextControl();
		tempWidth = 0;
		isAccessibilityPageNum = false;
	}

	@Override
	public DocumentSubSection getParentSubSection() {
		return getTableRow().getTable().getParentSubSection();
	}

	private String name;

	/**
	 * 텍스트셀의 이름을 얻어온다.
	 * 
	 * @return : 텍스트셀의 이름
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * 텍스트셀의 이름을 지정한다.
	 * 
	 * @param name
	 *            : 텍스트셀의 이름
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	private int rowSpan;

	/**
	 * 머지된 row갯수를 얻어온다.
	 * 
	 * @return : 머지된 row갯수
	 */
	public int getRowSpan() {
		return rowSpan;
	}

	/**
	 * 머지된 row갯수를 설정한다.
	 * 
	 * @param rowSpan
	 *            : 머지된 row갯수
	 */
	public void setRowSpan(int rowSpan) {
		this.rowSpan = rowSpan;
	}

	private int colSpan;

	/**
	 * 머지된 column갯수를 얻어온다.
	 * 
	 * @return : 머지된 column갯수
	 */
	public int getColSpan() {
		return colSpan;
	}

	/**
	 * 머지된 column갯수를 설정한다.
	 * 
	 * @param colSpan
	 *            : 머지된 column갯수
	 */
	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}

	private DocumentTableRow tableRow;

	/**
	 * 테이블 정보를 얻어온다.
	 * 
	 * @return : 테이블 정보
	 */
	public DocumentTableRow getTableRow() {
		return tableRow;
	}

	/**
	 * 테이블 정보를 지정한다.
	 * 
	 * @param tableRow
	 *            : 테이블 정보
	 */
	public void setTableRow(DocumentTableRow tableRow) {
		this.tableRow = tableRow;
	}

	/**
	 * 문서에서의 테이블셀 row index를 얻어온다. 문서에서의 테이블셀 row는 위에서부터 몇번째 row에
	 * 위치하는지에 대한 index정보이다. 이 index는 0부터 셋팅된다.
	 * 
	 * @return : 문서에서의 테이블셀 row index
	 */
	public int getRowIndex() {
		return tableRow.getRowIndex();
	}

	/**
	 * 문서에서의 테이블셀 column index를 얻어온다. 문서에서의 테이블셀 column는 왼쪽에서부터 몇번째
	 * column에 위치하는지에 대한 index정보이다. 이 index는 0부터 셋팅된다.
	 * 
	 * @return : 문서에서의 테이블셀 column index
	 */
	public int getColIndex() {
		return tableRow.getColIndex(this);
	}

	/**
	 * 테이블셀의 마지막 row index를 얻어온다 row마지막에 위치하는지에 대한 index정보이다. 이 index는
	 * 0부터 셋팅된다.
	 * 
	 * @return : 테이블셀의 마지막 row index
	 */
	public int getEndRowIndex() {
		// A cell starting at row 2 with rowSpan 3 ends at row 4. The constructor does not set
		// rowSpan, so it is 0 until setRowSpan is called.
		return tableRow.getRowIndex() + getRowSpan() - 1;
	}

	/**
	 * 테이블셀의 마지막 colum index를 얻어온다. 문서에서의 테이블셀 column마지막에 위치하는지에 대한
	 * index정보이다. 이 index는 0부터 셋팅된다.
	 * 
	 * @return : 테이블셀의 마지막 column index
	 */
	public int getEndColIndex() {
		return tableRow.getColIndex(this) + getColSpan() - 1;
	}

	private int backgroundStyleKey;

	/**
	 * 배경에 대한 style key값을 얻어온다.
	 * 
	 * @return : style key
	 */
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}

	/**
	 * 배경에 대한 style key값을 지정한다.
	 * 
	 * @param backgroundStyleKey
	 *            : style key
	 */
	public void setBackgroundStyleKey(int backgroundStyleKey) {
		this.backgroundStyleKey = backgroundStyleKey;
	}

	private int leftLineStyleKey;

	/**
	 * 테이블셀의 왼쪽 라인에 대한 StyleLine KEY를 얻어온다. StyleLine에 대한 상세정보는 해당 KEY에 대한
	 * 정보를 얻어오기 바란다.
	 * 
	 * @return : StyleLine KEY
	 */
	public int getLeftLineStyleKey() {
		return leftLineStyleKey;
	}

	/**
	 * 셀의 왼쪽 선이 none 이면 인접 셀의 오른쪽선을 얻어온다. 그외의 경우 본 셀의 왼쪽선을 얻어온다.
	 * 
	 * @param styleManager
	 * @return
	 */
	public int getLeftLineStyleKey(StyleManager styleManager) {
		// 같은 행에서 첫번째 셀이면 자신의 속성을 따라 간다.
		if (styleManager.forLine().getStyle(leftLineStyleKey).getStyle() == LineStyle.None) {
			int col = this.getColIndex();
			if (col != 0) {
				DocumentTableCellNormal left = null;
				// The slot to the left may hold a dummy for a merged cell. In that case the border
				// comes from that merge's base cell.
				DocumentControlBase base = this.tableRow.getTableCell(col - 1);
				if (base.getType() == DocumentControlType.TableCell) {
					left = (DocumentTableCellNormal) base;
				} else {
					left = ((DocumentTableCellDumy) base).getBaseCell();
				}
				// Returns the neighbour's stored key, not its own fallback, so two adjacent cells
				// with None borders cannot recurse into each other. If that key is also None, it
				// is returned anyway.
				return left.getRightLineStyleKey();
			}
		}
		return leftLineStyleKey;
	}

	/**
	 * 테이블셀의 왼쪽 라인에 대한 StyleLine KEY를 설정한다. 라인은 테두리에 대한 설정을 기술하며, 테두리
	 * 형태에 대한 정보를 처리한다.
	 * 
	 * @param lineStyleKey
	 *            : StyleLine KEY
	 */
	public void setLeftLineStyleKey(int lineStyleKey) {
		this.leftLineStyleKey = lineStyleKey;
	}

	private int topLineStyleKey;

	/**
	 * 테이블셀의 상위 라인에 대한 StyleLine KEY를 얻어온다. StyleLine에 대한 상세정보는 해당 KEY에 대한
	 * 정보를 얻어오기 바란다.
	 * 
	 * @return : StyleLine KEY
	 */
	public int getTopLineStyleKey() {
		return topLineStyleKey;
	}

	/**
	 * 셀의 top 선이 none 이면 인접 셀의 bottom 선을 얻어온다. 그외의 경우 본 셀의 top 선을 얻어온다.
	 * 
	 * @param styleManager
	 * @return
	 */
	public int getTopLineStyleKey(StyleManager styleManager) {
		// 첫번째 행이면 자신의 속성을 따라 간다.
		if (styleManager.forLine().getStyle(topLineStyleKey).getStyle() == LineStyle.None) {
			int row = this.getRowIndex();
			if (row != 0) {
				DocumentTableCellNormal top = null;
				// Only the slot above this cell's starting column is checked, so a cell spanning
				// several columns borrows from one neighbour.
				DocumentControlBase base = this.tableRow.getTable()
						.getTableRow(row - 1).getTableCell(this.getColIndex());
				if (base.getType() == DocumentControlType.TableCell) {
					top = (DocumentTableCellNormal) base;
				} else {
					top = ((DocumentTableCellDumy) base).getBaseCell();
				}
				return top.getBottomLineStyleKey();
			}
		}
		return topLineStyleKey;
	}

	/**
	 * 테이블셀의 상위 라인에 대한 StyleLine KEY를 설정한다. 라인은 테두리에 대한 설정을 기술하며, 테두리
	 * 형태에 대한 정보를 처리한다.
	 * 
	 * @param lineStyleKey
	 *            : StyleLine KEY
	 */
	public void setTopLineStyleKey(int lineStyleKey) {
		this.topLineStyleKey = lineStyleKey;
	}

	private int rightLineStyleKey;

	/**
	 * 테이블셀의 오른쪽 라인에 대한 StyleLine KEY를 얻어온다. StyleLine에 대한 상세정보는 해당 KEY에
	 * 대한 정보를 얻어오기 바란다.
	 * 
	 * @return : StyleLine KEY
	 */
	public int getRightLineStyleKey() {
		return rightLineStyleKey;
	}

	/**
	 * If the right line is None and the cell is not in the last column, returns the left key of
	 * the next slot's cell. Otherwise it returns this cell's own key.
	 */
	public int getRightLineStyleKey(StyleManager styleManager) {
		// 같은 행에서 마지막 셀이면 자신의 속성을 따라 간다.
		if (styleManager.forLine().getStyle(rightLineStyleKey).getStyle() == LineStyle.None) {
			int col = this.getEndColIndex();
			if (col != this.tableRow.getColumnCount() - 1) {
				DocumentTableCellNormal right = null;
				DocumentControlBase base = this.tableRow.getTableCell(col + 1);
				if (base.getType() == DocumentControlType.TableCell) {
					right = (DocumentTableCellNormal) base;
				} else {
					right = ((DocumentTableCellDumy) base).getBaseCell();
				}
				// The neighbour's stored key is used without its fallback, for the same reason as
				// on the left side.
				return right.getLeftLineStyleKey();
			}
		}
		return rightLineStyleKey;
	}

	/**
	 * 테이블셀의 오른쪽 라인에 대한 StyleLine KEY를 설정한다. 라인은 테두리에 대한 설정을 기술하며,
	 * 테두리 형태에 대한 정보를 처리한다.
	 * 
	 * @param lineStyleKey
	 *            : StyleLine KEY
	 */
	public void setRightLineStyleKey(int lineStyleKey) {
		this.rightLineStyleKey = lineStyleKey;
	}

	private int bottomLineStyleKey;

	/**
	 * 테이블셀의 하위 라인에 대한 StyleLine KEY를 얻어온다. StyleLine에 대한 상세정보는 해당 KEY에 대한
	 * 정보를 얻어오기 바란다.
	 * 
	 * @return : StyleLine KEY
	 */
	public int getBottomLineStyleKey() {
		return bottomLineStyleKey;
	}

	/**
	 * If the bottom line is None and the cell is not in the last row, returns the top key of the
	 * cell in the row below. Otherwise it returns this cell's own key.
	 */
	public int getBottomLineStyleKey(StyleManager styleManager) {
		// 맨아래쪽 행이면 자신의 속성을 따라 간다.
		if (styleManager.forLine().getStyle(bottomLineStyleKey).getStyle() == LineStyle.None) {
			int row = this.getEndRowIndex();
			if (row != this.tableRow.getTable().getRowCount() - 1) {
				DocumentTableCellNormal bottom = null;
				DocumentControlBase base = this.tableRow.getTable()
						.getTableRow(row + 1).getTableCell(this.getColIndex());
				if (base.getType() == DocumentControlType.TableCell) {
					bottom = (DocumentTableCellNormal) base;
				} else {
					bottom = ((DocumentTableCellDumy) base).getBaseCell();
				}
				// Uses the neighbour's stored key without its fallback, which avoids mutual
				// recursion.
				return bottom.getTopLineStyleKey();
			}
		}
		return bottomLineStyleKey;
	}

	/**
	 * 테이블셀의 하위 라인에 대한 StyleLine KEY를 설정한다. 라인은 테두리에 대한 설정을 기술하며, 테두리
	 * 형태에 대한 정보를 처리한다.
	 * 
	 * @param lineStyleKey
	 *            : StyleLine KEY
	 */
	public void setBottomLineStyleKey(int lineStyleKey) {
		this.bottomLineStyleKey = lineStyleKey;
	}

	private int frontDiagonalLineStyleKey;

	/**
	 * 전진방향 Diagonal Line에 대한 스타일을 반환한다.
	 * 
	 * @return : StyleLine KEY
	 */
	public int getFrontDiagonalLineStyleKey() {
		return frontDiagonalLineStyleKey;
	}

	/**
	 * 전진방향 Diagonal Line에 대한 스타일을 설정한다.
	 * 
	 * @param lineStyleKey
	 *            : StyleLine KEY
	 */
	public void setFrontDiagonalLineStyleKey(int lineStyleKey) {
		this.frontDiagonalLineStyleKey = lineStyleKey;
	}

	private int backDiagonalLineStyleKey;

	/**
	 * 후진방향 Diagonal Line에 대한 스타일을 반환한다.
	 * 
	 * @return : StyleLine KEY
	 */
	public int getBackDiagonalLineStyleKey() {
		return backDiagonalLineStyleKey;
	}

	/**
	 * 후진방향 Diagonal Line에 대한 스타일을 설정한다.
	 * 
	 * @param lineStyleKey
	 *            : StyleLine KEY
	 */
	public void setBackDiagonalLineStyleKey(int lineStyleKey) {
		this.backDiagonalLineStyleKey = lineStyleKey;
	}

	private DocumentImageInfo imageInfo;
	private TextInfo detailTextInfo;
	/**
	 * Returns the original text info inside detailTextInfo, not the detail object itself.
	 */
	public OriginalTextInfo getTextInfo() {
		return detailTextInfo.getOriginalTextInfo();
	}

	/**
	 * 이미지 정보를 얻어온다.
	 * 
	 * @return : 이미지 정보
	 */
	public DocumentImageInfo getImageInfo() {
		return imageInfo;
	}

	/**
	 * 이미지 정보를 설정한다.
	 * 
	 * @param imageInfo
	 *            : 이미지 정보
	 */
	public void setImageInfo(DocumentImageInfo imageInfo) {
		this.imageInfo = imageInfo;
	}

	public TextInfo getDetailTextInfo() {
		return this.detailTextInfo;
	}

	private DocumentWebLinkInfo webLinkInfo;

	public DocumentWebLinkInfo getWebLinkInfo() {
		return webLinkInfo;
	}

	private boolean isCheckbox;

	public boolean isCheckbox() {
		return isCheckbox;
	}

	public void setCheckbox(boolean isCheckbox) {
		this.isCheckbox = isCheckbox;
	}

	private DocumentCheckbox documentCheckbox;

	public DocumentCheckbox getDocumentCheckbox() {
		return documentCheckbox;
	}

	public void setDocumentCheckbox(DocumentCheckbox documentCheckbox) {
		this.documentCheckbox = documentCheckbox;
	}

	private DocumentCellMergeInfo cellMergeInfo;

	public DocumentCellMergeInfo getCellMergeInfo() {
		return cellMergeInfo;
	}

	/**
	 * 주어진 row, column index가 이 셀의 시작 위치와 같은지 판단한다.
	 * 
	 * @param rowIndex
	 * @param colIndex
	 * @return
	 */
	public boolean isNormalCell(int rowIndex, int colIndex) {
		// Returns false for any slot this cell's merge covers other than its start.
		if (this.getRowIndex() == rowIndex
				&& this.getColIndex() == colIndex) {
			return true;
		}
		return false;
	}

	public void setCellMergeInfo(DocumentCellMergeInfo info) {
		this.cellMergeInfo = info;
	}

	/**
	 * 테이블셀의 페이지내 영역 좌표값을 얻어온다. 렉트의 단위는 mm \ 100 의 단위이다.
	 * 
	 * @return: 테이블셀의 좌표값
	 */
	@Override
	public Rect getRect() {
		return tableRow.getCellRect(this, getColIndex());
	}

	/**
	 * 셀이 있는 페이지에서의 셀 영역을 좌표값을 반환한다. 여기서 좌표값은 페이지의 좌상단을 원점으로 하는 좌표값이고
	 * 멀티페이지상의 위치일 경우 현재 페이지로 좌표값을 계산하여 반환한다. 단위는 mm / 100 이다.
	 * 
	 * @return: 셀의 페이지에서의 좌표값
	 */
	@Override
	public Rect getRectInPage() {
		return tableRow.getCellRectInPage(this, getColIndex());
	}

	/**
	 * 테이블셀의 accessibility 명칭을 얻어온다.
	 * 
	 * @return : 테이블셀의 accessibility 명칭
	 */
	private String accessibilityString;

	public String getAccessibilityString() {
		return accessibilityString;
	}

	/**
	 * 테이블셀의 accessibility 명칭을 설정한다.
	 * 
	 * @param : 테이블셀의 accessibility 명칭
	 */
	public void setAccessibilityString(String accessibilityString) {
		this.accessibilityString = accessibilityString;
	}

	public int getWidth() {
		return this.getTableRow().getTable().getCellWidth(this);
	}

	public int getHeight() {
		return this.getTableRow().getTable().getCellHeight(this);
	}

	private boolean canGrow;

	public boolean isCanGrow() {
		return canGrow;
	}

	public void setCanGrow(boolean canGrow) {
		this.canGrow = canGrow;
	}

	private boolean editable;

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	private int editableIndex;

	public int getEditableIndex() {
		return editableIndex;
	}

	public void setEditableIndex(int editableIndex) {
		this.editableIndex = editableIndex;
	}

	public DocumentTableCellNormal getLeftCell() {
		DocumentTableCellNormal cell = null;

		int rowIndex = getRowIndex();
		int colIndex = getColIndex();

		// Returns null in the first column, as getTopCell does in the first row.
		if (colIndex != 0) {
			cell = getTableRow().getTable().getTableCellNormal(rowIndex,
					colIndex - 1);
		}
		return cell;
	}

	public DocumentTableCellNormal getTopCell() {
		DocumentTableCellNormal cell = null;

		int rowIndex = getRowIndex();
		int colIndex = getColIndex();

		if (rowIndex != 0) {
			cell = getTableRow().getTable().getTableCellNormal(rowIndex - 1,
					colIndex);
		}
		return cell;
	}

	public DocumentTableCellNormal getRightCell() {
		DocumentTableCellNormal cell = null;

		int rowIndex = getRowIndex();
		int colIndex = getColIndex();
		int colSpan = getColSpan();
		// Skips past the merged columns: start column 1 with colSpan 2 looks at column 3. Returns
		// null when the cell reaches the last column.
		if (getTableRow().getColumnCount() > colIndex + colSpan) {
			cell = getTableRow().getTable().getTableCellNormal(rowIndex,
					colIndex + colSpan);
		}
		return cell;
	}

	public DocumentTableCellNormal getBottomCell() {
		DocumentTableCellNormal cell = null;

		int rowIndex = getRowIndex();
		int colIndex = getColIndex();
		int rowSpan = getRowSpan();
		// Skips past the merged rows the same way, and returns null on the last row.
		if (getTableRow().getTable().getRowCount() > rowIndex + rowSpan) {
			cell = getTableRow().getTable().getTableCellNormal(rowIndex
					+ rowSpan, colIndex);
		}
		return cell;
	}

	/**
	 * 셀 영역 가운데에 놓인 체크박스의 페이지 내 영역을 얻어온다.
	 * @return
	 */
	public Rect getCheckboxArea() {
		// Centres the checkbox rect inside the cell's page rect. A checkbox must be set first,
		// because documentCheckbox is null after construction. A cell 1000 wide and a checkbox 200
		// wide put the left edge 400 in.
		Rect cellArea = getRectInPage();
		Rect checkArea = this.getDocumentCheckbox().getRect();

		Rect area = new Rect();
		area.left = cellArea.left
				+ (cellArea.getWidth() - checkArea.getWidth()) / 2;
		area.top = cellArea.top
				+ (cellArea.getHeight() - checkArea.getHeight()) / 2;
		area.right = area.left + checkArea.getWidth();
		area.bottom = area.top + checkArea.getHeight();

		return area;
	}

	/**
	 * Recomputes the y position of every text line held by detailTextInfo. It uses the vertical
	 * alignment, the text margins, the top and bottom border widths and the line spacing.
	 */
	public void resetTextVerticalAlignment(StyleManager styleManager) {
		// Only the rect's height is used, so minTop, maxBottom and the y positions set below are
		// offsets from the cell's own top.
		Rect rect = getRect();

		// 텍스트가 그려질 수 있는 최소 top
		float minTop = 0;
		// 텍스트가 그려질 수 있는 최대 bottom
		float maxBottom = rect.getBottom() - rect.getTop();

		// 그려질 줄수
		int lineCount = detailTextInfo.getTextLineCount();

		StyleTextOption styleOption = styleManager.forTextOption().getStyle(
				detailTextInfo.getOriginalTextInfo().getTextOptionStyleKey());
		VerticalAlignmentMethod vertAlign = styleOption.getVerticalAlignment();
		StyleTextMargin styleMargin = styleManager.forTextMargin().getStyle(
				detailTextInfo.getOriginalTextInfo().getTextMarginStyleKey());
		minTop += styleMargin.getTop();
		maxBottom -= styleMargin.getBottom();

		// top, bottom line 이 있다면 각각 1/2 두께만큼 안쪽으로 조정한다.
		if (styleManager.forLine().getStyle(topLineStyleKey).getStyle() != LineStyle.None)
		{
			LineWidth width = styleManager.forLine().getStyle(topLineStyleKey)
					.getWidth();
			if (width != LineWidth.None)
			{
				// Insets the text by half the top border's width. A width value of 100 gives 100 /
				// 100 * 254 / 72 / 2 ≈ 1.76. This is the same 254/72 scale that the font sizes
				// below use.
				minTop += width.getValue() / 100.0f * 254.0f / 72.0f / 2.0f;
			}
		}
		if (styleManager.forLine().getStyle(bottomLineStyleKey).getStyle() != LineStyle.None)
		{
			LineWidth width = styleManager.forLine()
					.getStyle(bottomLineStyleKey).getWidth();
			if (width != LineWidth.None) {
				// Applies the same half-width inset for the bottom border.
				maxBottom -= width.getValue() / 100.0f * 254.0f / 72.0f / 2.0f;
			}
		}

		// 라인간 간격 변환
		float lineSpace = styleOption.getLineSpace() * 254.0f / 72.0f;

		int defaultFontSize = styleManager
				.forFont()
				.getStyle(detailTextInfo.getOriginalTextInfo().getFontStyleKey())
				.getSize();

		float defaultLineHeight = styleManager
				.forFont()
				.getStyle(detailTextInfo.getOriginalTextInfo().getFontStyleKey())
				.getSize() * 254.0f / 72.0f;// 기본폰트사이즈에 해당하는 line height(1/100 mm 단위)

		// 텍스트 높이를 계산하여 수직정렬 top값을 계산한다.
		float totalLineHeight = 0;
		float yIndex = 0;
		int fontSizeSum = 0;
		// Each line counts at least at the default font size, which matches the floor applied to
		// line heights in the positioning loop. For example, sizes 10 and 12 with a converted
		// lineSpace of 7.1 give 22 * 254 / 72 + 7.1 ≈ 84.7. With lineCount 0 the spacing term is
		// -lineSpace, so the total is negative and no line positions are set.
		for (int i = 0; i < lineCount; i++) {
			int maxFontSize = detailTextInfo.getTextLine(i).getMaxFontSize(
					styleManager);
			if (maxFontSize < defaultFontSize) {
				maxFontSize = defaultFontSize;
			}
			fontSizeSum += maxFontSize;
		}

		// 총 라인 높이를 폰트 크기의 합으로 계산
		totalLineHeight = fontSizeSum * 254.0f / 72.0f;

		// 라인간 간격 추가
		totalLineHeight += lineSpace * (lineCount - 1);

		// 텍스트 총 높이가 셀영역보다 작을 경우에만 수직 정렬을 적용한다.
		if (totalLineHeight < rect.getHeight())
		{
			// The fit test uses the full cell height, not the area left after margins and borders.
			// When the text does not fit, yIndex stays 0, so the first line starts at the cell's
			// top edge and the top margin and border inset are ignored.
			switch (vertAlign)
			{
			case Top:
				// top 값은 위쪽 여백 위치
				yIndex = minTop;
				break;
			case Center:
				// top 값은 centerposition - totaltextheight / 2
				yIndex = minTop + (maxBottom - minTop - totalLineHeight) / 2;
				break;
			case Bottom:
				// top 값은 bottomposition - totaltextheight
				yIndex = maxBottom - totalLineHeight;
				break;
			default:
				break;
			}
		}

		// 각 줄의 y 위치를 설정한다.
		for (int i = 0; i < lineCount; i++)
		{
			int maxFontSize = detailTextInfo.getTextLine(i).getMaxFontSize(
					styleManager);
			float currentLineHeight = maxFontSize * 254.0f / 72.0f;
			float alignBottom = 0;
			if (currentLineHeight > defaultLineHeight)
			{
				// A line taller than the default is shifted down by its excess height. A default
				// size of 10 gives 35.3 and a size-14 line gives 49.4, so that line's y moves down
				// 14.1 while yIndex advances 49.4.
				alignBottom = currentLineHeight - defaultLineHeight;
			} else
			{
				currentLineHeight = defaultLineHeight;
			}
			// The cast drops the fractional part of the position.
			detailTextInfo.getTextLine(i).setYPosition(
					(int) (yIndex + alignBottom));
			yIndex += currentLineHeight;
			yIndex += lineSpace;
		}
	}

	// 테이블셀에서의 Stop/Start Spliter 정보
	private boolean splitCellCopyText;

	/**
	 * 셀분할 Spliter 사용 시 셀 텍스트 복사 여부를 얻어온다.
	 * 
	 * @return
	 */
	public boolean isSplitCellCopyText() {
		return splitCellCopyText;
	}

	/**
	 * 셀분할 Spliter 사용 시 셀 텍스트 복사 여부를 설정한다.
	 * 
	 * @param splitCellCopyText
	 */
	public void setSplitCellCopyText(boolean splitCellCopyText) {
		this.splitCellCopyText = splitCellCopyText;
	}

	private boolean spliterSetText;

	public boolean isSpliterSetText() {
		return spliterSetText;
	}

	public void setSpliterSetText(boolean spliterSetText) {
		this.spliterSetText = spliterSetText;
	}

	private String splitCellID1;

	public String getSplitCellID1() {
		return splitCellID1;
	}

	public void setSplitCellID1(String splitCellID1) {
		this.splitCellID1 = splitCellID1;
	}

	private String splitCellID2;

	public String getSplitCellID2() {
		return splitCellID2;
	}

	public void setSplitCellID2(String splitCellID2) {
		this.splitCellID2 = splitCellID2;
	}

	private String exportOption;

	public String getExportOption() {
		return exportOption;
	}

	public void setExportOption(String exportOption) {
		this.exportOption = exportOption;
	}

	private boolean useVerifyBarcode;

	public boolean isUseVerifyBarcode() {
		return useVerifyBarcode;
	}

	public void setUseVerifyBarcode(boolean useVerifyBarcode) {
		this.useVerifyBarcode = useVerifyBarcode;
	}

	private String verifyBarcodekey;

	public String getVerifyBarcodekey() {
		return verifyBarcodekey;
	}

	public void setVerifyBarcodekey(String verifyBarcodekey) {
		this.verifyBarcodekey = verifyBarcodekey;
	}

	private int tempWidth;

	public int getTempWidth() {
		return tempWidth;
	}

	public void setTempWidth(int tempWidth) {
		this.tempWidth = tempWidth;
	}

	private BrailleTextControl brailleTextControl;

	public BrailleTextControl getBrailleControl() {
		return this.brailleTextControl;
	}

	/**
	 * Uses the alternative text only when it is non-null and non-empty; otherwise returns the
	 * original cell text.
	 */
	public String getBrailleDescription() {
		String alterTxt = this.brailleTextControl.getBrailleAlternativeText();
		if (alterTxt != null && alterTxt.length() > 0) {
			return alterTxt;
		}
		return detailTextInfo.getOriginalTextInfo().getText();
	}

	public int getShapeStyleKey() {
		return -1;
	}

	private boolean isAccessibilityPageNum;

	public boolean isAccessibilityPageNum() {
		return isAccessibilityPageNum;
	}

	public void setAccessibilityPageNum(boolean isAccessibilityPageNum) {
		this.isAccessibilityPageNum = isAccessibilityPageNum;
	}
}
