/*
 * Holds the settings of a label control: size, shape, background and fill, an apply value kept as
 * a type plus text or field, output format, suppression, grow and shrink flags, an export option
 * and braille settings. Line settings and a Function object are built when the label is created.
 * Gradient, back image, text, extended text, summary, web link and the two object lists are
 * created only when their getter is first called. The isNull and ishas checks read those fields
 * without creating them, and getChildCount counts the ones present. link resolves the referenced
 * apply field from refStorage, then links each sub-object that exists.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.BackImageInfo;
import com.welnonor.clipreport.base.functions.Function;
import com.welnonor.clipreport.base.functions.GradientInfo;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.ReferenceField;
import com.welnonor.clipreport.base.functions.ReplaceTextInfo;
import com.welnonor.clipreport.base.functions.Summary;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ControlLabel extends Control {
	protected int width = 0;
	protected int height = 0;
	protected ShapeType shapeType = ShapeType.Rectangle;
	protected int roundRate = 0;
	protected BackStyleType backStyle = BackStyleType.Transparent;
	protected int backColor = 0xFFFFFF;
	protected FillStyle fillStyle = FillStyle.None;
	protected int fillColor = 0x000000;
	protected ApplyValueType applyValueType = ApplyValueType.Text;
	protected String applyValueText = "";
	/**
	 * Starts null and is replaced inside link by the object the linker resolves, so a field stored
	 * earlier through setApplyValueField is overwritten at link time.
	 */
	protected Field applyValueField = null;
	protected String outputFormat = "";
	protected boolean suppressIfDuplication = false;
	protected String suppressReplaceText = "";
	protected boolean canGrow = false;
	protected boolean canShrink = false;
	protected boolean editable = false;
	protected String extendFormatOption = "";
	
	protected boolean useVerifyBarcode = false;
	protected String verifyBarcodeKey = "";

	// 하위클래스
	protected LineInfo lineInfo = (LineInfo) createObject(ObjectID.OID_LineInfo);
	/**
	 * These optional parts stay null until their getter creates them; code that only needs to test
	 * presence must use the isNull methods, because any getter call builds the object and changes
	 * what link and getChildCount see.
	 */
	protected GradientInfo gradientInfo = null;
	protected BackImageInfo backImageInfo = null;
	protected TextInfo textInfo = null;
	protected TextInfoEx textInfoEx = null;
	protected Summary summary = null;
	/**
	 * Unlike the other optional parts, function is created up front, yet both getFunction and link
	 * still null-check it.
	 */
	protected Function function = (Function)createObject(ObjectID.OID_Function);
	protected WebLinkInfo linkInfo = null;
	/**
	 * Both lists are lazy as well; each is created by its getter under its own ObjectID.
	 */
	protected RexObjectList<ReplaceTextInfo> replaceTextInfoList = null;
	protected RexObjectList<ReferenceField> referenceFieldList = null;

	// 기타
	protected String exportOption = "";

	// 점사
	protected int brailleType = 0;
	protected String braillePreTitle = "";
	protected String brailleFooter = "";
	protected boolean brailleIsPageTitle = false;

	/**
	 * The defaults are the same as for the apply value trio: Text, empty text and null field. link
	 * does not resolve brailleAlternativeField, so it keeps whatever the setter stored.
	 */
	protected ApplyValueType brailleAlternativeValueType = ApplyValueType.Text;
	protected String brailleAlternativeText = "";
	protected Field brailleAlternativeField = null;

	protected byte[] brailleCommand = null;
	/**
	 * brailleCommand starts null while this flag starts true, so a caller reading the flag still
	 * has to check the array for null.
	 */
	protected boolean brailleUseCommand = true;

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlLabel;
	}

	// RefStorage 사용하는 객체생성
	private RefInfomationStorage refStorage = new RefInfomationStorage();

	// 레퍼런스 할당
	@Override
	public void link(RefObjectLinker linker) {
		// The base control links first. refStorage.getRefInfomation(7880) then yields the
		// reference info stored under that key, and the linker turns it into the object that is
		// cast to Field; a non-Field result fails with a ClassCastException here.
		super.link(linker);
		applyValueField = (Field) linker.getRefObject(refStorage.getRefInfomation(7880));
		// Linked without a check because lineInfo is created at construction and has no setter in
		// this class.
		lineInfo.link(linker);
		// Each optional part links only if present; a part first created by its getter after link
		// has run stays unlinked until link is called again.
		if (gradientInfo != null) {
			gradientInfo.link(linker);
		}
		if (backImageInfo != null) {
			backImageInfo.link(linker);
		}
		if (textInfo != null) {
			textInfo.link(linker);
		}
		if (textInfoEx != null) {
			textInfoEx.link(linker);
		}
		if (summary != null) {
			summary.link(linker);
		}
		if (function != null) {
			function.link(linker);
		}
		if (linkInfo != null) {
			linkInfo.link(linker);
		}
		if (replaceTextInfoList != null) {
			replaceTextInfoList.link(linker);
		}
		if (referenceFieldList != null) {
			referenceFieldList.link(linker);
		}
	}

	/**
	 * Adds one for each non-null sub-object, covering lineInfo and the lazily created parts but
	 * not function; a list counts once however many entries it holds. Example: a fresh label
	 * returns 1 (lineInfo only), and after getTextInfo() and getSummary() it returns 3.
	 */
	public int getChildCount() {
		int count = 0;
		if (lineInfo != null) {
			count++;
		}
		if (gradientInfo != null) {
			count++;
		}
		if (backImageInfo != null) {
			count++;
		}
		if (textInfo != null) {
			count++;
		}
		if (textInfoEx != null) {
			count++;
		}
		if (summary != null) {
			count++;
		}
		if (linkInfo != null) {
			count++;
		}
		if (replaceTextInfoList != null) {
			count++;
		}
		if (referenceFieldList != null) {
			count++;
		}
		return count;
	}

	public boolean isNullGradientInfo() {
		if (gradientInfo == null) {
			return true;
		}
		return false;
	}

	public boolean isNullBackImageInfo() {
		if (backImageInfo == null) {
			return true;
		}
		return false;
	}

	public boolean isNullTextInfo() {
		if (textInfo == null) {
			return true;
		}
		return false;
	}

	public boolean isNullTextInfoEx() {
		if (textInfoEx == null) {
			return true;
		}
		return false;
	}

	public boolean isNullSummary() {
		if (summary == null) {
			return true;
		}
		return false;
	}

	public boolean isNullLinkInfo() {
		if (linkInfo == null) {
			return true;
		}
		return false;
	}

	public boolean isNullReplaceTextInfoList() {
		if (replaceTextInfoList == null) {
			return true;
		}
		return false;
	}

	public boolean ishasReplaceTextInfoList() {
		// The null test comes first and && short-circuits, so a missing list gives false without
		// the getter creating an empty one; a present but empty list also gives false.
		if (this.isNullReplaceTextInfoList() == false && this.getReplaceTextInfoList().size()!=0) {
			return true;
		}
		return false;
	}

	public boolean isNullReferenceFieldList() {
		if (referenceFieldList == null) {
			return true;
		}
		return false;
	}

	public boolean ishasReferenceFieldList() {
		// Same order as ishasReplaceTextInfoList: the null check keeps getReferenceFieldList from
		// creating a list just to measure it.
		if (this.isNullReferenceFieldList() == false && this.getReferenceFieldList().size()!=0) {
			return true;
		}
		return false;
	}
	
	public LineInfo getLineInfo() {
		return lineInfo;
	}

	/**
	 * The first call builds a GradientInfo through createObject and keeps it, so later calls
	 * return that same instance and isNullGradientInfo turns false; the getters below follow the
	 * same pattern.
	 */
	public GradientInfo getGradientInfo() {
		if (gradientInfo == null) {
			gradientInfo = (GradientInfo) createObject(ObjectID.OID_GradientInfo);
		}
		return gradientInfo;
	}

	public BackImageInfo getBackImageInfo() {
		if (backImageInfo == null) {
			backImageInfo = (BackImageInfo) createObject(ObjectID.OID_BackImageInfo);
		}
		return backImageInfo;
	}

	public TextInfo getTextInfo() {
		if (textInfo == null) {
			textInfo = (TextInfo) createObject(ObjectID.OID_TextInfo);
		}
		return textInfo;
	}

	public TextInfoEx getTextInfoEx() {
		if (textInfoEx == null) {
			textInfoEx = (TextInfoEx) createObject(ObjectID.OID_TextInfoEx);
		}
		return textInfoEx;
	}

	public Summary getSummary() {
		if (summary == null) {
			summary = (Summary) createObject(ObjectID.OID_Summary);
		}
		return summary;
	}

	public Function getFunction() {
		// Rebuilds the Function only if the field was set to null, for example by a subclass,
		// since it is already created at construction.
		if (function == null) {
			function = (Function) createObject(ObjectID.OID_Function);
		}
		return function;
	}

	public WebLinkInfo getWebLinkInfo() {
		if (linkInfo == null) {
			linkInfo = (WebLinkInfo) createObject(ObjectID.OID_WebLinkInfo);
		}
		return linkInfo;
	}

	@SuppressWarnings("unchecked")
	public RexObjectList<ReplaceTextInfo> getReplaceTextInfoList() {
		if (replaceTextInfoList == null) {
			replaceTextInfoList = (RexObjectList<ReplaceTextInfo>) createObject(ObjectID.OID_ReplaceTextInfoList);
		}
		return replaceTextInfoList;
	}

	@SuppressWarnings("unchecked")
	public RexObjectList<ReferenceField> getReferenceFieldList() {
		if (referenceFieldList == null) {
			// This list is created with OID_SuppressReferenceFieldList, an id separate from the
			// one used for the replace-text list.
			referenceFieldList = (RexObjectList<ReferenceField>) createObject(ObjectID.OID_SuppressReferenceFieldList);
		}
		return referenceFieldList;
	}

	/**
	 * This is the storage link reads from, so an entry stored here under key 7880 before link
	 * decides what applyValueField becomes.
	 */
	public RefInfomationStorage getRefInfomationStorage() {
		return refStorage;
	}

	// get, set
	public int getWidth() {
		return width;
	}

	public void setWidth(int value) {
		width = value;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		height = value;
	}

	public LineStyle getLineStyle() {
		// Line style, width and color live only in lineInfo, so these delegating accessors and
		// getLineInfo always see the same values.
		return lineInfo.getLineStyle();
	}

	public void setLineStyle(LineStyle style) {
		lineInfo.setLineStyle(style);
	}

	public LineWidth getLineWidth() {
		return lineInfo.getLineWidth();
	}

	public void setLineWidth(LineWidth width) {
		lineInfo.setLineWidth(width);
	}

	public int getLineColor() {
		return lineInfo.getLineColor();
	}

	public void setLineColor(int color) {
		lineInfo.setLineColor(color);
	}

	public ShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(ShapeType type) {
		shapeType = type;
	}

	public int getRoundRate() {
		return roundRate;
	}

	public void setRoundRate(int rate) {
		roundRate = rate;
	}

	public BackStyleType getBackStyle() {
		return backStyle;
	}

	public void setBackStyle(BackStyleType style) {
		backStyle = style;
	}

	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int color) {
		backColor = color;
	}

	public FillStyle getFillStyle() {
		return fillStyle;
	}

	public void setFillStyle(FillStyle style) {
		fillStyle = style;
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setFillColor(int color) {
		fillColor = color;
	}

	public ApplyValueType getApplyValueType() {
		return applyValueType;
	}

	public void setApplyValueType(ApplyValueType type) {
		applyValueType = type;
	}

	public String getApplyValueText() {
		return applyValueText;
	}

	public void setApplyValueText(String text) {
		applyValueText = text;
	}

	public Field getApplyValueField() {
		return applyValueField;
	}

	public void setApplyValueField(Field field) {
		// Whatever is set here lasts only until the next link call, which reassigns the field from
		// refStorage.
		applyValueField = field;
	}

	public String getOutputFormat() {
		return this.outputFormat;
	}

	public void setOutputFormat(String value) {
		this.outputFormat = value;
	}

	public boolean getSuppressIfDuplication() {
		return this.suppressIfDuplication;
	}

	public void setSuppressIfDuplication(boolean suppressIfDuplication) {
		this.suppressIfDuplication = suppressIfDuplication;
	}

	public String getSuppressReplaceText() {
		return this.suppressReplaceText;
	}

	public void setSuppressReplaceText(String suppressReplaceText) {
		this.suppressReplaceText = suppressReplaceText;
	}

	public boolean getCanGrow() {
		return this.canGrow;
	}

	public void setCanGrow(boolean value) {
		this.canGrow = value;
	}

	public boolean getCanShrink() {
		return this.canShrink;
	}

	public void setCanShrink(boolean value) {
		this.canShrink = value;
	}

	public boolean getEditable() {
		return this.editable;
	}

	public void setEditable(boolean value) {
		this.editable = value;
	}

	public String getExtendFormatOption() {
		return this.extendFormatOption;
	}

	public void setExtendFormatOption(String extendFormatOption) {
		this.extendFormatOption = extendFormatOption;
	}

	public boolean isUseVerifyBarcode() {
		return this.useVerifyBarcode;
	}

	public void setUseVerifyBarcode(boolean useVerifyBarcode) {
		this.useVerifyBarcode = useVerifyBarcode;
	}

	public String getVerifyBarcodeKey() {
		return this.verifyBarcodeKey;
	}

	public void setVerifyBarcodeKey(String verifyBarcodeKey) {
		this.verifyBarcodeKey = verifyBarcodeKey;
	}

	// 기타
	public String getExportOption() {
		return exportOption;
	}

	public void setExportOption(String exportOption) {
		this.exportOption = exportOption;
	}

	public int getBrailleType() {
		return brailleType;
	}

	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}

	public String getBraillePreTitle() {
		return braillePreTitle;
	}

	public void setBraillePreTitle(String braillePreTitle) {
		this.braillePreTitle = braillePreTitle;
	}

	public String getBrailleFooter() {
		return brailleFooter;
	}

	public void setBrailleFooter(String brailleFooter) {
		this.brailleFooter = brailleFooter;
	}

	public ApplyValueType getBrailleAlternativeValueType() {
		return brailleAlternativeValueType;
	}

	public void setBrailleAlternativeValueType(ApplyValueType brailleAlternativeValueType) {
		this.brailleAlternativeValueType = brailleAlternativeValueType;
	}

	public String getBrailleAlternativeText() {
		return brailleAlternativeText;
	}

	public void setBrailleAlternativeText(String brailleAlternativeText) {
		this.brailleAlternativeText = brailleAlternativeText;
	}

	public Field getBrailleAlternativeField() {
		return brailleAlternativeField;
	}

	public void setBrailleAlternativeField(Field brailleAlternativeField) {
		this.brailleAlternativeField = brailleAlternativeField;
	}

	public byte[] getBrailleCommand() {
		return brailleCommand;
	}

	public void setBrailleCommand(byte[] brailleCommand) {
		this.brailleCommand = brailleCommand;
	}

	public boolean isBrailleIsPageTitle() {
		return brailleIsPageTitle;
	}

	public void setBrailleIsPageTitle(boolean brailleIsPageTitle) {
		this.brailleIsPageTitle = brailleIsPageTitle;
	}

	public boolean isBrailleUseCommand() {
		return brailleUseCommand;
	}

	public void setBrailleUseCommand(boolean brailleUseCommand) {
		this.brailleUseCommand = brailleUseCommand;
	}
}
