/*
 * Writes a record of type 0x0026 whose body is num as an 8-byte double, 0 by default.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordLeftMargin extends Record 
{
	private double num;

	public RecordLeftMargin()
	{
		num = 0;		
	}

	@Override
	protected long writeBody(Writer dw) throws IOException 
	{
		long size = 0;
		size += dw.writeDouble(num);
		return size;
	}

	@Override
	public long getSize() 
	{
		// The body is 8 bytes for the double, plus the 4-byte allowance.
		return 8 + 4;
	}

	@Override
	public int getType() {
		return 0x0026;
	}

	public double getNum() {
		return num;
	}

	public void setNum(double num) {
		this.num = num;
	}	

}
