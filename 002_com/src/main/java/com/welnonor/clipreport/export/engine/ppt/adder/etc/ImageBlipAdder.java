/*
 * Turns an image into a PNG blip in the PowerPoint file and returns its 1-based blip number. The
 * styled overload first renders shape, background and image data into a BufferedImage through
 * ImageMaker, then takes the same path as the plain one. Images are not cached: every call stores
 * a new PNG under a fresh UID and registers a new entry, whose reference count is then raised by
 * one.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.etc;

import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.common.ImageToFile;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.PowerPointerFile;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFBSE;

import java.awt.image.BufferedImage;

public class ImageBlipAdder {

    private PowerPointerFile pptFile;

    public ImageBlipAdder(PowerPointerFile pptFile) {
        super();
        this.pptFile = pptFile;
    }

    public int getBlipNo(Size imageSize, StyleShape shape, StyleBackground background, StyleBackgroundImage backgroundImage, ImageData imageData) {
        BufferedImage image = ImageMaker.createImage(imageSize, shape, background, backgroundImage, imageData);
        return getBlipNo(image);
    }

    public int getBlipNo(BufferedImage image) {
        int blipNo = addPNG(image);
        if(blipNo != -1) {
            increaseRefCountAtOfficeArtFBSEAtom(blipNo);
        }
        // The 0-based list index becomes the blip number; e.g. a new entry at index 4 is returned
        // as 5.
        return blipNo + 1; // blip numbers are 1-based
    }

    /**
     * The index comes from the child count read right after the new entry is appended, so it
     * points at that entry.
     */
    private int addPNG(BufferedImage image) {
        byte[] uid = PPTUtil.createNewUID();
        long size = pptFile.addOfficeArtBlipPNG(uid, ImageToFile.toByteArray(image, "png"));
        pptFile.getRecordImageRefList().addOfficeArtFBSE((short)6, uid, size);
        return pptFile.getRecordImageRefList().getChildRecordCount() - 1;
    }

    private void increaseRefCountAtOfficeArtFBSEAtom(int childIndex) {
        AtomOfficeArtFBSE officeArtFBSE = (AtomOfficeArtFBSE) pptFile.getRecordImageRefList().getChildRecord(childIndex);
        officeArtFBSE.setCRef(officeArtFBSE.getCRef() + 1);
    }

}
