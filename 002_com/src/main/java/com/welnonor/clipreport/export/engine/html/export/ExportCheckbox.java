/*
 * Renders a checkbox control as HTML in two layers. The first is a positioned div with the
 * control's outline as a border and, for non-rectangular shapes, a shape style. The second, only
 * when the box is checked, is a separate positioned div holding an img of the check mark. export
 * converts the outline line width to HTML units once and hands it to both builders, which use it
 * to shift and shrink their rectangles. setExportCheckbox must run first to fill the image
 * manager, page adjuster, tree and style manager.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLImageManager;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;

import java.awt.image.BufferedImage;

public class ExportCheckbox {

	private HTMLImageManager htmlImageManager = null;
	private HTMLPageAdjuster htmlPageAdjuster = null;
	private HTMLHierarchicalTextNode htmlHierarchicalTextNode = null;
	
	/**
	 * Used to resolve the checkbox's outline line style and shape style from their keys.
	 */
	private StyleManager styleManager = null;
	
	public void setExportCheckbox(HTMLExportParameter exportParameter){
		this.htmlImageManager = exportParameter.getHTMLImageManager();
		this.htmlPageAdjuster = exportParameter.getHTMLPageAdjuster();
		this.htmlHierarchicalTextNode = exportParameter.getHTMLHierarchicalTextNode();
		this.styleManager = exportParameter.getStyleManager();	
	}
	
	 /**
     * controls>check box에서 check 표식 image를 생성한다.
     * @param checkbox	
     */
    private void addNodeForCheckboxImage(DocumentCheckbox checkbox, BufferedImage img, int outlineWidth) {
    	// A zero-width or zero-height check image adds nothing, though the box div is already in
    	// the tree.
    	if(img.getWidth() == 0 || img.getHeight() == 0 ){
	 		return;
	 	}
        this.htmlImageManager.imageGenerate(checkbox, img);
        
        // The check mark's own rectangle is used here, not the control's full rectangle.
        Rect imageRect = this.htmlPageAdjuster.adjustHTMLPageControl(checkbox.getCheckImageRect());
        // Shrinking by the full outline width keeps the mark clear of the border drawn on the box
        // div.
        imageRect.deflateRect(outlineWidth, outlineWidth);
		
		//		 영역 조정 
		HierarchicalTextNode node = this.htmlHierarchicalTextNode.addNewChild("div");
		// The check image gets its own positioned div created on the tree object, so it is a
		// sibling added after the box div rather than its child.
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(node, imageRect, this.htmlPageAdjuster.getZIndexInPage() );
		
		
        HierarchicalTextNode imageNode = node.addNewChild("img");
        this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth( imageNode, imageRect.getWidth() );
        this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight( imageNode, imageRect.getHeight() );
        this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc( imageNode, checkbox.getImageFilePath() );
    }
    
    private void addNodeForCheckboxShape(DocumentCheckbox checkbox, int outlineWidth){
    	Rect imageRect = this.htmlPageAdjuster.adjustHTMLPageControl(checkbox.getRectInPage());
    	// The box is shifted up and left by the outline width and then deflated by half of it;
    	// with an outline of 3 it moves by -3 and deflates by 1, because 3/2 is 1 in integer
    	// division.
    	imageRect.offset(-outlineWidth, -outlineWidth);
        imageRect.deflateRect(outlineWidth/2, outlineWidth/2);
        
        HierarchicalTextNode node = this.htmlHierarchicalTextNode.addNewChild("div");
        StyleLine styleLine = this.styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey());
        StyleShape styleShape = this.styleManager.forShape().getStyle(checkbox.getShapeStyleKey());
        
        this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(node, imageRect, this.htmlPageAdjuster.getZIndexInPage() );
        // The border style comes from the same outline line style that export used to compute
        // outlineWidth.
        this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForBorder(node, styleLine);
        
        ShapeType shpaeType = styleShape.getShapeType();
		// shape의 type이 사각형이 아닌 경우에만 shape style을 추가
		if(shpaeType != ShapeType.Rectangle){
			this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForShape(node, styleShape);
		}
    }
	
    // checkBox를 생성한다.
	public void export(DocumentCheckbox checkbox ){
		// draw bound check 
		if( checkbox.getRectInPage().isEmpty() ){
			return ;	
		}
		StyleLine styleLine = this.styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey());
		// The converted width is computed once and passed to both builders, so the box and the
		// check image are offset by the same amount.
		int outlineWidth = ValueConverterForHTML.changeLineWidth(styleLine.getWidth(), this.htmlPageAdjuster.getHTMLOption());
		
		// add the node of check box 
		addNodeForCheckboxShape(checkbox, outlineWidth);
		 // check 모양 이미지 생성 및 적용 
		if( checkbox.isCheckValue()){
			// An unchecked box, or a null image, yields only the outlined box div.
			BufferedImage img = CheckboxImageMaker.createCheckboxImage(checkbox);
            if( img != null ){
            	addNodeForCheckboxImage(checkbox, img, outlineWidth);
            }
		} 
	}
	
	
}
