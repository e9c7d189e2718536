/*
 * Writes a barcode control as HTML into a shared StringBuffer. startControl opens a positioned
 * span, one of the two image methods fills it, and endControl closes it, so calls must come in
 * that order. One image method saves a PNG on disk and links to it by server URL. The other embeds
 * the PNG inline as Base64, and both size the img at 100% so it fills the span.
 */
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

import javax.imageio.ImageIO;

public class CreateBarcodeTag {

	public static void startControl(StringBuffer makeTagBuffer, Rect rect, DocumentBarcode barcode, StyleBackground backgroundStyle) {
		// Without an accessibility string the span is hidden from assistive technology and removed
		// from the tab order.
		if(barcode.getAccessibilityString() != null) {
			makeTagBuffer.append("<span tabIndex='0' ");
			String acc_string = barcode.getAccessibilityString();
			// The label sits inside single quotes, so quote characters are swapped for fixed
			// Korean words. The regex then drops bare formatting tags, e.g. "<b>A1</b>" becomes
			// "A1", but "<Font color=red>" stays.
			acc_string = acc_string.replaceAll("\'", "작은따옴표");
			acc_string = acc_string.replaceAll("\\\"", "큰따옴표");
			acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
			makeTagBuffer.append("aria-label='"+acc_string+"' ");
		} else {
			makeTagBuffer.append("<span tabIndex='-1' aria-hidden='true' ");
		}
		makeTagBuffer.append("style='position:absolute;");
		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		
		BackStyleType backStyleType = backgroundStyle.getBackStyle();
		int rgbBackColor = backgroundStyle.getBackColor();
		// Transparent backgrounds emit no colour, so whatever lies beneath shows through.
		if(backStyleType != BackStyleType.Transparent) {
			makeTagBuffer.append("background-color:").append(ValueConverterForHTML.changeColor(rgbBackColor)).append(";");
		}
				
		// The span is left open for the image; endControl closes it.
		makeTagBuffer.append("'>");
	}
	public static void endControl(StringBuffer makeTagBuffer) {
		makeTagBuffer.append("</span>");
	}
	public static void makeBarcodeImage(StringBuffer makeTagBuffer, DocumentBarcode barcode, EngineConfig config, String serverURL, String reportKey, boolean isOldView) {
		String folder = null;
		if(config.getEngineBaseProperties().isTempStorage()) {
			// The last four characters of reportKey pick the temp storage folder, so reportKey
			// needs at least four characters.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		// Without this separator the UUID joins reportKey directly, e.g. "abcdK" beside the report
		// rather than "abcd/K" inside its folder. The file gets no extension either way.
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		String imageKey = GeneratorUUIDUtils.toStringUUID();
		folder += imageKey;
		String imageServerUrl = "";
		// serverURL is used as a bare prefix, so it must already end where a query parameter can
		// begin.
		if(isOldView) {
			imageServerUrl = serverURL + "ClipID=R17&uid=" + reportKey + "&imageKey=" + imageKey + "&imageType=png";		
		} else {
			imageServerUrl = serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\""+ reportKey +"\",\"image\":\""+imageKey+"\"}";
		}
		makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
		makeTagBuffer.append("src='" + imageServerUrl +"'></img>");
		
		BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, config);
		
		try {									
			// An IOException is printed and swallowed; the img tag already appended stays in the
			// buffer.
			ImageIO.write(image, "png", new File(folder));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void makeBarcodeImageBase64(StringBuffer makeTagBuffer, DocumentBarcode barcode, EngineConfig config) {
		makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
		makeTagBuffer.append("src='data:image/png;base64,");
		BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, config);
		String base64Data = ImageMake.getBinaryImageData(image, "png");				
		// On null, src keeps only the data URI prefix.
		if(base64Data != null) {
			makeTagBuffer.append(base64Data);
		}		
		makeTagBuffer.append("'></img>");
	}
}
