/*
 * Pairs a Style record with an optional StyleExt record and writes them together, Style first. The
 * extension can be dropped with deleteStyleEXT or replaced through its setter. write and getSize
 * skip it the same way when it is null.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordStyle;
import com.welnonor.clipreport.export.lib.xls.record.RecordStyleExt;

import java.io.IOException;

/**
 * 참조 [MS-XLS]
 * Style Block
 *
 */
public class RecordGroupStyleStyleEXT extends RecordGroup {

	private RecordStyle style = new RecordStyle();
	private RecordStyleExt styleExt = new RecordStyleExt();

	public RecordGroupStyleStyleEXT(){
		
	}
	
	@Override
	public long write(Writer writer) throws IOException {
		long wrote =0;
		wrote += style.write(writer);
		// A null extension is left out entirely, and getSize makes the same check so the two stay
		// in step.
		if(styleExt != null)
			wrote += styleExt.write(writer);
		return wrote;
	}

	@Override
	public long getSize() {
		long size=0;
		size += style.getSize();
		if(styleExt != null)
			size += styleExt.getSize();
		return size;
	}
	
	/**
	 * This can be undone by passing a record to setStyleEXT.
	 */
	public void deleteStyleEXT()
	{
		styleExt = null;
	}

	public RecordStyle getStyle() {
		return style;
	}

	public void setStyle(RecordStyle style) {
		this.style = style;
	}

	public RecordStyleExt getStyleEXT() {
		return styleExt;
	}

	public void setStyleEXT(RecordStyleExt styleExt) {
		this.styleExt = styleExt;
	}
}
