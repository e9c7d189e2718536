/*
 * Renders a DocumentMarkAnyVoiceEye control as a positioned div and, when MarkAnyVoiceMaker can
 * build an image for it, an img inside that div. export adds the div first and then builds the
 * image; if building fails or yields no image, the div stays empty. setExportBarcode must run
 * before export to fill the page adjuster, image manager and node tree fields.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;
import com.welnonor.clipreport.export.engine.html.HTMLHierarchicalTextNode;
import com.welnonor.clipreport.export.engine.html.HTMLImageManager;
import com.welnonor.clipreport.export.engine.html.HTMLPageAdjuster;
import com.welnonor.clipreport.export.engine.html.HierarchicalTextNode;

import java.awt.image.BufferedImage;

/**
 * MarkAnyVoiceEye 컨트롤을 export하는 클래스
 */
public class ExportMarkAnyVoice {

    private HTMLPageAdjuster htmlPageAdjuster = null;
    private HTMLImageManager htmlImageManager = null;
    private HTMLHierarchicalTextNode htmlHierarchicalTextNode = null;

    public ExportMarkAnyVoice() {}

    /**
     * export param 설정
     * 
     * @param param
     */
    public void setExportBarcode(HTMLExportParameter param) {
        this.htmlPageAdjuster = param.getHTMLPageAdjuster();
        this.htmlImageManager = param.getHTMLImageManager();
        this.htmlHierarchicalTextNode = param.getHTMLHierarchicalTextNode();
    }

    /**
     * MarkAnyVoice 이미지 node 추가
     * 
     * @param divNode
     * @param markAnyVoiceEye
     * @param bufferedImage
     */
    private void addNodeForBarcodeImage(HierarchicalTextNode divNode, DocumentMarkAnyVoiceEye markAnyVoiceEye, BufferedImage bufferedImage) {
        // An image with zero width or height is dropped before the image manager sees it, leaving
        // the div empty.
        if (bufferedImage.getWidth() == 0 || bufferedImage.getHeight() == 0) return;
        // The image is handed to the image manager first. The img node is then sized from the
        // converted page rect, and its src is taken from the control's image file path.
        htmlImageManager.imageGenerate(markAnyVoiceEye, bufferedImage);

        Rect rect = htmlPageAdjuster.adjustHTMLPageControl(markAnyVoiceEye.getRectInPage());
        HierarchicalTextNode newImgNode = divNode.addNewChild("img");
        htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForWidth(newImgNode, rect.getWidth());
        htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForHeight(newImgNode, rect.getHeight());
        htmlHierarchicalTextNode.getNodeAttributeAdder().addAttributeForSrc(newImgNode, markAnyVoiceEye.getImageFilePath());
    }

    /**
     * Export
     * 
     * @param markAnyVoiceEye
     */
    public void export(DocumentMarkAnyVoiceEye markAnyVoiceEye) {
        // A control with an empty page rect adds nothing at all, not even the div.
        if (markAnyVoiceEye.getRectInPage().isEmpty()) {
            return;
        }

        Rect rect = htmlPageAdjuster.adjustHTMLPageControl(markAnyVoiceEye.getRectInPage());

        HierarchicalTextNode divElement = htmlHierarchicalTextNode.addNewChild("div");

        htmlHierarchicalTextNode.getNodeStyleAttributeAdder().addStyleAttributeForZindexPosition(divElement, rect, htmlPageAdjuster.getZIndexInPage());

        BufferedImage bufferedImage = null;
        try {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. Both
            // handlers print the stack trace and leave the image null, so export carries on
            // without an img.
            bufferedImage = MarkAnyVoiceMaker.createVoiceImage(markAnyVoiceEye);
        } catch (NoClassDefFoundError e) {
            // 이미지 생성에 필요한 클래스가 존재하지 않을경우.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bufferedImage != null) {
            addNodeForBarcodeImage(divElement, markAnyVoiceEye, bufferedImage);
        }
    }
}
