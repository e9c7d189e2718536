/*
 * Holds the service settings: administrator password, allowed IP addresses, locale, log type and
 * engine motion type. It also defines the property keys that ServicePropertiesSetter reads. Most
 * fields are filled through the setters rather than by setProperties, which reads only the
 * password. getLocale and getEngineMotionType return defaults when nothing has been set, so
 * callers get a value back even before configuration.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.util.StringLib;

import java.util.Locale;
import java.util.Properties;

public class ServiceProperties extends FileProperties {
    public static final String PASSWORD = "service.administrator.password";
    public static final String LOCALE = "service.locale";
    public static final String ALLOW_IPADDR = "service.administrator.allow.ipaddr";
    public static final String LOG_TYPE = "service.log.type";

    public static final String LOG4J_LEVEL = "service.log4j.level";
    public static final String LOG4J_CONSOLE_ACTIVE = "service.log4j.console.active";
    public static final String LOG4J_CONSOLE_PATTERN = "service.log4j.console.pattern";
    public static final String LOG4J_FILE_ACTIVE = "service.log4j.file.active";
    public static final String LOG4J_FILE_BUFFERSIZE = "service.log4j.file.bufferSize";
    public static final String LOG4J_FILE_PATTERN = "service.log4j.file.pattern";
    public static final String LOG4J_FILE_LOCATION = "service.log4j.file.location";
    public static final String LOG4J_FILE_MAXSIZE = "service.log4j.file.maxSize";
    public static final String LOG4J_FILE_MAXBACKUPINDEX = "service.log4j.file.maxBackupIndex";

    private String propertiesFilePath = "";
    private EngineMotionType engineMotionType;
    private String password = "";
    private String[] allowIpAddr;
    private Locale locale;
    private String logType = "";

    public ServiceProperties() {
        this.engineMotionType = EngineMotionType.Local;
    }

    @Override
    public PropertiesType getType() {
        return PropertiesType.Service;
    }

    public void setPropertiesFilePath(String propertiesFilePath) {
        this.propertiesFilePath = propertiesFilePath;
    }

    public String getPropertiesFilePath() {
        return propertiesFilePath;
    }

    public void setEngineMotionType(EngineMotionType engineMotionType) {
        this.engineMotionType = engineMotionType;
    }

    public EngineMotionType getEngineMotionType() {
        // A null set through setEngineMotionType is reported as Local, and the field itself stays
        // null.
        if (this.engineMotionType == null)
            return EngineMotionType.Local;
        return engineMotionType;
    }

    public void setPassword(String password) {
        // An empty value does not overwrite the password, so an earlier password, or the initial
        // "", is kept.
        if (StringLib.isEmpty(password) == false)
            this.password = password;
    }

    public String getPassword() {
        return this.password;
    }

    @Override
    public void setProperties(Properties properties) {
        // This reads only the password key. The locale, allowed addresses and log type are set
        // through their setters instead.
        setPassword(properties.getProperty(PASSWORD));
    }

    public String[] getAllowIpAddr() {
        return allowIpAddr;
    }

    public void setAllowIpAddr(String allowIpAddr) {
        this.allowIpAddr = allowIpAddr.split("\\,");
    }

    public Locale getLocale() {
        if (this.locale == null)
            locale = Locale.getDefault();

        return locale;
    }

    /**
     * Goes through getLocale(), so the JVM default applies when no locale has been set. Any locale
     * other than the three listed gives "".
     */
    public String toLocaleForCountry() {
        String country = "";
        // Called for its side effect, which fills this.locale before the comparisons below.
        getLocale();
        if (this.locale.equals(Locale.KOREA))
            country = "kr";
        else if (this.locale.equals(Locale.US))
            country = "en";
        else if (this.locale.equals(Locale.JAPAN))
            country = "jp";

        return country;
    }

    public void setLocale(String language) {
        // The match ignores case. Any other string, such as "fr_FR", leaves the current locale
        // unchanged.
        if (language.equalsIgnoreCase("ko_KR"))
            this.locale = Locale.KOREA;
        else if (language.equalsIgnoreCase("en_US"))
            this.locale = Locale.US;
        else if (language.equalsIgnoreCase("ja_JP"))
            this.locale = Locale.JAPAN;
    }

    public static Locale getLocaleByPropertiesFile(String filePath) {
        Properties properties = PropertiesReader.readProperties(filePath);
        String language = properties.getProperty(LOCALE);
        Locale locale = null;

        // A missing locale key means Korea. A value other than the three known codes returns null,
        // unlike setLocale, which keeps the previous locale in that case.
        if (language == null)
            locale = Locale.KOREA;
        else if (language.equalsIgnoreCase("ko_KR"))
            locale = Locale.KOREA;
        else if (language.equalsIgnoreCase("en_US"))
            locale = Locale.US;
        else if (language.equalsIgnoreCase("ja_JP"))
            locale = Locale.JAPAN;
        return locale;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getLogType() {
        return this.logType;
    }

}
