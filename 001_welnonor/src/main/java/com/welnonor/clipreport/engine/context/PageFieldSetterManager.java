/*
 * Tracks page numbers while pages are built, with one document-wide setter and a stack of section
 * setters, each starting at the running page count. newPageFieldSetter advances that count by the
 * top of a stack of page-step counts, so a step and a section setter must be pushed first;
 * endPageFieldSetter pops the step and, unless numbering continues, the section.
 * setPageFieldSetter writes numbers into controls registered through applyFieldStorage and
 * advances both setters. Finished and reset sections leave {start, end, count} ranges that
 * lastPageFieldSetter turns into a per-page count array on the Document. Stack reads on an empty
 * stack throw.
 */
package com.welnonor.clipreport.engine.context;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.engine.builder.manager.PageFieldSetter;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.PageFieldTemporaryStorage;
import com.welnonor.clipreport.engine.builder.setter.PageFieldText;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

import java.util.ArrayList;
import java.util.Stack;

public class PageFieldSetterManager {
	/**
	 * Spans the whole document and starts at 0; it is never replaced, and setDocumentPageCountInfo
	 * reads its page count as the document total.
	 */
	private PageFieldSetter totalPageField;
	/**
	 * One setter per open section; the top is the current one, and each is created with the
	 * running page count as its start.
	 */
	private Stack<PageFieldSetter> pageFieldList;
	/**
	 * Page-step counts pushed by the caller; the top is added to the running count by
	 * newPageFieldSetter and popped by endPageFieldSetter.
	 */
	private Stack<Integer> multiPageCountList;
	/**
	 * Ranges of {start page, end page exclusive, page count} recorded when a section ends or
	 * resets; setDocumentPageCountInfo pops and applies them all.
	 */
	private Stack<Integer[]> pageCheckedCountList;
	/**
	 * Entries of {end page exclusive, page count} that fill the leading page slots one after
	 * another, in list order.
	 */
	private ArrayList<int[]> resetPageNumberList;
	private int checkedPageCount;// 페이지 카운트 할 수 있는.

	public PageFieldSetterManager() {
		totalPageField = new PageFieldSetter(0);
		pageFieldList = new Stack<PageFieldSetter>();
		multiPageCountList = new Stack<Integer>();
		pageCheckedCountList = new Stack<Integer[]>();
		resetPageNumberList = new ArrayList<int[]>();
		checkedPageCount = 0;
	}

	public int getMultiPageCount() {
		// lastElement throws NoSuchElementException when no count has been pushed.
		return multiPageCountList.lastElement();
	}

	public void addMultiPageCount(int multiPageCount) {
		multiPageCountList.push(multiPageCount);
	}

	public void removeMultiPageCount() {
		multiPageCountList.pop();
	}

	public PageFieldSetter getTotalPageFieldSetter() {
		return totalPageField;
	}

	public void addPageFieldSetter() {
		// The new setter's start is the running count at this moment, so pushing it after
		// newPageFieldSetter would start its range one step later.
		pageFieldList.add(new PageFieldSetter(checkedPageCount));
	}

	public PageFieldSetter getCurrentPageFieldSetter() {
		return pageFieldList.lastElement();
	}

	public void removePageFieldSetter() {
		pageFieldList.pop();
	}

	public int getCheckedPageCount() {
		return this.checkedPageCount;
	}

	public void setCheckedPageCount(int checkedPageCount) {
		this.checkedPageCount = checkedPageCount;
	}

	public void newPageFieldSetter() {
		// Needs both stacks non-empty; example: running count 4 with a step of 2 becomes 6, and
		// both the total and the current setter get step 2.
		checkedPageCount += getMultiPageCount();
		totalPageField.setMultiPageCount(getMultiPageCount());
		getCurrentPageFieldSetter().setMultiPageCount(getMultiPageCount());
	}

	public void endPageFieldSetter(boolean continueNumber, TextBuilder textBuilder) {
		// With continueNumber false the section's range from its start to the running count is
		// recorded with its page count, and its setter is cleared and popped; otherwise the setter
		// stays current. The step count is popped in both cases.
		if (!continueNumber) {
			pageCheckedCountList.add(new Integer[] { getCurrentPageFieldSetter().getCheckedPageCount(), checkedPageCount, getCurrentPageFieldSetter().getPageCount() });
			LastPageBuild(getCurrentPageFieldSetter());
			
			removePageFieldSetter();
		}
		multiPageCountList.pop();
	}


	public void setPageFieldSetter(TextBuilder textBuilder) {
		// Total first, then current section; each writes numbers for the page just built, then
		// clears its recorded info and advances its own page number.
		previousPageBuild(totalPageField, textBuilder);
		previousPageBuild(getCurrentPageFieldSetter(), textBuilder);
	}
	public void lastPageFieldSetter(Document document) {
		// Records the range of the section still open, clears both setters, then builds the
		// per-page count array; this empties pageCheckedCountList.
		pageCheckedCountList.add(new Integer[] { getCurrentPageFieldSetter().getCheckedPageCount(), checkedPageCount, getCurrentPageFieldSetter().getPageCount() });
		LastPageBuild(totalPageField);
		LastPageBuild(getCurrentPageFieldSetter());
		setDocumentPageCountInfo(document);
	}

	private void setDocumentPageCountInfo(Document document) {
		// The array has one slot per document page, holding the page count to show on that page.
		int count = totalPageField.getPageCount();
		int parentPageCount = getCurrentPageFieldSetter().getPageCount();
		document.setCheckedTotalPageCount(count);
		int[] pageCountList = new int[count];
		int posIndex = 0;

		int size = resetPageNumberList.size();
		for (int index = 0; index < size; index++) {
			int[] resetInfo = resetPageNumberList.get(index);
			int resetPageCount = resetInfo[1];

			// Reset entries must be in ascending end order and within count; an entry ending at or
			// before posIndex fills nothing, and one past count throws
			// ArrayIndexOutOfBoundsException.
			for (; posIndex < resetInfo[0]; posIndex++) {
				pageCountList[posIndex] = resetPageCount;
			}
		}

		// Pages after the last reset take the open section's count. Example: 5 pages, one reset
		// entry {2, 2} and section count 3 give [2, 2, 3, 3, 3].
		for (int index = posIndex; index < count; index++) {
			pageCountList[index] = parentPageCount;
		}

		int[] beforePageCountList = document.getCheckedPageCount();
		// Counts stored by an earlier call override the leading slots; that array must not be
		// longer than count.
		if (beforePageCountList != null) {
			for (int setCount = 0; setCount < beforePageCountList.length; setCount++) {
				pageCountList[setCount] = beforePageCountList[setCount];
			}
		}

		int listCount = pageCheckedCountList.size();
		for (int index = 0; index < listCount; index++) {
			// Ranges are popped newest first, so on overlap the earliest recorded range is written
			// last and wins. Example: range {2, 5, 4} turns [2, 2, 3, 3, 3] into [2, 2, 4, 4, 4].
			Integer[] data = pageCheckedCountList.pop();
			int startCount = data[0];
			for (int pageNum = startCount; pageNum < data[1]; pageNum++) {
				pageCountList[pageNum] = data[2];
			}
		}
		document.setCheckedPageCount(pageCountList);
	}

	public void PageCountMessageDebug(String message, int[] pageCountList) {
		// Prints the message and values to standard output on one line, as message>>>>>> [ 1 2 3].
		System.out.print(message + ">>>>>> ");
		System.out.print("[");
		for (int index = 0; index < pageCountList.length; index++) {
			System.out.print(" " + pageCountList[index]);
		}
		System.out.println("]");
	}

	public void PageCountMessageDebug(String message, Integer[] pageCountList) {
		// Same output for boxed values; a null element prints as null.
		System.out.print(message + ">>>>>> ");
		System.out.print("[");
		for (int index = 0; index < pageCountList.length; index++) {
			System.out.print(" " + pageCountList[index]);
		}
		System.out.println("]");
	}

	public void applyResetPageField() {
		// The range ends before the step added by the last newPageFieldSetter. Example: running
		// count 7 and step 2 record end 5, both here and in the reset entry.
		pageCheckedCountList.add(new Integer[] { getCurrentPageFieldSetter().getCheckedPageCount(), checkedPageCount - getMultiPageCount(), getCurrentPageFieldSetter().getPageCount() });
		int[] resetData = new int[2];
		resetData[0] = checkedPageCount - getMultiPageCount();
		resetData[1] = getCurrentPageFieldSetter().getPageCount();
		resetPageNumberList.add(resetData);
		resetPageBuild(getCurrentPageFieldSetter());
	}
	public void applyResetPageFieldReportFile() {
		// Unlike applyResetPageField, the range and the reset entry end at the running count
		// itself, so the current step is included.
		pageCheckedCountList.add(new Integer[] { getCurrentPageFieldSetter().getCheckedPageCount(), checkedPageCount, getCurrentPageFieldSetter().getPageCount() });
		int[] resetData = new int[2];
		resetData[0] = checkedPageCount;
		resetData[1] = getCurrentPageFieldSetter().getPageCount();
		resetPageNumberList.add(resetData);
		resetPageBuild(getCurrentPageFieldSetter());


	}
	public void applyFieldStorage(PageFieldTemporaryStorage pageFieldTemporaryStorage, PageFieldTemporaryStorage totalPageFieldTemporaryStorage2) {
		// The first storage goes to the current section's setter and the second to the
		// document-wide one.
		getCurrentPageFieldSetter().applyPageFieldStorage(pageFieldTemporaryStorage);
		totalPageField.applyPageFieldStorage(totalPageFieldTemporaryStorage2);
	}

	public void applyFieldStorage(PageFieldText text) {
		// Indexes 0 and 1 go to the current section, 8 and 9 to the document-wide setter; any
		// other index is ignored.
		switch (text.getFunctionIndex()) {
		case 0:// FUNCTION_#PAGENofM#
			getCurrentPageFieldSetter().applyPageFieldStoragePageNofM(text.getControl(), text.getPageIndex());
			break;
		case 1:// FUNCTION_#PAGEnum#
			getCurrentPageFieldSetter().applyPageFieldStoragePageNumber(text.getControl(), text.getPageIndex());
			break;
		case 8:// FUNCTION_#DOCNofM#
			totalPageField.applyPageFieldStoragePageNofM(text.getControl(), text.getPageIndex());
			break;
		case 9:// FUNCTION_#DOCnum#
			totalPageField.applyPageFieldStoragePageNumber(text.getControl(), text.getPageIndex());
			break;
		}
	}

	public static void previousPageBuild(PageFieldSetter totalPageFieldSetter, TextBuilder textBuilder) {
		// Text must be written from the current page number and recorded controls before the
		// setter's info is cleared and its number advanced.
		setForEchoPage(totalPageFieldSetter, textBuilder);
		totalPageFieldSetter.clearPageInfo();
		totalPageFieldSetter.increasePageNumber();
	}

	private static void setForEchoPage(PageFieldSetter totalPageFieldSetter, TextBuilder textBuilder) {
		// Page-number controls are written before N-of-M controls.
		setPageNumberControlText(totalPageFieldSetter, textBuilder);
		setPageNofMControlText(totalPageFieldSetter, textBuilder);
	}

	private static void setPageNofMControlText(PageFieldSetter totalPageFieldSetter, TextBuilder textBuilder) {
		ArrayList<DocumentControlBase> controlList = totalPageFieldSetter.getPageNofMControlList();
		ArrayList<Integer> pageIndexList = totalPageFieldSetter.getPageNofMControlPageIndexList();
		int count = controlList.size();
		int pageNumber;
		DocumentControlBase control;
		for (int index = 0; index < count; index++) {
			// Each control's number is the setter's page number plus the page offset recorded with
			// it, e.g. number 3 and offset 1 give 4.
			pageNumber = totalPageFieldSetter.getPageNumber() + pageIndexList.get(index);
			control = controlList.get(index);
			String StringPageNum;
			StringPageNum = Integer.toString(pageNumber);
			if (control.getType() == DocumentControlType.Label) {
				DocumentLabel label = (DocumentLabel) control;
				// Post-processed text keeps its result rows; each string has @pn@ replaced in
				// place and the row is stored back.
				if (label.getTextInfo().isPost()) {
					int size = label.getTextInfo().getResult().size();
					for (int x = 0; x < size; x++) {
						ArrayList<String> result = label.getTextInfo().getResult().get(x);
						for (int y = 0; y < result.size(); y++) {
							String text = result.get(y);
							text = text.replaceAll("@pn@", StringPageNum);
							result.set(y, text);
						}
						label.getTextInfo().getResult().set(x, result);
					}
				} else {
					String script = label.getDetailTextInfo().getScriptString();
					// Without a script the text becomes the number followed by a slash, e.g. 4/,
					// unless the label already has non-empty text, which is then kept as is.
					if (StringLib.isEmpty(script)) {
						StringPageNum = StringPageNum + "/";
						String text = label.getText();
						if (!text.equalsIgnoreCase("")) {
							StringPageNum = text;
						}
						label.getTextInfo().setText(StringPageNum);
					} else {
						// With a script, only the @pn@ token inside the script is replaced.
						label.getDetailTextInfo().setScriptString(script.replaceAll("@pn@", StringPageNum));
					}
				}
			} else if (control.getType() == DocumentControlType.TableCell) {
				// Table cells follow the same rules as labels, except that the existing text is
				// read from the cell's text info.
				DocumentTableCellNormal cell = (DocumentTableCellNormal) control;
				if (cell.getTextInfo().isPost()) {
					int size = cell.getTextInfo().getResult().size();
					for (int x = 0; x < size; x++) {
						ArrayList<String> result = cell.getTextInfo().getResult().get(x);
						for (int y = 0; y < result.size(); y++) {
							String text = result.get(y);
							text = text.replaceAll("@pn@", StringPageNum);
							result.set(y, text);
						}
						cell.getTextInfo().getResult().set(x, result);
					}
				} else {
					String script = cell.getDetailTextInfo().getScriptString();
					if (StringLib.isEmpty(script)) {
						StringPageNum = StringPageNum + "/";
						String text = cell.getTextInfo().getText();
						if (!text.equalsIgnoreCase("")) {
							StringPageNum = text;
						}
						cell.getTextInfo().setText(StringPageNum);
					} else {
						cell.getDetailTextInfo().setScriptString(script.replaceAll("@pn@", StringPageNum));
					}
				}
			} else if (control.getType() == DocumentControlType.Barcode) {
				DocumentBarcode bracode = (DocumentBarcode) control;
				// Formula barcodes get @pn@ replaced; the others get the number and a slash, e.g.
				// 4/.
				if (bracode.isPageFormula()) {
					bracode.setText(bracode.getText().replaceAll("@pn@", StringPageNum));
				} else {
					StringPageNum = StringPageNum + "/";
					bracode.setText(StringPageNum);
				}
			}
		}
	}

	private static void setPageNumberControlText(PageFieldSetter totalPageFieldSetter, TextBuilder textBuilder) {
		ArrayList<DocumentControlBase> controlList = totalPageFieldSetter.getPageNumberControlList();// 페이지 번호 객체 위치 리스트 가져오기
		ArrayList<Integer> pageIndexList = totalPageFieldSetter.getPageNumberControlPageIndexList();// 위치의  페이지 번호 가져오기
		int count = controlList.size();
		int pageNumber;
		DocumentControlBase control;
		for (int index = 0; index < count; index++) {
			pageNumber = totalPageFieldSetter.getPageNumber() + pageIndexList.get(index);
			control = controlList.get(index);


			if (control.getType() == DocumentControlType.Label) {
				
				DocumentLabel label = (DocumentLabel) control;
				OriginalTextInfo textInfo = label.getTextInfo();
				String StringPageNum = Integer.toString(pageNumber);
				// Post-processed text only gets @pn@ replaced in its result rows; the continue
				// skips the accessibility update below.
				if (textInfo.isPost()) {
					int size = label.getTextInfo().getResult().size();
					for (int x = 0; x < size; x++) {
						ArrayList<String> result = label.getTextInfo().getResult().get(x);
						for (int y = 0; y < result.size(); y++) {
							String text = result.get(y);
							text = text.replaceAll("@pn@", StringPageNum);
							result.set(y, text);
						}
						label.getTextInfo().getResult().set(x, result);
					}
					continue;
				} else {
					String script = label.getDetailTextInfo().getScriptString();
					if (StringLib.isEmpty(script)) {
						// The existing text has @pn@ substituted, e.g. Page @pn@ on page 4 gives
						// Page 4; an empty result falls back to the bare number. The result is
						// formatted by the label's text option style, stored as both current and
						// original text, and the label is rebuilt.
						String strText = textInfo.getText();
						strText = strText.replaceAll("@pn@", StringPageNum);
						if (!strText.equalsIgnoreCase("")) {
							StringPageNum = strText;
						}
						StringPageNum = textBuilder.getStyleManager().getFormattedText(textInfo.getTextOptionStyleKey(), StringPageNum);
						textInfo.setText(StringPageNum);
						textInfo.setOriginalText(StringPageNum);
						textBuilder.buildTextLabel(label);// 텍스트 다시 빌드
					} else {
						label.getDetailTextInfo().setScriptString(script.replaceAll("@pn@", StringPageNum));
					}
					
				}
				// Reached only for non-post text; the accessibility string is then set to the @pc@
				// token.
				if (label.isAccessibilityPageNum()) {
					label.setAccessibilityString("@pc@");
				}
			} else if (control.getType() == DocumentControlType.TableCell) {
				DocumentTableCellNormal cell = (DocumentTableCellNormal) control;

				OriginalTextInfo textInfo = cell.getTextInfo();
				String StringPageNum = Integer.toString(pageNumber);
				String strText;
				// Read before the branch but used only on the non-post path.
				strText = textInfo.getText();
				if (textInfo.isPost()) {
					int size = cell.getTextInfo().getResult().size();
					for (int x = 0; x < size; x++) {
						ArrayList<String> result = cell.getTextInfo().getResult().get(x);
						for (int y = 0; y < result.size(); y++) {
							String text = result.get(y);
							text = text.replaceAll("@pn@", StringPageNum);
							result.set(y, text);
						}
						cell.getTextInfo().getResult().set(x, result);
					}
					continue;
				} else {
					String script = cell.getDetailTextInfo().getScriptString();
					if (StringLib.isEmpty(script)) {
						// Same substitution, fallback, formatting and storage as for labels,
						// followed by a table-text rebuild of the cell.
						strText = strText.replaceAll("@pn@", StringPageNum);
						if (!strText.equalsIgnoreCase("")) {
							StringPageNum = strText;
						}
						StringPageNum = textBuilder.getStyleManager().getFormattedText(textInfo.getTextOptionStyleKey(), StringPageNum);
						textInfo.setText(StringPageNum);
						textInfo.setOriginalText(StringPageNum);
						textBuilder.buildTableText(cell);
					} else {
						cell.getDetailTextInfo().setScriptString(script.replaceAll("@pn@", StringPageNum));
					}
				}
				if (cell.isAccessibilityPageNum()) {
					cell.setAccessibilityString("@pc@");
				}
			} else if (control.getType() == DocumentControlType.Barcode) {
				String StringPageNum = Integer.toString(pageNumber);
				DocumentBarcode bracode = (DocumentBarcode) control;
				// Formula barcodes get @pn@ replaced; the others get the bare number, with no
				// slash and no formatting.
				if (bracode.isPageFormula()) {
					bracode.setText(bracode.getText().replaceAll("@pn@", StringPageNum));
				} else {
					bracode.setText(StringPageNum);
				}
			}
		}
	}

	public static void LastPageBuild(PageFieldSetter totalPageFieldSetter) {
		// Clears recorded info without writing any text.
		totalPageFieldSetter.clearPageInfo();
	}

	public static void resetPageBuild(PageFieldSetter totalPageFieldSetter) {
		// Calls clearResetTotalPageInfo rather than clearPageInfo.
		totalPageFieldSetter.clearResetTotalPageInfo();
	}
}
