/*
 * Writes the HTML markup for one table on an exported page into a shared buffer, in a fixed order.
 * First comes an optional screen-reader span sized to the table, then the content of every cell,
 * then the lines of every cell in a separate pass, and last the table's outer border. Each cell's
 * content is also followed by any web link that cell carries.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.htmlAccessibility.weblink.CreateWebLink;
import com.welnonor.clipreport.export.option.HTMLOption;

public class CreateTableTagByExport extends CreateTableTag {
	
	
	/**
	 * Every element is positioned from the table's rectangle on the page. The buffer is only
	 * appended to, so anything already in it is kept.
	 */
	public static void makeByExport(StringBuffer makeTagBuffer,EngineForAccessibility engineForAccessibility,DocumentTable table,
			DocumentPage documentPage,StyleManager styleManager, String reportKey, HTMLOption option  )
	{
		/*
		 * make style
		 */
		Rect parentRect = table.getRectInPage();
		
		String acc_string = table.getAccessibilityString();
		// A null or empty accessibility string skips the span, but the cells are still written.
		if ( (acc_string!=null)&&(!"".equals(acc_string)) )
		{
			makeTagBuffer.append("<span tabIndex='0' role='text' ");
			/* replace quotes with words and strip inline html tags such as <b>, <font>, <i> from the accessibility text */
			acc_string = acc_string.replaceAll("'", "작은따옴표");
			acc_string = acc_string.replaceAll("\\\"", "큰따옴표");
			acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
			
			// The label is quoted with single quotes, which is why single quotes in the text were
			// replaced first; a quote left in the text would end the attribute early.
			makeTagBuffer.append( "aria-label='" + acc_string + "' " );		
			makeTagBuffer.append(" style='position:absolute;overflow-x:hidden;overflow-y:auto;");
			// The span covers the whole table rectangle and has no content, so it only carries the
			// label.
			MakerCSSTag.createStyleTagSize(makeTagBuffer, parentRect.left, parentRect.top, parentRect.getWidth(), parentRect.getHeight());
			makeTagBuffer.append("'></span>");
			
		}
		
		// Grid positions where no normal cell is returned are skipped.
		for(int rowIndex = 0; rowIndex<table.getRowCount(); rowIndex++)
		{
			for(int colIndex = 0; colIndex<table.getColumnCount(); colIndex++)
			{
				DocumentTableCellNormal cell=table.getTableCellNormal(rowIndex, colIndex);
				if(cell!=null)
				{
					drawCellByExport(makeTagBuffer, engineForAccessibility, cell, parentRect, documentPage, styleManager, reportKey, option);
				}
			}
		}
		
		// Lines are written in a second pass so that every cell's border markup follows all cell
		// content in the buffer.
		for(int rowIndex = 0; rowIndex<table.getRowCount(); rowIndex++)
		{
			for(int colIndex = 0; colIndex<table.getColumnCount(); colIndex++)
			{
				DocumentTableCellNormal cell=table.getTableCellNormal(rowIndex, colIndex);
				if(cell!=null)
				{
					drawLineCell(makeTagBuffer, cell, parentRect, styleManager);
				}
			}
		}
		
		StyleLineList styleLines = styleManager.forLine();
		StyleLine leftLine = styleLines.getStyle(table.getOutterlineStyleKey());
		
		// The outer border is drawn once, as a rectangle around the whole table, and is left out
		// when its style is None.
		if(LineStyle.None!=leftLine.getStyle())
		{
			MakerCSSTag.createStyleLineRect(makeTagBuffer, parentRect, leftLine);
		}	
	}
	
	protected static void drawCellByExport(StringBuffer makeTagBuffer,EngineForAccessibility engineForAccessibility,DocumentTableCellNormal cell,
			Rect parentRect,DocumentPage documentPage,StyleManager styleManager,String reportKey, HTMLOption option)
	{
		Rect area=cell.getRectInPage();
		// The font key is taken from the cell's original text info, not its detail info.
		int fontStyleKey = cell.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();
		makeControl(makeTagBuffer, engineForAccessibility, area, documentPage,styleManager,cell,fontStyleKey, reportKey, option);
		
		//web link
		CreateWebLink.makeExport(makeTagBuffer, area, cell.getWebLinkInfo());
		
	}
	

}
