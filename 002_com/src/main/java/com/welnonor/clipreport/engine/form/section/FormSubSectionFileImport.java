package com.welnonor.clipreport.engine.form.section;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGlobalParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSubReportGlobalParam;

import java.util.ArrayList;

/**
 * SubSection 엔진을 나타내는 객체<br/>
 */
public class FormSubSectionFileImport extends FormSubSection {

	protected ApplyValueType fileImportPathType;//SubReport 파일의 경로 타입입니다.
	protected String fileImportPath;
	protected FormReferenceField fileImportPathField;
	/**
	 * Created eagerly, but setSubreport can replace it, including with null.
	 */
	protected FormReport report = new FormReport();// SubReport 객체입니다.
	protected ArrayList<FormSubReportGlobalParam> globalParamInfoList;//SubReport 글로벌 변수 정보를 리스트로 저장합니다.
	protected ArrayList<FormFieldGlobalParameter>globalParameterFieldList;

	/**
	 * The path type starts as Text with an empty path and no field, and both parameter lists start
	 * empty.
	 */
	public FormSubSectionFileImport() {
		fileImportPathType = ApplyValueType.Text;
		fileImportPath = "";
		fileImportPathField = null;
		globalParamInfoList = new ArrayList<FormSubReportGlobalParam>();
		globalParameterFieldList = new ArrayList<FormFieldGlobalParameter>();
	}
	/**
	 * SubReport 파일의 경로 타입입니다. Text, Field가 있습니다.
	 * @return Subreport Path Type
	 */
	public ApplyValueType getFileImportPathType() {
		return fileImportPathType;
	}
	/**
	 * SubReport 파일의 경로 타입을 설정합니다.
	 * @param fileImportPathType 경로 타입
	 */
	public void setFileImportPathType(ApplyValueType fileImportPathType) {
		this.fileImportPathType = fileImportPathType;
	}	
	/**
	 * SubReport 파일의 경로를 반환합니다.
	 * @return Subreport 파일 경로
	 */
	public String getFileImportPath() {
		return fileImportPath;
	}
	/**
	 * SubReport 파일의 경로를 설정합니다.
	 * @param fileImportPath Subreport 파일 경로
	 */
	public void setFileImportPath(String fileImportPath) {
		this.fileImportPath = fileImportPath;
	}
	/**
	 * Subreport Path Field를 반환합니다.
	 * @return Subreport Path Field
	 */
	public FormReferenceField getFileImportPathField() {
		return fileImportPathField;
	}
	/**
	 * Subreport Path Field를 설정합니다.
	 * @param  fileImportPathField Subreport Path Field
	 */
	public void setFileImportPathField(FormReferenceField fileImportPathField) {
		this.fileImportPathField = fileImportPathField;
	}
	/**
	 * SubReport 객체를 반환합니다.
	 * @return FormReport 객체
	 */
	public FormReport getSubreport() {
		return report;
	}
	/**
	 * SubReport 객체를 설정합니다.
	 * @param report FormReport 객체
	 */
	public void setSubreport(FormReport report) {
		// Replaces the sub report held here; the previous object is not released.
		this.report = report;
	}	

	/**
	 * SubReport 전달할 글로벌 변수 정보를 리스트로 반환합니다.
	 * @return SubReport 글로벌 변수 정보
	 */
	public ArrayList<FormSubReportGlobalParam> getGlobalParamList() {
		// Returns the live list, so changes made by the caller affect this object.
		return globalParamInfoList;
	}
	/**
	 * SubReport 전달할 글로벌 변수 정보를 리스트에 추가합니다.
	 * @param globalParam  FormSubReportGlobalParam
	 */
	public void addGlobalParamList(FormSubReportGlobalParam globalParam) {
		// Appends without any duplicate or null check.
		globalParamInfoList.add(globalParam);
	}
	/**
	 * SubReport 전달할 글로벌 변수 리스트 반환합니다.
	 * @return FormFieldGlobalParameter 리스트
	 */
	public ArrayList<FormFieldGlobalParameter> getGlobalParameterFieldList() {
		// This list has no add method, so callers fill it through the returned live list.
		return globalParameterFieldList;
	}

}
