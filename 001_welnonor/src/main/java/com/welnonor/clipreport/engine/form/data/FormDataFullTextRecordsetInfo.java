package com.welnonor.clipreport.engine.form.data;

/**
 * Per-recordset settings of a full-text dataset, found through FormDataFullText.getRecordsetInfo
 * by recordsetIndex.
 */
public class FormDataFullTextRecordsetInfo
{
	protected int recordsetIndex;
	protected int multiGroupCnt;
	protected int recordLength;

	/**
	 * All three values start at zero.
	 */
	public FormDataFullTextRecordsetInfo()
	{
		recordsetIndex = 0;
		multiGroupCnt = 0;
		recordLength = 0;

	}

	public FormDataFullTextRecordsetInfo(int recordsetIndex, int multiGroupCnt, int recordLength)
	{
		this.recordsetIndex = recordsetIndex;
		this.multiGroupCnt = multiGroupCnt;
		this.recordLength = recordLength;
	}

	/**
	 * @return the recordsetIndex
	 */
	public int getRecordsetIndex()
	{
		return recordsetIndex;
	}

	/**
	 * @param recordsetIndex
	 *            the recordsetIndex to set
	 */
	public void setRecordsetIndex(int recordsetIndex)
	{
		this.recordsetIndex = recordsetIndex;
	}

	/**
	 * @return the multiGroupCnt
	 */
	public int getMultiGroupCnt()
	{
		return multiGroupCnt;
	}

	/**
	 * @param multiGroupCnt
	 *            the multiGroupCnt to set
	 */
	public void setMultiGroupCnt(int multiGroupCnt)
	{
		this.multiGroupCnt = multiGroupCnt;
	}

	/**
	 * @return the recordLength
	 */
	public int getRecordLength()
	{
		return recordLength;
	}

	/**
	 * @param recordLength
	 *            the recordLength to set
	 */
	public void setRecordLength(int recordLength)
	{
		this.recordLength = recordLength;
	}

}
