/*
 * Static helpers for the HWPX export, with no shared state. They serialise a DOM element to
 * indented text, map a StyleLine's style and width onto LineType2 and LineWidth, and format a
 * colour as #RRGGBB. They also supply fixed schema base URLs and create an empty DOM Document.
 */
package com.welnonor.clipreport.export.hwpx.utils;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.hwpx.enums.LineType2;
import com.welnonor.clipreport.export.hwpx.enums.LineWidth;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Utils {

	public static void printPretty(Element node) 
	{
		System.out.println(getPrettyString(node));
	}

	public static String getPrettyString(Element node)
	{
		Transformer transformer = null;
		try {
			transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// OutputKeys.INDENT alone does not set the indent size; this transformer-specific
			// property requests two spaces.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StreamResult result = new StreamResult(new StringWriter());
			DOMSource source = new DOMSource(node);
			transformer.transform(source, result);
			return result.getWriter().toString();
		} catch (TransformerConfigurationException e) {
		} catch (TransformerException e) {
		}

		// Either transformer failure ends here, yielding an empty string instead of an exception.
		return "";
	}
	
	/**
	 * Several styles share a type: Solid and Strong become SOLID, DoubleLine and StrongDouble
	 * become DOUBLE_SLIM, and WideDash becomes DASH. Any unlisted style gives NONE.
	 */
	public static LineType2 getLineType2(StyleLine styleLine)
	{
		switch(styleLine.getStyle())
		{
			case None:
				return LineType2.NONE;
			case Solid:
			case Strong:
				return LineType2.SOLID;
			case Dash:
				return LineType2.DASH;
			case Dot:
				return LineType2.DOT;
			case DashDot:
				return LineType2.DASH_DOT;
			case DashDotDot:
				return LineType2.DASH_DOT_DOT;
			case DoubleLine:	
			case StrongDouble:
				return LineType2.DOUBLE_SLIM;
			case WideDash:
				return LineType2.DASH;
			case InnerLine:
				return LineType2.THICK_SLIM;
			// LineType2 정보가 없을 경우는 NONE 처리
			default:
				return LineType2.NONE;
		}
	}
	
	public static String changeColor(int ccolor)
	{
		java.awt.Color color = ColorCreater.toRGB(ccolor);
		
		// Each channel becomes two upper-case hex digits and alpha is dropped, so red 255, green
		// 128, blue 0 gives "#FF8000".
		return "#" + String.format("%02X", color.getRed()) + String.format("%02X", color.getGreen()) + String.format("%02X", color.getBlue());
	}
	
	/**
	 * Each listed width picks a fixed constant, e.g. W100 gives DOT3 (0.3 mm). None and any
	 * unlisted width return null, which callers must handle.
	 */
	public static LineWidth getLineWidth(StyleLine styleLine)
	{
		switch (styleLine.getWidth()) 
		{
		    case None:
		    	return null;
			case W010:
				return LineWidth.DOT1;
			case W025:
				return LineWidth.DOT15;
			case W050:
				return LineWidth.DOT2;
			case W075:
				return LineWidth.DOT25;
			case W100:
				return LineWidth.DOT3;
			case W150:
				return LineWidth.DOT4;
			case W200:
				return LineWidth.DOT6;
			case W225:
				return LineWidth.DOT7;
			case W300:
				return LineWidth.ONE_DOT5;
			case W450:
				return LineWidth.TWO;
			case W600:
				return LineWidth.THREE;
			// LineWidth 정보가 없을 경우 null로 대입함
			default:
				return null;
		}
	}

	public static String getXMLSchemaDTD() {
		return "http://www.w3.org/2001/XMLSchema";
	}

	public static String getHancomDTD() {
		return getHancomDTD("2011");
	}

	public static String getHancomDTD(String s) {
		// The segment sits between the hwpml base and a trailing slash, 2011 by default.
		return "http://www.hancom.co.kr/hwpml/" + s + "/";
	}

	public static String getHancomSchemaDTD() {
		return "http://www.hancom.co.kr/schema/2011/";
	}

	public static Document createDocument() throws IOException {
		DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = null;
        try {
            docBuilder = docFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            // Rethrown as IOException with its cause kept, so callers handle one checked type.
            throw new IOException("Failed to create settings document builder", e);
        } 
        return docBuilder.newDocument();
	}
}
