/*
 * Decides, before export, whether a report section or control would produce anything visible, so
 * empty items can be skipped. Each control overload of canExport first rejects a zero-sized area
 * through checkAreaSize. It then accepts the control if it has a visible frame (checkShape) or,
 * failing that, visible content: text, a background image style, or image data. The validImage
 * overloads separately confirm that the image of a label or table/crosstab cell resolves, through
 * the page image list, to a non-empty file on disk. All methods are static and share no state.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.util.ImageData;

import java.io.File;

public class ExportChecker {
	//region export 가능 여부 처리
	public static boolean canExport(DocumentSubSection p_section, StyleManager p_styleManager)
	{
		// A section being drilled is never exported. Otherwise only a background back style of
		// exactly Normal passes, so every other back style type rejects the whole section.
		if ( p_section.isDrilling() )
			return false;
		
		StyleBackground styleBackground = p_styleManager.forBackground().getStyle(p_section.getBackgroundStyleKey());
		if ( styleBackground.getBackStyle() != BackStyleType.Normal )
			return false;
		
		return true;
	}
	public static boolean canExport(DocumentLine p_control, StyleManager p_styleManager)
	{
		// Lines go through the area check with the line flag, so only a line with both zero width
		// and zero height is rejected.
		if(checkAreaSize(p_control.getRect(), true) == false)
			return false;
		
		// A line whose style is LineStyle.None draws nothing, so it is rejected even when it has
		// length.
		return checkLine(p_styleManager, p_control.getLineStyleKey());
	}
	public static boolean canExport(DocumentShape p_control, StyleManager p_styleManager)
	{
		if(checkAreaSize(p_control.getRect()) == false)
			return false;

		// Input images are judged only by their image data, never by frame. A null ImageData
		// fails, an image already held in memory passes, and otherwise a non-empty real path is
		// required.
		if(p_control instanceof DocumentInputImage)
		{
			ImageData imageData = ((DocumentInputImage)p_control).getImage();
			if(imageData == null)
				return false;

			if(imageData.getImage() != null)
				return true;

			if(imageData.getRealImagePath() != null && imageData.getRealImagePath().length() > 0)
				return true;

			return false;
		}

		// Any other shape passes only with a visible outline or a non-transparent background.
		return checkShape(p_control, p_styleManager);

	}
	public static boolean canExport(DocumentLabel p_control, StyleManager p_styleManager)
	{
		if(checkAreaSize(p_control.getRect()) == false)
			return false;

		// Checks run in this order and the first that holds wins: visible frame, then text, then a
		// background image style.
		if(checkShape(p_control, p_styleManager))
			return true;

		if(checkText(p_control))
			return true;

		return checkImageInfo(p_control.getImageInfo());
	}
	public static boolean canExport(DocumentInput p_control, StyleManager p_styleManager)
	{
		if(checkAreaSize(p_control.getRect()) == false)
			return false;

		if(checkShape(p_control, p_styleManager))
			return true;

		// Inputs have no image fallback: a frame or text is required.
		return checkText(p_control);
	}
	public static boolean canExport(DocumentInputCheckbox p_control, StyleManager p_styleManager)
	{
		if(checkAreaSize(p_control.getRect()) == false)
			return false;

		if(checkShape(p_control, p_styleManager))
			return true;

		// The checkbox reads its text through getTextInfo rather than checkText, but applies the
		// same two tests: non-empty text, or a detail text with at least one line.
		if(p_control.getTextInfo().getText().length() != 0)
			return true;

		if(p_control.getDetailTextInfo().getTextLineCount() != 0)
			return true;

		return  false;
	}
	public static boolean canExport(DocumentSign p_control, StyleManager p_styleManager)
	{
		if(checkAreaSize(p_control.getRect()) == false)
			return false;

		// A visible frame is enough. Otherwise the sign falls back to the same image data test
		// used for input images.
		if(checkShape(p_control, p_styleManager))
			return true;

		ImageData imageData = p_control.getImage();
		if(imageData == null)
			return false;

		if(imageData.getImage() != null)
			return true;

		if(imageData.getRealImagePath() != null && imageData.getRealImagePath().length() > 0)
			return true;


		return false;
	}
	
	/**
	 * The image is looked up by the info's data key in the page image list. It passes only if the
	 * real path names an existing file longer than 0 bytes; no image info, a missing file, or an
	 * empty file all give false.
	 */
	public static boolean validImage(DocumentLabel p_control, ImageList p_pageImageList)
	{
		if(p_control.getImageInfo() != null)
		{
			ImageData imageData = p_pageImageList.getImageData(p_control.getImageInfo().getImageDataKey());
			String sRealImagePath = imageData.getRealImagePath();
			
			File file = new File(sRealImagePath);
			if(file.exists())
			{
				if(file.length() == 0)
					return false;
				
				return true;
			}	
		}
		
		return false;
	}
	
	/**
	 * Same lookup and file test as the label overload, applied to a crosstab cell.
	 */
	public static boolean validImage(DocumentCrosstabCellNormal p_control, ImageList p_pageImageList)
	{
		if(p_control.getImageInfo() != null)
		{
			ImageData imageData = p_pageImageList.getImageData(p_control.getImageInfo().getImageDataKey());
			String sRealImagePath = imageData.getRealImagePath();
			
			File file = new File(sRealImagePath);
			if(file.exists())
			{
				if(file.length() == 0)
					return false;
				
				return true;
			}	
		}
		
		return false;
	}
	
	/**
	 * Same lookup and file test as the label overload, applied to a table cell.
	 */
	public static boolean validImage(DocumentTableCellNormal p_control, ImageList p_pageImageList)
	{
		if(p_control.getImageInfo() != null)
		{
			ImageData imageData = p_pageImageList.getImageData(p_control.getImageInfo().getImageDataKey());
			String sRealImagePath = imageData.getRealImagePath();
			
			File file = new File(sRealImagePath);
			if(file.exists())
			{
				if(file.length() == 0)
					return false;
				
				return true;
			}	
		}
		
		return false;
	}
	
	private static boolean checkAreaSize(Rect p_control)
	{
		return checkAreaSize(p_control, false);
	}
	/**
	 * Passes only when both width and height are nonzero, or for a line when either is nonzero.
	 * A negative size passes.
	 */
	private static boolean checkAreaSize(Rect tempRect, boolean blsLine)
	{
		// Example: a rect of width 0 and height 5 passes as a vertical line, but the same rect
		// fails for every other control.
		if(blsLine)
			return tempRect.getWidth() != 0 || tempRect.getHeight() != 0;

		if(tempRect.getWidth() == 0)
			return false;

		if(tempRect.getHeight() == 0)
			return false;

		return true;
	}

	private static boolean checkImageInfo(DocumentImageInfo p_imageInfo)
	{
		if(p_imageInfo == null)
			return false;

		// A background image style key of -1 is treated as having no background image.
		if(p_imageInfo.getBackgroundImageStyleKey() == -1)
			return false;

		return true;
	}
	private static boolean checkLine(StyleManager p_styleManager, int p_nLineStyeKey)
	{
		StyleLine lineStyle = p_styleManager.forLine().getStyle(p_nLineStyeKey);

		if(lineStyle.getStyle() == LineStyle.None)
			return false;

		return true;
	}

	private static boolean checkShape(DocumentShape p_control, StyleManager p_styleManager)
	{
		// A frame counts as visible if the outline style is anything but None, or else if the
		// background is anything but Transparent. A None outline over a Transparent background
		// draws nothing.
		StyleLine sl = p_styleManager.forLine().getStyle(p_control.getOutterlineStyleKey());

		if(sl.getStyle() != LineStyle.None)
			return true;

		StyleBackground sb = p_styleManager.forBackground().getStyle(p_control.getBackgroundStyleKey());
		if(sb.getBackStyle() != BackStyleType.Transparent)
			return true;

		return false;
	}

	private static boolean checkText(DocumentTextBox p_control)
	{
		// Text counts if the plain text is non-empty or the detail text info holds at least one
		// line.
		if(p_control.getText().length() != 0)
			return true;

		if(p_control.getDetailTextInfo().getTextLineCount() != 0)
			return true;

		return  false;
	}
}
