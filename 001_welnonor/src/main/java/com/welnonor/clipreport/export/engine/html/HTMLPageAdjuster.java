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

/**
 * HTML Export engine을 생성 시 쓰이는 페이지 처리 클래스
 */
public class HTMLPageAdjuster {

	private HTMLOption htmlOption;
	private StylePage stylePage;
	private DocumentPage currentPage;
	/**
	 * This starts at 0. The first value from getZIndexInPage after a reset is 1.
	 */
	private int zIndexInPage;

	/**
	 * HTML Option을 가져온다.
	 * @return : HTML Option
	 */
	public HTMLOption getHTMLOption()
	{
		return htmlOption;
	}

	public void setHtmlOption(HTMLOption htmlOption)
	{
		this.htmlOption = htmlOption;
	}

	/**
	 * Style의 Page 클래스를 가져온다.
	 * @return : Page 클래스
	 */
	public StylePage getStylePage()
	{
		return stylePage;
	}

	/**
	 * 해당 페이지를 가져온다.
	 * @return : 해당 페이지
	 */
	public DocumentPage getCurrentPage()
	{
		return currentPage;
	}

	/**
	 * HTML Export engine을 생성 시 쓰이는 페이지 처리 클래스 (Constructor)
	 * @param htmlOption : HTML Option
	 */
	public HTMLPageAdjuster(HTMLOption htmlOption)
	{
		this.htmlOption = htmlOption;
		this.stylePage = null; 
		this.currentPage = null;
	}
	
	/**
	 * 페이지 내 Z-Index를 증가시킨다.
	 * @return : 증가된 Z-Index
	 */
	public int getZIndexInPage()
	{
		// This is not a plain getter. Every call uses up one z-index value.
		return ++zIndexInPage;
	}
	
	/**
	 * Z-Index를 초기화 시킨다.
	 */
	public void resetZIndex()
	{
		zIndexInPage = 0;
	}

	/**
	 * 해당 페이지를 세팅한다.
	 * @param currentPage : 해당 문서의 페이지 값
	 * @param styleManager : Style manager
	 */
	public void setCurrentPage(DocumentPage currentPage, StyleManager styleManager)
	{
		this.currentPage = currentPage;
		// This must run before any adjust method or getHTMLPageSize, because currentPage and
		// stylePage stay null until then.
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
	 * 전달 값에 페이지 여백을 더하여 반환한다.
	 * @param rectArea : 컨트롤의 Rect
	 * @return Page 여백 다음의 rect값
	 */
	public Rect adjustPageMarginConsiderKeepPageHeight(Rect rectArea)
	{
		Rect rect = new Rect(rectArea);

		// With margins left 20 and top 30, a rect at (10,10) moves to (30,40) when page height is
		// kept. Otherwise only the left margin is added, giving (30,10).
		if (htmlOption.isKeepPageHeight())
			rect = adjustPageMargin(rect);
		else
		{
			Rect rectTemp = new Rect(rect);
			int leftMargin = stylePage.getLeftMargin();

			rectTemp.offset(leftMargin, 0);
			rect = rectTemp;
		}
		if (htmlOption.isPageSectionHidden())
		{
			// A hidden page section moves everything up by its height. With height 50, (30,10)
			// becomes (30,-40).
			rect.offset(0, (-1) * htmlOption.getPageSectionHeight());
		}

		return rect;
	}
	
	/**
	 * HTML 문서에 있는 컨트롤의 Rect값을 조정한다.
	 * @param rectArea 컨트롤의 rect
	 * @return 문서에 있는 컨트롤의 조정된 rect
	 */
	public Rect adjustHTMLPageControl(Rect rectArea) 
	{ 
		Rect rect = new Rect(rectArea);
		rect = adjustPageMarginConsiderKeepPageHeight(rectArea);
		// Margins are applied in document units first, and only then converted for HTML.
		rect = ValueConverterForHTML.changeRect(rect, htmlOption);
		return rect;
	 }

	private Size getPaperSizeConsiderOrientation() 
	{ 
		// Width and height are used exactly as stored in the page style.
		return new Size(stylePage.getWidth(), stylePage.getHeight());
	}

	private int getMaxBottomInPage() 
	{ 
		int maxHeight = 0;
		int pageSectionMargin = 0;
		int subSectionCount = currentPage.getSubSectionCount();
		for (int i = 0; i < subSectionCount; i++)
		{
			DocumentSubSection subSection = currentPage.getSubSection(i);
			if (htmlOption.isPageSectionHidden()) //페이지 섹션을 숨겨야 할 경우
			{
				// 섹션 타입 6: 페이지 섹션
				if (subSection.getSectionType() == 6)
				{
					// If several page sections exist, the last one's height is the one subtracted.
					pageSectionMargin = subSection.getHeight();
				}
			}
			
			int controlCount = subSection.getControlList(currentPage.getPageIndex()).getControlCount();
			DocumentControlList controlList = subSection.getControlList(currentPage.getPageIndex());
			for (int index = 0; index < controlCount; index++)
			{
				DocumentControl control = controlList.getControl(index);
				// A page with no controls gives 0. Lowest bottom 900 with a hidden section of 100
				// gives 800.
				maxHeight = Math.max(maxHeight, control.getRectInPage().getBottom());
			}
		}
		//페이지 섹션을 숨기고 높이를 조절한다.
		maxHeight = maxHeight - pageSectionMargin;
		
		return maxHeight; 
	}
	
	/**
	 * HTML 페이지 크기를 가져온다.
	 * @return HTML 페이지 크기
	 */
	public Size getHTMLPageSize() 
	{ 
		Size pageSize = getPaperSizeConsiderOrientation();

		// Only the height follows the content. The width always stays the style width.
		if (htmlOption.isKeepPageHeight() == false)
		{
			int maxBottomInPage = getMaxBottomInPage();
			pageSize.setCY(maxBottomInPage);
		}
		
		pageSize = ValueConverterForHTML.changeSize(pageSize, htmlOption);
		
		return pageSize;
	}
}
