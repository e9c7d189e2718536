/*
 * Turns a connection type string and its settings into a JDBC connection description, choosing the
 * driver class name from the type and, for SQL_Server, also from the version. Type names match
 * regardless of case. A null type is logged as a warning and yields null, and an unrecognized type
 * yields null without logging. For UserCustom, the caller's driver string becomes the class name
 * as given.
 */
package com.welnonor.clipreport.common.server.beans.connection;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.enums.JDBCType;
import com.welnonor.clipreport.common.util.StringLib;

public class DataConnectionInfoObjectFactory {

    /**
     * dateFormat is applied only when a connection was built and the format is non-empty;
     * otherwise no date format is set on the result here.
     */
    public static DataConnectionInfo create(String dbName, String type, String driver, String version, String hostName, String userName, String userPW, String encoding, String decoding,
                                            String dateFormat
    ) {
        DataConnectionInfo dataConnectionInfo = null;
        // Every branch below builds a JDBCConnectionInfo, which is what lets the date-format step
        // cast the result.
        if (type != null) {
            if (type.equalsIgnoreCase("SQL_Server")) {
                dataConnectionInfo = new JDBCConnectionInfo(dbName, JDBCType.SQL_Server, version, hostName, userName, userPW, encoding, decoding, getClassName(type, version));
            } else if (type.equalsIgnoreCase("MySQL")) {
                dataConnectionInfo = new JDBCConnectionInfo(dbName, JDBCType.MySQL, version, hostName, userName, userPW, encoding, decoding, getClassName(type, version));
            } else if (type.equalsIgnoreCase("Oracle")) {
                dataConnectionInfo = new JDBCConnectionInfo(dbName, JDBCType.Oracle, version, hostName, userName, userPW, encoding, decoding, getClassName(type, version));
            } else if (type.equalsIgnoreCase("Tibero")) {
                dataConnectionInfo = new JDBCConnectionInfo(dbName, JDBCType.Tibero, version, hostName, userName, userPW, encoding, decoding, getClassName(type, version));
            } else if (type.equalsIgnoreCase("DB2")) {
                dataConnectionInfo = new JDBCConnectionInfo(dbName, JDBCType.DB2, version, hostName, userName, userPW, encoding, decoding, getClassName(type, version));
            }
            else if (type.equalsIgnoreCase("Sybase")) {
                dataConnectionInfo = new JDBCConnectionInfo(dbName, JDBCType.Sybase, version, hostName, userName, userPW, encoding, decoding, getClassName(type, version));
            } else if(type.equalsIgnoreCase("UserCustom")){
                dataConnectionInfo = new JDBCConnectionInfo(dbName, JDBCType.UserCustom, version, hostName, userName, userPW, encoding, decoding, getUserCustomClassName(version, driver));
            }

            // unsupported types leave no connection to apply the date format to
            if (dataConnectionInfo != null && !StringLib.isEmpty(dateFormat)) {
                ((JDBCConnectionInfo)dataConnectionInfo).setDateFormat(dateFormat);
            }

        } else {
            ServiceLogger.getInstance().warning("It is not possible to create a Connection.");
        }

        return dataConnectionInfo;
    }


    /**
     * The version is not consulted; the driver argument is returned unchanged, even when it is
     * null.
     */
    public static String getUserCustomClassName(String version, String driver){
        return driver;
    }
    /**
     * Returns "" for an empty type or a type with no entry, so the caller always gets a string;
     * the matching repeats the case-insensitive checks used in create.
     */
    private static String getClassName(String type, String version) {
        String className = "";
        if (!StringLib.isEmpty(type)) {
            if (type.equalsIgnoreCase("SQL_Server")) {

                // The version is compared with equals, so it must not be null for SQL_Server.
                // "2000" selects the older class name, and every other value, listed or not,
                // selects the newer one; for example "2019" gives the same result as "2008".
                if (version.equals("2005") || version.equals("2008") ||  version.equals("2012") ||  version.equals("2014"))
                {
                    className = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
                }
                else if (version.equals("2000"))
                {
                    className = "com.microsoft.jdbc.sqlserver.SQLServerDriver";
                }
                else
                {
                    className = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
                }
            } else if (type.equalsIgnoreCase("MySQL")) {
                className = "com.mysql.jdbc.Driver";
            } else if (type.equalsIgnoreCase("Oracle")) {
                className = "oracle.jdbc.driver.OracleDriver";
            } else if (type.equalsIgnoreCase("Tibero")) {
                className = "com.tmax.tibero.jdbc.TbDriver";
            } else if (type.equalsIgnoreCase("DB2")) {
                className = "com.ibm.db2.jcc.DB2Driver";
            }
            else if (type.equalsIgnoreCase("Sybase")) {
                className = "com.sybase.jdbc3.jdbc.SybDriver";
            }
        }
        return className;
    }
}
