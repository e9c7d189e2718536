/*
 * Holds an optional locking object for a graphic frame, which is null until
 * createGraphicFrameLocks runs and reused after that.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe;

/**
 * 그림frame 속성
 * 
 * 
 */
public class NonVisualGraphicFrameProperties {

	private GraphicalObjectFrameLocking graphicFrameLocks = null;

	public GraphicalObjectFrameLocking createGraphicFrameLocks() {
		if (graphicFrameLocks == null) {
			graphicFrameLocks = new GraphicalObjectFrameLocking();
		}
		return graphicFrameLocks;
	}

	public GraphicalObjectFrameLocking getGraphicFrameLocks() {
		return graphicFrameLocks;
	}

	/**
	 * True once the locking object has been created, even if none of its flags were set.
	 */
	public boolean hasChild() {
		if (graphicFrameLocks != null)
			return true;

		return false;
	}

}
