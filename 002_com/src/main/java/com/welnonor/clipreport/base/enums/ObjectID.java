/*
 * Holds a flat set of int codes, one per kind of report object, split by the section comments into
 * ascending numeric ranges. Data connection and data set codes start at 50, link and field codes
 * at 1220, and report, grouping, summary and design codes at 2000. Page, section, control, style,
 * table, chart and crosstab codes run from 3500 up to 8300. A separate range from 40000 holds the
 * TeeChart, export option, accessibility and project codes. Each constant is written in hex with
 * its decimal value in a trailing comment, and no two constants share a value. Every field is a
 * static final int with a constant initializer, so Java inlines the number into each class that
 * reads it, and a changed value reaches callers only after they are recompiled.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 개체의 식별값 열거형
 */
public class ObjectID {
	/**
	 * Set to 1 rather than 0, and no constant in the class has the value 0, so a zero code matches
	 * no entry here. The next lowest value is OID_Globe at 50, which leaves 2 to 49 unassigned.
	 */
	public final static int OID_Nothing = 0x0001;

	// Data Connection
	public final static int OID_Globe							= 0x32;		//50
	/**
	 * The connection block mostly steps by 50 (50, 100, 150, 200), with later kinds placed 25 or
	 * 10 between those steps. For example, ConnectionItemServer 225 sits between Connection 200
	 * and ConnectionItemADO 250, so a new code here must use a gap that is not already taken.
	 */
	public final static int OID_GlobalObjectManager				= 0x64;		//100
	public final static int OID_ConnectionList					= 0x96;		//150
	public final static int OID_Connection						= 0xC8;		//200
	public final static int OID_ConnectionItemServer			= 0xE1;		//225
	public final static int OID_ConnectionItemADO				= 0xFA;		//250
	public final static int OID_ConnectionItemCSVFile			= 0x012C;	//300
	public final static int OID_ConnectionItemXMLFile			= 0x0145;	//325
	public final static int OID_ConnectionItemWeb				= 0x015E;	//350
	/**
	 * The JSON and SAP items take 360 and 370 in the 350 to 400 gap after ConnectionItemWeb, and
	 * WebLinkInfo fills 375, so no multiple of 25 between 350 and 400 is still free.
	 */
	public final static int OID_ConnectionItemJSON				= 0x0168;	//360
	public final static int OID_ConnectionItemSAP				= 0x0172;	//370
	public final static int OID_WebLinkInfo						= 0x0177;	//375
	public final static int OID_WebParameterList				= 0x0190;	//400
	public final static int OID_WebParameter					= 0x01C2;	//450
	public final static int OID_DataSetList						= 0x01F4;	//500
	public final static int OID_DataSet							= 0x0226;	//550
	public final static int OID_DataSetItemNormal				= 0x0258;	//600
	public final static int OID_DataSetItemJoin					= 0x028A;	//650
	/**
	 * The join and select field link lists take 660, 670 and 680, between DataSetItemJoin 650 and
	 * DataSetItemUnion 700, while the list and item codes around them keep the 50 step.
	 */
	public final static int OID_FieldLinkListForJoin			= 0x0294;	//660
	public final static int OID_FieldLinkListForSelectFieldFromDataSet1	= 0x029E;	//670
	public final static int OID_FieldLinkListForSelectFieldFromDataSet2	= 0x02A8;	//680
	public final static int OID_DataSetItemUnion				= 0x02BC;	//700
	/**
	 * FieldLinkListForUnion uses 725, the midpoint between DataSetItemUnion 700 and
	 * DataAccessMethodSQL 750.
	 */
	public final static int OID_FieldLinkListForUnion			= 0x02D5;	//725
	public final static int OID_DataAccessMethodSQL				= 0x02EE;	//750
	public final static int OID_DataAccessMethodCSV				= 0x0320;	//800
	public final static int OID_DataAccessMethodXML				= 0x0352;	//850
	public final static int OID_DataAccessMethodStoredProcedure	= 0x0384;	//900
	public final static int OID_DataAccessMethodSAP				= 0x03B6;	//950
	/**
	 * DataAccessMethodJSON 960 sits 10 above DataAccessMethodSAP 950, the same offset that
	 * ConnectionItemJSON 360 has above ConnectionItemWeb 350.
	 */
	public final static int OID_DataAccessMethodJSON			= 0x03C0;	//960
	public final static int OID_StoredProcedureParameterList	= 0x03E8;	//1000
	public final static int OID_StoredProcedureParameter		= 0x041A;	//1050
	
	/**
	 * The SAP, SQL and script parameter codes are packed from 1100 to 1175, some only 1 apart
	 * (1100 and 1101, then 1150, 1151 and 1152). A new neighbour here has little room if the
	 * values are to stay in ascending order.
	 */
	public final static int OID_SAPParameterList				= 0x044C;	//1100
	public final static int OID_SAPRecordPathList				= 0x044D;	//1101
	public final static int OID_SAPParameter					= 0x047E;	//1150
	public final static int OID_SAPDataList						= 0x047F;	//1151
	public final static int OID_SAPData							= 0x0480;	//1152
	public final static int OID_SAPRecordPath					= 0x0483;	//1155
	
	public final static int OID_SQLParameterList				= 0x0488;	//1160
	public final static int OID_SQLParameter					= 0x0489;	//1161
	public final static int OID_ScriptParameterList				= 0x0492;	//1170
	public final static int OID_ScriptParameter					= 0x0497;	//1175

	// Data Link
	public final static int OID_Link							= 0x04C4;	//1220
	/**
	 * LinkReport 1221 and LinkInfo 1225 sit just above OID_Link 1220, below the field link block
	 * that begins at 1250.
	 */
	public final static int OID_LinkReport						= 0x04C5;	//1221
	public final static int OID_LinkInfo						= 0x04C9;	//1225

	// Field Link
	public final static int OID_FieldLink						= 0x04E2;	//1250
	/**
	 * From FieldLink 1250 the field codes go back to a strict 50 step, with each list followed by
	 * its item: FieldDataList 1300, FieldData 1350, FieldDataSetParameterList 1400,
	 * FieldDataSetParameter 1450.
	 */
	public final static int OID_FieldDataList					= 0x0514;   //1300
	public final static int OID_FieldData						= 0x0546;   //1350

	public final static int OID_FieldDataSetParameterList		= 0x0578;   //1400
	public final static int OID_FieldDataSetParameter			= 0x05AA;   //1450

	public final static int OID_FieldGlobalParameterList		= 0x05DC;	//1500
	public final static int OID_FieldGlobalParameter			= 0x060E;	//1550
	public final static int OID_FieldGlobalSpecialList			= 0x0640;	//1600
	public final static int OID_FieldGlobalSpecial				= 0x0672;	//1650
	/**
	 * FieldConditionList 1660 and FieldCondition 1670 break the 50 step, sitting 10 and 20 above
	 * FieldGlobalSpecial 1650 and below GlobalFunctionList 1700.
	 */
	public final static int OID_FieldConditionList				= 0x067C;	//1660  
	public final static int OID_FieldCondition					= 0x0686;	//1670

	public final static int OID_GlobalFunctionList				= 0x06A4;	//1700
	public final static int OID_GlobalFunction					= 0x06D6;	//1750
	public final static int OID_GlobalFunctionParameterList		= 0x0708;	//1800
	public final static int OID_GlobalFunctionParameter			= 0x073A;	//1850

	// Report
	public final static int OID_Report							= 0x07D0;	//2000
	/**
	 * The report codes start at 2000 and keep the 50 step through GroupReport 2800, each list
	 * directly followed by its item, as with DataSortList 2100 and DataSort 2150.
	 */
	public final static int OID_ReportData						= 0x0802;	//2050
	public final static int OID_DataSortList					= 0x0834;	//2100
	public final static int OID_DataSort						= 0x0866;	//2150
	public final static int OID_ReportObjectManager				= 0x0898;	//2200

	public final static int OID_FieldReportParameterList		= 0x08CA;	//2250
	public final static int OID_FieldReportParameter			= 0x08FC;	//2300

	public final static int OID_FieldFormulaList				= 0x092E;	//2350
	public final static int OID_FieldFormula					= 0x0960;	//2400
	public final static int OID_FieldRunningTotalList			= 0x0992;	//2450
	public final static int OID_FieldRunningTotal				= 0x09C4;	//2500

	public final static int OID_FieldReportGroupNameList		= 0x09F6;	//2550
	public final static int OID_FieldReportGroupName			= 0x0A28;	//2600
	public final static int OID_FieldReportGroupIndexList		= 0x0A5A;	//2650
	public final static int OID_FieldReportGroupIndex			= 0x0A8C;	//2700

	public final static int OID_GroupReportList					= 0x0ABE;	//2750
	public final static int OID_GroupReport						= 0x0AF0;	//2800
	
	//FormDescription Info
	public final static int OID_FormDescriptionList             = 0x0B55;   //2901
	/**
	 * The form description codes run one apart from 2901 to 2906, which leaves every value from
	 * 2801 to 2900 unused after GroupReport 2800.
	 */
	public final static int OID_FormDescription                 = 0x0B56;   //2902
	public final static int OID_FormDescriptionItemList         = 0x0B57;   //2903
	public final static int OID_FormDescriptionItem             = 0x0B58;   //2904
	public final static int OID_DescriptionColumnList           = 0x0B59;   //2905
	public final static int OID_DescriptionColumn               = 0x0B5A;   //2906

	// Condition
	public final static int OID_Condition					   = 0x0C4F;	//3151
	/**
	 * Condition is 3151, Condition2 is 3201 and ConditionList is 3205, so here the list code is
	 * higher than both item codes. Most other blocks in this class put the list code before its
	 * item.
	 */
	public final static int OID_Condition2					   = 0x0C81;	//3201
	public final static int OID_ConditionList				   = 0x0C85;	//3205

	// GroupField
	public final static int OID_GroupingSummary				   = 0x0C8A;	//3210
	/**
	 * The grouping codes step by 10 from 3210 to 3240, starting 5 above ConditionList 3205.
	 */
	public final static int OID_GroupingUserDefine			   = 0x0C94;	//3220
	public final static int OID_GroupingUserDefineItemList     = 0x0C9E;	//3230
	public final static int OID_GroupingUserDefineItem         = 0x0CA8;	//3240

	// Summary Info
	public final static int OID_SummaryFieldList               = 0x0D16;	//3350
	/**
	 * SummaryFieldList 3350 and SummaryField 3400 keep a 50 gap. Summary, Function and the
	 * function parameter codes are packed more tightly, at 3410, 3430, 3434 and 3435.
	 */
	public final static int OID_SummaryField				   = 0x0D48;	//3400
	public final static int OID_Summary						   = 0x0D52;	//3410
	public final static int OID_Function					   = 0x0D66;	//3430
	public final static int OID_FunctionParameterList		   = 0x0D6A;	//3434
	public final static int OID_FunctionParameter			   = 0x0D6B;	//3435

	// Report Design
	public final static int OID_ReportDesign								= 0x0D7A;	//3450

	// Pages
	public final static int OID_MainPage									= 0x0DAC;	//3500
	/**
	 * The page codes run 3500, 3550, 3560, 3570 and 3571, with SubPageInfo only 1 above its list.
	 */
	public final static int OID_BackgroundPage								= 0x0DDE;	//3550
	public final static int OID_FrontPage									= 0x0DE8;	//3560
	public final static int OID_SubPageInfoList								= 0x0DF2;	//3570
	public final static int OID_SubPageInfo									= 0x0DF3;	//3571	

	// Sections
	public final static int OID_SectionList									= 0x0E10;	//3600
	/**
	 * Each section kind has its own code, in 50 steps from SectionReportHeader 3650 to
	 * SectionBackground 4100, so every header, footer, detail and background kind has a distinct
	 * value.
	 */
	public final static int OID_SectionReportHeader							= 0x0E42;	//3650
	public final static int OID_SectionReportFooter							= 0x0E74;	//3700
	public final static int OID_SectionDataHeader							= 0x0EA6;	//3750
	public final static int OID_SectionDataFooter							= 0x0ED8;	//3800
	public final static int OID_SectionGroupHeader							= 0x0F0A;	//3850  
	public final static int OID_SectionGroupFooter							= 0x0F3C;	//3900
	public final static int OID_SectionPageHeader							= 0x0F6E;	//3950
	public final static int OID_SectionPageFooter							= 0x0FA0;	//4000
	public final static int OID_SectionDetail								= 0x0FD2;	//4050
	public final static int OID_SectionBackground							= 0x1004;	//4100
	/**
	 * SectionFront 4110 is 10 above SectionBackground 4100, the same offset FrontPage 3560 has
	 * above BackgroundPage 3550.
	 */
	public final static int OID_SectionFront								= 0x100E;	//4110
	public final static int OID_SubSectionList								= 0x1036;	//4150
	public final static int OID_SubSectionDefault							= 0x1068;	//4200
	public final static int OID_SubSectionSubreport							= 0x109A;	//4250
	/**
	 * SubSectionFileImport takes 4260, 10 above SubSectionSubreport 4250 and below the control
	 * list codes at 4300.
	 */
	public final static int OID_SubSectionFileImport                        = 0x10A4;   //4260

	// Controls
	public final static int OID_ControlListForEachSeparatedPageList			= 0x10CC;	//4300  
	public final static int OID_ControlListForEachSeparatedPage				= 0x10FE;	//4350
	public final static int OID_ControlList									= 0x1130;	//4400
														
	/**
	 * Each control kind has its own code, from ControlLine 4450 to ControlEFormRadio 4998. The
	 * early kinds keep the 50 step, and the later ones fill the gaps at 10, 5 and finally 1 apart.
	 */
	public final static int OID_ControlLine									= 0x1162;	//4450
	public final static int OID_ControlShape								= 0x1194;	//4500
	public final static int OID_ControlCheckbox								= 0x11C6;	//4550
	public final static int OID_ControlLabel								= 0x11F8;	//4600
	public final static int OID_ControlSubreport							= 0x122A;	//4650
	public final static int OID_ControlTOC									= 0x1234;	//4660
	public final static int OID_ControlGroup								= 0x125C;	//4700
	public final static int OID_ControlCheck								= 0x1266;	//4710
	public final static int OID_ControlRadio								= 0x1270;	//4720
	public final static int OID_ControlCalendar								= 0x1275;	//4725
	public final static int OID_ControlCombo								= 0x127A;	//4730
	/**
	 * ValueItemList 4732 and ValueItem 4733 sit among the control codes, between ControlCombo 4730
	 * and ControlButton 4740, though their names do not mark them as controls.
	 */
	public final static int OID_ValueItemList								= 0x127C;	//4732
	public final static int OID_ValueItem									= 0x127D;	//4733
	public final static int OID_ControlButton								= 0x1284;	//4740
	public final static int OID_ControlCopyProtecter						= 0x1298;	//4760
	public final static int OID_Control2DBarcode							= 0x12A2;	//4770
	public final static int OID_ControlExtBarcode							= 0x12AC;	//4780
	public final static int OID_ControlVoiceEye								= 0x12B1;	//4785
	public final static int OID_ControlMarkAnyVoiceEye						= 0x12B2;	//4786
	public final static int OID_ControlVerifyBarcode						= 0x12B5;	//4789
	public final static int OID_ControlHTML									= 0x12B6;	//4790
	public final static int OID_ControlBarcode								= 0x12C0;	//4800
	public final static int OID_ControlTable								= 0x12F2;	//4850
	public final static int OID_ControlClipChart							= 0x132E;	//4910
	public final static int OID_ControlTeeChart								= 0x1338;	//4920
	public final static int OID_ControlCrosstab								= 0x1356;	//4950
	public final static int OID_ControlFlash								= 0x136A;	//4970
	public final static int OID_ControlClipBarcode							= 0x1374;	//4980
	public final static int OID_ControlClipSign								= 0x1379;	//4985
	/**
	 * The codes from ControlInputBox 4986 to ControlEFormRadio 4998 are consecutive, so the only
	 * free value left before ConditionalStyleList 5000 is 4999.
	 */
	public final static int OID_ControlInputBox								= 0x137A;	//4986
	public final static int OID_ControlInputCheck							= 0x137B;	//4987
	public final static int OID_ControlInputImage							= 0x137C;	//4988
	public final static int OID_ControlClipSign2							= 0x137D;	//4989
	public final static int OID_ControlSign									= 0x137E;	//4990
	public final static int OID_ControlEFormCamera							= 0x137F;	//4991
	public final static int OID_ControlEFormInputLabel						= 0x1380;	//4992
	public final static int OID_ControlEFormCheckGroup						= 0x1381;	//4993
	public final static int OID_ControlEFormCheckList						= 0x1382;	//4994
	public final static int OID_ControlEFormCheck							= 0x1383;	//4995
	public final static int OID_ControlEFormRadioGroup						= 0x1384;	//4996
	public final static int OID_ControlEFormRadioList						= 0x1385;	//4997
	public final static int OID_ControlEFormRadio							= 0x1386;	//4998

	// ConditionalStyle
	public final static int OID_ConditionalStyleList						= 0x1388;	//5000
	/**
	 * The conditional style codes are 5000, 5050, 5070 and 5090, followed directly by
	 * BackImageInfo at 5100.
	 */
	public final static int OID_ConditionalStyle							= 0x13BA;	//5050
	public final static int OID_StylePropertySettingList					= 0x13CE;	//5070
	public final static int OID_StylePropertySetting						= 0x13E2;	//5090

	// ECO Information
	public final static int OID_BackImageInfo								= 0x13EC;	//5100
	public final static int OID_VisibleOption								= 0x13F6;	//5110
	public final static int OID_TextInfo									= 0x141E;	//5150
	public final static int OID_TextInfoEx									= 0x1428;	//5160
	public final static int OID_ReplaceTextInfoList							= 0x1482;	//5250
	public final static int OID_ReplaceTextInfo								= 0x14B4;	//5300
	public final static int OID_SuppressReferenceFieldList					= 0x14E6;	//5350
	public final static int OID_MergeReferenceFieldList						= 0x14F0;	//5360
	public final static int OID_ReferenceField								= 0x1518;	//5400
	public final static int OID_GradientInfo								= 0x1522;	//5410
	public final static int OID_LineInfo									= 0x152C;	//5420
	/**
	 * The line info codes from 5420 to 5426 are consecutive, a base LineInfo followed by six
	 * variants. Guide and Split take 5430 and 5431 just after them.
	 */
	public final static int OID_LineInfoLeft								= 0x152D;	//5421
	public final static int OID_LineInfoRight								= 0x152E;	//5422
	public final static int OID_LineInfoTop									= 0x152F;	//5423
	public final static int OID_LineInfoBottom								= 0x1530;	//5424
	public final static int OID_LineInfoFDiagona							= 0x1531;	//5425
	public final static int OID_LineInfoBDiagona							= 0x1532;	//5426
	public final static int OID_LineInfoGuide								= 0x1536;	//5430
	public final static int OID_LineInfoSplit								= 0x1537;	//5431
	public final static int OID_CellMergeInfo								= 0x1540;	//5440
	public final static int OID_FieldLinkListForSubReportParameter 			= 0x154A;	//5450
	/**
	 * FieldLinkListForDataSetParameter 5500 lives in this block, apart from the data set codes at
	 * 500 to 700 and the other field link lists at 660 to 725.
	 */
	public final static int OID_FieldLinkListForDataSetParameter 			= 0x157C;	//5500

	// Table
	public final static int OID_TableRowList								= 0x15AE;	//5550
	/**
	 * The table codes keep the 50 step from 5550 to 5850 in list-then-item order: rows, then
	 * columns, then cells.
	 */
	public final static int OID_TableRow									= 0x15E0;	//5600
	public final static int OID_TableColumnList								= 0x1612;	//5650
	public final static int OID_TableColumn									= 0x1644;	//5700
	public final static int OID_TableCellList								= 0x1676;	//5750
	public final static int OID_TableCellNormal								= 0x16A8;	//5800
	public final static int OID_TableCellDumy								= 0x16DA;	//5850

	// Chart Info
	public final static int OID_ChartObjectManager							= 0x170C;	//5900

	/**
	 * The chart group codes continue in 50 steps, and no code is assigned between
	 * FieldChartGroupIndex 6200 and ChartSeriesInfoList 6350.
	 */
	public final static int OID_GroupChartList								= 0x173E;	//5950
	public final static int OID_GroupChart									= 0x1770;	//6000

	public final static int OID_FieldChartGroupNameList						= 0x17A2;	//6050
	public final static int OID_FieldChartGroupName							= 0x17D4;	//6100
	public final static int OID_FieldChartGroupIndexList					= 0x1806;	//6150
	public final static int OID_FieldChartGroupIndex						= 0x1838;	//6200

	public final static int OID_ChartSeriesInfoList							= 0x18CE;	//6350
	public final static int OID_ChartSeriesInfo								= 0x1900;	//6400
	public final static int OID_ChartSeriesValueList						= 0x1932;	//6450
	public final static int OID_ChartSeriesValue							= 0x1964;	//6500

	/**
	 * ChartSeriesValueItemList is 6530 while ChartSeriesValueItem is 6520, so here the list is
	 * numbered above its item and the declaration order does not follow the values.
	 */
	public final static int OID_ChartSeriesValueItemList					= 0x1982;	//6530
	public final static int OID_ChartSeriesValueItem						= 0x1978;	//6520

	/**
	 * The X axis codes resume the 50 step at 6550, 20 above ChartSeriesValueItemList, and run to
	 * ChartXAxisGrouping 6750.
	 */
	public final static int OID_ChartXAxisInfo								= 0x1996;	//6550
	public final static int OID_ChartXAxisValueList							= 0x19C8;	//6600
	public final static int OID_ChartXAxisValue								= 0x19FA;	//6650
	public final static int OID_ChartXAxisIndex								= 0x1A2C;	//6700
	public final static int OID_ChartXAxisGrouping							= 0x1A5E;	//6750

	// Crosstab Info
	public final static int OID_CrosstabObjectManager						= 0x1B26;	//6950
																		 
	/**
	 * The crosstab codes run in 50 steps from 6950 to 7850: row groups and row labels first, then
	 * column groups and column labels, then formulas.
	 */
	public final static int OID_GroupCrosstabRowList						= 0x1B58;	//7000
	public final static int OID_GroupCrosstabRow							= 0x1B8A;	//7050

	public final static int OID_FieldCrosstabRowGroupNameList				= 0x1BBC;	//7100
	public final static int OID_FieldCrosstabRowGroupName					= 0x1BEE;	//7150
	public final static int OID_FieldCrosstabRowGroupIndexList				= 0x1C20;	//7200
	public final static int OID_FieldCrosstabRowGroupIndex					= 0x1C52;	//7250
																		 
	public final static int OID_FieldCrosstabRowLabelList					= 0x1C84;	//7300
	public final static int OID_FieldCrosstabRowLabel						= 0x1CB6;	//7350
																		 
	public final static int OID_GroupCrosstabColumnList						= 0x1CE8;	//7400
	public final static int OID_GroupCrosstabColumn							= 0x1D1A;	//7450

	public final static int OID_FieldCrosstabColumnGroupNameList			= 0x1D4C;	//7500
	public final static int OID_FieldCrosstabColumnGroupName				= 0x1D7E;	//7550
	public final static int OID_FieldCrosstabColumnGroupIndexList			= 0x1DB0;	//7600
	public final static int OID_FieldCrosstabColumnGroupIndex				= 0x1DE2;	//7650

	public final static int OID_FieldCrosstabColumnLabelList				= 0x1E14;	//7700
	public final static int OID_FieldCrosstabColumnLabel					= 0x1E46;	//7750

	public final static int OID_FieldCrosstabFormulaList					= 0x1E78;	//7800
	public final static int OID_FieldCrosstabFormula						= 0x1EAA;	//7850

	/**
	 * The four matrix codes are 10 apart, from 7860 to 7890. The row, column and cell codes then
	 * return to the 50 step from 8000 to 8300, which is the highest value below the TeeChart
	 * range.
	 */
	public final static int OID_CrosstabMatrixHeader						= 0x1EB4;	//7860
	public final static int OID_CrosstabMatrixRowLabel						= 0x1EBE;	//7870
	public final static int OID_CrosstabMatrixColumnLabel					= 0x1EC8;	//7880
	public final static int OID_CrosstabMatrixSummarized					= 0x1ED2;	//7890

	public final static int OID_CrosstabRowList								= 0x1F40;	//8000
	public final static int OID_CrosstabRow									= 0x1F72;	//8050
	public final static int OID_CrosstabColumnList							= 0x1FA4;	//8100
	public final static int OID_CrosstabColumn								= 0x1FD6;	//8150
	public final static int OID_CrosstabCellList							= 0x2008;	//8200
	public final static int OID_CrosstabCellNormal							= 0x203A;	//8250
	public final static int OID_CrosstabCellDummy							= 0x206C;	//8300

	// TeeChart info
	public final static int OID_TChartMain									= 0x9C40;	//40000
	/**
	 * The TeeChart codes start at 40000, far above the crosstab range. These codes, and the
	 * export, accessibility and project codes after them, are all greater than 32767, so they fit
	 * in 16 bits only when read as unsigned; cast to short, 40000 becomes -25536.
	 */
	public final static int OID_TChartPanel									= 0x9C72;	//40050
	public final static int OID_TChartLegend								= 0x9CA4;	//40100
	public final static int OID_TChartLegendSymbols							= 0x9CD6;	//40150
	public final static int OID_TChartLegendTitle							= 0x9D08;	//40200
	public final static int OID_TChartAxes									= 0x9D3A;	//40250
	public final static int OID_TChartAxisLeft								= 0x9D6C;	//40300
	public final static int OID_TChartAxisTop								= 0x9D9E;	//40350
	public final static int OID_TChartAxisRight								= 0x9DD0;	//40400
	public final static int OID_TChartAxisBottom							= 0x9E02;	//40450
	public final static int OID_TChartAxisTitle								= 0x9E34;	//40500
	public final static int OID_TChartAxisLabels							= 0x9E66;	//40550
																			 
	public final static int OID_TChartTitlesHeader							= 0x9E98;	//40600
	public final static int OID_TChartTitlesSubHeader						= 0x9ECA;	//40650
	public final static int OID_TChartTitlesSubFooter						= 0x9EFC;	//40700
	public final static int OID_TChartTitlesFooter							= 0x9F2E;	//40750

	public final static int OID_TChartWallLeft								= 0x9F60;	//40800
	public final static int OID_TChartWallRight								= 0x9F92;	//40850
	public final static int OID_TChartWallBottom							= 0x9FC4;	//40900
	public final static int OID_TChartWallBack								= 0x9FF6;	//40950
																			 
	public final static int OID_TChart3D									= 0xA028;	//41000
	public final static int OID_TChartBorder								= 0xA05A;	//41050
	public final static int OID_TChartBorderDividingLines					= 0xA08C;	//41100
	public final static int OID_TChartBorderFrame							= 0xA0BE;	//41150
	public final static int OID_TChartBorderPen								= 0xA0F0;	//41200
	public final static int OID_TChartBorderAxisPen							= 0xA122;	//41250
	public final static int OID_TChartBorderGridPen							= 0xA154;	//41300
	public final static int OID_TChartBorderTicks							= 0xA186;	//41350
	public final static int OID_TChartBorderTicksInner						= 0xA1B8;	//41400
	public final static int OID_TChartBorderMinorTicks						= 0xA1EA;	//41450
	public final static int OID_TChartBorderMinorGrid						= 0xA21C;	//41500
	public final static int OID_TChartBorderTickLines						= 0xA24E;	//41550
	public final static int OID_TChartBorderAreaLines						= 0xA280;	//41600
	public final static int OID_TChartBorderLines							= 0xA2B2;	//41650
	public final static int OID_TChartBorderPie								= 0xA2E4;	//41700
	public final static int OID_TChartBorderCircleLine						= 0xA316;	//41750
	public final static int OID_TChartPattern								= 0xA348;	//41800
	public final static int OID_TChartGradient								= 0xA37A;	//41850

	public final static int OID_TChartShadow								= 0xA3AC;	//41900
	public final static int OID_TChartFont									= 0xA3DE;	//41950
	/**
	 * TChartTeeFont 41960 is 10 above TChartFont 41950, the only break from the 50 step between
	 * 40000 and 42250.
	 */
	public final static int OID_TChartTeeFont								= 0xA3E8;	//41960
																			 
																			 
	public final static int OID_TChartPointer								= 0xA410;	//42000
	public final static int OID_TChartMarks									= 0xA442;	//42050
	public final static int OID_TChartMarksArrow							= 0xA474;	//42100
	public final static int OID_TChartGroupSlices							= 0xA4A6;	//42150
	public final static int OID_TChartCircleLabels                          = 0xA4D8;   //42200

	public final static int OID_TChartSeriesList							= 0xA50A;	//42250
																			 
	public final static int OID_TChartSeriesBar								= 0xA53C;	//42300
	public final static int OID_TChartSeriesHorizBar						= 0xA56E;	//42350
	public final static int OID_TChartSeriesLine							= 0xA5A0;	//42400
	public final static int OID_TChartSeriesHorizLine						= 0xA5D2;	//42450
	public final static int OID_TChartSeriesPoint							= 0xA604;	//42500
	public final static int OID_TChartSeriesBubble							= 0xA636;	//42550
	public final static int OID_TChartSeriesFastLine						= 0xA668;	//42600
	public final static int OID_TChartSeriesArea							= 0xA69A;	//42650
	public final static int OID_TChartSeriesHorizArea						= 0xA6CC;	//42700
	public final static int OID_TChartSeriesHistogram						= 0xA6FE;	//42750
	public final static int OID_TChartSeriesHorizHistogram					= 0xA730;	//42800
	public final static int OID_TChartSeriesPie								= 0xA762;	//42850
	/**
	 * TChartSeriesDonut is declared before Radar but has the larger value, 42950 against 42900,
	 * and BarJoin 42902 and Pyramid 42903 follow Radar closely.
	 */
	public final static int OID_TChartSeriesDonut							= 0xA7C6;	//42950
	public final static int OID_TChartSeriesRadar							= 0xA794;	//42900
	public final static int OID_TChartSeriesBarJoin						    = 0xA796;   //42902
	public final static int OID_TChartSeriesPyramid                         = 0xA797;   //42903

	public final static int OID_TChartToolList								= 0xA79E;	//42910
	public final static int OID_TChartTools									= 0xA7A8;	//42920
	/**
	 * The three tool kinds use 49921 to 49923, outside the 40000 to 42920 TeeChart run and above
	 * every export and project code, which makes them the largest values in this class.
	 */
	public final static int OID_TChartToolColorLine							= 0xC301;	//49921
	public final static int OID_TChartToolGridBand							= 0xC302;	//49922
	public final static int OID_TChartToolMarksTip							= 0xC303;	//49923


	// Export Option Info
	public final static int OID_ExportOption						          	= 0xA7F8;	//43000
	/**
	 * The export option codes keep the 50 step from ExportOption 43000 through ExportOptionJPG
	 * 43350, and the accessibility code follows at 43400.
	 */
	public final static int OID_ExportOptionPDF					              	= 0xA82A;	//43050
	public final static int OID_ExportOptionExcel			              	    = 0xA85C;	//43100
	public final static int OID_ExportOptionHWP			                      	= 0xA88E;	//43150
	public final static int OID_ExportOptionHML					              	= 0xA8C0;	//43200
	public final static int OID_ExportOptionHTML			              		= 0xA8F2;	//43250
	public final static int OID_ExportOptionBMP										= 0xA924;	//43300
	public final static int OID_ExportOptionJPG										= 0xA956;	//43350

	//Accessibility
	public final static int OID_Accessibility							      	= 0xA988;	//43400

	// Project
	public final static int OID_ProjectStart								= 0xAFC8;	//45000
	/**
	 * The project codes use 50 steps from ProjectStart 45000 to ProjectFile 45200, with each list
	 * placed before its item for folders and for files.
	 */
	public final static int OID_ProjectFolderList							= 0xAFFA;	//45050
	public final static int OID_ProjectFolder								= 0xB02C;	//45100
	public final static int OID_ProjectFileList								= 0xB05E;	//45150
	public final static int OID_ProjectFile									= 0xB090;	//45200
}
