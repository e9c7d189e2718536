/*
 * Holds one font's attributes as mutable fields, which callers fill either one at a time through
 * the setters or seven at once through set. equal compares two fonts field by field, which lets a
 * caller match a new font against fonts already listed by look alone.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font;

/**
 * One font of the styles part. id stays -1 until FontList assigns one; charset and family -1
 * mean unset.
 */
public class Font {

	private int id = -1;
	private String name = "";
	/**
	 * The default size of 11 applies until set or setSize replaces it.
	 */
	private int size = 11;
	private boolean bold = false;
	private boolean italic = false;
	private boolean underline = false;
	private boolean strike = false;
	private boolean shadow = false;
	private boolean outline = false;
	private int charset = -1;
	private int family = -1;
	private String scheme = "";
	private int color = 0;
	private String vertAlign = "";

	/**
	 * Only these seven fields are overwritten; shadow, outline, charset, family, scheme, vertAlign
	 * and id keep whatever they held, so reusing a Font object can carry old values into the new
	 * look.
	 */
	public void set(String name, int size, boolean bold, boolean italic, boolean underline, boolean strike, int color) {
		this.name = name;
		this.size = size;
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
		this.strike = strike;
		this.color = color;
	}

	/**
	 * Compares content only, not id.
	 */
	public boolean equal(Font f) {
		// A null argument gives false. The three String fields go through eq, so two null names
		// count as equal, while a null name and an empty name do not.
		return f != null && eq(name, f.name) && size == f.size && bold == f.bold && italic == f.italic
				&& underline == f.underline && strike == f.strike && shadow == f.shadow
				&& outline == f.outline && charset == f.charset && family == f.family
				&& eq(scheme, f.scheme) && color == f.color && eq(vertAlign, f.vertAlign);
	}

	/**
	 * Null-safe string equality: both null is true, one null is false, otherwise String.equals
	 * decides.
	 */
	private static boolean eq(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean isUnderline() {
		return underline;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public boolean isStrike() {
		return strike;
	}

	public void setStrike(boolean strike) {
		this.strike = strike;
	}

	public boolean isShadow() {
		return shadow;
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}

	public boolean isOutline() {
		return outline;
	}

	public void setOutline(boolean outline) {
		this.outline = outline;
	}

	public int getCharset() {
		return charset;
	}

	public void setCharset(int charset) {
		this.charset = charset;
	}

	public int getFamily() {
		return family;
	}

	public void setFamily(int family) {
		this.family = family;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public String getVertAlign() {
		return vertAlign;
	}

	public void setVertAlign(String vertAlign) {
		this.vertAlign = vertAlign;
	}
}
