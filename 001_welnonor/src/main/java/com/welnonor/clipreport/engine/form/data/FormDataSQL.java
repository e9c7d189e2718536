/*
 * Keeps one SQL data set: the query text in its original, upper-case and executable forms, the pre
 * and post SQL, and separate lists of script parameters, SQL parameters and prepared-value
 * replacements. setQueryString pins the first non-empty query as the original, and
 * getOriginalUpperQueryString derives and caches its upper-case copy from that. Field-structure
 * parameters are read from fieldDataSetParameterList, which isPrepared and
 * GetDataSetParameterByName both scan. deleteMe releases the script and SQL parameter lists after
 * the base cleanup.
 */
package com.welnonor.clipreport.engine.form.data;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ScriptType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.util.FormPreparedReplaceInfo;

import java.util.ArrayList;

public class FormDataSQL extends FormData
{
	private String queryString = "";
	/**
	 * Set by the first setQueryString call made while it is empty, or directly by
	 * setOriginalQueryString.
	 */
	private String originalQueryString;
	/**
	 * A cache that getOriginalUpperQueryString fills on first use.
	 */
	private String upperQueryString;
	private String executeQueryString = "";
	private ScriptType scriptType = ScriptType.NotScript;

	private String preSQL = "";
	private String postSQL = "";
	private int recordsetIndex = 0;
	private Boolean useMultiRecordset = false;

	private ArrayList<FormParameter> scriptParameterList = new ArrayList<FormParameter>();
	private ArrayList<FormParameter> sqlParameterList = new ArrayList<FormParameter>();
	private ArrayList<FormPreparedReplaceInfo> preparedParameterList = new ArrayList<FormPreparedReplaceInfo>();

	/**
	 * 데이타셋을 삭제한다.
	 */
	@Override
	public void deleteMe()
	{
		super.deleteMe();
		// Each parameter's deleteMe runs before its list is emptied.
		deleteAllScriptParameter();
		deleteAllSQLParameter();
	}

	// 데이타 타입을 반환한다.
	@Override
	public FormDataType getDataType()
	{
		return FormDataType.SQL;
	}

	/*
	 * get, set
	 */
	public String getQueryString()
	{
		return queryString;
	}

	public void setQueryString(String queryString)
	{
		this.queryString = queryString;
		// Only the first call sets the original: setQueryString("A") then setQueryString("B")
		// leaves queryString "B" and the original "A", unless setOriginalQueryString changes it in
		// between.
		if (StringLib.isEmpty(originalQueryString))
			originalQueryString = queryString;
	}

	public String getOriginalQuerySring()
	{
		return originalQueryString;
	}

	public void setOriginalQueryString(String originalQueryString)
	{
		this.originalQueryString = originalQueryString;
	}

	public String getOriginalUpperQueryString()
	{
		// The cache is rebuilt only while it is empty, so once computed it does not follow a later
		// setOriginalQueryString; a null original makes toUpperCase throw.
		if (StringLib.isEmpty(upperQueryString))
		{
			upperQueryString = originalQueryString.toUpperCase();
		}

		return upperQueryString;
	}

	public String getExecuteQueryString()
	{
		return executeQueryString;
	}

	public void setExecuteQueryString(String executeQueryString)
	{
		// While the stored value is empty, the argument is stored as a fresh String copy, and
		// later calls store the reference as given; a null argument throws on that first copy.
		if (StringLib.isEmpty(this.executeQueryString))
			this.executeQueryString = new String(executeQueryString);
		else
			this.executeQueryString = executeQueryString;
	}

	public ScriptType getScriptType()
	{
		return scriptType;
	}

	public void setScriptType(ScriptType scriptType)
	{
		this.scriptType = scriptType;
	}

	public String getPreSQL()
	{
		return preSQL;
	}

	public void setPreSQL(String preSQL)
	{
		this.preSQL = preSQL;
	}

	public String getPostSQL()
	{
		return postSQL;
	}

	public void setPostSQL(String postSQL)
	{
		this.postSQL = postSQL;
	}

	public int getRecordsetIndex()
	{
		return recordsetIndex;
	}

	public void setRecordsetIndex(int recordsetIndex)
	{
		this.recordsetIndex = recordsetIndex;
	}

	// 사용 여부
	public Boolean getUseMultiRecordset()
	{
		return useMultiRecordset;

	}

	public void setUseMultiRecordset(Boolean useMultiRecordset)
	{
		this.useMultiRecordset = useMultiRecordset;

	}

	/*
	 * Field DataSet Parameter
	 */
	// 컬럼 구조에 대한 파라메터 수를 반환한다.
	public int getFieldDataSetParameterCount()
	{
		return fieldDataSetParameterList.size();
	}

	// 필드 구조에 대한 파라메터 중 index 에 해당하는 파라메터를 반환한다.
	public FormParameter getFieldDataSetParameter(int index)
	{
		return fieldDataSetParameterList.get(index);
	}

	// 필드 구조에 대한 파라메터를 추가한다.
	public void addFieldDataSetParameter(String name, String value, DataType dataType, boolean isNull, int linkFieldIndex, FormFieldType linkFieldType)
	{
		FormParameter ds = new FormParameter();

		ds.setName(name);
		ds.setValue(value);
		ds.setDataType(dataType);
		ds.setIsNull(isNull);
		ds.setLinkFieldIndex(linkFieldIndex);
		ds.setLinkFieldType(linkFieldType);

		// Parameters are appended in call order, so getFieldDataSetParameter(index) follows the
		// order of addition.
		fieldDataSetParameterList.add(ds);
	}

	public void deleteAllFieldDataSetParameter()
	{
		for (FormParameter ds: fieldDataSetParameterList)
			ds.deleteMe();

		fieldDataSetParameterList.clear();
	}

	/*
	 * Script Parameter
	 */
	// 스크립트 파라메터수를 반환한다.
	public int getScriptParameterCount()
	{
		return scriptParameterList.size();
	}

	public FormParameter getScriptParameter(int index)
	{
		return scriptParameterList.get(index);
	}

	public void addScriptParameter(String name, String value)
	{
		FormParameter ds = new FormParameter();

		ds.setName(name);
		ds.setValue(value);

		scriptParameterList.add(ds);
	}

	public void deleteAllScriptParameter()
	{
		for (FormParameter ds: scriptParameterList)
			ds.deleteMe();

		scriptParameterList.clear();
	}

	/*
	 * SQL Parameter
	 */
	// SQL 파라메터 수를 반환한다.
	public int getSQLParameterCount()
	{
		return sqlParameterList.size();
	}

	public FormParameter getSQLParameter(int index)
	{
		return sqlParameterList.get(index);
	}

	public void addPreparedReplaceInfo(int indexOf, String replaceValue, boolean isString)
	{
		FormPreparedReplaceInfo ds = new FormPreparedReplaceInfo();

		ds.setIndexOf(indexOf);
		ds.setReplaceValue(replaceValue);
		ds.setIsString(isString);

		preparedParameterList.add(ds);
	}


	public ArrayList<FormPreparedReplaceInfo> getPreparedReplaceInfoList()
	{
		return preparedParameterList;
	}

	public ArrayList<String> getPreparedValues()
	{
		ArrayList<String> preparedValues = new ArrayList<String>();

		FormPreparedReplaceInfo info;

		for (int i = 0; i < preparedParameterList.size(); i++)
		{
			info = preparedParameterList.get(i);

			// Each entry becomes "index,value"; for example, an entry with index 12 and value 'A'
			// yields "12,'A'".
			preparedValues.add(info.getIndexOf() + "," + info.getReplaceValue());
		}

		return preparedValues;
	}

	public void clearPreparedParameterList()
	{
		preparedParameterList.clear();
	}

	public void setPreparedValues(ArrayList<String> preparedValues)
	{
		FormPreparedReplaceInfo info;

		// Appends each stored replace value, in list order, to the list the caller passes in;
		// nothing in this object changes.
		for (int i = 0; i < preparedParameterList.size(); i++)
		{
			info = preparedParameterList.get(i);

			preparedValues.add(info.getReplaceValue());
		}
	}

	public void addSQLParameter(String name, String value, DataType dataType, boolean isNull)
	{
		FormParameter ds = new FormParameter();

		ds.setName(name);
		ds.setValue(value);
		ds.setDataType(dataType);
		ds.setIsNull(isNull);

		sqlParameterList.add(ds);
	}

	public void deleteAllSQLParameter()
	{
		for (FormParameter ds: sqlParameterList)
			ds.deleteMe();

		sqlParameterList.clear();
	}

	public boolean isPrepared()
	{
		// Returns false for an empty list and stops at the first parameter flagged as prepared.
		boolean result = false;

		for (FormParameter parameter: fieldDataSetParameterList)
		{
			if (parameter.isPreparedParameter())
			{
				result = true;
				break;
			}
		}

		return result;
	}

	public FormParameter GetDataSetParameterByName(String ParamName)
	{
		FormParameter result = null;
		ArrayList<FormParameter> list = getFieldDataSetParameterList();
		for (FormParameter parameter: list)
		{
			// Names are compared case-insensitively and the first match wins; null is returned
			// when nothing matches.
			if (parameter.getName().equalsIgnoreCase(ParamName))
			{
				result = parameter;
				break;
			}
		}

		return result;
	}
}
