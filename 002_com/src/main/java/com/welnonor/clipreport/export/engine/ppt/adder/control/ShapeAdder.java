/*
 * Builds one rectangle-style drawing record for either a report sub-section backdrop or a document
 * shape, and appends it to the page's shape group. Each public add loads the item's area and
 * styles into instance fields, then addShape assembles a container holding a shape-property atom,
 * a property table and an anchor. Finally the shared shapeID counter advances, so the next shape
 * written gets a new id. The fields are overwritten on every call, so setInformation must always
 * run before addShape. The property table gets background entries chosen by back and fill style,
 * then outline entries chosen by the line style.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.ppt.ValueConverter;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.FillStyleBlipAdder;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

public class ShapeAdder extends ControlAdder {
	protected StyleShape styleShape;
	protected StyleBackground styleBackground;

	protected FillStyleBlipAdder fillStyleBlipAdder;

	/**
	 * fillStyleBlipAdder supplies the blip number written for patterned background fills.
	 */
	public ShapeAdder(StyleManager styleManager, ShapeID shapeID, FillStyleBlipAdder fillStyleBlipAdder) {
		super(styleManager, shapeID);

		this.fillStyleBlipAdder = fillStyleBlipAdder;
	}

	/**
	 * Uses the sub-section's own area as the shape rectangle.
	 */
	public void add(DocumentSubSection subSection) {
		add(subSection, subSection.getArea());
	}

	/**
	 * The id is increased only after addShape, because addOfficeArtFSPAtom reads shapeID.get() for
	 * the current shape.
	 */
	public void add(DocumentSubSection subSection, Rect area) {
		// setInformation
		setInformation(subSection, area);

		// adder
		addShape();

		// shape id
		shapeID.increase();
	}

	/**
	 * A sub-section is always a plain rectangle with styleLine null, so addFOPTEForOutterline
	 * takes the no-line branch for it.
	 */
	private void setInformation(DocumentSubSection subSection, Rect area) {
		this.area = area;
		this.styleShape = new StyleShape(ShapeType.Rectangle, 0);
		this.styleLine = null;
		this.styleBackground = styleManager.forBackground().getStyle(subSection.getBackgroundStyleKey());
	}

	private void addShape() {
		// Child records are added in a fixed order: shape properties, then the property table,
		// then the anchor.
		Container officeArtSp = new Container(15, 0, 0xF004);

		addOfficeArtFSPAtom(officeArtSp);
		addOfficeArtFOPTAtom(officeArtSp);
		addOfficeArtClientAnchorAtom(officeArtSp);

		getOfficeArtSpgrForPage().addChildRecord(officeArtSp);
	}

	protected void addOfficeArtFSPAtom(Container officeArtSp) {
		AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
		// The header instance comes from the style's shape type through ValueConverter rather than
		// being fixed.
		shapeProp.setHeaderInstance(ValueConverter.changeShapeType(styleShape.getShapeType()));
		shapeProp.setSpid(shapeID.get());
		shapeProp.setHaveAnchor(true);
		shapeProp.setHaveSpt(true);
		officeArtSp.addChildRecord(shapeProp);
	}

	private void addOfficeArtFOPTAtom(Container officeArtSp) {
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();

		addFOPTEForBackground(officeArtFOPT);
		addFOPTEForOutterline(officeArtFOPT);

		officeArtSp.addChildRecord(officeArtFOPT);
	}

	/**
	 * Fill style is consulted only for BackStyleType.Normal; a back style that is neither
	 * Transparent nor Normal adds no background entries at all.
	 */
	protected void addFOPTEForBackground(AtomOfficeArtFOPT officeArtFOPT) {
		if (styleBackground.getBackStyle() == BackStyleType.Transparent) {
			addFOPTEForBackInfoWhenTransparent(officeArtFOPT);
		} else if (styleBackground.getBackStyle() == BackStyleType.Normal && styleBackground.getFillStyle() == FillStyle.None) {
			addFOPTEForBackInfoWithoutFillStyle(officeArtFOPT);
		} else if (styleBackground.getBackStyle() == BackStyleType.Normal && styleBackground.getFillStyle() != FillStyle.None) {
			addFOPTEForBackInfoWithFillStyle(officeArtFOPT);
		} 
	}

	private void addFOPTEForBackInfoWhenTransparent(AtomOfficeArtFOPT officeArtFOPT) {
		officeArtFOPT.addFOPTE(385, 0x08000004);		
		officeArtFOPT.addFOPTE(387, 0x08000004);		
		officeArtFOPT.addFOPTE(447, 0x140004);
	}

	private void addFOPTEForBackInfoWithoutFillStyle(AtomOfficeArtFOPT officeArtFOPT) {
		officeArtFOPT.addFOPTE(384, 0);
		officeArtFOPT.addFOPTE(385, PPTUtil.colorToOfficeArtCOLORREF(styleBackground.getBackColor()));
		officeArtFOPT.addFOPTE(387, 0x08000000);
		officeArtFOPT.addFOPTE(447, 0x140014);
	}

	/**
	 * Both the fill color and the back color are converted with PPTUtil.colorToOfficeArtCOLORREF.
	 * The fill pattern image is referenced by the blip number that fillStyleBlipAdder returns for
	 * this fill style, and that entry is the only one here passed with the extra true argument.
	 */
	private void addFOPTEForBackInfoWithFillStyle(AtomOfficeArtFOPT officeArtFOPT) {
		officeArtFOPT.addFOPTE(384, 1);
		officeArtFOPT.addFOPTE(385, PPTUtil.colorToOfficeArtCOLORREF(styleBackground.getFillColor()));
		officeArtFOPT.addFOPTE(387, PPTUtil.colorToOfficeArtCOLORREF(styleBackground.getBackColor()));
		// fill image
		int fillBlipNo = fillStyleBlipAdder.getBlipNo(styleBackground.getFillStyle());
		officeArtFOPT.addFOPTE(390, fillBlipNo, true);

		officeArtFOPT.addFOPTE(447, 0x140014);
	}

	/**
	 * A null styleLine, as set for sub-sections, and LineStyle.None both fall through to the same
	 * fixed entries.
	 */
	protected void addFOPTEForOutterline(AtomOfficeArtFOPT officeArtFOPT) {
		if (styleLine != null && styleLine.getStyle() != LineStyle.None) {
			addFOPTEForLineInfo(officeArtFOPT);
		} else {
			addFOPTEForLineInfoWhenNoneLineStyle(officeArtFOPT);
		} 
	}

	private void addFOPTEForLineInfoWhenNoneLineStyle(AtomOfficeArtFOPT officeArtFOPT) {
		officeArtFOPT.addFOPTE(448, 0x08000001);
		officeArtFOPT.addFOPTE(511, 0x80000);
	}

	/**
	 * Follows the same set, build, then increase sequence as add(subSection, area), but reads
	 * every style from the shape's own keys.
	 */
	public void add(DocumentShape shape) {
		setInformation(shape);
		addShape();
		shapeID.increase();
	}

	/**
	 * Unlike the sub-section path, the shape type and outline come from the style manager, so the
	 * outline branch can emit real line properties.
	 */
	private void setInformation(DocumentShape shape) {
		area = shape.getRectInPage();
		styleShape = styleManager.forShape().getStyle(shape.getShapeStyleKey());
		styleLine = styleManager.forLine().getStyle(shape.getOutterlineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(shape.getBackgroundStyleKey());
	}
}
