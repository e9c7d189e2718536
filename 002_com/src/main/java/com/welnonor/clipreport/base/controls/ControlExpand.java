package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ExpandControlType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.WebParameter;

/**
 * 코드(바코드)등을 표현하는 Control 입니다.
 *
 */
public class ControlExpand extends Control {

	protected int width;
	protected int height;
	protected ExpandControlType controlType;

	private int objectID;

	protected RexObjectList<WebParameter> parameterList;

	public ControlExpand(int objectID) {
		super();
		this.width = 0;
		this.height = 0;
		this.objectID = objectID;
		// This must run after objectID is assigned, because the control type is chosen from it.
		this.initControlType();

		// Created once. link() relinks it after the base control.
		this.parameterList = (RexObjectList<WebParameter>) this.createObject(ObjectID.OID_WebParameterList);
	}

	/**
	 * 컨트롤에 대한 ID값을 가져옵니다.
	 * @return 컨트롤에 대한 ID값
	 */
	@Override
	public int getObjectID() {
		return this.objectID;
	}

	/**
	 * 컨트롤과 parameter 목록의 참조를 연결합니다.
	 */
	@Override
	public void link(RefObjectLinker refObjectLinker) {
		super.link(refObjectLinker);
		this.parameterList.link(refObjectLinker);
	}

	/**
	 * objectID에 맞는 컨트롤 타입을 정합니다.
	 */
	private void initControlType() {
		// An ID outside the five listed values gives ExpandControlType.Unknown but keeps that ID
		// as the object ID.
		switch(this.objectID) {
		case ObjectID.OID_ControlCopyProtecter:
			this.controlType = ExpandControlType.CopyProtecter;
			break;
		case ObjectID.OID_Control2DBarcode:
			this.controlType = ExpandControlType.Barcode2D;
			break;
		case ObjectID.OID_ControlExtBarcode:
			this.controlType = ExpandControlType.ECSBarcode;
			break;
		case ObjectID.OID_ControlVoiceEye:
			this.controlType = ExpandControlType.VoiceEye;
			break;
		case ObjectID.OID_ControlMarkAnyVoiceEye:
			this.controlType = ExpandControlType.MarkAnyVoiceEye;
			break;
		default:
			this.controlType = ExpandControlType.Unknown;
			break;
		}
	}

	/**
	 * parameter 정보를 가져습니다.
	 * @return parameter 정보
	 */
	public RexObjectList<WebParameter> getParameterList() {
		return this.parameterList;
	}

	/**
	 * Barcode 컨트롤의 폭을 가져옵니다.
	 * @return Barcode 컨트롤의 폭
	 */
	public int getWidth() {
		return this.width;
	}

	/**
	 * Barcode 컨트롤의 폭을 설정합니다.
	 * @param width Barcode 컨트롤의 폭
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Barcode 컨트롤의 높이를 가져옵니다.
	 * @return Barcode 컨트롤의 높이
	 */
	public int getHeight() {
		return this.height;
	}

	/**
	 * Barcode 컨트롤의 높이를 설정합니다.
	 * @param height Barcode 컨트롤의 높이
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * ExpandControl의 타입을 가져옵니다.
	 * @return ExpandControl의 타입
	 */
	public ExpandControlType getControlType() {
		return this.controlType;
	}

	/**
	 * ExpandControl의 타입을 설정합니다.
	 * @param controlType ExpandControl의 타입
	 */
	public void setControlType(ExpandControlType controlType) {
		this.controlType = controlType;
		// Setting Unknown, or any unlisted type, stores object ID 4760. A later constructor given
		// 4760 yields CopyProtecter, not Unknown. A null type throws NullPointerException at this
		// switch after the field has already been assigned.
		switch(this.controlType) {
		case CopyProtecter:
			this.objectID = ObjectID.OID_ControlCopyProtecter;
			break;
		case Barcode2D:
			this.objectID = ObjectID.OID_Control2DBarcode;
			break;
		case ECSBarcode:
			this.objectID = ObjectID.OID_ControlExtBarcode;
			break;
		case VoiceEye:
			this.objectID = ObjectID.OID_ControlVoiceEye;
			break;
		case MarkAnyVoiceEye:
			this.objectID = ObjectID.OID_ControlMarkAnyVoiceEye;
			break;
		default:
			this.objectID = ObjectID.OID_ControlCopyProtecter;
			break;
		}
	}



}
