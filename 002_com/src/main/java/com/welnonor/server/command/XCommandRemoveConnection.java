/*
 * Removes connections by name from the stored connection list and writes the whole list back. Each
 * requested entry is converted with toString and removes at most the first stored connection whose
 * "name" equals it. Names that are not found are ignored. The success code is sent after the
 * write, but the method returns false.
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

public class XCommandRemoveConnection implements ClipCommand {
	
	@Override
	public boolean executeApi(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		// The list is loaded once and changed in memory for all requested names, then saved once
		// by writeConnectionJsonFile.
		JSONArray fileConnectionArray = XConnectionMangager.getInstance().getConnectionList(context);
		
		JSONArray removeConnections = ((RequestConnection)dsrvo).getConnections();
		
		NullChecker.checkNull(removeConnections);
		
		for(Object removeConnectionObject : removeConnections){
			String removeConnectionName = removeConnectionObject.toString();
			removeConnectionList(fileConnectionArray,removeConnectionName);
		}
		
		XConnectionMangager.getInstance().writeConnectionJsonFile(context, fileConnectionArray);
		
		ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessCode(context);
		
		return false;
	}
	/**
	 * Returns right after the removal, which limits it to one match and stops iterating a list
	 * that was just changed. Example: entries A, B, A and the request "A" leave B, A.
	 */
	private void removeConnectionList(JSONArray fileConnectionArray, String removeConnectionName){
		for(Object fileConnectionObject : fileConnectionArray){
			String fileConnectionName = (String)((JSONObject)fileConnectionObject).get("name");
			
			if(fileConnectionName.equals(removeConnectionName)){
				fileConnectionArray.remove(fileConnectionObject);
				return;
			}
		}
	}
	
	@Override
	public boolean executeWeb(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		return false;
	}
}
