/*
 * Wraps a BackImageInfo and edits it in place, so every change shows in the report object that
 * owns it. The image source is either a path or embedded bytes, and the integer arguments are
 * turned into the matching enum values.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.enums.ImageDataType;
import com.welnonor.clipreport.base.functions.BackImageInfo;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

public class BackImage
{
	private BackImageInfo backImageInfo;

	public BackImage(BackImageInfo backImageInfo)
	{
		this.backImageInfo = backImageInfo;
	}

	/**
	 * Sets only the text value and leaves any earlier binary value in the info object; deleteImage
	 * clears both.
	 */
	public void setImageFromPath(String path)
	{
		backImageInfo.setImageDataType(ImageDataType.StringPathOnly);
		backImageInfo.setImageDataValueText(path);
	}

	public void setImageFromBinary(byte[] binary)
	{
		backImageInfo.setImageDataType(ImageDataType.IncludedBinary);
		backImageInfo.setImageDataValueBinary(binary);
	}

	/**
	 * Resets the type to None and nulls both the binary and the text value, so neither source is
	 * left behind.
	 */
	public void deleteImage()
	{
		backImageInfo.setImageDataType(ImageDataType.None);
		backImageInfo.setImageDataValueBinary(null);
		backImageInfo.setImageDataValueText(null);
	}

	/**
	 * The int is narrowed to short before ImageDrawMethod.valueOf, so its accepted range is set by
	 * that enum.
	 */
	public void setDrawMethod(int drawMethod)
	{
		backImageInfo.setImageDrawMethod(ImageDrawMethod.valueOf((short)drawMethod));
	}

	/**
	 * Accepts 0 for Left, 1 for Middle and 2 for Right; any other number leaves the current
	 * alignment unchanged.
	 */
	public void setHorizontalAlignmentMethod(int horizontalAlignmentMethod)
	{
		if(horizontalAlignmentMethod == 0)
		{
			backImageInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Left);
		}
		else if(horizontalAlignmentMethod == 1)
		{
			backImageInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Middle);
		}
		else if(horizontalAlignmentMethod == 2)
		{
			backImageInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Right);
		}
	}

	/**
	 * Accepts 0 for Top, 1 for Center and 2 for Bottom; any other number leaves the current
	 * alignment unchanged.
	 */
	public void setVerticalAlignmentMethod(int verticalAlignmentMethod)
	{

		if(verticalAlignmentMethod == 0)
		{
			backImageInfo.setVerticalAlignment(VerticalAlignmentMethod.Top);
		}
		else if(verticalAlignmentMethod == 1)
		{
			backImageInfo.setVerticalAlignment(VerticalAlignmentMethod.Center);
		}
		else if(verticalAlignmentMethod == 2)
		{
			backImageInfo.setVerticalAlignment(VerticalAlignmentMethod.Bottom);
		}
	}

	/**
	 * The cast to short wraps values outside the short range, for example 70000 is stored as 4464.
	 */
	public void setRate(int rate)
	{
		backImageInfo.setRate((short)rate);
	}

}
