/*
 * Returns, for one function name, the parameter frames that XConnectionSapIF reports for every
 * FrameType constant. They are grouped under "functionParams" and keyed by each constant's name.
 * Each frame entry is classified by its text: entries mentioning TABLE or STRUCTURE are kept as
 * JSON objects, the rest as strings. The connection is closed in the finally once every frame type
 * has been read or one lookup throws.
 */
package com.welnonor.server.command;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.NullChecker;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.connection.sap.FrameType;
import com.welnonor.server.connection.sap.XConnectionSapIF;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestShowSapInterface;
import com.welnonor.server.util.XDataServerUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * SAP interface Return 값을 받는 함수
 *
 */
public class XCommandShowSapFunctionParams implements ClipCommand {

  @SuppressWarnings("unchecked")
  @Override
  public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
    RequestShowSapInterface requestParam = (RequestShowSapInterface) dataSourceRequest;
    XConnectionSapIF connection = (XConnectionSapIF) XDataServerUtil.getSapConnection(clipContext, requestParam.getConnectionName());
    try {
      String functionName = requestParam.getFunctionName();
      NullChecker.checkNull(functionName);
      Map<String, JSONArray> functionParams = new HashMap<String, JSONArray>();
      // There is one lookup per enum constant, so a new FrameType constant adds a key to the
      // response with no change here.
      for(FrameType frameType:FrameType.values()){
        functionParams.put(frameType.name(), getSapParams(frameType,functionName,connection));
      }
      Map<String, Map<String,JSONArray>> result = new HashMap<String, Map<String,JSONArray>>();
      result.put("functionParams",functionParams);
      ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(clipContext, result);
    } finally {
      connection.close();
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  private JSONArray getSapParams(FrameType frameType,String functionName, XConnectionSapIF connection) throws Exception {
    JSONArray functionParam = new JSONArray();
    // Entries judged to be objects must really be JSONObject, and the rest String, or the cast
    // throws ClassCastException.
    for (Object param: connection.getSapFrames(frameType, functionName)) {
			if (isSapObject(param)) {
        functionParam.add((JSONObject)param);
			} else {
				functionParam.add((String)param);
			}
		}
    return functionParam;
  }

  private boolean isSapObject(Object obj) {
		// The test is a case-sensitive substring match on toString(). A value whose text contains
		// STRUCTURE anywhere counts as an object, while one reading "table" in lower case does
		// not. A null entry makes toString() throw.
		if (obj.toString().indexOf("TABLE")==-1 && obj.toString().indexOf("STRUCTURE")==-1) {
      return false;
    }else {
      return true;
    }
	}

  @Override
  public boolean executeWeb(ClipContext clientSideContext, DataSourceRequest dataSourceRequest) throws Exception {
    return false;
  }
}
