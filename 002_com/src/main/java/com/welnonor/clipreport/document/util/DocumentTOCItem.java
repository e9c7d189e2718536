package com.welnonor.clipreport.document.util;

/**
 * A table-of-contents entry: its title, its depth in the tree and the page it points to.
 */
public class DocumentTOCItem {
	private String title = "";
	private int depth;
	private int page;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
