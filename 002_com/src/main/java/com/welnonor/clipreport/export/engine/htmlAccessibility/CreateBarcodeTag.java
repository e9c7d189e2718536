package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.htmlAccessibility.image.ImageMake;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * 바코드 이미지를 만들기위한 클래스
 * 
 *
 */
public class CreateBarcodeTag {

    /**
     * 바코드를 그리기 위해 시작태그를 만들어주는 메소드
     *
     * @param makeTagBuffer 태그를 만들 StringBuffer
     * @param rect          바코드의 Rect값
     * @param barcode       바코드 DocumentBarcode
     * @param backStyle     바코드의 BackgroundStyle
     */
    public static void startControl(StringBuffer makeTagBuffer, Rect rect, DocumentBarcode barcode, StyleBackground backStyle) {
    	
    	// tabIndex 0 makes the barcode focusable. The aria-label is added only when an
    	// accessibility string exists, and it is escaped because the attribute is single-quoted.
    	makeTagBuffer.append("<span tabIndex='0' ");
        if (barcode.getAccessibilityString() != null) {
            makeTagBuffer.append("aria-label='" + escapeAttribute(barcode.getAccessibilityString()) + "' ");
        }

        //태그 생성
        makeTagBuffer.append("style='position:absolute;");

        //위치와 크기설정
        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

        //배경 색상 설정
        BackStyleType type = backStyle.getBackStyle();
        int backColor = backStyle.getBackColor();
        // A transparent background writes no background-color, so whatever lies beneath shows
        // through.
        if (type != BackStyleType.Transparent) {
            makeTagBuffer.append("background-color:" + ValueConverterForHTML.changeColor(backColor) + ";");
        }

        // Closes the style attribute and the start tag only; endControl must follow to close the
        // span.
        makeTagBuffer.append("'>");
    }

    /**
     * 바코드를 그리한 태그를 단아주는 메소드
     *
     * @param makeTagBuffer 태그를 만들 StringBuffer
     */
    public static void endControl(StringBuffer makeTagBuffer) {
    	makeTagBuffer.append("</span>");
    }

    /**
     * DocumentBarcode 객체를 이용해서 바코드 이미지를 생성
     * 
     * @param makeTagBuffer 이미지 태그를 생성하기 위한 Buffer
     * @param barcode  바코드 DocumentBarcode
     * @param config   EngineConfig
     * @param serverURL 접속한 url
     * @param reportKey 리포트 키
     * @param isOldView 예전 방식인지 여부
     */
    public static void makeBarcodeImage(StringBuffer makeTagBuffer, DocumentBarcode barcode, EngineConfig config, String serverURL, String reportKey, boolean isOldView) {
    	String imageFolderPath = null;
        if (config.getEngineBaseProperties().isTempStorage()) {
            // With temp storage, the last four characters of reportKey select the folder, so
            // reportKey must be at least four characters long or substring throws.
            imageFolderPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + java.io.File.separator + reportKey;
        } else {
        	imageFolderPath = config.getEngineBaseProperties().getReportFolderPath() + java.io.File.separator + reportKey;
        }

        // In per-report mode the image goes inside a folder named after reportKey. Otherwise the
        // UUID is appended straight onto the key, giving a file named <reportKey><uuid>.
        if (config.getEngineBaseProperties().isEachReport()) {
        	imageFolderPath += java.io.File.separator;
        }

        // The same UUID names the file and appears in the URL, which ties the tag to the image
        // written below.
        String imageKey = GeneratorUUIDUtils.toStringUUID();
        imageFolderPath += imageKey;

        String url = "";
        // serverURL is concatenated as is, so it must already end where query parameters can
        // follow.
        if (isOldView) {
            url = serverURL + "ClipID=R17&uid=" + reportKey + "&imageKey=" + imageKey + "&imageType=png";
        } else {
            url = serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\"" + reportKey + "\",\"image\":\"" + imageKey + "\"}";
        }

        // The file is written before the img tag is emitted. If writing fails, the exception is
        // passed to the caller and no tag is added.
        BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, config);
        try {
        	ImageIO.write(image, "png", new File(imageFolderPath));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
        makeTagBuffer.append("src='" + url + "'></img>");
    }
    
    /**
     * DocumentBarcode 객체를 이용해서 바코드 이미지를 Base64 형식으로 저장
     * 
     * @param makeTagBuffer 이미지 태그를 생성하기 위한 Buffer
     * @param barcode  바코드 DocumentBarcode
     * @param config   EngineConfig
     */
    public static void makeBarcodeImageBase64(StringBuffer makeTagBuffer, DocumentBarcode barcode, EngineConfig config) {
    	// The image is embedded inline, so no file is written and no report key is needed.
    	makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
        makeTagBuffer.append("src='data:image/png;base64,");

        BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, config);
        String strbuffer = ImageMake.getBinaryImageData(image, "png");
		// If encoding returns null, src is left as the bare data prefix.
		if (strbuffer != null) {
			makeTagBuffer.append(strbuffer);
		}

        makeTagBuffer.append("'></img>");
    }

    /**
     * Replaces the five HTML-special characters so the value cannot end the single-quoted
     * attribute, e.g. It's → It&#39;s.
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
