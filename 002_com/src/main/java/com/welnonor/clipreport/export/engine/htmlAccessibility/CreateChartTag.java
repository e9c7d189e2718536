package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.htmlAccessibility.image.ImageMake;
import com.welnonor.clipreport.export.engine.htmlAccessibility.weblink.CreateWebLink;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 차트 컨트롤을 만들기 위한 클래스
 * 
 *
 */
public class CreateChartTag {

    /**
     * 차트 컨트롤을 만든느 메소드
     *
     * @param makeTagBuffer      태그를 만ㄷ르 Buffer부분
     * @param chart              차트 컨트롤인 DocumentChartControl 객체
     * @param config			 EngineConfig
     * @param styleManager		StyleManager 객체
     * @param serverURL         접속한 url
     * @param reportKey         접속한 리포트 키값
     * @param isOldView            이전 방식인지 여부
     */
    public static void makeChartImage(StringBuffer makeTagBuffer, DocumentChartControl chart, EngineConfig config, StyleManager styleManager, String serverURL, String reportKey, boolean isOldView) {
    	
    	// The outer span takes the chart's rect, and the image inside fills it at 100%. No
    	// background color is written for charts.
    	Rect rect = chart.getRectInPage();
    	//차트 생성
    	makeTagBuffer.append("<span tabIndex='0' ");
        if (chart.getAccessibilityString() != null) {
            // Escaped because the attribute value is single-quoted.
            makeTagBuffer.append("aria-label='" + escapeAttribute(chart.getAccessibilityString()) + "' ");
        }

        //태그 생성
        makeTagBuffer.append("style='position:absolute;");

        //위치와 크기설정
        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

        makeTagBuffer.append("'>");

     // 파일 저장
        String imageFolderPath = null;
        if (config.getEngineBaseProperties().isTempStorage()) {
        	// With temp storage, the last four characters of reportKey pick the folder, so the key
        	// must have at least four characters.
        	imageFolderPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + java.io.File.separator + reportKey;    
        } else {
            imageFolderPath = config.getEngineBaseProperties().getReportFolderPath() + java.io.File.separator + reportKey;
        }

        // Without per-report mode, the UUID is appended directly to the reportKey, giving a file
        // named <reportKey><uuid>.
        if (config.getEngineBaseProperties().isEachReport()) {
            imageFolderPath += java.io.File.separator;
        }
        // create image key
        String imageKey = GeneratorUUIDUtils.toStringUUID();
        // The same UUID names the file and goes into the URL, so the URL finds the image written
        // below.
        imageFolderPath += imageKey;
        
        String url = "";
        if (isOldView) {
            url = serverURL + "ClipID=R17&uid=" + reportKey + "&imageKey=" + imageKey + "&imageType=png";
        } else {
            url = serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\"" + reportKey + "\",\"image\":\"" + imageKey + "\"}";
        }

        makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
        makeTagBuffer.append("src='" + url + "'></img>");

        // The tag is already in the buffer when the PNG is written. An IOException is rethrown,
        // so the export stops rather than referring to a file that was not written.
        BufferedImage normalImage = ChartImageMaker.createPNG(chart, styleManager, config);
        try{
        	ImageIO.write(normalImage, "png", new File(imageFolderPath));
        } catch (IOException e) {
            throw new RuntimeException("Failed to write chart image: " + imageFolderPath, e);
		}
        // The span is closed before the web link, so the link markup is a sibling that uses the
        // same rect rather than a child of the chart span.
        makeTagBuffer.append("</span>");
        //웹링크생성
        CreateWebLink.make(makeTagBuffer, rect, chart.getWebLinkInfo(), reportKey);
    }
    
    /**
     * 차트 컨트롤을 base64형식으로 만든느 메소드
     * 
     * @param makeTagBuffer      태그를 만ㄷ르 Buffer부분
     * @param chart              차트 컨트롤인 DocumentChartControl 객체
     * @param config			 EngineConfig
     * @param styleManager		StyleManager 객체
     */
    public static void makeChartImageBase64(StringBuffer makeTagBuffer, DocumentChartControl chart, EngineConfig config, StyleManager styleManager) {
    	
    	// This inline variant writes no file and adds no web link.
    	Rect rect = chart.getRectInPage();
    	//차트 생성
    	makeTagBuffer.append("<span tabIndex='0' ");
        if (chart.getAccessibilityString() != null) {
            makeTagBuffer.append("aria-label='" + escapeAttribute(chart.getAccessibilityString()) + "' ");
        }

        //태그 생성
        makeTagBuffer.append("style='position:absolute;");

        //위치와 크기설정
        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
        makeTagBuffer.append("'>");

        makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
        makeTagBuffer.append("src='data:image/png;base64,");
        BufferedImage normalImage = ChartImageMaker.createPNG(chart, styleManager, config);
        String strbuffer = ImageMake.getBinaryImageData(normalImage, "png");
		// If encoding returns null, src is left as the bare data prefix.
		if (strbuffer != null) {
			makeTagBuffer.append(strbuffer);
		}
		
        makeTagBuffer.append("'></img>");

        makeTagBuffer.append("</span>");

    }

    /**
     * Replaces the five HTML-special characters so the value cannot end the single-quoted
     * attribute, e.g. a<b → a&lt;b.
     */
    private static String escapeAttribute(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
