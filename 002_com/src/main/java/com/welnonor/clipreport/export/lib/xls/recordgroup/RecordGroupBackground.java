/*
 * Writes the sheet-wide background held in one RecordBkHim. Its body goes through an 8224-byte
 * memory writer that saves it with the value 233, and getSizeBkHim predicts the resulting length.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.WriterMemory;
import com.welnonor.clipreport.export.lib.xls.record.RecordBkHim;

import java.io.IOException;

/**
 * 전체 시트에 대한 백그라운드.
 */
public class RecordGroupBackground extends RecordGroup
{
	private RecordBkHim bkHim;
	
	public RecordGroupBackground()
	{
		bkHim = new RecordBkHim();
	}

	@Override
	public long write(Writer outputStream) throws IOException 
	{
		long nSize = 0;
		// Nothing is written, and 0 is returned, unless the record reports more than 4 bytes.
		if(bkHim.getSize() > 4)
		{
			WriterMemory ms = new WriterMemory(8224);
			bkHim.writeBody(ms);
			nSize += ms.save(outputStream, 233);
		}
		
		return nSize;
	}

	@Override
	public long getSize() {
		long nSize = 0;
		
		nSize += getSizeBkHim();
		
		return nSize;
	}
	
	// 본문을 8224 바이트 단위로 나누고 조각마다 4바이트 헤더를 더한다.
	protected long getSizeBkHim()
	{
		long nSize = 0;
		long nBkHimBodySize = bkHim.getSize() - 4;
		// Example: a 10000-byte body gives 4 + 8224 for the first piece and 4 + 1776 for the rest,
		// 10008 in all; a body of exactly 8224 stays one piece.
		while(nBkHimBodySize > 8224)
		{
			nSize += 4;
			nSize += 8224;
			nBkHimBodySize -= 8224;
		}

		if(nBkHimBodySize > 0)
		{
			nSize += 4;
			nSize += nBkHimBodySize;
		}
		return nSize;
	}
	
	public RecordBkHim getBKHim() 
	{
		return bkHim;
	}
	
	public void setBKHim(RecordBkHim bkHim)
	{
		this.bkHim = bkHim;
	}
	

}
