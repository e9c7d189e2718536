/*
 * An interface whose implementations are set up from Properties, test names, convert strings and
 * are torn down.
 */
package com.welnonor.clipreport.common.data.crypto;

import java.util.Properties;

public interface DataCrypto {
	
	void init(Properties properties);
	
	boolean isDataCrypto(String name);
	String getValue(String str);
	
	void destory();

}
