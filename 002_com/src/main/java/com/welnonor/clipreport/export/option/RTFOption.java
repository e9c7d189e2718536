package com.welnonor.clipreport.export.option;

import com.welnonor.clipreport.common.enums.RTFProcessEqualAlign;
import com.welnonor.clipreport.common.enums.RTFTableRowHeightSort;

/**
 * RTF를 내보내기 위한 옵션 클래스
 *
 */
public class RTFOption extends Option
{
	/**
	 * 기본 자간
	 */
	private float defaultCharSpace = -0.5f;

	/**
	 * 내보내기를 수행할 때 중앙정렬 및 우측정렬의 자동정렬일 경우의 설정 값
	 */
	private RTFProcessEqualAlign processEqualAlign = RTFProcessEqualAlign.AsJustify;

	/**
	 * 테이블 병합 처리 여부
	 */
	private boolean mergeTable = true;

	/**
	 * Text 객체의 라인별 여백 설정 여부
	 */
	private boolean splitTextByLine = true;

	/**
	 * 유니코드 특수문자를 유니코드로 처리할 지 여부
	 */
	private boolean processAsUnicode = true;

	/**
	 * Table Margin에 해당되는 Wrapper Table을 삽입할지 여부
	 */
	private boolean insertTableWrapper = true;

	/**
	 * Table Wrapper Table 하단 Gap값
	 */
	private int tableWrapperBottomGap = 0;

	/**
	 * Shape 영역안에 텍스트를 Fit하여 출력할지 여부
	 */
	private boolean fitShapeToText = false;

	/**
	 * Table Row 높이 설정 방식
	 */
	private RTFTableRowHeightSort tableRowHeightSort = RTFTableRowHeightSort.Fix;

	/**
	 * 기본 자간<br><br>
	 * @return 기본 자간 값 반환
	 */
	public float getDefaultCharSpace() {
		return defaultCharSpace;
	}

	/**
	 * 기본 자간 설정<br><br>
	 * @param defaultCharSpace 기본 자간 값
	 */
	public void setDefaultCharSpace(float defaultCharSpace) {
		// No range check, so any float is stored as given. The default is -0.5.
		this.defaultCharSpace = defaultCharSpace;
	}

	/**
	 * 내보내기를 수행할 때 중앙정렬 및 우측정렬의 자동정렬일 경우의 설정 값<br><br>
	 * @return 처리 설정 값 반환
	 */
	public RTFProcessEqualAlign getProcessEqualAlign() {
		return processEqualAlign;
	}

	/**
	 * 내보내기를 수행할 때 중앙정렬 및 우측정렬의 자동정렬일 경우의 설정 값 지정<br><br>
	 * @param processEqualAlign 처리를 위한 설정 값
	 */
	public void setProcessEqualAlign(RTFProcessEqualAlign processEqualAlign) {
		// Unlike the String and int overloads, this one stores the argument as given, null
		// included.
		this.processEqualAlign = processEqualAlign;
	}

	/**
	 * 내보내기를 수행할 때 중앙정렬 및 우측정렬의 자동정렬일 경우의 설정 값<br>
	 * (문자열을 통한 지정)<br><br>
	 * "AsLeft": 좌측정렬로 간주<br><br>
	 * "AsCenter": 중앙정렬로 간주<br><br>
	 * "AsRight": 우측정렬로 간주<br><br>
	 * "AsJustify": 양옆정렬로 간주<br><br>
	 * @param processEqualAlign 처리 값 설정을 위한 문자열
	 */
	public void setProcessEqualAlign(String processEqualAlign) {
		// Matching is exact and case-sensitive. Null or any other string leaves the current value
		// unchanged, so this overload never stores null.
		if("AsLeft".equals(processEqualAlign)) {
			this.processEqualAlign = RTFProcessEqualAlign.AsLeft;
		}
		else if("AsCenter".equals(processEqualAlign)) {
			this.processEqualAlign = RTFProcessEqualAlign.AsCenter;
		}
		else if("AsRight".equals(processEqualAlign)) {
			this.processEqualAlign = RTFProcessEqualAlign.AsRight;
		}
		else if("AsJustify".equals(processEqualAlign)) {
			this.processEqualAlign = RTFProcessEqualAlign.AsJustify;
		}
	}

	/**
	 * 내보내기를 수행할 때 중앙정렬 및 우측정렬의 자동정렬일 경우의 설정 값<br>
	 * (정수를 통한 지정)<br><br>
	 * 0: 좌측정렬로 간주<br><br>
	 * 1: 중앙정렬로 간주<br><br>
	 * 2: 우측정렬로 간주<br><br>
	 * 3: 양옆정렬로 간주<br><br>
	 * @param processEqualAlign 처리 값 설정을 위한 정수
	 */
	public void setProcessEqualAlign(int processEqualAlign) {
		// Only 0 to 3 are mapped. Any other number leaves the current value unchanged.
		switch(processEqualAlign) {
		case 0 :
			this.processEqualAlign = RTFProcessEqualAlign.AsLeft;
			break;
		case 1 :
			this.processEqualAlign = RTFProcessEqualAlign.AsCenter;
			break;
		case 2 :
			this.processEqualAlign = RTFProcessEqualAlign.AsRight;
			break;
		case 3 :
			this.processEqualAlign = RTFProcessEqualAlign.AsJustify;
			break;
		}
	}

	/**
	 * 테이블 병합 처리 여부<br><br>
	 * @return 테이블 병합 처리 여부 반환
	 */
	public boolean isMergeTable() {
		return mergeTable;
	}

	/**
	 * 테이블 병합 처리 여부 설정<br><br>
	 * @param mergeTable 테이블 병합 처리 여부 설정
	 */
	public void setMergeTable(boolean mergeTable) {
		this.mergeTable = mergeTable;
	}

	/**
	 * Text 객체의 라인별 여백 여부<br><br>
	 * @return Text 객체의 라인별 여백 여부
	 */
	public boolean isSplitTextByLine() {
		return splitTextByLine;
	}

	/**
	 * Text 객체의 라인별 여백 설정<br><br>
	 * @param splitTextByLine Text 객체의 라인별 여백 설정 여부
	 */
	public void setSplitTextByLine(boolean splitTextByLine) {
		this.splitTextByLine = splitTextByLine;
	}

	/**
	 * 유니코드 특수문자를 유니코드로 처리할 지 여부<br><br>
	 * @return 유니코드 특수문자를 유니코드로 처리할 지 여부
	 */
	public boolean isProcessAsUnicode() {
		return processAsUnicode;
	}

	/**
	 * 유니코드 특수문자를 유니코드로 처리할 지 여부 설정<br><br>
	 * @param processAsUnicode 유니코드 특수문자를 유니코드로 처리할 지 여부 설정
	 */
	public void setProcessAsUnicode(boolean processAsUnicode) {
		this.processAsUnicode = processAsUnicode;
	}

	/**
	 * Table Wrapper 삽입 여부<br><br>
	 * @return Table Wrapper 삽입 여부
	 */
	public boolean isInsertTableWrapper() {
		return insertTableWrapper;
	}

	/**
	 * Table Wrapper 삽입 여부 설정<br><br>
	 * @param insertTableWrapper Table Wrapper 삽입 여부 설정
	 */
	public void setInsertTableWrapper(boolean insertTableWrapper) {
		this.insertTableWrapper = insertTableWrapper;
	}

	/**
	 * Table Wrapper Table 하단 Gap값<br><br>
	 * @return Table Wrapper Table 하단 Gap값
	 */
	public int getTableWrapperBottomGap() {
		return tableWrapperBottomGap;
	}

	/**
	 * Table Wrapper Table 하단 Gap값<br><br>
	 * @param tableWrapperBottomGap Table Wrapper Table 하단 Gap값
	 */
	public void setTableWrapperBottomGap(int tableWrapperBottomGap) {
		// No range check, so negative gaps are stored as given.
		this.tableWrapperBottomGap = tableWrapperBottomGap;
	}

	/**
	 * Shape 영역안에 텍스트를 Fit하여 출력할지 여부<br><br>
	 * @return Shape 영역안에 텍스트를 Fit하여 출력할지 여부
	 */
	public boolean isFitShapeToText() {
		return fitShapeToText;
	}

	/**
	 * Shape 영역안에 텍스트를 Fit하여 출력할지 여부 설정<br><br>
	 * @param fitShapeToText Shape 영역안에 텍스트를 Fit하여 출력할지 여부 설정
	 */
	public void setFitShapeToText(boolean fitShapeToText) {
		// The conditional yields the parameter's own value, so this behaves as a plain assignment.
		this.fitShapeToText = (fitShapeToText == true)?true:false;
	}

	/**
	 * Table Row 높이 설정 방식<br><br>
	 * @return Table Row 높이 설정 방식 열거형 값
	 */
	public RTFTableRowHeightSort getTableRowHeightSort() {
		return tableRowHeightSort;
	}

	/**
	 * Table Row 높이 설정 방식<br><br>
	 * @param tableRowHeightSort Table Row 높이 설정 방식 열거형 값
	 */
	public void setTableRowHeightSort(RTFTableRowHeightSort tableRowHeightSort) {
		// Stores null as given, which the String and int overloads never do.
		this.tableRowHeightSort = tableRowHeightSort;
	}

	/**
	 * Table Row 높이 설정 방식<br>
	 * (문자열로부터 지정)<br><br>
	 * "Fix": 편집기의 데이터와 매칭되도록 행 높이 변경<br><br>
	 * "Minimum": 데이터를 볼 때의 실제 영역으로만 제한<br><br>
	 * @param tableRowHeightSort Table Row 높이 설정 방식 문자열
	 */
	public void setTableRowHeightSort(String tableRowHeightSort)
	{
		if("Fix".equals(tableRowHeightSort)) {
			this.tableRowHeightSort = RTFTableRowHeightSort.Fix;
		}
		else if("Minimum".equals(tableRowHeightSort) || "Minmum".equals(tableRowHeightSort)) {
			this.tableRowHeightSort = RTFTableRowHeightSort.Minimum;
		}
	}

	/**
	 * Table Row 높이 설정 방식<br>
	 * (정수로부터 지정)<br><br>
	 * 0: 편집기의 데이터와 매칭되도록 행 높이 변경<br><br>
	 * 1: 데이터를 볼 때의 실제 영역으로만 제한<br><br>
	 * @param tableRowHeightSort Table Row 높이 설정 방식 정수값
	 */
	public void setTableRowHeightSort(int tableRowHeightSort) {
		// Only 0 and 1 are mapped. Any other number leaves the current value unchanged.
		switch(tableRowHeightSort) {
		case 0 :
			this.tableRowHeightSort = RTFTableRowHeightSort.Fix;
			break;
		case 1 :
			this.tableRowHeightSort = RTFTableRowHeightSort.Minimum;
			break;
		}
	}
}
