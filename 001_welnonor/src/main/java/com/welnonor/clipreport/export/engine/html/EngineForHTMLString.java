/*
 * Collects the base engine's HTML in an in-memory buffer instead of a file, one page per export
 * call. Overriding writeHTML redirects every write, and the String export type makes the base skip
 * opening and closing the file and clearing style sheets. endPage adds a split line unless built
 * as the last page.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.export.engine.html.enums.HTMLExportType;

public class EngineForHTMLString extends EngineForHTML
{
	private StringBuffer buffer = new StringBuffer();
	
	private boolean lastPage = false;
	
	 public EngineForHTMLString()
	 {
		 super();
		 lastPage = false;
	 }
	 
	 public EngineForHTMLString(boolean lastPage)
	 {
		 super();
		 this.lastPage = lastPage;
	 }
	 
	@Override
	public void deleteMe() 
	{
		super.deleteMe();
		
		buffer = null;
	}
	
	public String getHTML()
	{
		return buffer.toString();
	}
	
	@Override
	public HTMLExportType getExportType()
	{
		return HTMLExportType.String;
	}
	
	@Override
	protected void writeHTML(String strTag)
	{
		this.buffer.append(strTag);
	}
	
	/**
	 * The buffer is never cleared, so each call appends a complete document to the earlier output.
	 */
	public void export(Document document, DocumentPage page, int pageindex)
	{
		startDocument(document);
		exportPage(page, pageindex);
		endDocument(document);
	}
	
	@Override
	protected void endPage() 
	{
		// output html text for one page.
		writeHTMLTrNodeForPage();
		// delete html text for one page. 
		deleteTrNodeForPage();
		
		clearStyleSheet();
		
		if (getExportType() == HTMLExportType.File && getPageStyle(getCurrentPage().getPageStyleKey()).getPageCount() <= getDocument().getPageCount())
		{				
			if (getOption().isDisplayPageLine() && getOption().isKeepPageHeight())
			{
				writeHTMLForPageSplitLine();
				
				pageStartY += 20;
			}
		}
		if (getExportType() == HTMLExportType.String)
		{
			htmlPageAdjuster.resetZIndex();

			// The line is written only when both page lines and page height keeping are enabled.
			if(!lastPage && getOption().isDisplayPageLine() && getOption().isKeepPageHeight())
			{
				writeHTMLForPageSplitLine();
				
				pageStartY += 20;
			}
		}		
	}	
}
