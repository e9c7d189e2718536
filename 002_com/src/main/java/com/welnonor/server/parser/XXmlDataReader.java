/*
 * Turns an XML string into records. The text is parsed into a JDOM tree, and elements are picked
 * from its root by the path expression stored under the xslPath setting. Each picked element
 * becomes one record holding the text of its children named in fieldNames. loadXmlDocument and
 * selectNodes signal failure by printing the stack trace and returning null.
 */
package com.welnonor.server.parser;

import com.welnonor.org.jdom2.Document;
import com.welnonor.org.jdom2.Element;
import com.welnonor.org.jdom2.input.SAXBuilder;
import com.welnonor.org.jdom2.input.StAXStreamBuilder;
import com.welnonor.org.jdom2.xpath.jaxen.JDOMXPath;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;
import com.welnonor.server.util.XDataServerUtil;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XXmlDataReader implements XDataParser {

	@Override
	public void readString(XRecordSet recordSet, String dataString, JSONObject obj) throws Exception {

		// Both settings are required: xslPath is checked here, but fieldNames is only checked in
		// fillRecordSet, so a missing fieldNames fails after the XML has already been parsed.
		JSONArray fieldNameList = (JSONArray) obj.get("fieldNames");
		String xslPath = (String) obj.get("xslPath");

		XDataServerUtil.checkParamNull(xslPath);

		// Passing an empty stylesheet path skips the XSLT step. A parse failure yields null here,
		// which is reported as an exception.
		Element elementNode = loadXmlDocument(dataString, "");
		if (elementNode == null) {
			throw new XDataServerException(XDataServerResult.DATA_PARSING_FAIL);
		}
		List<Element> nodeList = selectNodes(elementNode, xslPath);
		fillRecordSet(recordSet, nodeList, fieldNameList);
	}

	@SuppressWarnings("unchecked")
	private static List<Element> selectNodes(Element root, String rootXPath) {
		try {
			List<Element> selectedNodes = null;

			if ("/".equals(rootXPath)) {
				selectedNodes = new ArrayList<>();
				selectedNodes.add(root);
			} else {
				selectedNodes = (List<Element>) JDOMXPath.selectNodes(root, rootXPath);
			}
			return selectedNodes;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@SuppressWarnings("resource")
	private static Element loadXmlDocument(String data, String xslPath) {

		// Runtimes whose version string begins with 1.6, 1.7 or 1.8 build the tree through StAX.
		// Every other runtime takes the SAX branch, which never applies a stylesheet.
		String javaVersion = System.getProperty("java.version");

		Document document;
		Element root;
		try {
			if (javaVersion.indexOf("1.6") == 0 || javaVersion.indexOf("1.7") == 0 || javaVersion.indexOf("1.8") == 0) {
				StAXStreamBuilder staxBuilder = new StAXStreamBuilder();

				XMLInputFactory xmlInputFactory = null;
				// If the default StAX factory cannot be created, the JDK's internal implementation
				// is requested by class name instead.
				try {
					xmlInputFactory = XMLInputFactory.newInstance();
				} catch (FactoryConfigurationError streamErr) {
					System.out.println(
							"ClipReport Log :: Sun JAVA New Instance Change >> com.sun.xml.internal.stream.XMLInputFactoryImpl");
					xmlInputFactory = XMLInputFactory.newInstance("com.sun.xml.internal.stream.XMLInputFactoryImpl",
							null);
				}
				// external entities are not resolved
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

				XMLStreamReader sreader;

				// When a stylesheet path is given, the input is first transformed with that XSL
				// file, and the transformed text is what gets parsed.
				if (xslPath.equals("")) {
					StringReader subReader = new StringReader(data);
					sreader = xmlInputFactory.createXMLStreamReader(subReader);
				} else {
					File xslfile = new File(xslPath);

					TransformerFactory factory = null;

					// Two named implementations are tried in turn before falling back to the
					// platform default; a NoSuchMethodError from the first call also goes straight
					// to the default.
					try {
						factory = TransformerFactory.newInstance(
								"com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl", null);
					} catch (TransformerFactoryConfigurationError e) {
						try {
							factory = TransformerFactory
									.newInstance("com.ibm.xtq.xslt.jaxp.compiler.TransformerFactoryImpl", null);
						} catch (TransformerFactoryConfigurationError e2) {
							factory = TransformerFactory.newInstance();
						}
					} catch (NoSuchMethodError x) {
						factory = TransformerFactory.newInstance();
					}

					Source stylesheetSource = new StreamSource(xslfile);

					StringReader subReader = new StringReader(data);
					Source xmlSource = new StreamSource(subReader);

					Transformer transformer = factory.newTransformer(stylesheetSource);

					Writer outputWriter = new StringWriter();
					Result outputResult = new StreamResult(outputWriter);

					transformer.transform(xmlSource, outputResult);

					String outputString = outputWriter.toString();

					StringReader subReader2 = new StringReader(outputString);

					sreader = xmlInputFactory.createXMLStreamReader(subReader2);
				}

				document = staxBuilder.build(sreader);
				root = document.getRootElement();
			} else {
				SAXBuilder saxBuilder = new SAXBuilder();
				// external entities are not resolved
				saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				StringReader xmlReader = new StringReader(data);

				document = saxBuilder.build(xmlReader);
				root = document.getRootElement();
			}
			return root;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each element becomes one record with one value per field name, in fieldNames order.
	 * getChildText returns null for a missing child, so the fields [id, name] over
	 * <row><id>7</id></row> give the record [7, null].
	 */
	private static void fillRecordSet(XRecordSet recordSet, List<Element> nodeList, JSONArray fieldNameList)
			throws Exception {

		XDataServerUtil.checkParamNull(fieldNameList);

		for (Element node : nodeList) {
			XRecord record = new XRecord();
			for (Object fieldName : fieldNameList.toArray()) {
				record.addValue(node.getChildText((String) fieldName));
			}
			recordSet.addRow(record);
		}
	}

}
