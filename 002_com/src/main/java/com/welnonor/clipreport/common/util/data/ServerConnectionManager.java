/*
 * Caches server data connections for XML, CSV and JSON sources, keyed by namespace, URL path,
 * request parameter, field names and kind-specific settings. Each public find method scans the
 * shared list for a matching connection of the same kind, using the field-name count as the column
 * count. On a miss it creates one through the factory, sets its settings and appends it. No data
 * is fetched or parsed here; connections only receive their settings. deleteMe closes and clears
 * the cached connections but keeps the list, so the manager can be filled again.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.data.server.ServerConnection;
import com.welnonor.clipreport.common.util.data.server.ServerConnectionCSV;
import com.welnonor.clipreport.common.util.data.server.ServerConnectionFactory;
import com.welnonor.clipreport.common.util.data.server.ServerConnectionJSON;
import com.welnonor.clipreport.common.util.data.server.ServerConnectionXML;

import java.util.ArrayList;
import java.util.List;

public class ServerConnectionManager {
	private ServerConnectionFactory factory = new ServerConnectionFactory();
	/**
	 * Every connection this class hands out is stored here, so deleteMe reaches all of them.
	 */
	private List<ServerConnection> list = new ArrayList<ServerConnection>();

	/**
	 * Unlike the memo manager, the list is only cleared, not dropped, so find calls made after
	 * this start a fresh cache.
	 */
	public void deleteMe(Log log){
		//connection close 를 호출한다.
		//list 삭제
		if(list != null){
			//connection close
			for(ServerConnection obj : list){
				obj.close();
			}
			//list delete
			list.clear();
		}
	}

	public boolean isActiveConnection(){
		if(list().size() > 0){
			return true;
		}
		return false;
	}

	public List<ServerConnection> list(){
		return list;
	}

	/**
	 * First match wins; urlPath and parameter are both part of the key, so the same URL with
	 * another parameter gets its own connection.
	 */
	private ServerConnection findXML(String namespace,String urlPath,String parameter, ArrayList<String> fieldNameList,int columnCount,String rootPath,String xslPath){
		for(ServerConnection obj : list){
			if(obj instanceof ServerConnectionXML){
				ServerConnectionXML objXML = (ServerConnectionXML)obj;
				if(objXML.equals(namespace,urlPath,parameter,fieldNameList, columnCount,rootPath,xslPath)){
					return obj;
				}
			}
		}
		return null;
	}

	public ServerConnection findXML(String namespace,ArrayList<String> fieldNameList,String urlPath,String parameter,String rootPath,String xslPath,Log log) {
		// fieldNameList must be non-null because its size becomes the column count; log is not
		// used.
		ServerConnection obj = findXML(namespace,urlPath,parameter,fieldNameList, fieldNameList.size(), rootPath,xslPath);
		if(obj == null){
			obj = factory.create("XML",namespace,urlPath,parameter,fieldNameList);
			((ServerConnectionXML)obj).setXslPath(xslPath);
			((ServerConnectionXML)obj).setRootPath(rootPath);
			list.add(obj);
		}
		return obj;
	}



	private ServerConnection findCSV(String namespace,String urlPath,String parameter, ArrayList<String> fieldNameList,int columnCount,int recordSetIndex,String encoding){
		for(ServerConnection obj : list){
			if(obj instanceof ServerConnectionCSV){
				ServerConnectionCSV objCSV = (ServerConnectionCSV)obj;
				if(objCSV.equals(namespace,urlPath,parameter,fieldNameList, columnCount,recordSetIndex,encoding)){
					return obj;
				}
			}
		}
		return null;
	}

	public ServerConnection findCSV(String namespace, ArrayList<String> fieldNameList, String urlPath,String parameter,int recordSetIndex,String encoding, Log log) {
		// For CSV, encoding is part of the match and is set together with the record set index
		// before caching.
		ServerConnection obj = findCSV(namespace,urlPath,parameter,fieldNameList, fieldNameList.size(), recordSetIndex,encoding);
		if(obj == null){
			obj = factory.create("CSV",namespace,urlPath,parameter,fieldNameList);
			((ServerConnectionCSV)obj).setRecordSetIndex(recordSetIndex);
			((ServerConnectionCSV)obj).setEncoding(encoding);
			list.add(obj);
		}
		return obj;
	}





	private ServerConnection findJSON(String namespace,String urlPath,String parameter,ArrayList<String> fieldNameList,int columnCount,String rootPath, String encoding){
		for(ServerConnection obj : list){
			if(obj instanceof ServerConnectionJSON){
				ServerConnectionJSON objJSON = (ServerConnectionJSON)obj;
				if(objJSON.equals(namespace,urlPath,parameter,fieldNameList, columnCount,rootPath,encoding)){
					return obj;
				}
			}
		}
		return null;
	}

	public ServerConnection findJSON(String namespace,ArrayList<String> fieldNameList,String urlPath,String parameter,String rootPath,String encoding,Log log) {
		// JSON matching uses rootPath and encoding, and both are set on the new connection before
		// it is added.
		ServerConnection obj = findJSON(namespace,urlPath,parameter,fieldNameList, fieldNameList.size(), rootPath,encoding);
		if(obj == null){
			obj = factory.create("JSON",namespace,urlPath,parameter,fieldNameList);
			((ServerConnectionJSON)obj).setRootPath(rootPath);
			((ServerConnectionJSON)obj).setEncoding(encoding);
			list.add(obj);
		}
		return obj;
	}
}
