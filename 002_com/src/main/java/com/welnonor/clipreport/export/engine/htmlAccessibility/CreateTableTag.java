/*
 * Renders a table as absolutely positioned HTML elements appended to a shared buffer. make walks
 * the cell grid twice: first it writes each cell's span and content, then each cell's border
 * lines, so every border comes after all cell bodies; the table's outer border is written last.
 * For each cell, makeControl may write a hidden TEXTAREA for editing, then the span with its
 * background, optional image and either a checkbox or text. drawCell adds web-link markup when a
 * report key is present. With a report key, images are saved to a report folder and referenced by
 * server URL; without one, they are embedded as base64.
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class CreateTableTag {

    /**
     * Cells are positioned from their own rectangle in the page, not relative to the table;
     * parentRect is used only for the outer border.
     */
    public static void make(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, DocumentTable table, DocumentPage documentPage, StyleManager styleManager, String reportKey) {
        Rect parentRect = table.getRectInPage();
        DocumentTableCellNormal cell = null;

        //Cell
        for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
            for (int colIndex = 0; colIndex < table.getColumnCount(); colIndex++) {
                cell = table.getTableCellNormal(rowIndex, colIndex);
                // Grid positions that return no normal cell are skipped, here and in the line pass
                // below.
                if (cell == null) {
                    continue;
                }
                drawCell(makeTagBuffer, engineForAccessibility, cell, parentRect, documentPage, styleManager, reportKey);
            }
        }

        //Line
        for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
            for (int colIndex = 0; colIndex < table.getColumnCount(); colIndex++) {
                cell = table.getTableCellNormal(rowIndex, colIndex);
                if (cell == null) {
                    continue;
                }
                drawLineCell(makeTagBuffer, cell, parentRect, styleManager);
            }
        }

        //Outter Line
        StyleLine leftLine = null;
        StyleLineList styleLines = styleManager.forLine();
        // The outer border uses the table's own line style key; a None style writes no outer
        // rectangle.
        leftLine = styleLines.getStyle(table.getOutterlineStyleKey());

        if (LineStyle.None != leftLine.getStyle()) {
            MakerCSSTag.createStyleLineRect(makeTagBuffer, parentRect, leftLine);
        }


    }

    private static void drawCell(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, DocumentTableCellNormal cell, Rect parentRect, DocumentPage documentPage, StyleManager styleManager, String reportKey) {
        Rect area = cell.getRectInPage();

        int fontStyleKey = cell.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();

        makeControl(makeTagBuffer, engineForAccessibility, area, documentPage, styleManager, cell, fontStyleKey, reportKey);
        // Web links are added only when a report key is given, and the link call takes the
        // engine's report key, not the reportKey argument.
        if (!"".equals(reportKey)) {
            CreateWebLink.make(makeTagBuffer, area, cell.getWebLinkInfo(), engineForAccessibility.getReportKey());
        }
    }

    private static void drawLineCell(StringBuffer makeTagBuffer, DocumentTableCellNormal cell, Rect parentRect, StyleManager styleManager) {
        Rect area = cell.getRectInPage();

        makeControlLine(makeTagBuffer, area, styleManager, cell);
    }


    /**
     * Writes one complete cell: an optional hidden editor, then the span with background, image
     * and content. Unlike CreateLabelTag.startControl, the span is closed inside this method. The
     * editor is written only for editable, non-checkbox cells with a non-empty report key.
     */
    public static void makeControl(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, Rect rect, DocumentPage documentPage, StyleManager styleManager, DocumentTableCellNormal cell, int fontStyleKey, String reportKey) {
        // The hidden textarea works as in the label case. It is transparent at z-index 0, raised
        // to 101 and made opaque on focus, and its change and keydown events go to editableControl
        // and editableKeyEvent on the report object in m_reportHashMap.
        if ((!cell.isCheckbox() && cell.isEditable() && !"".equals(reportKey))) {
            makeTagBuffer.append("<TEXTAREA tabIndex='-1' ");
            makeTagBuffer.append("class='mRe_focus' ");
            makeTagBuffer.append("type='text' ");
            makeTagBuffer.append("controlIndex='").append(cell.getEditableIndex()).append("' ");
            makeTagBuffer.append("onfocus=\"this.style.zIndex='101';this.style.filter='alpha(opacity=100)';this.style.opacity='1';\" ");
            makeTagBuffer.append("onblur=\"this.style.zIndex='0';this.style.filter='alpha(opacity=0)';this.style.opacity='0';\" ");
            makeTagBuffer.append("onchange=\"").append("m_reportHashMap['").append(reportKey).append("'].editableControl(this);").append("\" ");
            makeTagBuffer.append("onkeydown=\"").append("m_reportHashMap['").append(reportKey).append("'].editableKeyEvent(this, event);").append("\" ");
            makeTagBuffer.append("style='position:absolute;");
            makeTagBuffer.append("border:0.75pt solid !important; ");
            makeTagBuffer.append("padding: 0px 0px 0px 0px !important;");
            makeTagBuffer.append("margin-top: 0 !important;");
            makeTagBuffer.append("margin-bottom: 0 !important;");
            makeTagBuffer.append("filter:alpha(opacity=0); ");
            makeTagBuffer.append("opacity:0;");
            makeTagBuffer.append("resize: none;");
            MakerCSSTag.createStyleTagFont(makeTagBuffer, styleManager,cell.getTextInfo());
            MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
            makeTagBuffer.append("'>");
            makeTagBuffer.append(escapeText(cell.getTextInfo().getText()));
            makeTagBuffer.append("</TEXTAREA>");
        }

        // The background style is looked up by the cell's key before the span opens; its back
        // style later decides whether background-color is written.
        StyleBackground backgroundStyle = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());

        makeTagBuffer.append("<span ");
        makeTagBuffer.append("tabIndex='0' ");
        if(cell.getAccessibilityString() != null) {
        	String acc_string;
        	acc_string = cell.getAccessibilityString();
        	// Quotes are stripped so the aria-label value stays inside its single-quoted
        	// attribute.
        	acc_string = acc_string.replaceAll("'|\\\"", "");
        	makeTagBuffer.append("aria-label='" + acc_string + "' ");
        }
        // With a report key, editable text cells open the sibling textarea on double-click.
        // Editable checkboxes instead carry type, checkValue and controlIndex on the span itself
        // and report clicks through editableControl.
        if ((!cell.isCheckbox() && cell.isEditable() && !"".equals(reportKey))) {
            // Text cells need the textarea written above as previousSibling, which is why this
            // branch uses the same condition as that block.
            makeTagBuffer.append("ondblclick=\"this.previousSibling.style.zIndex='101';this.previousSibling.focus();\" ");
        } else if (cell.isCheckbox() && cell.isEditable() && !"".equals(reportKey)) {
            // Checkbox cells get no textarea. The span carries the current check state and
            // editable index, and a click sends the span itself to editableControl.
            makeTagBuffer.append("type='checkbox' ");
            makeTagBuffer.append("checkValue='").append(cell.getDocumentCheckbox().isCheckValue()).append("' ");
            makeTagBuffer.append("controlIndex='").append(cell.getEditableIndex()).append("' ");
            makeTagBuffer.append("onclick=\"").append("m_reportHashMap['").append(reportKey).append("'].editableControl(this);").append("\" ");
        }
        makeTagBuffer.append("class='");
        makeTagBuffer.append("s_").append(reportKey).append(fontStyleKey);

        makeTagBuffer.append("' style='");
        makeTagBuffer.append("position:absolute;");

        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

        /** Background */
        BackStyleType backStyleType = backgroundStyle.getBackStyle();
        int rgbBackColor = backgroundStyle.getBackColor();
        if (backStyleType != ((BackStyleType.Transparent))) {
            makeTagBuffer.append("background-color:").append(ValueConverterForHTML.changeColor(rgbBackColor)).append(";");
        }
        makeTagBuffer.append("'>");


        // Image markup is written inside the span, before the checkbox or text.
        if (ExportChecker.validImage(cell, documentPage.getImageList())) {

            EngineConfig config = engineForAccessibility.getConfig();

            String imageServerUrl = null;
            String folder = null;
            // With temp storage and a report key, the folder is chosen from the last four
            // characters of the key, and the key itself is added as a subfolder; for example, key
            // abcd1234 selects the folder for 1234 and then appends abcd1234.
            if(config.getEngineBaseProperties().isTempStorage() && !"".equals(reportKey)) {
            	folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
            }else {
            	folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
            }
            
            // A trailing separator is added only when isEachReport is set. Otherwise the image key
            // is appended straight onto the folder path string.
            if(config.getEngineBaseProperties().isEachReport()) {
            	folder += File.separator;
            }

            // The cell's image data key selects the ImageData whose file path and format type name
            // the stored file and its encoding.
            ImageData id = engineForAccessibility.getCurrentPage().getImageList().getImageData(cell.getImageInfo().getImageDataKey());

            if (!"".equals(reportKey)) {
                // The file name is the image data path with HA appended, so it never equals the
                // plain path.
                String imagekey = id.getFilePath() + "HA";
                File imageFile = new File(folder + imagekey);
                // Write the image file only once; later requests reuse it
                if(!imageFile.isFile()) {
	                BufferedImage image = ImageMaker.create(cell, engineForAccessibility.getStyleManager(), engineForAccessibility.getCurrentPage().getImageList());
	
	                try {
	                    // A write failure is only printed. The URL below is still emitted and may
	                    // point at a file that was never written.
	                    ImageIO.write(image, id.getFormatType(), imageFile);
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
                }

                // The old and new viewers use different request formats. Both carry the report key
                // and the image key; the new one sends them as a JSON ClipData value.
                if (engineForAccessibility.isOldView()) {
                    imageServerUrl = engineForAccessibility.getServerURL() + "ClipID=R17&uid=" + reportKey + "&imageKey=" + imagekey + "&imageType=" + id.getFormatType();
                } else {
                    imageServerUrl = engineForAccessibility.getServerURL() + "ClipType=exportViewImage&ClipData={\"uid\":\"" + reportKey + "\",\"image\":\"" + imagekey + "\"}";
                }

                ImageMake.makeURLImage(makeTagBuffer, imageServerUrl);

            } else {
                // Without a report key there is no folder or URL, so the image is drawn and
                // embedded inline as base64 in the image's format.
                BufferedImage image = ImageMaker.create(cell, engineForAccessibility.getStyleManager(), engineForAccessibility.getCurrentPage().getImageList());
                ImageMake.makeBase64Image(makeTagBuffer, image, id.getFormatType());
            }

        }


        // A checkbox replaces the text content. buildPageCount runs only for text cells, before
        // their text is written.
        if (cell.isCheckbox()) {
            DocumentCheckbox documentCheckbox = cell.getDocumentCheckbox();
            // The checkbox rectangle is relative to the cell span, which is itself positioned at
            // the cell's rectangle.
            Rect checkboxRect = checkboxRect(rect, documentCheckbox.getRect());
            CreateCheckboxTag.make(makeTagBuffer, documentCheckbox, checkboxRect, styleManager, null, true);
        } else {
            engineForAccessibility.buildPageCount(cell);
            CreateTextTag.makeText(makeTagBuffer, rect, cell.getDetailTextInfo(), styleManager, reportKey);
        }

        makeTagBuffer.append("</span>");
    }


    /**
     * Each side is looked up by its own style key and drawn by its own helper. A side whose style
     * is None is skipped, so a cell can show any subset of its four borders.
     */
    private static void makeControlLine(StringBuffer makeTagBuffer, Rect rect, StyleManager styleManager, DocumentTableCellNormal cell) {
        /*Left */
        StyleLineList styleLines = styleManager.forLine();
        StyleLine leftLine = styleLines.getStyle(cell.getLeftLineStyleKey());

        if (LineStyle.None != leftLine.getStyle()) {
            MakerCSSTag.createStyleLineLeft(makeTagBuffer, rect, leftLine);
        }

        /* Right */
        StyleLine rightLine = styleLines.getStyle(cell.getRightLineStyleKey());

        if (LineStyle.None != rightLine.getStyle()) {
            MakerCSSTag.createStyleLineRight(makeTagBuffer, rect, rightLine);
        }

        /* Top */
        StyleLine topLine = styleLines.getStyle(cell.getTopLineStyleKey());

        if (LineStyle.None != topLine.getStyle()) {
            MakerCSSTag.createStyleLineTop(makeTagBuffer, rect, topLine);
        }

        /* Bottom */
        StyleLine bottomLine = styleLines.getStyle(cell.getBottomLineStyleKey());

        if (LineStyle.None != bottomLine.getStyle()) {
            MakerCSSTag.createStyleLineBottom(makeTagBuffer, rect, bottomLine);
        }
    }


    /**
     * Escapes the same way as CreateLabelTag: only &, < and > are replaced for textarea content,
     * and null text becomes an empty string.
     */
    private static String escapeText(String text) {
        if (text == null) {
            return "";
        }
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


    // Centers the checkbox inside the cell, relative to the cell's own origin
    private static Rect checkboxRect(Rect cellArea, Rect checkArea) {

        Rect area = new Rect();
        // For example, a cell 100 wide with a checkbox 20 wide gives left 40 and right 60; top and
        // bottom are found the same way from the heights.
        area.left = 0 + (cellArea.getWidth() - checkArea.getWidth()) / 2;
        area.top = 0 + (cellArea.getHeight() - checkArea.getHeight()) / 2;
        area.right = area.left + checkArea.getWidth();
        area.bottom = area.top + checkArea.getHeight();

        return area;
    }


    /**
     * Produces the same output as CreateLabelTag.makeLabelImage: a full-size img at the top-left
     * with a base64 data URI, whose payload stays empty when encoding returns null.
     */
    public static void makeCellImage(StringBuffer makeTagBuffer, BufferedImage image, String formatType) {
        makeTagBuffer.append("<img style='");
        makeTagBuffer.append("position:absolute;");
        makeTagBuffer.append("left:0cm;");
        makeTagBuffer.append("top:0cm;");

        makeTagBuffer.append("' ");
        makeTagBuffer.append("width='100%'");
        makeTagBuffer.append(" height='100%'");

        makeTagBuffer.append(" ");
        makeTagBuffer.append("src='");

        makeTagBuffer.append("data:image/").append(formatType).append(";base64,");

        String base64Data = ImageMake.getBinaryImageData(image, formatType);

        if (base64Data != null) {
            makeTagBuffer.append(base64Data);
        }

        makeTagBuffer.append("'></img>");
    }

}
