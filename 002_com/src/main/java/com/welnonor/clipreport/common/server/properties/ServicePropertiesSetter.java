/*
 * Fills a ServiceProperties from the service properties file and sets up ServiceLogger at the same
 * time. log4j console and file appenders are added only when their active flags are set. The level
 * and an init message are applied only after at least one appender exists. The bean values are set
 * last and the log type is passed on to ServiceLogger. If the file cannot be read, only a console
 * message is printed and the bean keeps just its file path.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;

import java.util.Properties;

public class ServicePropertiesSetter {
    /**
     * propertyPath is used only to replace %root% in the log file location. propertiesFilePath is
     * the file that is read and stored on the bean.
     */
    public static void setServiceProperties(String propertyPath, ServiceProperties serviceProperties, String propertiesFilePath) {
        serviceProperties.setPropertiesFilePath(propertiesFilePath);
        Properties properties = PropertiesReader.readProperties(propertiesFilePath);

        if (properties != null) {
            String password = properties.getProperty(ServiceProperties.PASSWORD);
            String allowIpAddr = properties.getProperty(ServiceProperties.ALLOW_IPADDR, "127.0.0.1");
            String language = properties.getProperty(ServiceProperties.LOCALE, "ko_KR");
            String logType = properties.getProperty(ServiceProperties.LOG_TYPE, "");

            // The level defaults to WARN. It is applied only when at least one appender is added
            // below.
            String level = properties.getProperty(ServiceProperties.LOG4J_LEVEL, "WARN");

            boolean consoleActive = properties.getProperty(ServiceProperties.LOG4J_CONSOLE_ACTIVE, "false")
                    .equalsIgnoreCase("true");

            if (consoleActive) {
                String pattern = properties.getProperty(ServiceProperties.LOG4J_CONSOLE_PATTERN, "");
                ServiceLogger.getInstance().log4j_AddConsoleAppender(pattern);
            }

            boolean fileActive = properties.getProperty(ServiceProperties.LOG4J_FILE_ACTIVE, "false")
                    .equalsIgnoreCase("true");
            if (fileActive) {
                String pattern = properties.getProperty(ServiceProperties.LOG4J_FILE_PATTERN, "");

                String fileLocation = properties.getProperty(ServiceProperties.LOG4J_FILE_LOCATION, "");
                // Every %root% is replaced. For example, "%root%/logs/service.log" with a
                // propertyPath of "/opt/report" becomes "/opt/report/logs/service.log".
                if (fileLocation.indexOf("%root%") != -1)
                    fileLocation = fileLocation.replace("%root%", propertyPath);

                String fileMaxSize = properties.getProperty(ServiceProperties.LOG4J_FILE_MAXSIZE, "1MB");
                // These values are not caught. A non-numeric maxBackupIndex or bufferSize throws
                // NumberFormatException out of this method before anything is set on the bean. The
                // defaults are 5 backups, a 1024 buffer and a 1MB maximum file size.
                int maxBackupIndex = Integer
                        .parseInt(properties.getProperty(ServiceProperties.LOG4J_FILE_MAXBACKUPINDEX, "5"));
                int bufferSize = Integer
                        .parseInt(properties.getProperty(ServiceProperties.LOG4J_FILE_BUFFERSIZE, "1024"));

                ServiceLogger.getInstance().log4j_AddFileAppender(fileLocation, pattern, fileMaxSize, bufferSize,
                        maxBackupIndex);
            }


            if (consoleActive || fileActive) {
                ServiceLogger.getInstance().log4j_setLevel(level);
                ServiceLogger.getInstance().log4j_info("ServiceLogger log4j Init");
            }

            // The password may be null here. setPassword skips empty values, so the bean keeps its
            // previous password.
            serviceProperties.setPassword(password);
            serviceProperties.setAllowIpAddr(allowIpAddr);
            serviceProperties.setLocale(language);
            serviceProperties.setLogType(logType);
            ServiceLogger.getInstance().setLogType(serviceProperties.getLogType());

        } else {
            System.out.println("\t# Service.properties not Found (Property.jsp propertyPath error)");
        }
    }

}
