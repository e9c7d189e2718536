package com.welnonor.clipreport.export.option;

/**
 * 텍스트 또는 CSV를 내보내기 위한 옵션 클래스
 *
 */
public class TextOption extends Option
{
	/**
	 * Text Line Height 제한 값<br>
	 * - Text Line이 제한된 값을 넘었을 경우 한줄로 처리한다.
	 */
	private long lineHeightLimit = 50;

	/**
	 * 테이블 객체를 한 줄로 처리할 지 여부
	 */
	private boolean processTableInOneLine = false;
	
	/**
	 * Text Line Height 제한 값<br><br>
	 * @return 제한 값 반환
	 */
	public long getLineHeightLimit() {
		return lineHeightLimit;
	}
	
	/**
	 * Text Line Height 제한 값 설정<br><br>
	 * @param lineHeightLimit 제한 값
	 */
	public void setLineHeightLimit(long lineHeightLimit) {
		// No range check, so zero or negative limits are stored as given. The default is 50.
		this.lineHeightLimit = lineHeightLimit;
	}

	/**
	 * 2차원 데이터를 가지는 테이블 객체를 한 줄로 처리할 지 여부<br><br>
	 * @return 테이블 객체를 한 줄로 처리할 지 여부
	 */
	public boolean isProcessTableInOneLine() {
		return processTableInOneLine;
	}

	/**
	 * 2차원 데이터를 가지는 테이블 객체를 한 줄로 처리할 지 여부 설정<br><br>
	 * @param processTableInOneLine 테이블 객체를 한 줄로 처리할 지 여부
	 */
	public void setProcessTableInOneLine(boolean processTableInOneLine) {
		this.processTableInOneLine = processTableInOneLine;
	}
}
