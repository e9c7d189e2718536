/*
 * Base for the RTF shape writers: it holds the output buffer, the style lookup and the z-order
 * counter that subclasses append to. It also holds the page's left and top margins, which
 * setPageLeftTopMargin sets before shapes are positioned.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;

public class Adder {
	protected StringBuffer tags;
	protected StyleManager styleManager;
	protected ObjectZOrder zorder;
	protected int pageLeftMargin;
	protected int pageTopMargin;

	public Adder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder) {
		this.tags = tags;
		this.styleManager = styleManager;
		this.zorder = zorder;
	}

	/**
	 * Reads both margins from the page's StylePage. Until this is called they stay 0, so shapes
	 * are placed with no margin offset.
	 */
	public void setPageLeftTopMargin(DocumentPage page) {
		StylePage sp = styleManager.forPage().getStyle(page.getPageStyleKey());
		pageLeftMargin = sp.getLeftMargin();
		pageTopMargin = sp.getTopMargin();
	}
	
}
