package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class RecordSetViewBuilder {
	
	/**
	 * Steps run in a fixed order: indexes are built before the summary check and rebuilt after
	 * sorting and suppression, which can leave the first-pass positions stale.
	 */
	public static void build(RecordSetView recordSetView, ArrayList<Record> recordList, ArrayList<FormGroup> groupList, FormData formData, RecordSetViewManager recordSetViewManager) {
		// 기본으로 노드를 빌드한다.
		RecordNodeBuilder.build(recordSetView, recordList, groupList, formData, recordSetViewManager);
		
		// 빈그룹을 검사한다.
		EmptyGroupChecker.run(recordSetView.getTotalNodeList(), groupList, formData.getRunningTotalFieldList().size(), formData.getFormulaFieldList().size());
		
		// 노드 index 를 만든다.
		initNodeIndex(recordSetView.getTotalNodeList(), 0, 0);
		
		// 누적을 검색하고 누적정보를 만든다.
		GroupSummaryChecker.run(recordSetView.getTotalNodeList(), groupList, recordSetViewManager);
		
		// 그룹을 정렬한다.
		GroupSorter.run(recordSetView.getTotalNodeList(), groupList);
		
		// 그룹 숨김을 처리한다.
		GroupSuppressor.run(recordSetView.getTotalNodeList(), groupList);

		// 노드 index 를 다시 만든다.
		initNodeIndex(recordSetView.getTotalNodeList(), 0, 0);
		
		// 그룹별로 레코드 번호를 리셋한다.
		initResetRecordNumber(recordSetView.getTotalNodeList(), groupList, 0, 0);
		
	}
	
	
	/**
	 * 노드의 인덱스를 만든다.
	 * 
	 * @param nodeList
	 * @param rowNumber
	 * @param groupLevel
	 * @return 다음 rowNumber
	 */
	public static int initNodeIndex(RecordNodeList nodeList, int rowNumber, int groupLevel) {
		// Visible sibling groups are numbered from 1; hidden ones get -1 and do not use up a
		// number.
		int groupIndex = 1;
		for(int i=0; i<nodeList.size(); i++) {
			RecordNode node = nodeList.get(i);
			if( node.isGroup() ) {
				RecordNodeGroup nodeGroup = (RecordNodeGroup)node;
				
				nodeGroup.setGroupLevel(groupLevel);
				
				// 화면에서 보이는 그룹에만 인덱스를 설정
				if( nodeGroup.isVisible() ) {
					nodeGroup.setFieldGroupIndex(groupIndex++);
				}
				else {
					nodeGroup.setFieldGroupIndex(-1);
				}
				// groupIndex is the raw list position, so hidden groups still count here.
				nodeGroup.setGroupIndex(i);
				// Record numbers run depth-first across all groups without resetting. For example,
				// rows [full, empty, full] give 0, -1, 1 and return 2.
				rowNumber = initNodeIndex(nodeGroup.getNodeList(), rowNumber, groupLevel+1);
			}else {
				RecordNodeRow nodeRow = (RecordNodeRow)node;
				if( nodeRow.isEmptyRow()==false ) {
					// nodeRow 의 recordNumber 는 empty 가 아닌 row 에만 매긴다.
					nodeRow.setRecordNumber(rowNumber);
					// Provisional value only; initResetRecordNumber overwrites it at the end of
					// build.
					nodeRow.setResettableRecordNumber(i);
					rowNumber++;
				}
				else {
					nodeRow.setRecordNumber(-1);
					nodeRow.setResettableRecordNumber(-2);
				}
				
				// rowIndex
				nodeRow.setRowIndex(i);
			}
		}
		return rowNumber;
	}
	
	/**
	 * 그룹별로 리셋할 수 있는 RecordNumber 를 초기화 한다.
	 * 
	 * @param nodeList
	 * @param rowNumber
	 * @param groupLevel
	 * @return 다음 rowNumber
	 */
	protected static int initResetRecordNumber(RecordNodeList nodeList, ArrayList<FormGroup> groupList, int rowNumber, int groupLevel) {
		for(int i=0; i<nodeList.size(); i++) {
			RecordNode node = nodeList.get(i);
			if( node.isGroup() ) {
				RecordNodeGroup nodeGroup = (RecordNodeGroup)node;
				
				// 그룹 설정에 따라 번호를 0부터 다시 매긴다.
				FormGroup formGroup = groupList.get(groupLevel);
				boolean resetRecordNumber = formGroup.isResetRecordNumber();
				if( resetRecordNumber ) {
					rowNumber = 0;
				}
				
				// The returned count carries into later siblings, so numbering after a reset group
				// continues from where it ended.
				rowNumber = initResetRecordNumber(nodeGroup.getNodeList(), groupList, rowNumber, groupLevel+1);
			}else {
				RecordNodeRow nodeRow = (RecordNodeRow)node;
				if( nodeRow.isEmptyRow()==false ) {
					// resettableRecordNumber 는 empty 가 아닌 row 에만 매긴다.
					nodeRow.setResettableRecordNumber(rowNumber);
					rowNumber++;
				}
				else {
					nodeRow.setResettableRecordNumber(-2);
				}
			}
		}
		return rowNumber;
	}
}
