/*
 * Turns each form control of a report layout into its rendered document control by dispatching on
 * the control's type to one of the per-type builders. All sub-builders are created once in the
 * constructor with the same Context and sub-section StyleManager, and one ControlBuilder then
 * serves many build calls. Each build call clears the text in the shared ConditionCheckData and
 * lets the matching builder produce the control. When the ExeViewer engine option is on, it then
 * writes chart or barcode images into the report folder, and finally copies the form control's
 * name onto the result. deleteMe forwards teardown to the sub-builders.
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
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * Holds one builder per control family; every field is assigned only in the constructor and then
 * read by build and deleteMe.
 */
public class ControlBuilder {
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
	private ControlEFormCameraBulider controlEFormCameraBilider;
	private ControlEFormInputLabelBulider controlEFormInputLabelBulider;
	private ControlEFormCheckGroupBulider controlEFormCheckGroupBulider;
	private ControlEFormRadioGroupBulider controlEFormRadioGroupBulider;
	private ControlInputSignBuilder controlClipSignBulider;
	private ControlInputBoxBuilder controlInputBoxBulider;
	private ControlInputCheckBoxBuilder controlInputCheckBoxBulider;
	private ControlInputImageBuilder controlInputImageBulider;
	private ControlCalendarBuilder controlCalendarBuilder;
	private ControlComboBuilder controlComboBuilder;
	private ControlButtonBuilder controlButtonBuilder;
	
	/**********************************************
	 * 생성자
	 **********************************************/
	public ControlBuilder(Context context, StyleManager subSectionStyleManager) {
		/********************************************************
		 * ControlBuilder에 의해 생성되는 개별 Contol Builder들...
		 ********************************************************/
		controlLabelBuilder = new ControlLabelBuilder(context, subSectionStyleManager);
		// All builders receive the same Context and StyleManager instances, so they work against
		// one shared context and one style manager for this sub-section.
		controlLineBuilder = new ControlLineBuilder(context, subSectionStyleManager);
		controlShapeBuilder = new ControlShapeBuilder(context, subSectionStyleManager);
		controlTableBuilder = new ControlTableBuilder(context, subSectionStyleManager);
		controlBarcodeBuilder = new ControlBarcodeBuilder(context, subSectionStyleManager);
		controlCheckboxBuilder = new ControlCheckboxBuilder(context, subSectionStyleManager);
		controlReportBuilder = new ControlReportControlBuilder(context , subSectionStyleManager);
		controlClipChartBuilder = new ControlClipChartBuilder(context , subSectionStyleManager);
		controlCrosstabBuilder = new ControlCrosstabBuilder(context , subSectionStyleManager);
		controlSignBuilder = new ControlSignBuilder(context, subSectionStyleManager);
		// The expand builder is the only one constructed without the style manager.
		controlExpandBuilder = new ControlExpandBuilder(context);
		controlEFormCameraBilider = new ControlEFormCameraBulider(context, subSectionStyleManager);
		controlEFormInputLabelBulider = new ControlEFormInputLabelBulider(context, subSectionStyleManager);
		controlEFormCheckGroupBulider = new ControlEFormCheckGroupBulider(context, subSectionStyleManager);
		controlEFormRadioGroupBulider = new ControlEFormRadioGroupBulider(context, subSectionStyleManager);
		controlClipSignBulider = new ControlInputSignBuilder(context, subSectionStyleManager);
		
		controlInputBoxBulider = new ControlInputBoxBuilder(context, subSectionStyleManager);
		controlInputCheckBoxBulider = new ControlInputCheckBoxBuilder(context, subSectionStyleManager);
		controlInputImageBulider = new ControlInputImageBuilder(context, subSectionStyleManager);
		controlCalendarBuilder = new ControlCalendarBuilder(context, subSectionStyleManager);
		controlComboBuilder = new ControlComboBuilder(context, subSectionStyleManager);
		controlButtonBuilder = new ControlButtonBuilder(context, subSectionStyleManager);
	}

	/**********************************************
	 * 소멸자
	 **********************************************/
	public void deleteMe() {
		// Calls deleteMe on the sub-builders in the order below; the chart, crosstab and eform
		// builders are not called here, so a new builder needing teardown must be added
		// explicitly.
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
	}

	/**********************************************
	 * 컨트롤 생성
	 **********************************************/
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControl control, int ClipreportPageSeq, SubSectionBuilder subSectionBuilder, ConditionCheckData checkData, Context context, StyleManager subSectionStyleManager, boolean isPageClipReportSubSection, HashMap<String, TheReportFile> subReportFileOnly) {

		// Stays null when the control type has no case below, in which case build returns null and
		// no name is assigned.
		DocumentControl documentControl = null;
		// checkData is shared across calls, so its text is cleared before each control so that the
		// builder does not start with text left from the previously built control.
		checkData.setThisText(null);
		// Each case casts the form control to the subclass its builder expects; if a control's
		// type tag does not match its runtime class, the cast throws ClassCastException and
		// nothing is returned.
		switch (control.getType()) {
			case Label:
				documentControl = controlLabelBuilder.buildLabel(subSectionBuffer, (FormControlLabel) control, ClipreportPageSeq, checkData);
				break;
			case ShapeRectangle:
				documentControl = controlShapeBuilder.buildShape(subSectionBuffer, (FormControlShape) control, ClipreportPageSeq, checkData ,context);
				break;
			case ShapeLine:
				documentControl = controlLineBuilder.buildLine(subSectionBuffer, (FormControlShape) control, ClipreportPageSeq, checkData);
				break;
			case Table:
				documentControl = controlTableBuilder.buildTable(subSectionBuffer, (FormControlTable) control, ClipreportPageSeq, checkData);
				break;
			case Barcode:
				documentControl = controlBarcodeBuilder.buildBarcode(subSectionBuffer, (FormControlBarcode) control, ClipreportPageSeq, checkData);
				break;
			case Checkbox:
				documentControl = controlCheckboxBuilder.buildCheckbox(subSectionBuffer, (FormControlCheckbox) control, ClipreportPageSeq, checkData);
				break;
			case SubReport:
				// SubReport is the only case that also receives the sub-section builder, the page
				// sub-section flag and the sub-report file map.
				documentControl = controlReportBuilder.buildReport(subSectionBuffer, (FormControlSubReport) control, ClipreportPageSeq,  subSectionBuilder , checkData , isPageClipReportSubSection , subReportFileOnly );
				break;
			case ClipChart:
				documentControl = controlClipChartBuilder.build(subSectionBuffer, (FormControlClipChart) control, ClipreportPageSeq, checkData);
				break;
			case Crosstab:
				documentControl = controlCrosstabBuilder.build(subSectionBuffer, (FormControlCrosstab) control, ClipreportPageSeq, checkData);
				break;
			case Sign:
				documentControl = controlSignBuilder.build(subSectionBuffer, (FormControlSign) control, ClipreportPageSeq, checkData);
				break;	
			case ClipSign:
			// ClipSign and ClipSignGroup both go through the input sign builder with the same
			// FormControlClipSign cast.
			case ClipSignGroup:
				documentControl = controlClipSignBulider.build(subSectionBuffer, (FormControlClipSign) control, ClipreportPageSeq, checkData);
				break;
			case EFormCamera:
				documentControl = controlEFormCameraBilider.build(subSectionBuffer, (FormControlEFormCamera) control, ClipreportPageSeq, checkData);
				break;	
			case EFormInputLabel:
				documentControl = controlEFormInputLabelBulider.build(subSectionBuffer, (FormControlEFormInputLabel) control, ClipreportPageSeq, checkData);
				break;	
			case EFormCheckGroup:
				documentControl = controlEFormCheckGroupBulider.build(subSectionBuffer, (FormControlEFormCheckGroup) control, ClipreportPageSeq, checkData);
				break;
			case EFormRadioGroup:
				documentControl = controlEFormRadioGroupBulider.build(subSectionBuffer, (FormControlEFormRadioGroup) control, ClipreportPageSeq, checkData);
			break;
			// These six types all share the expand builder and must therefore be FormControlExpand
			// instances.
			case CopyProtecter:
			case Ext2DBarcode:
			case ExtBarcode:
			case VoiceEye:
			case MarkAnyVoiceEye:
			case VerifyBarcode:
			{
				documentControl = controlExpandBuilder.buildExpand(subSectionBuffer, (FormControlExpand) control, ClipreportPageSeq, checkData);
				break;
			}
			//InputBox
			case InputBox: {					
				documentControl = controlInputBoxBulider.build(subSectionBuffer, (FormControlInputBox) control, ClipreportPageSeq, checkData);
				break;	
			}
			//checkBox
			case InputCheck: {				
				documentControl = controlInputCheckBoxBulider.build(subSectionBuffer, (FormControlInputCheck) control, ClipreportPageSeq, checkData);
				break;	
			}
			//inputImage
			case InputImage:{					
				documentControl = controlInputImageBulider.build(subSectionBuffer, (FormControlInputImage) control, ClipreportPageSeq, checkData);
				break;	
			}
			case Calendar:{								
				documentControl = controlCalendarBuilder.build(subSectionBuffer, (FormControlCalendar) control, ClipreportPageSeq, checkData);
				break;	
			}
			case Combo:{	
				documentControl = controlComboBuilder.build(subSectionBuffer, (FormControlInputCombo) control, ClipreportPageSeq, checkData);
				break;	
			}
			case Button: {						
				documentControl = controlButtonBuilder.build(subSectionBuffer, (FormControlButton) control, ClipreportPageSeq, checkData);
				break;	
			}
			
			// Unlisted types fall through here and leave documentControl null.
			default:
				break;
		}
		
		// The image write happens before the name is set and even when documentControl is null;
		// with null, neither instanceof test matches, so only the folder path is computed and
		// nothing is written.
		if(context.getEngineOption().isUseExeViewer())	{
			controlImageWrite(context,subSectionStyleManager,documentControl);
		}
		
		// The name from the form control is copied only onto a built control, so callers can look
		// up the result by the same name as the form control.
		if (documentControl != null) {
			documentControl.setName(control.getName());
		}

		return documentControl;
	}

	// ExeViewer용 차트/바코드 이미지를 리포트 폴더에 PNG로 기록
	private void controlImageWrite(Context context, StyleManager subSectionStyleManager,DocumentControl documentControl) {
		
		// Only image creation and writing are inside try blocks; an exception while building the
		// folder path propagates out of build.
		EngineConfig config = context.getConfig();
		String reportKey = subSectionStyleManager.getReportKey();
		String folder = null;
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage, the last four characters of the report key select the base
			// folder, so the key must be at least four characters long or substring throws; for
			// key "abc12345", "2345" is passed and the folder becomes that path plus separator
			// plus "abc12345".
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		// Without the each-report option no trailing separator is added, so the image file path is
		// appended directly to the report key folder name.
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		// Only chart and barcode controls get an image file; every other control type writes
		// nothing here.
		if(documentControl instanceof DocumentChartControl) {
			
			try {
				DocumentChartControl documentChartcontrol = (DocumentChartControl)documentControl;
				BufferedImage image = ChartImageMaker.createPNG(documentChartcontrol, subSectionStyleManager,config);
				// The target file is the folder string concatenated with the control's own image
				// file path, and ImageIO writes it in PNG format.
				File file = new File( folder + documentChartcontrol.getImageFilePath() );
				ImageIO.write(image, "PNG" , file);
			} catch (Exception e) {
				// Failures are logged and swallowed, so build still returns the control even when
				// its image could not be written.
				context.getLog().error("useExeViewer - image create failed DocumentChartControl" , e);
			}
			
		} else	if (documentControl instanceof DocumentBarcode) {
			
			try {
				DocumentBarcode documentBarcode = (DocumentBarcode)documentControl;
				// Barcode images need only the control and the engine config, unlike charts, which
				// also use the style manager.
				BufferedImage image = BarcodeImageMaker.createBarCodeImage(documentBarcode, config);
				File file = new File( folder + documentBarcode.getImageFilePath() );
				ImageIO.write(image, "PNG" , file);
			} catch (Exception e) {
				// As with charts, the error is logged and the control is still returned to the
				// caller.
				context.getLog().error("useExeViewer - image create failed DocumentBarcode" , e);
			}
		}
	}
	
}
