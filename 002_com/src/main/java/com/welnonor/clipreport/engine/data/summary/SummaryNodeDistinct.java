package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * 직전 데이터를 비교하여 중복 데이터를 제거하거나 반환하는 클래스
 * - 직전 전체 중복제거
 * - 직전 하나만 중복제거
 */
public class SummaryNodeDistinct {
	
	/**
	 * This is the compareTo result for equal values.
	 */
	private static final int Equal = 0;

	
	/**
	 * 기준 데이터와 요약 로우를 받아 기준 데이터를 기반으로 중복데이터를 걸러내는 메소드
	 */
	public static RecordNodeList select(RecordNodeList nodeList, FormSummary summary) {
		// With no distinct field, or an unlisted method, the input is returned unchanged with
		// groups included. The other paths return a flat list of rows.
		FormReferenceField distinctStandardField = summary.getDistinctField();
		if (distinctStandardField.isNull()) {
			return nodeList;
		}
		
		//요약 표현식에서 지정된 DistinctData
		
		switch (summary.getDistinctMethod()) {
			// Values 1,1,2,1 give 1,2, because only the first row with each value is kept.
			case ComparePreviousAllData :
				RecordNodeList distinctNodeList1 = new RecordNodeList();
				distinctPreviousAll(distinctNodeList1, nodeList, summary.getDistinctField());
				return distinctNodeList1;
			// Values 1,1,2,1 give 1,2,1, because only runs of equal adjacent values collapse.
			case ComparePreviousOneData :
				RecordNodeList distinctNodeList2 = new RecordNodeList();
				distinctPreviousOne(distinctNodeList2, nodeList, summary.getDistinctField());
				return distinctNodeList2;
			default :
				return nodeList;
		}
	}

	/**
	 * 직전 모든 데이터를 비교하여 중복된 데이터를 제거 후 리스트로 반환
	 * @param distinctNodeList		: 중복 제거된 데이터가 담길 리스트
	 * @param srcNodeList			: 요약 테이블에 담긴 데이터
	 * @param distinctStandardField	: 중복제거 기준 필드
	 */
	
	private static void distinctPreviousAll(RecordNodeList distinctNodeList, RecordNodeList srcNodeList, FormReferenceField distinctStandardField) {
		// Recursion carries one output list through all groups, so duplicates are found across
		// group boundaries. The cost grows with kept rows times input rows.
		for (RecordNode node : srcNodeList) {
			if (node.isGroup()) {
				distinctPreviousAll(distinctNodeList, node.getNodeList(), distinctStandardField);
			}
			else {
				if (!findPreviousAll(distinctNodeList, node, distinctStandardField)) {
					distinctNodeList.add(node);
				}
			}
		}
	}
	
	/**
	 * 직전 하나의 데이터만 비교하여 중복된 데이터를 제거 후 리스트로 반환
	 */
	private static void distinctPreviousOne(RecordNodeList distinctNodeList, RecordNodeList srcNodeList, FormReferenceField distinctStandardField) {
		// Each row is compared with the last kept row, which may come from a preceding group.
		for (RecordNode node : srcNodeList) {
			if (node.isGroup()) {
				distinctPreviousOne(distinctNodeList, node.getNodeList(), distinctStandardField);
			}
			else {
				if (!findPreviousOne(distinctNodeList, node, distinctStandardField)) {
					distinctNodeList.add(node);
				}
			}
		}
	}
	
	/**
	 * distinctNodeList에 동일한 distinct field를 가진 row가 있는지 검색
	 * @return : true  = 동일한 node가 이미 존재
	 *           false = 동일한 node 없음. distinctNodeList에 add 해야됨.
	 */
	private static boolean findPreviousAll(RecordNodeList distinctNodeList, RecordNode srcNode, FormReferenceField distinctStandardField) {
		for (RecordNode targetNode : distinctNodeList) {
			if (compareEqual(targetNode, srcNode, distinctStandardField)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * distinctNodeList의 직전 row와 비교
	 */
	private static boolean findPreviousOne(RecordNodeList distinctNodeList, RecordNode srcNode, FormReferenceField distinctStandardField) {
		// A null last row means nothing is kept yet, so the first row is added.
		RecordNode targetNode = distinctNodeList.getLast();
		if (targetNode != null) {
			return compareEqual(targetNode, srcNode, distinctStandardField);
		}
		return false;
	}

	
	/**
	 * BigDecimal형태로 형변환 후 비교, 숫자가 아니면 문자열로 비교
	 * targetNode, srcNode : recordNodeRow
	 * @return boolean		: 두 데이터의 동일 여부
	 */
	private static boolean compareEqual(RecordNode targetNode, RecordNode srcNode, FormReferenceField distinctStandardField) {
		// Numeric comparison ignores scale, so "1.0" and "1" count as equal.
		try {
			BigDecimal targetValue = getFieldDecimal(targetNode, distinctStandardField);
			BigDecimal srcValue = getFieldDecimal(srcNode, distinctStandardField);
			
			if (targetValue.compareTo(srcValue) != Equal) {
				return false;
			}
		}
		catch (NumberFormatException ne) {
			// If either value is not numeric, both fall back to exact text comparison. For
			// example, "1" and "1 " differ.
			String targetValue = getFieldText(targetNode, distinctStandardField);
			String srcValue = getFieldText(srcNode, distinctStandardField);			
					
			if (!targetValue.equals(srcValue)) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * This throws NumberFormatException for non-numeric text, and compareEqual relies on that to
	 * switch to text comparison.
	 */
	private static BigDecimal getFieldDecimal(RecordNode node, FormReferenceField field) {
		return new BigDecimal(((RecordNodeRow) node).getDataRecord().getValue(field.getIndex()));
	}
	
	private static String getFieldText(RecordNode node, FormReferenceField field) {
		return ((RecordNodeRow) node).getDataRecord().getValue(field.getIndex());
	}
}
