/*
 * Renders a report table into the accessible HTML export as absolutely positioned spans, one per
 * cell, plus border elements. make optionally writes an empty labelled span covering the whole
 * table, then walks the grid twice: first every cell's content through drawCell and makeControl,
 * then every cell's borders, and finally the table's outer line. makeControl writes an optional
 * hidden textarea for editing, the cell span with its aria label and position data, an image
 * either stored as a file and linked by URL or embedded as base64, and then a checkbox or the cell
 * text. Line styles, backgrounds and fonts are looked up by key in the shared StyleManager.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.htmlAccessibility.image.ImageMake;
import com.welnonor.clipreport.export.engine.htmlAccessibility.text.CreateTextTag;
import com.welnonor.clipreport.export.engine.htmlAccessibility.weblink.CreateWebLink;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;

import javax.imageio.ImageIO;

public class CreateTableTag {
	public static void make(StringBuffer makeTagBuffer, EngineForAccessibility engine, DocumentTable control, DocumentPage documentPage, StyleManager styleManager, String reportKey, HTMLOption option) {
		Rect rectInParent = control.getRectInPage();

		String acc_string = control.getAccessibilityString();

		// An empty accessibility string writes nothing here, whereas cells in makeControl drop
		// their label only when it is null. This span has no content and only overlays the table's
		// area.
		if(acc_string != null && !"".equals(acc_string)) {
			makeTagBuffer.append("<span tabIndex='0' role='text' ");
			acc_string = acc_string.replaceAll("\'", "작은따옴표");
			acc_string = acc_string.replaceAll("\\\"", "큰따옴표");
			acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>",""); // 문제되는 테그 삭제

			makeTagBuffer.append("aria-label='" + acc_string + "' ");
			makeTagBuffer.append(" style='position:absolute;overflow-x:hidden;overflow-y:auto;");
			MakerCSSTag.createStyleTagSize(makeTagBuffer, rectInParent.left, rectInParent.top, rectInParent.getWidth(), rectInParent.getHeight());
			makeTagBuffer.append("'></span>");
		}

		// Cells are written first, their lines in a second pass
		for(int i=0; i<control.getRowCount(); i++) {
			for(int j=0; j<control.getColumnCount(); j++) {
				DocumentTableCellNormal cell = control.getTableCellNormal(i, j);
				// Grid positions that return null are skipped, in this pass and in the border
				// pass.
				if(cell != null) {

					drawCell(makeTagBuffer, engine, cell, rectInParent, documentPage, styleManager, reportKey, option);
				}
			}
		}

		// Borders come after every cell, so in document order they are painted over the cell
		// spans, whose backgrounds would otherwise cover shared edges.
		for(int i=0; i<control.getRowCount(); i++) {
			for(int j=0; j<control.getColumnCount(); j++) {
				DocumentTableCellNormal cell = control.getTableCellNormal(i, j);
				if(cell != null) {

					drawLineCell(makeTagBuffer, cell, rectInParent, styleManager);
				}
			}
		}

		StyleLineList styleLines = styleManager.forLine();
		// The outer line is drawn last, around the table's full rectangle, and is skipped when its
		// style is LineStyle.None.
		StyleLine line = styleLines.getStyle(control.getOutterlineStyleKey());

		if(LineStyle.None != line.getStyle()) {
			MakerCSSTag.createStyleLineRect(makeTagBuffer, rectInParent, line);
		}
	}
	private static void drawCell(StringBuffer makeTagBuffer, EngineForAccessibility engine, DocumentTableCellNormal cell, Rect rectInParent, DocumentPage documentPage, StyleManager styleManager, String reportKey, HTMLOption option) {
		Rect rect = cell.getRectInPage();

		// The class key comes from the cell's original text info, not from the detail text info
		// that makeControl later renders.
		int styleKey = cell.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();

		makeControl(makeTagBuffer, engine, rect, documentPage, styleManager, cell, styleKey, reportKey, option);

		// Web links are written only with a non-empty report key; the key passed on is the
		// engine's own, not the reportKey argument.
		if(!"".equals(reportKey))
			CreateWebLink.make(makeTagBuffer, rect, cell.getWebLinkInfo(), engine.getReportKey());
	}
	private static void drawLineCell(StringBuffer makeTagBuffer, DocumentTableCellNormal cell, Rect rectInParent, StyleManager styleManager) {
		Rect rect = cell.getRectInPage();
		makeControlLine(makeTagBuffer, rect, styleManager, cell);
	}

	public static void makeControl(StringBuffer makeTagBuffer, EngineForAccessibility engine, Rect rect, DocumentPage documentPage, StyleManager styleManager, DocumentTableCellNormal cell, int styleKey, String reportKey, HTMLOption option) {

		// Editable non-checkbox cells get the same hidden textarea as labels, visible only while
		// focused; it must directly precede the cell span because the span's double-click handler
		// reaches it through previousSibling.
		if(!cell.isCheckbox() && cell.isEditable() && !"".equals(reportKey)) {

			makeTagBuffer.append("<TEXTAREA tabIndex='-1' ");
			makeTagBuffer.append("class='mRe_focus' ");
			makeTagBuffer.append("type='text' ");
			makeTagBuffer.append("controlIndex='").append(cell.getEditableIndex()).append("' ");
			makeTagBuffer.append("onfocus=\"this.style.zIndex='101';this.style.filter='alpha(opacity=" + 100 + ")';this.style.opacity='1';\" ");
			makeTagBuffer.append("onblur=\"this.style.zIndex='0';this.style.filter='alpha(opacity=" + 0 + ")';this.style.opacity='0';\" ");
			makeTagBuffer.append("onchange=\"").append("m_reportHashMap['").append(reportKey).append("'].editableControl(this);").append("\" ");
			makeTagBuffer.append("onkeydown=\"").append("m_reportHashMap['").append(reportKey).append("'].editableKeyEvent(this, event);").append("\" ");
			makeTagBuffer.append("style='position:absolute;border:0.75pt solid !important; ");
			makeTagBuffer.append("padding: 0px " + "0px " + "0px " + "0px !important;margin-top: 0 !important;margin-bottom: 0 !important;");
			makeTagBuffer.append("filter:alpha(opacity=" + 0 + "); opacity:" + 0 + ";");
			makeTagBuffer.append("resize: none;");

			MakerCSSTag.createStyleTagFont(makeTagBuffer, styleManager, cell.getTextInfo());
			MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
			makeTagBuffer.append("'>");

			makeTagBuffer.append(escapeText(cell.getTextInfo().getText()));

			makeTagBuffer.append("</TEXTAREA>");
		}
		if(!cell.isCheckbox()) engine.buildPageCount(cell);

		StyleBackground back = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());


		// A null accessibility string hides the span from assistive technology and tab order;
		// otherwise @pc@ and @pn@ become the cell text, with quoteReplacement keeping $ and
		// backslashes literal, and quotes become words so they cannot end the single-quoted
		// aria-label.
		if (cell.getAccessibilityString() != null) {
			makeTagBuffer.append("<span tabIndex='0' ");
			String acc_string = cell.getAccessibilityString();
			acc_string = acc_string.replaceAll("\\@pc\\@|\\@pn\\@", Matcher.quoteReplacement(cell.getTextInfo().getText()));
			acc_string = acc_string.replaceAll("\'", "작은따옴표");
			acc_string = acc_string.replaceAll("\\\"", "큰따옴표");
			acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>",""); // 문제되는 테그 삭제
			makeTagBuffer.append("aria-label='" + acc_string + "' ");

		} else {
			makeTagBuffer.append("<span tabIndex='-1' aria-hidden='true' ");
		}

		// cellPo lists left, right, top and bottom in that order, e.g. a cell from x 10 to 110 and
		// y 20 to 60 gives 10,110,20,60.
		String strPo = String.valueOf(rect.left) + "," + rect.right + "," + rect.top + "," + rect.bottom;
		makeTagBuffer.append("name='m_r_e_cell_type' ");
		makeTagBuffer.append("cellPo='" + strPo + "' ");

		// Double-click brings the hidden textarea in front and focuses it
		if(!cell.isCheckbox() && cell.isEditable() && !"".equals(reportKey)) {
			makeTagBuffer.append("ondblclick=\"this.previousSibling.style.zIndex='101';this.previousSibling.focus();\" ");
		} else if(cell.isCheckbox() && cell.isEditable() && !"".equals(reportKey)){
			makeTagBuffer.append("type='checkbox' ");
			makeTagBuffer.append("checkValue='").append(cell.getDocumentCheckbox().isCheckValue()).append("' ");
			makeTagBuffer.append("controlIndex='").append(cell.getEditableIndex()).append("' ");
			makeTagBuffer.append("onclick=\"").append("m_reportHashMap['").append(reportKey).append("'].editableControl(this);").append("\" ");
		}

		makeTagBuffer.append("class='s_" + reportKey + styleKey + "' ");
		makeTagBuffer.append("style='position:absolute;overflow-x:hidden;overflow-y:auto;");
		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

		BackStyleType backStyleType = back.getBackStyle();
		int backColorRGB = back.getBackColor();
		if(backStyleType != BackStyleType.Transparent) {
			makeTagBuffer.append("background-color:").append(ValueConverterForHTML.changeColor(backColorRGB)).append(";");
		}
		makeTagBuffer.append("'>");

		if(ExportChecker.validImage(cell, documentPage.getImageList())) {
			EngineConfig config = engine.getConfig();
			String imagePath = "";

			// With temp storage and a report key, the folder is chosen by the key's last four
			// characters, e.g. a key ending in a1b2 uses getReportFolderPath("a1b2"); the report
			// key is then appended as a path segment.
			if(config.getEngineBaseProperties().isTempStorage() && !"".equals(reportKey)) {
				imagePath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
			} else {
				imagePath = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
			}
			// Only with isEachReport does the report key become a directory; otherwise the image
			// file name is the report key directly followed by the image key.
			if(config.getEngineBaseProperties().isEachReport()) {
				imagePath += File.separator;
			}
			ImageData imageData = engine.getCurrentPage().getImageList().getImageData(cell.getImageInfo().getImageDataKey());
			// With a report key the image is stored and served by URL, otherwise it is embedded as base64
			if(!"".equals(reportKey)) {
				String imagekey = imageData.getFilePath() + "HA";

				File imageFile = new File(imagePath + imagekey);
				// The file is created only when none exists yet, so later renders of the same
				// image key reuse it; if writing fails the partial file is deleted.
				if(!imageFile.isFile()) {
					BufferedImage image = ImageMaker.create(cell, engine.getStyleManager(), engine.getCurrentPage().getImageList());
					try {
						ImageIO.write(image, imageData.getFormatType(), imageFile);
					} catch(IOException e) {
						e.printStackTrace();
						imageFile.delete();
					}
				}
				String url = "";

				// Old-style viewers get a ClipID query that also carries the image type, newer
				// ones a ClipType query with JSON ClipData holding uid and image.
				if(engine.isOldView()) {
					url = engine.getServerURL() + "ClipID=R17&uid=" + reportKey + "&imageKey=" + imagekey + "&imageType=" + imageData.getFormatType();
				} else {
					url = engine.getServerURL() + "ClipType=exportViewImage&ClipData={\"uid\":\"" + reportKey + "\",\"image\":\"" + imagekey + "\"}";
				}

				// If the file still does not exist, for example after a failed write, the image is
				// rebuilt and embedded as base64 instead of being linked.
				if(imageFile.isFile()) {
					ImageMake.makeURLImage(makeTagBuffer, url);
				} else {
					ImageMake.makeBase64Image(makeTagBuffer, ImageMaker.create(cell, engine.getStyleManager(), engine.getCurrentPage().getImageList()), imageData.getFormatType());
				}
			} else {

				// Without a report key there is no storage folder or URL, so the image is always
				// embedded.
				BufferedImage image = ImageMaker.create(cell, engine.getStyleManager(), engine.getCurrentPage().getImageList());
				ImageMake.makeBase64Image(makeTagBuffer, image, imageData.getFormatType());
			}
		}
		if(cell.isCheckbox()) {
			DocumentCheckbox checkbox = cell.getDocumentCheckbox();
			// The checkbox is centred in coordinates relative to the cell span, since it is
			// written inside it.
			Rect checkRect = checkboxRect(rect, checkbox.getRect());
			CreateCheckboxTag.make(makeTagBuffer, checkbox, checkRect, styleManager, null, true);
		} else {
			CreateTextTag.makeText(makeTagBuffer, rect, cell.getDetailTextInfo(), styleManager, reportKey, option);
		}

		makeTagBuffer.append("</span>");

	}

	/**
	 * Each side looks up its own line style key and is drawn separately, left, right, top then
	 * bottom; a side whose style is LineStyle.None produces no markup.
	 */
	private static void makeControlLine(StringBuffer makeTagBuffer, Rect rect, StyleManager styleManager, DocumentTableCellNormal cellNormal) {

		StyleLineList styleLines = styleManager.forLine();
		StyleLine line = styleLines.getStyle(cellNormal.getLeftLineStyleKey());

		if(LineStyle.None != line.getStyle()) {
			MakerCSSTag.createStyleLineLeft(makeTagBuffer, rect, line);
		}

		line = styleLines.getStyle(cellNormal.getRightLineStyleKey());
		if(LineStyle.None != line.getStyle()) {
			MakerCSSTag.createStyleLineRight(makeTagBuffer, rect, line);
		}

		line = styleLines.getStyle(cellNormal.getTopLineStyleKey());
		if(LineStyle.None != line.getStyle()) {
			MakerCSSTag.createStyleLineTop(makeTagBuffer, rect, line);
		}

		line = styleLines.getStyle(cellNormal.getBottomLineStyleKey());
		if(LineStyle.None != line.getStyle()) {
			MakerCSSTag.createStyleLineBottom(makeTagBuffer, rect, line);
		}
	}

	private static String escapeText(String text) {
		// Null text becomes an empty string; only &, < and > are escaped because the text is
		// textarea content, not an attribute value.
		if (text == null) return "";
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static Rect checkboxRect(Rect alphaRect, Rect rect) {
		Rect result = new Rect();
		int alphaWidth = alphaRect.getWidth();
		int alphaHeight = alphaRect.getHeight();
		int width = rect.getWidth();
		int height = rect.getHeight();
		// Offsets start at 0 rather than the cell's left and top; e.g. a 100 by 40 cell and a 20
		// by 20 checkbox give left 40, top 10, right 60, bottom 30. Integer division rounds toward
		// zero, so a 101-wide cell also gives left 40.
		result.left = 0 + ((alphaWidth - width) / 2);
		result.top = 0 + ((alphaHeight - height) / 2);
		result.right = result.left + width;
		result.bottom = result.top + height;
		return result;
	}

	/**
	 * Fills its container with the image as a base64 data URI whose subtype is viewerForm, e.g.
	 * png gives data:image/png;base64; a null result from getBinaryImageData leaves the payload
	 * empty.
	 */
	public static void makeCellImage(StringBuffer makeTagBuffer, BufferedImage image, String viewerForm) {
		makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
		makeTagBuffer.append("src='data:image/").append(viewerForm).append(";base64,");

		String imageStr = ImageMake.getBinaryImageData(image, viewerForm);
		if(imageStr != null) makeTagBuffer.append(imageStr);
		makeTagBuffer.append("'></img>");
	}

}
