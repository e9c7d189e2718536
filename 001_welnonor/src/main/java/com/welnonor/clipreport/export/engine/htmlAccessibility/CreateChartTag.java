/*
 * Writes a chart control as a complete HTML fragment: an absolutely positioned span, labelled or
 * hidden for assistive technology, holding a 100%-sized img of the chart rendered by
 * ChartImageMaker. The server-file method saves the PNG to the report folder under a fresh UUID
 * and points the img at a server URL. It then closes the span and appends the chart's web link
 * over the same rect. The Base64 method embeds the PNG inline and adds no web link. Both methods
 * close their own span and add no background colour.
 */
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

public class CreateChartTag {

	public static void makeChartImage(StringBuffer makeTagBuffer, DocumentChartControl chart, EngineConfig config, StyleManager styleManager, String serverURL, String reportKey, boolean isOldView) {
		
		Rect rect = chart.getRectInPage();
		// A label makes the span focusable with tabIndex 0; otherwise it is hidden from assistive
		// technology.
		if(chart.getAccessibilityString() != null) {
			makeTagBuffer.append("<span tabIndex='0' ");
			String acc_string = chart.getAccessibilityString();
			// Quotes are swapped for fixed Korean words because the label is single-quoted. Bare
			// tags such as "<br>" or "</u>" are then removed.
			acc_string = acc_string.replaceAll("\'", "작은따옴표");
			acc_string = acc_string.replaceAll("\\\"", "큰따옴표");
			acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
			makeTagBuffer.append("aria-label='"+acc_string+"' ");
		} else {
			makeTagBuffer.append("<span tabIndex='-1' aria-hidden='true' ");
		}
		makeTagBuffer.append("style='position:absolute;");
		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		makeTagBuffer.append("'>");
		
		String folder = null;
		if(config.getEngineBaseProperties().isTempStorage()) {
			// reportKey must have at least four characters, since its last four select the temp
			// storage folder.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		// The separator puts the image inside a reportKey folder; without it the UUID is appended
		// to the reportKey name itself.
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}		
		String imageKey = GeneratorUUIDUtils.toStringUUID();
		folder += imageKey;
		String imageServerUrl = "";
		// Both URL forms carry reportKey and imageKey, the two parts of the saved file's path.
		// serverURL must already end where a parameter can begin.
		if(isOldView) {
			imageServerUrl = serverURL + "ClipID=R17&uid=" + reportKey + "&imageKey=" + imageKey + "&imageType=png";		
		} else {
			imageServerUrl = serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\""+ reportKey +"\",\"image\":\""+imageKey+"\"}";
		}
		makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
		makeTagBuffer.append("src='" + imageServerUrl +"'></img>");
		
		BufferedImage image = ChartImageMaker.createPNG(chart, styleManager, config);
		
		try {									
			// Failure is printed and swallowed; the img already points at the new key.
			ImageIO.write(image, "png", new File(folder));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The web link is written after the span closes, so it is a sibling over the same rect
		// rather than a child.
		makeTagBuffer.append("</span>");	
		CreateWebLink.make(makeTagBuffer, rect, chart.getWebLinkInfo(), reportKey);
	}
	public static void makeChartImageBase64(StringBuffer makeTagBuffer, DocumentChartControl chart, EngineConfig config, StyleManager styleManager) {
		Rect rect = chart.getRectInPage();
		if(chart.getAccessibilityString() != null) {
			makeTagBuffer.append("<span tabIndex='0' ");
			String acc_string = chart.getAccessibilityString();
			acc_string = acc_string.replaceAll("\'", "작은따옴표");
			acc_string = acc_string.replaceAll("\\\"", "큰따옴표");
			acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
			makeTagBuffer.append("aria-label='"+acc_string+"' ");
		} else {
			makeTagBuffer.append("<span tabIndex='-1' aria-hidden='true' ");
		}
		makeTagBuffer.append("style='position:absolute;");
		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		makeTagBuffer.append("'>");
		makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
		makeTagBuffer.append("src='data:image/png;base64,");
		BufferedImage image = ChartImageMaker.createPNG(chart, styleManager, config);
		String base64Data = ImageMake.getBinaryImageData(image, "png");				
		// A null encoding leaves src as the bare data URI prefix.
		if(base64Data != null) {
			makeTagBuffer.append(base64Data);
		}		
		makeTagBuffer.append("'></img>");
		makeTagBuffer.append("</span>");
	}
}
