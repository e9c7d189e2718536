/*
 * Collects the sorted x positions of the control edges in a subsection, starting from the
 * subsection returned by getFirstDetail for the page. A TreeSet keeps the values ascending and
 * stores each one only once. Labels add their left and right edges. Tables and crosstabs add their
 * left edge and then each column boundary, found by adding up the column widths. Subreports are
 * walked through their subsections, always at horizontal page index 0.
 */
package com.welnonor.clipreport.export.engine.excelonlytext;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;

import java.util.TreeSet;

public class XCoordinateGetterForFirstDetail {
	private TreeSet<Integer> xCoordinates;
	
	public XCoordinateGetterForFirstDetail() {
		this.xCoordinates=null;
	}
	
	public TreeSet<Integer> fromFirstPage(DocumentPage firstPage) {
		xCoordinates = new TreeSet<Integer>();
		
		DocumentSubSection firstDetail = getFirstDetail(firstPage);
		atSubSection(firstDetail,0);
		return xCoordinates;
	}
	
	private DocumentSubSection getFirstDetail(DocumentPage currentPage) {
		return null;
	}
	
	private void atSubSection(DocumentSubSection subSection, int horizontalPageIndex) {
		int count = subSection.getControlList(horizontalPageIndex).getControlCount();
		for (int i =0;i<count;i++ ) {
			DocumentControl c = subSection.getControlList(horizontalPageIndex).getControl(i);
			atControl(c);
		}
		
	}
	
	 private void atControl(DocumentControl c) {
		 switch (c.getType()) 
		 { 
		 	case Label: 
		 		addXCoordinate( c.getRectInPage() ); 
		 		break; 
		 	case Table: 
		 		atTable( (DocumentTable)c ); 
		 		break;
		 	case SubReport: 
		 		atSubReport( (DocumentReportControl)c ); 
		 		break;  
		 	case Crosstab: 
		 		atCrosstab( (DocumentCrosstab)c ); 
		 		break; 
		 	default:
		 		break;
		 }				
	} 
	 
	 /**
	  * For a table at left 100 with column widths 30 and 40, the values 100, 130 and 170 are
	  * added.
	  */
	 private void atTable(DocumentTable table) {
			int col;
			int x=table.getRectInPage().getLeft();
			xCoordinates.add(x);
			for (col=0;col<table.getColumnCount();col++) {
				x+=table.getRowColArranger().getColumnWidth(col);
				xCoordinates.add(x);
			}
		}
	 private void atCrosstab(DocumentCrosstab crosstab) {
			int col;
			int x=crosstab.getRectInPage().getLeft();
			xCoordinates.add(x);
			for (col=0;col<crosstab.getColCount();col++) {
				x+=crosstab.getColumnWidth(col);
				xCoordinates.add(x);
			}		
		}		 
		 
	/**
	 * Recurses through atSubSection, so subreports nested inside subreports are walked as well.
	 */
	private void atSubReport(DocumentReportControl reportControl) {
		int count = reportControl.getSubSectionCount();
		for (int i=0; i<count; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			atSubSection(subSection,0);
		}
		
	}

	/**
	 * Left and right edges go into the same set, so shared edges appear only once.
	 */
	private void addXCoordinate(Rect rectInPage) {
		xCoordinates.add( rectInPage.getLeft() );
		xCoordinates.add( rectInPage.getRight() );
		
	}

	
}
