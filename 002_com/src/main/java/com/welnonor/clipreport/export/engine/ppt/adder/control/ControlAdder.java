/*
 * Base for adders that write one document control as an OfficeArt shape. It holds the style
 * manager, the shape-ID counter shared with other adders, the target drawing container and the
 * page margins. Subclasses set area and styleLine for each control, then use the helpers here to
 * write line properties and the anchor and to find the page's shape group. setOfficeArtDgContainer
 * and setPageLeftTopMargin must be called before any add, because the anchor and group lookup read
 * what they store.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.ppt.ValueConverter;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtClientAnchor;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

public class ControlAdder {
	
	protected StyleManager styleManager;
	protected ShapeID shapeID;
	protected Container officeArtDg;
	/**
	 * The margins are added to every anchor coordinate, since area is measured from the page's
	 * content origin rather than from the paper edge.
	 */
	protected int pageLeftMargin;
	protected int pageTopMargin;
	
	
	protected Rect area;
	protected StyleLine styleLine;
	
	public ControlAdder(StyleManager styleManager, ShapeID shapeID) {
		this.styleManager = styleManager;
		this.shapeID = shapeID;
	}
	
	public void setOfficeArtDgContainer(Container officeArtDg) {
		this.officeArtDg = officeArtDg;
	}
	
	public void setPageLeftTopMargin(DocumentPage page) {
		StylePage sp = styleManager.forPage().getStyle(page.getPageStyleKey());
		pageLeftMargin = sp.getLeftMargin();
		pageTopMargin = sp.getTopMargin();
	}
	
	/**
	 * Reads styleLine, so a subclass must set it to a non-null style first; properties 448, 459
	 * and 462 hold the line color, width and dash style.
	 */
	protected void addFOPTEForLineInfo(AtomOfficeArtFOPT officeArtFOPT) {
		officeArtFOPT.addFOPTE(448, PPTUtil.colorToOfficeArtCOLORREF(styleLine.getColor()) );
		officeArtFOPT.addFOPTE(459, ValueConverter.changeLineWidth(styleLine.getWidth()));
		officeArtFOPT.addFOPTE(462, ValueConverter.changeLineStyle(styleLine.getStyle()));
	}
	
	protected void addOfficeArtClientAnchorAtom(Container officeArtSp) {
		AtomOfficeArtClientAnchor officeArtClientAnchor = new AtomOfficeArtClientAnchor();
		
		officeArtClientAnchor.applySmallRectStruct();
		// min and max normalise a rectangle whose edges are swapped: with left 200, right 50 and a
		// left margin of 100, the anchor gets left 150 and right 300 before conversion to PPT
		// units.
		officeArtClientAnchor.getClientAnchorData1().setLeft( (short) PPTUtil.rexToPPT( pageLeftMargin + Math.min(area.getLeft(), area.getRight()) ) );			
		officeArtClientAnchor.getClientAnchorData1().setTop( (short) PPTUtil.rexToPPT( pageTopMargin + Math.min(area.getTop(), area.getBottom()) ));
		officeArtClientAnchor.getClientAnchorData1().setRight( (short) PPTUtil.rexToPPT( pageLeftMargin + Math.max(area.getLeft(), area.getRight()) ));
		officeArtClientAnchor.getClientAnchorData1().setBottom( (short) PPTUtil.rexToPPT( pageTopMargin + Math.max(area.getTop(), area.getBottom()) ));
		
		officeArtSp.addChildRecord(officeArtClientAnchor);
	}
	
	protected Container getOfficeArtSpgrForPage() {
		// Assumes the page's shape group is the second child of the drawing container, so the
		// container must already be built in that order.
		return (Container) officeArtDg.getChildRecord(1);
	}
}
