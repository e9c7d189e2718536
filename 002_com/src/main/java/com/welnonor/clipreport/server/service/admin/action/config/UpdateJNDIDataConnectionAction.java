/*
 * Changes the JNDI name of an existing JNDI connection selected by the dbName parameter. The entry
 * in the ServiceConfigManager connection list is changed in place and then persisted through
 * updateDataConnection. A name matching nothing, or first matching a non-JNDI entry, leaves the
 * configuration untouched. The admin is always redirected to index.jsp with ClipID=L103.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.beans.connection.JNDIConnectionInfo;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateJNDIDataConnectionAction implements Action{

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String dbName = request.getParameter("dbName");
		JNDIConnectionInfo updateDataConnection = null;
		DataConnectionInfoList dataConnectionList = serviceConfigManager.getDataConnectionProperties().getDataConnectionList();

		for (DataConnectionInfo dataConnection : dataConnectionList) {

			if(dbName.equals(dataConnection.getDBName())){
				if(dataConnection instanceof JNDIConnectionInfo){
					updateDataConnection = (JNDIConnectionInfo)dataConnection;
				}
				break;
			}
		}

		// Only the JNDI name is taken from the request; the entry's other fields keep their stored
		// values.
		if(updateDataConnection != null){
			String jndiName = request.getParameter("jndiName");
			// The parameter is passed to the setter as received, so a missing jndiName reaches it
			// as null.
			updateDataConnection.setJNDIName(jndiName);
			serviceConfigManager.updateDataConnection();
		}

		return "index.jsp?ClipID=L103";
	}

}
