/*
 * Shows a voice-eye control in the HTML export as a positioned div that holds a generated image.
 * export places the div from the control's page rect and asks VoiceEyeMaker for the image. If an
 * image comes back, addNodeForBarcodeImage stores it through the image manager and adds an img
 * child pointing at the control's image file path. setExportBarcode must be called first to fill
 * the three collaborators.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLImageManager;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;

import java.awt.image.BufferedImage;

public class ExportVoiceEye 
{
	private HTMLPageAdjuster htmlPageAdjuster;
	private HTMLImageManager htmlImageManager = null;
	private HTMLHierarchicalTextNode htmlHierarchicalTextNode;
	
	public ExportVoiceEye()
	{	
		htmlPageAdjuster = null;
		htmlHierarchicalTextNode = null;
		
	}
			
	public void setExportBarcode(HTMLExportParameter htmlExportParameter)
	{
		this.htmlPageAdjuster = htmlExportParameter.getHTMLPageAdjuster();
		this.htmlImageManager = htmlExportParameter.getHTMLImageManager();
		this.htmlHierarchicalTextNode = htmlExportParameter.getHTMLHierarchicalTextNode();
	}
		
	private void addNodeForBarcodeImage(HierarchicalTextNode divNode,DocumentVoiceEye voiceEye,BufferedImage bufferedImage)
	{
		// A zero-sized image produces no stored image and no img node, which leaves the div empty.
		if(bufferedImage.getWidth() == 0 || bufferedImage.getHeight() == 0){
			return;
		}
		
		// This runs before getImageFilePath is read for the src attribute below.
		htmlImageManager.imageGenerate(voiceEye,bufferedImage);
		
		Rect rectArea = htmlPageAdjuster.adjustHTMLPageControl(voiceEye.getRectInPage());

		HierarchicalTextNode imgNode = divNode.addNewChild("img");
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(imgNode,rectArea.getWidth());
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(imgNode,rectArea.getHeight());
		htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc(imgNode,voiceEye.getImageFilePath());
		
	}
	
	public void export(DocumentVoiceEye voiceEye)
	{
		// A control with an empty page rect produces no output at all.
		if(voiceEye.getRectInPage().isEmpty() == false)
		{
			Rect rectArea = htmlPageAdjuster.adjustHTMLPageControl(voiceEye.getRectInPage());
			
			HierarchicalTextNode divNode = htmlHierarchicalTextNode.addNewChild("div");
			htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divNode,rectArea,htmlPageAdjuster.getZIndexInPage());
			
			BufferedImage bufferedImage = null;
			
			try{
				// NoClassDefFoundError needs its own catch because it is an Error, not an
				// Exception. Either failure leaves bufferedImage null, so only the empty
				// positioned div is emitted.
				bufferedImage = VoiceEyeMaker.createVoiceEyeImage(voiceEye, 1, 1);
			}
			catch(NoClassDefFoundError e){
				  e.printStackTrace();
			}
			catch(Exception e){
				e.printStackTrace();
			}
		
			if(bufferedImage != null){
				addNodeForBarcodeImage(divNode,voiceEye,bufferedImage);
			}	
			
		}
		
	}
	

		
}
