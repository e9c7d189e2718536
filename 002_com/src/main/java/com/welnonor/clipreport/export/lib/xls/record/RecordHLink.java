/*
 * Builds a record of type 0x01B8 that ties a cell range to a hyperlink. setPosition fills the Ref8
 * range, and setDisplayText and setURL pass their values straight to the Hyperlink. writeBody
 * emits the range, then a fixed 16-byte identifier, then the hyperlink, in that order. getSize
 * must follow the same layout, so it relies on Ref8 writing 8 bytes and on hyperlink.getSize
 * matching what hyperlink.write emits.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.oshared.struct.Hyperlink;
import com.welnonor.clipreport.export.lib.xls.structs.Ref8;

import java.io.IOException;

public class RecordHLink extends Record
{
	private Ref8 ref8;
	private Hyperlink hyperlink;
	
	public RecordHLink()
	{
		ref8 = new Ref8();
		hyperlink = new Hyperlink();
	}

	@Override
	protected long writeBody(Writer dw) throws IOException 
	{
		long size = 0;	
		size += ref8.write(dw);	
		size += writeHlinkClsid(dw);	
		size += hyperlink.write(dw);		
		return size;
	}
	
	/**
	 * Writes the constant identifier as 4 + 2 + 2 + 8 single bytes, 16 in all, which is the 16
	 * counted in getSize.
	 */
	private long writeHlinkClsid(Writer dw) throws IOException
	{
		long size = 0;
		size += dw.writeUnsignedByte4(0x79EAC9D0);
		size += dw.writeUnsignedByte2(0xBAF9);
		size += dw.writeUnsignedByte2(0x11CE);
		size += dw.writeUnsignedByte1((short) 0x8C);
		size += dw.writeUnsignedByte1((short) 0x82);
		size += dw.writeUnsignedByte1((short) 0x00);
		size += dw.writeUnsignedByte1((short) 0xAA);
		size += dw.writeUnsignedByte1((short) 0x00);
		size += dw.writeUnsignedByte1((short) 0x4B);
		size += dw.writeUnsignedByte1((short) 0xA9);
		size += dw.writeUnsignedByte1((short) 0x0B);
		return size;
	}

	@Override
	public long getSize()
	{
		long size = 0;
		size += 8;// rwFirst, rwLast, colFirst, colLast		
		size += 16;// uuid
		size += hyperlink.getSize();
		size += 4;
		return size;
	}

	@Override
	public int getType() 
	{
		return 0x01B8;
	}
	
	public Ref8 getRef8() 
	{
		return ref8;
	}

	public Hyperlink getHyperlink() 
	{		
		return hyperlink;
	}
	
	/**
	 * Arguments come in the order column first, row first, column last, row last; swapping them
	 * gives a different range.
	 */
	public void setPosition(int colStart, int rowStart, int colEnd, int rowEnd)
	{
		ref8.setColFirst(colStart);
		ref8.setColLast(colEnd);	
		
		ref8.setRowFirst(rowStart);
		ref8.setRowLast(rowEnd);
	}
	
	public void setDisplayText(String display)
	{
		hyperlink.setDisplayText(display);
	}
	
	public void setURL(String url)
	{
		hyperlink.setURL(url);
	}
}
