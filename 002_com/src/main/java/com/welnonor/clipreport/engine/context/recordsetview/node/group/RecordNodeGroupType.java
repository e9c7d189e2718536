/*
 * Group node kinds, as reported by getGroupNodeType on a group.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group;

/**
 * 그룹 노드 타입
 * */
public enum RecordNodeGroupType {
	Field,
	Count,
	Condition,
    AllGroup
}
