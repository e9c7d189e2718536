/*
 * Builds a Form from a parsed report file. It copies the multilanguage flag and report UUID,
 * converts global parameters and functions, builds the main report together with the form's
 * subreport list, and copies file metadata. It then decodes the check and radio images and copies
 * the script and braille settings. Every step writes into the same Form in place, and
 * checkLastSubSection runs last, once ReportCreator has filled the main report.
 */
package com.welnonor.clipreport.engine.form.creator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;
import com.welnonor.clipreport.base.datas.function.GlobalFunctionParameter;
import com.welnonor.clipreport.base.globe.GlobalObjectManager;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.form.Form;
import com.welnonor.clipreport.engine.form.creator.fields.FormGlobalParameterFieldCreator;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunctionParameter;

public class FormCreator {
	public static Form create(TheReportFile reportFile, StyleManager styleManager, String parentFilePath, Log log) {
		Form form = new Form();
		form.setUseMultilanguage(reportFile.getGlobe().getEnableMultiLanguage());
		form.setReportUUID(reportFile.getGlobe().getReportUUID());
		
		setGlobalParameterFields(form, reportFile);
		setGlobalFunctionList(form, reportFile);
		setReport(form, reportFile, styleManager, parentFilePath, log);
		setFileInfo(form, reportFile);
		setCheckImageInfo(form, reportFile.getGlobe().getGlobalObjectManager(), styleManager, log);
		form.seteFormScript(reportFile.getGlobe().geteFormScript());
		form.setBrailleCompany(reportFile.getGlobe().getBrailleCompany());
		
		
		// Runs after setReport so it sees the main report's complete subsection list.
		form.getMainReport().checkLastSubSection();
		
		return form;
	}
	
	private static void setGlobalParameterFields(Form form, TheReportFile reportFile) {
		FormGlobalParameterFieldCreator.create(form, reportFile.getGlobe().getGlobalObjectManager());
	}
	
	private static void setGlobalFunctionList(Form form, TheReportFile reportFile) {
		RexObjectList<GlobalFunction> functionList = reportFile.getGlobe().getGlobalObjectManager().getGlobalFunctionList();
		// Length is read once before the loop, and each global function becomes a new
		// FormGlobalFunction appended in the same order.
		for (int i = 0, length = functionList.size(); i < length; i++) {
			GlobalFunction function = functionList.get(i);
			FormGlobalFunction formFunction = new FormGlobalFunction();
			formFunction.setName(function.getName());
			formFunction.setScript(function.getScript());
			
			for (int j = 0, parameterCount = function.getParameterList().size();j < parameterCount; j++) {
				// The element is cast to GlobalFunctionParameter, and its data type is stored as
				// the numeric value from getValue.
				GlobalFunctionParameter parameter = (GlobalFunctionParameter) function.getParameterList().get(j);
				FormGlobalFunctionParameter formParameter = new FormGlobalFunctionParameter();
				formParameter.setName(parameter.getName());
				formParameter.setDataType(parameter.getDataType().getValue());
				formFunction.getParameterList().add(formParameter);
			}
			
			form.getGlobalFunctionList().add(formFunction);
		}
	}
	
	private static void setReport(Form form, TheReportFile reportFile, StyleManager styleManager, String parentFilePath, Log log) {
		// ReportCreator writes into form.getMainReport(), the same object checkLastSubSection
		// reads at the end of create.
		ReportCreator.set(form.getMainReport(), styleManager, reportFile.getGlobe().getMainReport(), null, parentFilePath, form.getSubReportFileList(), log);
	}

	private static void setFileInfo(Form form, TheReportFile reportFile) {
		// Metadata fields are copied one to one from the report file without conversion.
		form.setVersion(reportFile.getVersion());
		form.setTitle(reportFile.getTitle());
		form.setSubject(reportFile.getSubject());
		form.setAuthor(reportFile.getAuthor());
		form.setDate(reportFile.getDate());
		form.setKeyword(reportFile.getKeyword());
		form.setEtc(reportFile.getEtc());
	}
	
	private static void setCheckImageInfo(Form form, GlobalObjectManager manager, StyleManager styleManager, Log log) {
		byte[] checkImageData = manager.getCheckImageBinary();
		// A null binary leaves the check image unset; the radio image below is handled
		// independently in the same way.
		if(checkImageData != null) {
			// Decoding uses the style manager's config and report key and logs through the given
			// log.
			ImageData checkImage = new ImageData(checkImageData, styleManager.getConfig(), styleManager.getReportKey(), log);
			form.setCheckImage(checkImage);
		}
		
		byte[] radioImageData = manager.getRadioImageBinary();
		if(radioImageData != null) {
			ImageData radioImage = new ImageData(radioImageData, styleManager.getConfig(), styleManager.getReportKey(), log);
			form.setRadioImage(radioImage);
		}
	}
}
