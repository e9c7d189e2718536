/*
 * Builds anchored docx drawing shapes (lines, rectangles, ellipses, rounded rectangles) inside the
 * current text run. Callers first set per-drawing state through the setters or through addImage,
 * then call add(), which writes the anchor, size, geometry, outline, fill and an optional text box
 * from that state. Images are encoded as PNG, stored as media files of the WordXFile, and
 * referenced through relationship ids kept in ridForImage. State is not cleared after add(), so
 * each drawing uses whatever value was last set for every field.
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
	
	/**
	 * Per-drawing state read by add(); each field keeps its value until it is set again.
	 */
	private DocumentControlType controlType;
	private Rect area;
	private StyleShape styleShape;
	private StyleLine styleLine;
	private StyleBackground styleBackground;
	private boolean hasText;
	private String ridForImage;

	/**
	 * The run that receives every drawing from add(); it must be set before add() is called.
	 */
	private TextRun currentRun;
	private PageAdder pageAdder;
	private ImageList pageImageList;
	
	/**
	 * Created once in the constructor and reused for every shape that has text.
	 */
	private TextAdder textAdder; 
	
	public DrawingAdder(
			WordXFile wordFile,
			ObjectID objectID,
			StyleManager styleManager,
			WordXOption option
			) {
		this.wordFile = wordFile;
		this.objectID = objectID; 
		
		textAdder = new TextAdder(styleManager, 
				option);
	}
	
	/**
	 * Returns the previous run so a caller can switch runs and restore the old one afterwards.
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
		// Throws NullPointerException if no run has been set.
		Drawing drawing = currentRun.add_drawing();
		
		Anchor anchor = drawing.create_anchor();
		// The anchor floats in front of text, may overlap, has no wrap distances, and is placed by
		// margin-relative offsets instead of simplePos.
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
		

		Position positionH = anchor.create_positionH();
		positionH.setRelativeFrom("margin");
		// Taking the smaller of left and right keeps the offset at the leftmost edge even when the
		// width is negative; area values are scaled by 3600, so left 10 becomes 36000.
		long xPos = Math.min(area.getLeft(), area.getRight());
		positionH.setPosOffset(xPos * 3600);
		Position positionV = anchor.create_positionV();
		positionV.setRelativeFrom("margin");
		positionV.setPosOffset(area.getTop() * 3600);
		
		Extent extent = anchor.create_extent();
		// Only the width is made absolute; the height is written as it is.
		extent.setCx(Math.abs(area.getWidth()) * 3600);
		extent.setCy(area.getHeight() * 3600);

		EffectExtent effectExtent = anchor.create_effectExtent();
		effectExtent.setL(0);
		effectExtent.setT(0);
		effectExtent.setR(0);
		effectExtent.setB(0);

		anchor.create_wrapNone();

		DocPr docPr = anchor.create_docPr();
		// Each drawing takes a fresh id from the shared ObjectID and uses it for both the name and
		// the id.
		int objID = objectID.newID();
		docPr.setName("객체 " + objID);
		docPr.setId(objID+"");
		
		anchor.create_cNvGraphicFramePr();
		
		GraphicData graphicData = anchor.create_graphic().create_graphicData();
		graphicData.setUri("http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
		
		Wsp wsp = graphicData.create_wsp();
		wsp.create_cNvCnPr();
		SpPr spPr = wsp.create_spPr();
		Xfrm xfrm = spPr.create_xfrm();
		
		// A negative width marks the shape as flipped; the offsets inside the shape stay at zero
		// because the anchor carries the position.
		if(area.getWidth()<0)
			xfrm.setFlipV(true);
		xfrm.setX(0);
		xfrm.setY(0);
		xfrm.setCx(Math.abs(area.getWidth()*3600));
		xfrm.setCy(area.getHeight() * 3600);
		
		// Geometry, outline and fill are written in that order into the same shape properties.
		setPrstGeom(spPr.create_prstGeom());
		setLn(spPr);
		setFill(spPr);

		// Shapes with text get paragraphs in a text box and body properties from TextAdder; the
		// others get an empty body properties element.
		if(hasText) {
			textAdder.addParagraphs( wsp.create_txbx() );
			textAdder.setBodyPr( wsp.create_bodyPr() );
		} else {
			wsp.create_bodyPr().empty();
		}
		wsp.create_style();
		return drawing;
	}

	private void setPrstGeom(PrstGeom pg) {
		// Line controls always get the line preset and ignore styleShape; any other control needs
		// a non-null styleShape.
		if(controlType==DocumentControlType.Line) {
			pg.setPrst("line");
			return;
		}
		
		if(styleShape.getShapeType() == ShapeType.Rectangle) {
			pg.setPrst("rect");
		} else if(styleShape.getShapeType() == ShapeType.Ellipse) {
			pg.setPrst("ellipse");
		} else if(styleShape.getShapeType() == ShapeType.RoundRectangle) {
			pg.setPrst("roundRect");			
			// Integer arithmetic halves the rate before scaling: rate 25 gives 12, then "val
			// 12000". Shape types other than these three leave the preset unset.
			int roundRate = styleShape.getRoundRate() / 2 * 1000;
			pg.setAdj("val "+roundRate);
		}
	}
	
	private void setLn(SpPr spPr) {
		Ln ln = spPr.create_ln();
		// A null style or LineStyle.None gives an outline with no fill, so no border is drawn.
		if(styleLine!=null && styleLine.getStyle() != LineStyle.None) {
			// 라인 스타일
			if(styleLine.getStyle()==LineStyle.DoubleLine) {
				// A double line combines the compound dbl setting with the solid dash that
				// ValueConverter returns for it.
				ln.setCmpd("dbl");
			}
			ln.setPrstDash(ValueConverter.changeLineStyle(styleLine.getStyle()));
			
			// 라인 굵기
			ln.setW(ValueConverter.changeLineWidth(styleLine.getWidth()));
			// 라인 색
			ln.setSrgbColor(ValueConverter.changeColor(styleLine.getColor()));
		} else {
			ln.setNoFill(true);
		}

	}
	
	private void setFill(SpPr spPr) {
		// Fill priority: an image id wins; then a missing or non-Normal background gives no fill;
		// then FillStyle.None gives a solid back colour; otherwise a pattern uses the back colour
		// as background and the fill colour as foreground.
		if(ridForImage!=null && ridForImage.length()>0) {
			// 이미지 설정
			BlipFill blipFill = spPr.create_blipFill();
			blipFill.setBlip(ridForImage);
		} else {
			if(styleBackground==null || styleBackground.getBackStyle()!=BackStyleType.Normal) {
				// NoFill
				spPr.create_noFill();
			} else {
				if(styleBackground.getFillStyle() == FillStyle.None) {
					spPr.create_solidFill().setSrgbColor( ValueConverter.changeColor(styleBackground.getBackColor()) );
				} else {
					PattFill work = spPr.create_pattFill();
					work.setPrst(ValueConverter.changeFillStyle(styleBackground.getFillStyle()));
					work.setBgColor( ValueConverter.changeColor(styleBackground.getBackColor()) );
					work.setFgColor( ValueConverter.changeColor(styleBackground.getFillColor()) );
				}
			}
		}
	}
	
	/**
	 * Renders the image at the current area size using styleShape and styleBackground, so setArea
	 * and the style setters must run before this.
	 */
	public void setRidForMakingImage(ImageData imageData, StyleBackgroundImage styleBackgroundImage) {
		ridForImage = getImageRID(imageData, styleBackgroundImage);
	}

	private String getImageRID(ImageData imageData, StyleBackgroundImage styleBackgroundImage) {
		BufferedImage image = ImageMaker.createImage(new Size(area.getWidth(), area.getHeight())
													, styleShape
													, styleBackground
													, styleBackgroundImage
													, imageData);
		
		return ridFromBufferedImage(image);
	}

	/**
	 * Encodes the image as PNG, adds it to the media file list and registers a relationship to
	 * media/<filename>, returning that id. A null image, or an IOException (which is printed),
	 * returns null, so setFill falls back to the background fill.
	 */
	public String ridFromBufferedImage(BufferedImage image) {
		if(image==null)
			return null;
		String rid = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ImageIO.write(image, "png", baos);
			byte[] bytes = baos.toByteArray();
			if(bytes!=null) {
				String filename = wordFile.getWordDirectory().getMediaFileList().addImageFile(bytes, "png");
				rid = wordFile.getWordDirectory().getRels().addRelForImage("media/"+filename);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return rid;
		
	}

	/**
	 * Resets every per-drawing field for a plain rectangle filled only with the image, then emits
	 * it; the current run must already be set.
	 */
	public void addImage(BufferedImage image, Rect area) {
		setInformation(area, image);
		add();
	}

	private void setInformation(Rect area, BufferedImage image) {
		controlType = DocumentControlType.Label;
		this.area = area;
		// Uses a rectangle with round rate 0, so setPrstGeom writes rect.
		styleShape = new StyleShape(ShapeType.Rectangle, 0);
		styleLine = null;
		styleBackground = null;
		hasText = false;		
		
		ridForImage = ridFromBufferedImage(image);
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

	/**
	 * Only stored and returned here; this class never reads it itself.
	 */
	public ImageList getPageImageList() {
		return pageImageList;
	}

	public void setRidForImageFromBufferedImage(BufferedImage image) {
		ridForImage = ridFromBufferedImage(image);
	}

	/**
	 * Writes paragraphs through TextAdder with the page adder set by setPageAdder, not into a
	 * drawing's text box.
	 */
	public void addOnlyParaText() {
		textAdder.addParagraphs(pageAdder);
	}
}
