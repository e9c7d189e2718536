package com.welnonor.clipreport.export.engine.rtf.filestruct;

import java.util.ArrayList;

/**
 * The color table of an RTF file. Entry 0 is the automatic color, so a color (red in the low
 * byte, then green, then blue) gets index 1, 2, ... on first use.
 */
public class RTFColorList {

	private ArrayList<Integer> colors = new ArrayList<Integer>();

	public int getIndex(int color) {
		int rgb = color & 0xFFFFFF;
		int index = colors.indexOf(rgb);
		if (index == -1) {
			colors.add(rgb);
			index = colors.size() - 1;
		}
		return index + 1;
	}

	/** {\colortbl;\redR\greenG\blueB;...} */
	public void write(StringBuffer sb) {
		sb.append("{\\colortbl;");
		for (int c : colors) {
			sb.append("\\red").append(c & 0xFF);
			sb.append("\\green").append((c >> 8) & 0xFF);
			sb.append("\\blue").append((c >> 16) & 0xFF);
			sb.append(";");
		}
		sb.append("}");
	}
}
