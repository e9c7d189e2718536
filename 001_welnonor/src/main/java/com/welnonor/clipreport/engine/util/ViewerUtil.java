/*
 * Static helpers used while rendering a document. One decides whether a control shows on a given
 * page from its page-count condition. The other fills a barcode's text with page numbers. Page
 * numbers passed in are one-based, while the document's per-page count array is read with a
 * zero-based index.
 */
package com.welnonor.clipreport.engine.util;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControl;

public class ViewerUtil
{
	/**
	 * Condition types other than 21 and -1 leave the control visible.
	 */
	public static boolean isControlVisible( DocumentControl control, int currentPageNumber, int totalPageNumber )
	{
		boolean visible = true;
		// 21: condition on the middle page number
		if( control.getPageCountConditionType() == 21 )
		{
			// Matches the page just past the half of the total. With 5 pages, 5/2+1 is 3. With 4
			// pages it is also 3. A normally visible control is hidden on that page, and a hidden
			// one is shown there but elsewhere follows isConditionVisible.
			boolean condition = ( currentPageNumber == ( totalPageNumber / 2 + 1 ) );
			if( control.isVisible() )
				visible = !condition;
			else
				visible = condition ? true : control.isConditionVisible();
		}
		// -1: no page condition
		else if( control.getPageCountConditionType() == -1 )
		{
			visible = control.isConditionVisible();
		}
		return visible;
	}
	
	/**
	 * Only the first matching mode runs: page count, then total page count, then page formula.
	 * Page and total modes append the number to the existing text, so calling this twice appends
	 * it twice.
	 */
	public static void buildPageCount( DocumentBarcode documentBarcode, Document document, int pageNumber )
	{
		if( documentBarcode.isPageCount() )
		{
			if( document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0 )
			{
				int pageCount = document.getCheckedPageCount( pageNumber - 1 );
				if( pageCount == 0 )
				{
					pageCount = 1; //구역이 없으면 전체에 != 페이지가 해당됨
				}
				String text = documentBarcode.getText() + String.valueOf( pageCount  );
				documentBarcode.setText( text );
			}
		}
		else if( documentBarcode.isTotalPageCount() )
		{
			int pageCount = document.getCheckedTotalPageCount();
			// A total of 0 leaves the text unchanged here, unlike the formula branch, which maps 0
			// to 1.
			if( pageCount != 0 )
			{
				String text = documentBarcode.getText() + String.valueOf( pageCount );
				documentBarcode.setText( text );
			}
		}
		else if( documentBarcode.isPageFormula() )
		{
			String text = documentBarcode.getText();
			// The placeholders contain no regex metacharacters, so replaceAll matches them
			// literally. @tn@ receives pageNumber - 1, so page 3 writes 2.
			text = text.replaceAll("@tn@", Integer.toString( pageNumber - 1 ) );
			
			// When the document has no checked page counts, @pc@ is left in the text unreplaced.
			if( document.getCheckedPageCount() != null && document.getCheckedPageCount().length > 0 )
			{
				int pageCount = document.getCheckedPageCount( pageNumber - 1 );
				if( pageCount == 0 )
				{
					pageCount = 1; //구역이 없으면 전체에 != 페이지가 해당됨
				}
				text = text.replaceAll("@pc@", Integer.toString( pageCount ) );
			}
			
			int totalPageCount = document.getCheckedTotalPageCount();
			if( totalPageCount == 0 )
			{
				totalPageCount = 1; //구역이 없으면 전체에 != 페이지가 해당됨
			}
			text = text.replaceAll("@tc@", Integer.toString( totalPageCount ) );
			
			documentBarcode.setText(text);
		}
	}
}
