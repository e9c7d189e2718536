/*
 * Holds the settings of a legend entry: size, progressing direction, what to display and its
 * format, and whether the font follows the series color. It also holds symbol fields and nested
 * outline, background and text objects built in the constructor. Outside code reaches the symbol
 * fields through the ChartPropLegendItemSymbol view that getSymbol returns. That view reads and
 * writes those fields on this object, so both share one set of values. link forwards the linker to
 * the three created objects after the base class. A single ChartPropTextInfo object serves as both
 * the font and the alignment handed to callers.
 */
package com.welnonor.clipreport.base.controls.charts.prop.legend;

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
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendItemProgressingDirection;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendItemType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SymbolPositionType;

public class ChartPropLegendItem extends ChartPropBase implements IPropLegendItem {

	protected int width = 0;

	protected int height = 0;

	protected LegendItemProgressingDirection progressingDirection = LegendItemProgressingDirection.DownAcross;
	
	protected boolean symbolVisible = false;
	
	protected SymbolPositionType symbolPosition = SymbolPositionType.Left;
	
	protected int symbolSize = 0;
	
	protected int symbolWidth = 0;
	
	protected LegendItemType legendItemType = LegendItemType.SeriesName;

	/**
	 * Empty by default and stored as given by setFormat, with no check on the value.
	 */
	protected String legendItemValueFormat = "";
	
	/**
	 * Exposed to callers as FollowSeriesColor, not by this field's name.
	 */
	protected boolean followLayerColorInFontColor = false;
	
	/**
	 * ChartPropLegendItemSymbol reads and writes this field directly rather than through the
	 * accessors below. Logic added to those accessors is therefore not reached from the symbol
	 * view.
	 */
	protected boolean symbolUseSeriesBackground = false;	
	
	protected ChartPropLine outterLineInfo;

	protected ChartPropBackground backgroundInfo;

	/**
	 * Returned by both getFont and getAlignment, so font and alignment changes go to this one
	 * shared object.
	 */
	protected ChartPropTextInfo textInfo;
	
	/**
	 * View over the symbol fields. It holds this item rather than copies of the values.
	 */
	protected ChartPropLegendItemSymbol propLegendItemSymbol;

	/**
	 * Each cast assumes createChartObject returns the matching class for its ID. A mismatch throws
	 * ClassCastException during construction.
	 */
	public ChartPropLegendItem() {
		this.outterLineInfo = (ChartPropLine) this.createChartObject(ChartPropObjectID.LineInfo);
		this.backgroundInfo = (ChartPropBackground) this.createChartObject(ChartPropObjectID.BackgroundInfo);
		this.textInfo = (ChartPropTextInfo) this.createChartObject(ChartPropObjectID.TextInfo);
		
		this.propLegendItemSymbol = new ChartPropLegendItemSymbol(this);
	}
	
	@Override
	public int getObjectID() {
		return ChartPropObjectID.LegendItem;
	}
	
	/**
	 * propLegendItemSymbol is not linked because it stores no state of its own and has no link
	 * method.
	 */
	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		
		outterLineInfo.link(linker);
		backgroundInfo.link(linker);		
		textInfo.link(linker);		

	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public void setWidth(int value) {
		this.width = value;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	public void setHeight(int value) {
		this.height = value;
	}

	@Override
	public LegendItemProgressingDirection getProgress() {
		return this.progressingDirection;
	}

	@Override
	public void setProgress(LegendItemProgressingDirection value) {
		this.progressingDirection = value;
	}

	@Override
	public LegendItemType getDisplay() {
		return this.legendItemType;
	}

	@Override
	public void setDisplay(LegendItemType value) {
		this.legendItemType = value;
	}

	@Override
	public String getFormat() {
		return this.legendItemValueFormat;
	}

	@Override
	public void setFormat(String value) {
		this.legendItemValueFormat = value;
	}

	@Override
	public boolean getFollowSeriesColor() {
		return this.followLayerColorInFontColor;
	}

	@Override
	public void setFollowSeriesColor(boolean value) {
		this.followLayerColorInFontColor = value;
	}

	@Override
	public IPropLine getOuterline() {
		return this.outterLineInfo;
	}

	@Override
	public IPropBackground getBackground() {
		return this.backgroundInfo;
	}

	/**
	 * Returns the same textInfo object that getAlignment returns, viewed as a font.
	 */
	@Override
	public IPropFont getFont() {
		return this.textInfo;
	}

	@Override
	public IPropTextAlignment getAlignment() {
		return this.textInfo;
	}

	@Override
	public IPropLegendItemSymbol getSymbol() {
		return this.propLegendItemSymbol;
	}
	
	/**
	 * Accessors used by ChartPropLegendItemSymbol. They are not part of IPropLegendItem.
	 */
	public boolean getSymbolVisible() {
		return symbolVisible;
	}

	public void setSymbolVisible(boolean value) {
		this.symbolVisible = value;
	}

	public SymbolPositionType getSymbolPosition() {
		return symbolPosition;
	}

	public void setSymbolPosition(SymbolPositionType value) {
		this.symbolPosition = value;
	}

	public int getSymbolSize() {
		return symbolSize;
	}

	public void setSymbolSize(int value) {
		this.symbolSize = value;
	}

	public int getSymbolWidth() {
		return symbolWidth;
	}

	public void setSymbolWidth(int value) {
		this.symbolWidth = value;
	}

	public boolean getSymbolUseSeriesBackground() {
		return this.symbolUseSeriesBackground; 
	}

	public void setSymbolUseSeriesBackground(boolean value) {
		this.symbolUseSeriesBackground = value;
	}

}
