/*
 * Writes the images an HTML export needs into one folder and records where each file went. Charts,
 * checkboxes, barcodes and the two voice-eye types arrive as finished BufferedImages and are saved
 * as PNG. The page pass renders label and table-cell images through ImageMaker, each in its own
 * format. Every method draws its file name from the shared imageNumber counter, so names from one
 * instance never repeat, and every path is built on folderPath, which should be set before the
 * first write. The written path is handed back either by storing it on the control or image info
 * or by returning it.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.common.enums.ImageFormatType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.ImageMaker;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class HTMLImageGenerator {
	/**
	 * Counts the names handed out. It is raised before use, so the first file is image00001, and a
	 * number is used up even when the write that follows fails, which leaves gaps in the
	 * numbering.
	 */
	private int imageNumber = 0;
	/**
	 * Starts empty, so until setFolderPath is called a path is just the separator plus the file
	 * name.
	 */
	private String folderPath = "";
	private StyleManager styleManager = null;

	public HTMLImageGenerator(StyleManager styleManager, boolean remoteExport) {
		this.styleManager = styleManager;
	}

	private void increaseImageNumber() {
		imageNumber++;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	public String getFolderPath() {
		return folderPath;
	}

	/**
	 * Each call takes the next number, so call it exactly once per file to be written.
	 */
	private String getClonePictureFileName(ImageFormatType imageFormatType) {
		increaseImageNumber();

		String imageFormat = imageFormatType.toString().toLowerCase();

		// The separator is part of the name and is appended straight to folderPath. The number is
		// padded to five digits: the third image as PNG gives File.separator + "image00003.png".
		String imageName = String.format(File.separator + "image%05d." + imageFormat, imageNumber);

		return imageName;
	}

	/**
	 * Returns the built path whether or not the write succeeded; an IOException is only printed.
	 */
	public String imageGenerate(DocumentChartControl chart, BufferedImage bufferedImage) {
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);
		String imageDirectoryPath = getFolderPath() + strClonedFileName;

		File file = new File(imageDirectoryPath);

		try {
			if (file != null)
				ImageIO.write(bufferedImage, "PNG", file);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return imageDirectoryPath;
	}

	/**
	 * The path is stored on the checkbox only after a successful write; on failure the checkbox
	 * keeps whatever path it had.
	 */
	public void imageGenerate(DocumentCheckbox checkbox, BufferedImage bufferedImage) {
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);
		String imageDirectoryPath = getFolderPath() + strClonedFileName;

		File file = new File(imageDirectoryPath);

		try {
			ImageIO.write(bufferedImage, "PNG", file);
		}
		catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// 체크박스가 생성된 이미지 경로를 가지고 있는다.
		checkbox.setImageFilePath(imageDirectoryPath);
	}

	public void imageGenerate(DocumentBarcode barcode, BufferedImage bufferedImage) {
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);
		String imageDirectoryPath = getFolderPath() + strClonedFileName;

		File file = new File(imageDirectoryPath);

		try {
			ImageIO.write(bufferedImage, "PNG", file);
		}
		catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// 바코드가 생성된 이미지 경로를 가지고 있는다.
		barcode.setImageFilePath(imageDirectoryPath);
	}

	/**
	 * For one page, walks the control list for pageIndex in every subsection. Labels and tables
	 * may produce image files; every other control type is skipped.
	 */
	public void imageGenerate(DocumentPage currentPage, int pageIndex) {
		int subSectionCount = currentPage.getSubSectionCount();

		for (int si = 0; si < subSectionCount; si++) {
			DocumentSubSection subSection = currentPage.getSubSection(si);
			int controlCount = subSection.getControlList(pageIndex).getControlCount();

			DocumentControlList controlList = subSection.getControlList(pageIndex);

			for (int ci = 0; ci < controlCount; ci++) {
				DocumentControl control = controlList.getControl(ci);

				switch (control.getType()) {
				case Label:
					DocumentLabel label = (DocumentLabel) control;
					// A label gets a file only when it has image info and a background style key
					// other than -1; otherwise it is left without a file path.
					if (label.getImageInfo() != null && label.getBackgroundStyleKey() != -1) {
						cloneImageFileInImageDirectory(currentPage, label.getRect(), ((DocumentLabel) control).getImageInfo());
					}
					break;
				case Table:
					imageGenerate(currentPage, (DocumentTable) control);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Visits every row and column slot of the table; null cells and cells without image info are
	 * skipped.
	 */
	private void imageGenerate(DocumentPage currentPage, DocumentTable table) {
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();

		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			for (int colIndex = 0; colIndex < colCount; colIndex++) {
				DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);

				if (cell != null) {
					if (cell.getImageInfo() != null) {
						cloneImageFileInImageDirectory(currentPage, cell.getRect(), cell.getImageInfo());
					}
				}
			}
		}
	}

	/**
	 * ImageMaker draws the picture from the rectangle, the style manager and the page's image
	 * list. The same lowercase format name is used both as the file extension and as the ImageIO
	 * writer name, so PNG gives a .png file written by the png writer.
	 */
	private void cloneImageFileInImageDirectory(DocumentPage currentPage, Rect rectArea, DocumentImageInfo imageInfo) {
		String strClonedFileName = getClonePictureFileName(imageInfo.getImageFormatType());
		String imageDirectoryPath = getFolderPath() + strClonedFileName;

		BufferedImage bufferedImage = ImageMaker.createImage(rectArea, styleManager, imageInfo, currentPage.getImageList());

		File file = new File(imageDirectoryPath);
		try {
			String imageFormat = imageInfo.getImageFormatType().toString().toLowerCase();
			ImageIO.write(bufferedImage, imageFormat, file);
		}
		catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// The path is stored on imageInfo only if writing succeeded.
		imageInfo.setImageFilePath(imageDirectoryPath);
	}

	/**
	 * The path is stored on the control even when the write threw, and the method returns null
	 * instead of the path.
	 */
	public String imageGenerate(DocumentVoiceEye voiceEye, BufferedImage bufferedImage) {
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);
		String imageDirectoryPath = getFolderPath() + strClonedFileName;

		File file = new File(imageDirectoryPath);

		try {
			ImageIO.write(bufferedImage, "PNG", file);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		// 보이스아이가 생성된 이미지 경로를 가지고 있는다.
		voiceEye.setImageFilePath(imageDirectoryPath);

		return null;
	}

	/**
	 * Same steps as the other voice-eye overload: the path is stored even if the write failed, and
	 * the result is null.
	 */
	public String imageGenerate(DocumentMarkAnyVoiceEye voiceEye, BufferedImage bufferedImage) {
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);
		String imageDirectoryPath = getFolderPath() + strClonedFileName;

		File file = new File(imageDirectoryPath);

		try {
			ImageIO.write(bufferedImage, "PNG", file);
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		// 보이스아이가 생성된 이미지 경로를 가지고 있는다.
		voiceEye.setImageFilePath(imageDirectoryPath);

		return null;
	}

}
