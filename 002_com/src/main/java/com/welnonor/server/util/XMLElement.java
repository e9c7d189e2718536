package com.welnonor.server.util;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wraps one DOM node, which may be null. When no node is held, the reads do not throw: name,
 * attribute and text getters return an empty string, counts return 0, and XPath selections return
 * wrappers around null. XPath queries go through XMLUtils with the wrapped node as the context, so
 * relative paths start at this node. The setters and appendChild change the owning document in
 * place, and removeChild detaches the element it is given. getXML serializes the first element
 * child of the node, not the node itself.
 */
public class XMLElement {
  /**
   * Null means "no node", and isNull tests exactly this field.
   */
  private Node nodeElement = null;
  
  public XMLElement()
  {
    nodeElement = null;
  }
  public XMLElement(Node node)
  {
    nodeElement = node;
  }
  
  public String getNodeName()
  {
    if(isNull())return "";
    return nodeElement.getNodeName();
  }
  
  
  public boolean isNull()
  {
    if(nodeElement==null)
      return true;
    else
      return false;
  }
  
  public XMLElementList selectNodes(String xpathstring)
  {
    NodeList nodelist = null;
    
    // With no node, the list wrapper holds null; it also holds null when XMLUtils returns null
    // after a failed evaluation.
    if(isNull() == false)
      nodelist = (NodeList)XMLUtils.evaluateXPath(xpathstring,nodeElement,XPathConstants.NODESET);
    
    return new XMLElementList(nodelist);
    
  }
  
  public XMLElement selectSingleNode(String xpathString){
    Node node = null;
    if(!isNull())
      node = (Node)XMLUtils.evaluateXPath(xpathString, nodeElement, XPathConstants.NODE);
    return new XMLElement(node);
  }
  
  public String selectSingleNodeText(String xpathString){
    String nodeText = "";
    // With XPathConstants.STRING, an expression that matches nothing yields an empty string,
    // following XPath string conversion.
    if(!isNull())
      nodeText = (String)XMLUtils.evaluateXPath(xpathString, nodeElement, XPathConstants.STRING);
    return nodeText;
  }
  
  public String getAttribute(String name)
  {
    if(isNull())return "";
    
    NamedNodeMap namedNodeMap = nodeElement.getAttributes();

    if(namedNodeMap==null)return "";

    Node attributeNode       = namedNodeMap.getNamedItem(name);
    
    if(attributeNode==null)
      return"";
    else
      return attributeNode.getNodeValue();
  }
  
  public void updateAttribute(String oldname,String newname)
  {
    NamedNodeMap namedNodeMap = nodeElement.getAttributes();
    Node attributeNode        = namedNodeMap.getNamedItem(oldname);
    
    attributeNode.setNodeValue(newname);
  }

  public void setAttribute(String key, String value){
    Element e = (Element)nodeElement;
    e.setAttribute(key, value);
  }
  
  public int getAttributeInt(String name)
  {
    String value = getAttribute(name);
    
    // A missing attribute or a missing node reads as 0. Text that is not a number, such as "abc",
    // makes Integer.parseInt throw NumberFormatException.
    if(value.equals(""))
      return 0;
    
    return Integer.parseInt(value);
  }
  
  public boolean getAttributeBoolean(String name)
  {
    String value = getAttribute(name);
    
    if(value.equals(""))
      return false;
    
    // "1" and "0" are accepted alongside the words. Any other text goes to Boolean.parseBoolean,
    // which is true only for "true" in any case, so "yes" yields false.
    if(value.equals("1"))
      return true;
    
    if(value.equals("0"))
      return false; 
    
    return Boolean.parseBoolean(value);
  }
  
  public int getChildCount()
  {
    if(isNull())return 0;
    
    if(nodeElement.getChildNodes()!=null)
      return nodeElement.getChildNodes().getLength();
    else
      return 0;
  }

  public XMLElement getChild(int i)
  {
    if(isNull())return null;
    
    if(nodeElement.getChildNodes()!=null)
    {
      // item(i) returns null when i is outside 0 to getChildCount()-1, giving a wrapper whose
      // isNull is true. The children include text and comment nodes, not only elements.
      return new XMLElement(nodeElement.getChildNodes().item(i));
    }
    else
      return null;
    
  }
  
  public String getText()
  {
    if(isNull() || nodeElement.getFirstChild()==null)return "";
    // Only the first child's value is read, so for <a>x<b/>y</a> the result is "x". If the first
    // child is an element, its node value is null.
    return nodeElement.getFirstChild().getNodeValue();
  }
  
  public void removeChild(XMLElement element)
  {
    Node node = element.nodeElement;
    // Detaches the given element from whatever parent it has; this wrapper's own node is not
    // involved.
    node.getParentNode().removeChild(node);    
  }
  
  public void appendChild(XMLElement element)
  {
    nodeElement.appendChild(element.nodeElement);
  }
  
  public void setText(String nodevalue)
  {
    // Changes the value of the first child; for a text child this replaces its text.
    nodeElement.getFirstChild().setNodeValue(nodevalue);
  }
  
  public String getXML()
  {
    if(isNull())return "";
    TransformerFactory tFactory = TransformerFactory.newInstance();

    Transformer transformer = null;
    try {
      transformer = tFactory.newTransformer();
    } catch (TransformerConfigurationException e1) {
      e1.printStackTrace();
      return "";
    }
    
    // Serialization starts at the first element child, skipping any whitespace text. For a
    // document node that child is the root element; for an element it is the first child element.
    // If there is none, the result is empty.
    Node elementNode = findFirstElementNode(nodeElement);
    if(elementNode == null){
      return "";
    }
    
    // Indentation is requested. OMIT_XML_DECLARATION is left at its default, so an XML declaration
    // is written ahead of the element.
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    
    StringWriter sw = new StringWriter();
    StreamResult result = new StreamResult(sw);
    DOMSource source = new DOMSource(elementNode);
    try {
      transformer.transform(source, result);
    } catch (TransformerException e) {
      e.printStackTrace();
      return "";
    }

    return sw.toString();
    
  }
  
  private Node findFirstElementNode(Node node){
    NodeList nodeList = node.getChildNodes();
    for(int i=0; i<nodeList.getLength(); i++){
      Node findNode = nodeList.item(i);
      if(findNode.getNodeType() == Node.ELEMENT_NODE){
        return findNode;
      }
    }
    return null;
  }
}
