/*
 * Builds the document crosstab for one crosstab form control and places it in the current
 * subsection. build runs the header, row, column and summarized matrix builders in turn. It then
 * drops the labels of groups marked hidden, sizes and positions the table, and stretches the data
 * columns to the form's fixed width. Finally it applies can-grow adjustment, accessibility and
 * braille settings, and enlarges the subsection's height to fit.
 */
package com.welnonor.clipreport.engine.builder.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.ConditionalStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlCrosstab;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellNormal;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class ControlCrosstabBuilder 
{

	private StyleManager styleManager;
	private Context context;
	
	
	public ControlCrosstabBuilder(Context context, StyleManager styleManager) 
	{
		this.styleManager = styleManager;
		this.context = context;
	}   
	
	public void deleteMe() 
	{
		
		
	}
	
	/**
	 * The steps must run in this order: the row and column builders fill the two node lists and
	 * return the cell lists that the summarized builder consumes.
	 */
	public DocumentControl build(SubSectionKeepBuffer subbuffer, FormControlCrosstab formCrosstab, int pageIndex, ConditionCheckData checkData) 
	{
		DocumentCrosstab crosstab = new DocumentCrosstab();
		crosstab.setParentSubSection(subbuffer.getDocSubSection());
		
		setCrosstabStyle(crosstab, formCrosstab, checkData);
		
		/*
		 * 1. header matrix
		 */
		{
			ControlCrosstabMatrixHeaderBuilder matrixBuilder = new ControlCrosstabMatrixHeaderBuilder(context, styleManager, crosstab.getMatrixHeader(), formCrosstab);
			matrixBuilder.build(checkData);
			matrixBuilder = null;
		}
		
		/*
		 * 2. row label matrix
		 */
		ArrayList<RecordNodeGroup> rowGroupNodeList = new ArrayList<RecordNodeGroup>();
		ArrayList<FormCrosstabCellNormal> rowCellList = null;
		{
			ControlCrosstabMatrixRowBuilder matrixBuilder = new ControlCrosstabMatrixRowBuilder(context, styleManager, crosstab.getMatrixRow(), formCrosstab,rowGroupNodeList);
			rowCellList = matrixBuilder.build(checkData);
			matrixBuilder = null;
		}
		
		/*
		 * 3. column matrix
		 */
		ArrayList<RecordNodeGroup> columnGroupNodeList = new ArrayList<RecordNodeGroup>();;
		ArrayList<FormCrosstabCellNormal> columnCellList = null;
		{
			ControlCrosstabMatrixColumnBuilder matrixBuilder = new ControlCrosstabMatrixColumnBuilder(context, styleManager, crosstab.getMatrixColumn(), formCrosstab, columnGroupNodeList);
			columnCellList = matrixBuilder.build(checkData);
			matrixBuilder = null;
		}
		
		/*
		 * 4. Summarized matrix
		 */
		{
			ControlCrosstabMatrixSummarizedBuilder matrixBuilder = new ControlCrosstabMatrixSummarizedBuilder(context, styleManager, subbuffer);
			
			RecordNodeList nodelist = null;
			// A group index of -1 summarizes the whole record set view's total nodes; otherwise
			// only the nodes of the current group at that index are used.
			if (formCrosstab.getGroupIndex() == -1)
				nodelist = context.getCurrentRecordSetView().getTotalNodeList();
			else
				nodelist = context.getCurrentRecordSetView().getCurrentGroup(formCrosstab.getGroupIndex()).getNodeList();
			
			matrixBuilder.build(crosstab, formCrosstab, rowGroupNodeList, columnGroupNodeList, nodelist, rowCellList, columnCellList, pageIndex, checkData);
			matrixBuilder = null;
		}
		
		// remove hide label
		setLavelVisible(crosstab, formCrosstab);
		
		// crosstab rect 설정 
		setCrosstabRect(crosstab, formCrosstab);
		
		// 콤포넌트 길이 조정
		int width = 0;
		// This sums the header matrix's column widths, which span the row-label columns.
		int colcount = crosstab.getMatrixHeader().getColumnWidthList().size();
		for (int i = 0 ; i < colcount ; i++)
		{
			width += crosstab.getMatrixHeader().getColumnWidth(i);
		}
		int orgWidth = formCrosstab.getFixWidth();
		
		// The table is only ever widened. The surplus over the label width is shared among the
		// data columns in proportion to their widths. For example, a fixed width of 500 with
		// labels of 100 leaves 400; with remain 200 and columns of 50 and 150, the first column
		// gets 100.
		if (orgWidth > width)
		{
			orgWidth = orgWidth - width;
			int remain = crosstab.getRect().getWidth() - width;
			int colsum = 0;
			colcount = crosstab.getMatrixColumn().getColumnWidthList().size();
			for (int i = 0 ; i < colcount ; i++)
			{
				if (i == colcount-1)
				{
					// The last column takes whatever truncation left over; in the example that is
					// 400 - 100 = 300, so the total matches exactly.
					crosstab.getMatrixColumn().setColumnWidth(i, orgWidth - colsum);
				}
				else
				{
					float rate = (float)crosstab.getMatrixColumn().getColumnWidth(i) / (float)remain;
					int nwidth = (int)((float)orgWidth * rate);
					colsum += nwidth;
					crosstab.getMatrixColumn().setColumnWidth(i, nwidth);
				}
			}
			
			// The column widths changed, so the rectangle is recomputed.
			setCrosstabRect(crosstab, formCrosstab);
		}
		
		// 캔그로 설정 처리
		context.getCanGrowCrosstab().adjust(context, styleManager, crosstab.getMatrixHeader());
		// Can-grow may resize cells in any of the four matrices, which is why the rectangle is
		// computed again afterwards.
		context.getCanGrowCrosstab().adjust(context, styleManager, crosstab.getMatrixRow());
		context.getCanGrowCrosstab().adjust(context, styleManager, crosstab.getMatrixColumn());
		context.getCanGrowCrosstab().adjust(context, styleManager, crosstab.getMatrixSummarized());
		setCrosstabRect(crosstab, formCrosstab);
		
		// 접근성 설정
		crosstab.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formCrosstab.getAccessibility(), ""));
		
		
		// crosstab 영역 크기에 따른 subsection 영역조정
		Rect subRect = subbuffer.getDocSubSection().getArea();
		// The subsection height grows to reach the crosstab's bottom edge but is never reduced.
		if ( subRect.getHeight() <	crosstab.getRect().bottom )
			subRect.setHeight(crosstab.getRect().bottom);
		
		crosstab.getBrailleTableControl().setBrailleType(formCrosstab.getBrailleType());
		crosstab.getBrailleTableControl().setBrailleTableUpperCaption(formCrosstab.getBrailleTableUpperCaption());
		crosstab.getBrailleTableControl().setBrailleTableBottomCaption(formCrosstab.getBrailleTableBottomCaption());
		crosstab.getBrailleTableControl().setBrailleTableRepeatPartRowCount(formCrosstab.getBrailleTableRepeatPartRowCount());
		
		return crosstab;
	}
	
	/**
	 * Row group i owns column i of the header and row matrices, and column group i owns row i of
	 * the header and column matrices. The loops run from the last index down, so a removal never
	 * shifts an index that is still to be visited.
	 */
	private void setLavelVisible(DocumentCrosstab crosstab, FormControlCrosstab formCrosstab)
	{
		// Remove Row Label
		{
			int count = formCrosstab.getFromCrosstabObjectManager().getRowGroupList().size() - 1;
			for (int i = count ; i >= 0 ; i--)
			{
				boolean b = ((FormGroup) formCrosstab.getFromCrosstabObjectManager().getRowGroupList().get(i)).isLabelVisible();
				if (b == false)
				{
					ControlCrosstabUtil.removeColumn(crosstab.getMatrixHeader(), i);
					ControlCrosstabUtil.removeColumn(crosstab.getMatrixRow(), i);
					
					crosstab.getMatrixRow().removeColumnWidth(i);
				}
			}
		}
		
		// Remove Column Label
		{
			int count = formCrosstab.getFromCrosstabObjectManager().getColumnGroupList().size() - 1;
			for (int i = count ; i >= 0 ; i--)
			{
				boolean b = ((FormGroup) formCrosstab.getFromCrosstabObjectManager().getColumnGroupList().get(i)).isLabelVisible();
				if (b == false)
				{
					ControlCrosstabUtil.removeRow(crosstab.getMatrixHeader(), i);
					ControlCrosstabUtil.removeRow(crosstab.getMatrixColumn(), i);
					
					crosstab.getMatrixColumn().removeRowHeight(i);
				}
			}
		}
		
	}
	
	private void setCrosstabRect(DocumentCrosstab crosstab, FormControlCrosstab formCrosstab)
	{
		// The form position can be overridden by conditional style results. Those results are
		// parsed as integers, and parseInt throws NumberFormatException on non-numeric text.
		int x1 = formCrosstab.getX1();
		int y1 = formCrosstab.getY1();
		FormConditionalStyleList styleList = formCrosstab.getConditionalStyleList();
		if (styleList.getSize() > 0 )
		{
			String css = ConditionalStyleRun.run(formCrosstab.getConditionalStyleList(), 5850, context.getRecordSetViewManager());
			if (css != null )
			{
				x1 = Integer.parseInt(css) ;
				css = null;
			}
			
			css = ConditionalStyleRun.run(formCrosstab.getConditionalStyleList(), 5900, context.getRecordSetViewManager());
			if (css != null )
			{
				y1 = Integer.parseInt(css) ;
				css = null;
			}
		}
		int height = 0;
		int rowcount = crosstab.getRowCount();
		for (int i = 0 ; i < rowcount ; i ++)
		{
			height += crosstab.getRowHeight(i);
		}
		
		int width = 0;
		int colcount = crosstab.getColCount();
		for (int i = 0 ; i < colcount ; i ++)
		{
			width += crosstab.getColumnWidth(i);
		}
		
		// The extent is the sum of the row heights and the column widths, measured from the
		// possibly overridden top-left corner.
		crosstab.getRect().set(x1, y1, x1+width, y1+height);
	}
	
	private void setCrosstabStyle(DocumentCrosstab crosstab, FormControlCrosstab formCrosstab, ConditionCheckData checkData)
	{
		// The outline style key is resolved against the conditional styles for this checkData; the
		// remaining settings are copied unchanged from the form.
		int styleKey = StyleKeySetter.setLineStyleKey(formCrosstab.getOutterlineStyleKey(), formCrosstab.getConditionalStyleList(), checkData, styleManager);
		crosstab.setOutterlineStyleKey(styleKey);
		
		crosstab.setVisibleOptionStyleKey(formCrosstab.getVisibleOptionStyleKey());
		crosstab.setRepeatRow(formCrosstab.isRepeatRowLabel());
		crosstab.setRepeatColumn(formCrosstab.isRepeatColLabel());
	}
	
	
	   
}
