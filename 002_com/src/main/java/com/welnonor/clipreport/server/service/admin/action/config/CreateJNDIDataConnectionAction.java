/*
 * Adds a JNDI data connection named dbName that points at jndiName, unless the name is already
 * taken. A duplicate sends the entered values back to the form with ClipID L53 and Create=false.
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

public class CreateJNDIDataConnectionAction implements Action {

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8"); //한글 깨짐 방지

		// Stays true only if no existing connection has exactly this dbName.
		boolean isCreate = true;

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String dbName = request.getParameter("dbName");
		String jndiName = request.getParameter("jndiName");
        String encoding = request.getParameter("encoding");
        String decoding = "";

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

        	// Server info comes from ServiceConfigManager rather than from the form, and decoding
        	// is always empty.
        	JNDIConnectionInfo jndiDataConnection = new JNDIConnectionInfo(dbName, jndiName, serviceConfigManager.getServerInfo(), encoding, decoding);

        	serviceConfigManager.createDataConnection(jndiDataConnection);

			// Success moves on to ClipID L103, the same next step as the JDBC and SAP create
			// actions.
			view = "index.jsp?ClipID=L103";

		}else{

			// Only the three fields the JNDI form posts are echoed back, so the form can refill
			// them.
			request.setAttribute("dbName", dbName);
			request.setAttribute("jndiName", jndiName);
			request.setAttribute("encoding", encoding);

			view = "index.jsp?ClipID=L53&Create=false";
		}

		return view;
	}
}
