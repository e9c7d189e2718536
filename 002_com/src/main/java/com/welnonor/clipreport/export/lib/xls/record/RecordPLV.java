/*
 * Writes a PLV record: a future record header with type 0x88B, scalePLV as 2 bytes, then a 2-byte
 * mask that packs three view flags. All flags start false and scalePLV starts at 0, and the size
 * is fixed at 20 bytes.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;

import java.io.IOException;

public class RecordPLV extends Record
{
	FrtHeader frtHeader;
	int scalePLV;
	boolean pageLayoutView;
	boolean rulerVisible;
	boolean whitespaceHidden;
	
	public RecordPLV()
	{
		this.frtHeader = new FrtHeader();
		// This is the same value that getType returns.
		this.frtHeader.setRt(0x88B);
		
		// default
		this.scalePLV = 0;
		this.pageLayoutView = false;
		this.rulerVisible = false;
		this.whitespaceHidden = false;
	}
	
	@Override
	public long writeBody(Writer writer) throws IOException
	{
		long wrote = 0;

		wrote += this.frtHeader.write(writer);
		wrote += writer.writeUnsignedByte2(this.scalePLV);
		// The mask is rebuilt from the flags on each write, so setters called before writing take
		// effect.
		wrote += writer.writeUnsignedByte2(calculateMask());

		return wrote;
	}
	
	private int calculateMask()
	{
		int mask = 0;
		// The flags go to positions 0, 1 and 2; with only pageLayoutView and whitespaceHidden set,
		// positions 0 and 2 are used.
		mask = BinaryUtil.setBitFlag(mask, 0, this.pageLayoutView);
		mask = BinaryUtil.setBitFlag(mask, 1, this.rulerVisible);
		mask = BinaryUtil.setBitFlag(mask, 2, this.whitespaceHidden);
		
		return mask; 
	}
	
	@Override
	public long getSize()
	{
		// The size is 4, plus the header counted as 12 bytes, plus 2 for scalePLV and 2 for the
		// mask.
		return 20;
	}

	@Override
	public int getType()
	{
		return 0x88B;
	}

	/*
	 * instance get set method
	 */
	public FrtHeader getFrtHeader()
	{
		return this.frtHeader;
	}
	
	public int getScalePLV()
	{
		return scalePLV;
	}
	public void setScalePLV(int scalePLV)
	{
		this.scalePLV = scalePLV;
	}
	
	public boolean getPageLayoutView()
	{
		return pageLayoutView;
	}
	public void setPageLayoutView(boolean pageLayoutView)
	{
		this.pageLayoutView = pageLayoutView;
	}
	
	public boolean getRulerVisible()
	{
		return rulerVisible;
	}
	public void setRulerVisible(boolean rulerVisible)
	{
		this.rulerVisible = rulerVisible;
	}
	
	public boolean getWhitespaceHidden()
	{
		return whitespaceHidden;
	}
	public void setWhitespaceHidden(boolean whitespaceHidden)
	{
		this.whitespaceHidden = whitespaceHidden;
	}
}
