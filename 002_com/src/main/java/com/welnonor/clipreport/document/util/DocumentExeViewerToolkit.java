/*
 * Finds a barcode or chart control on one page whose image file path equals a given uid. The
 * constructor takes the page's background, foreground and subsection list once. findByUid then
 * searches the background, then the foreground, then each subsection in list order, and returns
 * the first match. Within a subsection only its first control list is scanned. Report controls are
 * searched recursively through their own subsections, so a match nested inside reports at any
 * depth is found.
 */
package com.welnonor.clipreport.document.util;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;

import java.util.ArrayList;

public class DocumentExeViewerToolkit {
	
	public enum ImageType{
		Chart
		,Barcode
	}
	
	private DocumentSubSection backGround;
	private DocumentSubSection foreGround;
	private ArrayList<DocumentSubSection> subSectionList;

	public DocumentExeViewerToolkit(DocumentPage docPage) {
		backGround = docPage.getBackground();
		foreGround = docPage.getForeground();
		subSectionList = docPage.getSubSectionList();
	}
	
	/**
	 * The search order decides which control wins when two share a path: a background match beats
	 * foreground, and foreground beats any subsection; null means no match anywhere.
	 */
	public DocumentControl findByUid(ImageType type, String uid){
		
		DocumentControl findByControl = null;
		
		findByControl = findByUidBackground(type,uid);
		if(null != findByControl){
			return findByControl;
		}
		
		findByControl = findByUidForeground(type,uid);
		if(null != findByControl){
			return findByControl;
		}
		
		findByControl = findByUidSubSection(type,uid);
		
		return findByControl;
	}
	
	private DocumentControl findByUidBackground(ImageType type, String uid){
		return findByUid(backGround,type,uid);
	}
	
	private DocumentControl findByUidForeground(ImageType type, String uid){
		return findByUid(foreGround,type,uid);
	}
	
	private DocumentControl findByUidSubSection(ImageType type, String uid){
		
		DocumentControl findByControl = null;
		
		for(DocumentSubSection subSection : subSectionList) {
			findByControl = findByUid(subSection,type,uid);
			if(null != findByControl){
				break;
			}
		}
		
		return findByControl;
	}
	
	/**
	 * A null subsection (for example a page with no background) yields null. Only control list 0
	 * is walked, so controls in any other list of the subsection are never matched.
	 */
	private DocumentControl findByUid(DocumentSubSection subSection, ImageType type, String uid){
		
		if(null == subSection){
			return null;
		}
		
		DocumentControl findByControl = null;
		
		final int controlCount = subSection.getControlList(0).getControlCount();
		for(int index=0;index<controlCount;index++){
			final DocumentControl tempControl = subSection.getControlList(0).getControl(index);

			// The image type must agree with the control class: a chart whose path equals the uid
			// is skipped when Barcode was asked for. Controls that are neither image kind nor
			// reports are ignored.
			if(tempControl instanceof DocumentBarcode || tempControl instanceof DocumentChartControl){
				
				if(type == ImageType.Barcode && tempControl instanceof DocumentBarcode){
					if(((DocumentBarcode) tempControl).getImageFilePath().equals(uid)){
						findByControl = tempControl;
						break;
					}
				}
				else if(type == ImageType.Chart && tempControl instanceof DocumentChartControl){
					if(((DocumentChartControl) tempControl).getImageFilePath().equals(uid)){
						findByControl = tempControl;
						break;
					}
				}
				
			}
			else if(tempControl instanceof DocumentReportControl){
				// Recursion through the report's subsections, which come back into the subsection
				// overload; a hit stops the outer scan at once.
				findByControl = findByUid((DocumentReportControl)tempControl,type,uid);
				if(null != findByControl){
					break;
				}
			}
		}
		
		return findByControl;
	}
	
	private DocumentControl findByUid(DocumentReportControl reportControl, ImageType type, String uid){
		if(null == reportControl){
			return null;
		}
		
		DocumentControl findByControl = null;
		final int count = reportControl.getSubSectionCount();
		for(int index=0; index<count; index++){
			final DocumentReportControlSubSection reportControlSubSection = reportControl.getSubSection(index);
			findByControl = findByUid(reportControlSubSection,type,uid);
			if(null != findByControl){
				break;
			}
		}
		
		return findByControl;
	}
}
