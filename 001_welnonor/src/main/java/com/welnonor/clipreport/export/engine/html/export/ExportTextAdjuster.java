/*
 * Renders a control's laid-out text as HTML export nodes. The text sits in a one-row, one-cell
 * table sized to the control's area, either directly in the cell or inside a div of fixed height
 * that scrolls or clips. Before the text is read, page-number texts are filled in for the current
 * page, written back into the document's label or table cell, and laid out again by the text
 * builder. setExportTextAdjuster must run first, because the other methods use the page adjuster,
 * node helpers, document and builder it takes from the export parameter.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.common.ExcludeTag;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

public class ExportTextAdjuster {

	/**
	 * All four stay null until setExportTextAdjuster copies them from the export parameter, so any
	 * other method called before that throws NullPointerException.
	 */
	private HTMLPageAdjuster htmlPageAdjuster = null;
	private HTMLHierarchicalTextNode htmlHierarchicalTextNode = null;
	private Document document = null;
	private TextBuilder textBuilder = null;

	public void setExportTextAdjuster( HTMLExportParameter htmlExportParameter ){
		this.htmlPageAdjuster = htmlExportParameter.getHTMLPageAdjuster();
		this.htmlHierarchicalTextNode = htmlExportParameter.getHTMLHierarchicalTextNode();
		this.document = htmlExportParameter.getDocument();
		this.textBuilder = htmlExportParameter.getTextBuilder();
	}


	/**
	 * Builds table, tr and td under node. Border width is subtracted from both sides: an area 100
	 * high and 80 wide with a converted border width of 2 gives a row height of 96 and a cell
	 * width of 76. The cell is then styled and filled by addNodeText.
	 */
	public void addTableNodeForText( DocumentControlBase control , HierarchicalTextNode node , LineWidth eLineWidth , TextInfo textInfo , Rect rectArea ){

		int outterLineWidth = ValueConverterForHTML.changeLineWidth( eLineWidth , htmlPageAdjuster.getHTMLOption() );

		HierarchicalTextNode tableNode = node.addNewChild( "table" );
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForCellspacing0Cellpadding0( tableNode );

		Rect rectTemp = new Rect( rectArea );

		HierarchicalTextNode trNode = tableNode.addNewChild( "tr" );
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight( trNode, (rectTemp.bottom -rectTemp.top -outterLineWidth*2) );

		HierarchicalTextNode tdNode = trNode.addNewChild( "td" );
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth( tdNode, (rectTemp.right -rectTemp.left -outterLineWidth*2) );

		htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForText( control, tdNode, textInfo, outterLineWidth );

		addNodeText(tdNode , control , textInfo, rectArea);
	}

	/**
	 * Same table structure as addTableNodeForText. Only the cell styling differs: it uses the
	 * crosstab text style instead of the general one.
	 */
	public void addTableNodeForCrosstabText( DocumentCrosstabCellNormal control , HierarchicalTextNode node , LineWidth eLineWidth , TextInfo textInfo , Rect rectArea ){

		int outterLineWidth = ValueConverterForHTML.changeLineWidth( eLineWidth , htmlPageAdjuster.getHTMLOption() );

		HierarchicalTextNode tableNode = node.addNewChild( "table" );
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForCellspacing0Cellpadding0( tableNode );

		Rect rectTemp = new Rect( rectArea );

		HierarchicalTextNode trNode = tableNode.addNewChild( "tr" );
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight( trNode, (rectTemp.bottom -rectTemp.top -outterLineWidth*2) );

		HierarchicalTextNode tdNode = trNode.addNewChild( "td" );
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth( tdNode, (rectTemp.right -rectTemp.left -outterLineWidth*2) );

		htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForCrosstabText( control, tdNode, textInfo, outterLineWidth );

		addNodeText(tdNode , control , textInfo, rectArea);
	}

	/**
	 * Text that is not valid produces no text node. The cell gets a non-breaking space only when
	 * the export option asks for tags in empty cells, so the cell is not left bare.
	 */
	public void addNodeText( HierarchicalTextNode node , DocumentControlBase control , TextInfo detailTextInfo , Rect rectArea ){
		OriginalTextInfo textInfo = detailTextInfo.getOriginalTextInfo();
		if( textInfo.isValidText() == false ){
			if( htmlPageAdjuster.getHTMLOption().isPutTagIntoEmptyCell() ){
				node.setText( "&nbsp;" );
			}
			return;
		}

		// At most one page-number kind is rebuilt, checked in this order. Each rebuild changes the
		// control's text before it is read below.
		if( detailTextInfo.isPageCount() ){
			pageCountTextBuilder( control );
		} else if( detailTextInfo.isTotalPageCount() ){
			totalPageCountTextBuilder( control );
		} else if( detailTextInfo.isPageFormula() ){
			// Any control that is not a Label is cast to DocumentTableCellNormal, so only these
			// two kinds may carry a page formula.
			if( control.getType() == DocumentControlType.Label){
				pageFormulaLabelTextBuilder( (DocumentLabel)control );
			} else {
				pageFormulaCellTextBuilder( (DocumentTableCellNormal)control );
			}
		}

		// The text is read only after this call, so anything it does to textInfo reaches the
		// output.
		ExcludeTag.word( document.getStyleManager() , textInfo );

		String outputFormatText = textInfo.getText();
		// With overflow shown, the code estimates where the text ends. It starts at the aligned
		// top line and adds each line's Y2. For an area from 0 to 100 with line height 20, Bottom
		// starts at 100-20-3=77 and Center at (100-20)/2=40. Any other alignment starts at 0.
		if( htmlPageAdjuster.getHTMLOption().isTextOverflowHidden() == false ){

				int lineHeight = detailTextInfo.getHeight();
				StyleTextOption option = document.getStyleManager().forTextOption().getStyle( detailTextInfo.getOriginalTextInfo().getTextOptionStyleKey() );
				VerticalAlignmentMethod va = option.getVerticalAlignment();

				int top = rectArea.top;
				if( va == VerticalAlignmentMethod.Bottom ){
					top = rectArea.bottom - lineHeight - (int)(lineHeight * 0.15);
				} else if( va == VerticalAlignmentMethod.Center ){
					top = ((rectArea.bottom + rectArea.top) - lineHeight) / 2;
				}

				int count = detailTextInfo.getTextLineCount();
				// Every laid-out line moves the estimated end down by its Y2 value.
				for( int index = 0; index < count; index++ ){
					TextLine info = detailTextInfo.getTextLine(index);
					top += info.getY2();
				}

				// Text running past the area gets a scrollable div
				if( top > rectArea.bottom + lineHeight ){
					// The end estimate is allowed one line height of slack. With bottom 100 and
					// line height 20, a div is added only past 120; otherwise the text goes
					// straight into node.
					HierarchicalTextNode divNode = node.addNewChild( "div" );
					htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForSizeHeight( divNode, rectArea );
					htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForOverflowAuto( divNode );
					divNode.setText(ValueConverterForHTML.getReplaceHTMLString( outputFormatText ));
				} else {
					node.setText(ValueConverterForHTML.getReplaceHTMLString( outputFormatText ));
				}
		} else {
			// With the clip option on, text always goes into a div of the area's size with hidden
			// overflow, however long it is.
			HierarchicalTextNode divNode = node.addNewChild( "div" );
			htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForSizeHeight( divNode, rectArea );
			htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForOverflowHidden( divNode );
			divNode.setText(ValueConverterForHTML.getReplaceHTMLString( outputFormatText ));
		}
	}


	/**
	 * Chooses the label or table-cell variant. Any non-Label control must be a
	 * DocumentTableCellNormal for the cast to succeed.
	 */
	public void  pageCountTextBuilder( DocumentControlBase control ){

		if( control.getType() == DocumentControlType.Label ){
			pageCountLabelTextBuilder( (DocumentLabel)control );
		} else {
			pageCountCellTextBuilder( (DocumentTableCellNormal)control );
		}
	}

	/**
	 * Same dispatch as pageCountTextBuilder, but for the total page count.
	 */
	public void  totalPageCountTextBuilder( DocumentControlBase control ){

		if( control.getType() == DocumentControlType.Label ){
			totalPageCountLabelTextBuilder( (DocumentLabel)control );
		} else {
			totalPageCountCellTextBuilder( (DocumentTableCellNormal)control );
		}
	}

	/**
	 * Appends the current page's checked count to the label's existing text and rebuilds the
	 * label's layout. Nothing happens when the document holds no checked page counts.
	 */
	private void pageCountLabelTextBuilder(DocumentLabel label)
	{
		if (document.getCheckedPageCount() == null)
        	return;

		int pageCount = document.getCheckedPageCount(htmlPageAdjuster.getCurrentPage().getPageIndex());
		String text = label.getTextInfo().getText() + pageCount;
		label.getTextInfo().setText(text);
		textBuilder.buildTextLabel(label);
	}

	/**
	 * Appends the total page count without any null check, then rebuilds the label's layout.
	 */
	private void totalPageCountLabelTextBuilder(DocumentLabel label)
	{
		int pageCount = document.getCheckedTotalPageCount();
        String text = label.getTextInfo().getText() + pageCount;
		label.getTextInfo().setText(text);
		textBuilder.buildTextLabel(label);
	}

	private void pageFormulaLabelTextBuilder(DocumentLabel label){
		if (document.getCheckedPageCount() == null)
			return;

        String strText = label.getTextInfo().getText();
		strText = strText.replaceAll( "@tn@" , Integer.toString(htmlPageAdjuster.getCurrentPage().getPageIndex()));

		if (document.getCheckedPageCount() != null){
			int pageCount = document.getCheckedPageCount(htmlPageAdjuster.getCurrentPage().getPageIndex());
			if( pageCount == 0 ){
				pageCount = 1;
			}
        	strText = strText.replaceAll( "@pc@" ,Integer.toString(pageCount));
        }

		int totalPageCount = document.getCheckedTotalPageCount();
		if( totalPageCount == 0 ){
			totalPageCount = 1;
		}
		strText = strText.replaceAll( "@tc@" , Integer.toString(totalPageCount));
		label.getTextInfo().setText(strText);

		textBuilder.buildTextLabel(label);

		label.getDetailTextInfo().setPageFormula( false );
	}

	/**
	 * Table-cell counterpart of pageCountLabelTextBuilder; it rebuilds the cell with
	 * buildTableText.
	 */
	private void pageCountCellTextBuilder(DocumentTableCellNormal cell)
	{
		if (document.getCheckedPageCount() == null)
            return;

		int pageCount = document.getCheckedPageCount(htmlPageAdjuster.getCurrentPage().getPageIndex());
                String text = cell.getTextInfo().getText() + pageCount;
                cell.getTextInfo().setText(text);
		textBuilder.buildTableText(cell);
	}

	/**
	 * Table-cell counterpart of totalPageCountLabelTextBuilder, again with no null check.
	 */
	private void totalPageCountCellTextBuilder(DocumentTableCellNormal cell)
	{
		int pageCount = document.getCheckedTotalPageCount();
                String text = cell.getTextInfo().getText() + pageCount;
                cell.getTextInfo().setText(text);
		textBuilder.buildTableText(cell);
	}

	/**
	 * Same substitution and zero-to-1 rule as pageFormulaLabelTextBuilder, applied to the cell
	 * text. The formula flag is cleared once the cell has been rebuilt.
	 */
	private void pageFormulaCellTextBuilder(DocumentTableCellNormal cell){
		if (document.getCheckedPageCount() == null)
			return;

		String strText = cell.getTextInfo().getText();
		strText = strText.replaceAll( "@tn@" , Integer.toString(htmlPageAdjuster.getCurrentPage().getPageIndex()));

		if (document.getCheckedPageCount() != null){
			int pageCount = document.getCheckedPageCount(htmlPageAdjuster.getCurrentPage().getPageIndex());
			if( pageCount == 0 ){
				pageCount = 1;
			}
			strText = strText.replaceAll( "@pc@" , Integer.toString(pageCount));
		}

		int toTalPageCount = document.getCheckedTotalPageCount();
		if( toTalPageCount == 0 ){
			toTalPageCount = 1;
		}
		strText = strText.replaceAll( "@tc@" , Integer.toString(toTalPageCount));
		cell.getTextInfo().setText(strText);

		textBuilder.buildTableText(cell);

		cell.getDetailTextInfo().setPageFormula( false );
	}
}
