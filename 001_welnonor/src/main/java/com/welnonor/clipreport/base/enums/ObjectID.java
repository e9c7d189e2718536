/*
 * Defines integer type codes, one public static final int per kind of object in the report model.
 * The codes are grouped into numeric bands that follow the section comments in the file: Base,
 * Global, JDBC, Function, Report, Control, ClipChart, TP5 Chart, Export Option, Accessibility and
 * Project. The class holds no state and no methods, and callers read each code directly, as
 * ObjectID.OID_Report. No two constants share a value, so a code read back maps to exactly one
 * name. A new kind must take a number not already used anywhere in the file.
 */
package com.welnonor.clipreport.base.enums;

/**
 * Every member is a compile-time constant, so Java copies the literal value into each class that
 * reads it. After changing a value, recompile every class that uses it, or that class keeps the
 * old number.
 */
public class ObjectID {

	//Base
	public static final int OID_Nothing						= 1;
	public static final int OID_Globe				= 50;

	//Global
	public static final int OID_GlobalObjectManager			= 100;
	public static final int OID_ConnectionList				= 150;

	public static final int OID_Connection					= 200;
	/**
	 * 225 sits between 200 and 250, which shows the way new kinds are added: they take an unused
	 * number inside an existing gap. Renumbering the neighbours instead would change values that
	 * callers have already compiled in.
	 */
	public static final int OID_ConnectionItemServer        = 225;

	//JDBC
	public static final int OID_ConnectionItemADO 			= 250;
	public static final int OID_ConnectionItemCSVFile 		= 300;
	public static final int OID_ConnectionItemXMLFile 		= 325;
	public static final int OID_ConnectionItemWeb 			= 350;
	public static final int OID_ConnectionItemJSON          = 360;
	public static final int OID_ConnectionItemSAP	         = 370;
	public static final int OID_ConnectionItemFullText			= 371;


	public static final int OID_WebLinkInfo  				= 375;

	/**
	 * A list code and its item code often come as a pair, with the list 50 below the item, as in
	 * 400 and 450, 1000 and 1050, or 1300 and 1350. A new pair can follow the same spacing.
	 */
	public static final int OID_WebParameterList  			= 400;
	public static final int OID_WebParameter  				= 450;

	public static final int OID_DataSetList  				= 500;

	public static final int OID_DataSet  					= 550;

	/**
	 * The three FieldLinkList constants at 660, 670 and 680 sit in the gap between 650 and 700,
	 * stepping by 10 instead of 50.
	 */
	public static final int OID_DataSetItemNormal			= 600;
	public static final int OID_DataSetItemJoin 			= 650;

	public static final int OID_FieldLinkListForJoin  		 		= 660;
	public static final int OID_FieldLinkListForSelectFieldFromDataSet1  		 		= 670;
	public static final int OID_FieldLinkListForSelectFieldFromDataSet2  		 		= 680;

	public static final int OID_DataSetItemUnion 			= 700;
	public static final int OID_FieldLinkListForUnion	 	= 725;

	/**
	 * The seven DataAccessMethod codes span 750 to 970. The numbers 971 to 999 are free before the
	 * stored-procedure band begins at 1000.
	 */
	public static final int OID_DataAccessMethodSQL 	    = 750;
	public static final int OID_DataAccessMethodCSV			= 800;
	public static final int OID_DataAccessMethodXML 		= 850;
	public static final int OID_DataAccessMethodStoredProcedure 	= 900;
	public static final int OID_DataAccessMethodSAP 		= 950;
	public static final int OID_DataAccessMethodJSON    	= 960;
	public static final int OID_DataAccessMethodFullText    	= 970;


	public static final int OID_StoredProcedureParameterList  			= 1000;
	public static final int OID_StoredProcedureParameter  				= 1050;

	/**
	 * Inside the SAP group, codes step by 1 (1100, 1101, 1150 to 1152, and 1155) instead of 50.
	 * The free numbers left are 1102 to 1149, 1153 and 1154, and 1156 to 1159, before
	 * SQLParameterList at 1160.
	 */
	public static final int OID_SAPParameterList  						= 1100;
	public static final int OID_SAPRecordPathList  						= 1101;

	public static final int OID_SAPParameter  							= 1150;
	public static final int OID_SAPDataList  							= 1151;
	public static final int OID_SAPData  								= 1152;
	public static final int OID_SAPRecordPath                         = 1155;

	public static final int OID_SQLParameterList  						= 1160;
	public static final int OID_SQLParameter  							= 1161;

	public static final int OID_ScriptParameterList  					= 1170;
	public static final int OID_ScriptParameter  						= 1175;

	/**
	 * 1220 and 1221 differ by one. A sub-kind often takes the integer right after its base entry,
	 * as 371 follows 370 and 1101 follows 1100.
	 */
	public static final int OID_Link  									= 1220;
	public static final int OID_LinkReport  							= 1221;
	public static final int OID_LinkInfo  								= 1225;
	public static final int OID_FieldLink  								= 1250;

	public static final int OID_FieldDataList  							= 1300;
	public static final int OID_FieldData  								= 1350;

	public static final int OID_FieldDataSetParameterList  				= 1400;
	public static final int OID_FieldDataSetParameter  					= 1450;

	public static final int OID_FieldGlobalParameterList  				= 1500;
	public static final int OID_FieldGlobalParameter  					= 1550;

	public static final int OID_FieldGlobalSpecialList  				= 1600;
	public static final int OID_FieldGlobalSpecial  					= 1650;

	public static final int OID_FieldConditionList  					= 1660;
	public static final int OID_FieldCondition  						= 1670;

	//Function
	public static final int OID_GlobalFunctionList  					= 1700;
	public static final int OID_GlobalFunction  						= 1750;

	public static final int OID_GlobalFunctionParameterList  			= 1800;
	public static final int OID_GlobalFunctionParameter  				= 1850;

	//Report
	public static final int OID_Report  								= 2000;
	public static final int OID_ReportData  							= 2050;

	public static final int OID_DataSortList  							= 2100;
	public static final int OID_DataSort  								= 2150;

	public static final int OID_ReportObjectManager  					= 2200;

	public static final int OID_FieldReportParameterList 				= 2250;
	public static final int OID_FieldReportParameter  					= 2300;

	public static final int OID_FieldFormulaList  						= 2350;
	public static final int OID_FieldFormula  	  						= 2400;

	public static final int OID_FieldRunningTotalList 					= 2450;
	public static final int OID_FieldRunningTotal  						= 2500;

	public static final int OID_FieldReportGroupNameList  				= 2550;
	public static final int OID_FieldReportGroupName  					= 2600;

	public static final int OID_FieldReportGroupIndexList  				= 2650;
	public static final int OID_FieldReportGroupIndex  					= 2700;

	public static final int OID_GroupReportList  						= 2750;
	public static final int OID_GroupReport  							= 2800;

	/**
	 * The FormDescription codes drop the 50 spacing and use six consecutive values, 2901 to 2906.
	 * This leaves 2801 to 2900 free below them and 2907 to 3150 free above.
	 */
	public static final int OID_FormDescriptionList  					= 2901;
	public static final int OID_FormDescription  						= 2902;
	public static final int OID_FormDescriptionItemList 				= 2903;
	public static final int OID_FormDescriptionItem 					= 2904;
	public static final int OID_DescriptionColumnList  					= 2905;
	public static final int OID_DescriptionColumn  						= 2906;


	/**
	 * Condition2 (3201) is a separate code from Condition (3151), not an offset of it.
	 * ConditionList (3205) is higher than both, so the list-below-item pattern does not hold here.
	 */
	public static final int OID_Condition  								= 3151;

	public static final int OID_Condition2  							= 3201;
	public static final int OID_ConditionList  							= 3205;

	/**
	 * The grouping codes step by 10, from 3210 to 3240. The summary codes then jump to 3350.
	 */
	public static final int OID_GroupingSummary  						= 3210;
	public static final int OID_GroupingUserDefine  					= 3220;
	public static final int OID_GroupingUserDefineItemList  			= 3230;
	public static final int OID_GroupingUserDefineItem  				= 3240;

	public static final int OID_SummaryFieldList  						= 3350;
	public static final int OID_SummaryField  							= 3400;

	public static final int OID_Summary  								= 3410;


	/**
	 * Function (3430) and its parameters (3434, 3435) form a band apart from GlobalFunction (1700
	 * to 1850). A code from one band does not match a name in the other.
	 */
	public static final int OID_Function				    			= 3430;

	public static final int OID_FunctionParameterList  					= 3434;
	public static final int OID_FunctionParameter  						= 3435;




	/**
	 * ReportDesign (3450) opens the page and section band. It runs up to ControlList at 4400, just
	 * before the individual control codes.
	 */
	public static final int OID_ReportDesign  							= 3450;
	public static final int OID_MainPage  								= 3500;

	public static final int OID_BackgroundPage  					= 3550;
	public static final int OID_FrontPage  							= 3560;

	public static final int OID_SubPageInfoList  					= 3570;
	public static final int OID_SubPageInfo		  					= 3571;

	/**
	 * Section codes step by 50 from 3600 to 4050. Background and Front then sit at 4100 and 4110,
	 * 10 apart.
	 */
	public static final int OID_SectionList  							= 3600;
	public static final int OID_SectionReportHeader  				= 3650;
	public static final int OID_SectionReportFooter  				= 3700;

	public static final int OID_SectionDataHeader  					= 3750;
	public static final int OID_SectionDataFooter  					= 3800;

	public static final int OID_SectionGroupHeader					= 3850;
	public static final int OID_SectionGroupFooter  				= 3900;

	public static final int OID_SectionPageHeader  					= 3950;
	public static final int OID_SectionPageFooter  					= 4000;

	public static final int OID_SectionDetail  						= 4050;

	public static final int OID_SectionBackground  					= 4100;
	public static final int OID_SectionFront  						= 4110;

	public static final int OID_SubSectionList  					= 4150;
	public static final int OID_SubSectionDefault 					= 4200;
	public static final int OID_SubSectionSubreport 				= 4250;
	public static final int OID_SubSectionFileImport 				= 4260;

	public static final int OID_ControlListForEachSeparatedPageList= 4300;
	public static final int OID_ControlListForEachSeparatedPage 	= 4350;

	public static final int OID_ControlList 						= 4400;

	//Control Start
	public static final int OID_ControlLine  						= 4450;
	public static final int OID_ControlShape  						= 4500;
	public static final int OID_ControlCheckbox  					= 4550;
	public static final int OID_ControlLabel  						= 4600;
	public static final int OID_ControlSubreport  					= 4650;
	public static final int OID_ControlTOC			  				= 4660;
	public static final int OID_ControlGroup  						= 4700;
	public static final int OID_ControlCheck  						= 4710;
	public static final int OID_ControlRadio  						= 4720;
	public static final int OID_ControlCalendar						= 4725;

	/**
	 * ValueItemList and ValueItem are numbered 4732 and 4733, straight after ControlCombo at 4730,
	 * and sit inside the control band.
	 */
	public static final int OID_ControlCombo  						= 4730;
	public static final int OID_ValueItemList  					    = 4732;
	public static final int OID_ValueItem  						= 4733;

	public static final int OID_ControlButton  						= 4740;
	public static final int OID_ControlInputPlayer  				= 4742;
	public static final int OID_ControlCopyProtecter  				= 4760;
	public static final int OID_Control2DBarcode  					= 4770;
	public static final int OID_ControlExtBarcode  					= 4780;

	/**
	 * From 4785 up the codes are packed tightly. 4985 to 4998 use every integer, so below 5000
	 * only 4981 to 4984 and 4999 are still free.
	 */
	public static final int OID_ControlVoiceEye  					= 4785;
	public static final int OID_ControlMarkAnyVoiceEye  			= 4786;
	public static final int OID_ControlVerifyBarcode  			    = 4789;
	public static final int OID_ControlHTML  						= 4790;
	public static final int OID_ControlBarcode  					= 4800;
	public static final int OID_ControlTable  						= 4850;

	public static final int OID_ControlClipChart  					= 4910;
	public static final int OID_ControlTeeChart  					= 4920;

	public static final int OID_ControlCrosstab  					= 4950;
	public static final int OID_ControlFlash  						= 4970;
	public static final int OID_ControlClipBarcode      	        = 4980;
	public static final int OID_ControlClipSign                     = 4985;
	public static final int OID_ControlInputBox               	    = 4986;
	public static final int OID_ControlInputCheck               	= 4987;
	public static final int OID_ControlInputImage               	= 4988;
	public static final int OID_ControlClipSign2					= 4989;

	public static final int OID_ControlSign               	        = 4990;

	/**
	 * The eight EForm codes fill 4991 to 4998, one apart, with no free numbers between them.
	 */
	public static final int OID_ControlEFormCamera					= 4991;
    public static final int OID_ControlEFormInputLabel              = 4992;
    public static final int OID_ControlEFormCheckGroup    			= 4993;
    public static final int OID_ControlEFormCheckList               = 4994;
    public static final int OID_ControlEFormCheck      			    = 4995;
    public static final int OID_ControlEFormRadioGroup      		= 4996;
    public static final int OID_ControlEFormRadioList        		= 4997;
    public static final int OID_ControlEFormRadio      			    = 4998;


	//Control End
    public static final int OID_ConditionalStyleList 	       		= 5000;
    public static final int OID_ConditionalStyle 			       	= 5050;

    public static final int OID_StylePropertySettingList       	    = 5070;
    public static final int OID_StylePropertySetting 		       	= 5090;

    public static final int OID_BackImageInfo 		        	 	= 5100;

    public static final int OID_VisibleOption 		        	 	= 5110;

    public static final int OID_TextInfo 				        	= 5150;
    public static final int OID_TextInfoEx 				        	= 5160;

    public static final int OID_ReplaceTextInfoList  			 	= 5250;
    public static final int OID_ReplaceTextInfo  				 	= 5300;

    public static final int OID_SuppressReferenceFieldList  	 	= 5350;
    public static final int OID_MergeReferenceFieldList  	 	    = 5360;
    public static final int OID_ReferenceField  	             	= 5400;

    public static final int OID_GradientInfo  	             		= 5410;

	/**
	 * LineInfo uses 5420 as its base code, and its six variants take 5421 to 5426. Guide and Split
	 * take 5430 and 5431, which leaves 5427 to 5429 free.
	 */
	public static final int OID_LineInfo						= 5420;
	public static final int OID_LineInfoLeft					= 5421;
	public static final int OID_LineInfoRight					= 5422;
	public static final int OID_LineInfoTop						= 5423;
	public static final int OID_LineInfoBottom					= 5424;
	public static final int OID_LineInfoFDiagona				= 5425;
	public static final int OID_LineInfoBDiagona				= 5426;
	public static final int OID_LineInfoGuide					= 5430;
	public static final int OID_LineInfoSplit					= 5431;

	public static final int OID_CellMergeInfo					= 5440;
	public static final int OID_FieldLinkListForSubReportParameter		= 5450;

	public static final int OID_FieldLinkListForDataSetParameter		= 5500;

	/**
	 * The table rows, columns and cells use the list and item spacing of 50 from 5550 to 5850.
	 * There are two cell kinds, at 5800 and 5850.
	 */
	public static final int OID_TableRowList               = 5550;
	public static final int OID_TableRow                   = 5600;

	public static final int OID_TableColumnList               = 5650;
	public static final int OID_TableColumn                   = 5700;

	public static final int OID_TableCellList                 = 5750;
	public static final int OID_TableCellNormal               = 5800;
	public static final int OID_TableCellDumy               = 5850;

//ClipChart Start Chart Start
	
	public static final int OID_ChartObjectManager   		     				= 5900;
	
	//Grouping
	public static final int OID_GroupChartList   		     				= 5950;
	public static final int OID_GroupChart                     					= 6000;
	
	public static final int OID_FieldChartGroupNameList   						= 6050;
	public static final int OID_FieldChartGroupName                     		= 6100;
	
	public static final int OID_FieldChartGroupIndexList   						= 6150;
	public static final int OID_FieldChartGroupIndex                     		= 6200;
	

	//Series
	public static final int OID_ChartSeriesInfoList   		     				= 6350;
	public static final int OID_ChartSeriesInfo                     			= 6400;
	
	public static final int OID_ChartSeriesValueList   		     				= 6450;
	public static final int OID_ChartSeriesValue                     			= 6500;

	public static final int OID_ChartSeriesValueItemList   		     			= 6530;
	public static final int OID_ChartSeriesValueItem                     		= 6520;

	//CategoryName
	public static final int OID_ChartXAxisInfo   	     	 				= 6550;
	
	//CategoryName
	public static final int OID_ChartXAxisValueList   		     				= 6600;
	public static final int OID_ChartXAxisValue                     			= 6650;

	//CategoryName
	public static final int OID_ChartXAxisIndex   	     	 				= 6700;
	public static final int OID_ChartXAxisGrouping                     			= 6750;



//ClipChart End

	public static final int OID_CrosstabObjectManager  							= 6950;
	public static final int OID_GroupCrosstabRowList                     		= 7000;
	public static final int OID_GroupCrosstabRow                     			= 7050;


	public static final int OID_FieldCrosstabRowGroupNameList                	= 7100;
	public static final int OID_FieldCrosstabRowGroupName                     	= 7150;
	
	public static final int OID_FieldCrosstabRowGroupIndexList                	= 7200;
	public static final int OID_FieldCrosstabRowGroupIndex                     	= 7250;

	public static final int OID_FieldCrosstabRowLabelList                		= 7300;
	public static final int OID_FieldCrosstabRowLabel                     		= 7350;

	public static final int OID_GroupCrosstabColumnList                     	= 7400;
	public static final int OID_GroupCrosstabColumn                     		= 7450;

	public static final int OID_FieldCrosstabColumnGroupNameList                = 7500;
	public static final int OID_FieldCrosstabColumnGroupName                    = 7550;
	
	public static final int OID_FieldCrosstabColumnGroupIndexList               = 7600;
	public static final int OID_FieldCrosstabColumnGroupIndex                   = 7650;

	public static final int OID_FieldCrosstabColumnLabelList                	= 7700;
	public static final int OID_FieldCrosstabColumnLabel                     	= 7750;

	public static final int OID_FieldCrosstabFormulaList                		= 7800;
	public static final int OID_FieldCrosstabFormula                     		= 7850;

	/**
	 * The matrix codes step by 10 from 7860 to 7890. The numbers 7891 to 7999 are free before
	 * CrosstabRowList.
	 */
	public static final int OID_CrosstabMatrixHeader                			= 7860;
	public static final int OID_CrosstabMatrixRowLabel                			= 7870;
	public static final int OID_CrosstabMatrixColumnLabel                		= 7880;
	public static final int OID_CrosstabMatrixSummarized                		= 7890;

	/**
	 * CrosstabRow, CrosstabColumn and CrosstabCell use the 50 spacing from 8000 to 8300, the same
	 * layout as the table band at 5550 to 5850.
	 */
	public static final int OID_CrosstabRowList                     			= 8000;
	public static final int OID_CrosstabRow                     				= 8050;

	public static final int OID_CrosstabColumnList                  			= 8100;
	public static final int OID_CrosstabColumn                  				= 8150;

	public static final int OID_CrosstabCellList                  				= 8200;
	public static final int OID_CrosstabCellNormal                  			= 8250;
	public static final int OID_CrosstabCellDummy                  			 	= 8300;

	// --------------------------------------------------------------------------
	// TP5 Chart
	// --------------------------------------------------------------------------
	public static final int OID_TChartMain = 40000;

	// Panel
	public static final int OID_TChartPanel = 40050;

	// Legend
	public static final int OID_TChartLegend = 40100;
	public static final int OID_TChartLegendSymbols = 40150;
	public static final int OID_TChartLegendTitle = 40200;

	// Axes
	public static final int OID_TChartAxes = 40250;
	public static final int OID_TChartAxisLeft = 40300;
	public static final int OID_TChartAxisTop = 40350;
	public static final int OID_TChartAxisRight = 40400;
	public static final int OID_TChartAxisBottom = 40450;
	public static final int OID_TChartAxisTitle = 40500;
	public static final int OID_TChartAxisLabels = 40550;

	// Titles
	public static final int OID_TChartTitlesHeader = 40600;
	public static final int OID_TChartTitlesSubHeader = 40650;
	public static final int OID_TChartTitlesSubFooter = 40700;
	public static final int OID_TChartTitlesFooter = 40750;

	// Wall
	public static final int OID_TChartWallLeft = 40800;
	public static final int OID_TChartWallRight = 40850;
	public static final int OID_TChartWallBottom = 40900;
	public static final int OID_TChartWallBack = 40950;

	// 3D
	public static final int OID_TChart3D = 41000;

	// Border
	public static final int OID_TChartBorder = 41050;

	public static final int OID_TChartBorderDividingLines = 41100;
	public static final int OID_TChartBorderFrame = 41150;

	public static final int OID_TChartBorderPen = 41200;
	public static final int OID_TChartBorderAxisPen = 41250;
	public static final int OID_TChartBorderGridPen = 41300;

	public static final int OID_TChartBorderTicks = 41350;
	public static final int OID_TChartBorderTicksInner = 41400;

	public static final int OID_TChartBorderMinorTicks = 41450;
	public static final int OID_TChartBorderMinorGrid = 41500;

	public static final int OID_TChartBorderTickLines = 41550;
	public static final int OID_TChartBorderAreaLines = 41600;
	public static final int OID_TChartBorderLines = 41650;

	public static final int OID_TChartBorderPie = 41700;
	public static final int OID_TChartBorderCircleLine = 41750;

	// Pattern
	public static final int OID_TChartPattern = 41800;
	public static final int OID_TChartGradient = 41850;

	// Shadow
	public static final int OID_TChartShadow = 41900;

	// Fonts
	public static final int OID_TChartFont = 41950;
	public static final int OID_TChartTeeFont = 41960;

	// Pointer
	public static final int OID_TChartPointer = 42000;

	// Marks
	public static final int OID_TChartMarks = 42050;
	public static final int OID_TChartMarksArrow = 42100;

	// Tee
	public static final int OID_TChartGroupSlices = 42150;
	public static final int OID_TChartCircleLabels = 42200;

	// Series List
	public static final int OID_TChartSeriesList = 42250;

	// Series
	public static final int OID_TChartSeriesBar = 42300;
	public static final int OID_TChartSeriesHorizBar = 42350;
	public static final int OID_TChartSeriesLine = 42400;
	public static final int OID_TChartSeriesHorizLine = 42450;
	public static final int OID_TChartSeriesPoint = 42500;
	public static final int OID_TChartSeriesBubble = 42550;
	public static final int OID_TChartSeriesFastLine = 42600;
	public static final int OID_TChartSeriesArea = 42650;
	public static final int OID_TChartSeriesHorizArea = 42700;
	public static final int OID_TChartSeriesHistogram = 42750;
	public static final int OID_TChartSeriesHorizHistogram = 42800;
	public static final int OID_TChartSeriesPie = 42850;
	/**
	 * Declaration order does not follow value order here: Donut is declared first and holds 42950,
	 * while Radar holds 42900. Check every value in the band, not just the neighbours, before
	 * picking a new one.
	 */
	public static final int OID_TChartSeriesDonut = 42950;
	public static final int OID_TChartSeriesRadar = 42900;

	public static final int OID_TChartSeriesBarJoin = 42902;
	public static final int OID_TChartSeriesPyramid = 42903;

	// ToolList
	public static final int OID_TChartToolList = 42910;

	public static final int OID_TChartTools = 42920;
	public static final int OID_TChartToolColorLine = 49921;
	public static final int OID_TChartToolGridBand = 49922;
	public static final int OID_TChartToolMarksTip = 49923;

	// --------------------------------------------------------------------------
	// Export Option
	// --------------------------------------------------------------------------
	public static final int OID_ExportOption = 43000;
	public static final int OID_ExportOptionPDF = 43050;
	public static final int OID_ExportOptionExcel = 43100;
	public static final int OID_ExportOptionHWP = 43150;
	public static final int OID_ExportOptionHML = 43200;
	public static final int OID_ExportOptionHTML = 43250;
	public static final int OID_ExportOptionBMP = 43300;
	public static final int OID_ExportOptionJPG = 43350;

	// --------------------------------------------------------------------------
	// Accessibility
	// --------------------------------------------------------------------------
	public static final int OID_Accessibility = 43400;

	// --------------------------------------------------------------------------
	// Project
	// --------------------------------------------------------------------------
	public static final int OID_ProjectStart = 45000;
	public static final int OID_ProjectFolderList = 45050;
	public static final int OID_ProjectFolder = 45100;
	public static final int OID_ProjectFileList = 45150;
	public static final int OID_ProjectFile = 45200;

}
