/*
 * Adds an SAP data connection built from ten form fields unless a connection with the same dbName
 * exists. No encryption option is applied, so password reaches SAPConnectionInfo as received. A
 * duplicate returns all fields as request attributes and reopens the form through ClipID L55 with
 * Create=false.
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

public class CreateSAPDataConnectionAction implements Action {

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		response.setCharacterEncoding("UTF-8"); //한글 깨짐 방지
		request.setCharacterEncoding("UTF-8");

		boolean isCreate = true;

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String dbName = request.getParameter("dbName");
        String encoding = request.getParameter("encoding");
        String client = request.getParameter("client");
        String user = request.getParameter("user");
        String password = request.getParameter("password");
        // This is the language field of the SAP connection, taken from the form and separate from
        // the admin page language held by ServiceConfigManager.
        String language = request.getParameter("language");
        String hostName = request.getParameter("hostName");
        String systemNumber = request.getParameter("systemNumber");
        String group = request.getParameter("group");
        String gateway = request.getParameter("gateway");

        // The name check is exact and case sensitive and runs over all configured connections.
        DataConnectionInfoList dataConnectionList = serviceConfigManager.getDataConnectionProperties().getDataConnectionList();
        for (DataConnectionInfo dataConnection : dataConnectionList) {
			if(dbName.equals(dataConnection.getDBName())){
				isCreate = false;
				break;
			}
		}

        String view = "";
        if (isCreate) {
        	String dataConnectionType = request.getParameter("dataConnectionType");

        	// The argument order differs from the order in which the parameters were read:
        	// hostName and systemNumber come before client, user and password.
        	DataConnectionInfo dataConnectionInfo = new SAPConnectionInfo(dbName, encoding, hostName, systemNumber, client, user, password, language, group, gateway);
        	serviceConfigManager.createDataConnection(dataConnectionInfo);

			// On success the next view is ClipID L103, as with the JDBC and JNDI actions.
			view = "index.jsp?ClipID=L103";

		}else{

			// Every field is echoed back, including password, so the form can be refilled.
			request.setAttribute("dbName", dbName);
			request.setAttribute("encoding", encoding);
			request.setAttribute("client", client);
			request.setAttribute("user", user);
			request.setAttribute("password", password);
			request.setAttribute("language", language);
			request.setAttribute("hostName", hostName);
			request.setAttribute("systemNumber", systemNumber);
			request.setAttribute("group", group);
			request.setAttribute("gateway", gateway);

			view = "index.jsp?ClipID=L55&Create=false";
		}

		return view;
	}
}
