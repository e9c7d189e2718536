package com.welnonor.server.util;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

/**
 * Compiles and evaluates one XPath expression against a context node or document. The caller casts
 * the result to match returnType. Any failure prints a stack trace and returns null.
 */
public class XMLUtils {
  
  public static Object evaluateXPath(String xpathString, Object item,
      QName returnType) {

    XPath xpath = XPathFactory.newInstance().newXPath();
    try {
      XPathExpression xpathExpression = xpath.compile(xpathString);
      return xpathExpression.evaluate(item, returnType);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
