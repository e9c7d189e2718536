/*
 * Holds the design settings of a check control: size and outline shape, the check mark's type,
 * size and color, selection mode and area, optional caption text with its background, and
 * input-form settings such as required, order, visibility and enablement. The input ID, the
 * checked value and the unchecked value are each kept as three fields: an ApplyValueType, a
 * literal string and a Field. The Field parts are resolved in link from entries in the private
 * RefInfomationStorage, so that storage has to be filled before link runs. The remaining fields
 * are plain values whose setters assign without any checks.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.SelectArea;
import com.welnonor.clipreport.common.enums.SelectType;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ControlCheck extends Control{

	/**
	 * Each control class in this package returns a different ObjectID constant from this method.
	 */
	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlCheck;
	}	
	
	// 선택 사용
		protected int width = 0;
		/**
		 * The width and height setters accept any int, including zero or negative values, without
		 * checks.
		 */
		protected int height = 0;
		
		protected ShapeType shapeType = ShapeType.Rectangle;	// 도형형태
		protected int roundRate = 0;					// 원형 비율
		
		protected LineStyle lineStyle = LineStyle.Solid;
		protected LineWidth lineWidth = LineWidth.W075;
		protected int lineColor = 0x00;						// 윤곽선색	
		
		protected CheckType checkType = CheckType.V;			// V표시 사용
		protected SelectType selectType = SelectType.Multi;
		protected SelectArea selectArea = SelectArea.Text;
		protected int checkSize = 10;
		protected int checkColor = 0x00;
		/**
		 * This class stores both checkValueDefault and checkValueCondition but never evaluates
		 * either of them itself.
		 */
		protected boolean checkValueDefault = false;
		protected boolean editable = false;
		/**
		 * The inherited createObject factory creates this object once, while the instance is being
		 * constructed. A factory result of another type would fail this cast with
		 * ClassCastException. No setter exists, so callers change the condition in place through
		 * getCheckValueCondition.
		 */
		protected Condition checkValueCondition = (Condition)createObject(ObjectID.OID_Condition);

		
		protected boolean useText = false;
		protected String displayText = "";
		/**
		 * Built the same way as checkValueCondition, under OID_TextInfo. It has only a getter, so
		 * text settings are edited on the object that getTextInfo returns.
		 */
		protected TextInfo textInfo = (TextInfo)createObject(ObjectID.OID_TextInfo);
		protected BackStyleType backStyle = BackStyleType.Transparent;
		protected int backColor = 0x00;
		protected int guideTransparency = 100;
		
		// 선택 사용
		protected ApplyValueType inputIDType = ApplyValueType.Text;
		/**
		 * Each of the three value groups below has an ApplyValueType that defaults to Text, a
		 * literal string that defaults to empty, and a Field that starts null and is replaced in
		 * link.
		 */
		protected String inputID = "";
		protected Field inputIDField = null;
		protected ApplyValueType inputValueType = ApplyValueType.Text;
		protected String inputValue = "";
		protected Field inputValueField = null;
		/**
		 * This class only stores useFalseValue through its accessors and never reads it itself.
		 */
		protected boolean useFalseValue = false;
		protected ApplyValueType falseValueType = ApplyValueType.Text;
		protected String falseValue = "";
		protected Field falseValueField = null;
		
		protected boolean inputRequired = false;
		protected boolean requiredCheckInGroup = false;
		protected String inputRequiredMessage = "";
		protected int inputOrder = 0;
		protected boolean inputVisible = true;
		protected boolean inputEnable = true;
		
		protected boolean repeatKeyIncrease = false;
		
		protected boolean repeatSync = false;
		
		/**
		 * Holds the reference entries that link looks up under keys 20032, 20034 and 20038. Code
		 * outside this class reaches it only through getRefInfomationStorage.
		 */
		private RefInfomationStorage refStorage = new RefInfomationStorage();
		
		public Condition getCheckValueCondition(){
			return checkValueCondition;
		}
		
		/**
		 * Runs the parent link first, then resolves the three Field references from refStorage
		 * through the linker. Each assignment is unconditional, so a Field set earlier by a setter
		 * is overwritten. For example, after setInputIDField(f), a later link call stores whatever
		 * the linker returns for entry 20032 in place of f. This method does not pass the linker
		 * to the Condition or the TextInfo.
		 */
		@Override
		public void link(RefObjectLinker linker) {
			super.link(linker);
	
			// A non-null reference of another type would raise ClassCastException here during
			// linking.
			inputIDField = (Field)linker.getRefObject( refStorage.getRefInfomation( 20032 ) );
			inputValueField = (Field)linker.getRefObject( refStorage.getRefInfomation( 20034 ) );
			falseValueField = (Field)linker.getRefObject( refStorage.getRefInfomation( 20038 ) );
		
		}

		/**
		 * Returns the same storage instance that link reads at call time, so entries added after a
		 * link call only take effect on a later one.
		 */
		public RefInfomationStorage getRefInfomationStorage() {
			return refStorage;
		}

		public int getWidth() {
			return width;
		}
	
		public void setWidth(int value) {
			this.width = value;
		}
	
		public int getHeight() {
			return height;
		}
	
		public void setHeight(int value) {
			this.height = value;
		}

		public ShapeType getShapeType() {
			return shapeType;
		}	
	
		public void setShapeType(ShapeType shapeType) {
			this.shapeType = shapeType;
		}
			
		public int getRoundRate() {
			return roundRate;
		}

		public void setRoundRate(int roundRate) {
			this.roundRate = roundRate;
		}
	
		public LineStyle getLineStyle() {
			return lineStyle;
		}
	
		public void setLineStyle(LineStyle lineStyle) {		
			this.lineStyle = lineStyle;
		}
	
		public LineWidth getLineWidth() {
			return lineWidth;
		}

		public void setLineWidth(LineWidth lineWidth) {
			this.lineWidth = lineWidth;
		}

		public int getLineColor() {
			return lineColor;
		}

		public void setLineColor(int lineColor) {
			this.lineColor = lineColor;
		}

		public CheckType getCheckType() {
			return checkType;
		}

		public void setCheckType(CheckType checkType) {
			this.checkType = checkType;
		}
		
		public int getCheckColor() {
			return checkColor;
		}

		public void setCheckColor(int checkColor) {
			this.checkColor = checkColor;
		}			
		
		public boolean getCheckValueDefault() {
			return checkValueDefault;
		}		
		
		public void setCheckValueDefault(boolean checkValueDefault) {
			this.checkValueDefault = checkValueDefault;
		}	

		public boolean getEditable() {
			return editable;
		}

		public void setEditable(boolean editable) {
			this.editable = editable;
		}	

		public boolean getUseText() {
			return useText;
		}	
		
		public void setUseText( boolean useText ) {
			this.useText = useText;
		}	
		
		public String getDisplayText() {
			return displayText;
		}	
			
		public void setDisplayText( String displayText ) {
			this.displayText = displayText;
		}	
		
		public TextInfo getTextInfo(){
			return textInfo;
		}

		public SelectType getSelectType() {
			return selectType;
		}

		public void setSelectType(SelectType selectType) {
			this.selectType = selectType;
		}	
		
		public SelectArea getSelectArea() {
			return selectArea;
		}

		public void setSelectArea(SelectArea selectArea) {
			this.selectArea = selectArea;
		}

		public int getCheckSize() {
			return checkSize;
		}

		public void setCheckSize(int checkSize) {
			this.checkSize = checkSize;
		}

	
		public BackStyleType getBackStyle() {
			return backStyle;
		}

		public void setBackStyle(BackStyleType backStyle) {
			this.backStyle = backStyle;
		}

		public int getBackColor() {
			return backColor;
		}

		public void setBackColor(int backColor) {
			this.backColor = backColor;
		}


		public int getGuideTransparency() {
			return guideTransparency;
		}

		public void setGuideTransparency(int guideTransparency) {
			this.guideTransparency = guideTransparency;
		}

		public ApplyValueType getInputIDType() {
			return inputIDType;
		}

		public void setInputIDType(ApplyValueType inputIDType) {
			this.inputIDType = inputIDType;
		}

		public String getInputID() {
			return inputID;
		}

		public void setInputID(String inputID) {
			this.inputID = inputID;
		}

		public Field getInputIDField() {
			return inputIDField;
		}

		public void setInputIDField(Field inputIDField) {
			this.inputIDField = inputIDField;
		}

		public ApplyValueType getInputValueType() {
			return inputValueType;
		}

		public void setInputValueType(ApplyValueType inputValueType) {
			this.inputValueType = inputValueType;
		}

		public String getInputValue() {
			return inputValue;
		}

		public void setInputValue(String inputValue) {
			this.inputValue = inputValue;
		}

		public Field getInputValueField() {
			return inputValueField;
		}

		public void setInputValueField(Field inputValueField) {
			this.inputValueField = inputValueField;
		}
	
		public boolean isUseFalseValue() {
			return useFalseValue;
		}

		public void setUseFalseValue(boolean useFalseValue) {
			this.useFalseValue = useFalseValue;
		}

		public ApplyValueType getFalseValueType() {
			return falseValueType;
		}

		public void setFalseValueType(ApplyValueType falseValueType) {
			this.falseValueType = falseValueType;
		}

		public String getFalseValue() {
			return falseValue;
		}

		public void setFalseValue(String falseValue) {
			this.falseValue = falseValue;
		}

		public Field getFalseValueField() {
			return falseValueField;
		}

		public void setFalseValueField(Field falseValueField) {
			this.falseValueField = falseValueField;
		}

		
		public boolean getInputRequired() {
			return inputRequired;
		}
		
		public void setInputRequired( boolean inputRequired ) {
			this.inputRequired = inputRequired;
		}
		
		/**
		 * The setter that writes this field is setRequriredCheckInGroup below.
		 */
		public boolean getRequiredCheckInGroup() {
			return requiredCheckInGroup;
		}
		
		public void setRequriredCheckInGroup( boolean value ) {
			this.requiredCheckInGroup = value;
		}
		
		public String getInputRequiredMessage() {
			return inputRequiredMessage;
		}
		
		public void setInputRequiredMessage( String msg ) {
			this.inputRequiredMessage = msg;
		}
		
		
		public int getInputOrder() {
			return inputOrder;			
		}
		
		public void setInputOrder( int inputOrder ) {
			this.inputOrder = inputOrder;
		}
		
		public boolean getInputVisible() {
			return inputVisible;
		}
		
		public void setInputVisible( boolean inputVisible ) {
			this.inputVisible = inputVisible;		
		}

		public boolean getInputEnable() {
			return inputEnable;
		}
		
		public void setInputEnable( boolean inputEnable ) {
			this.inputEnable = inputEnable;		
		}
		
		public boolean isRepeatKeyIncrease() {
			return repeatKeyIncrease;
		}

		public void setRepeatKeyIncrease( boolean repeatKeyIncrease ) {
			this.repeatKeyIncrease = repeatKeyIncrease;
		}

		
		public boolean isRepeatSync() {
			return repeatSync;
		}

		public void setRepeatSync(boolean repeatSync) {
			this.repeatSync = repeatSync;
		}

		

}
