/*
 * Routes each kind of report control to its own adder, which turns the control into an image and
 * writes it as an ImageBox control element into one shared body buffer. The constructor hands the
 * same control ID source, style manager and StringBuffer to all seven adders, so their output
 * lands in the buffer in call order. Only the label and cell adders read an image list.
 * setImageList must therefore run before add is called for a label, table cell or crosstab cell.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.image;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;

public class ImageAdder {
	private ImageAdderForLabel labelImageAdder;
	private ImageAdderForCell cellImageAdder;
	private ImageAdderForBarcode barcodeImageAdder;
	private ImageAdderForCheckbox checkboxImageAdder;
	private ImageAdderForChart chartImageAdder;
	private ImageAdderForVoiceEye voiceEyeImageAdder;
	private ImageAdderForMarkAnyVoice markAnyVoiceImageAdder;

	/**
	 * Every sub-adder receives the same three objects, so all writes go to the caller's sbForBody.
	 */
	public ImageAdder(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody){
		this.labelImageAdder = new ImageAdderForLabel(controlID, styleManager, sbForBody);
		this.cellImageAdder = new ImageAdderForCell(controlID, styleManager, sbForBody);
		this.barcodeImageAdder = new ImageAdderForBarcode(controlID, styleManager, sbForBody);
		this.checkboxImageAdder = new ImageAdderForCheckbox(controlID, styleManager, sbForBody);
		this.chartImageAdder = new ImageAdderForChart(controlID, styleManager, sbForBody);
		this.voiceEyeImageAdder = new ImageAdderForVoiceEye(controlID, styleManager, sbForBody);
		this.markAnyVoiceImageAdder = new ImageAdderForMarkAnyVoice(controlID, styleManager, sbForBody);
	}
	
	/**
	 * The barcode, checkbox, chart and voice adders never read imageList, so they are not given
	 * one.
	 */
	public void setImageList(ImageList imageList){
		this.labelImageAdder.setImageList(imageList);
		this.cellImageAdder.setImageList(imageList);
	}	
	
	public void add(DocumentLabel label){
		this.labelImageAdder.add(label);
	}	
	
	public void add(DocumentTableCellNormal cell){
		this.cellImageAdder.add(cell);
	}	
	
	public void add(DocumentBarcode barcode, EngineConfig engineConfig){
		this.barcodeImageAdder.add(barcode, engineConfig);
	}
	
	public void add(DocumentCheckbox checkbox){
		this.checkboxImageAdder.add(checkbox);
	}
	
	/**
	 * Handles a checkbox drawn inside a table cell, where the area and the outer-line image come
	 * from the cell rather than from a standalone checkbox.
	 */
	public void addCheckboxIn(DocumentTableCellNormal cell){
		this.checkboxImageAdder.add(cell);
	}
	
	public void add(DocumentChartControl chart, EngineConfig engineConfig){
		this.chartImageAdder.add(chart, engineConfig);
	}
	
	/**
	 * Crosstab cells share the table-cell adder and its image list.
	 */
	public void add(DocumentCrosstabCellNormal cell){
		this.cellImageAdder.add(cell);
	}
	
	public void add(DocumentVoiceEye voiceEye) {
		this.voiceEyeImageAdder.add(voiceEye);
	}

	public void add(DocumentMarkAnyVoiceEye markAnyVoice) {
		this.markAnyVoiceImageAdder.add(markAnyVoice);
	}
}
