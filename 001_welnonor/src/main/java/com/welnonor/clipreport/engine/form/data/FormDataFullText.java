/*
 * Holds a full-text data set that reports FullText as its type. It keeps a current recordset
 * index, a group count and a list of per-recordset entries. Callers fill the list through
 * getRecordsetInfoList and look entries up with getRecordsetInfo.
 */
package com.welnonor.clipreport.engine.form.data;

import java.util.ArrayList;

public class FormDataFullText extends FormData
{
	private int recordsetIndex = 0;
	private int multiGroupCnt = 0;
	private ArrayList<FormDataFullTextRecordsetInfo> recordsetInfoList = new ArrayList<FormDataFullTextRecordsetInfo>();

	/**
	 * 데이타셋을 삭제한다.
	 */
	@Override
	public void deleteMe()
	{
		super.deleteMe();
	}

	// 데이타 타입을 반환한다.
	@Override
	public FormDataType getDataType()
	{
		return FormDataType.FullText;
	}

	/*
	 * get, set
	 */
	public int getRecordsetIndex()
	{
		return recordsetIndex;
	}

	public void setRecordsetIndex(int recordsetIndex)
	{
		this.recordsetIndex = recordsetIndex;
	}

	public int getMultiGroupCnt()
	{
		return multiGroupCnt;

	}

	public void setMultiGroupCnt(int multiGroupCnt)
	{
		this.multiGroupCnt = multiGroupCnt;

	}

	public ArrayList<FormDataFullTextRecordsetInfo> getRecordsetInfoList()
	{
		return recordsetInfoList;
	}

	/**
	 * A linear search that returns the first entry whose own recordset index equals index, or null
	 * when none matches or the list is empty; for example, entries with indexes 0 and 2 give null
	 * for 1.
	 */
	public FormDataFullTextRecordsetInfo getRecordsetInfo(int index)
	{
		for (int i = 0, size = recordsetInfoList.size(); i < size; i++)
		{
			FormDataFullTextRecordsetInfo recordsetInfo = recordsetInfoList.get(i);

			if (recordsetInfo.getRecordsetIndex() == index)
				return recordsetInfo;
		}
		return null;
	}

}
