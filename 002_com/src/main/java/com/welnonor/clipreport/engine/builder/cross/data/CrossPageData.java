package com.welnonor.clipreport.engine.builder.cross.data;

/**
 * Keeps only the latest page, since newPage replaces it. getLast returns null before the first
 * newPage call.
 */
public class CrossPageData {
	private CrossPage lastPage;

	public CrossPage newPage(int pageNumber) {
		lastPage = new CrossPage(pageNumber);
		return lastPage;
	}

	public CrossPage getLast() {
		return lastPage;
	}

	public CrossPage getPage(int startPageIndex) {
		// Only the most recent page is kept, so the index is not used
		return lastPage;
	}
}
