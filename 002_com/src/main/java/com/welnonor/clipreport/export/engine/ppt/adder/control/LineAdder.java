/*
 * Turns a report line into a PowerPoint line shape in the page's shape group. add loads the area
 * and line style, builds a container of shape, property and anchor records, then advances the
 * shared shape ID. The shape record flips the line when the area runs right-to-left or
 * bottom-to-top.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control;

import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

public class LineAdder extends ControlAdder {

	public LineAdder(StyleManager styleManager, ShapeID shapeID) {
		super(styleManager, shapeID);
	}

	public void add(DocumentLine documentLine) {
		
		setInformation(documentLine);
		addLine();
		
		shapeID.increase();
	}

	private void addLine() {
		
		Container container = new Container(15, 0, 61444);
		addOfficeArtFSPAtom(container);
		addOfficeArtFOPTAtom(container);
		addOfficeArtClientAnchorAtom(container);
		getOfficeArtSpgrForPage().addChildRecord(container);				
	}

	private void setInformation(DocumentLine documentLine) {
		
		area = documentLine.getRectInPage();
		
		styleLine = this.styleManager.forLine().getStyle(documentLine.getLineStyleKey());
	}
	
	protected void addOfficeArtFSPAtom(Container container) {
		
		AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();

		// 20: line shape type
		shapeProp.setHeaderInstance(20);
		shapeProp.setSpid(shapeID.get());
		// Example: left 100 and right 20 sets FlipH; equal coordinates set no flip.
		if (area.left > area.right) {
			shapeProp.setFlipH(true);
		}
		if (area.top > area.bottom) {
			shapeProp.setFlipV(true);
		}

		shapeProp.setHaveAnchor(true);
		shapeProp.setHaveSpt(true);
		
		container.addChildRecord(shapeProp);
	}
	
	/**
	 * Only line properties are written, with no fill or text properties.
	 */
	protected void addOfficeArtFOPTAtom(Container container) {
		
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
		addFOPTEForLineInfo(officeArtFOPT);

		container.addChildRecord(officeArtFOPT);
	}
}
