/*
 * Atom with a fixed list of eight ColorStruct entries, all created in the constructor and written
 * in list order.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.ColorStruct;

import java.io.IOException;
import java.util.ArrayList;

public class AtomColorScheme extends Atom {
	private ArrayList<ColorStruct> rgColor = null;

	public AtomColorScheme() {
		setHeader(0x00, 0x0001, 0x07F0, 0x00000000);
		rgColor = new ArrayList<ColorStruct>();
		for (int i = 0; i < 8; i++) {
			rgColor.add(new ColorStruct());
		}
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		for (ColorStruct cs : rgColor) {
			cs.write(writer);
		}
	}

	/**
	 * The count is fixed at eight because the constructor adds eight entries and the setter only
	 * replaces them.
	 */
	@Override
	public long getBodySize() {
		return ColorStruct.getSize() * 8L;
	}

	/**
	 * Indexes of 8 or more return null without reaching the list.
	 */
	public ColorStruct getItemRGColor(int index) {
		if (index < 8) {
			return rgColor.get(index);
		}
		return null;
	}

	/**
	 * Replaces rather than appends, so the list keeps eight entries; indexes of 8 or more are
	 * ignored.
	 */
	public void setItemRGColor(int index, ColorStruct item) {
		if (index < 8) {
			rgColor.set(index, item);
		}
	}
}
