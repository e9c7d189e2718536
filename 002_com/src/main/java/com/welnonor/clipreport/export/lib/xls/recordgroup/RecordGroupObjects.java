/*
 * Emits a sheet's drawing objects as alternating pairs: a drawing chunk from the owned MsoDrawing
 * group, then the OBJ record with the same index. The drawing record's writing index is shared
 * state that picks which shape the next drawing write or size covers, so write and getSize both
 * set it before each use. addPictureObj appends OBJ entries whose ids come from the ODrawUtil that
 * is also passed to the drawing record.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.ODrawUtil;
import com.welnonor.clipreport.export.lib.xls.record.RecordObj;

import java.io.IOException;
import java.util.Vector;

public class RecordGroupObjects extends RecordGroup
{
	public RecordGroupObjects(ODrawUtil drawUtil)
	{
		m_msoDrawing = new RecordGroupMsoDrawing(drawUtil);
		m_objList = new Vector<RecordObj>();
		m_drawUtil = drawUtil;
	}
	@Override
	public long write(Writer writer) throws IOException
	{
		long wrote = 0;
		
		// Fewer than two shapes writes nothing. With SP count 3 the loop covers indices 0 and 1,
		// giving two drawing/OBJ pairs. The OBJ list needs at least SP count minus one entries, or
		// getItemOBJ throws ArrayIndexOutOfBoundsException.
		if (m_msoDrawing.getMSODrawing().getSPCount() >= 2)
		{
			for (int index = 0, count = m_msoDrawing.getMSODrawing().getSPCount() - 1; index < count; ++index)
			{
				m_msoDrawing.getMSODrawing().setWritingSPIndex(index);
				wrote += m_msoDrawing.write(writer);
				wrote += getItemOBJ(index).write(writer);
			}
		}
		return wrote;
	}
	@Override
	public long getSize()
	{
		long size = 0;
		
		if (m_msoDrawing.getMSODrawing().getSPCount() >= 2)
		{
			for (int index = 0, count = m_msoDrawing.getMSODrawing().getSPCount() - 1; index < count; ++index)
			{
				// Changes the drawing's writing index as a side effect and leaves it at the last
				// covered shape; write sets it again on every pass.
				m_msoDrawing.getMSODrawing().setWritingSPIndex(index);
				size += m_msoDrawing.getSize();
				size += getItemOBJ(index).getSize();
			}
		}
		return size;
	}
	
	private RecordGroupMsoDrawing m_msoDrawing;
	private Vector<RecordObj> m_objList;
	private ODrawUtil m_drawUtil;
	
	public int getItemCountOBJ()
	{
		return m_objList.size();
	}
	public RecordObj getItemOBJ(int index)
	{
		return m_objList.get(index);
	}
	public RecordObj addNewItemOBJ()
	{
		RecordObj newItem = new RecordObj();
		m_objList.add(newItem);
		return newItem;
	}
	public void deleteAllItemOBJ()
	{
		m_objList.clear();
	}
	/**
	 * The id is drawn from m_drawUtil.getNewIDObj() and narrowed to int.
	 */
	public void addPictureObj()
	{
		RecordObj obj = addNewItemOBJ();
		obj.getCmo().setOt(8);
		obj.getCmo().setId((int)m_drawUtil.getNewIDObj());
		obj.getCmo().setLocked(true);
		obj.getCmo().setPrint(true);
		obj.getPictFormat().setCf(0xFFFF);
		obj.getPictFlags().setAutoPict(true);
	}
	
	public RecordGroupMsoDrawing getMSODrawing()
	{
		return m_msoDrawing;
	}
	/**
	 * Replacing the drawing group changes which shapes write pairs with the OBJ list.
	 */
	public void setMSODrawing(RecordGroupMsoDrawing msoDrawing)
	{
		m_msoDrawing = msoDrawing;
	}
	public Vector<RecordObj> getOBJList()
	{
		return m_objList;
	}
	public void setOBJList(Vector<RecordObj> objList)
	{
		m_objList = objList;
	}
	
}
