/*
 * Serializes a record of type 0x089C that carries extra header and footer text. The body is an
 * FrtHeader, a 16-byte guidSView, a flag word, four character counts, and then up to four strings.
 * Callers set the counts and the strings separately through the accessors. Each string is written
 * only when its own count is positive, and getSize applies the same four tests so the declared
 * length follows what writeBody emits. The constructor sets the header's rt to the same value that
 * getType returns.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;
import com.welnonor.clipreport.export.lib.xls.structs.XLUnicodeString;

import java.io.IOException;

public class RecordHeaderFooter extends Record {
	
	private FrtHeader frtHeader; // record
	/**
	 * Starts as 16 zero bytes. writeBody writes whatever array is set, but getSize always counts
	 * 16, so any replacement must keep that length.
	 */
	private byte guidSView[];
	
	private boolean hfDiffOddEven;
	private boolean hffDiffFirst;
	private boolean hfScaleWithDoc;
	private boolean hfAlignMargins;
	
	/**
	 * Counts are written exactly as given and are never derived from the strings here, so callers
	 * must keep each count in step with its string.
	 */
	private int cchHeaderEven;
	private int cchFooterEven;
	
	private int cchHeaderFirst;
	private int cchFooterFirst;
	
	private XLUnicodeString strHeaderEven;
	private XLUnicodeString strFooterEven;
	private XLUnicodeString strHeaderFirst;
	private XLUnicodeString strFooterFirst;
	
	public RecordHeaderFooter()
	{
		frtHeader = new FrtHeader();
		frtHeader.setRt(0x089C);
		
		guidSView = new byte[0x10];
		
		hfDiffOddEven = false;
		hffDiffFirst = false;
		hfScaleWithDoc = false;
		hfAlignMargins = false;
		
		cchHeaderEven = 0;
		cchFooterEven = 0;
		cchHeaderFirst = 0;
		cchFooterFirst = 0;
		
		strHeaderEven = new XLUnicodeString();
		strFooterEven = new XLUnicodeString();
		strHeaderFirst = new XLUnicodeString();
		strFooterFirst = new XLUnicodeString();
	}
	
	@Override
	protected long writeBody(Writer dw) throws IOException 
	{
		long size = 0;
		
		size += frtHeader.write(dw);
		size += dw.writeBin(guidSView);
		// calculateMask packs the four booleans into this one 2-byte field.
		size += dw.writeUnsignedByte2(calculateMask());
		size += dw.writeUnsignedByte2(cchHeaderEven);
		size += dw.writeUnsignedByte2(cchFooterEven);
		size += dw.writeUnsignedByte2(cchHeaderFirst);
		size += dw.writeUnsignedByte2(cchFooterFirst);
		
		// Strings follow the count block in the order even header, even footer, first header,
		// first footer; a zero count skips its string even if that string holds text.
		if( cchHeaderEven > 0 )
			size += strHeaderEven.write(dw);		
		
		if( cchFooterEven > 0 )
			size += strFooterEven.write(dw);
		
		if( cchHeaderFirst > 0 )
			size += strHeaderFirst.write(dw);
		
		if( cchFooterFirst > 0 )
			size += strFooterFirst.write(dw);
		
		return size;
	}
	
	/**
	 * Starts from 0 so that unset flags stay clear, then passes hfDiffOddEven, hffDiffFirst,
	 * hfScaleWithDoc and hfAlignMargins to BinaryUtil.setBitFlag at positions 0, 1, 2 and 3 in
	 * turn.
	 */
	private int calculateMask()
	{
		int mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0,  hfDiffOddEven);
		mask = BinaryUtil.setBitFlag(mask, 1,  hffDiffFirst);
		mask = BinaryUtil.setBitFlag(mask, 2,  hfScaleWithDoc);
		mask = BinaryUtil.setBitFlag(mask, 3,  hfAlignMargins);
		return mask;
	}

	@Override
	public long getSize() 
	{
		long size = 0;
		// The fixed body is 38 bytes: guidSView 16 + mask 2 + four counts 8 = 26, which leaves 12
		// for what frtHeader writes.
		size += 4 + 2 + 32;
		
		if( cchHeaderEven > 0 )
			size += strHeaderEven.getSize();
		
		if( cchFooterEven > 0 )
			size += strFooterEven.getSize();
		
		if( cchHeaderFirst > 0 )
			size += strHeaderFirst.getSize();
		
		if( cchFooterFirst > 0 )
			size += strFooterFirst.getSize();
		
		// Adds the same 4-byte allowance over the body as the other records.
		size += 4;
		return size;
	}

	@Override
	public int getType() {
		return 0x089C;
	}

	public FrtHeader getFrtHeader() {
		return frtHeader;
	}

	public byte[] getGuidSView() {
		return guidSView;
	}

	/**
	 * Stores the array passed in, not a copy.
	 */
	public void setGuidSView(byte[] guidSView) {
		this.guidSView = guidSView;
	}

	public boolean getHfDiffOddEven() {
		return hfDiffOddEven;
	}

	public void setHfDiffOddEven(boolean hfDiffOddEven) {
		this.hfDiffOddEven = hfDiffOddEven;
	}

	public boolean getHffDiffFirst() {
		return hffDiffFirst;
	}

	public void setHffDiffFirst(boolean hffDiffFirst) {
		this.hffDiffFirst = hffDiffFirst;
	}

	public boolean getHfScaleWithDoc() {
		return hfScaleWithDoc;
	}

	public void setHfScaleWithDoc(boolean hfScaleWithDoc) {
		this.hfScaleWithDoc = hfScaleWithDoc;
	}

	public boolean getHfAlignMargins() {
		return hfAlignMargins;
	}

	public void setHfAlignMargins(boolean hfAlignMargins) {
		this.hfAlignMargins = hfAlignMargins;
	}

	public int getCchHeaderEven() {
		return cchHeaderEven;
	}

	public void setCchHeaderEven(int cchHeaderEven) {
		this.cchHeaderEven = cchHeaderEven;
	}

	public int getCchFooterEven() {
		return cchFooterEven;
	}

	public void setCchFooterEven(int cchFooterEven) {
		this.cchFooterEven = cchFooterEven;
	}

	public int getCchHeaderFirst() {
		return cchHeaderFirst;
	}

	public void setCchHeaderFirst(int cchHeaderFirst) {
		this.cchHeaderFirst = cchHeaderFirst;
	}

	public int getCchFooterFirst() {
		return cchFooterFirst;
	}

	public void setCchFooterFirst(int cchFooterFirst) {
		this.cchFooterFirst = cchFooterFirst;
	}

	public XLUnicodeString getStrHeaderEven() {
		return strHeaderEven;
	}

	public XLUnicodeString getStrFooterEven() {
		return strFooterEven;
	}

	public XLUnicodeString getStrHeaderFirst() {
		return strHeaderFirst;
	}

	public XLUnicodeString getStrFooterFirst() {
		return strFooterFirst;
	}	

}
