/*
 * Serves server settings read from the config.json that XDataServerUtil.getConfigPath locates for
 * the given context. One shared instance holds four string fields, one per getter (protocol,
 * locale, version and crypto). Each getter fills its field from the file on first call and returns
 * the cached value afterwards, so later edits to the file are not seen. Only the crypto getter
 * turns read failures into ClipServerException codes; the other getters pass the raw exception on.
 */
package com.welnonor.server.manager;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.util.XDataServerUtil;

import java.io.FileReader;

public class XConfigManager {
	private static Logger logger = Logger.getLogger(XConfigManager.class.getName());
    
    /**
     * Created lazily by getInstance on its first call and kept for the life of the class.
     */
    private static XConfigManager instance = null;
    
    /**
     * Each of these stays null until its getter reads the file successfully, so a failed read
     * leaves it null and the next call tries the file again.
     */
    private String crypto = null;
    private String locale = null;
    private String version = null;
    private String protocol = null;
    
    public static XConfigManager getInstance() {
        if (instance == null) instance = new XConfigManager();
        return instance;
    }
    
    private XConfigManager() {
    }
    
    private String getConfigPath(ClipContext clipContext) {
    	return XDataServerUtil.getConfigPath(clipContext, "config.json");
    }
    
    /** The value of key in config.json, read from the file each time. */
    private String readConfig(ClipContext clipContext, String key) throws Exception {
        JSONParser parser = new JSONParser();
        try (FileReader reader = new FileReader(getConfigPath(clipContext))) {
            // The top-level JSON must be an object; a missing key yields null, and calling
            // toString on it throws NullPointerException.
            return ((JSONObject) parser.parse(reader)).get(key).toString();
        }
    }
    
    public String getProtocol(ClipContext clipContext) throws Exception {
    	if(protocol == null) {
	        protocol = readConfig(clipContext, "protocol");
    	}
    	return protocol;
    }
    
    public String getLocale(ClipContext clipContext) throws Exception {
        if (locale == null) {
            locale = readConfig(clipContext, "locale");
        }
        return locale;
    }
    
    public String getVersion(ClipContext clipContext) throws Exception {
        if (version == null) {
            version = readConfig(clipContext, "version");
        }
        return version;
    }
	
	public String getServerCrypto(ClipContext clipContext) throws Exception {
		if(crypto == null) {
			// A parse failure maps to SERVER_CONFIG_PARSING_ERROR; anything else, such as a
			// missing file or an absent crypto key, is reported as SERVER_CONFIG_NOT_FOUND.
			try {
				crypto = readConfig(clipContext, "crypto");
			} catch(ParseException e) {
				logger.error("server config pasing error",e);
				throw new ClipServerException(ClipServerResult.SERVER_CONFIG_PARSING_ERROR);
			} catch(Exception e) {
				logger.error("server config not found",e);
				throw new ClipServerException(ClipServerResult.SERVER_CONFIG_NOT_FOUND);
			}
		}
		
		return crypto;
	}
}
