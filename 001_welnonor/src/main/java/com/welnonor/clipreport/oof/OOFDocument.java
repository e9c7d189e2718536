package com.welnonor.clipreport.oof;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.oof.connection.OOFConnection;
import com.welnonor.clipreport.oof.connection.OOFConnectionData;
import com.welnonor.clipreport.oof.connection.OOFConnectionFile;
import com.welnonor.clipreport.oof.connection.OOFConnectionHTTP;
import com.welnonor.clipreport.oof.connection.OOFConnectionJDBC;
import com.welnonor.clipreport.oof.connection.OOFConnectionMemo;
import com.welnonor.clipreport.oof.connection.OOFConnectionServer;
import com.welnonor.clipreport.oof.output.OOFOutput;
import com.welnonor.clipreport.oof.output.OOFOutputEXCEL;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELX;
import com.welnonor.clipreport.oof.output.OOFOutputHWP;
import com.welnonor.clipreport.oof.output.OOFOutputJPG;
import com.welnonor.clipreport.oof.output.OOFOutputPDF;
import com.welnonor.clipreport.oof.output.OOFOutputPPT;
import com.welnonor.clipreport.oof.output.OOFOutputRTF;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * ClipReport OOF Document
 */
public class OOFDocument { 

	private String title;
	private ArrayList<OOFConnection> connectionList = null;		//Connection 			0..* 
	private ArrayList<OOFField> fieldList = null;				//Field 				0..*	
	private ArrayList<OOFFile> fileList = null;					//File 					1..*
	private ArrayList<OOFOutput> outputList = null;				//Report Output List 	0..*
	private ArrayList<OOFOption> optionList = null;				//Option 				0..* 
	private String fieldListType = null;
	private String extendOptionFile;
	private String extendOptionCompany;

	public OOFDocument()
	{	
		this.title = "";
		this.connectionList = new ArrayList<OOFConnection>();
		this.fieldList = new ArrayList<OOFField>();
		this.fileList = new ArrayList<OOFFile>();
		this.outputList = new ArrayList<OOFOutput>();
		this.optionList = new ArrayList<OOFOption>();
		this.fieldListType = "name";
		this.extendOptionFile="";
		this.extendOptionCompany="";
	}

	/**
	 * Returns a new instance of the ClipReport OOF documents. <br />
	 * 
	 * @return ClipReport OOF documents
	 */
	public static OOFDocument newOOF()
	{
		return new OOFDocument();
	}

	/**
	 * Returns to a document title. <br />
	 * 
	 * @return document title
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Set the document title. <br />
	 *
	 * @param title document title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Connection Belonged OOF In the document brings the list. <br />
	 * 
	 * @return OOF Document Connection list
	 */
	public ArrayList<OOFConnection> getConnectionList()
	{
		return this.connectionList;
	}

	/**
	 * Connection Whereas JDBC connection information adds jdbc. <br />
	 * Namespace is not limited, It must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param dbName Database name
	 * @return Connection information
	 */
	public OOFConnectionData addConnectionData(String namespace, String dbName)
	{
		OOFConnectionData con = new OOFConnectionData(namespace, dbName);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Connection Whereas file connection information adds jdbc. <br />
	 * Namespace is not limited, must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param filepath File path
	 * @return Connection information
	 */
	public OOFConnectionFile addConnectionFile(String namespace, String filepath)
	{
		OOFConnectionFile con = new OOFConnectionFile(namespace, filepath);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Connection Whereas HTTP connection information to the jdbc. <br />
	 * Namespace is not limited, It must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param urlpath Document url
	 * @param method POST/GET
	 * @return Connection information
	 */
	public OOFConnectionHTTP addConnectionHTTP(String namespace, String urlpath, String method)
	{
		OOFConnectionHTTP con = new OOFConnectionHTTP(namespace, urlpath, method);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Connection Whereas HTTP connection information to the jdbc. <br />
	 * Namespace is not limited, It must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param urlpath Document url
	 * @param method POST/GET
	 * @param cookie Cookie string
	 * @return Connection information
	 */
	public OOFConnectionHTTP addConnectionHTTP(String namespace, String urlpath, String method, String cookie)
	{
		OOFConnectionHTTP con = new OOFConnectionHTTP(namespace, urlpath, method);
		con.setCookie(cookie);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Connection Whereas JDBC connection information adds jdbc. <br />
	 * In this method, the document will be the driver configuration information.<br/>
	 * Namespace is not limited, It must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param className JDBC Driver Class Name
	 * @param url JDBC Connection String
	 * @param user JDBC User Name
	 * @param password JDBC Password
	 * @return Connection information
	 */
	public OOFConnectionJDBC addConnectionJDBC(String namespace, String className, String url, String user, String password)
	{
		OOFConnectionJDBC con = new OOFConnectionJDBC(namespace, className, url, user, password);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Connection Whereas jdmo connection information. <br />
	 * Namespace is not limited, It must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param data Document ('{} JSON format)
	 * @return Connection information
	 */
	public OOFConnectionMemo addConnectionMemo(String namespace, String data)
	{
		OOFConnectionMemo con = new OOFConnectionMemo(namespace, data);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Connection server defined in Whereas Project configure connection information. <br />
	 * Namespace is not limited, It must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param serverConnectionName Server DS name
	 * @return Connection information
	 */
	public OOFConnectionServer addConnectionServer(String namespace, String serverConnectionName)
	{
		OOFConnectionServer con = new OOFConnectionServer(namespace, serverConnectionName);
		this.connectionList.add(con);
		return con;
	}

	/**
	 * Connection server defined in Whereas Project configure connection information. <br />
	 * In this method, you can specify the location configuration file for the location and the Name.<br />
	 * Namespace is not limited, It must be unique within the document. <br />
	 * 
	 * @param namespace Namespace of connection
	 * @param serverConnectionName Server DS name
	 * @param connectionFilePath Server Connection file path (on server) 
	 * @return Connection information
	 */
	public OOFConnectionServer addConnectionServer(String namespace, String serverConnectionName, String connectionFilePath)
	{
		OOFConnectionServer con = new OOFConnectionServer(namespace, serverConnectionName, connectionFilePath);
		this.connectionList.add(con);
		return con;
	}
	
	public String getField(String name) {
		int size = this.fieldList.size();
		for(int i=0;i<size;i++) {
			OOFField f = this.fieldList.get(i);
			if(f.getName().equals(name)) {
				return f.getValue();
			}
		}
		return null;
	}
	
	/**
	 * Field Belonged OOF In the document brings the list. <br />
	 * 
	 * @return OOF Document Field list
	 */
	public ArrayList<OOFField> getFieldList()
	{
		return this.fieldList;
	}

	/**
	 * OOF document to a Field add a value. <br />
	 * 
	 * @param name Field name (Field name used as data definition Parameter name)
	 * @param value Field value (This value Assign to the Parameter)
	 * @return Field information
	 */
	public OOFField addField(String name, String value)
	{
		OOFField f = new OOFField(name, value);
		this.fieldList.add(f);
		return f;
	}

	/**
	 * OOF document to a Field add a value. <br />
	 * In this method, the user Assign value to the Parameter, have the value of the character string setting the character set can be adjusted. <br />
	 * 
	 * @param name Field name (Field name used as data definition Parameter name)
	 * @param value Field value (This value Assign to the Parameter)
	 * @param trim empty string remove adjusting (A:ASCII space, I:ideographic space, U:United space, C:Control character, N:null character)
	 * @return Field information
	 */
	public OOFField addField(String name, String value, String trim)
	{
		OOFField f = new OOFField(name, value, trim);
		this.fieldList.add(f);
		return f;
	}

	/**
	 * Option Belonged OOF In the document brings the list. <br />
	 * 
	 * @return Option list
	 */
	public ArrayList<OOFOption> getOptionList()
	{
		return this.optionList;
	}

	/**
	 * OOF document to a Option add a value. <br />
	 * <pre>
	 * Available Options:
		delimCol              Specify the delimeter of a column. You cannot enter the UNICODE character.
		delimRow              Specify the delimeter of a row. You cannot enter the UNICODE character.
		encoding              encoding of the character string, Default value is the EUCKR.
		blankByInt            specifies that a integer type, blank REX set 0 value. Default value is T.
		saveData              specify save to the text file. Default value is TXT.
		saveTxtFile           Name of the file to be saved to the text file is printed. Default value is the name of the report that is in the same folder All that is going was on the entire file stored in an Excel file 'report name _ report page number. xls'
				              report extends. xls file stored in the name of one of the files of multiple sheet will be added.
		addFieldName          The name of the field (background processing) you can specify. Default F.
		tabWidth              Tab letter width, Default value is 6.
		onlyMain              Specify that the downloaded the body of the report you want T if separate files only. Default F. Z) addFileName When you specify the field that you can delineate the name of the file to be saved.
		unescapeHtmlEntity    specifies that if the string includes html escape set data to restore the original text. Default value is F.	
		resetPageNumber       specifies will restart the page number aggregated pages. Default value is F.
							  The page number that appears to job a page before it can be printed by connecting these job packets. Default value is F. that means that [current_page] and the total number of jobs packets in a report in the count will be printed on.
		ignoreCheckParameter  value does not check will specify whether it is set to the default parameter. Online with a client relay may be meaningful. Default value is F.
		ignoreConfirm         if there is no save / print option set forcibly displayed run to the user to check specify whether or not to display. Default F
		logfile               Job tracking log file or path to create the file will specify. If using a background process is useful. Default None.
		forceUnicode          specifies that the data string real places of the report. Causes the force to be recognized as Unicode to change the data string loss without the corresponding character set specify. Default F. This option is forcibly output is not recommended running in.
		clearParameter        please note a parameter value that is subject to caution clear initializing in parameters for compatibility with report designer to be applied
		reuseDataset          please note to reuse again for the same dataset name and parameter inquiry. You must check to see if there is a Logical
		designerSQLDateformat save the variable name of the date format
		useExeViewer          Display whether to use OLE such as excel
		subReportUrlEncode    sub URL encoding setting state
		crosstabSummaryBlank  specified whether to terminate the blank
		useStoredProcedure    database query and the data definition whether or not you want to apply the Stored Procedure to set
		adjustREX25Style      Automatically creates a report by adjusting the area height / width when you see the visible area is larger than the height / width in the report
		tabCharRate           tab count when you create a tab loose or  a character, set the percentage
		useUniformDate        dashboard date is the active setting
		SCOS                  data separation (ESP: FS)
		ECOS                  End of Data Separator (ESP: RS)
		OPENFILE              use the application file open are available for output option
		TXTMODE               the default text setting
	 * </pre>
	 * @param name Option name
	 * @param value Option value
	 * @return Option information
	 */
	public OOFOption addOption(String name, String value)
	{
		OOFOption f = new OOFOption(name, value);
		this.optionList.add(f);
		return f;
	}

	/**
	 * File Belonged OOF In the document brings the list. <br />
	 * 
	 * @return OOF document File list
	 */
	public ArrayList<OOFFile> getFileList()
	{
		return this.fileList;
	}

	/**
	 * OOF document to a File add a value. <br />
	 * Output is possible only if it is added to the file list report. If you do not insert the report output exceptions occur. <br />
	 * It enables the information to be designed using the <strong> path information </ strong> report. \ (U2564) As a string should not run C: such file.
	 * <br />
	 * 
	 * @param type Report type (Haunmao:hmr,Excel:xls,Rich Hamun:hwp,Jpeg:jpg,JSON: json,PDF: pdf,PowerPoint: ppt,rich text: rtf,text: txt, Excel XLSX: xlsx)
	 * @param path Report path, based on the related domestic rea or remote URL Protocol to access the file itself
	 * @return File information
	 */
	public OOFFile addFile(String type, String path)
	{
		OOFFile f = new OOFFile(type, path);
		this.fileList.add(f);
		return f;
	}
	
	
	/**
	 * This source file path as a path to register as an input report. You can insert a ClipReport designer To Wkwrgka server's repository itemId accessible<br />  
	 * Server mode, you can add reports to the repository Itemid
	 * When the item's version is drawn out latest version. If the version is not specified to get the most recent
	 * @param itemId Repository item id of the report
	 * @return File information
	 */
	public OOFFile addFileRepository(String itemId)
	{
		OOFFile f = new OOFFile(itemId,"","N");
		this.fileList.add(f);
		return f;
	}
	
	/**
	 * This source file path as a path to register as an input report. You can insert a ClipReport designer To Wkwrgka server's repository itemId accessible <br />  
	 * Server mode, you can add reports to the repository Itemid
	 * Production era itemVersion if you have been published based versioning systems that designers repository report should have permission can be seen and the file used to bring
	 * itemVersion If you omit the latest version of the package is applied, otherwise itemVersion based on the most recent version blamed period can be applied also.
	 * ex) The initial version of the history is the following itemversion
	 * Version information 1.0.0 1.0.1 1.0.2 2.0.0
	 * itemVersion to marry 1.* versions of work 1.0.0 1.0.1 1.0.2 out no itemVersion is specified as the latest version.
	 * 
	 * 
	 * @param itemId Repository item id of the report
	 * @param itemVersion If you omit the N
	 * @return File information
	 */
	public OOFFile addFileRepository(String itemId, String itemVersion)
	{
		OOFFile f = new OOFFile(itemId,"",itemVersion);
		this.fileList.add(f);
		return f;
	}

	/**
	 * OOF document to a File add a value. <br />
	 * Output is possible only if it is added to the file list report. If you do not insert the report output exceptions occur. <br />
	 * It enables the information to be designed using the document's <strong> as a string </ strong> report. <br />
	 * 
	 * @param type Report type (Haunmao:hmr,Excel:xls,Rich Hamun:hwp,Jpeg:jpg,JSON: json,PDF: pdf,PowerPoint: ppt,rich text: rtf,text: txt, Excel XLSX: xlsx)
	 * @param rf Report(.rxd) String data, ClipReport File fomat(.rxf) String
	 * @return File information
	 */
	public OOFFile addFile(String type, TheReportFile rf)
	{
		OOFFile f = new OOFFile(type, rf);
		this.fileList.add(f);
		return f;
	}

	/**
	 * Report output List Belonged OOF In the document brings the list. <br />
	 * 
	 * @return OOF Document Report output list
	 */
	public ArrayList<OOFOutput> getOutputList()
	{
		return this.outputList;
	}

	/**
	 * Report output Excel. <br />
	 * 
	 * @param path Report output file path or report output Stream URL address
	 * @return Report output class
	 */
	public OOFOutputEXCEL addOutputEXCEL(String path)
	{
		OOFOutputEXCEL o = new OOFOutputEXCEL();
		o.setPath(path);
		this.outputList.add(o);
		return o;
	}

	/**
	 * Report output Excel(*.xlsx). <br />
	 * 
	 * @param path Report output file path or report output Stream URL address
	 * @return Report output class
	 */
	public OOFOutputEXCELX addOutputEXCELX(String path)
	{
		OOFOutputEXCELX o = new OOFOutputEXCELX();
		o.setPath(path);
		this.outputList.add(o);
		return o;
	}

	/**
	 * Report output Rich Hamun. <br />
	 * 
	 * @param path Report output file path or report output Stream URL address
	 * @return Report output class
	 */
	public OOFOutputHWP addOutputHWP(String path)
	{
		OOFOutputHWP o = new OOFOutputHWP();
		o.setPath(path);
		this.outputList.add(o);
		return o;
	}

	/**
	 * Report output Jpeg. Report multiple pages can be output simultaneously. <br />
	 * 
	 * @param path Report output file path or report output Stream URL address
	 * @return Report output class
	 */
	public OOFOutputJPG addOutputJPG(String path)
	{
		OOFOutputJPG o = new OOFOutputJPG();
		o.setPath(path);
		this.outputList.add(o);
		return o;
	}

	/**
	 * Report output PDF. <br />
	 * 
	 * @param path Report output file path or report output Stream URL address
	 * @return Report output class
	 */
	public OOFOutputPDF addOutputPDF(String path)
	{
		OOFOutputPDF o = new OOFOutputPDF();
		o.setPath(path);
		this.outputList.add(o);
		return o;
	}

	/**
	 * Report output Power Point. Report multiple pages can be output simultaneously, each page of output as individual slides. <br />
	 * 
	 * @param path Report output file path or report output Stream URL address
	 * @return Report output class
	 */
	public OOFOutputPPT addOutputPPT(String path)
	{
		OOFOutputPPT o = new OOFOutputPPT();
		o.setPath(path);
		this.outputList.add(o);
		return o;
	}

	/**
	 * Report output Rich text. <br />
	 * 
	 * @param path Report output file path or report output Stream URL address
	 * @return Report output class
	 */
	public OOFOutputRTF addOutputRTF(String path)
	{
		OOFOutputRTF o = new OOFOutputRTF();
		o.setPath(path);
		this.outputList.add(o);
		return o;
	}

	/**
	 * field List type belonged OOF In the document brings the list. <br />
	 * 
	 * @return OOF Document field list type
	 */
	public String getFieldListType()
	{
		return this.fieldListType;
	}

	/**
	 * OOF document field List type setting. <br />
	 * 
	 * @param fieldListType field name or number (name, number)
	 */
	public void setFieldListType(String fieldListType)
	{
		this.fieldListType = fieldListType;
	}

	/**
	 * For fast OOF performance Formatting ONE line creates the characters needed to run the report in JAVA. <br />
	 * 
	 * @return OOF source
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version='1.0' encoding='utf-8'?>");
		sb.append("<oof version='3.0'>");
		sb.append("<document title='"+title+"' enable-thread='0'>");
		if(fileList.isEmpty()==false) {
			sb.append("<file-list>");
			for(OOFFile f : fileList) {
				f.toString(sb);
			}
			sb.append("</file-list>");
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
		if(outputList.isEmpty()==false) {
			sb.append("<output-list>");
			for(OOFOutput o : outputList) {
				o.toString(sb);
			}
			sb.append("</output-list>");
		}
		if(optionList.isEmpty()==false) {
			sb.append("<option-list>");
			for(OOFOption o : optionList) {
				o.toString(sb);
			}
			sb.append("</option-list>");
		}
		if(!this.extendOptionFile.equals("")) {
			sb.append("<extendoptionfile>");
			sb.append(this.extendOptionFile);
			sb.append("</extendoptionfile>");
		}
		if(!this.extendOptionCompany.equals("")) {
			sb.append("<extendoptioncompany>");
			sb.append(this.extendOptionCompany);
			sb.append("</extendoptioncompany>");
		}
		sb.append("</document>");
		sb.append("</oof>");
		return sb.toString();
	}

	/**
	 * Expressed in JSON format the OOF Document source. <br />
	 * 
	 * @return OOF
	 * @throws UnsupportedEncodingException
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException  {
		JSONObject doc = new JSONObject();
		doc.put("title", URLEncoder.encode(title,"UTF-8"));
		if(fileList.isEmpty()==false) {
			JSONObject file = new JSONObject();
			doc.put("file", file);
			JSONArray list = new JSONArray();
			file.put("list", list);
			for(OOFFile f : fileList) {
				list.add( f.toJSON() );
			}
		}
		if(connectionList.isEmpty()==false) {
			JSONObject connection = new JSONObject();
			doc.put("connection", connection);
			JSONArray list = new JSONArray();
			connection.put("list", list);
			for(OOFConnection c : connectionList) {
				list.add( c.toJSON() );
			}
		}
		if(fieldList.isEmpty()==false) {
			JSONObject field = new JSONObject();
			doc.put("field", field);
			if(fieldListType!=null) {
				field.put("type", URLEncoder.encode(fieldListType, "UTF-8"));
			}
			JSONArray list = new JSONArray();
			field.put("list", list);
			for(OOFField f : fieldList) {
				list.add( f.toJSON() );
			}
		}
		if(outputList.isEmpty()==false) {
			JSONObject output = new JSONObject();
			doc.put("output", output);
			JSONArray list = new JSONArray();
			output.put("list", list);
			for(OOFOutput o : outputList) {
				list.add( o.toJSON() );
			}
		}
		if(optionList.isEmpty()==false) {
			JSONObject option = new JSONObject();
			doc.put("option", option);
			JSONArray list = new JSONArray();
			option.put("list", list);
			for(OOFOption o : optionList) {
				list.add( o.toJSON() );
			}
		}
		if(!this.extendOptionFile.equals("")) { 
			doc.put("extendOptionFile", URLEncoder.encode(this.extendOptionFile, "UTF-8"));
		}
		if(!this.extendOptionCompany.equals("")) { 
			doc.put("extendOptionCompany", URLEncoder.encode(this.extendOptionCompany, "UTF-8"));
		}
		return doc;
	}


	/**
	 * @return report file list가 1개이상이면서 file별 field가 있는 경우
	 */
    public boolean hasFileFieldParameter() {
    	if(this.getFileList().size()>0) {
    		if(this.getFileList().get(0).getFieldList().size()>0 ) {
    			return true;
    		} else {

    			return false;
    		}
    	} else {

    		return false;
    	}
    }

    /**
     * @return 전역 field값이 입력된경우 
     */
    public boolean hasGlobalFieldParameter() {
    	if( this.getFieldList().size()>0 ) {
    			return true;
    	} else {
    		return false;
    	}
    }

    public String getExtendOptionFile() {
		return extendOptionFile;
	}
	public void setExtendOptionFile(String extendOptionFile) {
		this.extendOptionFile = extendOptionFile;
	}
	public String getExtendOptionCompany() {
		return extendOptionCompany;
	}
	public void setExtendOptionCompany(String extendOptionCompany) {
		this.extendOptionCompany = extendOptionCompany;
	}
}
