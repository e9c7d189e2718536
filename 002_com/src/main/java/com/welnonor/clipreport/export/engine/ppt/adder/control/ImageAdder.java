/*
 * Writes a raster image as a picture-filled OfficeArt shape in the page's shape group. add stores
 * the image and area, builds a shape container from a shape record, a property table and an
 * anchor, and then advances the shared shape ID. The blip number comes from the image blip adder,
 * and the line properties are fixed values rather than taken from a style.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.ImageBlipAdder;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

import java.awt.image.BufferedImage;

public class ImageAdder extends ControlAdder {
	private ImageBlipAdder imageBlipAdder;
	
	private BufferedImage image;
	
	public ImageAdder(StyleManager styleManager, ShapeID shapeID, ImageBlipAdder imageBlipAdder) {
		super(styleManager, shapeID);
		this.imageBlipAdder = imageBlipAdder;
	}
	
	public void add(BufferedImage image, Rect area) {
		setInformation(image, area);
		addImage();
		// Incremented only after the shape is written, so the shape record uses the ID the counter
		// held on entry.
		shapeID.increase();
	}
	
	private void setInformation(BufferedImage image, Rect area) {
		this.area = area;
		// Cleared because nothing here reads a line style; the outline values are written as
		// constants in the property table instead.
		this.styleLine = null;
		
		this.image = image;
	}
	
	private void addImage() {
		Container officeArtSp = new Container(15, 0, 0xF004);
		addOfficeArtFSPAtom(officeArtSp);
		addOfficeArtFOPT(officeArtSp);
		addOfficeArtClientAnchorAtom(officeArtSp);
		getOfficeArtSpgrForPage().addChildRecord(officeArtSp);
	}
	
	private void addOfficeArtFSPAtom(Container officeArtSp) {
		AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
		
		// The record instance carries the OfficeArt shape type, and 1 is the rectangle type.
		shapeProp.setHeaderInstance(1);
		shapeProp.setSpid(shapeID.get());
		shapeProp.setHaveAnchor(true);
		shapeProp.setHaveSpt(true);
		
		officeArtSp.addChildRecord(shapeProp);
	}
	
	private void addOfficeArtFOPT(Container officeArtSp) {
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
		
		//Fill.Type
		officeArtFOPT.addFOPTE(384, 3);
		
		//Fill.Blip
		officeArtFOPT.addFOPTE(390, imageBlipAdder.getBlipNo(image), true);
		
		//LineStyle.Color
		officeArtFOPT.addFOPTE(448, 134217729);
		
		//LineStyle.BoolFlags
		officeArtFOPT.addFOPTE(511, 524288);
		
		// The property table must come between the shape record and the anchor, the same order
		// used by the checkbox adder.
		officeArtSp.addChildRecord(officeArtFOPT);
	}		
}
