/*
 * Answers an API request with the connection list that XConnectionMangager prepares for client
 * display, put under the key "connections" and sent through ResponseBuilder as a success result.
 * No connection is opened, so nothing needs closing.
 */
package com.welnonor.server.command;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.manager.XConnectionMangager;

import java.util.HashMap;
import java.util.Map;

public class XCommandShowConnectionList implements ClipCommand {

    @Override
    public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
        Map<String,JSONArray> result = new HashMap<String, JSONArray>();
        result.put("connections",XConnectionMangager.getInstance().getConnectionListClientShow(clipContext));
        ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(clipContext, result);
        return true;
    }

    @Override
    public boolean executeWeb(ClipContext clientSideContext, DataSourceRequest dataSourceRequest) throws Exception {
        // Always returns false without touching the context or the request; only executeApi builds
        // a response.
        return false;
    }

}
