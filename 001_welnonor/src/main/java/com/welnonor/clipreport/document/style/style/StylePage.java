/*
 * Holds the page settings of a document style: paper type, width and height, orientation, four
 * margins, page count, multi-column direction and an int section direction. Width and height are
 * stored both as int fields and in a Size object. The getters, setters and isEqual all read or
 * write the Size. getPaperSize derives a separate Size from the paper type, and it falls back to
 * the held Size only for UserDefine.
 */
package com.welnonor.clipreport.document.style.style;

import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.util.Size;

public class StylePage extends Style {
	

	private PaperType paperType;
	private int width;
	private int height;
	private PaperOrientation orientation;
	private int leftMargin;
	private int topMargin;
	private int rightMargin;
	private int bottomMargin;
	/**
	 * The held width and height. getDefaultSize returns this very object, so the changes made
	 * through setWidth and setHeight, and any change made by a caller holding the returned object,
	 * are seen by both sides.
	 */
	private Size size;

	private int 	pageCount;
	private MultiColumnDirection		multiColumnDirection;
	private int	sectionDirection;

	/**
	 * The defaults give A4 at 2100 by 2970, which matches the A4 entry in getPaperSize, in
	 * portrait, with zero margins, one page, DownAcross and section direction 0.
	 */
	public StylePage() {
		this.paperType = PaperType.A4;
		this.width = 2100;
		this.height = 2970;
		this.size = new Size(2100, 2970);
		this.orientation = PaperOrientation.Potrait;
		this.leftMargin = 0;
		this.topMargin = 0;
		this.rightMargin = 0;
		this.bottomMargin = 0;

		this.pageCount = 1;
		this.multiColumnDirection = MultiColumnDirection.DownAcross;
		this.sectionDirection = 0;
	}

	/**
	 * Values are stored as given, with no range check. A null paperType makes the switch in
	 * getPaperSize throw NullPointerException.
	 */
	public StylePage(PaperType paperType, int width, int height, PaperOrientation orientation,
					 int leftMargin, int topMargin, int rightMargin, int bottomMargin,
					 int 	pageCount, MultiColumnDirection multiColumnDirection, int sectionDirection) {
		this.paperType = paperType;
		this.width = width;
		this.height = height;
		this.size = new Size(width, height);
		this.orientation = orientation;
		this.leftMargin = leftMargin;
		this.topMargin = topMargin;
		this.rightMargin = rightMargin;
		this.bottomMargin = bottomMargin;

		this.pageCount = pageCount;
		this.multiColumnDirection = multiColumnDirection;
		this.sectionDirection = sectionDirection;
	}

	@Override
	public void deleteMe() {
	}

	@Override
	public StyleType getType() {
		return StyleType.Page;
	}

	/**
	 * True only when all eleven values match, width and height against the current size. Enums are
	 * compared by identity, which is exact for enum constants.
	 */
	public boolean isEqual(PaperType paperType, int width, int height, PaperOrientation orientation,
						   int leftMargin, int topMargin, int rightMargin, int bottomMargin,
						   int 	pageCount, MultiColumnDirection multiColumnDirection, int sectionDirection) {
		// Example: a page made by the default constructor equals (A4, 2100, 2970, Potrait, 0, 0,
		// 0, 0, 1, DownAcross, 0). After setWidth(2000), the width argument must be 2000 to match.
		if (this.paperType == paperType && size.getCX() == width && size.getCY() == height && this.orientation == orientation
				&& this.leftMargin == leftMargin && this.topMargin == topMargin && this.rightMargin == rightMargin
				&& this.bottomMargin == bottomMargin
				&& this.pageCount == pageCount
				&& this.multiColumnDirection == multiColumnDirection
				&& this.sectionDirection == sectionDirection ) {
			return true;
		} else {
			return false;
		}
	}

	public PaperType getPaperType() {
		return paperType;
	}

	public void setPaperType(PaperType paperType) {
		this.paperType = paperType;
	}

	public int getWidth() {
		return size.getCX();
	}

	public void setWidth(int width) {
		// The Size is updated in place rather than replaced, so a reference taken earlier from
		// getDefaultSize sees the new width.
		this.size.setCX(width);
	}

	public int getHeight() {
		return size.getCY();
	}

	public void setHeight(int height) {
		this.size.setCY(height);
	}

	public Size getDefaultSize() { return size; }
	/**
	 * Builds a new Size on every call from the paper type alone. Orientation is not applied, so
	 * landscape pages get the same listed width and height. Only UserDefine reads the held width
	 * and height.
	 */
	public Size getPaperSize() {
		Size size = new Size();

		switch (paperType) {
		case UserDefine:
			// The values are copied into the new Size, so changing the returned object leaves this
			// page's size unchanged.
			size.setSize(this.size.getCX(), this.size.getCY());
			break;
		case A3Transverse:
			size.setSize(2970, 4200);
			break;
		case A4:
			size.setSize(2100, 2970);
			break;
		case A5:
			size.setSize(1480, 2100);
			break;

		case B4:
			size.setSize(2570, 3640);
			break;
		case B4Envelope:
			size.setSize(2500, 3530);
			break;
		case B5:
			size.setSize(1820, 2570);
			break;
		case B5Envelope:
			size.setSize(1760, 2500);
			break;
		case B6Envelope:
			size.setSize(1760, 1250);
			break;

		case C3Envelope:
			size.setSize(3240, 4580);
			break;
		case C4Envelope:
			size.setSize(2290, 3240);
			break;
		case C5Envelope:
			size.setSize(1620, 2290);
			break;
		case C65Envelope:
			size.setSize(1140, 2290);
			break;
		case C6Envelope:
			size.setSize(1140, 1620);
			break;

		case CSheet:
			size.setSize(4318, 5588);
			break;
		case DLEnvelope:
			size.setSize(1100, 2200);
			break;
		case DSheet:
			size.setSize(5588, 8636);
			break;
		case ESheet:
			size.setSize(8636, 11176);
			break;
		case Executive:
			size.setSize(1905, 2667);
			break;

		// Some entries share values: Folio and GermanLegalFanFold give 2159 by 3302, LetterSmall
		// and Note give 2159 by 2794, and Standard11X17 and Tabloid give 2794 by 4318.
		case Folio:
			size.setSize(2159, 3302);
			break;
		case GermanLegalFanFold:
			size.setSize(2159, 3302);
			break;
		case GermanStandardFanFold:
			size.setSize(2159, 3048);
			break;

		case ItalyEnvelope:
			size.setSize(1100, 2300);
			break;
		// Ledger, and USStandardFanFold below, are the listed sizes whose width exceeds their
		// height.
		case Ledger:
			size.setSize(4318, 2794);
			break;
		case Legal:
			size.setSize(2159, 3556);
			break;
		case LetterSmall:
			size.setSize(2159, 2794);
			break;

		case MonarchEnvelope:
			size.setSize(984, 1905);
			break;
		case Note:
			size.setSize(2159, 2794);
			break;
		case Number10Envelope:
			size.setSize(1048, 2413);
			break;
		case Number11Envelope:
			size.setSize(1143, 2630);
			break;
		case Number12Envelope:
			size.setSize(1143, 2974);
			break;
		case Number14Envelope:
			size.setSize(1270, 2971);
			break;
		case Number9Envelope:
			size.setSize(984, 2254);
			break;
		case PersonalEnvelope:
			size.setSize(920, 1651);
			break;
		case Quarto:
			size.setSize(2150, 2750);
			break;
		case Standard10X14:
			size.setSize(2540, 3556);
			break;
		case Standard11X17:
			size.setSize(2794, 4318);
			break;
		case Statement:
			size.setSize(1397, 2159);
			break;
		case Tabloid:
			size.setSize(2794, 4318);
			break;

		case USStandardFanFold:
			size.setSize(3776, 2794);
			break;

		// Paper types with no case of their own return the Size exactly as its no-argument
		// constructor left it.
		default:
			break;
		}

		return size;
	}

	public PaperOrientation getOrientation() {
		return orientation;
	}

	public void setOrientation(PaperOrientation orientation) {
		this.orientation = orientation;
	}

	public int getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
	}

	public int getTopMargin() {
		return topMargin;
	}

	public void setTopMargin(int topMargin) {
		this.topMargin = topMargin;
	}

	public int getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}

	public int getBottomMargin() {
		return bottomMargin;
	}

	public void setBottomMargin(int bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

	public int getPageCount() {
		return pageCount;
	}

	/**
	 * No check is made, so zero or negative counts are stored as given.
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public MultiColumnDirection getMultiColumnDirection() {
		return multiColumnDirection;
	}

	public void setMultiColumnDirection(MultiColumnDirection multiColumnDirection) {
		this.multiColumnDirection = multiColumnDirection;
	}
	public int getSectionDirection() {
		return sectionDirection;
	}

	/**
	 * Stored as a plain int with no check on the value.
	 */
	public void setSectionDirection(int sectionDirection) {
		this.sectionDirection = sectionDirection;
	}
}
