/*
 * Pairs a drawing with its own relationship list, which holds the image targets its anchors cite.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing;

import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;

public class WsDrRels {
	private Relationships rels;
	private WsDr drawing;
	
	public WsDrRels() {
		rels = new Relationships();
		drawing = new WsDr();
	}
	
	public Relationships getRels(){
		return rels;
	}
	
	public WsDr getDrawing(){
		return drawing;
	}
	
	/**
	 * Having at least one anchor decides whether the drawing is declared and linked at all.
	 */
	public boolean valid(){
		if(drawing.anchorCount() > 0)
			return true;
		else
			return false;
	}
}
