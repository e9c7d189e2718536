/*
 * Saves a new URL, user and password for an existing JDBC connection named by the dbName
 * parameter, optionally encrypting them with StringCrypto first. The matching entry in the
 * ServiceConfigManager connection list is changed in place and then persisted. If the first entry
 * with that name is not a JDBC connection, or no entry matches, nothing changes. Either way the
 * admin is redirected to index.jsp with ClipID=L103.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.beans.connection.JDBCConnectionInfo;
import com.welnonor.clipreport.common.util.StringCrypto;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateJDBCDataConnectionAction implements Action{

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String dbName = request.getParameter("dbName");
		JDBCConnectionInfo updateDataConnection = null;
		DataConnectionInfoList dataConnectionList = serviceConfigManager.getDataConnectionProperties().getDataConnectionList();

		for (DataConnectionInfo dataConnection : dataConnectionList) {

			if(dbName.equals(dataConnection.getDBName())){
				if(dataConnection instanceof JDBCConnectionInfo){
					updateDataConnection = (JDBCConnectionInfo)dataConnection;
				}
				break;
			}
		}

		if(updateDataConnection != null){

			String encrypt = request.getParameter("encrypt");
			String url = request.getParameter("url");
			String user = request.getParameter("user");
			String password = request.getParameter("password");

			// Encryption runs only when the encrypt parameter is "ON" in any letter case; any
			// other value, or a missing parameter, stores the submitted values as they are.
			if(!StringLib.isEmpty(encrypt)){
				if(encrypt.equalsIgnoreCase("ON")){
					// Copies of the submitted values are kept so that a failure partway through
					// encryption can restore all three.
					String newUrl = new String(url);
					String newUser = new String(user);
					String newPassword = new String(password);

					try{
						url = StringCrypto.encryptString(url);
						user = StringCrypto.encryptString(user);
						password = StringCrypto.encryptString(password);
					}catch (Exception e) {
						url = newUrl;
						user = newUser;
						password = newPassword;
					}
				}
			}



			updateDataConnection.setUrl(url);
			updateDataConnection.setUser(user);
			updateDataConnection.setPassword(password);

			// The entry was changed in place in the shared list, so updateDataConnection is what
			// persists the change.
			serviceConfigManager.updateDataConnection();
		}

		return "index.jsp?ClipID=L103";
	}

}
