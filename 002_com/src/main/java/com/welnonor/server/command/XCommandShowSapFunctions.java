/*
 * Searches the functions offered through the named XConnectionSapIF connection, using the
 * request's function name as a filter, and returns the matches under "functions". The connection
 * is closed in the finally, so it is released even if the search or the response step throws.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.connection.sap.XConnectionSapIF;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestShowSapInterface;
import com.welnonor.server.util.XDataServerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 *
 * SAP interface 함수 불러오기
 *
 */
public class XCommandShowSapFunctions implements ClipCommand {

  @SuppressWarnings("unchecked")
  @Override
  public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
    RequestShowSapInterface requestParam = (RequestShowSapInterface) dataSourceRequest;
    String functionName = requestParam.getFunctionName(); // filter에 입력할 text
    // A missing filter becomes an empty string, so getFunctions never receives null.
    if (functionName == null) functionName = "";
    Map<String, List<String>> result = new HashMap<String, List<String>>();
    List<String> functions = new Vector<String>();
    // Opened outside the try, so if opening fails there is no connection for the finally to close.
    XConnectionSapIF connection = (XConnectionSapIF) XDataServerUtil.getSapConnection(clipContext, requestParam.getConnectionName());
    try {
      // The matches are copied into a fresh Vector; no matches give an empty array under
      // "functions".
      List<String> functionNames = connection.getFunctions(functionName);
      for(String foundName : functionNames){
        functions.add(foundName);
      }
      result.put("functions", functions);
      ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(clipContext, result);
    } finally {
      connection.close();
    }
    return true;
  }

  @Override
  public boolean executeWeb(ClipContext clientSideContext, DataSourceRequest dataSourceRequest) throws Exception {
    return false;
  }

}
