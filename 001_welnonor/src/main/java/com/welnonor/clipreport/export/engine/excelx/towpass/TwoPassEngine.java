/*
 * Exports a document page by page, running two OnePassProcessor walks over each page with subclass
 * hooks before, between and after them. startDocument must come first so the document and style
 * manager are set, and both passes must be assigned through setFirstPass and setSecondPass before
 * exportPage. For each page, exportPage stores the page as current (processors read it through
 * getCurrentPage) and then runs startPage, the first pass, processAtIntermediate, the second pass,
 * clears both passes, and ends with endPage.
 */
package com.welnonor.clipreport.export.engine.excelx.towpass;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.style.StyleManager;

public abstract class TwoPassEngine
{
	protected Document document =null;
	protected StyleManager styleManager = null;
	private OnePassProcessor firstPass;
	private OnePassProcessor secondPass;
	private DocumentPage currentPage;
	
	/**
	 * Passed to the chart hooks of the processors; it is not assigned here, so a subclass has to
	 * set it.
	 */
	protected EngineConfig config;
	
	protected TwoPassEngine()
	{
		
	}
	
	public void startDocument(Document document)
	{
		document.clearLoopImageList();	
		setDocument(document);
	}
	
	private void setDocument(Document document)
	{
		this.document = document;
		this.styleManager = document.getStyleManager();
	}
	
	public void exportPage(DocumentPage page, int pageIndex)
	{
		// The index is stored on the page itself, and isLastPage reads it back from there.
		page.setPageIndex(pageIndex);
		setCurrentPage(page);
		
		// on the last page, sub sections of type 2 are turned into type 0
		if(pageIndex == document.getPageCount() -1)
		{
			for (int k = 0; k < page.getSubSectionCount(); k++)
			{
				if(page.getSubSection(k).getType() == 2)
				{
					page.getSubSection(k).setType(0);
				}
			}
		}
		startPage();
		// The first pass, the intermediate hook and the second pass must run in this order, and
		// clearing happens only after both passes are done.
		firstPass.processObjectInPage(pageIndex);
		processAtIntermediate();
		secondPass.processObjectInPage(pageIndex);
		firstPass.clear();
		secondPass.clear();
		endPage();
	}
	
	private void setCurrentPage(DocumentPage page)
	{
		currentPage = page;
	}
	
	protected abstract void startPage();
	protected abstract void processAtIntermediate();
	protected abstract void endPage();
	protected abstract boolean isVisble(DocumentControl documentControl);

	public StyleManager getStyleManager() {
		
		return this.styleManager;
	}
	
	public Document getDocument()
	{
		return document;
	}
	
	protected OnePassProcessor getFirstPass()
	{
		return firstPass;
	}
	
	protected void setFirstPass(OnePassProcessor firstPass)
	{
		this.firstPass = firstPass;
	}
	
	protected OnePassProcessor getSecondPass()
	{
		return secondPass;
	}
	
	protected void setSecondPass(OnePassProcessor secondPass)
	{
		this.secondPass = secondPass;
	}
	
	public DocumentPage getCurrentPage()
	{
		return currentPage;
	}
	
	protected abstract void endDocument(Document _document);
	
	public EngineConfig getEngineConfig()
	{
		return config;
	}
	
	public boolean isLastPage()
	{
		// Compares the stored index of the current page with pageCount-1, so exportPage must have
		// run for a page first.
		if(document.getPageCount() -1 == this.currentPage.getPageIndex())
		{
			return true;
		}
		return false;
	}

	
}
