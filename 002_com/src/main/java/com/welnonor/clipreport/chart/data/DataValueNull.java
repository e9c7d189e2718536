/*
 * The missing-value marker: isNull is true, so toString prints "null" whatever fields it holds.
 */
package com.welnonor.clipreport.chart.data;

public class DataValueNull extends DataValue {

	public boolean isNull(){
		return true;
	}

}
