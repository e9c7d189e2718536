/*
 * Group sort orders: by group or summary value, or none.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group;

/**
 * 그룹 정렬 순서
 * */
public enum RecordNodeGroupSortOrder {
	GroupAscending,
	GroupDescending,
	SummaryAscending,
	SummaryDescending,
	Not
}
