package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.CalculateXFCRC;
import com.welnonor.clipreport.export.lib.xls.IcvSelectorUtil;
import com.welnonor.clipreport.export.lib.xls.WriterMemory;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellXFInfo;
import com.welnonor.clipreport.export.lib.xls.record.RecordXF;
import com.welnonor.clipreport.export.lib.xls.record.RecordXFExt;
import com.welnonor.clipreport.export.lib.xls.structs.CellXF;

import java.io.IOException;
import java.util.Vector;

/**
 * Keeps the workbook's XF records in write order; a record's position in xfList is the XF index
 * that cells and other records refer to. The CRC/XFEXT group is written after all of them.
 */
public class RecordGroupXFS extends RecordGroup {

	private Vector<RecordXF> xfList = new Vector<RecordXF>();
	/**
	 * Holds the XFEXT records for XFs made by addXF, plus the CRC and XF count that setXFCRC fills
	 * in just before writing.
	 */
	private RecordGroupXFCRCXFEXT xfCRCXFExt;
	private IcvSelectorUtil icvSelector;

	/**
	 * icvSelector must not be null once findXF or addXF is called, since both convert RGB values
	 * through it.
	 */
	public RecordGroupXFS(IcvSelectorUtil icvSelector) {
		// The 21 default records (indices 0 to 20) are added first, so the first XF from addXF
		// gets index 21. The defaults use neither xfCRCXFExt nor icvSelector, so they can be added
		// before those fields are set.
		addDefaultXF();

		xfCRCXFExt = new RecordGroupXFCRCXFEXT();
		this.icvSelector = icvSelector;
	}

	/**
	 * Writes every XF record in list order, then the CRC/XFEXT group. The byte count should equal
	 * getSize().
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;

		// Must run before the records are written so the stored CRC and count match the XF list as
		// it is at write time.
		setXFCRC();

		int count = getXFCount();
		for (int i = 0; i < count; i++) {
			RecordXF xf = getXF(i);
			wrote += xf.write(writer);
		}

		// Written after all XF records, which it follows in the stream.
		wrote += xfCRCXFExt.write(writer);

		return wrote;
	}

	/**
	 * Concatenates the body of every XF record in list order and stores a CRC of those bytes with
	 * the record count. Adding, removing or reordering XFs changes the CRC, so this runs on every
	 * write.
	 */
	private void setXFCRC() {
		WriterMemory writer = new WriterMemory(8192);

		int count = getXFCount();
		for (int i = 0; i < count; i++) {
			RecordXF xf = getXF(i);
			try {
				// Only the record body goes into the CRC, not the record header.
				xf.writeBody(writer);
			} catch (IOException e) {
				// A record that fails to serialize is reported and skipped, so the CRC then covers
				// fewer bytes than the XF list holds.
				e.printStackTrace();
			}
		}

		byte[] binary = writer.getTotalMemory();
		// With no XF bytes, which happens after deleteAllXF with no new records, the CRC and count
		// are left unset.
		if (binary != null && binary.length > 0) {
			CalculateXFCRC c = new CalculateXFCRC();
			int crc = c.getCRC(0, binary);
			xfCRCXFExt.getXFCRC().setCrc(crc);
			xfCRCXFExt.getXFCRC().setCxfs(count);
		}

	}

	/**
	 * Must stay in step with write(): all XF records plus the CRC/XFEXT group.
	 */
	@Override
	public long getSize() {
		long size = 0;

		int count = getXFCount();
		for (int i = 0; i < count; i++) {
			RecordXF xf = getXF(i);
			size += xf.getSize();
		}

		size += xfCRCXFExt.getSize();

		return size;
	}

	public int getXFCount() {
		return xfList.size();
	}

	public RecordXF getXF(int index) {
		return xfList.get(index);
	};

	public RecordXF addNewXF() {
		RecordXF newItem = new RecordXF();
		xfList.add(newItem);
		return newItem;
	}

	/**
	 * Also removes the 21 default records and the XFEXT records, so the next addNewXF gets index 0.
	 */
	public void deleteAllXF() {
		xfList.clear();
		xfCRCXFExt = new RecordGroupXFCRCXFEXT();
	}

	/**
	 * The order of these calls fixes each default's XF index; the comments give the resulting
	 * index. Inserting or reordering calls shifts every index after it.
	 */
	public void addDefaultXF() {
		addDefaultItemXF0(); // xf0 (default)
		addDefaultItemXF1or2(); // xf1 (default)
		addDefaultItemXF1or2(); // xf2 (default)
		addDefaultItemXF3or4(); // xf3 (default)
		addDefaultItemXF3or4(); // xf4 (default)
		addDefaultItemXF5From14(); // from xf5 to xf14 (default)
		addDefaultItemXF15(); // xf 15
		addDefaultItemXF16(); // xf 16
		addDefaultItemXF17(); // xf 17
		addDefaultItemXF18(); // xf 18
		addDefaultItemXF19(); // xf 19
		addDefaultItemXF20(); // xf 20
	}

	/**
	 * Style XF using font index 0 and format index 0. Also reused for xf5 to xf14.
	 */
	public void addDefaultItemXF0() {
		RecordXF xf = addNewXF();
		xf.setIfnt(0);
		xf.setIfmt(0);
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(true); // This record is a style XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		xf.setIxfParent(0xFFF); // Parent style XF index
		// style property set
		xf.getStyleXF().setAlc((byte) 0x0);
		xf.getStyleXF().setWrap(false);
		xf.getStyleXF().setAlcV((byte) 0x1);
		xf.getStyleXF().setJustLast(false);
		xf.getStyleXF().setTrot((short) 0x0);
		xf.getStyleXF().setIndent((byte) 0x0);
		xf.getStyleXF().setShrinkToFit(false);
		xf.getStyleXF().setReadOrder((byte) 0x0);
		// BorderLine
		xf.getStyleXF().setDgLeft((byte) 0x0);
		xf.getStyleXF().setDgRight((byte) 0x0);
		xf.getStyleXF().setDgTop((byte) 0x0);
		xf.getStyleXF().setDgBottom((byte) 0x0);
		xf.getStyleXF().setIcvLeft((byte) 0x0);
		xf.getStyleXF().setIcvRight((byte) 0x0);
		xf.getStyleXF().setGrbitDiag((byte) 0x0);
		xf.getStyleXF().setIcvTop((byte) 0x0);
		xf.getStyleXF().setIcvBottom((byte) 0x0);
		xf.getStyleXF().setIcvDiag((byte) 0x0);
		xf.getStyleXF().setDgDiag((byte) 0x0);
		// FillPattern
		xf.getStyleXF().setFls((byte) 0x0); // Fill pattern
		xf.getStyleXF().setIcvFore((byte) 0x40); // Color of the pattern
		xf.getStyleXF().setIcvBack((byte) 0x41); // Background color of the pattern
	}

	/**
	 * Same as xf0 except for font index 1.
	 */
	public void addDefaultItemXF1or2() {
		RecordXF xf = addNewXF();
		xf.setIfnt(1);
		xf.setIfmt(0);
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(true); // This record is a style XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		xf.setIxfParent(0xFFF); // Parent style XF index
		// style property set
		xf.getStyleXF().setAlc((byte) 0x0);
		xf.getStyleXF().setWrap(false);
		xf.getStyleXF().setAlcV((byte) 0x1);
		xf.getStyleXF().setJustLast(false);
		xf.getStyleXF().setTrot((short) 0x0);
		xf.getStyleXF().setIndent((byte) 0x0);
		xf.getStyleXF().setShrinkToFit(false);
		xf.getStyleXF().setReadOrder((byte) 0x0);
		// BorderLine
		xf.getStyleXF().setDgLeft((byte) 0x0);
		xf.getStyleXF().setDgRight((byte) 0x0);
		xf.getStyleXF().setDgTop((byte) 0x0);
		xf.getStyleXF().setDgBottom((byte) 0x0);
		xf.getStyleXF().setIcvLeft((byte) 0x0);
		xf.getStyleXF().setIcvRight((byte) 0x0);
		xf.getStyleXF().setGrbitDiag((byte) 0x0);
		xf.getStyleXF().setIcvTop((byte) 0x0);
		xf.getStyleXF().setIcvBottom((byte) 0x0);
		xf.getStyleXF().setIcvDiag((byte) 0x0);
		xf.getStyleXF().setDgDiag((byte) 0x0);
		// FillPattern
		xf.getStyleXF().setFls((byte) 0x0); // Fill pattern
		xf.getStyleXF().setIcvFore((byte) 0x40); // Color of the pattern
		xf.getStyleXF().setIcvBack((byte) 0x41); // Background color of the pattern
	}

	/**
	 * Same as xf0 except for font index 2.
	 */
	public void addDefaultItemXF3or4() {
		RecordXF xf = addNewXF();
		xf.setIfnt(2);
		xf.setIfmt(0);
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(true); // This record is a style XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		xf.setIxfParent(0xFFF); // Parent style XF index
		// style property set
		xf.getStyleXF().setAlc((byte) 0x0);
		xf.getStyleXF().setWrap(false);
		xf.getStyleXF().setAlcV((byte) 0x1);
		xf.getStyleXF().setJustLast(false);
		xf.getStyleXF().setTrot((short) 0x0);
		xf.getStyleXF().setIndent((byte) 0x0);
		xf.getStyleXF().setShrinkToFit(false);
		xf.getStyleXF().setReadOrder((byte) 0x0);
		// BorderLine
		xf.getStyleXF().setDgLeft((byte) 0x0);
		xf.getStyleXF().setDgRight((byte) 0x0);
		xf.getStyleXF().setDgTop((byte) 0x0);
		xf.getStyleXF().setDgBottom((byte) 0x0);
		xf.getStyleXF().setIcvLeft((byte) 0x0);
		xf.getStyleXF().setIcvRight((byte) 0x0);
		xf.getStyleXF().setGrbitDiag((byte) 0x0);
		xf.getStyleXF().setIcvTop((byte) 0x0);
		xf.getStyleXF().setIcvBottom((byte) 0x0);
		xf.getStyleXF().setIcvDiag((byte) 0x0);
		xf.getStyleXF().setDgDiag((byte) 0x0);
		// FillPattern
		xf.getStyleXF().setFls((byte) 0x0); // Fill pattern
		xf.getStyleXF().setIcvFore((byte) 0x40); // Color of the pattern
		xf.getStyleXF().setIcvBack((byte) 0x41); // Background color of the pattern
	}

	/**
	 * Adds ten copies of xf0, one for each index from 5 to 14 inclusive.
	 */
	public void addDefaultItemXF5From14() {
		for (int i = 5; i <= 14; i++) {
			addDefaultItemXF0(); // xf5 ~ xf14
		}
	}

	/**
	 * The only default cell XF (style false). It has no XFEXT (hasXFExt false).
	 */
	public void addDefaultItemXF15() {
		RecordXF xf = addNewXF();
		xf.setIfnt(0); // Index to FONT record
		xf.setIfmt(0);
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(false); // This record is a cell XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		xf.setIxfParent(0xFFF); // Parent style XF index
		// cell property set
		xf.getCellXF().setAlc((short) 0x0);
		xf.getCellXF().setWrap(false);
		xf.getCellXF().setAlcV((short) 0x1);
		xf.getCellXF().setJustLast(false);
		xf.getCellXF().setTrot((short) 0x0);
		xf.getCellXF().setIndent((short) 0x0);
		xf.getCellXF().setShrinkToFit(false);
		xf.getCellXF().setReadOrder((short) 0x0);
		xf.getCellXF().setAtrNum(false); // Uses the parent style XF's number format property?
		xf.getCellXF().setAtrFnt(false); // Uses the parent style XF's font property?
		xf.getCellXF().setAtrAlc(false); // Uses the parent style XF's alignment property?
		xf.getCellXF().setAtrBdr(false); // Uses the parent style XF's border property?
		xf.getCellXF().setAtrPat(false); // Uses the parent style XF's pattern?
		xf.getCellXF().setAtrProt(false); // Uses the parent style XF's protection and hidden atributes
		// Rest of the CellXF
		// BorderLine
		xf.getCellXF().setDgLeft((short) 0x0);
		xf.getCellXF().setDgRight((short) 0x0);
		xf.getCellXF().setDgTop((short) 0x0);
		xf.getCellXF().setDgBottom((short) 0x0);
		xf.getCellXF().setIcvLeft((short) 0x0);
		xf.getCellXF().setIcvRight((short) 0x0);
		xf.getCellXF().setGrbitDiag((short) 0x0);
		xf.getCellXF().setIcvTop((short) 0x0);
		xf.getCellXF().setIcvBottom((short) 0x0);
		xf.getCellXF().setIcvDiag((short) 0x0);
		xf.getCellXF().setDgDiag((short) 0x0);
		// FillPattern
		xf.getCellXF().setHasXFExt(false); // If this record has XFEXT properties, this bit flag is set.
		xf.getCellXF().setFls((short) 0x0);
		xf.getCellXF().setIcvFore((short) 0x40);
		xf.getCellXF().setIcvBack((short) 0x41);
		// Not used
		xf.getCellXF().setSxButton(false);
	}

	/**
	 * xf16 to xf20 are style XFs on font index 5. They differ from one another only in format
	 * index.
	 */
	public void addDefaultItemXF16() {
		RecordXF xf = addNewXF();
		xf.setIfnt(5); // Index to FONT record
		xf.setIfmt(9);
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(true); // This record is a style XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		xf.setIxfParent(0xFFF); // Parent style XF index
		// style property set
		xf.getStyleXF().setAlc((byte) 0x0);
		xf.getStyleXF().setWrap(false);
		xf.getStyleXF().setAlcV((byte) 0x1);
		xf.getStyleXF().setJustLast(false);
		xf.getStyleXF().setTrot((short) 0x0);
		xf.getStyleXF().setIndent((byte) 0x0);
		xf.getStyleXF().setShrinkToFit(false);
		xf.getStyleXF().setReadOrder((byte) 0x0);
		// BorderLine
		xf.getStyleXF().setDgLeft((byte) 0x0);
		xf.getStyleXF().setDgRight((byte) 0x0);
		xf.getStyleXF().setDgTop((byte) 0x0);
		xf.getStyleXF().setDgBottom((byte) 0x0);
		xf.getStyleXF().setIcvLeft((byte) 0x0);
		xf.getStyleXF().setIcvRight((byte) 0x0);
		xf.getStyleXF().setGrbitDiag((byte) 0x0);
		xf.getStyleXF().setIcvTop((byte) 0x0);
		xf.getStyleXF().setIcvBottom((byte) 0x0);
		xf.getStyleXF().setIcvDiag((byte) 0x0);
		xf.getStyleXF().setDgDiag((byte) 0x0);
		// FillPattern
		xf.getStyleXF().setFls((byte) 0x0); // Fill pattern
		xf.getStyleXF().setIcvFore((byte) 0x40); // Color of the pattern
		xf.getStyleXF().setIcvBack((byte) 0x41); // Background color of the pattern
	}

	public void addDefaultItemXF17() {
		RecordXF xf = addNewXF();
		xf.setIfnt(5); // Index to FONT record
		xf.setIfmt(43);
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(true); // This record is a style XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		xf.setIxfParent(0xFFF); // Parent style XF index
		// style property set
		xf.getStyleXF().setAlc((byte) 0x0);
		xf.getStyleXF().setWrap(false);
		xf.getStyleXF().setAlcV((byte) 0x1);
		xf.getStyleXF().setJustLast(false);
		xf.getStyleXF().setTrot((short) 0x0);
		xf.getStyleXF().setIndent((byte) 0x0);
		xf.getStyleXF().setShrinkToFit(false);
		xf.getStyleXF().setReadOrder((byte) 0x0);
		// BorderLine
		xf.getStyleXF().setDgLeft((byte) 0x0);
		xf.getStyleXF().setDgRight((byte) 0x0);
		xf.getStyleXF().setDgTop((byte) 0x0);
		xf.getStyleXF().setDgBottom((byte) 0x0);
		xf.getStyleXF().setIcvLeft((byte) 0x0);
		xf.getStyleXF().setIcvRight((byte) 0x0);
		xf.getStyleXF().setGrbitDiag((byte) 0x0);
		xf.getStyleXF().setIcvTop((byte) 0x0);
		xf.getStyleXF().setIcvBottom((byte) 0x0);
		xf.getStyleXF().setIcvDiag((byte) 0x0);
		xf.getStyleXF().setDgDiag((byte) 0x0);
		// FillPattern
		xf.getStyleXF().setFls((byte) 0x0); // Fill pattern
		xf.getStyleXF().setIcvFore((byte) 0x40); // Color of the pattern
		xf.getStyleXF().setIcvBack((byte) 0x41); // Background color of the pattern
	}

	public void addDefaultItemXF18() {
		RecordXF xf = addNewXF();
		xf.setIfnt(5); // Index to FONT record
		xf.setIfmt(41);
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(true); // This record is a style XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		xf.setIxfParent(0xFFF); // Parent style XF index
		// style property set
		xf.getStyleXF().setAlc((byte) 0x0);
		xf.getStyleXF().setWrap(false);
		xf.getStyleXF().setAlcV((byte) 0x1);
		xf.getStyleXF().setJustLast(false);
		xf.getStyleXF().setTrot((short) 0x0);
		xf.getStyleXF().setIndent((byte) 0x0);
		xf.getStyleXF().setShrinkToFit(false);
		xf.getStyleXF().setReadOrder((byte) 0x0);
		// BorderLine
		xf.getStyleXF().setDgLeft((byte) 0x0);
		xf.getStyleXF().setDgRight((byte) 0x0);
		xf.getStyleXF().setDgTop((byte) 0x0);
		xf.getStyleXF().setDgBottom((byte) 0x0);
		xf.getStyleXF().setIcvLeft((byte) 0x0);
		xf.getStyleXF().setIcvRight((byte) 0x0);
		xf.getStyleXF().setGrbitDiag((byte) 0x0);
		xf.getStyleXF().setIcvTop((byte) 0x0);
		xf.getStyleXF().setIcvBottom((byte) 0x0);
		xf.getStyleXF().setIcvDiag((byte) 0x0);
		xf.getStyleXF().setDgDiag((byte) 0x0);
		// FillPattern
		xf.getStyleXF().setFls((byte) 0x0); // Fill pattern
		xf.getStyleXF().setIcvFore((byte) 0x40); // Color of the pattern
		xf.getStyleXF().setIcvBack((byte) 0x41); // Background color of the pattern
	}

	public void addDefaultItemXF19() {
		RecordXF xf = addNewXF();
		xf.setIfnt(5); // Index to FONT record
		xf.setIfmt(44);
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(true); // This record is a style XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		xf.setIxfParent(0xFFF); // Parent style XF index
		// style property set
		xf.getStyleXF().setAlc((byte) 0x0);
		xf.getStyleXF().setWrap(false);
		xf.getStyleXF().setAlcV((byte) 0x1);
		xf.getStyleXF().setJustLast(false);
		xf.getStyleXF().setTrot((short) 0x0);
		xf.getStyleXF().setIndent((byte) 0x0);
		xf.getStyleXF().setShrinkToFit(false);
		xf.getStyleXF().setReadOrder((byte) 0x0);
		// BorderLine
		xf.getStyleXF().setDgLeft((byte) 0x0);
		xf.getStyleXF().setDgRight((byte) 0x0);
		xf.getStyleXF().setDgTop((byte) 0x0);
		xf.getStyleXF().setDgBottom((byte) 0x0);
		xf.getStyleXF().setIcvLeft((byte) 0x0);
		xf.getStyleXF().setIcvRight((byte) 0x0);
		xf.getStyleXF().setGrbitDiag((byte) 0x0);
		xf.getStyleXF().setIcvTop((byte) 0x0);
		xf.getStyleXF().setIcvBottom((byte) 0x0);
		xf.getStyleXF().setIcvDiag((byte) 0x0);
		xf.getStyleXF().setDgDiag((byte) 0x0);
		// FillPattern
		xf.getStyleXF().setFls((byte) 0x0); // Fill pattern
		xf.getStyleXF().setIcvFore((byte) 0x40); // Color of the pattern
		xf.getStyleXF().setIcvBack((byte) 0x41); // Background color of the pattern
	}

	public void addDefaultItemXF20() {
		RecordXF xf = addNewXF();
		xf.setIfnt(5); // Index to FONT record
		xf.setIfmt(42);
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(true); // This record is a style XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		xf.setIxfParent(0xFFF); // Parent style XF index
		// style property set
		xf.getStyleXF().setAlc((byte) 0x0);
		xf.getStyleXF().setWrap(false);
		xf.getStyleXF().setAlcV((byte) 0x1);
		xf.getStyleXF().setJustLast(false);
		xf.getStyleXF().setTrot((short) 0x0);
		xf.getStyleXF().setIndent((byte) 0x0);
		xf.getStyleXF().setShrinkToFit(false);
		xf.getStyleXF().setReadOrder((byte) 0x0);
		// BorderLine
		xf.getStyleXF().setDgLeft((byte) 0x0);
		xf.getStyleXF().setDgRight((byte) 0x0);
		xf.getStyleXF().setDgTop((byte) 0x0);
		xf.getStyleXF().setDgBottom((byte) 0x0);
		xf.getStyleXF().setIcvLeft((byte) 0x0);
		xf.getStyleXF().setIcvRight((byte) 0x0);
		xf.getStyleXF().setGrbitDiag((byte) 0x0);
		xf.getStyleXF().setIcvTop((byte) 0x0);
		xf.getStyleXF().setIcvBottom((byte) 0x0);
		xf.getStyleXF().setIcvDiag((byte) 0x0);
		xf.getStyleXF().setDgDiag((byte) 0x0);
		// FillPattern
		xf.getStyleXF().setFls((byte) 0x0); // Fill pattern
		xf.getStyleXF().setIcvFore((byte) 0x40); // Color of the pattern
		xf.getStyleXF().setIcvBack((byte) 0x41); // Background color of the pattern
	}

	/**
	 * Returns the index of a cell XF that matches cellXFInfo, adding one if none exists, so equal
	 * inputs always get the same index and each distinct combination gets one record.
	 */
	public int getIndexXF(CellXFInfo cellXFInfo) {
		int ret = -1;

		ret = findXF(cellXFInfo);

		if (ret == -1) {
			ret = addXF(cellXFInfo);
		}

		return ret;
	}

	/**
	 * Returns the lowest index of a cell XF matching cellXFInfo, or -1 if there is none. Style XFs
	 * are never matched.
	 */
	public int findXF(CellXFInfo cellXFInfo) {
		int ret = -1;

		int count = getXFCount();
		// The ret == -1 condition ends the loop at the first match, so the lowest matching index
		// is returned.
		for (int i = 0; i < count && ret == -1; i++) {
			RecordXF xf = getXF(i);
			RecordXFExt xfExt = xf.getLinkedXFExt();

			// -------- If all items are equal, return XF index.
			// Head
			if (xf.getIfnt() != cellXFInfo.getFontIndex())
				continue;
			if (xf.getIfmt() != cellXFInfo.getFormatIndex())
				continue;
			// This check comes before the linked XFEXT is used, so style XFs, which get no XFEXT
			// from addXF, are skipped before it is read.
			if (xf.getStyle() != false)
				continue; // No search style XF

			// CellXF Item
			CellXF cellXF = xf.getCellXF();
			// check alignment
			if (cellXFInfo.getALC() != cellXF.getAlc())
				continue;
			// check alignment vertical
			if (cellXFInfo.getALCV() != cellXF.getAlcV())
				continue;
			// check wrap
			if (cellXFInfo.getWrap() != cellXF.getWrap())
				continue;
			// check justlast
			if (cellXFInfo.getJustLast() != cellXF.getJustLast())
				continue;
			// check trotation
			if (cellXFInfo.getTrot() != cellXF.getTrot())
				continue;
			// check border dashe style
			if (cellXFInfo.getDGLeft() != cellXF.getDgLeft())
				continue;
			if (cellXFInfo.getDGRight() != cellXF.getDgRight())
				continue;
			if (cellXFInfo.getDGTop() != cellXF.getDgTop())
				continue;
			if (cellXFInfo.getDGBottom() != cellXF.getDgBottom())
				continue;
			if (cellXFInfo.getDGDiag() != cellXF.getDgDiag())
				continue;
			// check diagnoal
			if (cellXFInfo.getGRBitDiag() != cellXF.getGrbitDiag())
				continue;
			// check border Color
			if (icvSelector.getIcvValue(cellXFInfo.getRGBLeft()) != cellXF.getIcvLeft())
				continue;
			// Indent, shrink-to-fit, read order and the atr flags are not compared here; addXF
			// always sets them to the same fixed values.
			if (icvSelector.getIcvValue(cellXFInfo.getRGBRight()) != cellXF.getIcvRight())
				continue;
			if (icvSelector.getIcvValue(cellXFInfo.getRGBTop()) != cellXF.getIcvTop())
				continue;
			if (icvSelector.getIcvValue(cellXFInfo.getRGBBottom()) != cellXF.getIcvBottom())
				continue;
			if (icvSelector.getIcvValue(cellXFInfo.getRGBDiag()) != cellXF.getIcvDiag())
				continue;

			// check fills
			if (cellXFInfo.getFLS() != cellXF.getFls())
				continue;

			// extended info
			if (xfExt == null)
				continue; // cell XF without XFEXT (default record 15)
			if (cellXFInfo.getRGBFore() != xfExt.getFullColorFore())
				continue; // check color foreground
			// Two RGB values that map to the same palette index pass the index checks above but
			// differ here, so they still get separate records.
			if (cellXFInfo.getRGBBack() != xfExt.getFullColorBack())
				continue; // check color background
			if (cellXFInfo.getRGBTop() != xfExt.getFullColorTopBorder())
				continue; // check border color top
			if (cellXFInfo.getRGBLeft() != xfExt.getFullColorLeftBorder())
				continue; // check border color left
			if (cellXFInfo.getRGBBottom() != xfExt.getFullColorBottomBorder())
				continue; // check border color bottom
			if (cellXFInfo.getRGBRight() != xfExt.getFullColorRightBorder())
				continue; // check border color right
			if (cellXFInfo.getRGBDiag() != xfExt.getFullColorDiagBorder())
				continue; // check border color diag
			if (cellXFInfo.getRGBText() != xfExt.getFullColorText())
				continue; // check color text

			// Reached only when every check above matched.
			ret = i;
		}

		return ret;
	}

	/**
	 * Appends a cell XF built from cellXFInfo and an XFEXT holding its full RGB colours, then
	 * returns the new XF's index.
	 */
	public int addXF(CellXFInfo cellXFInfo) {
		RecordXF xf = addNewXF();

		// add xf
		xf.setIfnt(cellXFInfo.getFontIndex());
		xf.setIfmt(cellXFInfo.getFormatIndex());
		xf.setLocked(true); // cell protection attribute of cells that use this record
		xf.setHidden(false); // cell protection attribute of cells that use this record
		xf.setStyle(false); // This record is a cell XF
		xf.setF123Prefix(false); // Whether transition prefix is on
		// Parent style XF is index 0, the first default record.
		xf.setIxfParent(0x000); // Parent style XF index

		// cell property set
		xf.getCellXF().setAlc(cellXFInfo.getALC());
		xf.getCellXF().setWrap(cellXFInfo.getWrap());
		xf.getCellXF().setAlcV(cellXFInfo.getALCV());
		xf.getCellXF().setJustLast(cellXFInfo.getJustLast());
		xf.getCellXF().setTrot(cellXFInfo.getTrot());
		// findXF does not compare these fields, so they must stay constants for its matching to
		// hold.
		xf.getCellXF().setIndent((short) 0x0);
		xf.getCellXF().setShrinkToFit(false);
		xf.getCellXF().setReadOrder((short) 0x0);
		xf.getCellXF().setAtrNum(false);
		// Font, alignment, border and pattern flags are set. The number-format and protection
		// flags are cleared.
		xf.getCellXF().setAtrFnt(true);
		xf.getCellXF().setAtrAlc(true);
		xf.getCellXF().setAtrBdr(true);
		xf.getCellXF().setAtrPat(true);
		xf.getCellXF().setAtrProt(false);
		// BorderLine
		xf.getCellXF().setDgLeft(cellXFInfo.getDGLeft());
		xf.getCellXF().setDgRight(cellXFInfo.getDGRight());
		xf.getCellXF().setDgTop(cellXFInfo.getDGTop());
		xf.getCellXF().setDgBottom(cellXFInfo.getDGBottom());
		xf.getCellXF().setIcvLeft((short) icvSelector.getIcvValue(cellXFInfo.getRGBLeft()));
		xf.getCellXF().setIcvRight((short) icvSelector.getIcvValue(cellXFInfo.getRGBRight()));
		xf.getCellXF().setGrbitDiag(cellXFInfo.getGRBitDiag());
		xf.getCellXF().setIcvTop((short) icvSelector.getIcvValue(cellXFInfo.getRGBTop()));
		xf.getCellXF().setIcvBottom((short) icvSelector.getIcvValue(cellXFInfo.getRGBBottom()));
		xf.getCellXF().setIcvDiag((short) icvSelector.getIcvValue(cellXFInfo.getRGBDiag()));
		xf.getCellXF().setDgDiag(cellXFInfo.getDGDiag());
		// FillPattern
		xf.getCellXF().setHasXFExt(true); // If this record has XFEXT properties, this bit flag is set.
		xf.getCellXF().setFls(cellXFInfo.getFLS());
		// With fill pattern 1, both pattern colours come from the background RGB. For example,
		// RGBBack 0xFF0000 with RGBFore 0x00FF00 sets icvFore and icvBack to the same palette
		// index. Other patterns map each colour on its own.
		if (cellXFInfo.getFLS() == 1) {
			int icv = icvSelector.getIcvValue(cellXFInfo.getRGBBack());
			xf.getCellXF().setIcvFore((short) icv);
			xf.getCellXF().setIcvBack((short) icv);
		} else {
			xf.getCellXF().setIcvFore((short) icvSelector.getIcvValue(cellXFInfo.getRGBFore()));
			xf.getCellXF().setIcvBack((short) icvSelector.getIcvValue(cellXFInfo.getRGBBack()));
		}
		// Not used
		xf.getCellXF().setSxButton(false);

		// add xf ext
		RecordXFExt xfExt = (xfCRCXFExt.addNewItemXFEXT());
		// The new XF is the last in the list, so its index is getXFCount() - 1. With only the
		// defaults present, that is 21.
		xfExt.setIxfe(getXFCount() - 1);
		xfExt.setFullColorFore(cellXFInfo.getRGBFore());
		xfExt.setFullColorBack(cellXFInfo.getRGBBack());
		xfExt.setFullColorTopBorder(cellXFInfo.getRGBTop());
		xfExt.setFullColorBottomBorder(cellXFInfo.getRGBBottom());
		xfExt.setFullColorLeftBorder(cellXFInfo.getRGBLeft());
		xfExt.setFullColorRightBorder(cellXFInfo.getRGBRight());
		xfExt.setFullColorDiagBorder(cellXFInfo.getRGBDiag());
		xfExt.setFullColorText(cellXFInfo.getRGBText());

		// link xflist & xfExtList
		xf.setLinkedXFExt(xfExt);

		// Equals the index of the XF just added.
		return xfExt.getIxfe();
	}

	/**
	 * Returns the live list, not a copy; changes made through it alter the XF indices and the CRC
	 * written by write().
	 */
	public Vector<RecordXF> getXFList() {
		return xfList;
	}
}
