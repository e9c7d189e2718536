/*
 * Walks every control on a page and gives each image a key from the page's ImageList. It covers
 * the body sub-sections, then the background, then the foreground, and descends into the
 * sub-sections of sub-report controls. For each label or table cell that carries image info, it
 * registers the image data with the shared ImageList and writes the returned key back onto that
 * image info. The page's ImageList is the only state, and every section writes its keys into it.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;

public class PageImageSetter {

	/** 페이지 전체의 이미지를 검색해 키값을 설정해준다 */
	public static void run(DocumentPage page) {
		// A null page is left untouched, and no keys are assigned.
		if(page == null) {
			return;
		}

		// A single ImageList serves body, background and foreground, so all keys for the page come
		// from the same list.
		ImageList imageList = page.getImageList();
		//본문 페이지 검색
		int nCount = page.getSubSectionCount();
		for(int i = 0; i < nCount; i++) {
			DocumentSubSection subSection = page.getSubSection(i);
			SearchSubSection(imageList, subSection);
		}

		//배경 페이지 검색
		SearchSubSection(imageList, page.getBackground());
		//전경 페이지 검색
		SearchSubSection(imageList, page.getForeground());
	}


	/** 페이지 섹션에 존재하는 이미지를 검색한다 */
	private static void SearchSubSection(ImageList imageList, DocumentSubSection subSection) {
		// A null section is skipped, which covers a page whose background or foreground getter
		// returns null.
		if(subSection == null) {
			return;
		}

		int nCount = subSection.getPageCount();
		for(int i = 0; i < nCount; i++) {
			DocumentControlList controlList = subSection.getControlList(i);
			int nControl = controlList.getControlCount();
			for(int j = 0; j < nControl; j++) {
				DocumentControl control = controlList.getControl(j);
				// Only labels, tables and sub-reports are inspected, and controls of any other
				// type are passed over without keys.
				switch(control.getType())
				{
					case Label:
						setImageLabel(imageList, (DocumentLabel)control);
						break;
					case Table:
						setImageTable(imageList, (DocumentTable)control);
						break;
					case SubReport:
						DocumentReportControl reportControl = (DocumentReportControl)control;
						int reportSectionCount = reportControl.getSubSectionCount();
						// Each section of a sub-report goes back through SearchSubSection, so
						// sub-reports nested inside sub-reports are reached to any depth.
						for(int k = 0; k < reportSectionCount; k++) {
							DocumentSubSection ReportControlSection = reportControl.getSubSection(k);
							SearchSubSection(imageList, ReportControlSection);
						}
						break;
					default:
						break;
				}
			}
		}
	}
	
	/** 테이블 컨트롤에 존재하는 이미지를 검색한다 */
	private static void setImageTable(ImageList imageList, DocumentTable control) {
		int nRow = control.getRowCount();
		int nCol = control.getColumnCount();
		// Every row and column position is visited, so a 3x4 table makes 12 lookups.
		for(int i = 0; i < nRow; i++) {
			for(int j = 0; j < nCol; j++) {
				DocumentTableCellNormal cell = control.getTableCellNormal(i, j);
				// Positions that return no normal cell are skipped.
				if(cell == null) {
					continue;
				}
				
				DocumentImageInfo imageInfo = cell.getImageInfo();
				if(imageInfo != null) {
					// The key returned for the cell's image data replaces whatever key the image
					// info held before.
					imageInfo.setImageDataKey(imageList.addNewImageKey(imageInfo.getImageData()));
				}
			}
		}
	}

	
	/** 라벨 컨트롤에 존재하는 이미지를 검색한다 */
	private static void setImageLabel(ImageList imageList, DocumentLabel control) {
		DocumentImageInfo imageInfo = control.getImageInfo();
		if(imageInfo != null) {
			imageInfo.setImageDataKey(imageList.addNewImageKey(imageInfo.getImageData()));
		}
	}

}
