/*
 * Wraps a single RecordBoundSheet8, and both write and getSize delegate to it, so this group's
 * size is exactly that record's size. setBoundSheet8 replaces the instance both methods use.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordBoundSheet8;

import java.io.IOException;

public class RecordGroupBundleSheet extends RecordGroup
{
	private RecordBoundSheet8 boundSheet8;
	
	public RecordGroupBundleSheet() 
	{
		boundSheet8 = new RecordBoundSheet8();
	}
	
	@Override
	public long write(Writer outputStream) throws IOException
	{
		long nResult = 0;
		nResult += boundSheet8.write(outputStream);
		return nResult;
	}

	@Override
	public long getSize() 
	{
		long nResult = 0;
		nResult += boundSheet8.getSize();
		return nResult;
	}
	
	
	public RecordBoundSheet8 getBoundSheet8() 
	{
		return boundSheet8;
	}
	public void setBoundSheet8(RecordBoundSheet8 boundSheet8) 
	{
		this.boundSheet8 = boundSheet8;
	}

}
