/*
 * Owns fourteen sheet-level records, all created once in the constructor and exposed through
 * getters so callers can fill them in. write emits the twelve unconditional records in a fixed
 * order. It then emits each page-break record only when that record still exists and holds at
 * least one break. getSize applies the same rules, so the size it reports matches what write
 * produces. The two page-break records can be removed with the delete methods, but no setter puts
 * them back.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordCalcCount;
import com.welnonor.clipreport.export.lib.xls.record.RecordCalcDelta;
import com.welnonor.clipreport.export.lib.xls.record.RecordCalcIter;
import com.welnonor.clipreport.export.lib.xls.record.RecordCalcMode;
import com.welnonor.clipreport.export.lib.xls.record.RecordCalcRefMode;
import com.welnonor.clipreport.export.lib.xls.record.RecordCalcSaveRecalc;
import com.welnonor.clipreport.export.lib.xls.record.RecordDefaultRowHeight;
import com.welnonor.clipreport.export.lib.xls.record.RecordGridSet;
import com.welnonor.clipreport.export.lib.xls.record.RecordGuts;
import com.welnonor.clipreport.export.lib.xls.record.RecordHorizontalPageBreaks;
import com.welnonor.clipreport.export.lib.xls.record.RecordPrintGrid;
import com.welnonor.clipreport.export.lib.xls.record.RecordPrintRowCol;
import com.welnonor.clipreport.export.lib.xls.record.RecordVerticalPageBreaks;
import com.welnonor.clipreport.export.lib.xls.record.RecordWsBool;

import java.io.IOException;

public class RecordGroupGlobals extends RecordGroup
{
	/**
	 * Every record is created here, so the twelve unconditional ones are never null when write or
	 * getSize run.
	 */
	public RecordGroupGlobals()
	{
		m_calcMode = new RecordCalcMode();
		m_calcCount = new RecordCalcCount();
		m_calcRefMode = new RecordCalcRefMode();
		m_calcIter = new RecordCalcIter();
		m_calcDelta = new RecordCalcDelta();
		m_calcSaveRecalc = new RecordCalcSaveRecalc();
		m_printRowCol = new RecordPrintRowCol();
		m_printGrid = new RecordPrintGrid();
		m_gridSet = new RecordGridSet();
		m_guts = new RecordGuts();
		m_defaultRowHeight = new RecordDefaultRowHeight();
		m_wsBool = new RecordWsBool();
		m_horizontalPageBreaks = new RecordHorizontalPageBreaks();
		m_verticalPageBreaks = new RecordVerticalPageBreaks();
	}
	/**
	 * The call order below is the record order in the output, so reordering these lines changes
	 * the layout of the written stream.
	 */
	@Override
	public long write(Writer writer) throws IOException
	{
		long wrote = 0;
		
		wrote += m_calcMode.write(writer);
		wrote += m_calcCount.write(writer);
		wrote += m_calcRefMode.write(writer);
		wrote += m_calcIter.write(writer);
		wrote += m_calcDelta.write(writer);
		wrote += m_calcSaveRecalc.write(writer);
		wrote += m_printRowCol.write(writer);
		wrote += m_printGrid.write(writer);
		wrote += m_gridSet.write(writer);
		wrote += m_guts.write(writer);
		wrote += m_defaultRowHeight.write(writer);
		wrote += m_wsBool.write(writer);
		
		// A page-break record with no breaks is left out entirely, as is one removed by
		// deleteHorizontalPageBreaks. Example: zero breaks add 0 bytes, while one break adds the
		// record's whole size.
		if (m_horizontalPageBreaks != null && m_horizontalPageBreaks.getItemCountRgbrk() > 0)
		{
			wrote += m_horizontalPageBreaks.write(writer);
		}
		if (m_verticalPageBreaks != null && m_verticalPageBreaks.getItemCountrgbrk() > 0)
		{
			wrote += m_verticalPageBreaks.write(writer);
		}
		return wrote;
	}
	/**
	 * Must test the same conditions as write, or the reported size will differ from the bytes
	 * actually written.
	 */
	@Override
	public long getSize()
	{
		long size = 0;
		
		size += m_calcMode.getSize();
		size += m_calcCount.getSize();
		size += m_calcRefMode.getSize();
		size += m_calcIter.getSize();
		size += m_calcDelta.getSize();
		size += m_calcSaveRecalc.getSize();
		size += m_printRowCol.getSize();
		size += m_printGrid.getSize();
		size += m_gridSet.getSize();
		size += m_guts.getSize();
		size += m_defaultRowHeight.getSize();
		size += m_wsBool.getSize();
		
		if (m_horizontalPageBreaks != null && m_horizontalPageBreaks.getItemCountRgbrk() > 0)
		{
			size += m_horizontalPageBreaks.getSize();
		}
		if (m_verticalPageBreaks != null && m_verticalPageBreaks.getItemCountrgbrk() > 0)
		{
			size += m_verticalPageBreaks.getSize();
		}
		return size;
	}
	
	private RecordCalcMode m_calcMode;
	private RecordCalcCount m_calcCount;
	private RecordCalcRefMode m_calcRefMode;
	private RecordCalcIter m_calcIter;
	private RecordCalcDelta m_calcDelta;
	private RecordCalcSaveRecalc m_calcSaveRecalc;
	private RecordPrintRowCol m_printRowCol;
	private RecordPrintGrid m_printGrid;
	private RecordGridSet m_gridSet;
	private RecordGuts m_guts;
	private RecordDefaultRowHeight m_defaultRowHeight;
	private RecordWsBool m_wsBool;
	/**
	 * Nullable after deletion, and the getter then returns null.
	 */
	private RecordHorizontalPageBreaks m_horizontalPageBreaks;
	private RecordVerticalPageBreaks m_verticalPageBreaks;
	
	/**
	 * After this, getHorizontalPageBreaks returns null and write skips the record; nothing in this
	 * class recreates it.
	 */
	public void deleteHorizontalPageBreaks()
	{
		if (m_horizontalPageBreaks != null)
		{
			m_horizontalPageBreaks = null;
		}
	}
	/**
	 * After this, getVerticalPageBreaks returns null and write skips the record; nothing in this
	 * class recreates it.
	 */
	public void deleteVerticalPageBreaks()
	{
		if (m_verticalPageBreaks != null)
		{
			m_verticalPageBreaks = null;
		}
	}
	public RecordCalcMode getCALCMode()
	{
		return m_calcMode;
	}
	public RecordCalcCount getCALCCount()
	{
		return m_calcCount;
	}
	public RecordCalcRefMode getCALCREFMode()
	{
		return m_calcRefMode;
	}
	public RecordCalcIter getCALCIter()
	{
		return m_calcIter;
	}
	public RecordCalcDelta getCALCDelta()
	{
		return m_calcDelta;
	}
	public RecordCalcSaveRecalc getCALCSaveRECALC()
	{
		return m_calcSaveRecalc;
	}
	public RecordPrintRowCol getPrintRowCol()
	{
		return m_printRowCol;
	}
	public RecordPrintGrid getPrintGrid()
	{
		return m_printGrid;
	}
	public RecordGridSet getGridSet()
	{
		return m_gridSet;
	}
	public RecordGuts getGuts()
	{
		return m_guts;
	}
	public RecordDefaultRowHeight getDefaultRowHeight()
	{
		return m_defaultRowHeight;
	}
	public RecordWsBool getWSBool()
	{
		return m_wsBool;
	}
	/**
	 * Returns null once deleteHorizontalPageBreaks has run, so callers that add breaks must check
	 * for it.
	 */
	public RecordHorizontalPageBreaks getHorizontalPageBreaks()
	{
		return m_horizontalPageBreaks;
	}
	public RecordVerticalPageBreaks getVerticalPageBreaks()
	{
		return m_verticalPageBreaks;
	}
	
}
