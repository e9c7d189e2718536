package com.welnonor.clipreport.export.engine.rtf.filestruct;

import com.welnonor.clipreport.export.engine.rtf.ValueConverter;

import java.util.ArrayList;

/**
 * The font table of an RTF file. A name gets its index (\fN) on first use.
 */
public class RTFFontList {

	private ArrayList<String> names = new ArrayList<String>();

	public int getIndex(String name) {
		int index = names.indexOf(name);
		if (index == -1) {
			names.add(name);
			index = names.size() - 1;
		}
		return index;
	}

	/** {\fonttbl ...}; names are written in code page 949 */
	public void write(StringBuffer sb) {
		sb.append("{\\fonttbl");
		for (int i = 0; i < names.size(); i++) {
			sb.append("{\\f").append(i).append("\\fnil\\fcharset129 ");
			sb.append(ValueConverter.changeFontName(names.get(i)));
			sb.append(";}");
		}
		sb.append("}");
	}
}
