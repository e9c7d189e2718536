/*
 * Reads numbered data connection entries from a Properties object into a DataConnectionInfoList
 * supplied by the caller. load first sets the DataConnectionManager reuse limit. It then reads
 * dataconnection.count and, for each index from 1 up to that count, calls readProperties with the
 * prefix "dataconnection<i>". readProperties dispatches on the conntype value to the JDBC builder,
 * the JNDI builder or an inline SAP build. A failed entry is logged as a warning and skipped.
 * serverInfo is used only by JNDI entries.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoObjectFactory;
import com.welnonor.clipreport.common.server.beans.connection.JNDIConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.SAPConnectionInfo;
import com.welnonor.clipreport.common.util.StringCrypto;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.data.DataConnectionManager;

import java.util.Properties;

public class DataConnectionInfoListLoader {
    
    /**
     * The suffix constants below are appended to dataConnectionKey plus a 1-based index. For
     * example, the URL of the second entry is read from "dataconnection2.url".
     */
    public static final String dataConnectionCountKey = "dataconnection.count";
    public static final String dataConnectionReuseMaxCount = "dataconnection.reuse.maxcount";
    public static final String dataConnectionKey = "dataconnection";
    
    public static final String dataConnectionType = ".conntype";
    public static final String dataConnectionJDBCType = ".type";
    public static final String dataConnectionDBNameKey = ".dbname";
    
    public static final String dataConnectionJNDINameKey = ".jndiname";
    
    public static final String dataConnectionURLKey = ".url";
    public static final String dataConnectionUserKey = ".user";
    public static final String dataConnectionPasswordKey = ".password";
    public static final String dataConnectionEncodingKey = ".encoding";
    public static final String dataConnectionDecodingKey = ".decoding";
    
    public static final String dataConnectionVersionKey = ".version";
    public static final String dataConnectionDriverKey = ".driver";
    
    
    public static final String dataConnectionDateFormatKey = ".dateformat";
    public static final String dataConnectionUnEscapeHtmlEntityKey = ".unescape_htmlentity";
    
    
    public static final String dataConnectionClientKey = ".client";
    public static final String dataConnectionLanguageKey = ".language";
    public static final String dataConnectionHostNameKey = ".hostname";
    public static final String dataConnectionSystemNumberKey = ".systemnumber";
    public static final String dataConnectionGroupKey = ".group";
    public static final String dataConnectionGatewayKey = ".gateway";
    
    private DataConnectionInfoList list;
    /**
     * Stays null when the one-argument constructor is used. It is forwarded only into
     * JNDIConnectionInfo.
     */
    private String serverInfo;
    
    public DataConnectionInfoListLoader(DataConnectionInfoList list)
    {
        this.list = list;
    }
    
    
    public DataConnectionInfoListLoader(DataConnectionInfoList list, String serverInfo)
    {
        this.list = list;
        this.serverInfo = serverInfo;
    }
    
    public void load(Properties properties)
    {
 
        String property = "";
        
        
        try
        {
            
            // "20" applies only when the key is absent. A non-numeric value throws in parseInt and
            // is swallowed below, so SetMaxConnection is not called and the manager keeps whatever
            // limit it already had.
            property = properties.getProperty(dataConnectionReuseMaxCount, "20");
            int maxCount = Integer.parseInt(property);
            DataConnectionManager.SetMaxConnection(maxCount);
        }
        catch(NumberFormatException e)
        {
            
        }
              
        
        // When the count key is missing this is null, and parseInt(null) throws
        // NumberFormatException, so size falls back to 0. A negative count also leads to no
        // entries being read.
        property = properties.getProperty(dataConnectionCountKey);
        
        int size = 0;
        
        try{
            size = Integer.parseInt(property);
        }catch(NumberFormatException e)
        {
            size = 0;
        }
        
        property = dataConnectionKey;
        
        DataConnectionInfo info = null;
        if(size > 0 )
        {
            for(int i = 0; i < size; i++)
            {
                // The loop index is 0-based but the keys are 1-based. With i = 0 the keys come
                // from "dataconnection1.*".
                info = readProperties(serverInfo, property + (i+1), properties);
                if(info != null)
                {
                    list.addDataConnection(info);
                }
                else
                {
                    ServiceLogger.getInstance().warning("DataConnection.properties connection" + (i+1) + ". property error checked.");
                }   
            }
        }
        
        // This compares against the whole list, including any entries it held before load. For
        // example, with a count of 3 and entry 2 rejected, the list holds 2 entries and this
        // warning is logged in addition to the per-entry one.
        if(size != list.size())
        {
            ServiceLogger.getInstance().warning("DataConnection.properties dataconnection.count check is required");
        }
    }
    
    /**
     * Returns null when conntype is not JDBC, JNDI or SAP (case-insensitive), or when building the
     * entry throws. The exception is printed, not rethrown.
     */
    private DataConnectionInfo readProperties(String serverInfo, String property, Properties properties)
    {
        DataConnectionInfo o = null;
        try
        {
            
            String type = properties.getProperty(property + dataConnectionType);
            
            // An empty or missing conntype is only printed here; execution continues. A null type
            // then throws on the comparison below and is caught, so the method returns null. An
            // empty string matches no branch and also returns null.
            if(StringLib.isEmpty(type))
            {
                System.out.println("DataConnection.properties " + property + dataConnectionType + " Property Error");
            }
            
            if (type.equalsIgnoreCase("JDBC"))
            {
                o = createJDBConnection(property, properties);
                
            } 
            else if (type.equalsIgnoreCase("JNDI"))
            {
                o = createJNDIConnection(serverInfo, property, properties);
            }
            else if (type.equalsIgnoreCase("SAP"))
            {
                // SAP values are passed exactly as read, with no decryption of user or password.
                // Any missing key arrives as null.
                o = new SAPConnectionInfo(properties.getProperty(property + dataConnectionDBNameKey), properties.getProperty(property + dataConnectionEncodingKey),
                        properties.getProperty(property + dataConnectionHostNameKey), properties.getProperty(property + dataConnectionSystemNumberKey),
                        properties.getProperty(property + dataConnectionClientKey), properties.getProperty(property + dataConnectionUserKey),
                        properties.getProperty(property + dataConnectionPasswordKey), properties.getProperty(property + dataConnectionLanguageKey),
                        properties.getProperty(property + dataConnectionGroupKey), properties.getProperty(property + dataConnectionGatewayKey));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
           
        }
        
        
        return o;
    }

    // url, user and password may be stored encrypted; values that cannot be decrypted are kept as written.
    private DataConnectionInfo createJDBConnection(String property, Properties properties) 
    {
        String dbConnectionType = properties.getProperty(property + dataConnectionJDBCType);
        
        String dbName = properties.getProperty(property + dataConnectionDBNameKey);
        // url, user and password default to "" so that an absent key skips decryption. The other
        // values, such as dbName, driver, decoding and dateFormat, are passed to the factory as
        // null when absent.
        String url = properties.getProperty(property + dataConnectionURLKey, "");
        String user = properties.getProperty(property + dataConnectionUserKey, "");
        String password = properties.getProperty(property + dataConnectionPasswordKey, "");
        String version = properties.getProperty(property + dataConnectionVersionKey);
        String driver = properties.getProperty(property + dataConnectionDriverKey);
        String encoding = properties.getProperty(property + dataConnectionEncodingKey);
        String decoding = properties.getProperty(property + dataConnectionDecodingKey);
        
        String dateFormat = properties.getProperty(property + dataConnectionDateFormatKey);
        
        // A copy of the written value is kept so it can be restored. Besides the throwing case, a
        // decryption that returns an empty string is also treated as a failure, and the value as
        // written is restored.
        String newUrl = new String(url);
        if(!StringLib.isEmpty(url))
        {
            try
            {
                url = StringCrypto.decryptString(url);
                if("".equals(url))
                {
                    url = newUrl;
                }
            }
            catch(Exception e)
            {
                url = newUrl;
            }
            
        }
        
        String newUser = new String(user);
        if(!StringLib.isEmpty(user))
        {
            try
            {
                user = StringCrypto.decryptString(user);
                
                if("".equals(user))
                {
                    user = newUser;
                }
            }
            catch(Exception e)
            {
                user = newUser;
            }
        }
        if(!StringLib.isEmpty(password))
        {
            String newPassword = new String(password);
            
            try
            {
                password = StringCrypto.decryptString(password);
                if("".equals(password))
                {
                    password = newPassword;
                }
            }
            catch(Exception e)
            {
                password = newPassword;
            }
        }
        // Only version and encoding are normalized to "". decoding and dateFormat can still reach
        // the factory as null.
        if(StringLib.isEmpty(version)){
            version = "";
        }
        if(StringLib.isEmpty(encoding)){
            encoding = "";
        }
        
        return DataConnectionInfoObjectFactory
                .create(dbName, dbConnectionType, driver, version, url, user, password, encoding, decoding, dateFormat);
        
    }
    
    private DataConnectionInfo createJNDIConnection(String serverInfo, String property, Properties properties)
    {
        String dbName = properties.getProperty(property + dataConnectionDBNameKey);
        String jndiName = properties.getProperty(property + dataConnectionJNDINameKey);
        String encoding = properties.getProperty(property + dataConnectionEncodingKey);
        
        String decoding = properties.getProperty(property + dataConnectionDecodingKey);
        String dateFormat = properties.getProperty(property + dataConnectionDateFormatKey);
        
        DataConnectionInfo dataJNDIConnectionInfo = null;
        // An empty or missing dateFormat selects the constructor without a date format, rather
        // than passing null or "".
        if(StringLib.isEmpty(dateFormat))
        {
            dataJNDIConnectionInfo = new JNDIConnectionInfo(dbName, jndiName, serverInfo, encoding, decoding);
        }
        else
        {
            dataJNDIConnectionInfo = new JNDIConnectionInfo(dbName, jndiName, serverInfo, encoding, decoding, dateFormat);
        }
        
        return dataJNDIConnectionInfo;
    }
}
