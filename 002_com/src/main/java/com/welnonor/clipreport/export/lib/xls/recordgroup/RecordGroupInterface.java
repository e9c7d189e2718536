/*
 * Groups a header record, an MMS record and an end record, created together and written in that
 * order. getSize sums the same three, so the totals agree.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordInterfaceEnd;
import com.welnonor.clipreport.export.lib.xls.record.RecordInterfaceHdr;
import com.welnonor.clipreport.export.lib.xls.record.RecordMms;

import java.io.IOException;

public class RecordGroupInterface extends RecordGroup
{
	public RecordGroupInterface()
	{
		m_interFaceHDR = new RecordInterfaceHdr();
		m_mms = new RecordMms();
		m_interFaceEnd = new RecordInterfaceEnd();
	}
	/**
	 * None of the three records can be replaced, so write never meets a null one.
	 */
	@Override
	public long write(Writer writer) throws IOException
	{
		long wrote = 0;
		
		wrote += getInterFaceHDR().write(writer);
		wrote += getMMS().write(writer);
		wrote += getInterFaceEnd().write(writer);
		return wrote;
	}
	@Override
	public long getSize()
	{
		long size = 0;
		
		size += getInterFaceHDR().getSize();
		size += getMMS().getSize();
		size += getInterFaceEnd().getSize();
		return size;
	}
	
	/**
	 * Fixed for the group's lifetime: there are no setters, only getters for filling in fields.
	 */
	private RecordInterfaceHdr m_interFaceHDR;
	private RecordMms m_mms;
	private RecordInterfaceEnd m_interFaceEnd;
	
	public RecordInterfaceHdr getInterFaceHDR()
	{
		return m_interFaceHDR;
	}
	public RecordMms getMMS()
	{
		return m_mms;
	}
	public RecordInterfaceEnd getInterFaceEnd()
	{
		return m_interFaceEnd;
	}
}
