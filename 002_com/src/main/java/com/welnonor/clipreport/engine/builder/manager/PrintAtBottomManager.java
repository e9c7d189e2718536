/*
 * Moves the subsections flagged print-at-bottom so that they stack against a bottom or right edge.
 * The same logic works on a whole page or on a report control's subsections. Subsections are
 * visited last to first; each one is placed to end where the previously placed one began, and the
 * running edge moves by its height or width.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;

/**
 * Class Purpose: 맨아래에 출력을 관리하는 클래스
 *
 */
public class PrintAtBottomManager { 
	public void run(DocumentPage page, MultiColumnDirection direction, int positionX, int positionY){
		int count = page.getSubSectionCount();
		DocumentSubSection ds;
		// Running edges start at the given bottom Y and right X and shrink as subsections are
		// placed. For example, positionY 1000 with heights 50 and then 30 gives tops of 950 and
		// 920.
		int currentY = positionY;
		int currentX = positionX;
		for(int i=count-1; i>=0; i--){
			ds = page.getSubSection(i);
			if(ds.isPrintAtBottom()){ 
				if(ds.isMultiColumn()){
					
					// For multi-column subsections, stacking restarts when the following
					// subsection, whose area this loop may already have moved, has a different
					// left (Y resets to positionY) or a different top (X resets to positionX).
					if((i+1)<count){
						DocumentSubSection nextDs = page.getSubSection(i+1); 
						if(ds.getArea().left!=nextDs.getArea().left)
							currentY = positionY;
						
						if(ds.getArea().top!=nextDs.getArea().top)
							currentX = positionX;
					}  
					
					// With AcrossDown, subsections are moved along X only; with any other
					// direction, along Y only.
					if(direction==MultiColumnDirection.AcrossDown){
						currentX = setDocumentSubSectionPositionX(ds, currentX); 
					}else{
						currentY = setDocumentSubSectionPositionY(ds, currentY); 
					} 
				} else { 
					// 멀티 컬럼이 아닌 경우 세로 위치만 갱신한다.
					currentY = setDocumentSubSectionPositionY(ds, currentY);  
				}
			}
		}
	}
	
	public void run(DocumentReportControl report, MultiColumnDirection direction, int positionX, int positionY){  

		int count = report.getSubSectionCount();
		DocumentSubSection ds;
		int currentY = positionY;
		int currentX = positionX;
		for(int i=count-1; i>=0; i--){
			ds = report.getSubSection(i);
			if(ds.isPrintAtBottom()){ 
				if(ds.isMultiColumn()){
					
					if((i+1)<count){
						DocumentSubSection nextDs = report.getSubSection(i+1); 
						if(ds.getArea().left!=nextDs.getArea().left)
							currentY = positionY;
						
						if(ds.getArea().top!=nextDs.getArea().top)
							currentX = positionX;
					}  
					
					if(direction==MultiColumnDirection.AcrossDown){
						currentX = setDocumentSubSectionPositionX(ds, currentX); 
					}else{
						currentY = setDocumentSubSectionPositionY(ds, currentY); 
					} 
				} else { 
					// 멀티 컬럼이 아닌 경우 세로 위치만 갱신한다.
					currentY = setDocumentSubSectionPositionY(ds, currentY);  
				}
			}
		}
	}
	
	/**
	 * Places the area so that its right edge sits at position and returns its new left. For
	 * example, width 200 at position 800 gives left 600 and right 800.
	 */
	private int setDocumentSubSectionPositionX(DocumentSubSection ds, int position){
		int areaWidth = ds.getArea().getWidth()	;	
		position -= areaWidth;
		ds.getArea().setLeft(position);
		ds.getArea().setRight(position+areaWidth);
		return position;
	}
	
	/**
	 * Works the same way along Y: height 50 at position 1000 gives top 950 and bottom 1000, and
	 * returns 950.
	 */
	private int setDocumentSubSectionPositionY(DocumentSubSection ds, int position){
		int areaHeight = ds.getArea().getHeight();
		position -= areaHeight;
		ds.getArea().setTop(position);
		ds.getArea().setBottom(position + areaHeight);
		return position;
	}
}
