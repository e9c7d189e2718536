package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.ODrawUtil;
import com.welnonor.clipreport.export.lib.xls.WriterMemory;
import com.welnonor.clipreport.export.lib.xls.record.RecordMsoDrawing;

import java.io.IOException;

public class RecordGroupMsoDrawing extends RecordGroup
{
	public RecordGroupMsoDrawing(ODrawUtil drawUtil)
	{
		m_msoDrawing = new RecordMsoDrawing(drawUtil);
	}
	@Override
	public long write(Writer writer) throws IOException
	{
		long wrote = 0;
		
		// A size of 4 or less means there is no body beyond the header, and nothing is written.
		if (m_msoDrawing.getSize() > 4)
		{
			// The body is buffered and saved as records of type 0x00EC, split into 8224-byte chunks
			WriterMemory tempWriter = new WriterMemory(8224);
			m_msoDrawing.writeBody(tempWriter);
			wrote += tempWriter.save(writer, 0x00EC);
		}
		return wrote;
	}
	@Override
	public long getSize()
	{
		long size = 0;
		
		// Each chunk of up to 8224 body bytes carries its own 4-byte record header
		long msoDrawingSize = m_msoDrawing.getSize() - 4;
		// Example: a 10000-byte body gives 4 + 8224 plus 4 + 1776, 10008 in all. A body of exactly
		// 8224 bytes stays one chunk because the loop tests with >.
		while (msoDrawingSize > 8224)
		{
			size += 4;
			size += 8224;
			msoDrawingSize -= 8224;
		}
		if (msoDrawingSize > 0)
		{
			size += 4;
			size += msoDrawingSize;
		}
		return size;
	}
	
	private RecordMsoDrawing m_msoDrawing;
	
	public RecordMsoDrawing getMSODrawing()
	{
		return m_msoDrawing;
	}
}
