/*
 * Writes a bitmap as an RTF picture shape at a given area, with no outline or fill properties,
 * then advances the z-order.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.engine.rtf.util.PictureBlockCreator;

import java.awt.image.BufferedImage;

/**
 * Reuses ShapeAdder only for the shared shape helpers; none of the style fields are set or read
 * here.
 */
public class ImageAdder extends ShapeAdder {
	private BufferedImage image;

	public ImageAdder(StringBuffer tags, StyleManager styleManager,
			ObjectZOrder zorder) {
		super(tags, styleManager, zorder);
	}

	public void add(BufferedImage image, Rect area) {
		setInformation(image, area);
		addImage();
		zorder.increase();
	}

	private void setInformation(BufferedImage image, Rect area) {
		this.area = area;
		this.image = image;
	}

	private void addImage() {
		start_shp_shpinst();
		addPosition();
		addZOrder();
		add_fhdr0_wr3_wrk0_fblwtxt0();
		add_shapeType();
		add_pid();
		end_shp_shpinst();
	}

	private void add_shapeType() {
		// The same fixed shape type is used for every image.
		addProperty("shapeType", 75);
	}

	private void add_pid() {
		// Embeds the picture block built from the image for the current area.
		addProperty("pib", PictureBlockCreator.create(image, area));
	}
}
