/*
 * Builds a DataCrypto by loading the class named in the properties and calling its no-argument
 * constructor; it logs and returns null when loading, construction or the cast fails.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.data.crypto.DataCrypto;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.util.ThrowableUtil;

public class DataCryptoFactory {

	public static DataCrypto create(DataCryptoProperties dataCryptoProperties, Log log){ 

		DataCrypto o = null;
		try {
			Class<?> clazz = Class.forName(dataCryptoProperties.getClassName());
			o = (DataCrypto) clazz.newInstance();
		}catch(NoClassDefFoundError e){
			if (log != null){
				String message = "DataCryptoFactory Error - " + dataCryptoProperties.getClassName();
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}			
		}catch (Exception e) {
			if (log != null){
				// A loaded class that does not implement DataCrypto fails the cast and is logged
				// under the generic error message.
				if(e instanceof ClassNotFoundException){
					String message = "DataCryptoFactory not found class - " + dataCryptoProperties.getClassName();
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}else{
					String message = "DataCryptoFactory error - " + dataCryptoProperties.getClassName();
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			}
		}

		return o;
	}
}
