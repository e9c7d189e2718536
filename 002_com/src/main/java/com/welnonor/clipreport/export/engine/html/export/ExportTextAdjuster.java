/*
 * Builds the HTML nodes that show a report control's text. The two addTableNode methods place the
 * text in a one-cell table, sized to the control's area minus its border, and then call
 * addNodeText to fill that cell. If the text is flagged as a page count, a total page count or a
 * page formula, addNodeText first rewrites the control's text with numbers from the Document and
 * the current page, then rebuilds it through the TextBuilder. setExportTextAdjuster must run
 * before any other method, because the constructor leaves all four collaborators null.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.common.ExcludeTag;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

public class ExportTextAdjuster 
{
	private HTMLPageAdjuster htmlPageAdjuster;
	private HTMLHierarchicalTextNode htmlHierarchicalTextNode;
	private Document document;
	private TextBuilder textBuilder;
	
	
	public ExportTextAdjuster() 
	{
		this.htmlPageAdjuster = null;
		this.htmlHierarchicalTextNode = null;
		document = null;
		textBuilder = null;
	}
	
	public void setExportTextAdjuster(HTMLExportParameter htmlExportParameter)
	{	
		this.htmlPageAdjuster = htmlExportParameter.getHTMLPageAdjuster();
		this.htmlHierarchicalTextNode = htmlExportParameter.getHTMLHierarchicalTextNode();
		this.document = htmlExportParameter.getDocument();
		this.textBuilder = htmlExportParameter.getTextBuilder();
	
	}

	public void addTableNodeForText(DocumentControlBase control,HierarchicalTextNode node,LineWidth eLineWidth,TextInfo textInfo,Rect rectArea) 
	{
		
		// This is the border width in output units, mapped from the line-width enum under the
		// current HTML options.
		int outterLineWidth = ValueConverterForHTML.changeLineWidth(eLineWidth, this.htmlPageAdjuster.getHTMLOption()); 
		
		// Cellspacing and cellpadding are set to zero, so only the height and width set below
		// decide the cell's size.
		HierarchicalTextNode tableNode = node.addNewChild("table");
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForCellspacing0Cellpadding0(tableNode);
		
		Rect rectTemp = new Rect(rectArea);
	
		HierarchicalTextNode trNode = tableNode.addNewChild("tr");
		// The border is taken off both sides: for a rect with top 10, bottom 50 and a border of 1,
		// the row height is 50 - 10 - 2 = 38.
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(trNode, rectTemp.bottom - rectTemp.top - outterLineWidth*2);
		
		HierarchicalTextNode tdNode = trNode.addNewChild("td");
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(tdNode, rectTemp.right - rectTemp.left - outterLineWidth*2);
		htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForText(control, tdNode, textInfo, outterLineWidth);
		
		// The full rectArea is passed on, not the reduced size, so an overflow-hidden div is sized
		// to the whole control area rather than the inner cell.
		addNodeText(tdNode, control, textInfo, rectArea);
	
	}
	
	/**
	 * Builds the same table, row and cell layout as addTableNodeForText; only the cell styling
	 * differs.
	 */
	public void addTableNodeForCrosstabText(DocumentCrosstabCellNormal control,HierarchicalTextNode node,LineWidth eLineWidth,TextInfo textInfo,Rect rectArea) 
	{
		int outterLineWidth = ValueConverterForHTML.changeLineWidth(eLineWidth, this.htmlPageAdjuster.getHTMLOption()); 
		
		HierarchicalTextNode tableNode = node.addNewChild("table");
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForCellspacing0Cellpadding0(tableNode);
		
		Rect rectTemp = new Rect(rectArea);
	
		HierarchicalTextNode trNode = tableNode.addNewChild("tr");
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(trNode, rectTemp.bottom - rectTemp.top - outterLineWidth*2);
		
		HierarchicalTextNode tdNode = trNode.addNewChild("td");
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(tdNode, rectTemp.right - rectTemp.left - outterLineWidth*2);
		htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForCrosstabText(control, tdNode, textInfo, outterLineWidth);
		
		addNodeText(tdNode, control, textInfo, rectArea);
	
	}
	
	
	public void addNodeText(HierarchicalTextNode node,DocumentControlBase control,TextInfo detailTextInfo,Rect rectArea)
	{
		OriginalTextInfo textInfo = detailTextInfo.getOriginalTextInfo();
		
		// Invalid text returns before any page handling. When the put-tag-into-empty-cell option
		// is on, the node gets a non-breaking space so the cell still has content.
		if(textInfo.isValidText() == false)
		{
			
			if(this.htmlPageAdjuster.getHTMLOption().isPutTagIntoEmptyCell())
			{
				node.setText("&nbsp;");
			}
			
			return;
		}
		
		
		// These builders change the control's own text and rebuild it, and they run before the
		// text is filtered and read below. Any control that is not a Label is cast to
		// DocumentTableCellNormal.
		if(detailTextInfo.isPageCount())
		{
			this.pageCountTextBuilder(control);
		}
		else if(detailTextInfo.isTotalPageCount())
		{
			this.totalPageCountTextBuilder(control);
		}
		else if(detailTextInfo.isPageFormula())
		{
			if (control.getType()==DocumentControlType.Label)
			{
				pageFormulaLabelTextBuilder((DocumentLabel)control);
			}
			else
			{
				pageFormulaCellTextBuilder((DocumentTableCellNormal)control);
			}
	    }	
		

		// Filters the text against the document's style manager before the text is read for
		// output.
		ExcludeTag.word(document.getStyleManager(), textInfo);
		
		String outputFormatText = textInfo.getText();
		
		// With overflow hidden, the text goes into a div sized to rectArea with overflow hidden,
		// so long text is clipped at the control's edge instead of growing the cell.
		if(this.htmlPageAdjuster.getHTMLOption().isTextOverflowHidden() == false)
		{
			node.setText(ValueConverterForHTML.getReplaceHTMLString(outputFormatText));
		}
		else
		{
			HierarchicalTextNode divNode = node.addNewChild("div");
			htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForSize(divNode,rectArea);
			htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForOverflowHidden(divNode);
			divNode.setText(ValueConverterForHTML.getReplaceHTMLString(outputFormatText));
		}
		
		return;
	
	}
	
	public void pageCountTextBuilder(DocumentControlBase control)
	{
		if(control.getType()==DocumentControlType.Label)
			pageCountLabelTextBuilder((DocumentLabel)control);
		else
			pageCountCellTextBuilder((DocumentTableCellNormal)control);
	}
	public void totalPageCountTextBuilder(DocumentControlBase control)
	{
		if(control.getType()==DocumentControlType.Label)
			totalPageCountLabelTextBuilder((DocumentLabel)control);
		else
			totalPageCountCellTextBuilder((DocumentTableCellNormal)control);
	}
	
	// 페이지 수
	private void pageCountLabelTextBuilder(DocumentLabel label)
	{
		// The number is added only when the document has checked page counts; otherwise the label
		// is left unchanged.
		int pageCount =0;

		if(document.getCheckedPageCount() != null)
		{
			pageCount = document.getCheckedPageCount(htmlPageAdjuster.getCurrentPage().getPageIndex());
			// Appends the number to the existing text, so "Page " with a count of 3 becomes "Page
			// 3". Unlike the formula path, a count of 0 is written as 0.
			String text = label.getTextInfo().getText() + pageCount;
			label.getTextInfo().setText(text);
			this.textBuilder.buildTextLabel(label);
		} 

	}
	private void totalPageCountLabelTextBuilder(DocumentLabel label)
	{
		

		// This path has no null check: the total is appended as it is, and then the label is
		// rebuilt.
		int pageCount = document.getCheckedTotalPageCount();
		
		String text = label.getTextInfo().getText() + pageCount;	
		label.getTextInfo().setText(text);
		
		this.textBuilder.buildTextLabel(label);


	}	 
	
	// 페이지 수식
	private void pageFormulaLabelTextBuilder(DocumentLabel label)
	{
		// Replaces @tn@ with the current page index, @pc@ with the page count and @tc@ with the
		// total, and only when checked page counts exist. A count of 0 becomes 1, so with index 2,
		// count 0 and total 5, "@tn@/@pc@/@tc@" becomes "2/1/5".
		String strText = "";
		int pageCount;
		
		int toTalPageCount;

		if(this.document.getCheckedPageCount() != null)
		{
			

		strText = label.getTextInfo().getText();
		strText = strText.replaceAll("@tn@", Integer.toString(htmlPageAdjuster.getCurrentPage().getPageIndex()));

		
		if(this.document.getCheckedPageCount() != null)
		{
			pageCount = document.getCheckedPageCount(htmlPageAdjuster.getCurrentPage().getPageIndex());
			if(pageCount == 0)
				pageCount = 1;
			strText = strText.replaceAll("@pc@", Integer.toString(pageCount));
		}
		
	
		toTalPageCount = document.getCheckedTotalPageCount();
		if(toTalPageCount == 0)
			toTalPageCount = 1;
		strText = strText.replaceAll("@tc@", Integer.toString( toTalPageCount));
			
		label.getTextInfo().setText(strText);
		this.textBuilder.buildTextLabel(label);
		
		// Clearing the flag stops a later pass through addNodeText from treating the already
		// substituted text as a formula again. If there are no checked page counts, the flag stays
		// set.
		label.getDetailTextInfo().setPageFormula(false);
	}
	}
	
	/**
	 * Works like pageCountLabelTextBuilder for a table cell, but rebuilds with buildTableText.
	 */
	private void pageCountCellTextBuilder(DocumentTableCellNormal cell)
	{
		int pageCount =0;

		if(this.document.getCheckedPageCount() != null)
		{
			pageCount = this.document.getCheckedPageCount(this.htmlPageAdjuster.getCurrentPage().getPageIndex());
			String text = cell.getTextInfo().getText() + pageCount;
			cell.getTextInfo().setText(text);
			this.textBuilder.buildTableText(cell);
		} 

	}
	private void totalPageCountCellTextBuilder(DocumentTableCellNormal cell)
	{
		
		int pageCount = document.getCheckedTotalPageCount();
		
		String text = cell.getTextInfo().getText() + pageCount;	
		cell.getTextInfo().setText(text);
		
		this.textBuilder.buildTableText(cell);
	
		
	}	 
	
	// 페이지 수식
	private void pageFormulaCellTextBuilder(DocumentTableCellNormal cell)
	{
		// Applies the same placeholder substitution and zero-to-one rule as
		// pageFormulaLabelTextBuilder, here to a table cell.
		String strText = "";
		int pageCount;
		int toTalPageCount;
		
		if(this.document.getCheckedPageCount() != null)
		{

		strText = cell.getTextInfo().getText();
		strText = strText.replaceAll("@tn@", Integer.toString(this.htmlPageAdjuster.getCurrentPage().getPageIndex()));

		if(document.getCheckedPageCount() != null)
		{
			pageCount = document.getCheckedPageCount(htmlPageAdjuster.getCurrentPage().getPageIndex());
			if(pageCount == 0)
				pageCount = 1;
			strText = strText.replaceAll("@pc@",Integer.toString(pageCount));
		}
		
		
		toTalPageCount = document.getCheckedTotalPageCount();
		if(toTalPageCount == 0)
			toTalPageCount = 1;
		strText = strText.replaceAll("@tc@", Integer.toString(toTalPageCount));
			
		cell.getTextInfo().setText(strText);
		textBuilder.buildTableText(cell);
		
		// The flag is cleared for the same reason as in the label version.
		cell.getDetailTextInfo().setPageFormula(false);
	}
	}

    
}
