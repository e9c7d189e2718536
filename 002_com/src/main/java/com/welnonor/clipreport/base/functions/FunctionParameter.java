/*
 * Holds one argument of a report function call, such as $Add($parameter1, [field]). It keeps an
 * alias, whether the value comes from literal text or from a field, the literal text or field
 * itself, and a data type that defaults to String. The field is not set at load time. A reference
 * is first recorded in refStorage, and link() later resolves it through a RefObjectLinker, so link
 * must run after loading and before getValueField is read.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 함수의 파라미터 객체<br>
 * 예)  $Add( $parameter1, [필드] )
 * 
 */
public class FunctionParameter extends RexObject {
	protected String name; // 파라메터 별칭
	protected ApplyValueType valueType; // 파라메터 타입
	protected String valueText = null; // 파라메터 타입이 Text일 경우 설정된 값. 예) $Add(1, 2)의 1, 2
	protected Field valueField = null; // 파라메터 타입이 Field일 경우 설정된 필드. 예) $Add([필드명])의 [필드명]
	protected DataType dataType = DataType.String; // 파라메터 데이터 타입
	/**
	 * Filled through getRefStorage while loading; link() reads only the entry under key 700.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_FunctionParameter;
	}

	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}

	public void link(RefObjectLinker linker) {
		valueField = (Field)linker.getRefObject(refStorage.getRefInfomation(700));
		// Cleared once the field is resolved, so the reference data does not stay in the object
		// after linking.
		refStorage.clear();
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public ApplyValueType getValueType() {
		return valueType;
	}
	public void setValueType(ApplyValueType valueType) {
		this.valueType = valueType;
	}
	
	public String getValueText() {
		return valueText;
	}
	public void setValueText(String valueText) {
		this.valueText = valueText;
	}
	public Field getValueField() {
		return valueField;
	}
	public void setValueField(Field valueField) {
		this.valueField = valueField;
	}
	public DataType getDataType() {
		return dataType;
	}
	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}
	
}
