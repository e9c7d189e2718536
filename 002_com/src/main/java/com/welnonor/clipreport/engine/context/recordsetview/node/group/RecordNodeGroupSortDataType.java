package com.welnonor.clipreport.engine.context.recordsetview.node.group;

/**
 * 그룹 데이터 타입
 * */
public enum RecordNodeGroupSortDataType {
    /**
     * RecordNodeGroup starts with String until setSortDataType changes it.
     */
    Number,
    String
}
