package com.welnonor.server.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wraps a DOM NodeList that may be null. getChild works even on a null list, and an index past the
 * end gives an element wrapper whose isNull is true.
 */
public class XMLElementList {
  private NodeList nodelist = null;
  
  public XMLElementList()
  {
    nodelist = null;
  }
  public XMLElementList(NodeList pnodelist)
  {
    nodelist = pnodelist;
  }
  
  public boolean isNull()
  {    
    if(nodelist==null)
      return true;
    else
      return false;
  }

  public int getLength()
  {
    return nodelist.getLength();
  }

  public XMLElement getChild(int i)
  {
    Node node=null;
    
    if(isNull()==false)
      node = nodelist.item(i);
    
    return new XMLElement(node);
  }
}
