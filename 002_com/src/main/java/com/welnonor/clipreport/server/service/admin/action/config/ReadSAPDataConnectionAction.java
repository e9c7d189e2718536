/*
 * Prepares the SAP connection edit form. It finds the connection whose DB name equals the dbName
 * request parameter and, if that entry is an SAP connection, copies its logon and host fields into
 * request attributes. It then returns the language-specific update page. A missing or unmatched
 * name, or a match of another type, leaves the form without attributes.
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

public class ReadSAPDataConnectionAction implements Action{

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		SAPConnectionInfo updateDataConnection=null;
		request.setCharacterEncoding("UTF-8");

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		DataConnectionInfoList dataConnectionList = serviceConfigManager.getDataConnectionProperties().getDataConnectionList();
		String dbName = request.getParameter("dbName");

		for (DataConnectionInfo dataConnection : dataConnectionList) {

			// Because of the null check, a request without dbName matches no entry and shows an
			// empty form instead of failing.
			if(dbName != null && dbName.equals(dataConnection.getDBName())){
				if(dataConnection instanceof SAPConnectionInfo){
					updateDataConnection = (SAPConnectionInfo)dataConnection;
				}
				break;
			}
		}
		if(updateDataConnection != null){
			request.setAttribute("dbName", updateDataConnection.getDBName());
			request.setAttribute("encoding", updateDataConnection.getEncoding());
			request.setAttribute("client", updateDataConnection.getClient());
			// User and password are exposed through plain getters here, unlike the getEncrypt*
			// accessors used for the JDBC form.
			request.setAttribute("user", updateDataConnection.getUser());
			request.setAttribute("password", updateDataConnection.getPassword());
			// This language attribute comes from the connection entry itself; the view path below
			// uses the admin's configured language instead.
			request.setAttribute("language", updateDataConnection.getLanguage());
			request.setAttribute("hostName", updateDataConnection.getHostName());
			request.setAttribute("systemNumber", updateDataConnection.getSystemNumber());
			request.setAttribute("group", updateDataConnection.getGroup());
			request.setAttribute("gateway", updateDataConnection.getGateway());
		}

		String language = ServiceConfigManager.getInstance().getLanguage();
		return "./"+ language +"/main.jsp?page=engine/updateSAPDataConnection";

	}




}
