package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.document.instance.DocumentInstance;

import java.util.Comparator;

/**
 * Orders input control instances by the "inputOrder" the form gives them, lowest first, so the
 * page builder can number them in that order.
 */
public class InputControlDescCompare implements Comparator<DocumentInstance> {

	@Override
	public int compare(DocumentInstance o1, DocumentInstance o2) {
		int order1 = ((Number) o1.get("inputOrder")).intValue();
		int order2 = ((Number) o2.get("inputOrder")).intValue();
		return Integer.compare(order1, order2);
	}
}
