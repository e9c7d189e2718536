/*
 * Holds the fill settings of a chart background: back style and color, fill style and color,
 * gradient type with start and end colors and lightness, alpha, and a linked back image. The copy
 * constructor duplicates the ten scalar settings and, depending on imageLink, either shares or
 * copies the image; copy() always shares it. readFrom overwrites the scalar settings from another
 * background without touching this object's image.
 */
package com.welnonor.clipreport.chart.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;

public class PropBackground implements IPropBackground {
	
	private BackStyleType backStyle = BackStyleType.Transparent;
	private int backColor = Integer.MAX_VALUE;
	private FillStyle fillStyle = FillStyle.None;
	private int fillColor = Integer.MAX_VALUE;
	private GradientType gradientType = GradientType.None;
	private int gradientStartColor = 0x00FFFFFF;
	private int gradientEndColor = 0x00FFFFFF;
	private float gradientStartLightness = 0.0f;
	private float gradientEndLightness = 0.0f;
	private int alpha = 255;
	/**
	 * Set at construction: either a fresh default PropBackImage, or src's image, shared or copied.
	 */
	private IPropBackImage propBackImage;
	
	public PropBackground(){
		propBackImage = new PropBackImage();
	}
	
	public PropBackground( IPropBackground src, boolean imageLink){
		this.backStyle = src.getBackStyle();
		this.backColor = src.getBackColor();
		this.fillStyle = src.getFillStyle();
		this.fillColor = src.getFillColor();
		this.gradientType = src.getGradientType();
		this.gradientStartColor = src.getGradientStartColor();
		this.gradientEndColor = src.getGradientEndColor();
		this.gradientStartLightness = src.getGradientStartLightness();
		this.gradientEndLightness = src.getGradientEndLightness();
		this.alpha = src.getAlpha();
		
		// With imageLink true, both backgrounds hold the same image object, so a change made
		// through one shows in the other. With false, the image goes through the PropBackImage
		// copy constructor, which also clones its byte array.
		if( imageLink ){
			this.propBackImage = src.getBackImage();
		}else{
			this.propBackImage = new PropBackImage( src.getBackImage() );
		}
	}
	
	@Override
	public IPropBackground copy() {
		return new PropBackground( this , true );
	}

	@Override
	public IPropBackImage getBackImage() {
		return propBackImage;
	}
	
	@Override
	public BackStyleType getBackStyle() {
		return backStyle;
	}
	@Override
	public void setBackStyle(BackStyleType newBackStyle) {
		backStyle = newBackStyle;
	}
	@Override
	public int getBackColor() {
		return backColor;
	}
	@Override
	public void setBackColor(int newBackColor) {
		backColor = newBackColor;
	}
	@Override
	public FillStyle getFillStyle() {
		return fillStyle;
	}
	@Override
	public void setFillStyle(FillStyle newFillStyle) {
		fillStyle = newFillStyle;
	}
	@Override
	public int getFillColor() {
		return fillColor;
	}
	@Override
	public void setFillColor(int newFillColor) {
		fillColor = newFillColor;
	}
	@Override
	public GradientType getGradientType() {
		return gradientType;
	}
	@Override
	public void setGradientType(GradientType newGradientType) {
		gradientType = newGradientType;
	}
	@Override
	public int getGradientStartColor() {
		return gradientStartColor;
	}
	@Override
	public void setGradientStartColor(int newGradientStartColor) {
		gradientStartColor = newGradientStartColor;
	}
	@Override
	public int getGradientEndColor() {
		return gradientEndColor;
	}
	@Override
	public void setGradientEndColor(int newGradientEndColor) {
		gradientEndColor = newGradientEndColor;
	}
	@Override
	public float getGradientStartLightness() {
		return gradientStartLightness;
	}
	@Override
	public void setGradientStartLightness(float newGradientStartLightness) {
		gradientStartLightness = newGradientStartLightness;
	}
	@Override
	public float getGradientEndLightness() {
		return gradientEndLightness;
	}
	@Override
	public void setGradientEndLightness(float newGradientEndLightness) {
		gradientEndLightness = newGradientEndLightness;
	}
	@Override
	public int getAlpha() {
		return alpha;
	}
	@Override
	public void setAlpha(int newAlpha) {
		alpha = newAlpha;
	}
	/**
	 * Copies the same ten settings as the copy constructor, but propBackImage stays the object it
	 * was, so no image is shared or copied here.
	 */
	public void readFrom(IPropBackground src, boolean imageLink) {
		this.backStyle = src.getBackStyle();
		this.backColor = src.getBackColor();
		this.fillStyle = src.getFillStyle();
		this.fillColor = src.getFillColor();
		this.gradientType = src.getGradientType();
		this.gradientStartColor = src.getGradientStartColor();
		this.gradientEndColor = src.getGradientEndColor();
		this.gradientStartLightness = src.getGradientStartLightness();
		this.gradientEndLightness = src.getGradientEndLightness();
		this.alpha = src.getAlpha();
	}

}
