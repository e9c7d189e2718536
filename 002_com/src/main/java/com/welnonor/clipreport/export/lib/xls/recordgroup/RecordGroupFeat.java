package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordFeatHdr;

import java.io.IOException;

/**
 * Workbook의 Globals 부분의 레코드 그룹 구성 중 Feat을 정의한다.
 */
public class RecordGroupFeat extends RecordGroup {
	
	private RecordFeatHdr featHdr = new RecordFeatHdr();	// FEATHDR 레코드

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long ret = 0;
			
		ret += featHdr.write(writer);
		
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getSize() {
		long ret = 0;

		ret += featHdr.getSize();
		
		return ret;
	}

	/**
	 * GET : FEATHDR 레코드를 반환한다
	 */
	public RecordFeatHdr getFeatHDR() {
		return featHdr;
	}
	
	/**
	 * SET : FEATHDR 레코드를 설정한다
	 */
	public void setFeatHDR(RecordFeatHdr record) {
		// write and getSize both use whichever FEATHDR record was set last.
		featHdr = record;
	}
}
