/*
 * Prepares the JDBC connection edit form. It finds the connection whose DB name equals the dbName
 * request parameter, copies that entry's fields into request attributes, and returns the
 * language-specific update page. When no entry matches, or the matching entry is not a JDBC
 * connection, no attributes are set and the same page is returned with an empty form.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.beans.connection.JDBCConnectionInfo;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReadJDBCDataConnectionAction implements Action{

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		JDBCConnectionInfo updateDataConnection=null;
		request.setCharacterEncoding("UTF-8");

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		DataConnectionInfoList dataConnectionList = serviceConfigManager.getDataConnectionProperties().getDataConnectionList();

		String dbName = request.getParameter("dbName");

		// The loop stops at the first entry with the matching name even when that entry is of
		// another type, so a non-JDBC entry earlier in the list hides a later JDBC one with the
		// same name.
		for (DataConnectionInfo dataConnection : dataConnectionList) {

			if(dbName.equals(dataConnection.getDBName())){
				if(dataConnection instanceof JDBCConnectionInfo){
					updateDataConnection = (JDBCConnectionInfo)dataConnection;
				}
				break;
			}
		}
		if(updateDataConnection != null){
			request.setAttribute("jdbcType", updateDataConnection.getJDBCType().toString());
			request.setAttribute("dbName", updateDataConnection.getDBName());
			request.setAttribute("driver", updateDataConnection.getClassName());
			request.setAttribute("version", updateDataConnection.getVersion());
			// The URL, user and password attributes come from the getEncrypt* accessors, not from
			// plain getters.
			request.setAttribute("url", updateDataConnection.getEncryptUrl());
			request.setAttribute("user", updateDataConnection.getEncryptUser());
			request.setAttribute("password", updateDataConnection.getEncryptPassword());
			request.setAttribute("encoding", updateDataConnection.getEncoding());
		}

		String language = ServiceConfigManager.getInstance().getLanguage();
		return "./"+ language +"/main.jsp?page=engine/updateJDBCDataConnection";
	}


}
