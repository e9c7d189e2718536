/*
 * Places a chart that is stored as SVG text into an SVGGraphics2D document at the chart's position
 * on the page. export decodes the control's SVG data and parses it into a DOM element. It then
 * sets a transform on that root element that moves it to the page rectangle and rescales it from
 * the chart's DPI to the export DPI. Finally it imports the element into the graphics' DOM and
 * appends it as a group. If parsing fails, nothing is appended and the graphics are left
 * unchanged.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.keep;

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
     * Positioning must happen before the import, because importNode copies the element together
     * with the transform attribute that has just been set.
     */
    public static void export(SVGGraphics2D svgGraphics, Rect rectInPage, DocumentChartControl chartDocument, SVGOption option) {

        // The control holds the chart SVG as Base64 of its UTF-8 bytes.
        String svgString = new String(Base64.decodeBase64(chartDocument.getSvgData()), StandardCharsets.UTF_8);

        // A null result means the SVG text could not be parsed; the error has already been printed
        // and the chart is skipped without any exception.
        Element gNode = svgStringToXmlElement(svgString);
        if(gNode != null) {
            translatePosition(gNode, svgGraphics, rectInPage, chartDocument, option);
            appendSvgGraphics(gNode, svgGraphics);
        }
    }

    /**
     * Replaces any transform already on the root element with a translate to the page position
     * followed by a scale between the two DPI settings.
     */
    private static void translatePosition(Element chartNode, SVGGraphics2D svgGraphics, Rect rectInPage, DocumentChartControl chartDocument,
                                   SVGOption option) {

        double dpiX = option.getDpiX();
        double dpiY = option.getDpiY();

        // Location
        double x = (rectInPage.getLeft() / 254D) * dpiX; // top-left x
        double y = (rectInPage.getTop() / 254D) * dpiY; // top-left y

        // Size
        double scaleX = dpiX / chartDocument.getDpiX();
        double scaleY = dpiY / chartDocument.getDpiY();

        // In SVG the translate is listed first, so the chart is scaled about its own origin and
        // then moved, and the page offset itself is not scaled.
        StringBuffer translate = new StringBuffer("translate(");
        translate.append(x).append(",").append(y).append(") ");
        translate.append("scale(").append(scaleX).append(",").append(scaleY).append(")");


        chartNode.setAttribute("transform", translate.toString());
    }

    /**
     * The parsed element belongs to a different Document, so it has to be deep-imported into the
     * SVGGraphics2D factory's document before the tree manager can hold it.
     */
    private static void appendSvgGraphics(Element chartNode, SVGGraphics2D svgGraphics) {
        Node importNode = svgGraphics.getDOMFactory().importNode(chartNode, true);
        svgGraphics.getDOMTreeManager().appendGroup((Element) importNode, null);
    }

    /**
     * Uses a default JAXP parser on the UTF-8 bytes of the text and returns the document's root
     * element, normally the svg element.
     */
    private static Element svgStringToXmlElement(String svgString) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputStream is = new ByteArrayInputStream(svgString.getBytes("UTF-8"));
            Document document = builder.parse(is);
            return document.getDocumentElement();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

        return null;
    }
}
