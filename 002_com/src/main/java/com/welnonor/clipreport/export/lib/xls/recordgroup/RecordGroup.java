/*
 * Base for record groups whose write and getSize, unless overridden, write nothing and report zero
 * bytes.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

abstract public class RecordGroup 
{
	public RecordGroup()
	{
		
	}
	
	public long write(Writer outputStream) throws IOException
	{
		return 0;
	}
	
	public long getSize()
	{
		return 0;
	}

}
