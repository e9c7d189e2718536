/*
 * Serializes a whole Report into the ChartPropWriter node tree as three child nodes in fixed
 * order: report data, the report object manager and the report design. Each writeHeader call
 * declares a node's property and child counts, then writes exactly that many properties and child
 * nodes, so every count here must match the writes after it. Fields, conditions, groups, sections
 * and summaries are handed to specialised writers. SectionWriter can call writeReport again for
 * subreports, so this method also serves nested reports.
 */
package com.welnonor.clipreport.base.writer.report;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.lists.serial.fields.FieldGroupIndexSerializer;
import com.welnonor.clipreport.base.lists.serial.fields.FieldGroupNameSerializer;
import com.welnonor.clipreport.base.codec.fields.parameters.FieldLinkSerializer;
import com.welnonor.clipreport.base.lists.serial.fields.FieldParameterSerializer;
import com.welnonor.clipreport.base.rex.chart.GroupingCodec;
import com.welnonor.clipreport.base.serial.fields.FieldWriter;
import com.welnonor.clipreport.base.serial.functions.ConditionWriter;
import com.welnonor.clipreport.base.serial.functions.SummaryWriter;
import com.welnonor.clipreport.base.datas.DataSort;
import com.welnonor.clipreport.base.datas.fields.FieldFormula;
import com.welnonor.clipreport.base.datas.fields.FieldRunningTotal;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.base.page.BackgroundPage;
import com.welnonor.clipreport.base.page.ForegroundPage;
import com.welnonor.clipreport.base.page.MainPage;
import com.welnonor.clipreport.base.page.SubPageInfo;
import com.welnonor.clipreport.base.reports.Report;
import com.welnonor.clipreport.base.reports.ReportData;
import com.welnonor.clipreport.base.reports.ReportDesign;
import com.welnonor.clipreport.base.reports.ReportObjectManager;
import com.welnonor.clipreport.base.section.writer.SectionWriter;

public final class ReportWriter {
	
	public static void writeReport(ChartPropWriter chartPropWriter, Report report) throws java.io.IOException {

		// The three children are the report data node, the object manager node and the design
		// node, written in that order below.
		chartPropWriter.writeHeader(report.getObjectID(), 0, 3);

		ReportData reportData =  report.getReportData();
		// Two properties (using parent data, active data set) and three children: the sort list,
		// the data-set parameter field links and the filter condition list.
		chartPropWriter.writeHeader(reportData.getObjectID(), 2, 3);

		chartPropWriter.writeBooleanProp(1525, reportData.getUsingParentReportData());
		chartPropWriter.writeRefProp(1550, reportData.getActiveDataSet());
		
		//비지니스정렬속성
		RexObjectList dataSortList = reportData.getDataSortList();
		
		// Declares one child per sort entry. Each entry is a leaf with three properties: sort
		// method, data type casting and the linked field reference.
		chartPropWriter.writeHeader(dataSortList.getObjectID(), 0, dataSortList.size());
		
		for (int i = 0 , count =  dataSortList.size() ; i < count ; i++) {
			DataSort dataSort = (DataSort) dataSortList.get(i);
			switch (dataSort.getObjectID()) {
			case ObjectID.OID_DataSort:{//DataSort
				chartPropWriter.writeHeader(dataSort.getObjectID(), 3, 0);
				chartPropWriter.writeIntProp(2250, dataSort.getSortMethod().getValue()); 
				chartPropWriter.writeIntProp(2275, dataSort.getSortDataTypeCasting().getValue()); 
				chartPropWriter.writeRefProp(2300, dataSort.getLinkedField()); 
			}
			break;
			}
		}
		
		//데이터셋 매개변수용 필드 링크들
		FieldLinkSerializer.write(chartPropWriter, reportData.getFieldLinkListForDataSetParameter());

		//데이터필터의 필터조건들.
		RexObjectList dataFilterConditionList = reportData.getDataFilterConditionList();
		// Both Condition object IDs go through the same ConditionWriter, so the two kinds differ
		// only in what that writer emits.
		chartPropWriter.writeHeader(dataFilterConditionList.getObjectID(), 0, dataFilterConditionList.size()); 
		for (int i = 0 , count =  dataFilterConditionList.size() ; i < count ; i++) {
			Condition condition =(Condition) dataFilterConditionList.get(i);
			switch (condition.getObjectID()) {
			case ObjectID.OID_Condition:
			case ObjectID.OID_Condition2:{
				ConditionWriter.write(chartPropWriter, condition); 
			}
			break;
			}
		}

		//ReportObjectManager
		ReportObjectManager reportObjectManager = report.getReportObjectManager();
		// Six children follow: report parameters, formula fields, running totals, group names,
		// group indexes and groups.
		chartPropWriter.writeHeader(reportObjectManager.getObjectID(), 0, 6);
		//리포트 매개변수 필드들
		FieldParameterSerializer.write(chartPropWriter, reportObjectManager.getFieldReportParameterList());

		//리포트 계산 포럴라 필드들
		RexObjectList fieldFormulaList = reportObjectManager.getFieldFormulaList();
		chartPropWriter.writeHeader(fieldFormulaList.getObjectID(), 0, fieldFormulaList.size());
		for (int i = 0 , count =  fieldFormulaList.size() ; i < count ; i++) {
			FieldFormula fieldFormula = (FieldFormula)fieldFormulaList.get(i);
			switch (fieldFormula.getObjectID()) {
			case ObjectID.OID_FieldFormula:{
				// Three properties are declared. The script type and the script are two of them,
				// written after FieldWriter.write has written the common field data.
				chartPropWriter.writeHeader(fieldFormula.getObjectID(), 2 + 1, 0);  
				FieldWriter.write(chartPropWriter, fieldFormula);  
				// The script is written with writeStringProp, while plain names elsewhere use
				// writePlainStringProp.
				chartPropWriter.writeIntProp(2100, (int)fieldFormula.getScriptType().getValue());   
				chartPropWriter.writeStringProp(2200, fieldFormula.getScript());
			}
			break;
			}
		} 
		//실행 합계
		RexObjectList fieldRunningTotalList = reportObjectManager.getFieldRunningTotalList();
		chartPropWriter.writeHeader(fieldRunningTotalList.getObjectID(), 0, fieldRunningTotalList.size());
		for (int i = 0 , count =  fieldRunningTotalList.size() ; i < count ; i++) {
			FieldRunningTotal fieldRunningTotal = (FieldRunningTotal)fieldRunningTotalList.get(i);
			switch (fieldRunningTotal.getObjectID()) {
			case ObjectID.OID_FieldRunningTotal:{
				// 1 + 7 properties and one child are declared. The seven explicit properties are
				// the summary field, then the evaluate type, field and group, then the reset type,
				// field and group, and the summary comes last.
				chartPropWriter.writeHeader(fieldRunningTotal.getObjectID(), 1 + 7, 0 + 1);
				FieldWriter.write(chartPropWriter, fieldRunningTotal);
				chartPropWriter.writeRefProp(3280, fieldRunningTotal.getSummaryField());
				chartPropWriter.writeIntProp(2750, (int)fieldRunningTotal.getRunningTotalEvaluateType().getValue());
				chartPropWriter.writeRefProp(2800, fieldRunningTotal.getRunningTotalEvaluateOnChangeField()); 
				chartPropWriter.writeRefProp(2850, fieldRunningTotal.getRunningTotalEvaluateOnChangeGroup());
				chartPropWriter.writeIntProp(2900, (int)fieldRunningTotal.getRunningTotalResetType().getValue()); 
				chartPropWriter.writeRefProp(2950, fieldRunningTotal.getRunningTotalResetOnChangeField());
				chartPropWriter.writeRefProp(3000, fieldRunningTotal.getRunningTotalResetOnChangeGroup());
				SummaryWriter.write(chartPropWriter, fieldRunningTotal.getSummary());
			}
			break;
			}
		} 
		// 모든 리포트 그룹 필드
		RexObjectList fieldGroupList = reportObjectManager.getFieldGroupNameList();
		// The group name list and the group index list are written one after the other as separate
		// children.
		FieldGroupNameSerializer.write(chartPropWriter, fieldGroupList);
		FieldGroupIndexSerializer.write(chartPropWriter, reportObjectManager.getFieldGroupIndexList());
		//그룹들
		RexObjectList groupList = reportObjectManager.getGroupList();
		GroupingCodec.write(chartPropWriter, groupList);
		
		
		

		ReportDesign reportDesign = report.getReportDesign();
		// Three children: the main page, then the background page, then the foreground page.
		chartPropWriter.writeHeader(reportDesign.getObjectID(), 0, 3);
		MainPage mainPage = reportDesign.getMainPage();
		// Thirteen properties: paper type, width, height, orientation and its use flag, horizontal
		// count, four margins, gutter, mirror margin and multi-column direction. Two children
		// follow: the section list and the sub-page info list.
		chartPropWriter.writeHeader(mainPage.getObjectID(), 13, 2);
		chartPropWriter.writeIntProp(4000, mainPage.getPaperType().getValue());
		chartPropWriter.writeDoubleProp(4050, mainPage.getPaperWidth()); 
		chartPropWriter.writeDoubleProp(4100, mainPage.getPaperHeight());
		chartPropWriter.writeIntProp(4150, mainPage.getPaperOrientationType().getValue()); 
		chartPropWriter.writeBooleanProp(4160, mainPage.getPaperOrientationUse());
		chartPropWriter.writeIntProp(4200, mainPage.getPaperHorizontalCount());
		chartPropWriter.writeDoubleProp(4250, mainPage.getLeftMargin());
		chartPropWriter.writeDoubleProp(4300, mainPage.getTopMargin());
		chartPropWriter.writeDoubleProp(4350, mainPage.getRightMargin());
		chartPropWriter.writeDoubleProp(4400, mainPage.getBottomMargin());
		chartPropWriter.writeDoubleProp(4450, mainPage.getPaperGutter());
		chartPropWriter.writeBooleanProp(4500, mainPage.getPaperMirrorMargin());
		chartPropWriter.writeIntProp(4525, mainPage.getMultiColumnDirection().getValue()); 
		
		
		//섹션들
		RexObjectList sectionList = mainPage.getSectionList();
		// The list header is written here because writeSections writes only the section nodes and
		// never their container.
		chartPropWriter.writeHeader(sectionList.getObjectID(), 0, sectionList.size());
		SectionWriter.writeSections(chartPropWriter, sectionList);
		
		RexObjectList subPageInfoList = mainPage.getSubPageInfoList();
		chartPropWriter.writeHeader(subPageInfoList.getObjectID(), 0, subPageInfoList.size());
		for (int i = 0 , count =  subPageInfoList.size() ; i < count ; i++) {
			SubPageInfo subPageInfo = (SubPageInfo) subPageInfoList.get(i);
			// Each sub-page info is a leaf with one property, the expand flag.
			chartPropWriter.writeHeader(subPageInfo.getObjectID(), 1, 0); 
			chartPropWriter.writeBooleanProp(49900, subPageInfo.getExpand());
		}
		
		BackgroundPage backgroundPage = reportDesign.getBackgroundPage();
		// Both background and foreground pages wrap exactly one background section.
		chartPropWriter.writeHeader(backgroundPage.getObjectID(), 0, 1);
		SectionWriter.writeSectionBackground(chartPropWriter, backgroundPage.getSectionBackground());
		
		ForegroundPage foregroundPage = reportDesign.getForegroundPage();
		chartPropWriter.writeHeader(foregroundPage.getObjectID(), 0, 1);
		SectionWriter.writeSectionBackground(chartPropWriter, foregroundPage.getSectionBackground());
		
	}
	
}
