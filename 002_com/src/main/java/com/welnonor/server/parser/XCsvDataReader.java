/*
 * Splits delimited text into records using colDelim and an optional rowDelim from the settings.
 * With a rowDelim, each row becomes one record holding however many columns that row has. Without
 * one, the whole text is treated as one flat column list and regrouped into rows, each as long as
 * the fieldNames array.
 */
package com.welnonor.server.parser;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.util.XDataServerUtil;

public class XCsvDataReader implements XDataParser {

	private static boolean isEmptyString(String str) {
		if (str == null) {
			return true;
		} else if (str.length() == 0) {
			return true;
		}

		return false;
	}

	@Override
	public void readString(XRecordSet toRecordSet, String dataString, JSONObject obj) throws Exception {

		String rowDelim = "";
		try {
			rowDelim = obj.get("rowDelim").toString();
		} catch (Exception e) {
		}

		String colDelim = (String) obj.get("colDelim");
		XDataServerUtil.checkParamNull(colDelim);

		if (!isEmptyString(rowDelim)) {
			// prop file의 rowDelim 항목이 없으면 에러가 발생하지만 예외 처리하지 않음
			// 즉, rowDelim 의 유무와 상관없이 실행 되어야 함
			String[] rowList = dataString.split(rowDelim);

			for (String rowStr : rowList) {
				String[] columnList = rowStr.split(colDelim);

				XRecord record = new XRecord();
				record.setValues(columnList);
				toRecordSet.addRow(record);
			}
		} else {
			// Both delimiters are passed to String.split, so they are read as regular expressions;
			// for example, "a,b,c,d" split on "," with two field names gives the rows [a, b] and
			// [c, d].
			String[] columnList = dataString.split(colDelim);

			int numberOfFields = 0;
			JSONArray filedNames = (JSONArray) obj.get("fieldNames");
			XDataServerUtil.checkParamNull(filedNames);
			numberOfFields = filedNames.size();
			// 1차원 rowList를 2차원 dataMatrix로 변환함
			toRecordSet.addRow(columnList, numberOfFields);
		}
	}
}
