/*
 * Abstract base for a row cursor that next() advances. Subclasses supply field names, values by
 * index, index lookup by name, and closing. This class only holds an optional DataCrypto, which
 * callers can test with isDataCrypto.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.data.crypto.DataCrypto;
import com.welnonor.clipreport.common.logging.Log;

import java.util.ArrayList;

public abstract class DBResultSet {
	
	
	private DataCrypto dataCrypto;	
	
	public abstract boolean next() throws Exception;

	public abstract ArrayList<String> getFieldList();
	
	public abstract int getFieldCount();
	
	public abstract String getFieldValue(int fieldIndex, Log log);
	
	public abstract int getFieldIndex(String fieldName);
	
	public abstract void close();
	
	public void setDataCrypto(DataCrypto dataCrypto)
	{
		this.dataCrypto = dataCrypto;
	}
	
	public DataCrypto getDataCrypto()
	{
		return dataCrypto;
	}
	
	
	public boolean isDataCrypto()
	{
		if(dataCrypto != null)
			return true;
		else
			return false;
	}
}
