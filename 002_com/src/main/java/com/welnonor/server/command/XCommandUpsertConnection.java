/*
 * Merges the connections in the request into the stored connection list by name and writes the
 * whole list back through XConnectionMangager. A connection whose name already exists replaces
 * that entry at the same position; a new name is appended. Entries are merged one at a time into
 * the same array, so if the request holds the same name twice, the later one wins.
 */
package com.welnonor.server.command;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.NullChecker;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestConnection;
import com.welnonor.server.manager.XConnectionMangager;

public class XCommandUpsertConnection implements ClipCommand {

	@Override
	public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		JSONArray fileConnectionArray = XConnectionMangager.getInstance().getConnectionList(clipContext);
		RequestConnection requestParam = (RequestConnection) dataSourceRequest;

		JSONArray upsertConnections = requestParam.getConnections();
		// Every element must be a JSONObject with a "name" value; otherwise the cast or toString()
		// throws before anything is written.
		NullChecker.checkNull(upsertConnections);
		for (Object upsertConnectionObject :  upsertConnections) {
			JSONObject upsertConnectionJson = (JSONObject) upsertConnectionObject;
			upsertConnectionList(fileConnectionArray, upsertConnectionJson);
		}
		
		XConnectionMangager.getInstance().writeConnectionJsonFile(clipContext, fileConnectionArray);
		ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessCode(clipContext);
		return true;
	}

	private void upsertConnectionList(JSONArray fileConnectionArray, JSONObject upsertConnectionJson) {
		int i = 0;
		for (Object fileConnectionObject :  fileConnectionArray) {
			JSONObject fileConnection = (JSONObject) fileConnectionObject;
			String fileConnectionName = fileConnection.get("name").toString(); 
			if (fileConnectionName.equals(upsertConnectionJson.get("name").toString())) {
				// update
				fileConnectionArray.remove(i);
				fileConnectionArray.add(i, upsertConnectionJson);
				return;
			}
			i++;
		}
		// insert
		fileConnectionArray.add(upsertConnectionJson);
	}
	
	@Override
	public boolean executeWeb(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		return false;
	}

}
