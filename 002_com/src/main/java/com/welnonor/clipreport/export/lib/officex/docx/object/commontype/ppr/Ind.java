package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

/**
 * Indentation values as plain longs. No setter checks sign or range, and nothing links a value to
 * its Chars counterpart, so both can be set at once.
 */
public class Ind {
	/**
	 * Fields are zeroed both here and in the constructor. Because zero is also the starting value,
	 * an explicit zero cannot be told apart from a value never set.
	 */
	private long firstLine = 0;
	private long firstLineChars = 0;
	private long hanging = 0;
	private long hangingChars = 0;
	private long left = 0;
	private long leftChars = 0;
	private long right = 0;
	private long rightChars = 0;
	
	public Ind()
	{
		firstLine       = 0;
		firstLineChars  = 0;
		hanging         = 0;
		hangingChars    = 0;
		left            = 0;
		leftChars       = 0;
		right           = 0;
		rightChars      = 0;
	}
	
	
	/**
	 * @return the firstLine
	 */
	public long getFirstLine() {
		return firstLine;
	}
	/**
	 * @param firstLine the firstLine to set
	 */
	public void setFirstLine(long firstLine) {
		this.firstLine = firstLine;
	}
	/**
	 * @return the firstLineChars
	 */
	public long getFirstLineChars() {
		return firstLineChars;
	}
	/**
	 * @param firstLineChars the firstLineChars to set
	 */
	public void setFirstLineChars(long firstLineChars) {
		this.firstLineChars = firstLineChars;
	}
	/**
	 * @return the hanging
	 */
	public long getHanging() {
		return hanging;
	}
	/**
	 * @param hanging the hanging to set
	 */
	public void setHanging(long hanging) {
		this.hanging = hanging;
	}
	/**
	 * @return the hangingChars
	 */
	public long getHangingChars() {
		return hangingChars;
	}
	/**
	 * @param hangingChars the hangingChars to set
	 */
	public void setHangingChars(long hangingChars) {
		this.hangingChars = hangingChars;
	}
	/**
	 * @return the left
	 */
	public long getLeft() {
		return left;
	}
	/**
	 * @param left the left to set
	 */
	public void setLeft(long left) {
		this.left = left;
	}
	/**
	 * @return the leftChars
	 */
	public long getLeftChars() {
		return leftChars;
	}
	/**
	 * @param leftChars the leftChars to set
	 */
	public void setLeftChars(long leftChars) {
		this.leftChars = leftChars;
	}
	/**
	 * @return the right
	 */
	public long getRight() {
		return right;
	}
	/**
	 * @param right the right to set
	 */
	public void setRight(long right) {
		this.right = right;
	}
	/**
	 * @return the rightChars
	 */
	public long getRightChars() {
		return rightChars;
	}
	/**
	 * @param rightChars the rightChars to set
	 */
	public void setRightChars(long rightChars) {
		this.rightChars = rightChars;
	}
	

}
