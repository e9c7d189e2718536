/*
 * Rewrites a data connection properties file at its own path. The JDBC url, user and password are
 * written either encrypted or as plain text. The private constructor checks that the properties
 * file exists and is writable, and that the key file exists and is readable. It then loads the key
 * into StringCrypto through a static call, so the static encrypt and decrypt entry points always
 * set the key before any value is decrypted or encrypted. Both write paths parse the file through
 * DataConnectionInfoListLoader and then write a fixed header, the count and every loaded entry,
 * renumbered from 1. Keys the loader does not turn into fields, and entries it rejects, are not
 * written back.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.beans.connection.JDBCConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.JNDIConnectionInfo;
import com.welnonor.clipreport.common.server.enums.DataConnectionType;
import com.welnonor.clipreport.common.server.enums.JDBCType;
import com.welnonor.clipreport.common.util.FileUtils;
import com.welnonor.clipreport.common.util.StringCrypto;
import com.welnonor.clipreport.common.util.StringLib;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Properties;

public class DataConnectionPropertiesCryptoWriter {

    
    private String propertiesFilePath;
    private String secureKeyFilePath;
    
    /**
     * Only encrypt and decrypt construct this class, so init always runs before encryptWrite or
     * decryptWrite.
     */
    private DataConnectionPropertiesCryptoWriter(String propertiesFilePath, String secureKeyFilePath) throws Exception 
    {
        
        this.propertiesFilePath = propertiesFilePath;
        this.secureKeyFilePath = secureKeyFilePath;
        
        init();
    }
    
    /**
     * The two checks run in order, properties file first. Any failure is rethrown, so the
     * constructor fails and nothing is written.
     */
    private void init() throws Exception
    {
        {
            File f = new File(this.propertiesFilePath);
            try
            {
                if(!f.exists())
                {
                    throw new FileNotFoundException("DataConnection.properties file not found");
                }
                
                boolean canWrite = f.canWrite();
                if(!canWrite)
                {
                    throw new SecurityException("DataConnection.properties file canWrite failed");
                }
                
            }
            catch(Exception e)
            {
                throw e;
            }
        }
        
        {
            File f = new File(this.secureKeyFilePath);
            try
            {
                if(!f.exists())
                {
                    throw new FileNotFoundException("securekeyFile not found");
                }
                
                boolean canRead = f.canRead();
                if(!canRead)
                {
                    throw new SecurityException("securekey.clip file canRead failed");
                }
                // The whole key file becomes the key string, decoded with the platform default
                // charset.
                String key = new String(FileUtils.getBytesByFile(f));
                // This must happen before the loader runs, because the loader's decryption of url,
                // user and password goes through the same StringCrypto.
                StringCrypto.setKey(key);
                
            }
            catch(Exception e)
            {
                throw e;
                
            }
            
        }
    }
    
    /**
     * Loads every entry, with the loader decrypting any value it can, then writes the file back
     * with non-empty JDBC url, user and password encrypted. Because values are decrypted first,
     * running this on a file that is already encrypted still leaves each value encrypted once, not
     * twice.
     */
    public void encryptWrite() throws Exception
    {
        DataConnectionInfoList list = new DataConnectionInfoList();
        
        Properties properties = PropertiesReader.readProperties(this.propertiesFilePath);
        // The serverInfo argument is left null, which is harmless here because serverInfo is never
        // written back.
        DataConnectionInfoListLoader loader = new DataConnectionInfoListLoader(list);
        loader.load(properties);
        ExPropertiesFileWriter writer = null;
        try
        {
            // The writer is opened only after the properties have been fully read and parsed, so
            // the loaded values come from the file's previous content.
            writer = new ExPropertiesFileWriter(new File(this.propertiesFilePath), false);
            
            // The header is the same fixed text every time, whatever entries follow.
            writer.commentln(" Report Server Connection Config");
            writer.commentln("");
            writer.commentln(" conntype : jdbc, jndi");
            writer.commentln(" jdbc type : SQL_Server,  MySQL, Oracle, Tibero, DB2, Sybase, UserCustom");
            writer.commentln("");
            writer.commentln(" version SQL_Server 2000, 2005, 2008, 2012, 2014");
            
            ArrayList<DataConnectionInfo> infoList = list.getDataConnectionList();

            int count = infoList.size();
            // The count written is the number of entries actually loaded, not the original count.
            // For example, if the original count was 3 and entry 2 was rejected, this writes 2,
            // and the old third entry is written back as dataconnection2.
            writer.writeln(DataConnectionInfoListLoader.dataConnectionCountKey, String.valueOf(count));
            writer.writeln("");
            DataConnectionInfo o = null;
            for (int index = 0; index < infoList.size(); index++)
            {
                o = infoList.get(index);
                
                // An entry that is neither a JDBC nor a JNDI info gets only these three keys. Any
                // other keys it had in the file, such as the SAP host or client, are not written
                // back.
                writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionType, o.getType().toString());
                writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionDBNameKey, o.getDBName());
                writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionEncodingKey, o.getEncoding());
                
                // The class check and the type check must both pass before the cast. An entry
                // whose class and type disagree falls into neither branch and keeps only the three
                // common keys.
                if(o instanceof JDBCConnectionInfo && o.getType() == DataConnectionType.JDBC)
                {
                    JDBCConnectionInfo jdbcConnectionInfo = (JDBCConnectionInfo) o;
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionVersionKey, jdbcConnectionInfo.getVersion());
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionJDBCType, jdbcConnectionInfo.getJDBCType().toString());
                        
                    // The driver key is written only for UserCustom. For other JDBC types it is
                    // omitted, and a later load will read the driver as null.
                    if(jdbcConnectionInfo.getJDBCType() == JDBCType.UserCustom)
                    {
                        writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionDriverKey, jdbcConnectionInfo.getClassName());
                    }
                    
                    String url = jdbcConnectionInfo.getUrl();
                    // An empty url, user or password is written as empty rather than encrypted.
                    // This matches the loader, which skips decryption for empty values.
                    if(!StringLib.isEmpty(url))
                    {
                        url = StringCrypto.encryptString(jdbcConnectionInfo.getUrl());
                    }
                    String user = jdbcConnectionInfo.getUser();
                    if(!StringLib.isEmpty(user))
                    {
                        user = StringCrypto.encryptString(jdbcConnectionInfo.getUser());
                    }
                    
                    String password = jdbcConnectionInfo.getPassword();
                    if(!StringLib.isEmpty(password))
                    {
                        password = StringCrypto.encryptString(jdbcConnectionInfo.getPassword());
                    }
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionURLKey, url);
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionUserKey, user);
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionPasswordKey, password);
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionDateFormatKey, jdbcConnectionInfo.getDateFormat());
                }
                else if(o instanceof JNDIConnectionInfo && o.getType() == DataConnectionType.JNDI)
                {
                    JNDIConnectionInfo jndiConnectionInfo = (JNDIConnectionInfo)o;
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionJNDINameKey, jndiConnectionInfo.getJNDIName());
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionDateFormatKey, jndiConnectionInfo.getDateFormat());
                }
                
                writer.writeln("");
            }
            
            // The output is flushed inside the try so that a flush failure reaches the caller. A
            // failure in close is ignored so that it cannot replace an exception already thrown.
            writer.flush();
            
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            if (writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (Exception e)
                {
                    
                }
            }
        }
    }
    
    
    /**
     * Follows the same load-and-rewrite steps as encryptWrite. The difference is that url, user
     * and password are written exactly as the loader produced them: decrypted where decryption
     * succeeded, otherwise as they were written in the file.
     */
    public void decryptWrite() throws Exception
    {
        DataConnectionInfoList list = new DataConnectionInfoList();
        
        Properties properties = PropertiesReader.readProperties(this.propertiesFilePath);
        DataConnectionInfoListLoader loader = new DataConnectionInfoListLoader(list);
        loader.load(properties);
        ExPropertiesFileWriter writer = null;
        try
        {
            writer = new ExPropertiesFileWriter(new File(this.propertiesFilePath), false);
            
            writer.commentln(" Report Server Connection Config");
            writer.commentln("");
            writer.commentln(" conntype : jdbc, jndi");
            writer.commentln(" jdbc type : SQL_Server,  MySQL, Oracle, Tibero, DB2, Sybase, UserCustom");
            writer.commentln("");
            writer.commentln(" version SQL_Server 2000, 2005, 2008, 2012, 2014");
            
            ArrayList<DataConnectionInfo> infoList = list.getDataConnectionList();

            int count = infoList.size();
            writer.writeln(DataConnectionInfoListLoader.dataConnectionCountKey, String.valueOf(count));
            writer.writeln("");
            DataConnectionInfo o = null;
            for (int index = 0; index < infoList.size(); index++)
            {
                o = infoList.get(index);
                
                writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionType, o.getType().toString());
                writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionDBNameKey, o.getDBName());
                writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionEncodingKey, o.getEncoding());
                
                if(o instanceof JDBCConnectionInfo && o.getType() == DataConnectionType.JDBC)
                {
                    JDBCConnectionInfo jdbcConnectionInfo = (JDBCConnectionInfo) o;
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionVersionKey, jdbcConnectionInfo.getVersion());
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionJDBCType, jdbcConnectionInfo.getJDBCType().toString());
                    
                    if(jdbcConnectionInfo.getJDBCType() == JDBCType.UserCustom)
                    {
                        writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionDriverKey, jdbcConnectionInfo.getClassName());
                    }
                    
                    // No encryption is applied here. The values are already plain wherever the
                    // loader's decryption worked.
                    String url = jdbcConnectionInfo.getUrl();
                    String user = jdbcConnectionInfo.getUser();
                    String password = jdbcConnectionInfo.getPassword();
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionURLKey, url);
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionUserKey, user);
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionPasswordKey, password);
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionDateFormatKey, jdbcConnectionInfo.getDateFormat());
                }
                else if(o instanceof JNDIConnectionInfo && o.getType() == DataConnectionType.JNDI)
                {
                    JNDIConnectionInfo jndiConnectionInfo = (JNDIConnectionInfo)o;
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionJNDINameKey, jndiConnectionInfo.getJNDIName());
                    writer.writeln(DataConnectionInfoListLoader.dataConnectionKey + (index+1) + DataConnectionInfoListLoader.dataConnectionDateFormatKey, jndiConnectionInfo.getDateFormat());
                }
                
                writer.writeln("");
            }
            
            writer.flush();
            
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            if (writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (Exception e)
                {
                    
                }
            }
        }
    }
    
    /**
     * The constructor's file checks and key setup run first. Any exception they throw reaches the
     * caller before the file is touched.
     */
    public static void encrypt(String propertiesFilePath, String secureKeyFilePath) throws Exception
    {
        
        DataConnectionPropertiesCryptoWriter writer = new DataConnectionPropertiesCryptoWriter(propertiesFilePath,secureKeyFilePath);
        writer.encryptWrite();
    }
    
    public static void decrypt(String propertiesFilePath, String secureKeyFilePath) throws Exception
    {
        
        DataConnectionPropertiesCryptoWriter writer = new DataConnectionPropertiesCryptoWriter(propertiesFilePath,secureKeyFilePath);
        writer.decryptWrite();
    }
    
    /**
     * Runs decrypt against a fixed local folder and prints any exception instead of rethrowing it.
     */
    public static void main(String[] args) {

        String path = "C:\\Workspace\\Java\\GitProject\\ClipReport4\\WFAAgent\\WebContent\\WEB-INF\\clipreport4\\";
        
        String propertiesFilePath = path + "\\" + "DataConnection.properties";
        String secureKeyFilePath = path + "\\" + "securekey.clip";
        
        try
        {
            decrypt(propertiesFilePath, secureKeyFilePath);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            
        }
        
        
    }

}
