/*
 * Holds the fill settings for a chart area: back style and color, fill style and color, a gradient
 * with start and end colors and lightness values, an alpha value and a nested background image.
 * The object id is set per instance, so one class can be stored under different ids; the
 * no-argument constructor uses BackgroundInfo. initializeProperty sets every default and creates a
 * new image object, link forwards the linker to that image, and copy builds a new instance under
 * the same id with a copy of the image.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;

public class ChartPropBackground extends ChartPropBase implements IPropBackground {

	protected BackStyleType backStyle;
	protected int backColor;
	protected FillStyle fillStyle;
	protected int fillColor;
	protected GradientType gradientType;
	protected int gradientStartColor;
	protected int gradientEndColor;
	protected float gradientStartLightness;
	protected float gradientEndLightness;
	protected int alpha;
	private ChartPropBackImage propBackImage;
	
	/**
	 * Returned by getObjectID and set only in the constructors; copy passes it on, so the copy
	 * keeps the same id.
	 */
	protected int objectID;

	public ChartPropBackground() {
		super();
		this.objectID = ChartPropObjectID.BackgroundInfo;
		initializeProperty();
	}
	
	/**
	 * Used when the background is stored under another id; copy builds its result through this
	 * constructor.
	 */
	public ChartPropBackground(int objectID){
		this.objectID = objectID;
		initializeProperty();
	}

	/**
	 * Besides the plain defaults, this replaces the back image with a new one from
	 * createChartObject, so calling it again discards the earlier image and its settings.
	 */
	public void initializeProperty(){
		backStyle = BackStyleType.Transparent;
		backColor = 0x7FFFFFFF;
		fillStyle = FillStyle.None;
		fillColor = 0x7FFFFFFF;
		gradientType = GradientType.None;
		gradientStartColor = 0x00FFFFFF;
		gradientEndColor = 0x00FFFFFF;
		gradientStartLightness = 0f;
		gradientEndLightness = 0f;
		alpha = 255;
		propBackImage = (ChartPropBackImage) createChartObject(ChartPropObjectID.BackImageInfo);
	}

	public int getObjectID(){
		return objectID;
	}

	public void link(RefObjectLinker objectLinker) {
		super.link(objectLinker);
		propBackImage.link(objectLinker);
	}
	
	public IPropBackground copy() {
		// This constructor already runs initializeProperty and creates an image, which is then
		// replaced by a copy of this one.
		ChartPropBackground bg = new ChartPropBackground(getObjectID());
		bg.setBackStyle(backStyle);
		bg.setBackColor(backColor);
		bg.setFillStyle(fillStyle);
		bg.setFillColor(fillColor);
		bg.setGradientType(gradientType);
		bg.setGradientStartColor(gradientStartColor);
		bg.setGradientEndColor(gradientEndColor);
		bg.setGradientStartLightness(gradientStartLightness);
		bg.setGradientEndLightness(gradientEndLightness);
		bg.setAlpha(getAlpha());
		// The image goes through ChartPropBackImage.copy and is not shared, so editing the copy's
		// image settings leaves this one unchanged; the image byte data is still the same array,
		// and the new image keeps the parent of this image.
		bg.propBackImage = propBackImage.copy();
		return bg;
	}

	public IPropBackImage getBackImage() {
		return propBackImage;
	}

	public BackStyleType getBackStyle() {
		return backStyle;
	}

	public void setBackStyle(BackStyleType backStyle) {
		this.backStyle = backStyle;
	}

	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}

	public FillStyle getFillStyle() {
		return fillStyle;
	}

	public void setFillStyle(FillStyle fillStyle) {
		this.fillStyle = fillStyle;
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}

	public GradientType getGradientType() {
		return gradientType;
	}

	public void setGradientType(GradientType gradientType) {
		this.gradientType = gradientType;
	}

	public int getGradientStartColor() {
		return gradientStartColor;
	}

	public void setGradientStartColor(int gradientStartColor) {
		this.gradientStartColor = gradientStartColor;
	}

	public int getGradientEndColor() {
		return gradientEndColor;
	}

	public void setGradientEndColor(int gradientEndColor) {
		this.gradientEndColor = gradientEndColor;
	}

	public float getGradientStartLightness() {
		return gradientStartLightness;
	}

	public void setGradientStartLightness(float gradientStartLightness) {
		this.gradientStartLightness = gradientStartLightness;
	}

	public float getGradientEndLightness() {
		return gradientEndLightness;
	}

	public void setGradientEndLightness(float gradientEndLightness) {
		this.gradientEndLightness = gradientEndLightness;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

}
