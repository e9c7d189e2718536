/*
 * Builds a report from scratch: registers an XML and a CSV connection, each with a data set whose
 * fields later feed controls, then adds a coloured detail sub-section holding two labels and a
 * table. One table cell is bound to a data field, then given text and a web link with a fixed and
 * a field-driven parameter. Finally a label is looked up by page index and name and relabelled,
 * and the report is saved.
 */
package com.welnonor.clipreport.generator;

public class ExampleSimple {
	public static void main(String[] args) {
		CreateReport report = new CreateReport();
		report.setPaperHorizontalCount(3);
		
		ConnectionXML connectionXML = new ConnectionXML("XML1");
		connectionXML.setXMLFilePath("data.xml");
		report.addConnectionXml(connectionXML);

		DataSetXml dataSetXML = new DataSetXml("XMLDS1", "rexdataset/rexrow", connectionXML);
		dataSetXML.addDataField("부서", "부서");
		dataSetXML.addDataField("담당자", "담당자");
		report.addDataSetXml(dataSetXML);
		
		ConnectionCSV connectionCSV = new ConnectionCSV("CSV1");
		connectionCSV.setCSVFilePath("data.txt");
		connectionCSV.setFieldSeparator("|#|");
		connectionCSV.setRecordSeparator("|^|");
		connectionCSV.setRecordSetSeparator("|%|");
		report.addConnectionCSV(connectionCSV);
		
		DataSetCSV dataSetCSV = new DataSetCSV("CSVDS1", 1, connectionCSV);
		dataSetCSV.addDataField("부서");
		dataSetCSV.addDataField("담당자");
		report.addDataSetCSV(dataSetCSV);
		
		SubSection subSection = new SubSection();
		subSection.setBackStyle(0);
		subSection.setBackColor(Util.getRGB(155, 0, 0));
		report.addSubSectionDetail(subSection);
		
		LabelControl label = subSection.createLabel("test1");
		label.setPosition(0, 0, 300, 50);
		label.setText("test입니다.");
		
		label = subSection.createLabel("test2");
		label.setPosition(500, 0, 300, 50);
		label.setField(dataSetCSV.getDataField(0));
		// Passing false for all twelve targets hides this label in the viewer, on the printer and
		// in every listed export format.
		label.setVisibleOption(false, false, false, false, false, false, false, false, false, false, false, false);
		
		TableControl table = subSection.createTable("table1", 3, 2);
		table.setPosition(300, 10);
		
		TableCellControl cell = table.getCell(0, 1);
		cell.setField(dataSetCSV.getDataField(1));
		
		cell = table.getCell(0, 1);
		cell.setText("링크");
		cell.setHyperLinkOption("http://localhost:8088/RexServer30/detail.jsp");
		cell.addLinkParameterValue("param1", "1");
		cell.addLinkParameterField("부서", dataSetCSV.getDataField(0));
		
		label = subSection.getFindLabel(0, "test1");
		label.setText("변경");
		
		report.saveReport("file.reb");
	}
}
