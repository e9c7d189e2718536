/*
 * Answers with the protocol setting that XConfigManager returns for this context, under the key
 * "protocol".
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.manager.XConfigManager;

import java.util.HashMap;
import java.util.Map;

public class XCommandShowServerInfomation implements ClipCommand {
	
	public XCommandShowServerInfomation() {
	}

	@Override
	public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		// the server's protocol, from config.json as SHOW_VERSION gives its version
		Map<String, String> result = new HashMap<String, String>();
		// Unlike the version command, no error from getProtocol is translated here; any exception
		// reaches the caller of executeApi as thrown.
		result.put("protocol", XConfigManager.getInstance().getProtocol(clipContext));
		ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(clipContext, result);
		return true;
	}

	@Override
	public boolean executeWeb(ClipContext clientSideContext, DataSourceRequest dataSourceRequest) throws Exception {
		// Always false; nothing is written for the web path.
		return false;
	}

}
