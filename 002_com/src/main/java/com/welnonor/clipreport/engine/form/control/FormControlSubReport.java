/*
 * Describes a subreport control: its size, growth and save settings, an embedded FormReport, an
 * optional reference field and parent path for the subreport file, lists of global parameter info
 * and global parameter fields, and a list of global functions. The constructor fills in defaults
 * and creates an empty FormReport and both parameter lists, while saveMethod, parentFilePath and
 * globalFunctionList stay null until they are set. getType reports FormControlType.SubReport.
 */
package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.base.enums.GrowMethod;
import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGlobalParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.functions.FormSubReportGlobalParam;

import java.util.ArrayList;

public class FormControlSubReport extends FormControl {
	private int width;
	private int height;
	private boolean canGrow;
	private GrowMethod growMethod;
	protected SaveMethod saveMethod;
	protected FormReport report;
	protected FormReferenceField urlFileField;
	protected String parentFilePath;

	protected ArrayList<FormSubReportGlobalParam> globalParamInfoList;
	protected ArrayList<FormFieldGlobalParameter> globalParameterFieldList;

	/* 서브리포트에서 사용한 전역함수 리스트 */
	protected ArrayList<FormGlobalFunction> globalFunctionList = null;

	/**
	 * Growth starts as GrowMethod.None, and urlFileField is explicitly null, so code must check it
	 * for null before reading the field.
	 */
	public FormControlSubReport() {
		width = 0;
		height = 0;
		canGrow = false;
		growMethod = GrowMethod.None;
		report = new FormReport();
		urlFileField = null;
		globalParamInfoList = new ArrayList<FormSubReportGlobalParam>();
		globalParameterFieldList = new ArrayList<FormFieldGlobalParameter>();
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

	public boolean isCanGrow() {
		return canGrow;
	}

	public void setCanGrow(boolean canGrow) {
		this.canGrow = canGrow;
	}

	public GrowMethod getGrowMethod() {
		return growMethod;
	}

	public void setGrowMethod(GrowMethod value) {
		this.growMethod = value;
	}

	public SaveMethod getSaveMethod() {
		return this.saveMethod;
	}

	public void setSaveMethod(SaveMethod value) {
		this.saveMethod = value;
	}

	/**
	 * The getter and setter are named subreport although the field is report; setSubreport
	 * replaces the whole FormReport built by the constructor.
	 */
	public FormReport getSubreport() {
		return report;
	}

	public void setSubreport(FormReport report) {
		this.report = report;
	}

	public FormReferenceField getUrlFileField() {
		return urlFileField;
	}

	public void setUrlFileField(FormReferenceField urlFileField) {
		this.urlFileField = urlFileField;
	}

	public String getParentFilePath() {
		return parentFilePath;
	}

	public void setParentFilePath(String parentFilePath) {
		this.parentFilePath = parentFilePath;
	}

	/**
	 * Returns the live list, so entries added through addGlobalParamList and entries added through
	 * the returned list end up in the same place.
	 */
	public ArrayList<FormSubReportGlobalParam> getGlobalParamList() {
		return globalParamInfoList;
	}

	public void addGlobalParamList(FormSubReportGlobalParam  globalParamInfo) {
		this.globalParamInfoList.add(globalParamInfo);
	}

	/**
	 * There is no setter or add method for this list, so callers fill it through the returned
	 * reference.
	 */
	public ArrayList<FormFieldGlobalParameter> getGlobalParameterFieldList() {
		return globalParameterFieldList;
	}

	@Override
	public FormControlType getType() {
		return FormControlType.SubReport;
	}

    /**
     * 서브리포트 폼페이지 전역함수 리스트 가져오기
     * 
     * @return ArrayList<FormGlobalFunction>
     */
	public ArrayList<FormGlobalFunction> getGlobalFunctionList() {
		// Returns null until setGlobalFunctionList runs, unlike the two parameter lists, which
		// exist from construction.
		return globalFunctionList;
	}

	/**
	 * 서브리포트 폼페이지 전역함수 리스트 설정
	 * 
	 * @param globalFunctionList
	 */
	public void setGlobalFunctionList(ArrayList<FormGlobalFunction> globalFunctionList) {
		this.globalFunctionList = globalFunctionList;
	}
}
