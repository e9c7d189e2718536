/*
 * Keeps an ordered list of style pairs and writes them one after another in the order they were
 * added. The constructor seeds six built-in styles without extensions, and callers can append more
 * through addNewItemStyleStyleEXT. getSize adds the same items that write emits.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordStyle;

import java.io.IOException;
import java.util.Vector;

/**
 * Style Block
 *
 */
public class RecordGroupStyles extends RecordGroup {

	private Vector<RecordGroupStyleStyleEXT> styleStyleExtList = new Vector<RecordGroupStyleStyleEXT>();

	/**
	 * The defaults are added on construction, so a new instance already holds six items.
	 */
	public RecordGroupStyles() {
		addDefaultStyle();
	}

	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		for (RecordGroupStyleStyleEXT styleStyleExt : styleStyleExtList) {
			wrote += styleStyleExt.write(writer);
		}
		return wrote;
	}

	@Override
	public long getSize() {
		long size = 0;
		for (RecordGroupStyleStyleEXT styleStyleExt : styleStyleExtList) {
			size += styleStyleExt.getSize();
		}
		return size;
	}

	public int getItemCountStyleStyleEXT() {
		return styleStyleExtList.size();
	}

	public RecordGroupStyleStyleEXT getItemStyleStyleEXT(int index) {
		return styleStyleExtList.get(index);
	}

	public RecordGroupStyleStyleEXT addNewItemStyleStyleEXT() {
		RecordGroupStyleStyleEXT newItem = new RecordGroupStyleStyleEXT();
		styleStyleExtList.add(newItem);
		return newItem;
	}

	/**
	 * This also removes the six defaults. Call addDefaultStyle afterwards if they are still
	 * needed.
	 */
	public void deleteAllItemStyleStyleEXT() {
		styleStyleExtList.clear();
	}

	/**
	 * Appends six built-in styles with level 0xFF and removes each one's extension, so every
	 * default is written as a Style record only. Their XF indexes are 0x0010 to 0x0014 and then
	 * 0x0000, and their built-in ids are 5, 3, 6, 4, 7 and 0. Calling this again appends another
	 * six rather than replacing the first set.
	 */
	public void addDefaultStyle() {
		RecordGroupStyleStyleEXT ss = null;
		RecordStyle style = null;

		ss = addNewItemStyleStyleEXT();
		style = ss.getStyle();
		style.setIXFE(0x0010);
		style.setBuiltIn(true);
		style.getBuiltInData().setBuiltIn((short) 5);
		style.getBuiltInData().setLevel((short) 0xFF);
		ss.deleteStyleEXT();

		ss = addNewItemStyleStyleEXT();
		style = ss.getStyle();
		style.setIXFE(0x0011);
		style.setBuiltIn(true);
		style.getBuiltInData().setBuiltIn((short) 3);
		style.getBuiltInData().setLevel((short) 0xFF);
		ss.deleteStyleEXT();

		ss = addNewItemStyleStyleEXT();
		style = ss.getStyle();
		style.setIXFE(0x0012);
		style.setBuiltIn(true);
		style.getBuiltInData().setBuiltIn((short) 6);
		style.getBuiltInData().setLevel((short) 0xFF);
		ss.deleteStyleEXT();

		ss = addNewItemStyleStyleEXT();
		style = ss.getStyle();
		style.setIXFE(0x0013);
		style.setBuiltIn(true);
		style.getBuiltInData().setBuiltIn((short) 4);
		style.getBuiltInData().setLevel((short) 0xFF);
		ss.deleteStyleEXT();

		ss = addNewItemStyleStyleEXT();
		style = ss.getStyle();
		style.setIXFE(0x0014);
		style.setBuiltIn(true);
		style.getBuiltInData().setBuiltIn((short) 7);
		style.getBuiltInData().setLevel((short) 0xFF);
		ss.deleteStyleEXT();

		ss = addNewItemStyleStyleEXT();
		style = ss.getStyle();
		// The last default points at XF index 0 and uses built-in id 0.
		style.setIXFE(0x0000);
		style.setBuiltIn(true);
		style.getBuiltInData().setBuiltIn((short) 0);
		style.getBuiltInData().setLevel((short) 0xFF);
		ss.deleteStyleEXT();
	}
}
