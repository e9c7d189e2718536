package com.welnonor.clipreport.oof;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.oof.connection.OOFConnection;
import com.welnonor.clipreport.oof.connection.OOFConnectionData;
import com.welnonor.clipreport.oof.connection.OOFConnectionFile;
import com.welnonor.clipreport.oof.connection.OOFConnectionHTTP;
import com.welnonor.clipreport.oof.connection.OOFConnectionJDBC;
import com.welnonor.clipreport.oof.connection.OOFConnectionMemo;
import com.welnonor.clipreport.oof.connection.OOFConnectionServer;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * OOF document to an individual file. <br />
 */
public class OOFFile {

	private String type;
	private String path;
	private ArrayList<OOFConnection> connectionList = null;
	private ArrayList<OOFField> fieldList = null;
	private ArrayList<OOFSubFile> subfielList = null;
	// field list
	private String fieldListType = null;

	private TheReportFile reportFile;
	// repository 방식을 위해 URL이 아닌 아이템 방식을 위해 추가된 변수들
	private String itemId = "";
	private String itemType ="";
	private String itemVersion =""; 

	public OOFFile() {
		this.type = "reb";
		this.path = "";
		this.connectionList = new ArrayList<OOFConnection>();
		this.fieldList = new ArrayList<OOFField>();
		this.subfielList = new ArrayList<OOFSubFile>();
		this.fieldListType = "name";
	}

	/**
	 * Instance constructor OOF document to an individual file. <br />
	 * 
	 * @param type File type (REB,CRF,CRFE)
	 * @param path File path
	 */
	public OOFFile(String type, String path) {
		this.type = type;
		this.path = path;
		this.connectionList = new ArrayList<OOFConnection>();
		this.fieldList = new ArrayList<OOFField>();
		this.subfielList = new ArrayList<OOFSubFile>();
	}

	/**
	 * Instance constructor OOF document to an individual file. <br />
	 * 
	 * @param type File type (REB,CRF,CRFE)
	 * @param rf Report(.rxd) String data, ClipReport File fomat(.rxf) String
	 */
	public OOFFile(String type, TheReportFile rf) {
		this.type = type;
		this.path = "";
		this.reportFile = rf;

		this.connectionList = new ArrayList<OOFConnection>();
		this.fieldList = new ArrayList<OOFField>();
		this.subfielList = new ArrayList<OOFSubFile>();
	}
	
	public OOFFile(String itemId,String itemType,String itemVersion) {
		this.type = "crf.data";//기본적으로 데이터 파일
		this.itemId = itemId;
		this.itemType = itemType;
		this.itemVersion = itemVersion;
		
		this.connectionList = new ArrayList<OOFConnection>();
		this.fieldList = new ArrayList<OOFField>();
		this.subfielList = new ArrayList<OOFSubFile>();
	}
	
	
	/**
	 * get file Extension
	 */
	public String getFileExtension() {

		String fileType = this.getType().toUpperCase();
		if(fileType.indexOf("REB")!=-1){

			return "reb";

		} else if(fileType.indexOf("CRFE")!=-1){

			return "crfe";

		} else {

			return "crf";
		}
	}

	/**
	 * Returns to a OOF document belongs to a single type of the file. <br />
	 * 
	 * @return File type (REB,CRF,CRFE)
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * Sets the OOF document belongs to a single type of the file. <br />
	 * 
	 * @param type File type (REB,CRF,CRFE)
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns to the OOF document belongs to a single location of the file. <br />
	 * 
	 * @return File path
	 */
	public String getPath() {
		return this.path;
	}

	/**
	 * Sets the OOF document belongs to a single location of the file. <br />
	 * In ClipReport It is possible to specify a relative path when running a server transcript by default root from the web directory. <br />
	 * It enables the use of the access to the file protocol.
	 * 
	 * @param path File path
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Returns to the OOF document belongs to a single string to the file. <br />
	 * 
	 * @return Report(.rxd) String data, ClipReport File fomat(.rxf) String
	 */
	public TheReportFile getReportFile() {
		return this.reportFile;
	}

	/**
	 * Declared to a OOF document belongs to a single string to the file. <br />
	 * 
	 * @param reportFile Report(.rxd) String data, ClipReport File fomat(.rxf) String
	 */
	public void setReportFile(TheReportFile reportFile) {
		this.reportFile = reportFile;
	}

	/**
	 * Report connection information in JDBC belong to the list. <br />
	 * Work if you use any transformations. Empty Conferences can be defined in a report in the source document.
	 * <br />
	 * 
	 * @return Report connection list
	 */
	public ArrayList<OOFConnection> getConnectionList() {
		return this.connectionList;
	}

	/**
	 * Report referenced within the field (parameter) to get a list. <br />
	 * 
	 * @return Report field list
	 */
	public ArrayList<OOFField> getFieldList() {
		return this.fieldList;
	}

	/**
	 * Report referenced within the Sub-file list. <br />
	 * For future expansion and currently not in use. <br />
	 * 
	 * @return Report Sub-file list
	 */
	public ArrayList<OOFSubFile> getSubFileList() {
		return this.subfielList;
	}

	/**
	 * field List type belonged OOF In the document brings the list. <br />
	 * 
	 * @return OOF Document field list type
	 */
	public String getFieldListType() {
		return this.fieldListType;
	}

	/**
	 * OOF document field List type setting. <br />
	 * 
	 * @param fieldListType field name or number ("name", "number")
	 */
	public void setFieldListType(String fieldListType) {
		this.fieldListType = fieldListType;
	}

	/**
	 * Separate the OOF Document Connection, Whereas JDBC connection information adds jdbc. <br />
	 * Namespace is not limited, must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param dbName Database name
	 * @return Connection information
	 */
	public OOFConnectionData addConnectionData(String namespace, String dbName) {
		OOFConnectionData con = new OOFConnectionData(namespace, dbName);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Separate the OOF Document Connection, Whereas file connection information adds jdbc. <br />
	 * Namespace is not limited, must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param filepath File path
	 * @return Connection information
	 */
	public OOFConnectionFile addConnectionFile(String namespace, String filepath) {
		OOFConnectionFile con = new OOFConnectionFile(namespace, filepath);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Separate the OOF Document Connection, Whereas HTTP connection information to the jdbc. <br />
	 * Namespace is not limited, must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param urlpath Document url
	 * @param method POST/GET
	 * @return Connection information
	 */
	public OOFConnectionHTTP addConnectionHTTP(String namespace, String urlpath, String method) {
		OOFConnectionHTTP con = new OOFConnectionHTTP(namespace, urlpath, method);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Separate the OOF Document Connection, Whereas HTTP connection information to the jdbc. <br />
	 * Namespace is not limited, must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param urlpath Document url
	 * @param method POST/GET
	 * @param cookie Cookie string
	 * @return Connection information
	 */
	public OOFConnectionHTTP addConnectionHTTP(String namespace, String urlpath, String method, String cookie) {
		OOFConnectionHTTP con = new OOFConnectionHTTP(namespace, urlpath, method);
		con.setCookie(cookie);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Separate the OOF Document Connection, Whereas JDBC connection information adds jdbc. <br />
	 * In this method the input is the document, you can specify the driver setting information,<br/>
	 * Namespace is not limited, must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param className JDBC Driver Class Name
	 * @param url JDBC Connection String
	 * @param user JDBC User Name
	 * @param password JDBC Password
	 * @return Connection information
	 */
	public OOFConnectionJDBC addConnectionJDBC(String namespace, String className, String url, String user, String password) {
		OOFConnectionJDBC con = new OOFConnectionJDBC(namespace, className, url, user, password);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Separate the OOF Document Connection, Whereas jdmo connection information. <br />
	 * Namespace is not limited, must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param data Document ('{} JSON format)
	 * @return Connection information
	 */
	public OOFConnectionMemo addConnectionMemo(String namespace, String data) {
		OOFConnectionMemo con = new OOFConnectionMemo(namespace, data);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Separate the OOF Document Connection, Whereas Project servers to set the connection information. <br />
	 * Namespace is not limited, must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param serverConnectionName Server DS name
	 * @return Connection information
	 */
	public OOFConnectionServer addConnectionServer(String namespace, String serverConnectionName) {
		OOFConnectionServer con = new OOFConnectionServer(namespace, serverConnectionName);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Separate the OOF Document Connection, Whereas Project servers to set the connection information. <br />
	 * In this method, you can specify the location configuration file of the path and Name.<br />
	 * Namespace is not limited, must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param serverConnectionName Server DS name
	 * @param urlPath Server Connection file path (on server) 
	 * @return Connection information
	 */
	public OOFConnectionServer addConnectionServer(String namespace, String serverConnectionName, String urlPath) {
		OOFConnectionServer con = new OOFConnectionServer(namespace, serverConnectionName, urlPath);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Separate the OOF document Field add a value. <br />
	 * 
	 * @param name Field name (Field name Parameter name defined used as)
	 * @param value Field value (this value, the value can not be anything)
	 * @return Field information
	 */
	public OOFField addField(String name, String value) {
		OOFField f = new OOFField(name, value);
		this.fieldList.add(f);
		return f;
	}

	/**
	 * Separate the OOF document to a Field add a value. <br />
	 * 
	 * @param index Field index, used as the field name
	 * @param value Field value (this value, the value can not be anything)
	 * @return Field information
	 */
	public OOFField addField(int index, String value) {
		OOFField f = new OOFField(index + "", value);
		this.fieldList.add(f);
		return f;
	}

	/**
	 * Separate the OOF document to a Field add a value. <br />
	 * In this method, you can make adjustments to the character set value string enter the user inputs the value. <br />
	 * 
	 * @param name Field name (by making the index of the Sheet to display the Parameter value is Excel.)
	 * @param value Field value (this value, the value can not be anything)
	 * @param trim empty character string removing the (A:ASCII space, I:ideographic space, U:Unicode space, C:Control character(gone), N:Null character)
	 * @return Field information
	 */
	public OOFField addField(String name, String value, String trim) {
		OOFField f = new OOFField(name, value, trim);
		this.fieldList.add(f);
		return f;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemVersion() {
		return itemVersion;
	}

	public void setItemVersion(String itemVersion) {
		this.itemVersion = itemVersion;
	}

	/**
	 * Separate OOF document to be expressed in JSON format. <br />
	 * 
	 * @return JSON
	 * @throws UnsupportedEncodingException
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject file = new JSONObject();
		file.put("type", this.type);
		if(itemId.length()>0) {
			file.put("itemId", this.itemId);
			file.put("itemType", this.itemType);
			file.put("itemVersion", this.itemVersion);
		} else {
			file.put("path", URLEncoder.encode(this.path,"UTF-8"));	
		}
		if(connectionList.isEmpty()==false) {
			JSONObject connection = new JSONObject();
			file.put("connection", connection);
			JSONArray list = new JSONArray();
			connection.put("list", list);
			for(OOFConnection c : connectionList) {
				list.add( c.toJSON() );
			}
		}
		if(fieldList.isEmpty()==false) {
			JSONObject field = new JSONObject();
			file.put("field", field);
			if(fieldListType!=null) {
				field.put("type", URLEncoder.encode(fieldListType, "UTF-8"));
			}
			JSONArray list = new JSONArray();
			field.put("list", list);
			for(OOFField f : fieldList) {
				list.add( f.toJSON() );
			}
		}
		if(subfielList.isEmpty()==false) {
			JSONObject subfile = new JSONObject();
			file.put("subfile", subfile);
			JSONArray list = new JSONArray();
			subfile.put("list", list);
			for(OOFSubFile f : subfielList) {
				list.add( f.toJSON() );
			}
		}
		return file;
	}

	/**
	 * Separate the OOF document for formatting in one line to run fast binary characters generated by the report. <br />
	 * 
	 * @param sb Buffer the OOF source is appended to
	 */
	public void toString(StringBuffer sb) {
		if(itemId.length()>0) {
			sb.append("<file type='"+this.type+"' itemId='"+this.itemId+"' itemType='"+this.itemType+"' itemVersion='"+this.itemVersion+"'>");
		} else {
			sb.append("<file type='"+this.type+"' path='"+this.path+"'>");
		}
		if(connectionList.isEmpty()==false) {
			sb.append("<connection-list>");
			for(OOFConnection c : connectionList) {
				c.toString(sb);
			}
			sb.append("</connection-list>");
		}
		if(fieldList.isEmpty()==false) {
			sb.append("<field-list type=\""+this.fieldListType+"\">");
			for(OOFField f : fieldList) {
				f.toString(sb);
			}
			sb.append("</field-list>");
		}
		if(subfielList.isEmpty()==false) {
			sb.append("<subfile-list>");
			for(OOFSubFile f : subfielList) {
				f.toString(sb);
			}
			sb.append("</subfile-list>");
		}
		sb.append("</file>");
	}

}
