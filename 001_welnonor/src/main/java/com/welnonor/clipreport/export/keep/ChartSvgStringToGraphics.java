/*
 * Takes a chart control's stored SVG, decodes it from Base64 as UTF-8 text, parses it into a DOM
 * and grafts its root element into the page an SVGGraphics2D is building. The root gets a
 * transform that moves it to the control's place on the page and rescales it from the chart's DPI
 * to the export DPI. The element is then imported into the graphics' own document and appended as
 * a group. If parsing fails, the error is logged and nothing is added.
 */
package com.welnonor.clipreport.export.keep;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.export.option.SVGOption;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class ChartSvgStringToGraphics {
	/**
	 * Export차트 콘트롤에 노드를 추가.
	 */
	public static void export(SVGGraphics2D svgGraphics , Rect rectInPage ,DocumentChartControl chartDocument , SVGOption option) {
		// The control holds the chart SVG as Base64 of its UTF-8 bytes.
		Element gNode = svgStringToXmlElement(new String(Base64.decodeBase64(chartDocument.getSvgData()), StandardCharsets.UTF_8));
		if (null == gNode) {
			return;
		}
		// The transform is set before the import, so the copy made by importNode already carries
		// it.
		translatePosition(gNode, svgGraphics, rectInPage, chartDocument, option);
		appendSvgGraphics(gNode, svgGraphics);
	}
	

	/**
	 * 위치변환.
	 */
	private static void translatePosition(Element chartNode, SVGGraphics2D svgGraphics, Rect rectInPage, DocumentChartControl chartDocument, SVGOption option) {
		double dpiX = option.getDpiX();
		double dpiY = option.getDpiY();
		// Page coordinates are divided by 254 per inch and multiplied by the export DPI, so left
		// 508 at 96 DPI gives x 192.0. A chart DPI of 0 makes the scale Infinity rather than
		// throwing.
		double x = rectInPage.getLeft() / 254.0 * dpiX;
		double y = rectInPage.getTop() / 254.0 * dpiY;
		double scaleX = dpiX / chartDocument.getDpiX();
		double scaleY = dpiY / chartDocument.getDpiY();
		StringBuffer translate = new StringBuffer("translate(");
		translate.append(x).append(",").append(y).append(") ");
		translate.append("scale(").append(scaleX).append(",").append(scaleY).append(")");
		// setAttribute replaces any transform the parsed root already had.
		chartNode.setAttribute("transform", translate.toString());
	}


	/**
	 * 노드 추가처리.
	 */
	private static void appendSvgGraphics(Element targetNode, SVGGraphics2D svgGraphics) {
		// importNode makes a deep copy owned by the graphics' document, because appending the
		// parsed element directly would fail: it belongs to another Document.
		Node importNode = svgGraphics.getDOMFactory().importNode(targetNode, true);
		svgGraphics.getDOMTreeManager().appendGroup((Element) importNode, null);
	}
	


	private static Element svgStringToXmlElement(String svg) {
		Element rootElement = null;
		try {
			/**
			 * 보안 방지 처리. XXE 처리.
			 */
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// setFeature throws ParserConfigurationException when the parser lacks a feature,
			// which lands in the catch below and returns null.
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputStream is = new ByteArrayInputStream(svg.getBytes("UTF-8"));
			Document document = builder.parse(is);
			rootElement = document.getDocumentElement();
		} catch (SAXException e) {
			ServiceLogger.getInstance().error(e);
		} catch (IOException e) {
			ServiceLogger.getInstance().error(e);
		} catch (ParserConfigurationException e) {
			ServiceLogger.getInstance().error(e);
		}
		return rootElement;
	}
	


}
