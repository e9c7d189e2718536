package com.welnonor.clipreport.export.lib.xls.basetypes;

/**
 * Cell에 대한 포맷 정보.
 */
public class CellXFInfo {
	
	/**
	 * Font 인덱스.
	 */
	protected int   fontIndex;
	
	/**
	 * Format 인덱스.
	 */
	protected int   formatIndex;
	
	/**
	 * XF_Horizontal 값.
	 * <p>
	 * {@exportx.mscommon.enumeration ExportXLS HorAlign} 중 하나.
	 */
	protected short alc;
	
	/**
	 * XF_Vertical 값.
	 * <p>
	 * {@exportx.mscommon.enumeration ExportXLS VerAlign} 중 하나.
	 */
	protected short alcV;
	
    /**
     * XF_Wrap_Alignment_flag.
     */
	protected boolean wrap;

    /**
     * XF_Justify_Alignment_flag.
     */
	protected boolean justLast;
	
	/**
	 * XF_Rotation_Angle. 
	 */
	protected short   trot;
	
	/**
	 * Left 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 */
	protected short   dgLeft;
	
	/**
	 * Right 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 */
	protected short   dgRight;
	
	/**
	 * Top 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 */
	protected short   dgTop;
	
	/**
	 * Bottom 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 */
	protected short   dgBottom;
	
	/**
	 * Diagonal 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 */
	protected short   dgDiag;
	
	/**
	 * XF_Show_dialog flag.
	 */
	protected short   grbitDiag;
	
	/**
	 * Left 필드에 적용될 RGB 값.
	 */
	protected int     rgbLeft;
	
	/**
	 * Right 필드에 적용될 RGB 값.
	 */
	protected int     rgbRight;
	
	/**
	 * Top 필드에 적용될 RGB 값.
	 */
	protected int     rgbTop;
	
	/**
	 * Bottom 필드에 적용될 RGB 값.
	 */
	protected int     rgbBottom;
	
	/**
	 * Diagonal 필드에 적용될 RGB 값.
	 */
	protected int     rgbDiag;
	
	/**
	 * XF_Fill_pattern 값.
	 * <p>
	 * 상세 내용은 스펙 문서 참고.
	 */
	protected short   fls;
	
	/**
	 * XF_Pattern_color 값.
	 */
	protected int     rgbFore;
	
	/**
	 * XF_Pattern_bg_color 값.
	 */
	protected int     rgbBack;
	
	/**
	 * 글자 색상 RGB 값.
	 */
	private int       rgbText;
	
	/**
	 * The constructor assigns nothing, so every field starts at 0 or false until a setter is
	 * called.
	 */
	public CellXFInfo(){
	}

	/**
	 * Font 인덱스.
	 * 
	 * @return 지정된 Font 인덱스.
	 */
	public int getFontIndex() {
		return fontIndex;
	}

	public void setFontIndex(int fontIndex) {
		this.fontIndex = fontIndex;
	}

	/**
	 * Format 인덱스.
	 * 
	 * @return 지정된 Format 인덱스.
	 */
	public int getFormatIndex() {
		return formatIndex;
	}

	public void setFormatIndex(int formatIndex) {
		this.formatIndex = formatIndex;
	}

	/**
	 * XF_Horizontal 값.
	 * <p>
	 * {@exportx.mscommon.enumeration ExportXLS HorAlign} 중 하나.
	 * 
	 * @return 지정된 XF_Horizontal 값.
	 */
	public short getALC() {
		return alc;
	}

	/**
	 * Stored as given; nothing checks that the value is one of the alignment values.
	 */
	public void setALC(short alc) {
		this.alc = alc;
	}

	/**
	 * XF_Vertical 값.
	 * <p>
	 * {@exportx.mscommon.enumeration ExportXLS VerAlign} 중 하나.
	 * 
	 * @return 지정된 XF_Vertical 값.
	 */
	public short getALCV() {
		return alcV;
	}

	public void setALCV(short alcV) {
		this.alcV = alcV;
	}

    /**
     * XF_Wrap_Alignment_flag.
     * 
     * @return 지정된 XF_Wrap_Alignment_flag 값.
     */
	public boolean getWrap() {
		return wrap;
	}
	
	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

    /**
     * XF_Justify_Alignment_flag.
     * 
     * @return 지정된 XF_Justify_Alignment_flag 값.
     */
	public boolean getJustLast() {
		return justLast;
	}
	
	public void setJustLast(boolean justLast) {
		this.justLast = justLast;
	}

	/**
	 * XF_Rotation_Angle.
	 * 
	 * @return 지정된 XF_Rotation_Angle 값.
	 */
	public short getTrot() {
		return trot;
	}

	/**
	 * Stored as given, with no range check.
	 */
	public void setTrot(short trot) {
		this.trot = trot;
	}

	/**
	 * Left 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 * 
	 * @return 지정된 Stored Line 값.
	 */
	public short getDGLeft() {
		return dgLeft;
	}

	/**
	 * Stored as given; the other border sides behave the same way.
	 */
	public void setDGLeft(short dgLeft) {
		this.dgLeft = dgLeft;
	}

	/**
	 * Right 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 * 
	 * @return 지정된 Stored Line 값.
	 */
	public short getDGRight() {
		return dgRight;
	}

	public void setDGRight(short dgRight) { 
		this.dgRight = dgRight;
	}

	/**
	 * Top 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 * 
	 * @return 지정된 Stored Line 값.
	 */
	public short getDGTop() {
		return dgTop;
	}

	public void setDGTop(short dgTop) {
		this.dgTop = dgTop;
	}

	/**
	 * Bottom 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 * 
	 * @return 지정된 Stored Line 값.
	 */
	public short getDGBottom() {
		return dgBottom;
	}

	public void setDGBottom(short dgBottom) {
		this.dgBottom = dgBottom;
	}

	/**
	 * Diagonal 필드의 stored_line 값. (XLBorder 값 중 하나.)
	 * 
	 * @return 지정된 Stored Line 값.
	 */
	public short getDGDiag() {
		return dgDiag;
	}

	public void setDGDiag(short dgDiag) {
		this.dgDiag = dgDiag;
	}

	/**
	 * XF_Show_dialog flag.
	 * 
	 * @return 지정된 XF_Show_dialog flag 값.
	 */
	public short getGRBitDiag() {
		return grbitDiag;
	}

	public void setGRBitDiag(short grbitDiag) {
		this.grbitDiag = grbitDiag;
	}

	/**
	 * Left 필드에 적용될 RGB 값.
	 * 
	 * @return 지정된 RGB.
	 */
	public int getRGBLeft() {
		return rgbLeft;
	}

	/**
	 * The int is stored whole, with no masking of the unused high byte; the other colour setters
	 * work the same way.
	 */
	public void setRGBLeft(int rgbLeft) {
		this.rgbLeft = rgbLeft;
	}

	/**
	 * Right 필드에 적용될 RGB 값.
	 * 
	 * @return 지정된 RGB.
	 */
	public int getRGBRight() {
		return rgbRight;
	}

	public void setRGBRight(int rgbRight) {
		this.rgbRight = rgbRight;
	}

	/**
	 * Top 필드에 적용될 RGB 값.
	 * 
	 * @return 지정된 RGB.
	 */
	public int getRGBTop() {
		return rgbTop;
	}

	public void setRGBTop(int rgbTop) {
		this.rgbTop = rgbTop;
	}

	/**
	 * Bottom 필드에 적용될 RGB 값.
	 * 
	 * @return 지정된 RGB.
	 */
	public int getRGBBottom() {
		return rgbBottom;
	}

	public void setRGBBottom(int rgbBottom) {
		this.rgbBottom = rgbBottom;
	}

	/**
	 * Diagonal 필드에 적용될 RGB 값.
	 * 
	 * @return 지정된 RGB.
	 */
	public int getRGBDiag() {
		return rgbDiag;
	}

	public void setRGBDiag(int rgbDiag) {
		this.rgbDiag = rgbDiag;
	}

	/**
	 * XF_Fill_pattern 값.
	 * <p>
	 * 상세 내용은 스펙 문서 참고.
	 * 
	 * @return 지정된 Fill 값.
	 */
	public short getFLS() {
		return fls;
	}

	/**
	 * Stored as given, with no range check.
	 */
	public void setFLS(short fls) {
		this.fls = fls;
	}

	/**
	 * XF_Pattern_color 값.
	 * 
	 * @return 지정된 RGB.
	 */
	public int getRGBFore() {
		return rgbFore;
	}

	public void setRGBFore(int rgbFore) {
		this.rgbFore = rgbFore;
	}

	/**
	 * XF_Pattern_bg_color 값.
	 * 
	 * @return 지정된 RGB.
	 */
	public int getRGBBack() {
		return rgbBack;
	}

	public void setRGBBack(int rgbBack) {
		this.rgbBack = rgbBack;
	}

	/**
	 * 글자 색상 RGB 값.
	 * 
	 * @return 지정된 RGB.
	 */
    public int getRGBText(){
    	return rgbText;
    }
    
    /**
     * rgbText is private, unlike the other fields, so subclasses reach it only through these
     * accessors.
     */
    public void setRGBText(int rgbText){
    	this.rgbText = rgbText;
    }
}
