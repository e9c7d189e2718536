/*
 * Looks up the parameters of one stored procedure over the JDBC connection named in the request
 * and returns them under "params". The connection is fetched before the try and closed in the
 * finally. It is released whether the lookup succeeds, the name check fails or the response cannot
 * be built.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.connection.database.ConnectionJDBC;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.NullChecker;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestShowDbInterface;
import com.welnonor.server.util.XDataServerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class XCommandShowProcedureParams implements ClipCommand {

    @SuppressWarnings("unchecked")
    @Override
    public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception{
        RequestShowDbInterface requestParam = (RequestShowDbInterface) dataSourceRequest;
        ConnectionJDBC dataSource = XDataServerUtil.getJDBCConnection(clipContext, requestParam.getConnectionName());
        try {
            String schem = requestParam.getSchem();
            String catalog = requestParam.getCatalog();
            String procedureName = requestParam.getProcedureName();
            // The name check sits inside the try, so a missing procedure name still reaches
            // dataSource.close().
            NullChecker.checkNull(procedureName);
            Map<String,List<String>> result = new HashMap<String, List<String>>();
            // The lookup result is copied entry by entry into a new Vector, which is what goes
            // into the response. An empty parameter list gives an empty "params" array, because
            // the key is always put.
            List<String> proceduresParams = new Vector<String>();
            List<String> params = dataSource.getProcedureParams(schem, catalog, procedureName);
            for(String s : params) {
                proceduresParams.add(s);
            }
            result.put("params",proceduresParams);
            ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(clipContext, result);
        } finally {
            dataSource.close();
        }
        return true;
    }

    @Override
    public boolean executeWeb(ClipContext clientSideContext, DataSourceRequest dataSourceRequest) throws Exception {
        return false;
    }
}
