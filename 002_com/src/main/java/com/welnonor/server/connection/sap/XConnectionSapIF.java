/*
 * Adds SAP function lookup and queries for parameter metadata to the common ClipConnection
 * contract.
 */
package com.welnonor.server.connection.sap;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.server.common.connection.ClipConnection;

import java.util.Vector;

public abstract class XConnectionSapIF implements ClipConnection
{
	public abstract JSONArray getSapFrames(FrameType type, String functionName) throws Exception;
	
	public abstract Vector<String> getFunctions(String functionName) throws Exception;
}
