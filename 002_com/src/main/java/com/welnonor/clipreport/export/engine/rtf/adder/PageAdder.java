/*
 * Writes the RTF section and page-level control words for a report page: section start, paper
 * size, orientation, margins and zero header/footer offsets, a per-page bookmark, and section or
 * page breaks. It appends to a buffer like the shape adders but keeps no z-order. addPageProperty
 * looks up the page's style first, because its private helpers read stylePage.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;

public class PageAdder {
	private StringBuffer tags;
	private StyleManager styleManager;
	private StylePage stylePage;

	public PageAdder(StringBuffer tags, StyleManager styleManager) {
		this.tags = tags;
		this.styleManager = styleManager;
	}

	public void add_sectd() {
		tags.append("\\sectd");
	}

	public void addPageProperty(DocumentPage page) {
		setPage(page);
		addSize();
		addOrientation();
		addMargin();
		add_headery0_footery0();
	}

	private void setPage(DocumentPage page) {
		stylePage = styleManager.forPage().getStyle(page.getPageStyleKey());
	}

	private void addSize() {
		// Width and height come straight from the page style even in landscape; the landscape flag
		// is added separately.
		tags.append("\\pgwsxn").append(ValueConverter.changeRex(stylePage.getWidth()));
		tags.append("\\pghsxn").append(ValueConverter.changeRex(stylePage.getHeight()));
	}

	private void addOrientation() {
		if (stylePage.getOrientation() == PaperOrientation.Landscape) {
			tags.append("\\landscape");
		}
	}

	private void addMargin() {
		tags.append("\\marglsxn").append(ValueConverter.changeRex(stylePage.getLeftMargin()));
		tags.append("\\margtsxn").append(ValueConverter.changeRex(stylePage.getTopMargin()));
		tags.append("\\margrsxn").append(ValueConverter.changeRex(stylePage.getRightMargin()));
		tags.append("\\margbsxn").append(ValueConverter.changeRex(stylePage.getBottomMargin()));
	}

	private void add_headery0_footery0() {
		// Header and footer distances are set to 0.
		tags.append("\\headery0");
		tags.append("\\footery0");
	}

	public void addBookmark(DocumentPage page) {
		// The bookmark name is the one-based page number followed by " page"; e.g. index 0 gives
		// "1 page". The start and end are adjacent, so the bookmark marks a single point.
		tags.append("{\\*\\bkmkstart ").append(page.getPageIndex() + 1).append(" page}");
		tags.append("{\\*\\bkmkend ").append(page.getPageIndex() + 1).append(" page}");
	}

	public void add_sect() {
		tags.append("\\sect");
	}

	public void add_page() {
		// The page break is written in its own group, so its paragraph settings end with that
		// group.
		tags.append("{\\pard" + " \\page \\par}");
	}
}
