/*
 * Renders report content to image files in a working folder for HTML export and records each
 * file's path on the document object that owns the image. Every method builds its file name from
 * one counter that rises with each request. Charts, checkboxes, barcodes, voice eye marks and page
 * images therefore share one numbered sequence in the folder given to setFolderPath, which must be
 * set before the first image is made. The page overload walks each control of a page for one page
 * index and renders image-bearing labels and table cells through ImageMaker in their own format.
 * Write failures are printed and never stop the export.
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

/**
 * HTML Export engine을 생성 시 쓰이는 이미지 처리 클래스
 */
public class HTMLImageGenerator {

	/**
	 * HTML Export engine을 생성 쓰이는 이미지 처리 클래스 (Constructor)
	 * @param styleManager : Page, Control 등의 스타일이 있는 클래스
	 * @param remoteExport : 사용되지 않는 변수
	 */
	public HTMLImageGenerator(StyleManager styleManager, boolean remoteExport)
	{
		// The remoteExport flag is not stored.
		this.styleManager = styleManager;
	}
	
	/**
	 * The counter is raised before a name is formatted, so the first file is image00001 and no two
	 * calls on one instance get the same number.
	 */
	private void increaseImageNumber()
	{
		imageNumber++;
	}

	/**
	 * Nothing in this class resets this value, so numbering runs across all pages and control
	 * kinds for the life of the instance.
	 */
	private int imageNumber = 0;
	/**
	 * With this default empty value, the generated path is just the separator-led file name.
	 */
	private java.lang.String folderPath = "";

	/**
	 * HTML 문서를 처리하는 임시 폴더 경로를 지정한다.
	 * @param folderPath : 임시 문서 폴더 경로
	 */
	public void setFolderPath(java.lang.String folderPath)
	{
		this.folderPath = folderPath;
	}

	/**
	 * HTML 문서를 처리하는 임시 폴더 경로를 가져온다.
	 * @return 임시 문서 폴더 경로
	 */
	public java.lang.String getFolderPath()
	{
		return folderPath;
	}
	
	private StyleManager styleManager;

	/**
	 * The counter advances even when the later write fails, so gaps in the numbering are possible.
	 */
	private String getClonePictureFileName(ImageFormatType imageFormatType)
	{
		increaseImageNumber();
		
		// The enum name, lower-cased, serves as the file extension.
		String extension = imageFormatType.toString().toLowerCase();
		
		// The name starts with the platform separator because folderPath is joined to it directly
		// with no separator. On Windows, with imageNumber 7 and PNG, the result is "\image00007.png". %05d only sets a
		// minimum width, so 100000 gives six digits.
		return java.lang.String.format(File.separator + "image%05d." + extension, imageNumber);
	}

	/**
	 * The returned path is built before writing, so the caller gets it even when the write threw.
	 */
	public String imageGenerate(DocumentChartControl chart, BufferedImage bufferedImage)
	{
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);

		java.lang.String imageDirectoryPath = getFolderPath() + strClonedFileName;

		java.io.File file = new java.io.File(imageDirectoryPath);
		
		try
		{
			if (file != null)
			{
				ImageIO.write(bufferedImage, "PNG", file);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		return imageDirectoryPath;
	}
	
	/**
	 * Checkbox images are always PNG, whatever format the checkbox might otherwise carry.
	 */
	public void imageGenerate(DocumentCheckbox checkbox, BufferedImage bufferedImage)
	{
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);

		java.lang.String imageDirectoryPath = getFolderPath() + strClonedFileName;

		java.io.File file = new java.io.File(imageDirectoryPath);
		
		try
		{
			ImageIO.write(bufferedImage, "PNG", file);
			// This is set only when the write succeeded.
			checkbox.setImageFilePath(imageDirectoryPath);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void imageGenerate(DocumentBarcode barcode, BufferedImage bufferedImage)
	{
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);

		java.lang.String imageDirectoryPath = getFolderPath() + strClonedFileName;

		java.io.File file = new java.io.File(imageDirectoryPath);
		
		try
		{
			ImageIO.write(bufferedImage, "PNG", file);
			// This is set only when the write succeeded.
			barcode.setImageFilePath(imageDirectoryPath);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Only Label and Table controls lead to files; every other control type is left for the
	 * type-specific overloads.
	 */
	public void imageGenerate(DocumentPage currentPage, int pageIndex)
	{
		int subSectionCount = currentPage.getSubSectionCount();
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++)
		{
			DocumentSubSection subSection = currentPage.getSubSection(subSectionIndex);
			// Controls are looked up per page index, so a subsection shared by several pages
			// yields only this page's controls.
			int controlCount = subSection.getControlList(pageIndex).getControlCount();
			DocumentControlList controlList = subSection.getControlList(pageIndex);
			for (int controlIndex = 0; controlIndex < controlCount; controlIndex++)
			{
				DocumentControl control = controlList.getControl(controlIndex);
				switch (control.getType())
				{
					case Label:

						DocumentLabel label = (DocumentLabel)control;

						// A label needs both image info and a set background style key; -1 marks a
						// missing key, and such labels produce no file.
						if (label.getImageInfo() != null && label.getBackgroundStyleKey() != -1)
						{
							cloneImageFileInImageDirectory(currentPage, label.getRect(), ((DocumentLabel)control).getImageInfo());
						}
						break;
					case Table:
						// Tables are not searched recursively; only their cells' own image info is
						// used.
						imageGenerate(currentPage, (DocumentTable)control);
						break;
					default:
						break;
				}
			}
		}
	}

	private void imageGenerate(DocumentPage currentPage, DocumentTable table)
	{
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
		{
			for (int colIndex = 0; colIndex < colCount; colIndex++)
			{
				// Cells that return null are skipped, as are cells without image info.
				DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
				if ((cell != null) && (cell.getImageInfo() != null))
				{
					cloneImageFileInImageDirectory(currentPage, cell.getRect(), cell.getImageInfo());
				}
			}
		}
	}
	
	/**
	 * The image is drawn at the size of the given rect, with the page's image list as the source
	 * of picture data.
	 */
	private void cloneImageFileInImageDirectory(DocumentPage currentPage, Rect rectArea, DocumentImageInfo imageInfo)
	{
		// The image's own format chooses both the extension and, below, the ImageIO writer, so the
		// two always match.
		String strClonedFileName = getClonePictureFileName(imageInfo.getImageFormatType());
		java.lang.String imageDirectoryPath = getFolderPath() + strClonedFileName;

		BufferedImage bufferedImage = ImageMaker.createImage(rectArea, styleManager, imageInfo, currentPage.getImageList());
		
		java.io.File file = new java.io.File(imageDirectoryPath);
		
		try
		{
			String imageFormat = imageInfo.getImageFormatType().toString().toLowerCase();
			
			ImageIO.write(bufferedImage, imageFormat, file);
			// The image info gets the path only when the write succeeded.
			imageInfo.setImageFilePath(imageDirectoryPath);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Unlike checkbox and barcode, the path is stored even when the write throws, and the caller
	 * receives null rather than the path.
	 */
	public String imageGenerate(DocumentVoiceEye voiceEye, BufferedImage bufferedImage)
	{
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);

		java.lang.String imageDirectoryPath = getFolderPath() + strClonedFileName;

		java.io.File file = new java.io.File(imageDirectoryPath);
		
		try
		{
			ImageIO.write(bufferedImage, "PNG", file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		voiceEye.setImageFilePath(imageDirectoryPath);
		
		return null;
	}
	
	/**
	 * Behaves the same as the voice eye overload above, writing PNG and returning null.
	 */
	public String imageGenerate(DocumentMarkAnyVoiceEye voiceEye, BufferedImage bufferedImage)
	{
		String strClonedFileName = getClonePictureFileName(ImageFormatType.PNG);

		java.lang.String imageDirectoryPath = getFolderPath() + strClonedFileName;

		java.io.File file = new java.io.File(imageDirectoryPath);
		
		try
		{
			ImageIO.write(bufferedImage, "PNG", file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		voiceEye.setImageFilePath(imageDirectoryPath);
		
		return null;
	}

}
