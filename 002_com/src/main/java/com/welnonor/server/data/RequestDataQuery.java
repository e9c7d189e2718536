/*
 * Carries a connection name, a list of query strings and an optional count from a request body. A
 * missing count reads back through getCount as -1, the same value the two-argument constructor
 * stores.
 */
package com.welnonor.server.data;

import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.data.DataSourceRequest;

import java.util.ArrayList;

public class RequestDataQuery extends DataSourceRequest {
	
	private String connection;
	private ArrayList<String> querys;
	/**
	 * Boxed so that an absent "count" key can stay null; getCount maps null to -1.
	 */
	private Long count;
	
	public RequestDataQuery() {
		
	}

	public RequestDataQuery(String connection,  ArrayList<String>querys) {
		this.connection = connection;
		this.querys = querys;
		this.count = -1L;
	}
	
	public RequestDataQuery(String connection,  ArrayList<String>querys, long count) {
		this.connection = connection;
		this.querys = querys;
		this.count = count;
	}
	
	public long getCount() {
		if(this.count != null) {
			return this.count;
		}else {
			return -1;
		}
	}
	
	public String getConnection() {
		return this.connection;
	}
	
	public ArrayList<String> getQuerys() {
		return this.querys;
	}
	
	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		sb.append("================================\n");
		sb.append("connection : "+connection+"\n");
		sb.append("querys : "+querys.toString()+"\n");
		sb.append("count : "+count+"\n");
		sb.append("================================\n");
		return sb.toString();
	}

	@Override
	public void build(JSONObject bodyJSON) {
		this.connection = (String)bodyJSON.get("connection");
		// The JSON parser yields whole numbers as Long, so an integer count casts cleanly and a
		// fractional one throws.
		this.count =(Long)bodyJSON.get("count");
		// The parser's JSONArray extends ArrayList, so the cast holds, but element types are not
		// checked.
		this.querys = (ArrayList<String>)bodyJSON.get("querys");
	}

}
