/*
 * Writes server settings models back to .properties files, with one static overload per model
 * kind. Every overload is static synchronized, so they all lock the class and no two writes run at
 * once. The base, printer, license and service overloads first read the file through
 * PropertiesReader and do nothing when it returns null. Base and printer clear every key and
 * rebuild the file, while license and service change one key and keep the rest. The data
 * connection overload writes lines through ExPropertiesFileWriter without reading the file. Errors
 * are printed and not thrown.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.JDBCConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.JNDIConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.SAPConnectionInfo;
import com.welnonor.clipreport.common.server.beans.printer.Printer;
import com.welnonor.clipreport.common.server.enums.DataConnectionType;
import com.welnonor.clipreport.common.server.enums.JDBCType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

public class PropertiesFileWriter {

    /**
     * Rebuilds the base settings file. The existing file is read only to make sure it can be
     * loaded. clear() then drops every key, so after the store only the keys set below remain, and
     * any other key in the old file is lost.
     */
    public static synchronized void write(String propertiesFilePath, EngineBaseProperties model) {
        Properties properties = PropertiesReader.readProperties(propertiesFilePath);
        if (properties != null) {
            properties.clear();
            FileOutputStream fos = null;
            try {
                // Every model value must be non-null, because Properties rejects null values with a
                // NullPointerException that is not caught here. The file is opened, and so
                // truncated, only after all values are set.
                properties.setProperty("base.loadbalancing", String.valueOf(model.isLoadBalancing()));
                properties.setProperty("base.alwayspng", String.valueOf(model.isAlwaysPng()));
                properties.setProperty("base.image.png.size", String.valueOf(model.getAlwaysPngMaxSize()));
                properties.setProperty("base.image.jpg.size", String.valueOf(model.getAlwaysJpgMaxSize()));
                properties.setProperty("base.eachreport", String.valueOf(model.isEachReport()));
                properties.setProperty("base.path.reportfolder", model.getReportFolderPath());
                properties.setProperty("base.path.fontfolder", model.getFontFolderPath());
                properties.setProperty("base.file.defaultfont", model.getDefaultFontFile());
                properties.setProperty("base.systemfont", String.valueOf(model.isSystemFont()));

                // The log write and log type values are stored as single strings. The header
                // comment shows their comma-separated form, for example "console,file,db".
                String logWrites = model.getLogWriteValues();
                String logTypes = model.getLogTypeValues();
                properties.setProperty("base.log.write", logWrites);
                properties.setProperty("base.path.logfolder", model.getLogFolderPath());
                properties.setProperty("base.path.dbfile", model.getLogDBFilePath());
                properties.setProperty("base.log.type", logTypes);
                properties.setProperty("base.scheduler.reportdelete.starttime.hour", model.getStartTimeHour());
                properties.setProperty("base.scheduler.reportdelete.starttime.minute", model.getStartTimeMinute());
                properties.setProperty("base.scheduler.reportdelete.periodtime.hour", model.getPeriodTimeHour());
                properties.setProperty(EngineBaseProperties.schedulerActiveKey, String.valueOf(model.isActiveScheduler()));

                // Properties.store writes each line of this text as a '#' comment in the file
                // header. These are examples for people editing the file, not settings, and a
                // reader of the file ignores them.
                String comment = "Report Server Base Config\n" + "base.eachreport=false\n"
                        + "Windows path ex) c:\\clipreport\\report\\\n" + "Unix/Linux path ex) /root/home/clipreport/report\n"
                        + "base.file.defaultfont=NanumGothic-Regular.ttf\n" + "base.log.write=console,file,db\n"
                        + "base.log.type=info,warning,error,debug\n" + "base.path.dbfile=c:\\clipreport\\log.db\n"
                        + "base.path.logfolder=c:\\clipreport\\logs\\\n";

                fos = new FileOutputStream(propertiesFilePath);
                // store escapes backslashes, '=' and ':' in keys and values, so Windows paths such
                // as the report folder load back unchanged. It also adds a timestamp comment line.
                // Key order and any hand-written comments from the old file are not kept, because
                // Properties keeps neither.
                properties.store(fos, comment);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds the connection file line by line instead of through Properties, and does not read the
     * old file first. Entries are numbered from 1: list element 0 becomes dataconnection1.*, and
     * dataconnection.count holds N so a reader can loop from 1 to N. For example, two connections
     * give dataconnection.count=2, followed by a dataconnection1 block and a dataconnection2
     * block.
     */
    public static synchronized void write(String propertiesFilePath, EngineDataConnectionProperties model) {
        ExPropertiesFileWriter writer = null;
        try {
            writer = new ExPropertiesFileWriter(new File(propertiesFilePath), false);
            writer.commentln("Report Server Connection Config");
            writer.commentln("");
            writer.commentln("conntype : jdbc, jndi");
            writer.commentln("jdbc type : SQL_Server,  MySQL, Oracle, Tibero, DB2, Sybase, UserCustom");
            writer.commentln("");
            writer.commentln("version SQL_Server 2000, 2005, 2008, 2012, 2014");

            // An empty list writes dataconnection.count=0 and the header, with no entry blocks.
            ArrayList<DataConnectionInfo> list = model.getDataConnectionList().getDataConnectionList();
            int count = list.size();

            writer.writeln("dataconnection.count", String.valueOf(count));
            writer.writeln("");

            DataConnectionInfo connectionInfo = null;
            for (int cnt = 0; cnt < count; cnt++) {
                connectionInfo = list.get(cnt);
                writer.writeln("dataconnection" + (cnt + 1) + ".conntype", connectionInfo.getType().toString());
                writer.writeln("dataconnection" + (cnt + 1) + ".dbname", connectionInfo.getDBName());
                writer.writeln("dataconnection" + (cnt + 1) + ".encoding", connectionInfo.getEncoding());
                // For JDBC and JNDI the class and getType() must both agree. Otherwise only
                // conntype, dbname and encoding are written for that entry.
                if (connectionInfo instanceof JDBCConnectionInfo && connectionInfo.getType() == DataConnectionType.JDBC) {
                    JDBCConnectionInfo jdbcInfo = (JDBCConnectionInfo) connectionInfo;
                    writer.writeln("dataconnection" + (cnt + 1) + ".version", jdbcInfo.getVersion());
                    writer.writeln("dataconnection" + (cnt + 1) + ".type", jdbcInfo.getJDBCType().toString());
                    // Only UserCustom connections get a .driver key. Other JDBC types write
                    // version, type, url, user and password.
                    if (jdbcInfo.getJDBCType() == JDBCType.UserCustom) {
                        writer.writeln("dataconnection" + (cnt + 1) + ".driver", jdbcInfo.getClassName());
                    }
                    writer.writeln("dataconnection" + (cnt + 1) + ".url", jdbcInfo.getUrl());
                    writer.writeln("dataconnection" + (cnt + 1) + ".user", jdbcInfo.getUser());
                    writer.writeln("dataconnection" + (cnt + 1) + ".password", jdbcInfo.getPassword());
                } else if (connectionInfo instanceof JNDIConnectionInfo && connectionInfo.getType() == DataConnectionType.JNDI) {
                    JNDIConnectionInfo jndiInfo = (JNDIConnectionInfo) connectionInfo;
                    writer.writeln("dataconnection" + (cnt + 1) + ".jndiname", jndiInfo.getJNDIName());
                } else if (connectionInfo instanceof SAPConnectionInfo) {
                    SAPConnectionInfo sapInfo = (SAPConnectionInfo) connectionInfo;
                    writer.writeln("dataconnection" + (cnt + 1) + ".hostname", sapInfo.getHostName());
                    writer.writeln("dataconnection" + (cnt + 1) + ".systemnumber", sapInfo.getSystemNumber());
                    writer.writeln("dataconnection" + (cnt + 1) + ".client", sapInfo.getClient());
                    writer.writeln("dataconnection" + (cnt + 1) + ".user", sapInfo.getUser());
                    writer.writeln("dataconnection" + (cnt + 1) + ".password", sapInfo.getPassword());
                    writer.writeln("dataconnection" + (cnt + 1) + ".language", sapInfo.getLanguage());
                    writer.writeln("dataconnection" + (cnt + 1) + ".group", sapInfo.getGroup());
                    writer.writeln("dataconnection" + (cnt + 1) + ".gateway", sapInfo.getGateway());
                }
                // A blank line ends each entry block, whichever branch was taken.
                writer.writeln("");
            }
            writer.flush();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears and rewrites the printer file as printer.count plus 1-based printerN.name and
     * printerN.driver pairs. For example, two printers give printer.count=2, printer1.name,
     * printer1.driver, printer2.name and printer2.driver. A null name or driver makes setProperty
     * throw before the file is opened.
     */
    public static synchronized void write(String propertiesFilePath, PrinterProperties model) {
        Properties properties = PropertiesReader.readProperties(propertiesFilePath);
        if (properties != null) {
            properties.clear();
            FileOutputStream fos = null;
            try {
                ArrayList<Printer> list = model.getPrinterList().getPrinterList();
                int count = list.size();
                properties.setProperty("printer.count", String.valueOf(count));
                for (int cnt = 0; cnt < count; cnt++) {
                    properties.setProperty("printer" + (cnt + 1) + ".name", list.get(cnt).getName());
                    properties.setProperty("printer" + (cnt + 1) + ".driver", list.get(cnt).getDriver());
                }
                fos = new FileOutputStream(propertiesFilePath);
                properties.store(fos, "Printer Properties..");
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sets the "key" entry and keeps the other loaded entries. The prop argument is not read.
     */
    public synchronized static void write(String lpath, String data, LicenseProperties prop) {
        try {
            Properties properties = PropertiesReader.readProperties(lpath);
            if (properties != null) {
                // The output stream is opened only after readProperties has returned. The old
                // values are already in memory when the file is truncated, so they are written
                // back with the new key.
                FileOutputStream out = new FileOutputStream(lpath);
                properties.setProperty("key", data);
                properties.store(out, "");
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or replaces one key and keeps every other loaded entry. The original comments and key
     * order are lost on store. The new header lists the administrator password limit and the
     * accepted locales.
     */
    public synchronized static void write(String pathForServicePropeteries, String key, String data) {
        try {
            Properties properties = PropertiesReader.readProperties(pathForServicePropeteries);
            if (properties != null) {
                properties.setProperty(key, data);
                FileOutputStream out = new FileOutputStream(pathForServicePropeteries);
                properties.store(out, "Report Server Service Config\n" + "administrator\n" + "password maxlength=15\n"
                        + "locale ko_KR en_US ja_JP");
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
