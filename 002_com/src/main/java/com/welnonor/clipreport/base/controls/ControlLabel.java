/*
 * Models a label control: shape, background, fill, value source, formatting, suppression, growth,
 * barcode verification and braille settings are kept as plain properties, alongside a set of
 * optional sub-objects. The line info and function are created with the control. Gradient, back
 * image, text info, extended text info, summary, web link and the two lists stay null until their
 * getter is first called, which creates them via createObject. link resolves applyValueField from
 * the reference storage and forwards the linker to every sub-object that exists. getChildCount and
 * the isNull checks report which sub-objects exist, so calling a getter changes both.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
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

public class ControlLabel extends Control
{
	protected int width = 0;
	public int getWidth(){
		return width;
	}	
	public void setWidth(int value){
		width = value;
	}
	protected int height = 0;
	public int getHeight(){
		return height;
	}	
	public void setHeight(int value){
		height = value;
	}
	protected ShapeType 	shapeType 	= ShapeType.Rectangle;
	protected int 			roundRate 	= 0;
	protected BackStyleType backStyle = BackStyleType.Transparent;
	protected int 			backColor 	= 0xffffff;
	protected FillStyle 	fillStyle 	= FillStyle.None;
	protected int 			fillColor 	= 0x0;
	/**
	 * Kept alongside both applyValueText and applyValueField; this class stores all three and
	 * never switches between them itself.
	 */
	protected ApplyValueType applyValueType = ApplyValueType.Text;
	protected String applyValueText 		= "";
	protected Field applyValueField 		= null;
	protected String outputFormat 			= "";
	protected boolean suppressIfDuplication = false;
	protected String suppressReplaceText = "";
	protected boolean canGrow 			= false;
	protected boolean canShrink 		= false;
	protected boolean editable 		= false;
	
	protected String extendFormatOption = "";
	protected boolean useVerifyBarcode = false;
	protected String verifyBarcodeKey = "";
	
	/**
	 * Created at construction and has no setter in this class, so link and the line-style
	 * accessors use it without a null check.
	 */
	protected LineInfo lineInfo 	= (LineInfo)createObject(5420);
	/**
	 * Null until the matching getter is called. The getters below create these on first access,
	 * and link and getChildCount skip any that are still null.
	 */
	protected GradientInfo gradientInfo = null;
	protected BackImageInfo backImageInfo = null;
	protected TextInfo textInfo 	= null;
	protected TextInfoEx textInfoEx = null;
	protected Summary summary 		= null;
	/**
	 * Also created at construction, yet getFunction and link still handle null. getChildCount does
	 * not count it.
	 */
	protected Function function 	= (Function)createObject(3430);
	protected WebLinkInfo linkInfo 	= null;
	protected RexObjectList<ReplaceTextInfo> replaceTextInfoList = null;
	protected RexObjectList<ReferenceField> referenceFieldList = null;
	
	protected int brailleType = 0;
	protected String braillePreTitle = "";
	protected String brailleFooter = "";
	protected boolean brailleIsPageTitle = false;
	protected ApplyValueType brailleAlternativeValueType = ApplyValueType.Text;
	protected String brailleAlternativeText = "";
	protected Field brailleAlternativeField = null;
	/**
	 * Kept as the caller's array reference; the setter and getter neither copy nor check it.
	 */
	protected byte[] brailleCommand = null;
	
	
	/**
	 * Calls the base link first, then resolves applyValueField from the reference entry stored
	 * under key 7880. This overwrites any value set earlier through setApplyValueField, and the
	 * cast fails unless the linker returns a Field or null.
	 */
	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		applyValueField = (Field)linker.getRefObject(refStorage.getRefInfomation(7880));
		// lineInfo is linked without a null check because it is assigned at construction. Each
		// remaining sub-object is linked only if some getter has already created it, so this
		// method creates no sub-objects of its own.
		lineInfo.link(linker);
		
		if(gradientInfo != null){
			gradientInfo.link(linker);
		}
		if(backImageInfo != null){
			backImageInfo.link(linker);
		}
		if(textInfo != null){
			textInfo.link(linker);
		}
		
		if(textInfoEx != null){
			textInfoEx.link(linker);
		}
		
		if(summary != null){
			summary.link(linker);
		}
		if(function != null){
			function.link(linker);
		}
		if(linkInfo != null){
			linkInfo.link(linker);
		}
		
		if(replaceTextInfoList != null){
			replaceTextInfoList.link(linker);
		}
		
		if(referenceFieldList != null){
			referenceFieldList.link(linker);
		}
	}
	/**
	 * Returns the same number that ControlObjectFactory switches on to build a ControlLabel, so
	 * create(getObjectID()) yields a new instance of this class.
	 */
	public int getObjectID()
	{
		return 4600;
	}
	/**
	 * Counts the existing sub-objects among nine candidates, leaving out function. A fresh label
	 * gives 1 (only lineInfo); after getTextInfo() and getSummary() are called it gives 3, because
	 * those getters create their objects.
	 */
	public int getChildCount() {
		int result = 0;
		if(lineInfo != null)	++result;
		if(gradientInfo != null)	++result;
		if(backImageInfo != null)	++result;
		if(textInfo != null)	++result;
		if(textInfoEx != null)	++result;
		if(summary != null)	++result;
		if(linkInfo != null)	++result;
		if(replaceTextInfoList != null)	++result;
		if(referenceFieldList != null)	++result;
		return result;
	}
	/**
	 * Each isNull check reads the field directly rather than through its getter, so asking does
	 * not create the object.
	 */
	public boolean isNullGradientInfo(){
		if (gradientInfo == null)
			return true;
		return false;
	}

	public boolean isNullBackImageInfo(){
		if (backImageInfo == null)
			return true;
		return false;
	}

	public boolean isNullTextInfo(){
		if (textInfo == null)
			return true;
		return false;
	}

	public boolean isNullTextInfoEx(){
		if (textInfoEx == null)
			return true;
		return false;
	}

	public boolean isNullSummary(){
		if (summary == null)
			return true;
		return false;
	}
	public boolean isNullLinkInfo(){
		if (linkInfo == null)
			return true;
		return false;
	}
	public boolean isNullReplaceTextInfoList(){
		if(replaceTextInfoList == null)
			return true;
		return false;
		
	}
	/**
	 * Checks for null before calling getReplaceTextInfoList, so a label without the list returns
	 * false and no empty list is created. With an existing list it returns true only when the size
	 * is above zero.
	 */
	public boolean ishasReplaceTextInfoList(){
		if((isNullReplaceTextInfoList() == false) && (getReplaceTextInfoList().size() != 0))
			return true;
		return false;
	}

	public boolean isNullReferenceFieldList(){
		if(referenceFieldList == null)
			return true;
		return false;
		
	}

	/**
	 * Same order as above: a null list gives false and stays null, and an existing empty list also
	 * gives false.
	 */
	public boolean ishasReferenceFieldList(){
		if((isNullReferenceFieldList() == false )&& (getReferenceFieldList().size() != 0))
			return true;
		return false;
	}

	public LineInfo getLineInfo()
	{
		return lineInfo;
	}

	/**
	 * Lazy getters: the first call creates the object via createObject and stores it. Later calls
	 * return the same instance, and from then on link, getChildCount and the isNull checks see it.
	 */
	public GradientInfo getGradientInfo()
	{
		if(gradientInfo == null)
		{
			gradientInfo = (GradientInfo)createObject(5410);
		}
		return gradientInfo;
	}
	public BackImageInfo getBackImageInfo()
	{
		if(backImageInfo == null)
		{
			backImageInfo = (BackImageInfo)createObject(5100);
		}
		return backImageInfo;
	}
	public TextInfo getTextInfo()
	{
		if(textInfo == null)
		{
			textInfo = (TextInfo)createObject(5150);
		}
		return textInfo;
	}
	public TextInfoEx getTextInfoEx()
	{
		if(textInfoEx == null)
		{
			textInfoEx = (TextInfoEx)createObject(5160);
		}
		return textInfoEx;
	}
	public Summary getSummary()
	{
		if(summary == null)
		{
			summary = (Summary)createObject(3410);
		}
		return summary;
	}
	/**
	 * Recreates function only if some code with access to the protected field set it to null,
	 * since it is assigned at construction.
	 */
	public Function getFunction()
	{
		if(function == null)
		{
			function = (Function)createObject(3430);
		}
		return function;
	}
	public WebLinkInfo getWebLinkInfo()
	{
		if(linkInfo == null)
		{
			linkInfo = (WebLinkInfo)createObject(375);
		}
		return linkInfo;
	}
	
	/**
	 * The unchecked cast relies on createObject returning a list for this ID; because of generic
	 * erasure, the element type is not checked at runtime.
	 */
	public RexObjectList<ReplaceTextInfo> getReplaceTextInfoList()
	{
		if(replaceTextInfoList == null)
		{
			replaceTextInfoList = (RexObjectList<ReplaceTextInfo>)createObject(5250);
		}
		return replaceTextInfoList;
	}
	public RexObjectList<ReferenceField> getReferenceFieldList()
	{
		if(referenceFieldList == null)
		{
			referenceFieldList = (RexObjectList<ReferenceField>)createObject(5350);
		}
		return referenceFieldList;
	}
	
	/**
	 * Line style, width and color live only in lineInfo. These accessors forward to it, so they
	 * always agree with getLineInfo().
	 */
	public LineStyle getLineStyle(){
		return lineInfo.getLineStyle();
	}	
	public void setLineStyle(LineStyle value){
		lineInfo.setLineStyle(value);
	}
	public LineWidth getLineWidth(){
		return lineInfo.getLineWidth();		
	}	
	public void setLineWidth(LineWidth value){
		lineInfo.setLineWidth(value);		
	}	
	public int getLineColor(){
		return lineInfo.getLineColor();	
	}	
	public void setLineColor(int value){
		lineInfo.setLineColor(value);	
	}	
	public ShapeType getShapeType(){
		return shapeType;
	}	
	public void setShapeType(ShapeType value){
		shapeType = value;
	}	
	public int getRoundRate(){
		return roundRate;
	}	
	public void setRoundRate(int value){
		roundRate = value;
	}	
	public BackStyleType getBackStyle(){
		return backStyle;
	}	
	public void setBackStyle(BackStyleType value){
		backStyle = value;
	}	
	public int getBackColor(){
		return backColor;
	}	
	public void setBackColor(int value){
		backColor = value;
	}
	public FillStyle getFillStyle(){
		return fillStyle;
	}	
	public void setFillStyle(FillStyle value){
		fillStyle = value;
	}
	public int getFillColor(){
		return fillColor;
	}	
	public void setFillColor(int value){
		fillColor = value;
	}
	public ApplyValueType getApplyValueType(){
		return applyValueType;
	}	
	public void setApplyValueType(ApplyValueType value){
		applyValueType = value;
	}
	public String getApplyValueText(){
		return applyValueText;
	}	
	public void setApplyValueText(String value){
		applyValueText = value;
	}
	public Field getApplyValueField(){
		return applyValueField;
	}	
	public void setApplyValueField(Field value){
		applyValueField = value;
	}
	public String getOutputFormat(){
		return outputFormat;
	}	
	public void setOutputFormat(String value){
		outputFormat = value;
	}
	public boolean getSuppressIfDuplication(){
		return suppressIfDuplication;
	}	
	public void setSuppressIfDuplication(boolean value){
		suppressIfDuplication = value;
	}
	public String getSuppressReplaceText(){
		return suppressReplaceText;
	}	
	public void setSuppressReplaceText(String value){
		suppressReplaceText = value;
	}
	public boolean getCanGrow(){
		return canGrow;
	}	
	public void setCanGrow(boolean value){
		canGrow = value;
	}
	public boolean getCanShrink(){
		return canShrink;
	}	
	public void setCanShrink(boolean value){
		canShrink = value;
	}
	public boolean getEditable(){
		return editable;
	}	
	public void setEditable(boolean value){
		editable = value;
	}
	public String getExtendFormatOption() {
		return extendFormatOption;
	}
	public void setExtendFormatOption(String extendFormatOption) {
		this.extendFormatOption = extendFormatOption;
	}

	public boolean isUseVerifyBarcode() {
		return useVerifyBarcode;
	}
	public void setUseVerifyBarcode(boolean useVerifyBarcode) {
		this.useVerifyBarcode = useVerifyBarcode;
	}
	public String getVerifyBarcodeKey() {
		return verifyBarcodeKey;
	}
	public void setVerifyBarcodeKey(String verifyBarcodeKey) {
		this.verifyBarcodeKey = verifyBarcodeKey;
	}
	/**
	 * Reference entries that link reads from. The getter returns this same instance, so entries
	 * must be stored through it before link runs for applyValueField to be resolved.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	public RefInfomationStorage getRefInfomationStorage() {
		return refStorage;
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
}
