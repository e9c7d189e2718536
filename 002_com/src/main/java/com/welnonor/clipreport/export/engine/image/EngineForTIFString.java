/*
 * Renders one page as TIF into a caller's OutputStream instead of files, reusing the TIF engine's
 * page flow. It declares its own option field, which the overrides here read and only setOption
 * assigns, so setOption must be called before export.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.option.TIFOption;

import java.io.OutputStream;

public class EngineForTIFString extends EngineForTIF {
	protected TIFOption option;
	private OutputStream outputTif;	
	
	public EngineForTIFString(OutputStream outputStream){
		setVisibleOptionType(VisibleOptionType.TIF);		
		outputTif = outputStream;
	}
	
	@Override
	public TIFOption getOption() {
		return option;
	}

	@Override
	public void setOption(TIFOption option) {
		this.option = option;
	}

	@Override
	protected Size getImageDPI() {
		return new Size(option.getDpiX(), option.getDpiY());
	}

	@Override
	protected boolean isImageRotate90() {
		return option.isRotate90();
	}

	@Override
	protected int getImageType() {
		if(option.isBlackWhite()){
			return 12;
		}
		if(option.isGray()){
			return 10;
		}		
		return 5;
	}

	/**
	 * Both multi-page and single-page output go to the same stream, so no file counter is used.
	 */
	@Override
	protected void saveImage() {
		if(option.isMultiPage()){
			getImagePainter().saveMultiTIFString(outputTif, option.getHeight(), option.getWidth() , option.getCompression()); 
		}else{
			getImagePainter().saveTIFString(outputTif, option.getHeight(), option.getWidth() , option.getCompression());
		}
	}

	@Override
	protected boolean isMultiPage() {
		return option.isMultiPage();
	}
	
	@Override
	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo webLinkInfo) {
	}	
	
	/**
	 * Runs document start, one page and document end in sequence, then deleteMe; unlike the SVG
	 * engine, it sets no current page first.
	 */
	public void export(Document document, DocumentPage page, int pageIndex){
		startDocument(document);
		exportPage(page, pageIndex);		
		endDocument(document);
		deleteMe();
	}
}
