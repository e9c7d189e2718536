/*
 * Wraps a single GraphicData, which stays null until create_graphicData builds and returns one,
 * replacing any earlier instance.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic;

public class Graphic {

	public GraphicData create_graphicData() {
		return this.graphicData = new GraphicData();
	}
	
	
	public GraphicData get_graphicData()
	{
		return this.graphicData; 
	}
	
	
	private GraphicData graphicData = null;
}
