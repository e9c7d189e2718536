package com.welnonor.clipreport.engine.form.group;

/**
* 정렬 순서 :
* - 오름차순, 내림차순, 데이터 순서로 설정합니다.
*/
public enum FormSortingOrder {
	/**
	 * Not is the default in FormGroupingField and FormSortGroupInfo. Reordering changes ordinal()
	 * values.
	 */
	Not,
	Ascending,
	Descending,
	DataOrdering
}
