package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

/**
 * Paragraph spacing values as plain longs plus two autospacing flags and a lineRule string, none
 * of them range-checked.
 */
public class Spacing {
	private long after;
	private boolean afterAutospacing;
	private long afterLines;
	private long before;
	private boolean beforeAutospacing;
	private long beforeLines;
	private long line;
	private String lineRule;
	
	public Spacing()
	{
		// after alone starts at -1 rather than 0, so an untouched after can be told from an
		// explicit 0. before, line and the Lines fields have no such marker.
		after = -1;
		afterAutospacing = false;
		afterLines = 0;
		before = 0;
		beforeAutospacing = false;
		beforeLines = 0;
		line = 0;
		// lineRule starts empty, so line has no rule attached until setLineRule is called.
		lineRule = "";
	}
	
	
	/**
	 * @return the after
	 */
	public long getAfter() {
		return after;
	}
	/**
	 * @param after the after to set
	 */
	public void setAfter(long after) {
		this.after = after;
	}
	/**
	 * @return the afterAutospacing
	 */
	public boolean isAfterAutospacing() {
		return afterAutospacing;
	}
	/**
	 * @param afterAutospacing the afterAutospacing to set
	 */
	public void setAfterAutospacing(boolean afterAutospacing) {
		this.afterAutospacing = afterAutospacing;
	}
	/**
	 * @return the afterLines
	 */
	public long getAfterLines() {
		return afterLines;
	}
	/**
	 * @param afterLines the afterLines to set
	 */
	public void setAfterLines(long afterLines) {
		this.afterLines = afterLines;
	}
	/**
	 * @return the before
	 */
	public long getBefore() {
		return before;
	}
	/**
	 * @param before the before to set
	 */
	public void setBefore(long before) {
		this.before = before;
	}
	/**
	 * @return the beforeAutospacing
	 */
	public boolean isBeforeAutospacing() {
		return beforeAutospacing;
	}
	/**
	 * @param beforeAutospacing the beforeAutospacing to set
	 */
	public void setBeforeAutospacing(boolean beforeAutospacing) {
		this.beforeAutospacing = beforeAutospacing;
	}
	/**
	 * @return the beforeLines
	 */
	public long getBeforeLines() {
		return beforeLines;
	}
	/**
	 * @param beforeLines the beforeLines to set
	 */
	public void setBeforeLines(long beforeLines) {
		this.beforeLines = beforeLines;
	}
	/**
	 * @return the line
	 */
	public long getLine() {
		return line;
	}
	/**
	 * @param line the line to set
	 */
	public void setLine(long line) {
		this.line = line;
	}
	/**
	 * @return the lineRule
	 */
	public String getLineRule() {
		return lineRule;
	}
	/**
	 * @param lineRule the lineRule to set
	 */
	public void setLineRule(String lineRule) {
		this.lineRule = lineRule;
	}

}
