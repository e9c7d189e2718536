/*
 * Computes log-list paging from the requested page block, page number and total row count, with
 * ten rows per page and five pages per block. The constructor fills the fields in a fixed order,
 * and endPage relies on startPage already being set. Missing parameters default to 1, and
 * non-numeric ones make Integer.parseInt throw NumberFormatException.
 */
package com.welnonor.clipreport.server.service.admin.util;

public class PagingHelper {
	public final int LIMIT_PAGE_LIST = 10;
	public final int LIMIT_PAGE_BLOCK = 5;

	private int curLogPageBlock;
	private int curLogPage;
	private int startRow;
	private int moveLogPageBlock;
	private int curLogPageBlockSize;
	private int startPage;
	private int endPage;

	public PagingHelper(String curLogPageBlock, String curLogPage, int rowCount) {

		if (curLogPageBlock == null) {
			this.curLogPageBlock =1;
		}
		else this.curLogPageBlock = Integer.parseInt(curLogPageBlock);

		if (curLogPage == null) {
			this.curLogPage = 1;
		}
		else this.curLogPage = Integer.parseInt(curLogPage);

		this.startRow = getCurrentPageStartRow();
		int logPageCount = getCurrentLogPageCount(rowCount);
		this.moveLogPageBlock = getCurrentPageBlockMove();
		this.curLogPageBlockSize = getCurrentLogPageBlock(logPageCount);
		this.startPage = getCurrentBlockStartPage();
		this.endPage = getCurrentBlockEndPage(logPageCount);
	}

	private int getCurrentPageEndRow() {
		return curLogPage * LIMIT_PAGE_LIST;
	}

	/**
	 * Zero-based offset of the page's first row: page 3 gives 30 - 10 = 20.
	 */
	private int getCurrentPageStartRow() {
		int endRow = getCurrentPageEndRow();

		return endRow - LIMIT_PAGE_LIST;
	}

	private int getCurrentLogPageCount(int rowCount) {
		// The division is integer and so floors; the remainder check rounds up. 23 rows give 2 + 1
		// = 3 pages, and 0 rows give 0.
		int logPageCount = (int) Math.ceil(rowCount / LIMIT_PAGE_LIST);
		if (rowCount % LIMIT_PAGE_LIST > 0)
			logPageCount++;

		return logPageCount;
	}

	private int getCurrentPageBlockMove() {
		// Truncating division: pages 1 to 4 give 0, and pages 5 to 9 give 1.
		return (int) Math.ceil(curLogPage / LIMIT_PAGE_BLOCK);
	}
	
	private int getCurrentLogPageBlock(int logPageCount){
		int curLogPageBlockSize = (int) Math.ceil(logPageCount / LIMIT_PAGE_BLOCK);
		if(logPageCount % LIMIT_PAGE_BLOCK >0) curLogPageBlockSize++;
		
		return curLogPageBlockSize;
	}
	
	public int getCurrentBlockStartPage(){
		return ((curLogPageBlock-1)* LIMIT_PAGE_BLOCK) + 1;
	}
	
	public int getCurrentBlockEndPage(int logPageCount){
		// Block 2 starts at page 6; with 8 pages the end is min(8, 10) = 8.
		return Math.min(logPageCount, startPage + LIMIT_PAGE_BLOCK-1);
	}

	public int getCurLogPageBlock() {
		return curLogPageBlock;
	}

	public int getCurLogPage() {
		return curLogPage;
	}

	public int getStartRow() {
		return startRow;
	}

	public int getMoveLogPageBlock() {
		return moveLogPageBlock;
	}

	public int getCurrentLogPageBlockSize() {
		return curLogPageBlockSize;
	}

	public int getStartPage() {
		return startPage;
	}

	public int getEndPage() {
		return endPage;
	}
	
	
}
