/*
 * Stores the style of a series mark: flags and enums for visibility, arrow length, overlap
 * prevention, value format, position, direction and text pivot, plus four owned sub-objects for
 * the arrow line, outline, background and text. The object ID is passed in at construction rather
 * than fixed, so one class can serve more than one ID; ChartPropSeries casts both its Mark and
 * InnerMark objects to this type. link passes the linker to the base class and then each
 * sub-object, and copy builds a new mark with the same ID.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkPosition;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;

public class ChartPropMark extends ChartPropBase implements IPropMark {
	private boolean visible = false;
	private int arrowLineLength = 0;
	private boolean preventOverlap = false;
	private String markValueFormat = "";
	private SeriesMarkPosition markPosition = SeriesMarkPosition.Vertical;
	private SeriesMarkDirect markDirection = SeriesMarkDirect.Forward;
	private TextPivotType textPivotType = TextPivotType.PivotNone;
	
	/**
	 * Sub-objects come from the base class's createChartObject when the field initializers run;
	 * the arrow line and the outline use different line IDs, LineInfo and LineInfo2.
	 */
	protected ChartPropLine arrowLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo);
	protected ChartPropLine outterLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo2);
	protected ChartPropBackground backgroundInfo = (ChartPropBackground)createChartObject(ChartPropObjectID.BackgroundInfo);
	protected ChartPropTextInfo textInfo = (ChartPropTextInfo)createChartObject(ChartPropObjectID.TextInfo);

	/**
	 * Returned by getObjectID and passed unchanged to every copy.
	 */
	private int objectID;
	public ChartPropMark(int objectID) {
		this.objectID = objectID;
	}

	public int getObjectID() {
		return objectID;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// The base class is linked first, then each sub-object, so every owned part receives the
		// same linker.
		super.link(linker);
		arrowLineInfo.link(linker);
		outterLineInfo.link(linker);
		backgroundInfo.link(linker);
		textInfo.link(linker);
	}

	public boolean getVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public int getArrowLineLength() {
		return arrowLineLength;
	}
	public void setArrowLineLength(int arrowLineLength) {
		this.arrowLineLength = arrowLineLength;
	}
	public boolean getPreventOverlap() {
		return preventOverlap;
	}
	public void setPreventOverlap(boolean preventOverlap) {
		this.preventOverlap = preventOverlap;
	}
	public String getMarkValueFormat() {
		return markValueFormat;
	}
	public void setMarkValueFormat(String markValueFormat) {
		this.markValueFormat = markValueFormat;
	}
	public SeriesMarkPosition getMarkPosition() {
		return markPosition;
	}
	public void setMarkPosition(SeriesMarkPosition markPosition) {
		this.markPosition = markPosition;
	}
	public SeriesMarkDirect getMarkDirection() {
		return markDirection;
	}
	public void setMarkDirection(SeriesMarkDirect markDirection) {
		this.markDirection = markDirection;
	}
	public TextPivotType getTextPivotType() {
		return textPivotType;
	}
	public void setTextPivotType(TextPivotType textPivotType) {
		this.textPivotType = textPivotType;
	}

	public IPropLine getArrowLine() {
		return arrowLineInfo;
	}
	public IPropLine getOuterline() {
		return outterLineInfo;
	}
	public IPropBackground getBackground() {
		return backgroundInfo;
	}
	/**
	 * getFont and getAlignment return the same text info object, so font and alignment changes
	 * land on one instance and are copied together.
	 */
	public IPropFont getFont() {
		return textInfo;
	}
	public IPropTextAlignment getAlignment() {
		return textInfo;
	}

	public IPropMark copy() {
		// The new mark's initializers create their own sub-objects, which the lines below replace
		// with the results of this mark's sub-object copy() calls.
		ChartPropMark target = new ChartPropMark(objectID);
		target.setVisible(visible);
		target.setArrowLineLength(arrowLineLength);
		target.setPreventOverlap(preventOverlap);
		target.setMarkValueFormat(markValueFormat);
		target.setMarkPosition(markPosition);
		target.setMarkDirection(markDirection);
		target.setTextPivotType(textPivotType);
		
		target.arrowLineInfo = (ChartPropLine)arrowLineInfo.copy();
		target.outterLineInfo = (ChartPropLine)outterLineInfo.copy();
		target.backgroundInfo = (ChartPropBackground)backgroundInfo.copy();
		target.textInfo = textInfo.copy();
		return target;
	}
}
