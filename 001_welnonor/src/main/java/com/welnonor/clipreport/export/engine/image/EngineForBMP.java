/*
 * Exports each report page as its own BMP file through the inherited image pipeline. startPage
 * creates a fresh bitmap from the page style and from the DPI, rotation and color settings in the
 * BMPOption. endPage draws the memo and doodle layers before the base page end runs. saveImage
 * writes the bitmap to a numbered path, then advances the counter that the next file name uses.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.option.BMPOption;

import java.awt.image.BufferedImage;

public class EngineForBMP extends EngineForImage {
	protected BMPOption option;
	/**
	 * Number put into the next output file name. It starts at 1 and only saveImage advances it, so
	 * saved files are numbered 1, 2, 3 in save order.
	 */
	private int fileCount;

	public EngineForBMP() {
		setVisibleOptionType(VisibleOptionType.BMP);
		option = new BMPOption();
		fileCount = 1;
	}

	public BMPOption getOption() {
		return option;
	}

	public void setOption(BMPOption option) {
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
		// Black-and-white output uses a 1-bit binary raster; all other output uses 24-bit BGR.
		if (option.isBlackWhite())
			return BufferedImage.TYPE_BYTE_BINARY;
		else
			return BufferedImage.TYPE_3BYTE_BGR;
	}

	@Override
	protected void saveImage() {
		getImagePainter().saveBMP(getOutputFilepath());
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
	protected void startPage() {
		final StylePage pageStyle = getPageStyle(getCurrentPage()
				.getPageStyleKey());
		// The bitmap takes its size and margins from the current page's style, so pages with
		// different styles give images of different sizes.
		ip.createNewBMPImage(pageStyle.getDefaultSize(), getImageDPI(),
				isImageRotate90(), getImageType(), true, isMultiPage());
		ip.getPainter().setOffset(pageStyle.getLeftMargin(),
				pageStyle.getTopMargin());
		ip.getPainter().getTextPainter2().setStyleManager(getStyleManager());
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
	 * The count goes before the last '.' of the file name, or at its end when the name has none,
	 * e.g. "out.bmp", format "%03d" and count 2 give "out002.bmp".
	 */
	private String getOutputFilepath() {
		String outputFileName = getOption().getOutputFilename();
		int lastPosition = outputFileName.lastIndexOf('.');
		// A dot at or before the last path separator is part of a directory name, so the count
		// goes at the end instead. For "a.b/out" the dot is at 1 and the slash at 3, so
		// lastPosition becomes 7 and, with "%03d" and count 1, the result is "a.b/out001".
		if (lastPosition <= Math.max(outputFileName.lastIndexOf('/'), outputFileName.lastIndexOf('\\')))
			lastPosition = outputFileName.length();
		String fileName = outputFileName.substring(0, lastPosition);
		String strFileCount = String.format(
				option.getOutputFileCountFormat(), fileCount);
		String extDot = outputFileName.substring(lastPosition,
				outputFileName.length());
		return fileName + strFileCount + extDot;
	}
}
