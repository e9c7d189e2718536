/*
 * Holds the user and password from an authentication request body, which build() reads from the
 * "user" and "pw" JSON keys; getString shows the user but prints a fixed mask in place of the
 * password.
 */
package com.welnonor.server.data;

import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.data.DataSourceRequest;

public class RequestAuthenticate extends DataSourceRequest {
	private static final String KEY_USER = "user";
	private static final String KEY_PASSWORD = "pw";
	
	private String user;
	private String password;
	
	public RequestAuthenticate() {}
	
	public RequestAuthenticate(String user,  String password) {
		this.user = user;
		this.password = password;
	}
	
	public String getUser() {
		return user;
	}
	
	public String getPassword() {
		return password;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		sb.append("================================\n");
		sb.append("user : "+user+"\n");
		sb.append("password : "+"<<password>>"+"\n");
		sb.append("================================\n");
		return sb.toString();
	}

	@Override
	public void build(JSONObject bodyJSON) {
		// Missing keys leave the fields null, and a value that is not a string throws
		// ClassCastException.
		this.user = (String)bodyJSON.get(KEY_USER);
		this.password =(String)bodyJSON.get(KEY_PASSWORD);
	}
}
