/*
 * Builds a Form from a parsed report file by copying settings and content out of the file's globe
 * object. The public create method is the only entry point, and each private helper fills one part
 * of the form. The parts filled are the global parameter fields, global functions, the main report
 * tree, file metadata, and the check and radio images. The main report is filled by ReportCreator,
 * which is also handed the form's sub-report file list. checkLastSubSection runs only after that
 * step.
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

    public static Form create(TheReportFile rf, StyleManager sm, String parentFilePath, Log log) {

    	Form form = new Form();
		form.setUseMultilanguage(rf.getGlobe().getEnableMultiLanguage());
		form.setReportUUID(rf.getGlobe().getReportUUID());
		form.setReportID(rf.getReportID());
    	setGlobalParameterFields(form, rf);
    	setGlobalFunctionList(form, rf);
    	setReport(form, rf, sm, parentFilePath,log);
    	setFileInfo(form, rf);
    	setCheckImageInfo(form, rf.getGlobe().getGlobalObjectManager(), sm, log);
		form.seteFormScript(rf.getGlobe().geteFormScript());
		form.setBrailleCompany(rf.getGlobe().getBrailleCompany());
    	// Runs after setReport and the other setters so it sees the sections ReportCreator has
    	// already placed into the main report.
    	form.getMainReport().checkLastSubSection();
    	return form;
    }

    private static void setGlobalParameterFields(Form form, TheReportFile rf) {
		FormGlobalParameterFieldCreator.create(form, rf.getGlobe().getGlobalObjectManager());
	}
    
    /**
     * Copies each global function into a new FormGlobalFunction, keeping list order. For each
     * function it copies the name and script, then the parameters one by one. An empty function
     * list adds nothing, and a function without parameters gets an empty parameter list.
     */
    private static void setGlobalFunctionList(Form form, TheReportFile rf) {
    	RexObjectList<GlobalFunction> functionList = rf.getGlobe().getGlobalObjectManager().getGlobalFunctionList();
    	int count = functionList.size();
    	for (int i = 0; i < count; i++) {
    		GlobalFunction function = functionList.get(i);
    		FormGlobalFunction formFunction = new FormGlobalFunction();
    		formFunction.setName(function.getName());
    		formFunction.setScript(function.getScript());
    		
    		int paramCount = function.getParameterList().size();
    		for (int j = 0; j < paramCount; j++) {
    			GlobalFunctionParameter parameter = function.getParameterList().get(j);
    			FormGlobalFunctionParameter formParameter = new FormGlobalFunctionParameter();
    			formParameter.setName(parameter.getName());
    			// The form keeps the data type's getValue() result, not the data type object
    			// itself.
    			formParameter.setDataType(parameter.getDataType().getValue());
    			formFunction.getParameterList().add(formParameter);
    		}
    		
    		form.getGlobalFunctionList().add(formFunction);
    	}
	}
    
	private static void setReport(Form form, TheReportFile rf, StyleManager sm, String parentFilePath, Log log) {
        // Fills the form's main report from the globe's main report. The form's own sub-report
        // file list is passed in rather than a new list.
        ReportCreator.set(form.getMainReport(), sm, rf.getGlobe().getMainReport(), null, parentFilePath, form.getSubReportFileList(), log);
    }

	private static void setFileInfo(Form form, TheReportFile rf) {
		form.setVersion(rf.getVersion());
		form.setTitle(rf.getTitle());
		form.setSubject(rf.getSubject());
		form.setAuthor(rf.getAuthor());
		form.setDate(rf.getDate());
		form.setKeyword(rf.getKeyword());
		form.setEtc(rf.getEtc());
	}

	/**
	 * Each image is built only when its binary is present, so a null binary leaves that form image
	 * unset. Both images are built with the style manager's config and report key.
	 */
	private static void setCheckImageInfo(Form form, GlobalObjectManager globalObjectManager, StyleManager sm, Log log) {
		byte[] checkImageData = globalObjectManager.getCheckImageBinary();
		if (checkImageData != null) {
			ImageData checkImage = new ImageData(checkImageData, sm.getConfig(), sm.getReportKey(), log);
			form.setCheckImage(checkImage);
		}
		byte[] radioImageData = globalObjectManager.getRadioImageBinary();
		if (radioImageData != null) {
			ImageData radioImage = new ImageData(radioImageData, sm.getConfig(), sm.getReportKey(), log);
			form.setRadioImage(radioImage);
		}
    }
}
