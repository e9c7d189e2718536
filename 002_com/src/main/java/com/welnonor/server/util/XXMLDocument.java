package com.welnonor.server.util;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Holds one parsed DOM document and is the starting point for the XMLElement wrappers: it is
 * loaded from a file path or a string, queried with XPath through XMLUtils, used to create new
 * nodes, and written back to a file. createElement and createTextNode call the document directly,
 * so a load must succeed before they are used. selectNodes and selectSingleNode instead return
 * null-backed wrappers while nothing is loaded.
 */
public class XXMLDocument {
  private static Logger logger = Logger.getLogger(XXMLDocument.class);
  /**
   * Stays null until a load succeeds. It is assigned only after parse returns, so a failed reload
   * leaves the previous document in place.
   */
  private Document document=null;
  
  public XXMLDocument()
  {
    
  }
  
  /**
   * Returns true on success and has no path that returns false. A missing file becomes
   * DATA_FILE_NOT_FOUND and parser setup errors become DATA_PARSING_FAIL. Other exceptions, such
   * as SAX errors for malformed XML, leave the method unchanged.
   */
  public boolean loadFromFile(String path) throws Exception
  {
    try {
      DocumentBuilderFactory  documentBuilderFactory      = DocumentBuilderFactory.newInstance();
      
      // Elements get namespace URIs and local names from the parse.
      documentBuilderFactory.setNamespaceAware(true);
      // External entities are not resolved
      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      
      DocumentBuilder         documentBuilder             = documentBuilderFactory.newDocumentBuilder();
      
      File                    file                        = new File(path);
      
      document = documentBuilder.parse(file);
      
      return true;
      
    } catch (FileNotFoundException e) {
      logger.error(e);
      throw new XDataServerException(XDataServerResult.DATA_FILE_NOT_FOUND);
    } catch (ParserConfigurationException e) {
      logger.error(e);
      throw new XDataServerException(XDataServerResult.DATA_PARSING_FAIL);
    }
    
  }
  
  /**
   * Unlike loadFromFile, every failure here, including malformed XML and a rejected setFeature,
   * becomes DATA_PARSING_FAIL.
   */
  public boolean loadFromString(String s) throws Exception
  {
    try {
      DocumentBuilderFactory  documentBuilderFactory      = DocumentBuilderFactory.newInstance();
      
      documentBuilderFactory.setNamespaceAware(true);
      // External entities are not resolved
      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      
      DocumentBuilder         documentBuilder             = documentBuilderFactory.newDocumentBuilder();
      
      // The string is parsed as characters, so no byte encoding is involved and non-ASCII text
      // is kept as it is.
      document = documentBuilder.parse(new InputSource(new StringReader(s)));
      
      return true;
      
    } 
    catch (Exception e) 
    {
      logger.error(e);
      throw new XDataServerException(XDataServerResult.DATA_PARSING_FAIL);
    }
    
  }
  
  /**
   * Writes the whole document with a default identity transform, without the indentation that
   * getXML requests. The path is given to StreamResult as a system id. Any failure is logged and
   * returns false.
   */
  public boolean save(String path)
  {
    try 
    {
        Transformer serializer = TransformerFactory.newInstance().newTransformer();
        
        serializer.transform(new DOMSource(document), new StreamResult(path));
        return true;
        
     } 
     catch(Exception e) 
     {
       logger.error(e);
       return false;
     }
    
    
  }
  
  public boolean isNull()
  {
    if(document==null)
      return true;
    else
      return false;
  }
  
  public XMLElementList selectNodes(String xpathString)
  {
    NodeList nodeList = null;
    
    if(isNull() == false)
      nodeList = (NodeList)XMLUtils.evaluateXPath(xpathString,document,XPathConstants.NODESET);
    
    return new XMLElementList(nodeList);
  }
  
  public XMLElement selectSingleNode(String xpathString)
  {
    Node node = null;
    
    if(isNull() == false)
      node = (Node)XMLUtils.evaluateXPath(xpathString,document,XPathConstants.NODE);
    
    return new XMLElement(node);
  }
  
  public XMLElement createElement(String tagName)
  {
    // The new node belongs to this document but is not attached anywhere until it is passed to
    // appendChild on an XMLElement.
    return new XMLElement(document.createElement(tagName));
  }
  
  public XMLElement createTextNode(String data)
  {
    return new XMLElement(document.createTextNode(data));
  }
  
}
