package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabMatrix;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabObjectManager;
import com.welnonor.clipreport.base.functions.LineInfo;

/**
 * 크로스탭 컨트롤 입니다. 
 */
public class ControlCrosstab extends Control {

	protected int width;
	protected int height;
	protected int fixWidth;
	/**
	 * Column keep-together is off by default, and both label repeats are on.
	 */
	protected boolean columnKeepTogether;
	protected boolean repeatRowLabel;
	protected boolean repeatColumnLabel;
	protected boolean rowTotalOnTop;
	protected boolean columnTotalOnLeft;
	
	/**
	 * The braille captions start empty, and the repeat-part row count starts at 1.
	 */
	protected int brailleType;
	protected String brailleTableUpperCaption;
	protected String brailleTableBottomCaption;
	protected int brailleTableRepeatPartRowCount;

	protected CrosstabObjectManager objectManager;
	protected CrosstabMatrix matrixHeader;
	protected CrosstabMatrix matrixRowLabel;
	protected CrosstabMatrix matrixColumnLabel;
	protected CrosstabMatrix matrixSummarized;
	protected LineInfo lineInfo;

	public ControlCrosstab() {
		super();
		this.width = 0;
		this.height = 0;
		this.fixWidth = 0;
		this.columnKeepTogether = false;
		this.repeatRowLabel = true;
		this.repeatColumnLabel = true;
		this.rowTotalOnTop = false;
		this.columnTotalOnLeft = false;

		// The object manager, the four matrices and lineInfo are created once here and have no
		// setters. Their getters never return null unless createObject returns null.
		this.objectManager = (CrosstabObjectManager) this.createObject(6950);
		this.matrixHeader = (CrosstabMatrix) this.createObject(7860);
		this.matrixRowLabel = (CrosstabMatrix) this.createObject(7870);
		this.matrixColumnLabel = (CrosstabMatrix) this.createObject(7880);
		this.matrixSummarized = (CrosstabMatrix) this.createObject(7890);
		this.lineInfo = (LineInfo) this.createObject(5420);
		
		this.brailleType = 0;
		this.brailleTableUpperCaption = "";
		this.brailleTableBottomCaption = "";
		this.brailleTableRepeatPartRowCount = 1;
	}

	/**
	 * Always returns 4950, whatever the construction, unlike controls that take their ID in the
	 * constructor.
	 */
	@Override
	public int getObjectID() {
		return 4950;
	}

	/**
	 * 크로스탭의 오브젝트 매니저를 기준으로 하위 객체들의 참조를 연결합니다.
	 */
	@Override
	public void link(RefObjectLinker refObjectLinker) {
		// The base control links first, before this crosstab's object manager is placed on the
		// linker.
		super.link(refObjectLinker);

		// While the manager is set on the linker, the manager itself, every matrix and lineInfo
		// link against it. The manager must be released afterwards so that controls linked later
		// do not resolve through it.
		refObjectLinker.setControlObjectManager(this.getObjectManager());
		this.objectManager.link(refObjectLinker);
		this.matrixHeader.link(refObjectLinker);
		this.matrixRowLabel.link(refObjectLinker);
		this.matrixColumnLabel.link(refObjectLinker);
		this.matrixSummarized.link(refObjectLinker);
		this.lineInfo.link(refObjectLinker);
		// This pairs with setControlObjectManager above. Any child linking added here must go
		// between the set call and the release.
		refObjectLinker.releaseControlObjectManager();
	}

	/**
	 * This is the instance passed to the linker during link().
	 */
	public CrosstabObjectManager getObjectManager() {
		return this.objectManager;
	}

	/**
	 * 크로스탭의 Header 정보를 가져옵니다.
	 * @return 크로스탭의 Header 정보
	 */
	public CrosstabMatrix getMatrixHeader() {
		return this.matrixHeader;
	}

	/**
	 * 크로스탭의 RowLabel 정보를 가져옵니다.
	 * @return 크로스탭의 RowLabel 정보
	 */
	public CrosstabMatrix getMatrixRowLabel() {
		return this.matrixRowLabel;
	}
	/**
	 * 크로스탭의 ColumnLabel 정보를 가져옵니다.
	 * @return 크로스탭의 ColumnLabel 정보
	 */
	public CrosstabMatrix getMatrixColumnLabel() {
		return this.matrixColumnLabel;
	}

	/**
	 * 크로스탭의 요약 정보를 가져옵니다.
	 * @return 크로스탭의 요약 정보
	 */
	public CrosstabMatrix getMatrixSummarized() {
		return this.matrixSummarized;
	}

	/**
	 * 크로스탭의 라인 정보를 가져옵니다.
	 * @return 크로스탭의 라인 설정
	 */
	public LineInfo getLineInfo() {
		return this.lineInfo;
	}
	
	/**
	 * 크로스탭의 x축 범위를 가져옵니다.
	 * @return 크로스탭 width
	 */
	public int getWidth() {
		return this.width;
	}

	/**
	 * 크로스탭의 x축 범위를 설정합니다.
	 * @param width 크로스탭 width
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * 크로스탭의 y축 범위를 가져옵니다.
	 * @return 크로스탭 height
	 */
	public int getHeight() {
		return this.height;
	}

	/**
	 * 크로스탭의 y축 범위를 설정합니다.
	 * @param height 크로스탭 height
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * 크로스탭의 내부 컨트롤의 고정 사이즈 입니다.
	 * @return 고정 사이즈
	 */
	public int getFixWidth() {
		return this.fixWidth;
	}

	/**
	 * 크로스탭의 내부 컨트롤의 고정 사이즈 입니다.
	 * @param fixWidth 고정 사이즈
	 */
	public void setFixWidth(int fixWidth) {
		this.fixWidth = fixWidth;
	}

	/**
	 * 크로스탭 컬럼의 페이지 분할 사용 여부를 가져옵니다.
	 * @return 크로스탭 컬럼의 페이지 분할 사용 여부
	 */
	public boolean getColumnKeepTogether() {
		return this.columnKeepTogether;
	}
	/**
	 * 크로스탭 컬럼의 페이지 분할 사용 여부를 설정합니다.
	 * @param columnKeepTogether 크로스탭 컬럼의 페이지 분할 사용 여부
	 */
	public void setColumnKeepTogether(boolean columnKeepTogether) {
		this.columnKeepTogether = columnKeepTogether;
	}

	/**
	 * 크로스탭 로우가 분할 될때 레이블 반복 사용 여부입니다.
	 * @return 크로스탭 로우가 분할 될때 레이블 반복 사용 여부
	 */
	public boolean getRepeatRowLabel() {
		return this.repeatRowLabel;
	}

	/**
	 * 크로스탭 로우가 분할 될때 레이블 반복 사용 여부입니다.
	 * @param repeatRowLabel 크로스탭 로우가 분할 될때 레이블 반복 사용 여부
	 */
	public void setRepeatRowLabel(boolean repeatRowLabel) {
		this.repeatRowLabel = repeatRowLabel;
	}

	/**
	 * 크로스탭 컬럼이 분할 될때 레이블 반복 사용 여부입니다.
	 * @return 크로스탭 컬럼이 분할 될때 레이블 반복 사용 여부
	 */
	public boolean getRepeatColumnLabel() {
		return this.repeatColumnLabel;
	}

	/**
	 * 크로스탭 컬럼이 분할 될때 레이블 반복 사용 여부입니다.
	 * @param repeatColumnLabel 크로스탭 컬럼이 분할 될때 레이블 반복 사용 여부
	 */
	public void setRepeatColumnLabel(boolean repeatColumnLabel) {
		this.repeatColumnLabel = repeatColumnLabel;
	}

	/**
	 * 로우의 요약 행이 상위에 위치할지 여부를 갖습니다.
	 * @return 로우의 요약 행의 위치(true면 상위, false면 하위)
	 */
	public boolean getRowTotalOnTop() {
		return this.rowTotalOnTop;
	}

	/**
	 * 로우의 요약 행이 상위에 위치할지 여부를 갖습니다.
	 * @param rowTotalOnTop 로우의 요약 행의 위치(true면 상위, false면 하위)
	 */
	public void setRowTotalOnTop(boolean rowTotalOnTop) {
		this.rowTotalOnTop = rowTotalOnTop;
	}

	/**
	 * 컬럼의 요약 열이 좌측에 위치할지 여부를 갖습니다.
	 * @return 컬럼의 요약 열의 위치(true면 좌측, false면 우측)
	 */
	public boolean getColumnTotalOnLeft() {
		return this.columnTotalOnLeft;
	}

	/**
	 * 컬럼의 요약 열이 좌측에 위치할지 여부를 설정합니다.
	 * @param columnTotalOnLeft 컬럼의 요약 열의 위치(true면 좌측, false면 우측)
	 */
	public void setColumnTotalOnLeft(boolean columnTotalOnLeft) {
		this.columnTotalOnLeft = columnTotalOnLeft;
	}
	
	/**
	 * Defaults to 0.
	 */
	public int getBrailleType() {
		return brailleType;
	}

	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}

	public String getBrailleTableUpperCaption() {
		return brailleTableUpperCaption;
	}

	public void setBrailleTableUpperCaption(String brailleTableUpperCaption) {
		this.brailleTableUpperCaption = brailleTableUpperCaption;
	}

	public String getBrailleTableBottomCaption() {
		return brailleTableBottomCaption;
	}

	public void setBrailleTableBottomCaption(String brailleTableBottomCaption) {
		this.brailleTableBottomCaption = brailleTableBottomCaption;
	}

	/**
	 * Defaults to 1. It is stored as given, with no range check.
	 */
	public int getBrailleTableRepeatPartRowCount() {
		return brailleTableRepeatPartRowCount;
	}

	public void setBrailleTableRepeatPartRowCount(int brailleTableRepeatPartRowCount) {
		this.brailleTableRepeatPartRowCount = brailleTableRepeatPartRowCount;
	}

}
