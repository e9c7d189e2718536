package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.option.JPGOption;

import java.awt.image.BufferedImage;

/**
 * Page-per-file JPG export at the option's DPI and quality. Each page is written to its own
 * numbered file, and web links are not kept.
 */
public class EngineForJPG extends EngineForImage {
	protected JPGOption option;
	private int fileCount;

	public EngineForJPG() {
		setVisibleOptionType(VisibleOptionType.JPG);
		option = new JPGOption();
		fileCount = 1;
	}

	public JPGOption getOption() {
		return option;
	}

	public void setOption(JPGOption option) {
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
		if (option.isBlackWhite())
			return BufferedImage.TYPE_BYTE_BINARY;
		else
			return BufferedImage.TYPE_3BYTE_BGR;
	}

	@Override
	protected void saveImage() {
		getImagePainter().saveJPG(getOutputFilepath(), option.getQuality());
		++fileCount;
	}

	@Override
	protected boolean isMultiPage() {
		return false;
	}

	@Override
	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo webLinkInfo) {
	}

	@Override
	protected void endPage() {
		if (option.isMemoExport()) {
			drawMemoExport();
		}
		if (option.isDoodlePen()) {
			drawDoodlePen();
		}
		super.endPage();
	}

	/**
	 * The count goes before the extension: "out.jpg", format "%03d" and count 2 give
	 * "out002.jpg"; a file name without '.' gets the count at its end.
	 */
	private String getOutputFilepath() {
		String outputFileName = option.getOutputFilename();
		int lastPosition = outputFileName.lastIndexOf('.');
		if (lastPosition < 0 || lastPosition < Math.max(outputFileName.lastIndexOf('/'), outputFileName.lastIndexOf('\\')))
			lastPosition = outputFileName.length();
		String strFileCount = String.format(option.getOutputFileCountFormat(), fileCount);
		return outputFileName.substring(0, lastPosition) + strFileCount + outputFileName.substring(lastPosition);
	}
}
