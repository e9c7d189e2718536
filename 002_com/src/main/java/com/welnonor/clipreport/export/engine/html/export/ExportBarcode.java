/*
 * Renders one barcode control into the HTML node tree as a positioned div sized to the control's
 * page rectangle, holding an img that points at the barcode's image file. The collaborators come
 * from an HTMLExportParameter through setExportBarcode. That call must come before export, because
 * the fields start null and both methods dereference them. export adds the div first, then
 * BarcodeImageMaker builds the bitmap, and addNodeForBarcodeImage has the image manager write it
 * before attaching the img.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLImageManager;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;

import java.awt.image.BufferedImage;

public class ExportBarcode {

	private HTMLPageAdjuster htmlPageAdjuster = null;
	private HTMLImageManager htmlImageManager = null;
	private HTMLHierarchicalTextNode htmlHierarchicalTextNode  = null;
			
	public ExportBarcode() {
		htmlPageAdjuster = null;
		htmlHierarchicalTextNode = null;		
	}
	
	public void setExportBarcode(HTMLExportParameter exportParameter){
		this.htmlPageAdjuster = exportParameter.getHTMLPageAdjuster();
		this.htmlImageManager = exportParameter.getHTMLImageManager();
		this.htmlHierarchicalTextNode = exportParameter.getHTMLHierarchicalTextNode();
	}
	
	// bar code 이미지 정보를 관련 정보를 HTML node 생성
	private void addNodeForBarcodeImage(HierarchicalTextNode parentNode, DocumentBarcode barcode, BufferedImage barcodeImage ){
		// A zero-width or zero-height bitmap adds no img and writes no file, which leaves the
		// positioned div empty.
		if(barcodeImage.getWidth() == 0 || barcodeImage.getHeight() == 0 ){
			return;
		}
		this.htmlImageManager.imageGenerate(barcode, barcodeImage);
		// The img size comes from the adjusted page rectangle rather than from the bitmap's
		// pixels, so the browser scales the image to the control's box.
		Rect imageRect = this.htmlPageAdjuster.adjustHTMLPageControl(barcode.getRectInPage());
		HierarchicalTextNode node = parentNode.addNewChild("img");
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth( node, imageRect.getWidth() );
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight( node, imageRect.getHeight() );
		// The src value is read from the barcode itself, after imageGenerate has been called with
		// it.
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc( node, barcode.getImageFilePath() );
	}
	
	// bar code를 생성
	public void export(DocumentBarcode barcode, EngineConfig engineConfig){
		// 영역이 빈경우 종료
		if( barcode.getRectInPage().isEmpty() ){
			return ;
		}
		
		// 영역 조정 
		Rect drawRect = this.htmlPageAdjuster.adjustHTMLPageControl(barcode.getRectInPage());  
		// The div is created before the image is made, so if createBarCodeImage returns null an
		// empty div still holds the control's position and z-index.
		HierarchicalTextNode node = this.htmlHierarchicalTextNode.addNewChild("div");
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(node, drawRect, this.htmlPageAdjuster.getZIndexInPage() );
		// image 생성 후 
		BufferedImage img = BarcodeImageMaker.createBarCodeImage(barcode, engineConfig);
		
        // image를 html에 적용한다.
        // html에서 이미지를 적용하는 경우 보통의 경우 이미지 파일을 생성하고 
        // html <img> src에 의해 이미지를 ditect 방식으로 적용한다. 
        if( img != null ) { 
            addNodeForBarcodeImage(node, barcode, img); 
        }
	}
}
