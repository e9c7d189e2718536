/*
 * Holds the state of one export run: paths, key, engine config, page and record counts, error type
 * and two flags, set and read through accessors. Once a Document is attached, page and record
 * counts come from it instead of the stored fields, and getFilePageCount and getTOCString read
 * from it as well. getViewKey builds the parenthesised success reply from the key and the build
 * information in ReportInfo.
 */
package com.welnonor.clipreport.server.service.export;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.reportinfo.ReportInfo;

import java.util.ArrayList;

/**
 * Exportstatus
 */
public class ExportStatusInfo
{
	private String			saveDocPath;
	private String			reportFolder;
	private String			fontFolder;
	private String			key;
	private boolean			isMakeFolder	= false;
	/**
	 * Starts at 0 and stays there until setErrorType is called.
	 */
	private int				errorType		= 0;
	private EngineConfig	config;
	private int				pageCount;
	private int				recordCount;
	private Document		document		= null;
	private boolean	isDataSaveOnce	= false;

	public String getSaveDocPath()
	{
		return this.saveDocPath;
	}
	public void setSaveDocPath(String file)
	{
		this.saveDocPath = file;
	}
	public String getReportFolder()
	{
		return reportFolder;
	}
	public void setReportFolder(String reportFolder)
	{
		this.reportFolder = reportFolder;
	}
	public String getFontFolder()
	{
		return fontFolder;
	}
	public void setFontFolder(String fontFolder)
	{
		this.fontFolder = fontFolder;
	}
	public String getKey()
	{
		return key;
	}
	public void setKey(String key)
	{
		this.key = key;
	}
	public String getViewKey()
	{
		// For key "k1" this gives ({'status':true,'uid':'k1','version':{'build':...,'day':...}}),
		// with ReportInfo's version and buildDay filling the two values.
		StringBuilder key = new StringBuilder();
		key.append("({'status':true,");
		key.append("'uid':");
		key.append("'");
		key.append(this.key);
		key.append("','version':{'build':'");
		key.append(ReportInfo.version);
		key.append("','day':'");
		key.append(ReportInfo.buildDay);
		key.append("'}})");
		return key.toString();
	}
	public boolean isMakeFolder()
	{
		return isMakeFolder;
	}
	public void setMakeFolder(boolean isMakeFolder)
	{
		this.isMakeFolder = isMakeFolder;
	}
	public int getErrorType()
	{
		return errorType;
	}
	public void setErrorType(int errorType)
	{
		this.errorType = errorType;
	}
	public EngineConfig getConfig()
	{
		return config;
	}
	public void setConfig(EngineConfig config)
	{
		this.config = config;
	}
	public int getPageCount()
	{
		// An attached document takes precedence, so the value from setPageCount is returned only
		// while document is null.
		if (this.document != null) return this.document.getCheckedTotalPageCount();
		return pageCount;
	}
	public int[] getFilePageCount()
	{
		// An empty array is returned when no document is attached; otherwise the per-file list is
		// copied in order, e.g. [3, 5] becomes {3, 5}.
		int[] data=new int[0];
		if (this.document != null) 
		{
			ArrayList<Integer> pageCountList=this.document.getFilePageCountList();
			data=new int[pageCountList.size()];
			for (int index = 0; index < pageCountList.size(); index++) 
			{
				data[index]=pageCountList.get(index).intValue();
			}
			return data;
		}
		return data;
	}
	public void setPageCount(int pageCount)
	{
		this.pageCount = pageCount;
	}
	public int getRecordCount()
	{
		// As with page count, the document's value overrides the one from setRecordCount whenever
		// a document is set.
		if (this.document != null) return this.document.getRecordCount();
		return recordCount;
	}
	public void setRecordCount(int recordCount)
	{
		this.recordCount = recordCount;
	}
	public Document getDocument()
	{
		return document;
	}
	public void setDocument(Document document)
	{
		this.document = document;
	}
	public boolean isDataSaveOnce()
	{
		return isDataSaveOnce;
	}
	public void setDataSaveOnce(boolean isDataSaveOnce)
	{
		this.isDataSaveOnce = isDataSaveOnce;
	}
	public String getTOCString()
	{
		// setDocument must be called first, since document is dereferenced here without a null
		// check.
		return this.document.getData();
	}
}
