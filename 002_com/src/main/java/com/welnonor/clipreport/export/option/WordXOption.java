package com.welnonor.clipreport.export.option;

import com.welnonor.clipreport.common.enums.RTFProcessEqualAlign;
import com.welnonor.clipreport.common.enums.WordXExportMethod;

/**
 * Shares several settings with RTFOption, but mergeTable defaults to false here. It has no
 * processAsUnicode, fitShapeToText or tableRowHeightSort, and adds exportMethod, lineSpaceRate and
 * userPassword.
 */
public class WordXOption extends Option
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
	private boolean mergeTable = false;

	/**
	 * Text 객체의 라인별 여백 설정 여부
	 */
	private boolean splitTextByLine = true;

	/**
	 * Table Margin에 해당되는 Wrapper Table을 삽입할지 여부
	 */
	private boolean insertTableWrapper = true;

	/**
	 * Table Wrapper Table 하단 Gap값
	 */
	private int tableWrapperBottomGap = 0;

	/**
	 * 내보내기 방식
	 */
	private WordXExportMethod exportMethod = WordXExportMethod.Normal;

	/**
	 * 라인간격<br>
	 * 100% : 기본값
	 */
	private int lineSpaceRate = 100;
	
	/**
	 * 사용자 쓰기 암호
	 */
	private String userPassword = "";
	
	/**
	 * 내보내기 방식<br><br>
	 * @return 내보내기 방식 열거형 값 반환
	 */
	public WordXExportMethod getExportMethod() {
		return exportMethod;
	}

	/**
	 * 내보내기 방식 설정<br><br>
	 * @param exportMethod 내보내기 방식 설정
	 */
	public void setExportMethod(WordXExportMethod exportMethod) {
		// Stores null as given, unlike the String and int overloads.
		this.exportMethod = exportMethod;
	}

	/**
	 * 내보내기 방식<br>
	 * (문자열로부터 지정)<br><br>
	 * "Normal": 기본 방식(모든 객체 지원)<br><br>
	 * "EasyEditable": 편집 친화 방식(문단 중심)<br><br>
	 * @param exportMethod 내보내기 방식 문자열
	 */
	public void setExportMethod(String exportMethod) {
		// Matching is exact and case-sensitive. Null or any other string keeps the current method.
		if("Normal".equals(exportMethod)) {
			this.exportMethod = WordXExportMethod.Normal;
		}
		else if("EasyEditable".equals(exportMethod)) {
			this.exportMethod = WordXExportMethod.EasyEditable;
		}
	}

	/**
	 * 내보내기 방식<br>
	 * (정수로부터 지정)<br><br>
	 * 0: 기본 방식(모든 객체 지원)<br><br>
	 * 1: 편집 친화 방식(문단 중심)<br><br>
	 * @param exportMethod 내보내기 방식 정수값
	 */
	public void setExportMethod(int exportMethod) {
		// Only 0 and 1 are mapped. Other numbers keep the current method.
		switch(exportMethod) {
		case 0 :
			this.exportMethod = WordXExportMethod.Normal;
			break;
		case 1 :
			this.exportMethod = WordXExportMethod.EasyEditable;
			break;
		}
	}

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
		// No range check. The default is -0.5.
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
		// Stores null as given, unlike the String and int overloads.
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
		// Matching is exact and case-sensitive. Null or any other string keeps the current value,
		// so this overload never stores null.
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
		// Only 0 to 3 are mapped. Other numbers keep the current value.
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
		// The default here is false, whereas RTFOption defaults to true.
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
		this.tableWrapperBottomGap = tableWrapperBottomGap;
	}

	/**
	 * 라인간격<br><br>
	 * @return 라인간격
	 */
	public int getLineSpaceRate() {
		return lineSpaceRate;
	}

	/**
	 * 라인간격<br><br>
	 * @param lineSpaceRate 라인간격
	 */
	public void setLineSpaceRate(int lineSpaceRate) {
		// This is a percentage where 100 is the default. There is no range check, so 0 or negative
		// values are stored as given.
		this.lineSpaceRate = lineSpaceRate;
	}

	/**
	 * 사용자 쓰기 암호<br><br>
	 * @return 사용자 쓰기 암호
	 */
	public String getUserPassword() {
		return userPassword;
	}

	/**
	 * 사용자 쓰기 암호<br><br>
	 * @param userPassword 사용자 쓰기 암호
	 */
	public void setUserPassword(String userPassword) {
		// Stored as given with no check, null included.
		this.userPassword = userPassword;
	}
}
