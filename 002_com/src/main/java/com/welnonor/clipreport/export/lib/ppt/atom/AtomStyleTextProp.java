/*
 * Holds the paragraph and character formatting runs of a text block and writes all paragraph runs
 * first, then all character runs, each list in insertion order. No counts are written. The body
 * size is the sum of every run's getSize, so it agrees with writeBody only while each run's write
 * emits exactly getSize bytes.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.TextCFRun;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFRun;

import java.io.IOException;
import java.util.ArrayList;

public class AtomStyleTextProp extends Atom {
	private ArrayList<TextPFRun> rgTextPFRun;
	private ArrayList<TextCFRun> rgTextCFRun;

	public AtomStyleTextProp() {
		this.setHeader(0, 0, 0x0FA1, 0);

		rgTextPFRun = new ArrayList<TextPFRun>();
		rgTextCFRun = new ArrayList<TextCFRun>();
	}

	protected void writeBody(Writer writer) throws IOException {
		for (TextPFRun item: rgTextPFRun) {
			item.write(writer);
		}
		for (TextCFRun item: rgTextCFRun) {
			item.write(writer);
		}
	}

	public long getBodySize() {
		long ret = 0;

		for (TextPFRun item: rgTextPFRun) {
			ret += item.getSize();
		}
		for (TextCFRun item: rgTextCFRun) {
			ret += item.getSize();
		}

		return ret;
	}

	public int getItemCountRgTextPFRun() {
		return rgTextPFRun.size();
	}

	public TextPFRun getItemRgTextPFRun(int index) {
		return rgTextPFRun.get(index);
	}

	public void addItemRgTextPFRun(TextPFRun item) {
		rgTextPFRun.add(item);
	}

	/**
	 * Empties only the paragraph runs; the character runs are cleared separately by
	 * deleteAllItemRgTextCFRun.
	 */
	public void deleteAllItemRgTextPFRun() {
		rgTextPFRun.clear();
	}

	public int getItemCountRgTextCFRun() {
		return rgTextCFRun.size();
	}

	public TextCFRun getItemRgTextCFRun(int index) {
		return rgTextCFRun.get(index);
	}

	public void addItemRgTextCFRun(TextCFRun item) {
		rgTextCFRun.add(item);
	}

	public void deleteAllItemRgTextCFRun() {
		rgTextCFRun.clear();
	}

}
