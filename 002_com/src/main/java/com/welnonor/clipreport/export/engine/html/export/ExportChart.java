/*
 * Renders a chart control into the HTML node tree. It adds an absolutely positioned div for the
 * control's adjusted page rectangle, renders the chart to a PNG bitmap, writes it through the
 * image manager and nests an img inside the div. setExportChart must supply the image manager,
 * page adjuster and tree before export runs. The style manager and engine config are passed per
 * call, not stored.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLImageManager;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;

import java.awt.image.BufferedImage;

public class ExportChart {
	
	private HTMLImageManager htmlImageManager = null;
	private HTMLPageAdjuster htmlPageAdjuster = null;
	private HTMLHierarchicalTextNode htmlHierarchicalTextNode = null;
	public void setExportChart(HTMLExportParameter exportParameter){
		this.htmlImageManager = exportParameter.getHTMLImageManager();
		this.htmlPageAdjuster = exportParameter.getHTMLPageAdjuster();
		this.htmlHierarchicalTextNode = exportParameter.getHTMLHierarchicalTextNode();
	}
	
	// 차트를 생성
	public void export(EngineConfig engineConfig, DocumentChartControl chartControl, StyleManager styleManager){

		// An empty page rectangle returns before any node is added, so the tree gains nothing for
		// this chart.
		if( chartControl.getRectInPage().isEmpty() ){
			return;
		}
		Rect drawRect = this.htmlPageAdjuster.adjustHTMLPageControl(chartControl.getRectInPage()); 
		HierarchicalTextNode chartNode = this.htmlHierarchicalTextNode.addNewChild("div");
		this.htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(chartNode, drawRect, this.htmlPageAdjuster.getZIndexInPage() );
		// The bitmap is rendered with the style manager passed to this call, not one taken from
		// the export parameter.
		BufferedImage img = ChartImageMaker.createPNG(chartControl,styleManager, engineConfig);
		// image를 html에 적용한다.
        // html에서 이미지를 적용하는 경우 보통의 경우 이미지 파일을 생성하고 
        // html <img> src에 의해 이미지를 ditect 방식으로 적용한다. 
        if( img != null ) { 
            addNodeForChartImage( chartNode, chartControl, img); 
        }
	}
	
	// chart이미지 정보를 관련 정보를 HTML node 생성
	private void addNodeForChartImage(HierarchicalTextNode parentNode, DocumentChartControl chartCtrl, BufferedImage chartImage ){
		// A zero-sized bitmap is not written, and the chart's div stays empty.
		if(chartImage.getWidth() == 0 || chartImage.getHeight() == 0 ){
			return;
		}
		// The img src is the path that imageGenerate returns for this chart.
		String filePath = this.htmlImageManager.imageGenerate(chartCtrl, chartImage);
		// This is the same page rectangle used for the parent div, so the img's width and height
		// match the div it sits in.
		Rect imageRect = this.htmlPageAdjuster.adjustHTMLPageControl(chartCtrl.getRectInPage());
		HierarchicalTextNode node = parentNode.addNewChild("img");
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth( node, imageRect.getWidth() );
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight( node, imageRect.getHeight() );
		this.htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc( node, filePath );
	}
}
