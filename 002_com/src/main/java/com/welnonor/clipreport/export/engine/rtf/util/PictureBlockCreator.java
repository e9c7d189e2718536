/*
 * Builds an RTF picture group as text. It opens a "{\pict" group, writes the given area's width
 * and height, then writes the image encoded as PNG and turned into hex digits, and closes the
 * group with "}". The returned buffer holds only this one group, ready to append to a larger RTF
 * stream.
 */
package com.welnonor.clipreport.export.engine.rtf.util;

import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.engine.common.ImageToFile;

import java.awt.image.BufferedImage;

public class PictureBlockCreator {

	public static StringBuffer create(BufferedImage bi, Rect area) {
		StringBuffer sb = new StringBuffer();
		addStartBlock_pict(sb);
		// The area's width and height go into \picw and \pich as plain integers; no unit
		// conversion happens here.
		addPictureWidth(sb, area.getWidth());
		addPictureHeight(sb, area.getHeight());
		addPNGBinary(sb, bi);
		addEndBlock_pict(sb);
		return sb;
	}

	private static void addStartBlock_pict(StringBuffer sb) {
		sb.append("{\\pict");
	}

	private static void addPictureWidth(StringBuffer sb, int width) {
		sb.append("\\picw").append(width);
	}

	private static void addPictureHeight(StringBuffer sb, int height) {
		sb.append("\\pich").append(height);
	}

	private static void addPNGBinary(StringBuffer sb, BufferedImage bi) {
		// The trailing space ends the last control word, so the hex picture data that follows is
		// not read as part of it.
		sb.append("\\pngblip\\bliptag-1635475747 ");
		sb.append(ByteLib.byteArrayToHex(ImageToFile.toByteArray(bi, "png")));
	}

	private static void addEndBlock_pict(StringBuffer sb) {
		sb.append("}");
	}

}
