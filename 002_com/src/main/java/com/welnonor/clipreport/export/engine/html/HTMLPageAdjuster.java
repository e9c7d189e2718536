/*
 * Maps control rectangles and the page size from report coordinates to HTML coordinates for the
 * page set by setCurrentPage. That call must come first, since the margins and paper size come
 * from its StylePage. With keepPageHeight, controls shift by both margins and the page keeps its
 * paper height. Otherwise only the left margin is applied, and the height shrinks to the lowest
 * control. Every result then passes through ValueConverterForHTML with the same options.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.option.HTMLOption;

public class HTMLPageAdjuster
{
	private HTMLOption htmlOption = null;
	private StylePage stylePage = null;
	private DocumentPage currentPage = null;
	private int zIndexInPage;
	


	public HTMLPageAdjuster(HTMLOption htmlOption)
	{
		this.htmlOption = htmlOption;
		this.stylePage = null;
		this.currentPage = null;	
	}
	
	public HTMLOption getHTMLOption()
	{
		return htmlOption;
	}
	
	public StylePage getStylePage()
	{
		return stylePage;
	}

	public DocumentPage getCurrentPage() {
		return currentPage;
	}
	
	/**
	 * Pre-increments, so after resetZIndex the first call returns 1 and the next returns 2. Call
	 * resetZIndex at each new page to restart the count.
	 */
	public int getZIndexInPage()
	{
		return ++zIndexInPage;
	}

	public void resetZIndex(){
		zIndexInPage = 0;
	}
	public void setCurrentPage(DocumentPage currentPage, StyleManager styleManager)
	{
		this.currentPage = currentPage;
		this.stylePage = styleManager.forPage().getStyle(currentPage.getPageStyleKey());		
	}
	
	private Rect adjustPageMargin(Rect rectArea)
	{
		Rect rect = new Rect(rectArea);
	
		int leftMargin = stylePage.getLeftMargin();
		int topMargin = stylePage.getTopMargin();
			
		rect.offset(leftMargin, topMargin);
		
		return rect;
	}
	
	/**
	 * Example with a left margin of 20 and a top margin of 30: keepPageHeight gives offset(20,
	 * 30), otherwise offset(20, 0), which leaves vertical positions as given.
	 */
	public Rect adjustPageMarginConsiderKeepPageHeight(Rect rectArea)
	{
		Rect rect = new Rect(rectArea);
		
		if (htmlOption.isKeepPageHeight()) {
			rect = adjustPageMargin(rect);
		}
		else {
			Rect rectTemp = new Rect(rect);
			int leftMargin = stylePage.getLeftMargin();
			rectTemp.offset(leftMargin, 0);
			rect = rectTemp;
		}
		
		return rect;
	}
	
	public Rect adjustHTMLPageControl(Rect rectArea)
	{
		Rect rect = new Rect(rectArea);	
		rect = adjustPageMarginConsiderKeepPageHeight(rectArea);
		rect = ValueConverterForHTML.changeRect(rect, htmlOption);

		return rect;
	}
	
	/**
	 * Width and height are taken exactly as stored in StylePage.
	 */
	private Size getPaperSizeConsiderOrientation()
	{
		Size pageSize = new Size(stylePage.getWidth(), stylePage.getHeight());
		
		return pageSize;
	}
	
	/**
	 * Scans only the last subsection's controls for the page's own index and returns their largest
	 * bottom, or 0 when that list is empty.
	 */
	private int getMaxBottomInPage()
	{
		int maxHeight = 0;
		
		int subSectionCount = currentPage.getSubSectionCount();
		DocumentSubSection subSection = currentPage.getSubSection(subSectionCount - 1);
		int controlCount = subSection.getControlList(currentPage.getPageIndex()).getControlCount();
		
		DocumentControlList controlList = subSection.getControlList(currentPage.getPageIndex()); 
		for (int index = 0 ; index < controlCount; index++) {
			DocumentControl control = controlList.getControl(index);
		
			maxHeight = Math.max(maxHeight, control.getRect().getBottom());
		}		
		return maxHeight;
	}
	
	
	/**
	 * The height is replaced before conversion, so the content bottom and the paper width go
	 * through the same unit change together.
	 */
	public Size getHTMLPageSize()
	{
		Size pageSize = getPaperSizeConsiderOrientation();
		
		if (!htmlOption.isKeepPageHeight()) {
			int maxBottomInPage = getMaxBottomInPage();
			pageSize.setCY(maxBottomInPage);
		}
		
		pageSize = ValueConverterForHTML.changeSize(pageSize, htmlOption);
		
		return pageSize;
	}
}
