/*
 * Parses XML from a string, a file or an input stream into a JDOM2 tree, and answers XPath queries
 * against that tree. Each loadXmlDocument overload takes one of two routes. When isCustomXML is
 * false it reads with a StAX stream builder, and it may first run an XSLT stylesheet and then
 * parse the stylesheet's text output. When isCustomXML is true it parses directly with a SAX
 * builder and never reads the stylesheet path. Load failures are printed and give null;
 * selectNodes, selectSingleNode and selectSingleString then query the returned root element.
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

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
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
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XmlLibraryJDOM2 {
	/**
	 * Parses XML held in a string. With isCustomXML false, an empty xslPath parses the string as
	 * it is, and any other value is opened as a stylesheet file whose output is parsed instead.
	 * Checked parse, I/O and transform exceptions print a stack trace and return null. Errors,
	 * such as a configuration error from the last default factory lookup, are not caught and
	 * propagate to the caller.
	 */
	public static Element loadXmlDocument(String xml,String xslPath,boolean isCustomXML)
	{
		Document document = null;
		Element root = null;
		try {

			if(!isCustomXML)
			{
				StAXStreamBuilder staxBuilder = new StAXStreamBuilder();
				
				XMLInputFactory xmlInputFactory = null;
				
				// If looking up the default StAX factory fails with a configuration error, a named
				// built-in implementation is requested instead. Only this string overload has that
				// fallback.
				try{
					xmlInputFactory = XMLInputFactory.newInstance();
				}
				catch(FactoryConfigurationError streamErr)
	            {
	            	System.out.println("ClipReport Log :: Sun JAVA New Instance Change >> com.sun.xml.internal.stream.XMLInputFactoryImpl");

					xmlInputFactory = XMLInputFactory.newInstance("com.sun.xml.internal.stream.XMLInputFactoryImpl", null);
	            }
				// external entities are not resolved
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

				
				XMLStreamReader xmlStreamReader = null;

				// xslPath is only read on this route, so it must be non-null here; a null path
				// throws a NullPointerException that none of the handlers catch.
				if(xslPath.equals(""))
				{
					
					StringReader xmlReader = null;
					xmlReader = new StringReader(xml);
					xmlStreamReader = xmlInputFactory.createXMLStreamReader(xmlReader);
				}
				else
				{

					File xslfile = new File(xslPath);


					
					TransformerFactory factory = null;
					// The factory is chosen by trying two named implementations in turn, then the
					// default lookup. The NoSuchMethodError handler covers a runtime whose
					// TransformerFactory has no two-argument newInstance.
					try{
						factory = TransformerFactory.newInstance("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl",null); // For Sun JDK
					}
					catch(TransformerFactoryConfigurationError e)
					{
						try{
							factory = TransformerFactory.newInstance("com.ibm.xtq.xslt.jaxp.compiler.TransformerFactoryImpl",null); // For ibm Jdk
						}
						catch (TransformerFactoryConfigurationError ee) {
							factory = TransformerFactory.newInstance();
						}
					}catch (NoSuchMethodError x) {
						factory = TransformerFactory.newInstance();
					}
					// The stylesheet is identified by its file URI, used as the InputSource system
					// ID. Both inputs go through createXmlSource, so a namespace-aware SAX reader
					// with external entities off parses each one.
					Source stylesheetSource = createXmlSource(new InputSource(xslfile.toURI().toASCIIString()));
					StringReader xmlReader = new StringReader(xml);
					Source xmlSource = createXmlSource(new InputSource(xmlReader));
					Transformer transformer = factory.newTransformer(stylesheetSource);
					Writer outputWriter = new StringWriter();
					Result outputResult = new StreamResult(outputWriter);
					// The whole transform result is buffered in memory as a string and then parsed
					// again, so the returned tree is the stylesheet's output, not the input XML.
					transformer.transform(xmlSource, outputResult);
					String outputString = outputWriter.toString();
		            StringReader xmlReader2 = new StringReader(outputString);
		            // create a new stream reader

		            xmlStreamReader = xmlInputFactory.createXMLStreamReader(xmlReader2);
				}

				document = staxBuilder.build(xmlStreamReader);
				root = document.getRootElement();
			}
			else
			{
				// create a new builder
				
				SAXBuilder saxBuilder = new SAXBuilder();
				// external entities are not resolved
				saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

				StringReader xmlReader = null;
				xmlReader = new StringReader(xml);
				// The SAX route parses the string as it is, with no transform.
				document = saxBuilder.build(xmlReader);
				root = document.getRootElement();
			}
			return root;
			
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
		// This line is reached only after a caught failure, so callers must check for null.
		return null;
	}
	
	/**
	 * Reads a file through the same two routes as the string overload. With no stylesheet, the
	 * file is opened as a FileInputStream, and the finally block closes it after the tree is built
	 * or building fails. With a stylesheet, both files are passed by URI and the transformer opens
	 * them itself.
	 */
	public static Element loadXmlDocument(File file, String xslPath,boolean isCustomXML) {
		Document document = null;
		FileInputStream fileStream = null;
		Element root = null;
		try {
			if(!isCustomXML)
			{
				StAXStreamBuilder staxBuilder = new StAXStreamBuilder();
				// get the current factory
				
				XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
				// external entities are not resolved
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

				// Unlike the string overload, there is no fallback here if looking up the default
				// StAX factory fails.
				XMLStreamReader xmlStreamReader = null;

				if(xslPath.equals(""))
				{
					// The stream is kept in fileStream so that the finally block can close it.
					xmlStreamReader = xmlInputFactory.createXMLStreamReader(fileStream = new FileInputStream(file));
				}
				else
				{

					File xslfile = new File(xslPath);


					
					TransformerFactory factory = null;
					try{
						factory = TransformerFactory.newInstance("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl",null); // For Sun JDK
					}
					catch(TransformerFactoryConfigurationError e)
					{
						try{
							factory = TransformerFactory.newInstance("com.ibm.xtq.xslt.jaxp.compiler.TransformerFactoryImpl",null); // For ibm Jdk
						}
						catch (TransformerFactoryConfigurationError ee) {
							factory = TransformerFactory.newInstance();
						}
					}catch (NoSuchMethodError x) {
						factory = TransformerFactory.newInstance();
					}
					Source stylesheetSource = createXmlSource(new InputSource(xslfile.toURI().toASCIIString()));
					Source xmlSource = createXmlSource(new InputSource(file.toURI().toASCIIString()));
					Transformer transformer = null;
					
						// A stylesheet configuration failure is passed up to the outer handler,
						// which prints it and returns null like any other failure.
						try {
							transformer = factory.newTransformer(stylesheetSource);
							Writer outputWriter = new StringWriter();
							Result outputResult = new StreamResult(outputWriter);
							transformer.transform(xmlSource, outputResult);
							String outputString = outputWriter.toString();
				            StringReader xmlReader2 = new StringReader(outputString);

				            xmlStreamReader = xmlInputFactory.createXMLStreamReader(xmlReader2);
				            
				            
						} catch (TransformerConfigurationException e) {
							throw e;
						}				
				}

				document = staxBuilder.build(xmlStreamReader);
				root = document.getRootElement();
			}
			else
			{
				SAXBuilder saxBuilder = new SAXBuilder();
				// external entities are not resolved
				saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// The SAX builder reads the file itself; no stream is opened here, so fileStream
				// stays null and the finally block has nothing to close.
				document = saxBuilder.build(file);
				root = document.getRootElement();
			}

			return root;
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
			// Errors from close are ignored, because the result or null has already been decided.
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	/**
	 * Reads from a caller's stream through the same two routes. The stream is never closed here,
	 * so the caller keeps ownership of it. With a stylesheet, the transformer consumes the stream,
	 * and the StAX parse runs over the buffered output string rather than the stream.
	 */
	public static Element loadXmlDocument(InputStream urlInputStream, String xslPath,boolean isCustomXML) {
		Document document = null;
		Element root = null;
		try {

			if(!isCustomXML)
			{
				StAXStreamBuilder staxBuilder = new StAXStreamBuilder();
				// get the current factory
				
				XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
				// external entities are not resolved
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

				
				XMLStreamReader xmlStreamReader = null;

				if(xslPath.equals(""))
				{
					xmlStreamReader = xmlInputFactory.createXMLStreamReader(urlInputStream);
				}
				else
				{

					File xslfile = new File(xslPath);
					
					TransformerFactory factory = null;
					try{
						factory = TransformerFactory.newInstance("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl",null); // For Sun JDK
					}
					catch(TransformerFactoryConfigurationError e)
					{
						try{
							factory = TransformerFactory.newInstance("com.ibm.xtq.xslt.jaxp.compiler.TransformerFactoryImpl",null); // For ibm Jdk
						}
						catch (TransformerFactoryConfigurationError ee) {
							factory = TransformerFactory.newInstance();
						}
					}catch (NoSuchMethodError x) {
						factory = TransformerFactory.newInstance();
					}
					
					Source stylesheetSource = createXmlSource(new InputSource(xslfile.toURI().toASCIIString()));
					// The caller's stream is wrapped directly and read once, by the transformer.
					Source xmlSource = createXmlSource(new InputSource(urlInputStream));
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
			else
			{
				// create a new builder
				
				SAXBuilder saxBuilder = new SAXBuilder();
				// external entities are not resolved
				saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

				document = saxBuilder.build(urlInputStream);
				root = document.getRootElement();
			}

			return root;
			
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
		return null;
	}

	/**
	 * Wraps an input in a SAXSource whose reader comes from a new namespace-aware SAX parser with
	 * external general and parameter entities disabled, so the transformer parses with these
	 * settings rather than its own default parser. Parser setup failures are rethrown as
	 * TransformerException, which the loaders catch and turn into null.
	 */
	private static Source createXmlSource(InputSource inputSource) throws TransformerException
	{
		try {
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			// external entities are not resolved
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature name is specific to one parser implementation. A parser that does not
			// recognise it throws SAXException, which is ignored so that the source is still
			// built.
			try {
				parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (SAXException e) {
			}
			XMLReader reader = parserFactory.newSAXParser().getXMLReader();
			return new SAXSource(reader, inputSource);
		} catch (ParserConfigurationException e) {
			throw new TransformerException(e);
		} catch (SAXException e) {
			throw new TransformerException(e);
		}
	}

	/**
	 * Returns the nodes that an XPath selects from root, or null if the expression is invalid. The
	 * path "/" is not evaluated; it gives a one-element list holding root itself, even when root
	 * is not the document's top element.
	 */
	public static List<Element> selectNodes(Element root,String rootXPath)
	{
		try {
			List<Element> selectedNodes = null;
            if("/".equals(rootXPath))
            {
            	selectedNodes = new ArrayList<Element>();
            	selectedNodes.add(root);
            }
            else
            	selectedNodes = (List<Element>)JDOMXPath.selectNodes(root,rootXPath);
            return selectedNodes;
		} catch (JDOMException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Selects the same way as selectNodes but returns only the first match. It returns null when
	 * nothing matches or the expression is invalid.
	 */
	public static Element selectSingleNode(Element root,String rootXPath)
	{
		try {
			List<Element> selectedNodes = null;
            if("/".equals(rootXPath))
            {
            	selectedNodes = new ArrayList<Element>();
            	selectedNodes.add(root);
            }
            else
            	selectedNodes = (List<Element>)JDOMXPath.selectNodes(root,rootXPath);
            // An empty result list falls through to return null.
            if(selectedNodes.size() > 0)
            	return selectedNodes.get(0);
		} catch (JDOMException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Evaluates an XPath and turns its single result into a string, giving "" when there is no
	 * match or the expression is invalid. A numeric result comes back as a Double and is truncated
	 * by intValue: a count giving 3.0 returns "3", and 2.7 returns "2". An attribute gives its
	 * value, other content its text value, and strings or booleans their String.valueOf form.
	 */
	public static String selectSingleString(Element rootNode,String xmlPath,boolean isIgnoreWhiteSpace,Log log)
	{
		try {
			// compiling the expression rejects an invalid XPath
			new JDOMXPath(xmlPath);
			Object node = JDOMXPath.selectSingleNode(rootNode, xmlPath);
			if(node == null)
				return "";
			else if(node.getClass().getName().equals("java.lang.Double"))
			{
				Double nodeValue = (Double)node;
				return String.valueOf(nodeValue.intValue());
			}
			else if(node.getClass().getName().equals("com.welnonor.org.jdom2.Attribute"))
			{
				Attribute nodeValue = (Attribute)node;
				return nodeValue.getValue();
			}
			else if(!(node instanceof Element))
			{
				// XPath string and boolean results are not Content, so String.valueOf turns them
				// into text, for example "true".
				return node instanceof Content ? ((Content)node).getValue() : String.valueOf(node);
			}
			else
			{
				Element nodeValue=(Element)node;
				// With isIgnoreWhiteSpace set, the result is the trimmed leaf text joined by
				// spaces; otherwise getValue joins all descendant text exactly as written.
				if(isIgnoreWhiteSpace)
				{
					return XmlLibraryJDOM2.getNodeValuePreservedWhiteSpace(nodeValue);
				}
				else
				{
					return nodeValue.getValue();
				}
			}
		} catch (JDOMException e) {
			// With a null log, the invalid expression is dropped without any record and "" is
			// returned.
			if(log != null)
			{
				String message = LogStringTable.getInstance().getValue(LogObject.Warning_Common_IncorrectXPath);
				message = ThrowableUtil.getAppendMessage(message, e);
				log.warning(message, e);
			}
		}
		return "";
	}

	/**
	 * Collects text from leaf elements only. An element with no child elements returns its own
	 * text untrimmed. An element with children ignores its own text between them and joins each
	 * non-empty child result, trimmed, with single spaces. Example: <a><b> x
	 * </b><c></c><d>y</d></a> gives "x y", and the empty c adds no separator. A child whose text
	 * is only spaces is not empty, so it adds a separator but no text.
	 */
	protected static String getNodeValuePreservedWhiteSpace(Element nodeValue)
	{
		String value = "";
		List<Element> childs = nodeValue.getChildren();
		if(childs.size() == 0)
		{
			return nodeValue.getText();
		}
		for(int cnt=0;cnt<childs.size();cnt++)
		{
			String temp = getNodeValuePreservedWhiteSpace(childs.get(cnt));
			if(!temp.equals(""))
			{
				if(!value.equals(""))
				{
					value = value + " ";
				}
				value = value + temp.trim();
			}
		}
		return value;
	}
	
    
}
