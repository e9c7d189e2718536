/*
 * Holds one character-shape record: seven scalar values fixed at construction, two style flags,
 * and optional parts attached afterwards through setters. Each of the five CharPrSub parts carries
 * one string per script group, while underline, strikeout, outline and shadow each have their own
 * small holder class. Callers build the record with the constructor and then call the setters they
 * need. CharProperties stores the finished records and returns their list positions as IDs.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties;

public class CharPr {
	private int height;
	private String textColor;
	private String shadeColor;
	private boolean useFontSpace;
	private boolean useKerning;
	private String symMark;
	private int borderFillIDRef;
	
	/**
	 * These five parts and the four holders below stay null until their setters are called, so any
	 * reader must allow for a missing part.
	 */
	private CharPrSub fontRef;
	private CharPrSub ratio;
	private CharPrSub spacing;
	private CharPrSub relSz;
	private CharPrSub offset;
	
	private UnderLine underLine;
	private StrikeOut strikeOut;
	private OutLine outLine;
	private Shadow shadow;
	
	private boolean isBold;
	private boolean isItalic;
	
	/**
	 * Only these seven values are set here, and none of them has a setter, so they cannot change
	 * after construction.
	 */
	public CharPr(int height, String textColor, String shadeColor, boolean useFontSpace, boolean useKerning, String symMark, int borderFillIDRef){
		this.height = height;
		this.textColor = textColor;
		this.shadeColor = shadeColor;
		this.useFontSpace = useFontSpace;
		this.useKerning = useKerning;
		this.symMark = symMark;
		this.borderFillIDRef = borderFillIDRef;
		
		// Bold and italic always start off and can only be turned on later through setBold and
		// setItalic.
		this.isBold = false;
		this.isItalic = false;
	}
	
	public boolean isBold() {
		return isBold;
	}

	public void setBold(boolean isBold) {
		this.isBold = isBold;
	}

	public boolean isItalic() {
		return isItalic;
	}

	public void setItalic(boolean isItalic) {
		this.isItalic = isItalic;
	}

	public int getHeight() {
		return height;
	}

	public String getTextColor() {
		return textColor;
	}

	public String getShadeColor() {
		return shadeColor;
	}

	public boolean isUseFontSpace() {
		return useFontSpace;
	}

	public boolean isUseKerning() {
		return useKerning;
	}

	public String getSymMark() {
		return symMark;
	}

	public int getBorderFillIDRef() {
		return borderFillIDRef;
	}

	public CharPrSub getFontRef() {
		return fontRef;
	}

	public void setFontRef(CharPrSub fontRef) {
		this.fontRef = fontRef;
	}

	public CharPrSub getRatio() {
		return ratio;
	}

	public void setRatio(CharPrSub ratio) {
		this.ratio = ratio;
	}

	public CharPrSub getSpacing() {
		return spacing;
	}

	public void setSpacing(CharPrSub spacing) {
		this.spacing = spacing;
	}

	public CharPrSub getRelSz() {
		return relSz;
	}

	public void setRelSz(CharPrSub relSz) {
		this.relSz = relSz;
	}

	public CharPrSub getOffset() {
		return offset;
	}

	public void setOffset(CharPrSub offset) {
		this.offset = offset;
	}

	public UnderLine getUnderLine() {
		return underLine;
	}

	public void setUnderLine(UnderLine underLine) {
		this.underLine = underLine;
	}

	public StrikeOut getStrikeOut() {
		return strikeOut;
	}

	public void setStrikeOut(StrikeOut strikeOut) {
		this.strikeOut = strikeOut;
	}

	public OutLine getOutLine() {
		return outLine;
	}

	public void setOutLine(OutLine outLine) {
		this.outLine = outLine;
	}

	public Shadow getShadow() {
		return shadow;
	}

	public void setShadow(Shadow shadow) {
		this.shadow = shadow;
	}
}
