/*
 * Replaces the user and password of an existing SAP connection selected by the dbName parameter.
 * The matching entry in the ServiceConfigManager connection list is changed in place and then
 * persisted through updateDataConnection. If the first name match is another connection type, or
 * nothing matches, no change is made. The redirect is always index.jsp with ClipID=L103.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.beans.connection.SAPConnectionInfo;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateSAPDataConnectionAction implements Action{

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String dbName = request.getParameter("dbName");
		SAPConnectionInfo updateDataConnection = null;
		DataConnectionInfoList dataConnectionList = serviceConfigManager.getDataConnectionProperties().getDataConnectionList();

		for (DataConnectionInfo dataConnection : dataConnectionList) {

			if(dbName.equals(dataConnection.getDBName())){
				if(dataConnection instanceof SAPConnectionInfo){
					updateDataConnection = (SAPConnectionInfo)dataConnection;
				}
				break;
			}
		}

		if(updateDataConnection != null){

			// Only user and password are updated; the other SAP fields on the entry keep their
			// stored values.
			String user = request.getParameter("user");

			// Each value goes to its setter as received, with no encryption step, and an absent
			// parameter is passed as null.
			updateDataConnection.setUser(user);

			String password = request.getParameter("password");
			updateDataConnection.setPassword(password);

			serviceConfigManager.updateDataConnection();
		}

		return "index.jsp?ClipID=L103";
	}

}
