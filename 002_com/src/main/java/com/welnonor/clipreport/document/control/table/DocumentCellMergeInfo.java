package com.welnonor.clipreport.document.control.table;

/**
 * @exclude 셀 병합 정보 클래스
 */
public class DocumentCellMergeInfo {
	/**
	 * All flags start false, so no merging applies until one is set. This class only stores them
	 * and enforces none of the combinations described below.
	 */
	private boolean cellMergeRowDataDuplication = false;
	private boolean cellMergeColumnDataDuplication = false;
	/**
	 * Pairs with cellMergeRowDataDuplication; the next flag is its column counterpart and pairs
	 * with cellMergeColumnDataDuplication.
	 */
	private boolean cellMergeNextDataIfSpace = false;
	private boolean cellMergeColumnNextDataIfSpace = false;
	/**
	 * According to its description, this one works alone and takes the earlier field's value when
	 * its own is empty.
	 */
	private boolean cellMergeExceptSpaceData = false;
	/**
	 * Starts as an empty string, not null, but the setter also accepts null.
	 */
	private String mergeFieldValue = "";
	
	/**
	 * 행 방향 데이터가 같으면 병합
	 * 셀에 데이터가 있지만 뒤에 있는 테이블이 SQL로 연동 되어 공백일때..앞의 Field의 값을 출력 기능이 필요할때 사용 
	 * cellMergeNextDataIfSpace와 같이 사용하면
	 * 자기 Field에 데이터가 있고 뒤의 Field에 데이터가 없으면 자기 Field데이터를 출력
	 * 자기 Fieid/뒤의 Field에 데이터가 모두 없으면 자기 Field데이터를 출력
	 * 자기 Field/뒤의 Field에 데이터가 모두 있으면 자기 Field데이터를 출력
	 * 자기 Field에 데이터가 없고 뒤의 Field에 데이터가 있으면 뒤의 Field데이터를 출력
	 */
	public boolean isCellMergeRowDataDuplication() {
		return cellMergeRowDataDuplication;
	}
	public void setCellMergeRowDataDuplication(boolean cellMergeRowDataDuplication) {
		this.cellMergeRowDataDuplication = cellMergeRowDataDuplication;
	}
	/**
	 * 열 방향 데이터가 같으면 병합
	 * 셀에 데이터가 있지만 뒤에 있는 테이블이 SQL로 연동 되어 공백일때..앞의 Field의 값을 출력 기능이 필요할때 사용 
	 * cellMergeColumnNextDataIfSpace와 같이 사용하면
	 * 자기 Field에 데이터가 있고 뒤의 Field에 데이터가 없으면 자기 Field데이터를 출력
	 * 자기 Fieid/뒤의 Field에 데이터가 모두 없으면 자기 Field데이터를 출력
	 * 자기 Field/뒤의 Field에 데이터가 모두 있으면 자기 Field데이터를 출력
	 * 자기 Field에 데이터가 없고 뒤의 Field에 데이터가 있으면 뒤의 Field데이터를 출력
	 *
	 */
	public boolean isCellMergeColumnDataDuplication() {
		return cellMergeColumnDataDuplication;
	}
	public void setCellMergeColumnDataDuplication(boolean cellMergeColumnDataDuplication) {
		this.cellMergeColumnDataDuplication = cellMergeColumnDataDuplication;
	}
	/**
	 * 바로 전 테이블의 데이터가 비어있으면 다음 테이블의 데이터가 있으면 다음 테이블의 데이터를 출력
	 * 행 방향 데이터가 같으면 병합 기능과 같이 사용하면
	 * 자기 Field에 데이터가 있고 뒤의 Field에 데이터가 없으면 자기 Field데이터를 출력
	 * 자기 Fieid/뒤의 Field에 데이터가 모두 없으면 자기 Field데이터를 출력
	 * 자기 Field/뒤의 Field에 데이터가 모두 있으면 자기 Field데이터를 출력
	 * 자기 Field에 데이터가 없고 뒤의 Field에 데이터가 있으면 뒤의 Field데이터를 출력
	 */
	public boolean isCellMergeNextDataIfSpace() {
		return cellMergeNextDataIfSpace;
	}
	public void setCellMergeNextDataIfSpace(boolean cellMergeNextDataIfSpace) {
		this.cellMergeNextDataIfSpace = cellMergeNextDataIfSpace;
	}
	/**
	 * 바로 전 테이블/옆 테이블의 데이터가 비어있으면 다음 테이블의 데이터가 있으면 다음 테이블의 데이터를 출력
	 * 열 방향 데이터가 같으면 병합 기능과 같이 사용하면
	 * 자기 Field에 데이터가 있고 뒤의 Field에 데이터가 없으면 자기 Field데이터를 출력
	 * 자기 Fieid/뒤의 Field에 데이터가 모두 없으면 자기 Field데이터를 출력
	 * 자기 Field/뒤의 Field에 데이터가 모두 있으면 자기 Field데이터를 출력
	 * 자기 Field에 데이터가 없고 뒤의 Field에 데이터가 있으면 뒤의 Field데이터를 출력
	 */
	public boolean isCellMergeColumnNextDataIfSpace() {
		return cellMergeColumnNextDataIfSpace;
	}
	public void setCellMergeColumnNextDataIfSpace(boolean cellMergeColumnNextDataIfSpace) {
		this.cellMergeColumnNextDataIfSpace = cellMergeColumnNextDataIfSpace;
	}
	/**
	 * 앞의 SQL필드의 데이터를 참조 하여
	 * 자기필드에 데이터가 있으면 자기필드를 출력
	 * 자기필드에 데이터가 없으면 앞의 필드의 데이터를 출력 
	 */
	public boolean isCellMergeExceptSpaceData() {
		return cellMergeExceptSpaceData;
	}
	public void setCellMergeExceptSpaceData(boolean cellMergeExceptSpaceData) {
		this.cellMergeExceptSpaceData = cellMergeExceptSpaceData;
	}
	/**
	 * 병합된 셀에서 출력전 필드의 값
	 */
	public String getMergeFieldValue() {
		return mergeFieldValue;
	}
	public void setMergeFieldValue(String mergeFieldValue) {
		this.mergeFieldValue = mergeFieldValue;
	}
}
