/*
 * Renders report pages to TIF files through the inherited image engine, taking image type, DPI and
 * rotation from a TIFOption. With the multi-page option, every page goes into the one output file.
 * Otherwise each saveImage writes a new file whose name carries a running counter that starts at
 * 1.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.option.TIFOption;

public class EngineForTIF extends EngineForImage {
	protected TIFOption option;
	/**
	 * Number for the next single-page file, advanced only after each single-page save.
	 */
	private int fileCount;	
	
	public EngineForTIF(){
		setVisibleOptionType(VisibleOptionType.TIF);		
		option = new TIFOption();
		fileCount = 1;
	}
	
	public TIFOption getOption() {
		return option;
	}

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
		// Black-and-white takes precedence over gray when both are set.
		if(option.isBlackWhite()){
			return 12;
		}
		
		if(option.isGray()){
			return 10;
		}		
		
		return 5;
	}

	@Override
	protected void saveImage() {
		if(option.isMultiPage()){
			getImagePainter().saveMultiTIF(getOutputFilepath(), option.getHeight(), option.getWidth() , option.getCompression()); 
		}else{
			getImagePainter().saveTIF(getOutputFilepath(), option.getHeight(), option.getWidth() , option.getCompression());
			fileCount ++;
		}
	}

	@Override
	protected boolean isMultiPage() {
		return option.isMultiPage();
	}

	@Override
	protected boolean isFaxTif() {
		return option.isFaxTif();
	}
	
	@Override
	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo webLinkInfo) {
	}

	/**
	 * A dot counts as an extension only if it follows the last / or \, so out.d/report has no
	 * extension. The formatted count is inserted before the extension, as in report + count +
	 * .tif, or appended when there is none. Multi-page output keeps the name unchanged.
	 */
	private String getOutputFilepath() {
		String outputFileName = getOption().getOutputFilename();
		int lastPosition = outputFileName.lastIndexOf('.');
		if (lastPosition < Math.max(outputFileName.lastIndexOf('/'), outputFileName.lastIndexOf('\\')))
			lastPosition = -1;
		String strFileCount = String.format(option.getOutputFileCountFormat(), fileCount);
		if (-1 != lastPosition) {
			String fileName = outputFileName.substring(0, lastPosition);
			String extDot = outputFileName.substring(lastPosition, outputFileName.length());
			if(option.isMultiPage()) return outputFileName;
			return fileName + strFileCount + extDot; 
		} else {
			if(option.isMultiPage()) return outputFileName;
			return outputFileName + strFileCount;
		}
	}	
	@Override
	protected void endPage() {
		// The memo and doodle layers are drawn before the base class ends the page.
		if(option.isMemoExport()){
			drawMemoExport();
		}		
		
		if(option.isDoodlePen()){
			drawDoodlePen();
		}
		super.endPage();
	}	
}
