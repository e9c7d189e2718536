package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.odw.struct.OfficeArtFDGG;
import com.welnonor.clipreport.export.lib.xls.odw.struct.OfficeArtIDCL;

import java.io.IOException;
import java.util.Vector;

/*

cf
0xF006		OfficeArtFDGGBlock
 OfficeArtFDGG	An OfficeArtFDGG record that specifies the number of OfficeArtSpContainer records.
 rgIdclList	Zero or more OfficeArtIDCL records that specify the last MSOSPID value for each drawing group.

  */

public class OfficeArtFDGGBlock extends Record {
	private OfficeArtFDGG head;
	private Vector<OfficeArtIDCL> rgIdclList;

	public OfficeArtFDGGBlock() {
		this.setHeader((short) 0, 0, 0xF006);

		this.head = new OfficeArtFDGG();
		this.rgIdclList = new Vector<OfficeArtIDCL>();
	}

	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		wrote += this.head.write(writer);

		for (OfficeArtIDCL idcl : this.rgIdclList) {
			wrote += idcl.write(writer);
		}

		return wrote;
	}

	public long getBodySize() {

		long size = 0;
		// The header writes this size before the body, so it must equal the bytes writeBody emits.
		// With 2 IDCL entries it is OfficeArtFDGG.getSize() + 2 * OfficeArtIDCL.getSize().
		size += OfficeArtFDGG.getSize();
		size += getItemCountRGIDCL() * OfficeArtIDCL.getSize();

		return size;
	}

	public OfficeArtFDGG getHead() {
		return head;
	}

	public int getItemCountRGIDCL() {
		return this.rgIdclList.size();
	}

	public OfficeArtIDCL getItemRGIDCL(int index) {
		return this.rgIdclList.get(index);
	}

	/**
	 * Returns the entry already in the list, so the caller fills it in and it is written in the
	 * order it was added.
	 */
	public OfficeArtIDCL addNewItemRGIDCL() {
		OfficeArtIDCL newItem = new OfficeArtIDCL();
		this.rgIdclList.add(newItem);
		return newItem;
	}

	public void deleteAllItemRGIDCL() {
		this.rgIdclList.clear();
	}
}
