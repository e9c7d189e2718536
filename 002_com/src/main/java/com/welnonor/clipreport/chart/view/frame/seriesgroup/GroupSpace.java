/*
 * Immutable pair of front and back rectangles for a series group's space. Both are set once in the
 * constructor.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class GroupSpace {
	
	private CRect front;
	private CRect back;
	
	public GroupSpace(
			CRect front,
			CRect back){
		this.front = front;
		this.back = back;
	}
	
	public CRect front() {
		return front;
	}
	
	public CRect back() {
		return back;
	}
}
