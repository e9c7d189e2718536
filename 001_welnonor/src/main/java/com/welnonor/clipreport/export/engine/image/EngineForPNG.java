/*
 * Renders each report page into its own raster image and writes it as a PNG file, one file per
 * page. startPage builds a blank white image sized from the page style and from the option's DPI
 * and rotation. endPage saves that image and then drops it, so pages never share pixels. File
 * names come either from the viewer option's list, taken in order, or from the output name with a
 * running counter placed before the extension. Web links are ignored, and the output is never
 * treated as multi-page.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.option.PNGOption;
import com.welnonor.clipreport.export.option.ViewerPNGOption;

import java.awt.image.BufferedImage;

public class EngineForPNG extends EngineForImage {

	protected PNGOption option;
	/**
	 * Counter inserted into generated file names. It starts at 1 and rises after every save,
	 * whichever naming path was used, so getFileCount reports the pages saved plus one.
	 */
	private int fileCount;
	/**
	 * Position in the viewer option's name list; it advances only when a name is handed out.
	 */
	private int fileNameIndex;

	public EngineForPNG() {
		setVisibleOptionType(VisibleOptionType.JPG);
		option = new PNGOption();
		fileCount = 1;
		fileNameIndex = 0;
	}

	public PNGOption getOption() {
		return option;
	}

	public void setOption(PNGOption option) {
		this.option = option;
	}

	public int getFileCount() {
		return fileCount;
	}

	protected Size getImageDPI() {
		return new Size(option.getDpiX(), option.getDpiY());
	}

	protected boolean isImageRotate90() {
		return option.isRotate90();
	}

	protected int getImageType() {
		// A black-and-white request asks for a binary image type, which the image painter draws on
		// a gray canvas and flags.
		if (option.isBlackWhite())
			return BufferedImage.TYPE_BYTE_BINARY;
		else
			return BufferedImage.TYPE_3BYTE_BGR;
	}

	protected void saveImage() {
		String fileName = getOutputFilepath();
		getImagePainter().savePNG(fileName);
		fileCount++;
	}

	protected boolean isMultiPage() {
		return false;
	}

	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo webLinkInfo) {
		
	}

	protected void startPage() {
		StylePage pageStyle = getPageStyle(getCurrentPage().getPageStyleKey());
		ip.createNewBMPImage(pageStyle.getDefaultSize(), getImageDPI(), isImageRotate90(), getImageType(), true, isMultiPage());
		ip.getPainter().setOffset(pageStyle.getLeftMargin(), pageStyle.getTopMargin());
		ip.getPainter().getTextPainter2().setStyleManager(getStyleManager());
	}

	protected void endPage() {
		// Saving must come first: deleteImage drops the image and its DPI, so a save after it
		// would have nothing to write.
		saveImage();
		ip.deleteImage();
		tableCellLine.clear();
	}
	
	private String getOutputFilepath() {
		if(option instanceof ViewerPNGOption) {
			ViewerPNGOption viewerPNGOption = (ViewerPNGOption) option;
			// Names are used one per page; once the list runs out, every further page gets an
			// empty path.
			if(viewerPNGOption.getFileNames().size() > fileNameIndex) {
				String fileName = viewerPNGOption.getFileNames().get(fileNameIndex);
				fileNameIndex++;
				return fileName;
			}
			return "";
		}

		String outputFileName = getOption().getOutputFilename();
		int lastPosition = outputFileName.lastIndexOf('.');
		// no extension: append the counter to the whole name
		if (lastPosition < 0 || lastPosition < Math.max(outputFileName.lastIndexOf('/'), outputFileName.lastIndexOf('\\')))
			lastPosition = outputFileName.length();
        // With the format %d, count 2 and the name out/report.png, the result is out/report2.png.
        // For out.dir/report the only dot sits before the last slash, so the counter goes at the
        // end, giving out.dir/report2.
        String fileName = outputFileName.substring(0, lastPosition);
		String strFileCount = String.format(option.getOutputFileCountFormat(), fileCount);
        String extDot = outputFileName.substring(lastPosition,outputFileName.length());
        return fileName + strFileCount + extDot;
	}
}
