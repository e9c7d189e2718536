/*
 * Describes one cell border as up to five side lines plus two diagonal flags, and carries the
 * index a BorderList assigns it. Sides start null and are created lazily by the getters on
 * request. equal compares content, so a list can reuse a matching border.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border;

public class Border  {

	/**
	 * Stays -1 until a BorderList adds this border and sets its index.
	 */
	private int id;

	private EachBorder left;
	private EachBorder right;
	private EachBorder top;
	private EachBorder bottom;
	private EachBorder diagonal;
	private boolean diagonalDown;
	private boolean diagonalUp;

	public Border() {
		super();
		id = -1;
		left = null;
		right = null;
		top = null;
		bottom = null;
		diagonal = null;
		diagonalDown = false;
		diagonalUp = false;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Replaces every side and both flags at once; a null side stays absent instead of becoming an
	 * empty one.
	 */
	public void set(EachBorder left, EachBorder right, EachBorder top,
			EachBorder bottom, EachBorder diagonal, boolean diagonalDown,
			boolean diagonalUp) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		this.diagonal = diagonal;
		this.diagonalDown = diagonalDown;
		this.diagonalUp = diagonalUp;

	}

	/**
	 * With create false, a missing side comes back null; with create true, a blank EachBorder is
	 * made and kept, so later calls return the same object.
	 */
	public EachBorder getLeft(boolean create) {
		if (left == null && create) {
			left = new EachBorder();
		}
		return left;
	}

	public EachBorder getRight(boolean create) {
		if (right == null && create) {
			right = new EachBorder();
		}
		return right;
	}

	public EachBorder getTop(boolean create) {
		if (top == null && create) {
			top = new EachBorder();
		}
		return top;
	}

	public EachBorder getBottom(boolean create) {
		if (bottom == null && create) {
			bottom = new EachBorder();
		}
		return bottom;
	}

	public EachBorder getDiagonal(boolean create) {
		if (diagonal == null && create) {
			diagonal = new EachBorder();
		}
		return diagonal;
	}

	public boolean isDiagonalDown() {
		return diagonalDown;
	}

	public void setDiagonalDown(boolean diagonalDown) {
		this.diagonalDown = diagonalDown;
	}

	public boolean isDiagonalUp() {
		return diagonalUp;
	}

	public void setDiagonalUp(boolean diagonalUp) {
		this.diagonalUp = diagonalUp;
	}

	/**
	 * Compares the sides and flags but not id, so borders with different ids can match; b must not
	 * be null.
	 */
	public boolean equal(Border b) {
		if (equalEachBorder(this.left, b.left)
				&& equalEachBorder(this.right, b.right)
				&& equalEachBorder(this.top, b.top)
				&& equalEachBorder(this.bottom, b.bottom)
				&& equalEachBorder(this.diagonal, b.diagonal)
				&& this.diagonalDown == b.diagonalDown
				&& this.diagonalUp == b.diagonalUp) {
			return true;
		}
		return false;
	}

	/**
	 * Two absent sides count as equal; one absent and one present never do.
	 */
	private boolean equalEachBorder(EachBorder one, EachBorder two) {
		if ((one == null && two == null)
				|| (one != null && two != null && one.equal(two))) {
			return true;
		}
		return false;
	}

}
