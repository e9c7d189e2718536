/*
 * Describes one font: its face name, a type string and an embedded flag, followed by a set of
 * classification values. All of these are given once to the constructor and exposed only through
 * getters.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.fontface;

public class HHFont {
	private String face;
	private String type;
	private boolean isEmbedded;

	/**
	 * The ten values from familyType through xHeight are stored exactly as passed, with no range
	 * check, and their getters return them unchanged.
	 */
	private String familyType;
	private String serifStyle;
	private int weight;
	private int proportion;

	private int contrast;
	private int strokeVariation;
	private boolean armStyle;
	private boolean letterform;
	private boolean midline;
	private int xHeight;
	
	/**
	 * The thirteen arguments map one-to-one, in order, onto the fields. Swapping two arguments of
	 * the same type, for example weight and proportion (both int), still compiles but stores each
	 * value in the other's field.
	 */
	public HHFont(String face, String type, boolean isEmbedded, String familyType, String serifStyle, int weight,
			int proportion, int contrast, int strokeVariation, boolean armStyle, boolean letterform, boolean midline,
			int xHeight) {
		this.face = face;
		this.type = type;
		this.isEmbedded = isEmbedded;
		this.familyType = familyType;
		this.serifStyle = serifStyle;
		this.weight = weight;
		this.proportion = proportion;
		this.contrast = contrast;
		this.strokeVariation = strokeVariation;
		this.armStyle = armStyle;
		this.letterform = letterform;
		this.midline = midline;
		this.xHeight = xHeight;
	}
	
	public String getFace() {
		return face;
	}
	public String getType() {
		return type;
	}
	public boolean isEmbedded() {
		return isEmbedded;
	}
	public String getFamilyType() {
		return familyType;
	}
	public String getSerifStyle() {
		return serifStyle;
	}
	public int getWeight() {
		return weight;
	}
	public int getProportion() {
		return proportion;
	}
	public int getContrast() {
		return contrast;
	}
	public int getStrokeVariation() {
		return strokeVariation;
	}
	public boolean isArmStyle() {
		return armStyle;
	}
	public boolean isLetterform() {
		return letterform;
	}
	public boolean isMidline() {
		return midline;
	}
	/**
	 * The getter is spelled getxHeight, and callers must use that exact name.
	 */
	public int getxHeight() {
		return xHeight;
	}
	
	
}
