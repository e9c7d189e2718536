/*
 * Base for writable structures; its write and getSize return 0 unless a subclass overrides them.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public abstract class Struct {

	public long write(Writer writer) throws IOException {
		return 0;
	}

	public long getSize() {
		return 0;
	}

}
