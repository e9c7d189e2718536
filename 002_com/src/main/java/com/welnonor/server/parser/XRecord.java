/*
 * One row of string values, kept in a list that callers can read and change through getDataList.
 * Values can be appended, set by position or replaced all at once.
 */
package com.welnonor.server.parser;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;

import java.util.List;
import java.util.Vector;

public class XRecord implements Cloneable {
	private static Logger logger = Logger.getLogger(XRecord.class);

	public List<String> getDataList() {
		return dataList;
	}

	private List<String> dataList = new Vector<String>();

	public void deleteMe() {
		dataList.clear();
	}

	@Override
	public Object clone() {
		// Object.clone copies fields shallowly, so the clone shares this record's dataList, and a
		// change made through either one shows in both.
		try {
			return super.clone();
		} catch (CloneNotSupportedException ce) {
			ce.printStackTrace();
		}
		return null;
	}

	public void addValue(String value) throws Exception {
		dataList.add(value);
	}

	/**
	 * Only contiguous positions are allowed: an index below size replaces, an index equal to size
	 * appends, and a larger index is logged and raised as SERVER_LOGIC_ERROR. With two values,
	 * index 2 appends and index 3 fails.
	 */
	public void setValue(int index, String value) throws Exception {
		if (index < dataList.size()) {
			dataList.set(index, value);
		} else if (index == dataList.size()) {
			dataList.add(value);
		} else {
			logger.error("out of index : index - " + index + " | dataList.size() - " + dataList.size());
			throw new XDataServerException(XDataServerResult.SERVER_LOGIC_ERROR);
		}
	}

	public void setValues(String[] columnData) {

		dataList.clear();

		for (String column : columnData) {
			dataList.add(column);
		}
	}

}
