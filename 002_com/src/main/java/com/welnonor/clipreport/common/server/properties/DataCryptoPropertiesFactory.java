/*
 * Builds DataCryptoProperties from a properties file only when at least one of data.crypto.use,
 * data.server.crypto.use or data.client.crypto.use equals "true", ignoring case. It returns null
 * when none of them is true, or when the reader returns null. For example, if only
 * data.server.crypto.use is "TRUE", an object is created and no class-name warning is logged.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.util.StringLib;

import java.util.Properties;

public class DataCryptoPropertiesFactory {

    public static DataCryptoProperties create(String propertiesFilePath)
    {
        DataCryptoProperties dataCryptoProperties = null;
        
        Properties properties = PropertiesReader.readProperties(propertiesFilePath);
        if(properties != null)
        {
            String dataUse = properties.getProperty("data.crypto.use");
            String dataServerUse = properties.getProperty("data.server.crypto.use");
            String dataClientUse = properties.getProperty("data.client.crypto.use");
            String className = properties.getProperty("data.crypto.classname");
            
            // Missing keys become "" so that the case-insensitive comparisons below cannot throw.
            // An empty value then simply does not match "TRUE".
            if(dataUse == null) dataUse = "";
            if(dataServerUse == null) dataServerUse = "";
            if(dataClientUse == null) dataClientUse = "";
            if(className == null) className = "";
            
            if(dataUse.equalsIgnoreCase("TRUE")||dataServerUse.equalsIgnoreCase("TRUE")||dataClientUse.equalsIgnoreCase("TRUE"))
            {
                dataCryptoProperties = new DataCryptoProperties(properties);
                // The class name is checked only when data.crypto.use is true. Even when it is
                // empty, the object is still returned and only a warning is logged.
                if(dataUse.equalsIgnoreCase("TRUE"))
                {
                    if(StringLib.isEmpty(className))
                    {
                        ServiceLogger.getInstance().warning("DataCrypto Properties data.crypto.classname Empty Value");
                    }
                }
            }
            
        }
        return dataCryptoProperties;
    }
}
