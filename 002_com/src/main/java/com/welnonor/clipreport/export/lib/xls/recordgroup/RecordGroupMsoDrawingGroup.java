package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.ODrawUtil;
import com.welnonor.clipreport.export.lib.xls.WriterMemory;
import com.welnonor.clipreport.export.lib.xls.record.RecordMsoDrawingGroup;

import java.io.IOException;

/**
 * Writes the drawing-group record, split into chunks the same way as the per-sheet drawing
 * records.
 */
public class RecordGroupMsoDrawingGroup extends RecordGroup
{
	public RecordGroupMsoDrawingGroup(ODrawUtil drawUtil, String tempDirectoryPath)
	{
		m_msoDrawingGroup = new RecordMsoDrawingGroup(drawUtil, tempDirectoryPath);
	}
	@Override
	public long write(Writer writer) throws IOException
	{
		long wrote = 0;
		
		// Nothing is written unless the record reports more than its 4-byte header.
		if (m_msoDrawingGroup.getSize() > 4)
		{
			// The body is buffered and saved as records of type 0x00EB, split into 8224-byte chunks
			WriterMemory tempWriter = new WriterMemory(8224);
			m_msoDrawingGroup.writeBody(tempWriter);
			wrote += tempWriter.save(writer, 0x00EB);
		}
		return wrote;
	}
	@Override
	public long getSize()
	{
		long size = 0;
		
		// Each chunk of up to 8224 body bytes carries its own 4-byte record header
		long msoDrawingGroupSize = m_msoDrawingGroup.getSize() - 4;
		// Example: a 16448-byte body makes two full chunks, 2 × 8228 = 16456 bytes. With no body
		// the size is 0, which matches write.
		while (msoDrawingGroupSize > 8224)
		{
			size += 4;
			size += 8224;
			msoDrawingGroupSize -= 8224;
		}
		if (msoDrawingGroupSize > 0)
		{
			size += 4;
			size += msoDrawingGroupSize;
		}
		return size;
	}
	
	private RecordMsoDrawingGroup m_msoDrawingGroup;
	
	public RecordMsoDrawingGroup getMSODrawingGroup()
	{
		return m_msoDrawingGroup;
	}
}
