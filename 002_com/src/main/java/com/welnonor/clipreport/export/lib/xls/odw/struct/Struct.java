/*
 * Base for serializable records; the default write emits nothing and returns zero.
 */
package com.welnonor.clipreport.export.lib.xls.odw.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public abstract class Struct {
	protected long write(Writer writer) throws IOException
	{
		return 0;
	}
}
