/*
 * Builds floating Word drawing shapes in the current text run from state set just before each
 * drawing: control type, area, shape, line and background styles, a text flag and an optional
 * image relationship id. Callers either set these fields with the setters and call add, or call
 * addImage, which resets all of them for a plain image rectangle. The fields keep their values
 * between drawings, so a caller using the setters must clear any it does not want carried over,
 * such as ridForImage. Images are encoded as PNG, stored in the file's media list and referenced
 * through a new relationship id. Text comes from the TextAdder built in the constructor.
 */
package com.welnonor.clipreport.export.engine.wordx.adder;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.wordx.ValueConverter;
import com.welnonor.clipreport.export.engine.wordx.util.ObjectID;
import com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.TextRun;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Anchor;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.DocPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Drawing;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.EffectExtent;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Extent;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Position;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.SimplePos;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.GraphicData;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Wsp;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.BlipFill;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.Ln;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.PattFill;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.PrstGeom;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.SpPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.Xfrm;
import com.welnonor.clipreport.export.option.WordXOption;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class DrawingAdder {
    private WordXFile wordFile;

    private ObjectID objectID;

    private DocumentControlType controlType;

    private Rect area;

    private StyleShape styleShape;

    private StyleLine styleLine;

    private StyleBackground styleBackground;

    private boolean hasText;

    /**
     * Relationship id of an image used as the shape's fill; when non-empty it takes priority over
     * any background style.
     */
    private String ridForImage;

    /**
     * Run that add() appends drawings to; it must be set before add is called.
     */
    private TextRun currentRun;

    private PageAdder pageAdder;

    /**
     * Held only so adders can read it back through getPageImageList; add() does not use it.
     */
    private ImageList pageImageList;

    private TextAdder textAdder;

    public DrawingAdder(WordXFile wordFile, ObjectID objectID, StyleManager styleManager, WordXOption option) {
        this.wordFile = wordFile;
        this.objectID = objectID;
        this.textAdder = new TextAdder(styleManager, option);
    }

    public com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile getWordXFile() {
        return wordFile;
    }

    /**
     * Returns the run it replaces, so a caller can write into another run and then put the
     * previous one back.
     */
    public TextRun setCurrentRun(TextRun currentRun) {
        TextRun oldRun = this.currentRun;
        this.currentRun = currentRun;
        return oldRun;
    }

    public void setPageAdder(PageAdder pageAdder) {
        this.pageAdder = pageAdder;
    }

    public void setPageImageList(ImageList pageImageList) {
        this.pageImageList = pageImageList;
    }

    public Drawing add() {
        return add("");
    }

    /**
     * Anchors one drawing in currentRun using the fields set earlier. area must be set, and so
     * must styleShape unless the type is Line. hyperlinkUrl must not be null, since
     * equalsIgnoreCase is called on it; an empty url adds no hyperlink.
     */
    public Drawing add(String hyperlinkUrl) {
        Drawing drawing = currentRun.add_drawing();

        Anchor anchor = drawing.create_anchor();
        {
            // The anchor is placed relative to the margin, with no text wrapping, overlap allowed
            // and zero distances, so the drawing floats at the offsets taken from area.
            anchor.setAllowOverlap(true);
            anchor.setLayoutInCell(true);
            anchor.setLocked(false);
            anchor.setBehindDoc(false);
            anchor.setRelativeHeight(0);
            anchor.setSimplePos(false);

            anchor.setDistL(0);
            anchor.setDistT(0);
            anchor.setDistR(0);
            anchor.setDistB(0);

            SimplePos simplePos = anchor.create_simplePos();
            simplePos.setX(0);
            simplePos.setY(0);

            Position posH = anchor.create_positionH();
            {
                posH.setRelativeFrom("margin");

                // Taking the smaller of left and right keeps the anchor at the leftmost edge even
                // when the width is negative. Coordinates are scaled by 3600, so a left of 10
                // gives an offset of 36000.
                long xPos = Math.min(area.getLeft(), area.getRight());
                posH.setPosOffset(xPos * 3600);
            }

            Position posV = anchor.create_positionV();
            {
                posV.setRelativeFrom("margin");
                posV.setPosOffset(area.getTop() * 3600);
            }

            Extent extent = anchor.create_extent();
            {
                // The absolute width keeps the extent positive when the width is negative; height
                // is used as it is.
                extent.setCx(Math.abs(area.getWidth()) * 3600);
                extent.setCy(area.getHeight() * 3600);
            }

            EffectExtent effectExtent = anchor.create_effectExtent();
            {
                effectExtent.setL(0);
                effectExtent.setT(0);
                effectExtent.setR(0);
                effectExtent.setB(0);
            }

            anchor.create_wrapNone();

            DocPr docPr = anchor.create_docPr();
            {

                if (hyperlinkUrl.equalsIgnoreCase("") == false) {
                    String linkId = wordFile.getWordDirectory().getRels().findHyperlink(hyperlinkUrl);
                    docPr.setHyperlinkId(linkId);
                }

                // Each drawing takes the next id from the shared ObjectID and uses it both as the
                // id and after a fixed name prefix.
                int objID = objectID.newID();
                docPr.setName("객체 " + objID);
                docPr.setId(objID + "");
            }

            anchor.create_cNvGraphicFramePr();

            GraphicData graphicData = anchor.create_graphic().create_graphicData();
            {
                graphicData.setUri("http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
                Wsp wsp = graphicData.create_wsp();
                {
                    wsp.create_cNvCnPr();

                    SpPr sppr = wsp.create_spPr();
                    {
                        Xfrm xfrm = sppr.create_xfrm();
                        {
                            // A negative width sets flipV; for example, a width of -50 gives cx
                            // 180000 and a flipped shape.
                            if (area.getWidth() < 0) {
                                xfrm.setFlipV(true);
                            }

                            xfrm.setX(0);
                            xfrm.setY(0);
                            xfrm.setCx(Math.abs(area.getWidth() * 3600));
                            xfrm.setCy(area.getHeight() * 3600);
                        }

                        {
                            PrstGeom prstGeom = sppr.create_prstGeom();
                            setPrstGeom(prstGeom);
                        }

                        setLn(sppr);

                        setFill(sppr);
                    }

                    // With text, the paragraphs go into a text box and TextAdder sets the body
                    // properties; otherwise an empty bodyPr is still written.
                    if (hasText) {
                        textAdder.addParagraphs(wsp.create_txbx());
                        textAdder.setBodyPr(wsp.create_bodyPr());
                    } else {
                        wsp.create_bodyPr().empty();
                    }

                    wsp.create_style();
                }
            }
        }
        return drawing;
    }

    /**
     * Line controls always get the line geometry, whatever styleShape holds. Other types use
     * styleShape's shape type, and a shape type not listed here leaves prst unset.
     */
    private void setPrstGeom(PrstGeom prstGeom) {
        if (controlType == DocumentControlType.Line) {
            prstGeom.setPrst("line");
        } else if (styleShape.getShapeType() == ShapeType.Rectangle) {
            prstGeom.setPrst("rect");
        } else if (styleShape.getShapeType() == ShapeType.Ellipse) {
            prstGeom.setPrst("ellipse");
        } else if (styleShape.getShapeType() == ShapeType.RoundRectangle) {
            prstGeom.setPrst("roundRect");
            // Integer arithmetic: a round rate of 25 gives 25 / 2 = 12, then 12000, written as val
            // 12000, so odd rates lose their half.
            int roundRate = styleShape.getRoundRate() / 2 * 1000;
            prstGeom.setAdj("val " + roundRate);
        }
    }

    /**
     * A null line style or LineStyle.None gives no outline. A double line adds a compound setting
     * on top of the dash, width and color that every visible line gets.
     */
    private void setLn(SpPr sppr) {
        Ln ln = sppr.create_ln();
        {
            if (styleLine == null || styleLine.getStyle() == LineStyle.None) {
                ln.setNoFill(true);
            } else {
                if (styleLine.getStyle() == LineStyle.DoubleLine) {
                    ln.setCmpd("dbl");
                }
                ln.setPrstDash(ValueConverter.changeLineStyle(styleLine.getStyle()));
                ln.setW(ValueConverter.changeLineWidth(styleLine.getWidth()));
                ln.setSrgbColor(ValueConverter.changeColor(styleLine.getColor()));
            }
        }
    }

    /**
     * An image id wins. Otherwise, a background with BackStyleType.Normal gives a solid back color
     * when the fill style is None, or a pattern with the back color as background and the fill
     * color as foreground. Anything else, including a null background, gets no fill.
     */
    private void setFill(SpPr sppr) {
        if (ridForImage != null && ridForImage.length() > 0) {
            BlipFill blipFill = sppr.create_blipFill();
            {
                blipFill.setBlip(ridForImage);
            }
        } else if (styleBackground != null && styleBackground.getBackStyle() == BackStyleType.Normal) {
            if (styleBackground.getFillStyle() == FillStyle.None) {
                sppr.create_solidFill().setSrgbColor(ValueConverter.changeColor(styleBackground.getBackColor()));
            } else {
                PattFill pattFill = sppr.create_pattFill();
                {
                    pattFill.setPrst(ValueConverter.changeFillStyle(styleBackground.getFillStyle()));

                    pattFill.setBgColor(ValueConverter.changeColor(styleBackground.getBackColor()));
                    pattFill.setFgColor(ValueConverter.changeColor(styleBackground.getFillColor()));
                }
            }
        } else {
            sppr.create_noFill();
        }
    }

    /**
     * Renders the image into a bitmap sized from area using styleShape and styleBackground, so
     * setArea, setStyleShape and setStyleBackground must be called first. If rendering gives null,
     * ridForImage becomes null and setFill falls back to the background.
     */
    public void setRidForMakingImage(ImageData imageData, StyleBackgroundImage styleBackgroundImage) {
        ridForImage = getImageRID(imageData, styleBackgroundImage);
    }

    private String getImageRID(ImageData imageData, StyleBackgroundImage styleBackgroundImage) {
        BufferedImage bufferedImage = ImageMaker.createImage(new Size(area.getWidth(), area.getHeight()), styleShape, styleBackground, styleBackgroundImage, imageData);

        return ridFromBufferedImage(bufferedImage);
    }

    /**
     * Encodes the image as PNG, adds the bytes to the media file list and returns the id of a new
     * relationship to media/ plus the stored file name. A null image, or an IOException in the try
     * block, which is printed, gives null.
     */
    public String ridFromBufferedImage(BufferedImage bufferedImage) {
        if (bufferedImage == null) {
            return null;
        }

        String rid = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ImageIO.write(bufferedImage, "png", baos);
            byte[] bytes = baos.toByteArray();
            if (bytes != null) {
                String filename = wordFile.getWordDirectory().getMediaFileList().addImageFile(bytes, "png");
                rid = wordFile.getWordDirectory().getRels().addRelForImage("media/" + filename);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rid;
    }

    public void addImage(BufferedImage image, Rect area) {
        setInformation(area, image);
        add();
    }

    /**
     * Resets every per-drawing field for a plain picture. The Label type sends setPrstGeom to the
     * Rectangle branch, and the drawing has no line, no background, no text and the image as its
     * fill, so nothing from an earlier drawing carries over.
     */
    private void setInformation(Rect area, BufferedImage image) {
        controlType = DocumentControlType.Label;
        this.area = area;
        this.styleShape = new StyleShape(ShapeType.Rectangle, 0);
        this.styleLine = null;
        this.styleBackground = null;
        this.hasText = false;

        this.ridForImage = ridFromBufferedImage(image);
    }

    public void setControlType(DocumentControlType controlType) {
        this.controlType = controlType;
    }

    public void setArea(Rect area) {
        this.area = area;
    }

    public void setStyleShape(StyleShape styleShape) {
        this.styleShape = styleShape;
    }

    public void setStyleLine(StyleLine styleLine) {
        this.styleLine = styleLine;
    }

    public void setStyleBackground(StyleBackground styleBackground) {
        this.styleBackground = styleBackground;
    }

    public void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    public void setRidForImage(String ridForImage) {
        this.ridForImage = ridForImage;
    }

    public TextAdder getTextAdder() {
        return textAdder;
    }

    public ImageList getPageImageList() {
        return pageImageList;
    }

    public void setRidForImageFromBufferedImage(BufferedImage bi) {
        this.ridForImage = ridFromBufferedImage(bi);
    }

    /**
     * Writes the text adder's paragraphs through the PageAdder given to setPageAdder, rather than
     * into a drawing's text box, so setPageAdder must be called first.
     */
    public void addOnlyParaText() {
        this.textAdder.addParagraphs(this.pageAdder);
    }

    public void addParaTextWithHyperlink(String hyperlinkId) {
        this.textAdder.addParagraphs(this.pageAdder, hyperlinkId);
    }

}
