/*
 * Holds the box size, value text, font, text colour, background and border settings common to the
 * e-form controls that extend this class. The fields are private, so subclasses and callers read
 * and change them only through these accessors. Nothing is validated or derived: each setter
 * stores its argument as given, and every default is zero, false or an empty string.
 */
package com.welnonor.clipreport.base.controls.eform;

import com.welnonor.clipreport.base.controls.Control;

/**
 * Size, value, font, colour and border properties that the e-form camera, check, input label,
 * radio and sign controls share.
 */
public abstract class ControlEFormBase extends Control {

	/**
	 * Width and height start at zero, so a new control has no size until both are set.
	 */
	private int width = 0;
	private int height = 0;
	/**
	 * The string fields start as empty strings rather than null, so a fresh control returns ""
	 * from each getter. A later set(null) is stored as null.
	 */
	private String value = "";
	private String fontName = "";
	private int fontSize = 0;
	/**
	 * The four font styles are independent flags, all off by default, so any combination can be
	 * set.
	 */
	private boolean fontBold = false;
	private boolean fontItalic = false;
	private boolean fontStrike = false;
	private boolean fontUnderline = false;
	private int foreColor = 0;
	/**
	 * The visibility flags are kept apart from the values they go with. A colour can therefore be
	 * set while its flag stays false, and the setters keep the two unlinked.
	 */
	private boolean textVisible = false;
	private int backgroundColor = 0;
	private boolean backgroundColorVisible = false;
	/**
	 * A non-zero border width may be stored while borderVisible is false. The two are kept
	 * separately.
	 */
	private int borderWidth = 0;
	private boolean borderVisible = false;
	private int borderColor = 0;
	/**
	 * The dash style is a free string, stored without checking it against any set of names.
	 */
	private String borderDashStyle = "";

	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }

	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }

	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }

	public String getFontName() { return fontName; }
	public void setFontName(String fontName) { this.fontName = fontName; }

	public int getFontSize() { return fontSize; }
	public void setFontSize(int fontSize) { this.fontSize = fontSize; }

	public boolean isFontBold() { return fontBold; }
	public void setFontBold(boolean fontBold) { this.fontBold = fontBold; }

	public boolean isFontItalic() { return fontItalic; }
	public void setFontItalic(boolean fontItalic) { this.fontItalic = fontItalic; }

	public boolean isFontStrike() { return fontStrike; }
	public void setFontStrike(boolean fontStrike) { this.fontStrike = fontStrike; }

	public boolean isFontUnderline() { return fontUnderline; }
	public void setFontUnderline(boolean fontUnderline) { this.fontUnderline = fontUnderline; }

	public int getForeColor() { return foreColor; }
	public void setForeColor(int foreColor) { this.foreColor = foreColor; }

	public boolean isTextVisible() { return textVisible; }
	public void setTextVisible(boolean textVisible) { this.textVisible = textVisible; }

	public int getBackgroundColor() { return backgroundColor; }
	public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }

	public boolean isBackgroundColorVisible() { return backgroundColorVisible; }
	public void setBackgroundColorVisible(boolean backgroundColorVisible) { this.backgroundColorVisible = backgroundColorVisible; }

	public int getBorderWidth() { return borderWidth; }
	public void setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; }

	public boolean isBorderVisible() { return borderVisible; }
	public void setBorderVisible(boolean borderVisible) { this.borderVisible = borderVisible; }

	public int getBorderColor() { return borderColor; }
	public void setBorderColor(int borderColor) { this.borderColor = borderColor; }

	public String getBorderDashStyle() { return borderDashStyle; }
	public void setBorderDashStyle(String borderDashStyle) { this.borderDashStyle = borderDashStyle; }
}
