/*
 * Writes the phonetic-info record only when it has a body. The body goes through an in-memory
 * writer of capacity 0x2020, which saves it under type 0xEF. getSize predicts that output as a
 * 4-byte head plus up to 0x2020 body bytes per chunk.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.WriterMemory;
import com.welnonor.clipreport.export.lib.xls.record.RecordPhoneticInfo;

import java.io.IOException;

/**
 * 참조 [MS-XLS]
 * Phonetic Block
 *
 */
public class RecordGroupPhoneticInfo extends RecordGroup{
	private RecordPhoneticInfo phoneticInfo = new RecordPhoneticInfo();
	public RecordGroupPhoneticInfo() {
		
	}
	
	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		// A size of 4 or less means there is no body past the 4-byte head, so nothing is written
		// and 0 is returned.
		if(phoneticInfo.getSize() >4)
		{
			WriterMemory memoryWriter = new WriterMemory(0x2020);
			phoneticInfo.writeBody(memoryWriter);
			wrote += memoryWriter.save(writer, 0xEF);
		}
		return wrote;
	}

	@Override
	public long getSize() {
		long size=0;
		
		// For example, a record size of 10000 gives a body of 9996. The loop takes one chunk of 4
		// + 8224, leaving 1772, and the tail adds 4 + 1772, for a total of 10004.
		long phoneticInfoBodySize = phoneticInfo.getSize()-4;
		while(phoneticInfoBodySize > 0x2020)
		{
			size += 4;
			size += 0x2020;
			phoneticInfoBodySize -= 0x2020;
		}
		if(phoneticInfoBodySize > 0)
		{
			size += 4;
			size += phoneticInfoBodySize;			
		}
		
		return size;
	}

	public RecordPhoneticInfo getPhoneticInfo() {
		return phoneticInfo;
	}

}
