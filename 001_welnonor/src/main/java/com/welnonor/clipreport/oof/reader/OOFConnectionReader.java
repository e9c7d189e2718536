/*
 * Turns a connection element of a report definition into a connection model. createOOFConnection
 * chooses the model class from the type string. Each type-specific builder first calls
 * createConnection, which reads the shared namespace and the content children, and then reads its
 * own config-param values. Content children are created by their content-type and filled through
 * OOFParamReader. Values are read as trimmed text, and a missing config-param leaves the model's
 * value as it was.
 */
package com.welnonor.clipreport.oof.reader;

import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.oof.connection.OOFConnection;
import com.welnonor.clipreport.oof.connection.OOFConnectionADO;
import com.welnonor.clipreport.oof.connection.OOFConnectionData;
import com.welnonor.clipreport.oof.connection.OOFConnectionFile;
import com.welnonor.clipreport.oof.connection.OOFConnectionHTTP;
import com.welnonor.clipreport.oof.connection.OOFConnectionJDBC;
import com.welnonor.clipreport.oof.connection.OOFConnectionMemo;
import com.welnonor.clipreport.oof.connection.OOFConnectionServer;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamDB;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamFullText;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.clipreport.oof.connection.param.OOFHTTPParam;
import com.welnonor.org.jdom2.Element;
import com.welnonor.org.jdom2.output.XMLOutputter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * connection 노드를 읽어서 Connection Model을 생성한다.
 * </pre>
 */
public class OOFConnectionReader {

	/**
	 * Connection type 별로 내용을 읽어서 Connection Model을 생성한다.
	 * @param type connection type
	 * @param item connection 노드
	 * @return OOFConnection
	 */
	protected static OOFConnection createOOFConnection(String type, Element item) {
		
		// A null type, or any string other than the seven exact, case-sensitive names below, falls
		// through to return null. For example, HTTP in upper case yields null, so callers must
		// handle a null result.
		if (type != null) {
			
			if ("http".equals(type)) {
			    OOFConnectionHTTP connection = new OOFConnectionHTTP();
				createConnectionHTTP(connection, item);
				 
				return connection;
			}
			else if ("file".equals(type)) {
				OOFConnectionFile connection = new OOFConnectionFile();
				createConnectionFILE(connection, item);

				return connection;
			}
			else if ("ado".equals(type)) {
				OOFConnectionADO connection = new OOFConnectionADO();
				createConnectionADO(connection, item);

				return connection;
			}
			else if ("memo".equals(type)) {
				OOFConnectionMemo connection = new OOFConnectionMemo();
				createConnectionMEMO(connection, item);
				
				return connection;
			}
			else if ("jdbc".equals(type)) {
				OOFConnectionJDBC connection = new OOFConnectionJDBC();
				createConnectionJDBC(connection, item);
				
				return connection;
			}
            else if ("data".equals(type)) {
                OOFConnectionData connection = new OOFConnectionData();
                createConnectionData(connection, item);
                
                return connection;
            }
            else if ("server".equals(type)) {
                OOFConnectionServer connection = new OOFConnectionServer();
                createConnectionServer(connection, item);
                
                return connection;
            }
		}
		return null;
	}

	/**
	 * 공통 Connection 정보를 Connection Model에 삽입한다.
	 * @param connection OOFConnection
	 * @param targetNode connection 노드
	 */
	private static void createConnection(OOFConnection connection, Element targetNode) {
		
		// The namespace is set only when a node is given. A connection with no namespace attribute
		// passes null to the setter.
		if(targetNode != null)
		{
            connection.setNamespace(targetNode.getAttributeValue("namespace"));		    
		}
		
        // Each content child becomes one content model, in document order. The model is added to
        // the connection before its parameters are filled in.
        List<Element> nodeParamList = XmlLibraryJDOM2.selectNodes(targetNode, "content");
        
		for (Element contentNode : nodeParamList)
		{
			if (contentNode != null) {
				
				// A missing content-type, or any value other than the five handled below, is
				// skipped silently. Only fulltext is matched ignoring case; xml, csv, db and json
				// must be lower case.
				String contentType = contentNode.getAttributeValue("content-type");
						
				if("xml".equals(contentType))
				{
					OOFContentParamXML content = new OOFContentParamXML();
					connection.addContent(content);
					
					String namespace = contentNode.getAttributeValue("namespace");
					// A missing namespace attribute is stored as an empty string, unlike the
					// connection-level namespace, which stays null.
					content.setNameSpace(namespace == null ? "" : namespace);
					
					OOFParamReader.createParamXML(content, contentNode);
				}
				else if("csv".equals(contentType))
				{
					OOFContentParamCSV content = new OOFContentParamCSV();
					connection.addContent(content);
					
					String namespace = contentNode.getAttributeValue("namespace");
					content.setNameSpace(namespace == null ? "" : namespace);
					
					OOFParamReader.createParamCSV(content, contentNode);
				}
				else if("db".equals(contentType))
				{
					// A db content records only its namespace; none of its content-param children
					// are read.
					OOFContentParamDB content = new OOFContentParamDB();
					connection.addContent(content);
					
					String namespace = contentNode.getAttributeValue("namespace");
					content.setNameSpace(namespace == null ? "" : namespace);
				}
				else if("json".equals(contentType))
				{
					OOFContentParamJSON content = new OOFContentParamJSON();
					connection.addContent(content);
					
					String namespace = contentNode.getAttributeValue("namespace");
					content.setNameSpace(namespace == null ? "" : namespace);
					
					OOFParamReader.createParamJSON(content, contentNode);
				}
				else if("fulltext".equalsIgnoreCase(contentType))
				{
					OOFContentParamFullText content = new OOFContentParamFullText();
					connection.addContent(content);
					
					String namespace = contentNode.getAttributeValue("namespace");
					content.setNameSpace(namespace == null ? "" : namespace);
					
					OOFParamReader.createParamFullText(content, contentNode);
				}
			}
		}
	}

	/**
	 * 	ADO Connection 데이터를 읽어서 connection class에 삽입한다.
	 * @param connection OOFConnectionADO
	 * @param targetNode connection 노드
	 */
	private static void createConnectionADO(OOFConnectionADO connection,Element targetNode) {
		
		// Like every builder here, this reads the shared namespace and contents before its own
		// setting, the ADO connection string.
		createConnection(connection, targetNode);
	
		Element connectionInfoNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"connection\"]");
		// The trimmed text is stored even when it is empty, so an empty element sets an empty
		// string.
		if (connectionInfoNode != null) connection.setConnectionInfo(connectionInfoNode.getTextTrim());
	}

	/**
	 *  File Connection 데이터를 읽어서 connection class에 삽입한다. 
	 * @param connection OOFConnectionFile
	 * @param targetNode connection 노드
	 */
	private static void createConnectionFILE(OOFConnectionFile connection,Element targetNode) {
		
		createConnection(connection, targetNode);
		
		Element pathNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"path\"]");
		if (pathNode != null) connection.setPath(pathNode.getTextTrim());
	}
	
	/**
	 *  HTTP Connection 데이터를 읽어서 connection class에 삽입한다. 
	 * @param connection OOFConnectionHTTP
	 * @param targetNode connection 노드
	 */
	private static void createConnectionHTTP(OOFConnectionHTTP connection,Element targetNode) {
		
		createConnection(connection, targetNode);
		
		// Each optional HTTP setting is applied only when its config-param exists. A definition
		// with only a path leaves method, cookie, both crypto settings and httpsProtocol at the
		// values the model already holds.
		Element pathNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"path\"]");
		if (pathNode != null) connection.setPath(pathNode.getTextTrim());
		Element methodNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"method\"]");
		if (methodNode != null) connection.setMethod(methodNode.getTextTrim());
		Element cookieNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"cookie\"]");
		
		if(cookieNode != null) connection.setCookie(cookieNode.getTextTrim());
		Element clientCrypto = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"clientdatacrypto\"]");
		if(clientCrypto != null) connection.setClientDataCrypto(clientCrypto.getTextTrim());

		Element serverCrypto = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"serverdatacrypto\"]");
		if(serverCrypto != null) connection.setServerDataCrypto(serverCrypto.getTextTrim());
		
		Element httpsProtocolNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"httpsProtocol\"]");
		if(httpsProtocolNode != null) connection.setHttpsProtocol(httpsProtocolNode.getTextTrim());
		
		// Parameters are appended to the list that the model returns, in document order. Repeated
		// names are all kept, and a missing name attribute gives a parameter with a null name.
		ArrayList<OOFHTTPParam> httpParamList = connection.getHttpParamList();
        List<Element> nodeParamList = XmlLibraryJDOM2.selectNodes(targetNode, "http-param-list/http-param");

		for (Element item : nodeParamList)
    	{
     	    //해당 노드가 http-param 노드인경우
     	    if ("http-param".equals(item.getName())) 
     	    {
     	        OOFHTTPParam httpParam = new OOFHTTPParam();
     	        
     	        httpParam.setName( item.getAttributeValue("name"));
     	        httpParam.setValue(item.getTextTrim());
     	        httpParamList.add(httpParam);
     	    }

    	}
	}

	/**
	 *  Memo Connection 데이터를 읽어서 connection class에 삽입한다. 
	 * @param connection OOFConnectionMemo
	 * @param targetNode connection 노드
	 */
	private static void createConnectionMEMO(OOFConnectionMemo connection,Element targetNode) {
		
		createConnection(connection, targetNode);
		
		// The element's content is serialized back into XML text, so nested markup is kept as
		// markup text instead of being flattened to its character data.
		Element dataNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"data\"]");
		if (dataNode != null) {

			XMLOutputter outp = new XMLOutputter();
			String xmlData = outp.outputElementContentString(dataNode).trim();

			// When the content is a CDATA section, the 9-character opening marker and the last 3
			// characters are removed. For example, <![CDATA[a<b]]> becomes a<b.
			if(xmlData.startsWith("<![CDATA[")) {
				xmlData = xmlData.substring(9, xmlData.length()-3);
			}

			connection.setData(xmlData);
		}
	}
    
	/**
	 *  JDBC Connection 데이터를 읽어서 connection class에 삽입한다. 
	 * @param connection OOFConnectionJDBC
	 * @param targetNode connection 노드
	 */
	private static void createConnectionJDBC(OOFConnectionJDBC connection,Element targetNode) {
		
		createConnection(connection, targetNode);
		
		Element classNameNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"className\"]");
		Element      urlNode  = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"url\"]");
		Element      userNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"user\"]");
		Element passwordNode  = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"password\"]");
		Element encodingNode  = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"encoding\"]");
		Element decodingNode  = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"decoding\"]");

		// Falls back to the lower-case spelling classname when className is absent. When both are
		// present, className is used.
		if(classNameNode == null)
		{
			classNameNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"classname\"]");
		}
		
		// The literal text null counts as not set, so the model keeps its own value. The
		// comparison is case-sensitive, so NULL is stored as text.
		if (classNameNode != null && !classNameNode.getTextTrim().equals("null")) connection.setClassname(classNameNode.getTextTrim());
		if (urlNode       != null && !urlNode.getTextTrim().equals("null"))       connection.setUrl(urlNode.getTextTrim());
		if (userNode      != null && !userNode.getTextTrim().equals("null"))      connection.setUser(userNode.getTextTrim());
		if (passwordNode  != null && !passwordNode.getTextTrim().equals("null"))  connection.setPassword(passwordNode.getTextTrim());
		if (encodingNode  != null && !encodingNode.getTextTrim().equals("null"))  connection.setEncoding(encodingNode.getTextTrim());
		if (decodingNode  != null && !decodingNode.getTextTrim().equals("null"))  connection.setDecoding(decodingNode.getTextTrim());
	}
	
    /**
     * Data Connection 데이터를 읽어서 connection class에 삽입한다.
     * @param connection OOFConnectionData
     * @param targetNode connection 노드
     */
    private static void createConnectionData(OOFConnectionData connection,Element targetNode) 
    {
        
        createConnection(connection, targetNode);
        
        // Here an empty dbname is ignored, while the literal text null is stored. This is the
        // reverse of the JDBC and server rules.
        Element pathNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"dbname\"]");
        if (pathNode != null && !pathNode.getTextTrim().equals("")) 
        {
            connection.setDBName(pathNode.getTextTrim());
        }
    }
    
    /**
     *  Server Connection 데이터를 읽어서 connection class에 삽입한다.
     * @param connection OOFConnectionServer
     * @param targetNode connection 노드
     */
    private static void createConnectionServer(OOFConnectionServer connection, Element targetNode) {
        createConnection(connection, targetNode);
        
        Element pathNode                = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"path\"]");
        Element methodNode              = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"method\"]");
        Element httpsProtocolNode       = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"httpsProtocol\"]");
        Element serverConnectionNameNode = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"serverConnectionName\"]");
        Element idNode                  = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"id\"]");
        Element passwordNode            = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"password\"]");
        Element useSAPNode              = XmlLibraryJDOM2.selectSingleNode(targetNode, "config-param-list/config-param[@name=\"useSAP\"]");

        // As in the JDBC builder, each value is copied only when its config-param exists and its
        // text is not the literal null.
        if (pathNode                != null && !pathNode.            getTextTrim().equals("null")) { connection.setPath              (pathNode.               getTextTrim()); }
        if (methodNode              != null && !methodNode.          getTextTrim().equals("null")) { connection.setMethod            (methodNode.             getTextTrim()); }
        if (httpsProtocolNode       != null && !httpsProtocolNode.   getTextTrim().equals("null")) { connection.setHttpsProtocol     (httpsProtocolNode.      getTextTrim()); }
        if (serverConnectionNameNode!= null && !serverConnectionNameNode.getTextTrim().equals("null")) { connection.setServerConnectionName(serverConnectionNameNode.getTextTrim()); }
        if (idNode                  != null && !idNode.              getTextTrim().equals("null")) { connection.setId                (idNode.                 getTextTrim()); }
        if (passwordNode            != null && !passwordNode.        getTextTrim().equals("null")) { connection.setPassword          (passwordNode.           getTextTrim()); }
        // useSAP goes through Boolean.parseBoolean: true in any letter case gives true, and
        // anything else, such as yes or 1, gives false.
        if (useSAPNode              != null && !useSAPNode.          getTextTrim().equals("null")) { connection.setUseSAP            (Boolean.parseBoolean(useSAPNode.getTextTrim())); }
    }
}
