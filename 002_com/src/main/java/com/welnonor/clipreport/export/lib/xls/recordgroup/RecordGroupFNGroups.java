/*
 * Wraps a single built-in function group count record. write and getSize both pass straight to it,
 * so this group's size is exactly that record's size.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordBuiltInFnGroupCount;

import java.io.IOException;

/**
 * Workbook의 Globals 부분의 레코드 그룹 구성 중 BuiltInFnGroupCount을 정의한다.
 */
public class RecordGroupFNGroups extends RecordGroup {

	private RecordBuiltInFnGroupCount builtInFnGroupCount = new RecordBuiltInFnGroupCount();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long ret = 0;
		
		ret += builtInFnGroupCount.write(writer);
		
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getSize() {
		long ret = 0;

		ret += builtInFnGroupCount.getSize();
		
		return ret;
	}
	
	/**
	 * GET : BUILTINFNGROUPCOUNT 레코드를 반환한다
	 */
	public RecordBuiltInFnGroupCount getBuiltInFnGroupCount() {
		// The live field is returned, so changes made through it appear in the next write and
		// getSize.
		return builtInFnGroupCount;
	}

}
