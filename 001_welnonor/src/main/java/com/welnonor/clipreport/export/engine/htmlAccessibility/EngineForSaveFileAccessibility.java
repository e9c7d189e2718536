/*
 * Writes report pages as self-contained HTML, with chart, barcode, voice-code and label images
 * embedded as base64 data URIs. Each page starts by clearing the per-page makeTagBuffer and
 * letting CreatePageTag open the page in both it and totalTagBuffer. The overrides then append
 * their control markup to makeTagBuffer. A label gets its text block, an optional embedded image
 * and, when its border style is not None, a separate outline rectangle after its closing tag.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.htmlAccessibility.image.ImageMake;
import com.welnonor.clipreport.export.engine.htmlAccessibility.text.CreateTextTag;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.awt.image.BufferedImage;

public class EngineForSaveFileAccessibility extends EngineForAccessibility {

	public EngineForSaveFileAccessibility(String reportKey, String serverURL){
		super(reportKey, serverURL);
	}

	@Override
	protected void startPage()
	{
		StylePage stylePage = getCurrentPageStyle();
		// Deleting up to the capacity clears the whole buffer, because the end index is clamped to
		// the current length.
		makeTagBuffer.delete(0, makeTagBuffer.capacity());
		CreatePageTag.newPageInStyle( this.totalTagBuffer, this.makeTagBuffer, stylePage, this.getStyleManager(), reportKey );
		
		// The margins come from this page's style and are stored in fields for the rest of the
		// page.
		this.leftMargin = stylePage.getLeftMargin();
		this.topMargin = stylePage.getTopMargin();
	}
	
	@Override
	protected void exportChart( DocumentChartControl chart )
	{
		// A chart with an empty rectangle writes nothing at all.
		if( !chart.getRect().isEmpty() )
		{
			CreateChartTag.makeChartImageBase64(makeTagBuffer, chart, this.config, this.getStyleManager());
		}
	}
	

	@Override
	protected void exportBarcode( DocumentBarcode barcode )
	{
		if( !barcode.getRect().isEmpty() )
		{
			Rect parentRect = barcode.getRectInPage();
			StyleBackground style = this.getBackgroundStyle( barcode.getBackgroundStyleKey() );
	    	// The start, the image and the end must be appended in this order so that the image
	    	// sits inside the control's tags.
	    	CreateBarcodeTag.startControl(makeTagBuffer, parentRect, barcode, style);
			CreateBarcodeTag.makeBarcodeImageBase64(makeTagBuffer, barcode, this.config);
			CreateBarcodeTag.endControl( makeTagBuffer );
		}
	}
	
	@Override
	protected void exportVoiceEye( DocumentVoiceEye voiceEye )
	{
		Rect rect = voiceEye.getRectInPage();
		this.makeTagBuffer.append("<span tabIndex='0' ");
		this.makeTagBuffer.append("style='position:absolute;");
		MakerCSSTag.createStyleTagSize(this.makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		this.makeTagBuffer.append("'>");
		// The data-URI prefix is written before the image is built, so a failed build leaves an
		// empty src while the tags are still closed.
		this.makeTagBuffer.append("<img height='100%' width='100%' src='data:image/bmp;base64,");
		byte[] byteImageData = null;
		// NoClassDefFoundError is caught as well, so missing VoiceEye classes only print a stack
		// trace instead of ending the export.
		try{
			byteImageData = VoiceEyeMaker.createVoiceEyeByteArray(voiceEye,1,1);
		}
		catch(NoClassDefFoundError e)
		{
			e.printStackTrace();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		if(byteImageData != null)
		{
			this.makeTagBuffer.append( Base64.encodeBase64String(byteImageData) );
		}
		this.makeTagBuffer.append("'></img>");
		this.makeTagBuffer.append("</span>");
	}
	
	@Override
	protected void exportMarkAnyVoice( DocumentMarkAnyVoiceEye voiceEye )
	{
		Rect rect = voiceEye.getRectInPage();
		this.makeTagBuffer.append("<span tabIndex='0' ");
		this.makeTagBuffer.append("style='position:absolute;");
		MakerCSSTag.createStyleTagSize(this.makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		this.makeTagBuffer.append("'>");
		this.makeTagBuffer.append("<img height='100%' width='100%' src='data:image/bmp;base64,");
		
		byte[] byteImageData = null;
		try{
			// As with VoiceEye, a failed build or a missing class prints a trace and leaves the
			// src without image data.
			byteImageData = MarkAnyVoiceMaker.createVoiceImageByteArr(voiceEye);
		}
		catch(NoClassDefFoundError e)
		{
			e.printStackTrace();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		if(byteImageData != null)
		{
			this.makeTagBuffer.append( Base64.encodeBase64String(byteImageData) );
		}
		this.makeTagBuffer.append("'></img>");
		this.makeTagBuffer.append("</span>");
	}
	
	@Override
	protected void exportLabel( DocumentLabel label )
	{
		// The page count is built before the export check, so it runs even for labels that are not
		// written.
		buildPageCount( label );
		
		if( !ExportChecker.canExport(label, this.getStyleManager()) )
		{
			return;
		}
		Rect area = label.getRectInPage();
		int fontStyleIndex = label.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();
		
		CreateLabelTag.startControl(makeTagBuffer, area, label, getBackgroundStyle( label.getBackgroundStyleKey() ), fontStyleIndex, getStyleManager(),"");

		if( ExportChecker.validImage( label, this.getCurrentPage().getImageList() ))
		{
			// The image data is looked up by the label's key only to get its format type, which
			// the base64 encoder needs.
			ImageData id = getCurrentPage().getImageList().getImageData(label.getImageInfo().getImageDataKey());
			BufferedImage image = ImageMaker.create( label, this.getStyleManager(), this.getCurrentPage().getImageList() ); 
			
			ImageMake.makeBase64Image( makeTagBuffer, image ,id.getFormatType() );
		}
		CreateTextTag.makeText(makeTagBuffer, area, label.getDetailTextInfo(), this.getStyleManager(), reportKey, option);
		CreateLabelTag.endControl(makeTagBuffer);
		
		StyleLine lineStyle = getLineStyle(label.getOutterlineStyleKey());
		LineStyle borderStyle = lineStyle.getStyle();
		
		// The outline is appended after the label's closing tag as its own element, and only when
		// the border style is not None.
		if (borderStyle != LineStyle.None)
		{
			MakerCSSTag.createStyleLineRect(this.makeTagBuffer, area, lineStyle);
		}
	
	}
}
