/*
 * Turns each form control of a report layout into its document control by choosing one of a set of
 * per-type builders from the control's type. All builders are created once in the constructor and
 * share the context and style manager passed in. build clears the condition data's current text
 * and runs the matching builder. When the exe viewer option is on, it then writes chart and
 * barcode output to PNG files, and finally copies the form control's name onto the result.
 * deleteMe is the teardown step, meant to run after the last build call.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.chart.ControlClipChartBuilder;
import com.welnonor.clipreport.engine.builder.crosstab.ControlCrosstabBuilder;
import com.welnonor.clipreport.engine.builder.input.ControlButtonBuilder;
import com.welnonor.clipreport.engine.builder.input.ControlCalendarBuilder;
import com.welnonor.clipreport.engine.builder.input.ControlComboBuilder;
import com.welnonor.clipreport.engine.builder.input.ControlInputBoxBuilder;
import com.welnonor.clipreport.engine.builder.input.ControlInputCheckBoxBuilder;
import com.welnonor.clipreport.engine.builder.input.ControlInputImageBuilder;
import com.welnonor.clipreport.engine.builder.input.ControlInputSignBuilder;
import com.welnonor.clipreport.engine.builder.input.ControlVideoBuilder;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlBarcode;
import com.welnonor.clipreport.engine.form.control.FormControlCheckbox;
import com.welnonor.clipreport.engine.form.control.FormControlClipChart;
import com.welnonor.clipreport.engine.form.control.FormControlClipSign;
import com.welnonor.clipreport.engine.form.control.FormControlCrosstab;
import com.welnonor.clipreport.engine.form.control.FormControlLabel;
import com.welnonor.clipreport.engine.form.control.FormControlShape;
import com.welnonor.clipreport.engine.form.control.FormControlSubReport;
import com.welnonor.clipreport.engine.form.control.FormControlTable;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormCamera;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormCheckGroup;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormInputLabel;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormRadioGroup;
import com.welnonor.clipreport.engine.form.control.eform.FormControlSign;
import com.welnonor.clipreport.engine.form.control.expand.FormControlExpand;
import com.welnonor.clipreport.engine.form.control.input.FormControlButton;
import com.welnonor.clipreport.engine.form.control.input.FormControlCalendar;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputBox;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputCheck;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputCombo;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputImage;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputPlayer;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class ControlBuilder {

	/**
	 * Each builder field is assigned only in the constructor and reused for every control of its
	 * type that build handles.
	 */
	private ControlLabelBuilder controlLabelBuilder;
	private ControlLineBuilder controlLineBuilder;
	private ControlShapeBuilder controlShapeBuilder;
	private ControlTableBuilder controlTableBuilder;
	private ControlBarcodeBuilder controlBarcodeBuilder;
	private ControlCheckboxBuilder controlCheckboxBuilder;
	private ControlReportControlBuilder controlReportBuilder;
	private ControlClipChartBuilder controlClipChartBuilder;
	private ControlCrosstabBuilder controlCrosstabBuilder;
	private ControlSignBuilder controlSignBuilder;
	private ControlExpandBuilder controlExpandBuilder;

	/**
	 * Builders for the eForm control types, each reached from one case of the switch in build.
	 */
	private ControlEFormCameraBulider controlEFormCameraBilider;
	private ControlEFormInputLabelBulider controlEFormInputLabelBulider;
	private ControlEFormCheckGroupBulider controlEFormCheckGroupBulider;
	private ControlEFormRadioGroupBulider controlEFormRadioGroupBulider;

	/**
	 * Builders for input controls; the sign builder serves both ClipSign and ClipSignGroup.
	 */
	private ControlInputSignBuilder controlClipSignBulider;
	private ControlInputBoxBuilder controlInputBoxBulider;
	private ControlInputCheckBoxBuilder controlInputCheckBoxBulider;
	private ControlInputImageBuilder controlInputImageBulider;

	private ControlCalendarBuilder controlCalendarBuilder;
	private ControlComboBuilder controlComboBuilder;
	private ControlButtonBuilder controlButtonBuilder;
	private ControlVideoBuilder controlVideoBuilder;
	
	/**
	 * Every builder receives the same context and style manager, except the expand builder, which
	 * takes only the context.
	 */
	public ControlBuilder(Context context, StyleManager styleManager) {
		controlLabelBuilder = new ControlLabelBuilder(context, styleManager);
		controlLineBuilder = new ControlLineBuilder(context, styleManager);
		controlShapeBuilder = new ControlShapeBuilder(context, styleManager);
		controlTableBuilder = new ControlTableBuilder(context, styleManager);
		controlBarcodeBuilder = new ControlBarcodeBuilder(context, styleManager);
		controlCheckboxBuilder = new ControlCheckboxBuilder(context, styleManager);
		controlReportBuilder = new ControlReportControlBuilder(context, styleManager);
		controlClipChartBuilder = new ControlClipChartBuilder(context, styleManager);
		controlCrosstabBuilder = new ControlCrosstabBuilder(context, styleManager);
		controlSignBuilder = new ControlSignBuilder(context, styleManager);
		controlExpandBuilder = new ControlExpandBuilder(context);

		controlEFormCameraBilider = new ControlEFormCameraBulider(context, styleManager);
		controlEFormInputLabelBulider = new ControlEFormInputLabelBulider(context, styleManager);
		controlEFormCheckGroupBulider = new ControlEFormCheckGroupBulider(context, styleManager);
		controlEFormRadioGroupBulider = new ControlEFormRadioGroupBulider(context, styleManager);
		
		controlClipSignBulider = new ControlInputSignBuilder(context, styleManager);
		controlInputBoxBulider = new ControlInputBoxBuilder(context, styleManager);
		controlInputCheckBoxBulider = new ControlInputCheckBoxBuilder(context, styleManager);
		controlInputImageBulider = new ControlInputImageBuilder(context, styleManager);
		
		controlCalendarBuilder = new ControlCalendarBuilder(context, styleManager);
		controlComboBuilder = new ControlComboBuilder(context, styleManager);
		controlButtonBuilder = new ControlButtonBuilder(context, styleManager);
		controlVideoBuilder = new ControlVideoBuilder(context, styleManager);
	}
	
	/**
	 * Forwards deleteMe to the per-type builders listed below; call it after the last build, since
	 * those builders are the ones build goes on using.
	 */
	public void deleteMe(){
		controlLabelBuilder.deleteMe();
		controlLineBuilder.deleteMe();
		controlShapeBuilder.deleteMe();
		controlTableBuilder.deleteMe();
		controlBarcodeBuilder.deleteMe();
		controlCheckboxBuilder.deleteMe();
		controlReportBuilder.deleteMe();
		controlSignBuilder.deleteMe();
		controlExpandBuilder.deleteMe();
		
		controlClipSignBulider.deleteMe();
		controlInputBoxBulider.deleteMe();
		controlInputCheckBoxBulider.deleteMe();
		controlInputImageBulider.deleteMe();
		
		controlCalendarBuilder.deleteMe();
		controlComboBuilder.deleteMe();
		controlButtonBuilder.deleteMe();
		controlVideoBuilder.deleteMe();
	}
	
	/**
	 * Returns the built document control, or null when the type has no case below. Most builders
	 * take only the buffer, the control, the page index and the condition data; the remaining
	 * parameters are used by the sub-report case and by the image step.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControl control, int pageIndex, SubSectionBuilder subSectionBuilder, ConditionCheckData conditionCheckData, Context context, StyleManager styleManager, boolean pageSubSection, HashMap<String, TheReportFile> subReportFileList) {
		DocumentControl documentControl = null;
		// Clears the text left by the previously built control so that it does not feed into this
		// control's condition checks.
		conditionCheckData.setThisText(null);
		
		// Each case casts the control to the class that matches its type, so a control whose type
		// and class disagree throws ClassCastException here.
		switch (control.getType()) {
		case Label:
			documentControl = controlLabelBuilder.buildLabel(subSectionBuffer, (FormControlLabel)control, pageIndex, conditionCheckData);
			break;
		case ShapeRectangle:
			documentControl = controlShapeBuilder.buildShape(subSectionBuffer, (FormControlShape)control, pageIndex, conditionCheckData, context);
			break;
		case ShapeLine:
			documentControl = controlLineBuilder.buildLine(subSectionBuffer, (FormControlShape)control, pageIndex, conditionCheckData);
			break;
		case Table:
			documentControl = controlTableBuilder.buildTable(subSectionBuffer, (FormControlTable)control, pageIndex, conditionCheckData);
			break;
		case Barcode:
			documentControl = controlBarcodeBuilder.buildBarcode(subSectionBuffer, (FormControlBarcode)control, pageIndex, conditionCheckData );
			break;
		case Checkbox:
			documentControl = controlCheckboxBuilder.buildCheckbox(subSectionBuffer, (FormControlCheckbox)control, pageIndex, conditionCheckData);
			break;
		case SubReport:
			// Only the sub-report builder gets the sub-section builder, the page sub-section flag
			// and the map of sub-report files, which lets it lay out a nested report.
			documentControl = controlReportBuilder.buildReport(subSectionBuffer, (FormControlSubReport)control, pageIndex, subSectionBuilder, conditionCheckData, pageSubSection, subReportFileList);
			break;
		case ClipChart:
			documentControl = controlClipChartBuilder.build(subSectionBuffer, (FormControlClipChart)control, pageIndex, conditionCheckData );
			break;
		case Crosstab:
			documentControl = controlCrosstabBuilder.build(subSectionBuffer, (FormControlCrosstab)control, pageIndex, conditionCheckData );
			break;
		case Sign:
			documentControl = controlSignBuilder.build(subSectionBuffer, (FormControlSign)control, pageIndex, conditionCheckData );
			break;
		// Both sign types go to one builder and must both be FormControlClipSign instances.
		case ClipSign:
		case ClipSignGroup:
			documentControl = controlClipSignBulider.build(subSectionBuffer, (FormControlClipSign)control, pageIndex, conditionCheckData );
			break;
		case EFormCamera:
			documentControl = controlEFormCameraBilider.build(subSectionBuffer, (FormControlEFormCamera)control, pageIndex, conditionCheckData );
			break;
		case EFormInputLabel:
			documentControl = controlEFormInputLabelBulider.build(subSectionBuffer, (FormControlEFormInputLabel)control, pageIndex, conditionCheckData );
			break;
		case EFormCheckGroup:
			documentControl = controlEFormCheckGroupBulider.build(subSectionBuffer, (FormControlEFormCheckGroup)control, pageIndex, conditionCheckData );
			break;
		case EFormRadioGroup:
			documentControl = controlEFormRadioGroupBulider.build(subSectionBuffer, (FormControlEFormRadioGroup)control, pageIndex, conditionCheckData );
			break;
		// Six expandable types share one builder and must all be FormControlExpand instances.
		case CopyProtecter:
		case Ext2DBarcode:
		case ExtBarcode:
		case VoiceEye:
		case MarkAnyVoiceEye:
		case VerifyBarcode:
			documentControl = controlExpandBuilder.buildExpand(subSectionBuffer, (FormControlExpand)control, pageIndex, conditionCheckData);
			break;
		case InputBox:
			documentControl = controlInputBoxBulider.build(subSectionBuffer, (FormControlInputBox)control, pageIndex, conditionCheckData );
			break;
		case InputCheck:
			documentControl = controlInputCheckBoxBulider.build(subSectionBuffer, (FormControlInputCheck)control, pageIndex, conditionCheckData );
			break;
		case InputImage:
			documentControl = controlInputImageBulider.build(subSectionBuffer, (FormControlInputImage)control, pageIndex, conditionCheckData );
			break;
		case Calendar:
			documentControl = controlCalendarBuilder.build(subSectionBuffer, (FormControlCalendar)control, pageIndex, conditionCheckData );
			break;
		case Combo:
			documentControl = controlComboBuilder.build(subSectionBuffer, (FormControlInputCombo)control, pageIndex, conditionCheckData );
			break;
		case Button:
			documentControl = controlButtonBuilder.build(subSectionBuffer, (FormControlButton)control, pageIndex, conditionCheckData );
			break;
		case InputPlayer:
			documentControl = controlVideoBuilder.build(subSectionBuffer, (FormControlInputPlayer)control, pageIndex, conditionCheckData );
			break;
		// Any other type leaves documentControl null, and build returns null.
		default:
			break;
		}
		
		// Runs before the name is set and also when documentControl is null; in that case neither
		// instanceof test in controlImageWrite matches, so nothing is written.
		if(context.getEngineOption().isUseExeViewer()){
			controlImageWrite(context, styleManager, documentControl);
		}
		
		
		// The name is copied only when a builder produced a control.
		if(documentControl != null) documentControl.setName(control.getName());
		
		return documentControl;
	}
	
	// Writes chart and barcode controls as PNG files into the report folder for the exe viewer
	private void controlImageWrite(Context context, StyleManager styleManager, DocumentControl control){
		// The output folder is built by string concatenation from the engine base properties, so
		// its form depends on the two flags below.
		EngineConfig config = context.getConfig();
		
		String reportKey = styleManager.getReportKey();
		String folder = null;
		
		if(config.getEngineBaseProperties().isTempStorage()){
			// In temp storage mode the parent folder is chosen by the last four characters of the
			// report key, then the full key is appended. For a key "RPT0001234" the lookup uses
			// "1234" and the folder ends in the separator followed by "RPT0001234". The key needs
			// at least four characters, or substring throws before any try block is reached.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		// Only in each-report mode does a separator follow the folder, so the image path is added
		// straight after it. Otherwise the image path is joined directly to the report key.
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;	
		}
		
		// Only chart and barcode controls produce files; every other control type, including null,
		// falls through and writes nothing.
		if(control instanceof DocumentChartControl){
			
			// Rendering or writing errors are logged and swallowed, so build still returns the
			// control even when its image file is missing.
			try {
				
				DocumentChartControl chartControl = (DocumentChartControl)control;
				
				// Charts are rendered with the style manager as well as the config, unlike
				// barcodes below.
				BufferedImage image = ChartImageMaker.createPNG(chartControl, styleManager, config);
				
				// The file name comes from the control's own image path, so the viewer can find
				// the file the document refers to.
				File file = new File(folder + chartControl.getImageFilePath());
				
				// ImageIO does not create missing folders, so the folder must already exist;
				// otherwise the write throws and the catch block logs it.
				ImageIO.write(image, "PNG", file);
				
			} catch (Exception e) {
				
				context.getLog().error("useExeViewer - image create failed DocumentChartControl", e);
				
			}
			
		}else if(control instanceof DocumentBarcode){
			
			// Same pattern as the chart branch: errors are logged and the document control is
			// still returned.
			try {
				
				DocumentBarcode barcodeControl = (DocumentBarcode)control;
				
				// Barcode images are drawn from the control and the config alone; the style
				// manager is not used.
				BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcodeControl, config);
				
				File file = new File(folder + barcodeControl.getImageFilePath());
				
				// Written as PNG to the folder plus the barcode's image path, in the same way as
				// chart images.
				ImageIO.write(image, "PNG", file);
				
			} catch (Exception e) {
				
				context.getLog().error("useExeViewer - image create failed DocumentBarcode", e);
				
			}
			
		}
	}
	
}
