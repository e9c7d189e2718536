/*
 * Stores the style of a series data point: visibility, size and shape, plus an outline and a
 * background sub-object. Transparency has no field here: getAlpha reads the background's alpha,
 * and setAlpha writes one value into both background and outline. link forwards the linker to the
 * base class and both sub-objects, and copy duplicates the settings and sub-objects.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;

public class ChartPropPoint extends ChartPropBase implements IPropPoint {
	private boolean visible = false;
	private int size = 0;
	private SeriesPointShapeStyle pointShape = SeriesPointShapeStyle.Circle;
	protected ChartPropLine outterLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo);
	protected ChartPropBackground backgroundInfo = (ChartPropBackground)createChartObject(ChartPropObjectID.BackgroundInfo);
	
	public int getObjectID() {
		return ChartPropObjectID.Point;
	}
	
	public void link(RefObjectLinker linker) {
		super.link(linker);
		outterLineInfo.link(linker);
		backgroundInfo.link(linker);
	}
	
	public boolean getVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public SeriesPointShapeStyle getPointShape() {
		return pointShape;
	}
	public void setPointShape(SeriesPointShapeStyle pointShape) {
		this.pointShape = pointShape;
	}
	
	public IPropLine getOuterlineInfo() {
		return outterLineInfo;
	}
	
	public IPropBackground getBackgroundInfo() {
		return backgroundInfo;
	}

	@Override
	public int getAlpha() {
		return backgroundInfo.getAlpha();
	}

	@Override
	public void setAlpha(int alpha) {
		this.backgroundInfo.setAlpha(alpha);
		this.outterLineInfo.setAlpha(alpha);
	}

	public IPropPoint copy() {
		ChartPropPoint point = new ChartPropPoint();
		point.setSize(size);
		point.setVisible(visible);
		point.setPointShape(pointShape);
		point.backgroundInfo = (ChartPropBackground)backgroundInfo.copy();
		point.outterLineInfo = (ChartPropLine)outterLineInfo.copy();
		// Alpha is reapplied after both sub-objects are copied, so the copy's outline takes the
		// background's alpha; a background alpha of 128 with an outline alpha of 255 gives a copy
		// with 128 on both.
		point.setAlpha(getAlpha());
		
		return point;
	}
}
