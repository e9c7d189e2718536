/*
 * Renders each report page into its own bitmap and writes it as a numbered BMP file. startPage
 * builds a blank image from the page style's default size and the option's DPI, rotation and
 * colour type, then offsets the painter by the page margins. endPage saves and discards that image
 * and clears the collected table cell lines. fileCount starts at 1 and rises after every save.
 */
package com.welnonor.clipreport.export.engine.image;

import java.awt.image.BufferedImage;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.option.BMPOption;

public class EngineForBMP extends EngineForImage {
	
	protected BMPOption option;
	
	public EngineForBMP() {
		super();
		
		this.setVisibleOptionType(VisibleOptionType.BMP);
		
		this.option = new BMPOption();
		
		fileCount  = 1;
	}
	
	public BMPOption getOption() {
		return this.option;
	}
	
	public void setOption(BMPOption option) {
		this.option = option;
	}

	@Override
	protected Size getImageDPI() {
		Size dpi = new Size(this.option.getDpiX(), this.option.getDpiY());
		return dpi;
	}

	@Override
	protected boolean isImageRotate90() {
		return this.option.isRotate90();
	}
	
	@Override
	protected int getImageType() {
		if( this.option.isBlackWhite() ) {
			// Black-and-white output uses a 1-bit-per-pixel image; otherwise pixels are 24-bit
			// BGR.
			return BufferedImage.TYPE_BYTE_BINARY;
		}
		else {
			return BufferedImage.TYPE_3BYTE_BGR;
		}
	}
	@Override
	protected void saveImage() {
		getImagePainter().saveBMP(getOutputFilepath());
		// This runs after the write, so the path just used keeps the old number and the next page
		// gets the following one.
		fileCount++;
	}
	
	private int fileCount;
	
	@Override
	protected boolean isMultiPage() { return false; }

	@Override
	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo webLinkInfo) {
	}
	
	@Override
	protected void startPage() {
		StylePage pageStyle = getPageStyle(this.getCurrentPage().getPageStyleKey());
		Size size = pageStyle.getDefaultSize(); 
		
		this.ip.createNewBMPImage(size, getImageDPI(), this.isImageRotate90(), this.getImageType(), true, this.isMultiPage());
		this.ip.getPainter().setOffset(pageStyle.getLeftMargin(), pageStyle.getTopMargin());
		this.ip.getPainter().getTextPainter2().setStyleManager( getStyleManager() );
	}
	
	@Override
	protected void endPage() {
		this.saveImage();
		ip.deleteImage();
		
		this.tableCellLine.clear();
	}
	
	// Inserts the formatted page counter between the file name and its extension.
	private String getOutputFilepath() {
		String outputFileName = this.getOption().getOutputFilename();

		// A dot only counts as the extension start when it follows the last path separator;
		// otherwise the counter is appended to the end of the name.
		int lastPosition  = outputFileName.lastIndexOf('.');
		// Example: "dir.v1/report" has its dot at 3 and its slash at 6, so the counter goes at the
		// end. With no dot, -1 can never exceed the separator index, which is itself at least -1.
		if( lastPosition <= Math.max(outputFileName.lastIndexOf('/'), outputFileName.lastIndexOf('\\')) ) {
			lastPosition = outputFileName.length();
		}
		String fileName = outputFileName.substring(0, lastPosition);
		// With a count format of "_%d" and fileCount 2, "out/report.bmp" becomes
		// "out/report_2.bmp".
		String strFileCount = String.format(option.getOutputFileCountFormat(), fileCount); 
		String extDot  = outputFileName.substring(lastPosition, outputFileName.length());
		
		return fileName + strFileCount + extDot;
	}
}
