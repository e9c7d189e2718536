/*
 * Dispatches each kind of report control to a dedicated HTML exporter and owns one long-lived
 * instance of each. setExportControl wires every configured exporter to the same
 * HTMLExportParameter before any export call. Those exporters start with null collaborators and
 * need that call first. A single ExportTextAdjuster is configured first and shared with the label,
 * table and crosstab exporters, so their text layout goes through one object. The export methods
 * are thin forwards, with barcode and chart also taking an engine config per call.
 */
package com.welnonor.clipreport.export.engine.html.export;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.html.HTMLExportParameter;

public class ExportControl {

	/**
	 * One shared text adjuster instance; label, table and crosstab exporters all hold this same
	 * reference.
	 */
	private ExportTextAdjuster exportTextAdjuster = new ExportTextAdjuster();	
	private ExportLine exportLine = new ExportLine();
	private ExportLabel exportLabel = new ExportLabel();
	private ExportShape exportShape = new ExportShape();
	private ExportBarcode exportBarcode = new ExportBarcode();
	private ExportCheckbox exportCheckbox = new ExportCheckbox(); 
	private ExportTable exportTable = new ExportTable();
	private ExportChart exportChart = new ExportChart();
	private ExportCrossTab exportCrossTab = new ExportCrossTab();
	private ExportReportControl exportReportControl = new ExportReportControl();
	private ExportVoiceEye exportVoiceEye = new ExportVoiceEye();
	private ExportMarkAnyVoice exportMarkAnyVoice = new ExportMarkAnyVoice();
	public ExportControl(){
		
	}
	
	/**
	 * The text adjuster is configured before the exporters that receive it, so it already holds
	 * its parameter when they are set up.
	 */
	public void setExportControl(ExportSubSection exportSubSection,HTMLExportParameter exportParameter){
		this.exportTextAdjuster.setExportTextAdjuster(exportParameter);
		this.exportLine.setExportLine(exportParameter);
		this.exportLabel.setExportLabel(exportParameter, this.exportTextAdjuster);
		this.exportShape.setExportShape(exportParameter);
		this.exportBarcode.setExportBarcode(exportParameter);
		this.exportCheckbox.setExportCheckbox(exportParameter);
		this.exportTable.setExportTable(exportParameter, this.exportTextAdjuster);
		this.exportChart.setExportChart(exportParameter);
		this.exportCrossTab.setExrpotCrossTabl(exportParameter, this.exportTextAdjuster);
		// Only the report control exporter receives the sub-section exporter, alongside the shared
		// parameter.
		this.exportReportControl.setExportReportControl(exportParameter , exportSubSection);
		// The voice-eye exporter is configured through its setExportBarcode method.
		this.exportVoiceEye.setExportBarcode(exportParameter);
	}
	
    /**
     * Each export method forwards its control unchanged to the matching exporter, which adds nodes
     * to the shared HTML tree.
     */
    public void exportLine(
    		DocumentLine ctrlLine ){
    	exportLine.export(ctrlLine);
    }
    
    public void exportLabel(
    		DocumentLabel ctrlLabel ){
    	exportLabel.export(ctrlLabel);
    }
    
    public void exportShape(
    		DocumentShape ctrlShape  ){
    	exportShape.export(ctrlShape);
    }
    
    public void exportCheckbox(
    		DocumentCheckbox ctrlCheckbox  ){
    	exportCheckbox.export(ctrlCheckbox);
    }
    
    /**
     * The engine config is supplied per call and passed straight to the barcode exporter for image
     * generation.
     */
    public void exportBarcode(
    		DocumentBarcode ctrlBarcode, EngineConfig engineConfig){
    	exportBarcode.export(ctrlBarcode, engineConfig);
    }
    
    public void exportTable(
    		DocumentTable ctrlTable ){
    	exportTable.export(ctrlTable);
    }
   
	public void exportReportControl(
			DocumentReportControlSubSection ctrlReport){
		exportReportControl.export(ctrlReport);
	}
	
	/**
	 * The chart exporter takes the engine config and style manager on each call instead of reading
	 * them from the parameter.
	 */
	public void exportChart(EngineConfig engineConfig, 
			DocumentChartControl ctrlChart, StyleManager styleManager){
		exportChart.export(engineConfig, ctrlChart, styleManager); 
	}

	public void exportCrossTab(
			DocumentCrosstab ctrlCrosstab){
		exportCrossTab.export(ctrlCrosstab);
		
	}

	public void exportVoiceEye(DocumentVoiceEye ctrlVoiceEye) {
		exportVoiceEye.export(ctrlVoiceEye);
	}
	public void exportMarkAnyVoice(DocumentMarkAnyVoiceEye ctrlVoiceEye)
	{
		exportMarkAnyVoice.export(ctrlVoiceEye);
	}
}
