/*
 * Adds a JDBC data connection from form parameters unless one with the same dbName already exists.
 * On create, url, user and password are optionally encrypted, the connection is built by
 * DataConnectionInfoObjectFactory and stored through ServiceConfigManager. On a duplicate, the
 * entered values go back as request attributes and the form is shown again.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoObjectFactory;
import com.welnonor.clipreport.common.util.StringCrypto;
import com.welnonor.clipreport.server.service.admin.action.ParameterManager;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateJDBCDataConnectionAction implements Action {
	@Override
	/**
	 * Jdbc 연결 정보를 생성하는 Action
	 */
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8"); //한글 깨짐 방지
		
		// The scan below clears this as soon as any existing connection has the same name.
		boolean isCreate = true;
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String dbName = request.getParameter("dbName");
        String driver = request.getParameter("driver");
        String version = request.getParameter("version");
        String url = request.getParameter("url");
        String user = request.getParameter("user");
        String password = request.getParameter("password");
        String encoding = request.getParameter("encoding");
        String decoding = "";
        
        DataConnectionInfoList dataConnectionList = serviceConfigManager.getDataConnectionProperties().getDataConnectionList();
        for (DataConnectionInfo dataConnection : dataConnectionList) {
			// The comparison is exact and case sensitive, so ORA and ora count as different names.
			if(dbName.equals(dataConnection.getDBName())){
				isCreate = false;
				break;
			}
		}
        
        String view = "";
        if (isCreate) {
        	String encrypt_str = ParameterManager.getParameter( request, "encrypt" );
        	// Only the value ON, in any letter case, turns encryption on.
        	if ( encrypt_str.equalsIgnoreCase( "ON" ) )
			{
        		String url_raw = new String( url );
        		String user_raw = new String( user );
        		String password_raw = new String( password );
				
				// If any encryptString call throws, all three fields are restored from the raw
				// copies, so the connection is never saved with only some of them encrypted.
				try
				{
					url = StringCrypto.encryptString( url );
					user = StringCrypto.encryptString( user );
					password = StringCrypto.encryptString( password );
				}
				catch ( Exception e )
				{
					url = url_raw;
					user = user_raw;
					password = password_raw;
				}
			}
        	
        	String dataConnectionType = request.getParameter("dataConnectionType");
        	
        	// Decoding is always empty, and the last argument is an empty string for connections
        	// created here.
        	DataConnectionInfo dataConnectionInfo = DataConnectionInfoObjectFactory.create(dbName, dataConnectionType, driver, version, url, user, password, encoding, decoding, "");
        	serviceConfigManager.createDataConnection(dataConnectionInfo);
			
			// The next page is chosen by ClipID L103 through index.jsp rather than by a JSP path.
			view = "index.jsp?ClipID=L103";
			
		}else{
			
			// These values are unencrypted, since encryption happens only on the create branch.
			request.setAttribute("dbName", dbName);
			request.setAttribute("driver", driver);
			request.setAttribute("version", version);
			request.setAttribute("url", url);
			request.setAttribute("user", user);
			request.setAttribute("password", password);
			request.setAttribute("encoding", encoding);
			
			view = "index.jsp?ClipID=L51&Create=false";
		}
		
		return view;
	}
}
