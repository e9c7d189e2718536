/*
 * Parses XML from a string, file or stream into a JDOM root element and evaluates XPath against
 * it. Each loadXmlDocument overload uses one of two parsers. Without isCustomXML it uses a StAX
 * builder, optionally after running the input through an XSLT stylesheet into an in-memory string
 * that is then reparsed. With isCustomXML set it uses a SAX builder and applies no stylesheet.
 * External entity support is switched off on each parser, and restrictExternalDtd is applied to
 * each transformer factory. Parse and transform errors are printed and leave a null root, which
 * callers must check before using the XPath helpers.
 */
package com.welnonor.clipreport.common.util;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.org.jdom2.Attribute;
import com.welnonor.org.jdom2.Content;
import com.welnonor.org.jdom2.Document;
import com.welnonor.org.jdom2.Element;
import com.welnonor.org.jdom2.JDOMException;
import com.welnonor.org.jdom2.input.SAXBuilder;
import com.welnonor.org.jdom2.input.StAXStreamBuilder;
import com.welnonor.org.jdom2.xpath.jaxen.JDOMXPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XmlLibraryJDOM2 {
	/**
	 * xslPath must not be null; an empty path means parse the string directly, anything else is
	 * read as a stylesheet file whose output is what gets parsed.
	 */
	public static Element loadXmlDocument(String data, String xslPath, boolean isCustomXML) {
		Document document = null;
		Element root = null;

		try{			
			if(!isCustomXML) {
				StAXStreamBuilder staxBuilder = new StAXStreamBuilder();

				XMLInputFactory xmlInputFactory = null;
				// Only this overload retries with the JDK's internal StAX factory by class name;
				// the other overloads let the configuration error propagate.
				try {
					xmlInputFactory = XMLInputFactory.newInstance();
				}
				catch( FactoryConfigurationError streamErr) {
					System.out.println("ClipReport Log :: Sun JAVA New Instance Change >> com.sun.xml.internal.stream.XMLInputFactoryImpl");
					xmlInputFactory = XMLInputFactory.newInstance("com.sun.xml.internal.stream.XMLInputFactoryImpl", null);
				}
				// 외부 엔티티 차단
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

				XMLStreamReader xmlStreamReader = null;
				if ( xslPath.equals("") ) {
					StringReader xmlReader = new StringReader(data);
					xmlStreamReader = xmlInputFactory.createXMLStreamReader(xmlReader);	
				}
				else {
					File xslfile = new File( xslPath );
					TransformerFactory factory = null;
					
					// Tries the JDK's internal XSLTC factory, then an IBM one, then the default;
					// NoSuchMethodError is raised where the two-argument newInstance does not
					// exist, and goes straight to the default.
					try {
						factory = TransformerFactory.newInstance("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl", null);
					} catch (TransformerFactoryConfigurationError e) {
						try {
							factory = TransformerFactory.newInstance("com.ibm.xtq.xslt.jaxp.compiler.TransformerFactoryImpl", null);
						} catch (TransformerFactoryConfigurationError e2) {
							factory = TransformerFactory.newInstance();
						}
					} catch(NoSuchMethodError x) {
						factory = TransformerFactory.newInstance();
					}
					
					Source stylesheetSource = new StreamSource(xslfile);
					
					// Applied before newTransformer so the restriction also covers loading the
					// stylesheet itself.
					restrictExternalDtd(factory);

					// 원본 XML
					StringReader xmlReader = new StringReader(data);
					Source xmlSource = new StreamSource(xmlReader);
					
					// XML to xml
					Transformer transformer = factory.newTransformer(stylesheetSource);
					Writer outputWriter = new StringWriter();
					Result outputResult = new StreamResult(outputWriter);
					
					// The whole transformed document is buffered as a string and then parsed
					// again, so it is held in memory more than once.
					transformer.transform(xmlSource, outputResult);
					
					String outputString = outputWriter.toString();	

					StringReader xmlReader2 = new StringReader(outputString);
					xmlStreamReader = xmlInputFactory.createXMLStreamReader(xmlReader2);
				}

				document = staxBuilder.build(xmlStreamReader);
				root = document.getRootElement();
			}
			else {
				// In this branch xslPath is ignored; the SAX features turn off external general
				// and parameter entities before parsing.
				SAXBuilder saxBuilder = new SAXBuilder();
				// 외부 엔티티 차단
				saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				StringReader xmlReader = new StringReader(data);
				document = saxBuilder.build(xmlReader);
				root = document.getRootElement();
			}
		} catch (JDOMException e) {
			e.printStackTrace();
		} catch (XMLStreamException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}

		return root;
	}

	/**
	 * fileStream is assigned only in the no-stylesheet branch, which is the one stream this method
	 * opens itself and must close in finally; the stylesheet branch hands the File to StreamSource
	 * instead.
	 */
	public static Element loadXmlDocument(File file, String xslPath, boolean isCustomXML) {
		Document document = null;
		FileInputStream fileStream = null;
		Element root = null;
		
		try {
			if(!isCustomXML) {
				StAXStreamBuilder staxBuilder = new StAXStreamBuilder();
				
				// No fallback factory here: a FactoryConfigurationError is an Error, is not caught
				// below, and leaves the method.
				XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
				// 외부 엔티티 차단
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				XMLStreamReader xmlStreamReader = null;
				
				if ( xslPath.equals("") ) 
					xmlStreamReader = xmlInputFactory.createXMLStreamReader(fileStream = new FileInputStream( file ));
				else {
					File xslfile = new File( xslPath );
					TransformerFactory factory = null;
					try {
						factory = TransformerFactory.newInstance("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl", null);
					} catch (TransformerFactoryConfigurationError e) {
						try {
							factory = TransformerFactory.newInstance("com.ibm.xtq.xslt.jaxp.compiler.TransformerFactoryImpl", null);
						} catch (TransformerFactoryConfigurationError e2) {
							factory = TransformerFactory.newInstance();
						}
					} catch(NoSuchMethodError x) {
						factory = TransformerFactory.newInstance();
					}
					
					restrictExternalDtd(factory);

					Source stylesheetSource = new StreamSource(xslfile);
					Source xmlSource = new StreamSource(file);
					Transformer transformer = null;
		
		                try {

		                        transformer = factory.newTransformer(stylesheetSource);
		                        Writer outputWriter = new StringWriter();
		                    

		                        Result outputResult = new StreamResult(outputWriter);

		                        transformer.transform(xmlSource, outputResult);


		                        String outputString = outputWriter.toString();    
		       
		                        

		                        StringReader xmlReader = new StringReader(outputString);
		                        xmlStreamReader = xmlInputFactory.createXMLStreamReader(xmlReader);

		                        
		                } catch (TransformerConfigurationException e) {
		                        throw e;
		                        
		                }
				}
				
				document = staxBuilder.build(xmlStreamReader);
				root = document.getRootElement();
			}
			else {
				SAXBuilder saxBuilder = new SAXBuilder();
				// 외부 엔티티 차단
				saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				document = saxBuilder.build( file );
				root = document.getRootElement();
			}
		} catch (JDOMException e) {
			e.printStackTrace();
		} catch (XMLStreamException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		} finally {
			// Closing failures are ignored so they cannot replace the already computed result.
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
				}
			}
		}

		return root;
	}

	/**
	 * The caller keeps ownership of urlInputStream: it is consumed by whichever parser runs but
	 * never closed here.
	 */
	public static Element loadXmlDocument(InputStream urlInputStream, String xslPath, boolean isCustomXML){
		Document document = null;
		Element root = null;

		try{
			if(!isCustomXML) {
				StAXStreamBuilder staxBuilder = new StAXStreamBuilder();

				XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
				// 외부 엔티티 차단
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				XMLStreamReader xmlStreamReader;
				if ( xslPath.equals("") ) 
					xmlStreamReader = xmlInputFactory.createXMLStreamReader(urlInputStream);
				else {
					File xslfile = new File( xslPath );
					TransformerFactory factory = null;
					
					try {
						factory = TransformerFactory.newInstance("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl", null);
					} catch (TransformerFactoryConfigurationError e) {
						try {
							factory = TransformerFactory.newInstance("com.ibm.xtq.xslt.jaxp.compiler.TransformerFactoryImpl", null);
						} catch (TransformerFactoryConfigurationError e2) {
							factory = TransformerFactory.newInstance();
						}
					} catch(NoSuchMethodError x) {
						factory = TransformerFactory.newInstance();
					}
					
					restrictExternalDtd(factory);

					Source stylesheetSource = new StreamSource(xslfile);
					Source xmlSource = new StreamSource(urlInputStream);
						
					Transformer transformer = factory.newTransformer(stylesheetSource);
	            	Writer outputWriter = new StringWriter();
	                
	
	                Result outputResult = new StreamResult(outputWriter);
	
	                transformer.transform(xmlSource, outputResult);
	
	                String outputString = outputWriter.toString();    
	                StringReader xmlReader = new StringReader(outputString);
		         
		            xmlStreamReader = xmlInputFactory.createXMLStreamReader(xmlReader);
								
				}
	            
				document = staxBuilder.build(xmlStreamReader);
				root = document.getRootElement();
			}
			else {
				SAXBuilder saxBuilder = new SAXBuilder();
				// 외부 엔티티 차단
				saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				document = saxBuilder.build( urlInputStream );
				root = document.getRootElement();
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
		} catch (JDOMException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}


		return root;
	}

	/**
	 * Factories that do not support the attribute throw IllegalArgumentException, which is
	 * swallowed, so the transformation still runs without this restriction.
	 */
	private static void restrictExternalDtd(TransformerFactory factory) {
		try {
			// 외부 DTD 및 외부 엔티티 접근 차단
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		} catch (IllegalArgumentException e) {
			// 속성을 지원하지 않는 구현체
		}
	}

	// ---------------------------------------------------------------------------------------
	// XPath 공통함수
	// ---------------------------------------------------------------------------------------
	public static List<Element> selectNodes(Element root, String rootXPath) {
		// "/" returns a one-element list holding root itself instead of evaluating XPath; any
		// other path is evaluated relative to root, and an invalid expression yields null rather
		// than an empty list.
		try {
			List<Element> selectedNodes = null;
			if("/".equals(rootXPath)) {
				selectedNodes = new ArrayList<Element>();
				selectedNodes.add(root);
			} else {
				selectedNodes = JDOMXPath.selectNodes(root, rootXPath);
			}
			return selectedNodes;
		} catch (JDOMException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Evaluates the full node list and returns its first entry, null when nothing matches or the
	 * expression fails.
	 */
	public static Element selectSingleNode(Element root, String rootXPath) {
		try {
			List<Element> selectedNodes = null;
			if("/".equals(rootXPath)) {
				selectedNodes = new ArrayList<Element>();
				selectedNodes.add(root);
			} else {
				selectedNodes = JDOMXPath.selectNodes(root, rootXPath);
			}
			
			if(selectedNodes.size() <= 0) {
				return null;
			}
			return selectedNodes.get(0);
		} catch (JDOMException e) {
			e.printStackTrace();
		}

		return null;
	}	
	
	/**
	 * Converts any XPath result to text and never returns null: no node or an XPath error gives ""
	 * (logging a warning only when log is given), a number is truncated to an int ("count(x)" of
	 * 3.0 gives "3", 2.7 gives "2"), an attribute gives its value, other content its text value,
	 * and any other object its String.valueOf form.
	 */
	public static String selectSingleString( Element rootNode, String xmlPath, boolean isIgnoreWhiteSpace, Log log ){
		try {
			new JDOMXPath(xmlPath);
			Object node = JDOMXPath.selectSingleNode( rootNode, xmlPath );

			if( null == node )
				return "";
			// Class names are compared exactly, so only those exact classes take these two
			// branches.
			if(node.getClass().getName().equals("java.lang.Double")) {
				Double nodeValue = (Double)node;

				return String.valueOf(nodeValue.intValue());
			}
			else if(node.getClass().getName().equals("com.welnonor.org.jdom2.Attribute")) {
				Attribute nodeValue = (Attribute)node;

				return nodeValue.getValue();			
			}
			else if( !(node instanceof Element) ) {
				return node instanceof Content ? ((Content)node).getValue() : String.valueOf( node );
			}
			else {
				// An element result is read as text below.
				Element nodeValue = (Element)node;

				// With isIgnoreWhiteSpace set, leaf texts are trimmed and joined with single
				// spaces; otherwise getValue returns all descendant text unchanged.
				if( isIgnoreWhiteSpace ) {
					return getNodeValuePreservedWhiteSpace( nodeValue );
				}
				else {
					return nodeValue.getValue();
				}
			}

		} catch (JDOMException e) {			
			if( null != log ){
				String message = LogStringTable.getInstance().getValue( LogObject.Warning_Common_IncorrectXPath );
				message = ThrowableUtil.getAppendMessage( message, e );
				log.warning( message, e );
			}
		}

		return "";
	}

	/**
	 * A leaf element yields its trimmed text. Otherwise child elements are processed recursively
	 * and their non-empty results are joined with one space, while text sitting directly between
	 * the children is skipped: for an element a with children b holding " x ", an empty c and d
	 * holding "y", the result is "x y".
	 */
	protected static String getNodeValuePreservedWhiteSpace( Element nodeValue ){
		String value = "";
		List<Element> childs = nodeValue.getChildren();
		if( childs.size() == 0 ){			
			return nodeValue.getText().trim();
		}

		for( int index = 0 ; index < childs.size() ; index++ ){
			String temp = getNodeValuePreservedWhiteSpace( childs.get( index ) );
			if( temp.equals( "" ) )
				continue;

			if( !value.equals( "" ))
				value += " ";

			value += temp.trim();
		}

		return value;
	}	
}
