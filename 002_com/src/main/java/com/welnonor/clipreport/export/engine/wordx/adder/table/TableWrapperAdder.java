/*
 * Draws an invisible rectangle shape around a table or a crosstab. For each input, setInformation
 * widens the rectangle the control occupies on the page and loads it into the shared DrawingAdder,
 * together with a plain rectangle shape that has no line, background, text or image. add then asks
 * the DrawingAdder for the drawing and applies wrapper text properties to its shape. The
 * DrawingAdder keeps these settings between calls, so setInformation must run before
 * drawingAdder.add().
 */
package com.welnonor.clipreport.export.engine.wordx.adder.table;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Drawing;
import com.welnonor.clipreport.export.option.WordXOption;

public class TableWrapperAdder {
	private DrawingAdder drawingAdder;
	private WordXOption option;
	
	
	/**
	 * Base margin. Integer arithmetic gives 10*3/10 = 3 units for left and top, and 10*1 = 10
	 * units for right.
	 */
	private static final int xCoordinateError = 10;
	
	public TableWrapperAdder(DrawingAdder drawingAdder, WordXOption option) {
		this.drawingAdder = drawingAdder;
		this.option = option;
	}
	public Drawing add(DocumentTable table) {
		setInformation(table);
		Drawing drawing = this.drawingAdder.add();
		
		// The shape (wsp) exists only after drawingAdder.add() has built it, so the text
		// properties have to be set after that call.
		drawingAdder.getTextAdder().setTextPropertiesForTableWrapper(drawing.get_anchor().get_graphic().get_graphicData().get_wsp());
		return drawing;
	}
	private void setInformation(DocumentTable table) {
		Rect area = new Rect(table.getRectInPage());
		
		// Example: a rectangle with left 100, top 50 and right 300 becomes 97, 47 and 310. The
		// bottom grows by the gap that the option supplies.
		area.left = area.left - xCoordinateError*3/10;
		area.top = area.top - xCoordinateError*3/10;
		area.right = area.right + xCoordinateError*1;
		area.bottom = area.bottom + option.getTableWrapperBottomGap();
		
		drawingAdder.setControlType(DocumentControlType.Label);
		drawingAdder.setArea(area);
		drawingAdder.setStyleShape(new StyleShape(ShapeType.Rectangle, 0));
		// Every setting is reset on each call, so values from an earlier drawing made with the
		// same DrawingAdder do not carry over.
		drawingAdder.setStyleLine(null);
		drawingAdder.setStyleBackground(null);
		drawingAdder.setHasText(false);
		drawingAdder.setRidForImage(null);
	}
	
	/**
	 * Same steps as the table overload, fed by the crosstab's page rectangle.
	 */
	public Drawing add(DocumentCrosstab crosstab) {
		setInformation(crosstab);
		Drawing drawing = this.drawingAdder.add();
		drawingAdder.getTextAdder().setTextPropertiesForTableWrapper(drawing.get_anchor().get_graphic().get_graphicData().get_wsp());
		return drawing;
	}
	private void setInformation(DocumentCrosstab crosstab) {
		Rect area = new Rect(crosstab.getRectInPage());
		
		area.left = area.left - xCoordinateError*3/10;
		area.top = area.top - xCoordinateError*3/10;
		area.right = area.right + xCoordinateError*1;
		area.bottom = area.bottom + option.getTableWrapperBottomGap();
		
		drawingAdder.setControlType(DocumentControlType.Label);
		drawingAdder.setArea(area);
		drawingAdder.setStyleShape(new StyleShape(ShapeType.Rectangle, 0));
		drawingAdder.setStyleLine(null);
		drawingAdder.setStyleBackground(null);
		drawingAdder.setHasText(false);
		drawingAdder.setRidForImage(null);
	}
}
