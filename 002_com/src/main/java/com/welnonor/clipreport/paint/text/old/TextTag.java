package com.welnonor.clipreport.paint.text.old;

/**
 * Holds the tag strings for each text style, plus a flag for whether tags are used at all.
 */
public class TextTag {
    /**
     * Until set or a setter is called, useTag is false and every tag string is empty. The fields
     * are protected so subclasses can read them directly.
     */
    protected boolean useTag = false;
    protected String boldTag = "";
    protected String italicTag = "";
    protected String underlineTag = "";
    protected String strikeTag = "";
    protected String colorTag = "";
    protected String circleTag = "";
    protected String squareTag = "";

    /**
     *
     * @param useTag 함수 사용여부
     * @param boldTag 굵게에 사용할 태그
     * @param italicTag 기울림에 사용할 태그
     * @param underlineTag 밑줄에 사용할 태그
     * @param strikeTag 취소선에 사용할 태그
     * @param colorTag 색상에 사용할 태그
     * @param circleTag 원에 사용할 태그
     * @param squareTag 사각형에 사용할 태크
     *
     * 파일 설명
     * 태그변경을 위한 셋업함수
     */
    public void set(boolean useTag, String boldTag, String italicTag, String underlineTag, String strikeTag, String colorTag, String circleTag, String squareTag) {
        // Replaces every tag in one call. Values are stored as given, with no null or empty check,
        // here or in the single setters.
        this.useTag = useTag;
        this.boldTag = boldTag;
        this.italicTag = italicTag;
        this.underlineTag = underlineTag;
        this.strikeTag = strikeTag;
        this.colorTag = colorTag;
        this.circleTag = circleTag;
        this.squareTag = squareTag;
    }

    public boolean getUseTag() {
        return useTag;
    }

    public void setUseTag(boolean useTag) {
        this.useTag = useTag;
    }

    public String getBoldTag() {
        return boldTag;
    }

    public void setBoldTag(String boldTag) {
        this.boldTag = boldTag;
    }

    public String getItalicTag() {
        return italicTag;
    }

    public void setItalicTag(String italicTag) {
        this.italicTag = italicTag;
    }

    public String getUnderlineTag() {
        return underlineTag;
    }

    public void setUnderlineTag(String underlineTag) {
        this.underlineTag = underlineTag;
    }

	public String getStrikeTag() {
		return this.strikeTag;
	}

	public void setStrikeTag(String strikeTag) {
		this.strikeTag = strikeTag;
	}

	public String getColorTag() {
		return this.colorTag;
	}

	public void setColorTag(String colorTag) {
		this.colorTag = colorTag;
	}

	public String getCircleTag() {
		return this.circleTag;
	}

	public void setCircleTag(String circleTag) {
		this.circleTag = circleTag;
	}

	public String getSquareTag() {
		return this.squareTag;
	}

	public void setSquareTag(String squareTag) {
		this.squareTag = squareTag;
	}
}
