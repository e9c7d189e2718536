/*
 * Tracks page numbering while pages are built, using one page-field setter for the whole document
 * and a stack of setters, one per nested scope, that collect page-number and page-N-of-M controls
 * to fill in. checkedPageCount is a running page count that newPageFieldSetter advances by the
 * multi-page count on top of its own stack. Both stacks are read with lastElement, so
 * addPageFieldSetter and addMultiPageCount must run before the methods that read them. As each
 * page completes, setPageFieldSetter writes numbers into the collected controls. Closing or
 * resetting a scope records a start page, end page and page count, and lastPageFieldSetter turns
 * these records into a per-page count array stored on the Document.
 */
package com.welnonor.clipreport.engine.context;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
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
	 * Built with 0 in the slot that addPageFieldSetter fills with the current checkedPageCount,
	 * and kept for the manager's whole life, unlike the per-scope setters on pageFieldList.
	 */
	private PageFieldSetter totalPageField = new PageFieldSetter(0);
	private Stack<PageFieldSetter> pageFieldList = new Stack<PageFieldSetter>();

	/**
	 * Stack of pages-per-step counts; newPageFieldSetter reads the top, and endPageFieldSetter
	 * pops it.
	 */
	private Stack<Integer> multiPageCountList;
	/**
	 * Triples of start page, exclusive end page and page count, pushed when a scope ends or resets
	 * and drained by setDocumentPageCountInfo.
	 */
	private Stack<Integer[]> pageCheckedCountList;
	
	/**
	 * Pairs of boundary page and page count; setDocumentPageCountInfo fills pages below each
	 * boundary in list order, so an entry whose boundary is lower than an earlier one fills
	 * nothing.
	 */
	private ArrayList<int[]> resetPageNumberList;
	
	public PageFieldSetterManager() {
		multiPageCountList = new Stack<Integer>();
		pageCheckedCountList = new Stack<Integer[]>();
		resetPageNumberList = new ArrayList<int[]>();
		checkedPageCount = 0;
	}

	/**
	 * Vector.lastElement throws NoSuchElementException when no count has been pushed.
	 */
	public int getMultiPageCount() {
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
		// The new scope's setter records the current checkedPageCount, and every range triple for
		// this scope later starts there.
		pageFieldList.add(new PageFieldSetter(checkedPageCount));
	}

	public PageFieldSetter getCurrentPageFieldSetter() {
		return pageFieldList.lastElement();
	}

	public void removePageFieldSetter() {
		pageFieldList.pop();
	}

	private int checkedPageCount;

	public int getCheckedPageCount() {
		return checkedPageCount;
	}

	public void setCheckedPageCount(int checkedPageCount) {
		this.checkedPageCount = checkedPageCount;
	}

	/**
	 * Example: with checkedPageCount 4 and multi-page count 2 the counter becomes 6, and both the
	 * document-wide setter and the current scope's setter get the count 2.
	 */
	public void newPageFieldSetter() {
		checkedPageCount += getMultiPageCount();
		totalPageField.setMultiPageCount(getMultiPageCount());
		getCurrentPageFieldSetter().setMultiPageCount(getMultiPageCount());
	}

	/**
	 * When continueNumber is false, the scope's range is recorded and its setter is cleared and
	 * popped, so the enclosing setter becomes current again; when true the setter stays and keeps
	 * counting. The multi-page count is popped in both cases, matching addMultiPageCount.
	 */
	public void endPageFieldSetter(boolean continueNumber, TextBuilder textBuilder) {
		if (continueNumber == false) {
			
			pageCheckedCountList.add
			(
				new Integer[]
					{
						getCurrentPageFieldSetter().getCheckedPageCount(),checkedPageCount,getCurrentPageFieldSetter().getPageCount()
					}
			);
			LastPageBuild(getCurrentPageFieldSetter());

			removePageFieldSetter();
		} 
		multiPageCountList.pop();
	}

	/**
	 * Does the document-wide setter first, then the current scope's setter; each fills its
	 * controls before previousPageBuild advances its number.
	 */
	public void setPageFieldSetter(TextBuilder textBuilder)
	{
		previousPageBuild(totalPageField, textBuilder);
		previousPageBuild(getCurrentPageFieldSetter(), textBuilder);
	}
	
	/**
	 * Records the open scope's range, clears both setters without writing any text, then builds
	 * the per-page count array; the scope setter is not popped here.
	 */
	public void lastPageFieldSetter(Document document) {
		pageCheckedCountList.add
		(
			new Integer[]
				{
					getCurrentPageFieldSetter().getCheckedPageCount(),checkedPageCount,getCurrentPageFieldSetter().getPageCount()
				}
		);
		LastPageBuild(totalPageField);
		LastPageBuild(getCurrentPageFieldSetter());
		setDocumentPageCountInfo(document);
	}

	private void setDocumentPageCountInfo(Document document) {
		// The array has one slot per page of the document-wide setter; it is filled from the reset
		// entries first, and the current scope's count covers the remaining pages.
		int count = totalPageField.getPageCount();
		
		int parentPageCount =  getCurrentPageFieldSetter().getPageCount();
		

		document.setCheckedTotalPageCount(count);
		int[] pageCountList = new int[count];

		int indx = 0;
		// Example: count 5, resetPageNumberList [{2,4}] and parent count 3 give pages 0 and 1 the
		// value 4 and pages 2 to 4 the value 3, which is [4,4,3,3,3].
		for(int i = 0 ; i < resetPageNumberList.size(); i ++)
		{
			int[] resetInfo = resetPageNumberList.get(i);
			for(; indx < resetInfo[0]; indx ++)
				pageCountList[indx] = resetInfo[1];
		}
		
		for(int i = indx; i <  count; i++) pageCountList[i] = parentPageCount;

		// Merge before page Count List
		int[] beforePageCountList = document.getCheckedPageCount();
		// Counts already stored on the document overwrite the matching leading slots.
		if(beforePageCountList != null)
		for(int i = 0; i < beforePageCountList.length; i ++)
		{
			pageCountList[i] = beforePageCountList[i];
		}
		
		int pageCountStack = pageCheckedCountList.size();
		// Popping drains the stack newest first, so where two ranges overlap, the earlier-recorded
		// one is written last and wins; a triple {0,2,7} sets pages 0 and 1 to 7.
		for (int i = 0; i < pageCountStack; i++) {
			Integer[] data = pageCheckedCountList.pop();
			int startCount = data[0];
			for (int j = startCount; j < data[1]; j++) {
				pageCountList[j] = data[2];
			}
		}
		document.setCheckedPageCount(pageCountList);
		

	}

	/**
	 * Prints, for example, msg>>>>>> [ 1 2 3] to standard output; the Integer[] overload below
	 * prints the same format.
	 */
	public void PageCountMessageDebug(String msg, int[] list) {
		System.out.print(msg + ">>>>>> ");
		System.out.print("[");

		for (int i = 0; i < list.length; i++)
			System.out.print(" " + list[i]);

		System.out.println("]");

	}
	public void PageCountMessageDebug(String msg, Integer[] list) {
		System.out.print(msg + ">>>>>> ");
		System.out.print("[");

		for (int i = 0; i < list.length; i++)
			System.out.print(" " + list[i]);

		System.out.println("]");
		
	}

	/**
	 * The range and reset boundary stop at checkedPageCount minus the current multi-page count, so
	 * the latest step's pages are left out; for example 12 and 2 give 10. The setter's reset
	 * total-page info is then cleared.
	 */
	public void applyResetPageField() {
		pageCheckedCountList.add
		(
			new Integer[]
				{
					getCurrentPageFieldSetter().getCheckedPageCount(),checkedPageCount - getMultiPageCount(),getCurrentPageFieldSetter().getPageCount()
				}
		);

		int[] resetData = new int[2];
		resetData[0] = checkedPageCount - getMultiPageCount();
		resetData[1] = getCurrentPageFieldSetter().getPageCount();
		resetPageNumberList.add(resetData);
		
		resetPageBuild(getCurrentPageFieldSetter());
	}

	/**
	 * Same as applyResetPageField, but the range and boundary run up to checkedPageCount itself,
	 * which includes the latest step.
	 */
	public void applyResetPageFieldReportFile() {
		pageCheckedCountList.add
		(
			new Integer[]
				{
					getCurrentPageFieldSetter().getCheckedPageCount(),checkedPageCount,getCurrentPageFieldSetter().getPageCount()
				}
		);

		int[] resetData = new int[2];
		resetData[0] = checkedPageCount;
		resetData[1] = getCurrentPageFieldSetter().getPageCount();
		resetPageNumberList.add(resetData);
		
		resetPageBuild(getCurrentPageFieldSetter());
	}
	

	/**
	 * The first storage goes to the current scope's setter and the second to the document-wide
	 * setter.
	 */
	public void applyFieldStorage(PageFieldTemporaryStorage pageFieldTemporaryStorage, PageFieldTemporaryStorage totalPageFieldTemporaryStorage) {
		getCurrentPageFieldSetter().applyPageFieldStorage(pageFieldTemporaryStorage);
		totalPageField.applyPageFieldStorage(totalPageFieldTemporaryStorage);
	}

	public void applyFieldStorage(PageFieldText pageFieldText) {
		// Indices 0 and 1 go to the current scope and 8 and 9 to the document-wide setter; any
		// other index is ignored.
		switch (pageFieldText.getFunctionIndex()) {
		// pageNOM
		case 0:
			getCurrentPageFieldSetter().applyPageFieldStoragePageNofM(pageFieldText.getControl(), pageFieldText.getPageIndex());
			break;
		// pagenumber
		case 1:
			getCurrentPageFieldSetter().applyPageFieldStoragePageNumber(pageFieldText.getControl(), pageFieldText.getPageIndex());
			break;
		case 8:
			totalPageField.applyPageFieldStoragePageNofM(pageFieldText.getControl(), pageFieldText.getPageIndex());
			break;
		case 9:
			totalPageField.applyPageFieldStoragePageNumber(pageFieldText.getControl(), pageFieldText.getPageIndex());
			break;
		}

	}




	/**
	 * Text is written with the setter's current page number, then its page info is cleared, and
	 * only after that does the number advance, so controls show the pre-increment number.
	 */
	public static void previousPageBuild(PageFieldSetter totalPageFieldSetter, TextBuilder textBuilder) {
		setForEchoPage(totalPageFieldSetter, textBuilder);
		totalPageFieldSetter.clearPageInfo();
		totalPageFieldSetter.increasePageNumber();

	}

	private static void setForEchoPage(PageFieldSetter totalPageFieldSetter, TextBuilder textBuilder) {
		setPageNumberControlText(totalPageFieldSetter, textBuilder);
		setPageNofMControlText(totalPageFieldSetter, textBuilder);
	}

	private static void setPageNofMControlText(PageFieldSetter totalPageFieldSetter, TextBuilder textBuilder) {
		ArrayList<DocumentControlBase> controlList = totalPageFieldSetter.getPageNofMControlList();
		ArrayList<Integer> pageIndexList = totalPageFieldSetter.getPageNofMControlPageIndexList();
		int count = controlList.size();

		for (int i = 0; i < count; i++) {
			// Each control adds its own page index to the setter's number; for example, number 4
			// and index 1 give 5.
			int pageNumber = totalPageFieldSetter.getPageNumber() + pageIndexList.get(i);
			
			DocumentControlBase control = controlList.get(i);
			// Controls whose parent subsection has no page are skipped and keep their text.
			if (control.getParentSubSection().getDocPage() != null) {
				String StringPageNum;
				DocumentLabel label;
				String text;
				
				if (control.getType() == DocumentControlType.Label) {
					String script;
					StringPageNum = Integer.toString(pageNumber);
					label = (DocumentLabel) control;
					// Post-processed text has @pn@ replaced in every string of every result list;
					// replaceAll reads @pn@ as a regex, but it has no special characters, and a
					// digit replacement holds no $ or backslash.
					if (label.getTextInfo().isPost()) {
						int size = label.getTextInfo().getResult().size();
						for (int k = 0; k < size; k++) {
							ArrayList<String> result = (ArrayList<String>) label.getTextInfo().getResult().get(k);
							for (int m = 0; m < result.size() ; m ++)
							{
								text = result.get(m);
								text = text.replaceAll("@pn@", StringPageNum);
								result.set(m, text);
							}
							label.getTextInfo().getResult().set(k, result);
						}
					} else {
						script = label.getDetailTextInfo().getScriptString();
						if (StringLib.isEmpty(script)) {
							// With no script the text becomes the number plus a slash, for example
							// 3/, replacing the old text.
							label.getTextInfo().setText(pageNumber + "" + "/");
						} else {
							// With a script present only the script's @pn@ is replaced, and the
							// text is left alone.
							label.getDetailTextInfo().setScriptString(script.replaceAll("@pn@", StringPageNum));
						}
					}
				} else if (control.getType() == DocumentControlType.TableCell) {
					String script;
					StringPageNum = Integer.toString(pageNumber);
					DocumentTableCellNormal cell = (DocumentTableCellNormal) control;
					if (cell.getTextInfo().isPost()) {
						int size = cell.getTextInfo().getResult().size();
						for (int k = 0; k < size; k++) {
							ArrayList<String> result = (ArrayList<String>) cell.getTextInfo().getResult().get(k);
							for (int m = 0; m < result.size() ; m ++)
							{
								text = result.get(m);
								text = text.replaceAll("@pn@", StringPageNum);
								result.set(m, text);
							}
							cell.getTextInfo().getResult().set(k, result);
						}
					} else {
						script = cell.getDetailTextInfo().getScriptString();
						if (StringLib.isEmpty(script)) {
							cell.getTextInfo().setText(pageNumber + "" + "/");
						} else {
							cell.getDetailTextInfo().setScriptString(script.replaceAll("@pn@", StringPageNum));
						}
					}
				}
			}
		}
	}

	private static void setPageNumberControlText(PageFieldSetter totalPageFieldSetter, TextBuilder textBuilder) {
		ArrayList<DocumentControlBase> controlList = totalPageFieldSetter.getPageNumberControlList();
		ArrayList<Integer> pageIndexList = totalPageFieldSetter.getPageNumberControlPageIndexList();

		int count = controlList.size();
		for (int i = 0; i < count; i++) {
			int pageNumber = totalPageFieldSetter.getPageNumber() + pageIndexList.get(i);
			DocumentControlBase control = controlList.get(i);
			if (control.getParentSubSection().getDocPage() != null) {
							
				if (control.getType() == DocumentControlType.Label) {
					DocumentLabel label = (DocumentLabel) control;
					OriginalTextInfo textInfo = label.getTextInfo();
					String StringPageNum = Integer.toString(pageNumber);
					String strText;
					if (textInfo.isPost()) {
						int size = label.getTextInfo().getResult().size();
						for (int k = 0; k < size; k++) {
							ArrayList<String> result = (ArrayList<String>) label.getTextInfo().getResult().get(k);
							for (int m = 0; m < result.size() ; m ++)
							{
								strText = result.get(m);
								strText = strText.replaceAll("@pn@", StringPageNum);
								result.set(m, strText);
							}
							label.getTextInfo().getResult().set(k, result);
						}
					} else {
						String script = label.getDetailTextInfo().getScriptString();
						// Example: text "Page @pn@" with number 3 becomes "Page 3", and an empty
						// text falls back to "3"; the result is then formatted with the text's
						// style key, stored, and the label is rebuilt.
						if (StringLib.isEmpty(script)) {

							strText = textInfo.getText();
							strText = strText.replaceAll("@pn@", StringPageNum);
							if (!strText.equalsIgnoreCase("")) {
								StringPageNum = strText;
							}
							StringPageNum = textBuilder.getStyleManager().getFormattedText(textInfo.getTextOptionStyleKey(), StringPageNum);
							textInfo.setText(StringPageNum);
							
							textBuilder.buildTextLabel(label);

							
						} else {
							label.getDetailTextInfo().setScriptString(script.replaceAll("@pn@", StringPageNum));
						}
					}
				} else if (control.getType() == DocumentControlType.TableCell) {
					
					DocumentTableCellNormal cell = (DocumentTableCellNormal) control;
					
					OriginalTextInfo textInfo = cell.getTextInfo();
					String StringPageNum = Integer.toString(pageNumber);
					// Read before the branch: the post branch overwrites it for each result
					// string, and the script-less branch uses it as the template.
					String strText = textInfo.getText();
					
					if (textInfo.isPost()) {
						int size = cell.getTextInfo().getResult().size();
						for (int k = 0; k < size; k++) {
							ArrayList<String> result = (ArrayList<String>) cell.getTextInfo().getResult().get(k);
							for (int m = 0; m < result.size() ; m ++)
							{
								strText = result.get(m);
								strText = strText.replaceAll("@pn@", StringPageNum);
								result.set(m, strText);
							}
							cell.getTextInfo().getResult().set(k, result);
						}
					} else {
						
						String script = cell.getDetailTextInfo().getScriptString();
						if (StringLib.isEmpty(script)) {
							strText = strText.replaceAll("@pn@", StringPageNum);
							if (!strText.equalsIgnoreCase("")) {
								StringPageNum = strText;
							}
							StringPageNum = textBuilder.getStyleManager().getFormattedText(textInfo.getTextOptionStyleKey(), StringPageNum);
							textInfo.setText(StringPageNum);
							
							textBuilder.buildTableText(cell);
							
						} else {
							cell.getDetailTextInfo().setScriptString(script.replaceAll("@pn@", StringPageNum));
						}
					}
				}
			}
		}
	}

	/**
	 * Only clears page info: unlike previousPageBuild, it writes no text and does not advance the
	 * page number.
	 */
	public static void LastPageBuild(PageFieldSetter totalPageFieldSetter) {

		totalPageFieldSetter.clearPageInfo();
	}

	/**
	 * Called by both reset methods after they record their range and boundary.
	 */
	public static void resetPageBuild(PageFieldSetter totalPageFieldSetter) {
		totalPageFieldSetter.clearResetTotalPageInfo();
	}

}
