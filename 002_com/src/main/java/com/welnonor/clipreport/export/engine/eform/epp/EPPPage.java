package com.welnonor.clipreport.export.engine.eform.epp;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCamera;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheckGroup;
import com.welnonor.clipreport.document.control.eform.DocumentEFormInputLabel;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadioGroup;
import com.welnonor.clipreport.document.control.eform.DocumentEFormSign;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.eform.epp.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ShapeAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.CameraAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.CheckGroupAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.MultilineTextEditAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.RadioGroupAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.eform.SignAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.image.ImageAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.table.TableAdder;

public class EPPPage{
	private int index;
	private StringBuffer sbForBody;
	private ShapeAdder shapeAdder;
	private LabelAdder labelAdder;
	private ImageAdder imageAdder;
	private TableAdder tableAdder;
	private CrosstabAdder crosstabAdder;
	private SignAdder signAdder;
	private CameraAdder cameraAdder;
	private MultilineTextEditAdder textEditorAdder;
	private CheckGroupAdder checkGroupAdder;
	private RadioGroupAdder radioGroupAdder;
	
	public EPPPage(int index, StyleManager styleManager, StringBuffer sbForBody,
			ShapeAdder shapeAdder, LabelAdder labelAdder, ImageAdder imageAdder, TableAdder tableAdder, CrosstabAdder crosstabAdder, SignAdder signAdder, CameraAdder cameraAdder, MultilineTextEditAdder textEditorAdder, CheckGroupAdder checkGroupAdder, RadioGroupAdder radioGroupAdder){
		this.index = index;
		this.sbForBody = sbForBody;
		this.shapeAdder = shapeAdder;
		this.labelAdder = labelAdder;
		this.imageAdder = imageAdder;
		this.tableAdder = tableAdder;
		this.crosstabAdder = crosstabAdder;
		this.signAdder = signAdder;
		this.cameraAdder = cameraAdder;
		this.textEditorAdder = textEditorAdder;
		this.checkGroupAdder = checkGroupAdder;
		this.radioGroupAdder = radioGroupAdder;
	}
	
	public void startPageNode(){
		sbForBody.append("<page ")
		.append("use-background=\"False\" ")
		.append("index=\"").append(this.index).append("\" ")
		.append("name=\"noname\" ")
		.append("use-header=\"False\" ")
		.append("use-footer=\"False\" ")
		.append("page-hidden=\"False\" ")
		.append("tag=\"\" ")
		.append("page-type=\"Document\" ")
		.append("background-color=\"{a=255,r=255,g=255,b=255}\" ")
		.append("background-color-visible=\"False\">");
	}
	
	public void endPageNode(){
		sbForBody.append("</page>");
	}
	public void add(DocumentSubSection subSection) {
		this.shapeAdder.add(subSection);
	}

	public void add(DocumentLine line){
		this.shapeAdder.add(line);
	}

	public void add(DocumentShape shape){
		this.shapeAdder.add(shape);
	}

	public void add(DocumentLabel label, boolean validImage){
		this.labelAdder.add(label, validImage);
	}

	public void setImageList(ImageList imageList){
		this.imageAdder.setImageList(imageList);
		this.tableAdder.setImageList(imageList);
	}

	public void addImage(DocumentLabel label){
		this.imageAdder.add(label);
	}

	public void add(DocumentTable table){
		this.tableAdder.add(table);
	}

	public void add(DocumentBarcode barcode, EngineConfig config){
		this.imageAdder.add(barcode, config);
	}

	public void add(DocumentCheckbox checkbox){
		this.imageAdder.add(checkbox);
	}

	public void add(DocumentChartControl chart, EngineConfig config){
		this.imageAdder.add(chart, config);
	}

	public void add(DocumentReportControlSubSection subSection, Rect rect){
		this.shapeAdder.add(subSection, rect);
	}
	
	public void add(DocumentCrosstab crosstab) {
		this.crosstabAdder.add(crosstab);
	}

	public void add(DocumentEFormSign sign){
		this.signAdder.add(sign);
	}

	public void add(DocumentEFormCamera camera){
		this.cameraAdder.add(camera);
	}

	public void add(DocumentEFormInputLabel label){
		this.textEditorAdder.add(label);
	}

	public void add(DocumentEFormCheckGroup checkGroup){
		this.checkGroupAdder.add(checkGroup);
	}

	public void add(DocumentEFormRadioGroup radioGroup){
		this.radioGroupAdder.add(radioGroup);
	}

	public void add(DocumentVoiceEye voiceEye){
		this.imageAdder.add(voiceEye);
	}

	public void add(DocumentMarkAnyVoiceEye markAnyVoice){
		this.imageAdder.add(markAnyVoice);
	}
}
