/*
 * Holds the layout settings of a crosstab control together with the sub-objects it is built from:
 * an object manager, four matrices (header, row labels, column labels, summarized cells) and line
 * settings. Every sub-object is built eagerly through createObject when the instance is created,
 * and none has a setter, so the getters always return the instances that link processes. link
 * hands the linker to each sub-object after the base control, with the crosstab's object manager
 * set on the linker around those calls. The rest are plain accessors, braille settings included.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabMatrix;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabObjectManager;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;

/**
 * Sizes start at 0 and most flags at false; only repeatRowLabel and repeatColumnLabel start true.
 */
public class ControlCrosstab extends Control {
	protected int width = 0;
	protected int height = 0;
	protected int fixWidth = 0;
	protected boolean columnKeepTogether = false;
	protected boolean repeatRowLabel = true;
	protected boolean repeatColumnLabel = true;
	protected boolean rowTotalOnTop = false;
	protected boolean columnTotalOnLeft = false;

	/**
	 * Each sub-object comes from createObject with its own ObjectID and is cast to the expected
	 * type, so a wrong id mapping would fail here with a ClassCastException at construction time.
	 */
	protected CrosstabObjectManager objectManager = (CrosstabObjectManager) createObject(ObjectID.OID_CrosstabObjectManager);
	protected CrosstabMatrix matrixHeader = (CrosstabMatrix) createObject(ObjectID.OID_CrosstabMatrixHeader);;
	protected CrosstabMatrix matrixRowLabel = (CrosstabMatrix) createObject(ObjectID.OID_CrosstabMatrixRowLabel);
	protected CrosstabMatrix matrixColumnLabel = (CrosstabMatrix) createObject(ObjectID.OID_CrosstabMatrixColumnLabel);
	protected CrosstabMatrix matrixSummarized = (CrosstabMatrix) createObject(ObjectID.OID_CrosstabMatrixSummarized);;

	/**
	 * Created up front like the matrices, so getLineInfo never returns null unless a subclass
	 * reassigns the field.
	 */
	protected LineInfo lineInfo = (LineInfo) createObject(ObjectID.OID_LineInfo);

	protected int brailleType = 0;
	protected String brailleTableUpperCaption = "";
	protected String brailleTableBottomCaption = "";
	/**
	 * Starts at 1 rather than 0; the setter stores any int without a range check.
	 */
	protected int brailleTableRepeatPartRowCount = 1;

	/**
	 * Starts null, so callers of getBrailleCommand must handle a missing array.
	 */
	protected byte[] brailleCommand = null;

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlCrosstab;
	}

	@Override
	// 레퍼런스 할당
	public void link(RefObjectLinker linker) {
		// The base fields link first; the linker then receives this crosstab's object manager, so
		// every child link call below runs while that manager is set on it.
		super.link(linker);
		linker.setControlObjectManager(getObjectManager());
		objectManager.link(linker);
		matrixHeader.link(linker);
		matrixRowLabel.link(linker);
		matrixColumnLabel.link(linker);
		matrixSummarized.link(linker);
		lineInfo.link(linker);
		// Runs only after the last child, lineInfo, has linked; there is no try/finally, so if a
		// child link throws, this line is skipped and the manager stays set on the linker.
		linker.releaseControlObjectManager();
	}

	public CrosstabObjectManager getObjectManager() {
		return objectManager;
	}

	public CrosstabMatrix getMatrixHeader() {
		return matrixHeader;
	}

	public CrosstabMatrix getMatrixRowLabel() {
		return matrixRowLabel;
	}

	public CrosstabMatrix getMatrixColumnLabel() {
		return matrixColumnLabel;
	}

	public CrosstabMatrix getMatrixSummarized() {
		return matrixSummarized;
	}

	public LineInfo getLineInfo() {
		return lineInfo;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getFixWidth() {
		return fixWidth;
	}

	public void setFixWidth(int fix) {
		this.fixWidth = fix;
	}

	public boolean getColumnKeepTogether() {
		return this.columnKeepTogether;
	}

	public void setColumnKeepTogether(boolean keepTogether) {
		this.columnKeepTogether = keepTogether;
	}

	public boolean getRepeatRowLabel() {
		return this.repeatRowLabel;
	}

	public void setRepeatRowLabel(boolean repeat) {
		this.repeatRowLabel = repeat;
	}

	public boolean getRepeatColumnLabel() {
		return this.repeatColumnLabel;
	}

	public void setRepeatColumnLabel(boolean repeat) {
		this.repeatColumnLabel = repeat;
	}

	public boolean getRowTotalOnTop() {
		return this.rowTotalOnTop;
	}

	public void setRowTotalOnTop(boolean onTop) {
		this.rowTotalOnTop = onTop;
	}

	public boolean getColumnTotalOnLeft() {
		return this.columnTotalOnLeft;
	}

	public void setColumnTotalOnLeft(boolean onLeft) {
		this.columnTotalOnLeft = onLeft;
	}

	public int getBrailleType() {
		return brailleType;
	}

	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}

	public String getBrailleTableUpperCaption() {
		return brailleTableUpperCaption;
	}

	public void setBrailleTableUpperCaption(String brailleTableUpperCaption) {
		this.brailleTableUpperCaption = brailleTableUpperCaption;
	}

	public String getBrailleTableBottomCaption() {
		return brailleTableBottomCaption;
	}

	public void setBrailleTableBottomCaption(String brailleTableBottomCaption) {
		this.brailleTableBottomCaption = brailleTableBottomCaption;
	}

	public int getBrailleTableRepeatPartRowCount() {
		return brailleTableRepeatPartRowCount;
	}

	public void setBrailleTableRepeatPartRowCount(int brailleTableRepeatPartRowCount) {
		this.brailleTableRepeatPartRowCount = brailleTableRepeatPartRowCount;
	}

	public byte[] getBrailleCommand() {
		return brailleCommand;
	}

	/**
	 * The array reference is stored as given, so later changes the caller makes to that array show
	 * through getBrailleCommand.
	 */
	public void setBrailleCommand(byte[] brailleCommand) {
		this.brailleCommand = brailleCommand;
	}
}
