/*
 * Holds a report's generated pages in index order, plus a separately stored page count and
 * end-of-report flag, linked back to its Document.
 */
package com.welnonor.clipreport.document;

import java.util.ArrayList;

public class DocumentTemplete
{
	private ArrayList<DocumentPage>	pageList;
	private int pageCount = 0;
	private boolean isEndReport = false;
	private Document doc;
	
	public DocumentTemplete()
	{
		pageList = new ArrayList<DocumentPage>();
	}
	
	public void deleteMe() 
	{
		doc = null;
		pageList.clear();
		pageList = null;
	}
	
	public ArrayList<DocumentPage> getPageList()
	{
		return this.pageList;
	}
	public DocumentPage getPageList(int index)
	{
		return this.pageList.get(index);
	}
	public void addPageList(DocumentPage page)
	{
		this.pageList.add(page);
	}
	public void	removePage(int pageNo)
	{
		// Clears the slot to null rather than removing it, so later page indexes stay valid and
		// getPageList(index) can then return null.
		pageList.set(pageNo, null);
	}
	public int getPageCount()
	{
		return pageCount;
	}
	public void setPageCount(int pageCount)
	{
		this.pageCount = pageCount;
	}
	public boolean isEndReport() 
	{
		return isEndReport;
	}
	public void setEndReport(boolean isEndReport) 
	{
		this.isEndReport = isEndReport;
	}
	public Document getDoc()
	{
		return doc;
	}
	public void setDoc(Document doc)
	{
		this.doc = doc;
	}
	

	

}
