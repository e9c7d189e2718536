/*
 * Writes a list of property entries as one record. Record's header carries the entry count as its
 * instance. The body first holds every entry's fixed part, then the complex data blocks in the
 * same order. getBodySize uses the same complex-data test as writeBody, so the length in the
 * header matches the bytes written.
 */
package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.odw.struct.OfficeArtFOPTE;

import java.io.IOException;
import java.util.Vector;

/*
 * cf 0xF00B OfficeArtFOPT Zero or more OfficeArtFOPTE records.
 * 
 * recInstance (2 bytes): An unsigned integer that MUST be equal to the number
 * of OfficeArtRGFOPTE records.
 */

public class OfficeArtFOPT extends Record {

	Vector<OfficeArtFOPTE> rgFopteList;

	public OfficeArtFOPT() {
		this.setHeader((short) 0x03, 0, 0xF00B);

		this.rgFopteList = new Vector<OfficeArtFOPTE>();
	}

	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		// All fixed parts are written first, and complex data is appended only after the last
		// entry. Readers pair each blob with its entry by that order.
		for (OfficeArtFOPTE record : rgFopteList) {
			wrote += record.getOPID().write(writer);
			wrote += writer.writeUnsignedByte4(record.getOP());
		}
		for (OfficeArtFOPTE record : rgFopteList) {
			// Only entries flagged complex that also carry data add bytes. A complex entry with
			// null data writes nothing here.
			if (record.getOPID().getComplex() && record.getComplexDataBinary() != null) {
				wrote += writer.writeBin(record.getComplexDataBinary());
			}
		}
		return wrote;
	}

	public long write(Writer writer) throws IOException {
		// The instance is refreshed on each write so entries added after construction are counted.
		// Without this, the header would keep the constructor's instance of 3.
		setRecordInstanceToRGFOPTECount();
		return super.write(writer);
	}

	private void setRecordInstanceToRGFOPTECount() {
		this.setRecordInstance((short) getItemCountRGFOPTE());
	}

	public long getBodySize() {
		long size = 0;
		// For example, three entries where one holds a 10-byte complex blob give three fixed sizes
		// plus 10.
		size += getItemCountRGFOPTE() * OfficeArtFOPTE.getSizeWithoutComplexData();
		for (OfficeArtFOPTE fopte : rgFopteList) {
			if (fopte.getOPID().getComplex() && fopte.getComplexDataBinary() != null) {
				size += fopte.getComplexDataBinary().length;
			}
		}
		return size;
	}

	// -------------------------------
	// RGFOPTEList
	// -------------------------------
	public int getItemCountRGFOPTE() {
		return rgFopteList.size();
	}

	public OfficeArtFOPTE getItemRGFOPTE(int index) {
		return rgFopteList.get(index);
	}

	public void addItemRGFOPTE(OfficeArtFOPTE pointOfficeArtFOPTE) {
		rgFopteList.add(pointOfficeArtFOPTE);
	}

	public void deleteAllItemRGFOPTE() {
		rgFopteList.clear();
	}

}
