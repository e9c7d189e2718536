/*
 * Answers with the server version from XConfigManager under the key "version". Any failure to read
 * it becomes a ClipServerException carrying a config result code.
 */
package com.welnonor.server.command;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.parser.ParseException;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.manager.XConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 클립리포트 Application 버전확인 API
 *
 */
public class XCommandShowServerVersion implements ClipCommand {

	/**
	 * Shared by all instances; used only to record the cause before a config error is rethrown.
	 */
	private static Logger logger = Logger.getLogger(XCommandShowServerVersion.class);

	@SuppressWarnings("unchecked")
	@Override
	public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		Map<String,String> result = new HashMap<String, String>();
		result.put("version",getServerVersion(clipContext));
		ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(clipContext, result);
		return true;
	}

	/**
	 * ParseException is matched first and gives SERVER_CONFIG_PARSING_ERROR. Every other exception
	 * is logged and rewrapped as SERVER_CONFIG_NOT_FOUND, including a ClipServerException raised
	 * inside getVersion, so callers see only these two codes.
	 */
	private String getServerVersion(ClipContext clipContext) throws Exception {
		try {
			return XConfigManager.getInstance().getVersion(clipContext);
		} catch(ParseException e) {
			logger.error("server config parsing error", e);
			throw new ClipServerException(ClipServerResult.SERVER_CONFIG_PARSING_ERROR);
		} catch(Exception e) {
			logger.error("server config not found", e);
			throw new ClipServerException(ClipServerResult.SERVER_CONFIG_NOT_FOUND);
		}
	}

	@Override
	public boolean executeWeb(ClipContext clientSideContext, DataSourceRequest dataSourceRequest) throws Exception {
		return false;
	}

}
