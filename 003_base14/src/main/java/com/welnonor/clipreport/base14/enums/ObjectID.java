/*
 * Declares integer codes as public static final int constants grouped into numeric blocks whose
 * names cover connections, data sets, fields, report pages and sections, controls, styles, tables,
 * charts, crosstabs, TeeChart settings, export options and project entries. Java treats each code
 * as a compile-time constant and copies its value into any class that reads it, so changing a
 * value here needs every dependent class recompiled. As listed, no two constants share a value.
 * Within a block, a list code usually sits just below its element code, as with 1000 and 1050 for
 * the stored-procedure parameter list and parameter.
 */
package com.welnonor.clipreport.base14.enums;

/**
 * The class holds only int constants and no enum type, so the compiler accepts any int where one
 * of these codes is expected. A code that matches none of them must be caught by the code that
 * reads it.
 */
public class ObjectID {

    /**
     * The lowest code is 1, so a field left at Java's default int value of 0 matches none of the
     * codes declared here.
     */
    public static final int OID_Nothing										= 1;
    /**
     * Codes below 1000 cover the global object, connections, web parameters and data sets. Most
     * step by 50, while some, such as 225 and 325, fall halfway between those steps.
     */
    public static final int OID_Globe                                       = 50;    // for global
    public static final int OID_GlobalObjectManager                         = 100;

    public static final int OID_ConnectionList                              = 150;
    public static final int OID_Connection                                  = 200;
    public static final int OID_ConnectionItemServer						= 225;	// SocketServer Source
    public static final int OID_ConnectionItemADO                           = 250;
    public static final int OID_ConnectionItemCSVFile                       = 300;
    public static final int OID_ConnectionItemXMLFile						= 325;
    public static final int OID_ConnectionItemWeb                           = 350;	// Web
    public static final int OID_WebLinkInfo									= 375;
    public static final int OID_WebParameterList                            = 400;
    public static final int OID_WebParameter                                = 450;
    /**
     * Data set kinds keep the 50-step from 500 to 700. The field-link lists for join and union
     * take the 660, 670, 680 and 725 slots between them, so a range test from 600 to 700 would
     * also match those lists.
     */
    public static final int OID_DataSetList                                 = 500;
    public static final int OID_DataSet                                     = 550;
    public static final int OID_DataSetItemNormal                           = 600;
    public static final int OID_DataSetItemJoin								= 650;	// Join DataSet ( RDB )
    public static final int OID_FieldLinkListForJoin						= 660;	// Join DataSet ( RDB )
    public static final int OID_FieldLinkListForSelectFieldFromDataSet1 	= 670;	// Field Distribution (from), Template, Group
    public static final int OID_FieldLinkListForSelectFieldFromDataSet2 	= 680;	// Field Distribution (from), Detail
    public static final int OID_DataSetItemUnion							= 700;	// Union DataSet ( RDB )
    public static final int OID_FieldLinkListForUnion						= 725;	// Union DataSet ( RDB )
    /**
     * Access method codes step by 50 from 750 to 950, and the stored-procedure and SAP list and
     * element pairs continue the same step at 1000/1050 and 1100/1150.
     */
    public static final int OID_DataAccessMethodSQL                         = 750;
    public static final int OID_DataAccessMethodCSV                         = 800;
    public static final int OID_DataAccessMethodXML                         = 850;
    public static final int OID_DataAccessMethodStoredProcedure				= 900;
    public static final int OID_DataAccessMethodSAP							= 950;
    public static final int OID_StoredProcedureParameterList				= 1000;
    public static final int OID_StoredProcedureParameter					= 1050;
    public static final int OID_SAPParameterList							= 1100;
    public static final int OID_SAPParameter								= 1150;
    /**
     * The SQL parameter list and parameter are one apart at 1160 and 1161, and the script pair
     * below is five apart at 1170 and 1175. Both are tighter than the 50-step pairs just above.
     */
    public static final int OID_SQLParameterList							= 1160;	// SQL Parameter List ( RDB )
    public static final int OID_SQLParameter								= 1161; // SQL Parameter ( RDB )
    public static final int OID_ScriptParameterList							= 1170;
    public static final int OID_ScriptParameter								= 1175;
    /**
     * Link codes jump to 1220, with the report link one higher at 1221, before the 50-step resumes
     * at 1250.
     */
    public static final int OID_Link                                        = 1220;
    public static final int OID_LinkReport									= 1221;
    public static final int OID_LinkInfo                                    = 1225;
    public static final int OID_FieldLink                                   = 1250;
    public static final int OID_FieldDataList                               = 1300;
    public static final int OID_FieldData									= 1350;

    /**
     * The field-parameter pairs keep list-then-element in 50-steps: 1400/1450, 1500/1550 and
     * 1600/1650. The condition pair below drops to a 10-step at 1660/1670.
     */
    public static final int OID_FieldDataSetParameterList                   = 1400;
    public static final int OID_FieldDataSetParameter                       = 1450;
    public static final int OID_FieldGlobalParameterList                    = 1500;
    public static final int OID_FieldGlobalParameter                        = 1550;
    public static final int OID_FieldGlobalSpecialList						= 1600;
    public static final int OID_FieldGlobalSpecial                          = 1650;

    public static final int OID_FieldConditionList							= 1660;
    public static final int OID_FieldCondition								= 1670;

    /**
     * Report-level codes begin at 2000. Up to 2800, each list code is 50 below its element code,
     * for example 2100 for the sort list and 2150 for a sort.
     */
    public static final int OID_Report                                      = 2000;
    public static final int OID_ReportData									= 2050;
    public static final int OID_DataSortList								= 2100;
    public static final int OID_DataSort									= 2150;
    public static final int OID_ReportObjectManager							= 2200;
    public static final int OID_FieldReportParameterList					= 2250;
    public static final int OID_FieldReportParameter						= 2300;
    public static final int OID_FieldFormulaList							= 2350;
    public static final int OID_FieldFormula								= 2400;
    public static final int OID_FieldRunningTotalList						= 2450;
    public static final int OID_FieldRunningTotal							= 2500;
    public static final int OID_FieldReportGroupNameList					= 2550;
    public static final int OID_FieldReportGroupName						= 2600;
    public static final int OID_FieldReportGroupIndexList					= 2650;
    public static final int OID_FieldReportGroupIndex						= 2700;
    public static final int OID_GroupReportList								= 2750;
    public static final int OID_GroupReport									= 2800;
    /**
     * The form-description block runs in single steps from 2901 to 2906 and alternates list and
     * element, so each element code is its list code plus one.
     */
    public static final int OID_FormDescriptionList                         = 2901;
    public static final int OID_FormDescription                             = 2902;
    public static final int OID_FormDescriptionItemList                     = 2903;
    public static final int OID_FormDescriptionItem                         = 2904;
    public static final int OID_DescriptionColumnList                       = 2905;
    public static final int OID_DescriptionColumn                           = 2906;

    /**
     * 3151 and 3201 are 50 apart, while the condition list at 3205 sits only 4 above 3201 and
     * after both. These three do not follow the list-below-element order used elsewhere.
     */
    public static final int OID_Condition                                = 3151;
    public static final int OID_Condition2                                  = 3201;   // "분기선 조건"
    public static final int OID_ConditionList								= 3205;
    /**
     * Grouping codes step by 10 from 3210 to 3240. They are followed by 3350 and 3400 for the
     * summary-field list and field, with the summary itself at 3410.
     */
    public static final int OID_GroupingSummary								= 3210;
    public static final int OID_GroupingUserDefine							= 3220;
    public static final int OID_GroupingUserDefineItemList					= 3230;
    public static final int OID_GroupingUserDefineItem						= 3240;
    public static final int OID_SummaryFieldList							= 3350;
    public static final int OID_SummaryField								= 3400;
    public static final int OID_Summary										= 3410;
    /**
     * Design and page codes follow from 3450. 3560 and the 3570/3571 sub-page pair sit between the
     * 50-step values 3550 and 3600.
     */
    public static final int OID_ReportDesign                                = 3450;
    public static final int OID_MainPage                                    = 3500;
    public static final int OID_BackgroundPage							    = 3550;
    public static final int OID_FrontPage									= 3560;	// Front Page
    public static final int OID_SubPageInfoList								= 3570;
    public static final int OID_SubPageInfo									= 3571;
    /**
     * After the list code 3600, every code from 3650 to 4110 is a section variant. A range test
     * over those bounds would therefore match exactly these eleven: ten on the 50-step from 3650
     * to 4100, plus 4110.
     */
    public static final int OID_SectionList                                 = 3600;
    public static final int OID_SectionReportHeader                         = 3650;
    public static final int OID_SectionReportFooter                         = 3700;
    public static final int OID_SectionDataHeader                           = 3750;
    public static final int OID_SectionDataFooter                           = 3800;
    public static final int OID_SectionGroupHeader                          = 3850;
    public static final int OID_SectionGroupFooter                          = 3900;
    public static final int OID_SectionPageHeader                           = 3950;
    public static final int OID_SectionPageFooter                           = 4000;
    public static final int OID_SectionDetail                               = 4050;
    public static final int OID_SectionBackground                           = 4100;
    public static final int OID_SectionFront								= 4110;
    /**
     * Sub-section codes take 4150 to 4250, and the separated-page control list pair follows at
     * 4300 and 4350.
     */
    public static final int OID_SubSectionList								= 4150;
    public static final int OID_SubSectionDefault                           = 4200;
    public static final int OID_SubSectionSubreport							= 4250;
    public static final int OID_ControlListForEachSeparatedPageList			= 4300;
    public static final int OID_ControlListForEachSeparatedPage				= 4350;
    /**
     * Control kinds run from 4400 for the control list to 4990. The codes from 4450 to 4650 keep
     * the 50-step, the group from 4760 to 4785 uses 10- and 5-steps, 4800 and 4850 return to the
     * 50-step, and the rest from 4910 to 4990 are multiples of 10.
     */
    public static final int OID_ControlList									= 4400;	        // Control
    public static final int OID_ControlLine									= 4450;
    public static final int OID_ControlShape								= 4500;
    public static final int OID_ControlCheckbox                             = 4550;
    public static final int OID_ControlLabel								= 4600;
    public static final int OID_ControlSubreport							= 4650;
    public static final int OID_ControlCopyProtecter                        = 4760;
    public static final int OID_Control2DBarcode                            = 4770;
    public static final int OID_ControlExtBarcode							= 4780;
    public static final int OID_ControlVoiceEye                             = 4785;
    public static final int OID_ControlBarcode								= 4800;
    public static final int OID_ControlTable								= 4850;
    public static final int OID_ControlClipChart							= 4910;
    public static final int OID_ControlTeeChart								= 4920;
    public static final int OID_ControlCrosstab								= 4950;
    public static final int OID_ControlFlash								= 4970;	// Flash Control
    public static final int OID_ControlClipBarcode							= 4980;	// ClipBarcode
    public static final int OID_ControlExpand								= 4990;	// Expand
    /**
     * Style and appearance codes begin with the conditional-style list and element at 5000 and
     * 5050. The property-setting pair then takes 5070/5090.
     */
    public static final int OID_ConditionalStyleList						= 5000;
    public static final int OID_ConditionalStyle							= 5050;
    public static final int OID_StylePropertySettingList					= 5070;
    public static final int OID_StylePropertySetting                        = 5090;
    public static final int OID_BackImageInfo                               = 5100;
    public static final int OID_VisibleOption                               = 5110;
    public static final int OID_TextInfo                                    = 5150;
    public static final int OID_TextInfoEx									= 5160;
    public static final int OID_ReplaceTextInfoList							= 5250;
    public static final int OID_ReplaceTextInfo								= 5300;
    public static final int OID_SuppressReferenceFieldList					= 5350;
    public static final int OID_MergeReferenceFieldList						= 5360;
    public static final int OID_ReferenceField								= 5400;
    public static final int OID_GradientInfo                                = 5410;
    /**
     * The line-info code is 5420, and its six variants take 5421 to 5426, so each variant code is
     * 5420 plus a number from 1 to 6.
     */
    public static final int OID_LineInfo									= 5420;
    public static final int OID_LineInfoLeft                                = 5421;
    public static final int OID_LineInfoRight                               = 5422;
    public static final int OID_LineInfoTop                                 = 5423;
    public static final int OID_LineInfoBottom                              = 5424;
    public static final int OID_LineInfoFDiagona                            = 5425;
    public static final int OID_LineInfoBDiagona                            = 5426;
    public static final int OID_CellMergeInfo								= 5440;
    public static final int OID_FieldLinkListForSubReportParameter			= 5450;
    public static final int OID_FieldLinkListForDataSetParameter			= 5500;

    /**
     * Table codes pair list and element 50 apart from 5550 to 5750. The two cell kinds follow the
     * cell list at 5800 and 5850.
     */
    public static final int OID_TableRowList								= 5550;
    public static final int OID_TableRow									= 5600;
    public static final int OID_TableColumnList								= 5650;
    public static final int OID_TableColumn									= 5700;
    public static final int OID_TableCellList								= 5750;
    public static final int OID_TableCellNormal                             = 5800;
    public static final int OID_TableCellDumy								= 5850;

    /**
     * Chart object codes span 5900 to 6750. The group-name and group-index pairs repeat the
     * list-then-element pattern at 6050/6100 and 6150/6200.
     */
    public static final int OID_ChartObjectManager							= 5900;
    public static final int OID_GroupChartList								= 5950;
    public static final int OID_GroupChart									= 6000;
    public static final int OID_FieldChartGroupNameList								= 6050;
    public static final int OID_FieldChartGroupName									= 6100;
    public static final int OID_FieldChartGroupIndexList								= 6150;
    public static final int OID_FieldChartGroupIndex			    				= 6200;
    public static final int OID_ChartSeriesInfoList						= 6350;
    public static final int OID_ChartSeriesInfo								= 6400;
    public static final int OID_ChartSeriesValueList									= 6450;
    public static final int OID_ChartSeriesValue								=  6500;
    /**
     * Here the element code 6520 is below its list code 6530, the reverse of the other list and
     * element pairs. A list's code is therefore not always smaller than its element's.
     */
    public static final int OID_ChartSeriesValueItem						= 6520;
    public static final int OID_ChartSeriesValueItemList						= 6530;
    public static final int OID_ChartXAxisInfo							= 6550;
    public static final int OID_ChartXAxisValueList            			= 6600;
    public static final int OID_ChartXAxisValue								= 6650;
    public static final int OID_ChartXAxisIndex								= 6700;

    public static final int OID_ChartXAxisGrouping                       = 6750;

    /**
     * Crosstab codes run from 6950 to 8300. Column group codes mirror row group codes exactly 400
     * higher, for example 7150 for the row group name and 7550 for the column group name.
     */
    public static final int OID_CrosstabObjectManager						= 6950;

    public static final int OID_GroupCrosstabRowList                        = 7000;
    public static final int OID_GroupCrosstabRow								= 7050;
    public static final int OID_FieldCrosstabRowGroupNameList			= 7100;
    public static final int OID_FieldCrosstabRowGroupName						= 7150;
    public static final int OID_FieldCrosstabRowGroupIndexList			= 7200;
    public static final int OID_FieldCrosstabRowGroupIndex						= 7250;
    public static final int OID_FieldCrosstabRowLabelList							= 7300;
    public static final int OID_FieldCrosstabRowLabel						= 7350;
    public static final int OID_GroupCrosstabColumnList						= 7400;
    public static final int OID_GroupCrosstabColumn							= 7450;
    public static final int OID_FieldCrosstabColumnGroupNameList		= 7500;
    public static final int OID_FieldCrosstabColumnGroupName					= 7550;
    public static final int OID_FieldCrosstabColumnGroupIndexList		= 7600;
    public static final int OID_FieldCrosstabColumnGroupIndex					= 7650;
    public static final int OID_FieldCrosstabColumnLabelList					= 7700;
    public static final int OID_FieldCrosstabColumnLabel						= 7750;
    public static final int OID_FieldCrosstabFormulaList					= 7800;
    public static final int OID_FieldCrosstabFormula								= 7850;
    /**
     * The four matrix codes use a 10-step from 7860 to 7890, between the formula element at 7850
     * and the row list at 8000.
     */
    public static final int OID_CrosstabMatrixHeader                        = 7860;
    public static final int OID_CrosstabMatrixRowLabel                      = 7870;
    public static final int OID_CrosstabMatrixColumnLabel                   = 7880;
    public static final int OID_CrosstabMatrixSummarized                    = 7890;

    /**
     * The crosstab row, column and cell codes repeat the table block 2450 higher. For example,
     * 5550 for the table row list becomes 8000 here, and 5850 for a dummy table cell becomes 8300.
     */
    public static final int OID_CrosstabRowList							= 8000;
    public static final int OID_CrosstabRow									= 8050;
    public static final int OID_CrosstabColumnList							= 8100;
    public static final int OID_CrosstabColumn								= 8150;
    public static final int OID_CrosstabCellList							= 8200;
    public static final int OID_CrosstabCellNormal                          = 8250;
    public static final int OID_CrosstabCellDummy							= 8300;

    // TeeChart
    public static final int OID_TChartMain                                  = 40000; // 4 오브젝트
    /**
     * TeeChart setting codes start at 40000 and step by 50. This leaves a wide numeric gap above
     * 8300, where the report-model crosstab codes end.
     */
    public static final int OID_TChartPanel                             = 40050; // 5 차트배경
    public static final int OID_TChartLegend                            = 40100; // 5 범례
    public static final int OID_TChartLegendSymbols                 = 40150; // 6 범례표시
    public static final int OID_TChartLegendTitle                       = 40200; // 6 범례타이틀
    public static final int OID_TChartAxes                                  = 40250; // 5 축
    public static final int OID_TChartAxisLeft                          = 40300; // 6 왼쪽
    public static final int OID_TChartAxisTop                           = 40350; // 6 위쪽
    public static final int OID_TChartAxisRight                         = 40400; // 6 오른쪽
    public static final int OID_TChartAxisBottom                    = 40450; // 6 아래쪽
    public static final int OID_TChartAxisTitle                         = 40500; // 6 타이틀
    public static final int OID_TChartAxisLabels                        = 40550; // 6 레이블
    public static final int OID_TChartTitlesHeader                  = 40600; // 5 타이틀 (헤더)
    public static final int OID_TChartTitlesSubHeader               = 40650; // 5 서브타이틀 (서브헤더)
    public static final int OID_TChartTitlesSubFooter               = 40700; // 5 서브풋 
    public static final int OID_TChartTitlesFooter                      = 40750; // 5 타이틀 (풋) 참고로 풋 타이틀을 추가하려면 서브풋을 추가해야 함
    public static final int OID_TChartWallLeft                          = 40800; // 5 왼쪽벽
    public static final int OID_TChartWallRight                     = 40850; // 5 오른쪽벽
    public static final int OID_TChartWallBottom                    = 40900; // 5 아래쪽벽
    public static final int OID_TChartWallBack                      = 40950; // 5 후면
    public static final int OID_TChart3D                                    = 41000; // 5 3D
    public static final int OID_TChartBorder                            = 41050; // 5 테두리
    /**
     * Border codes continue the 50-step from 41050 through 41750, followed by pattern, gradient,
     * shadow and font at 41800 to 41950.
     */
    public static final int OID_TChartBorderDividingLines   = 41100; // 6 구분 라인
    public static final int OID_TChartBorderFrame                       = 41150; // 6 프레임
    public static final int OID_TChartBorderPen                     = 41200; // 7 펜
    public static final int OID_TChartBorderAxisPen         = 41250; // 7 축 펜
    public static final int OID_TChartBorderGridPen         = 41300; // 7 격자선 펜
    public static final int OID_TChartBorderTicks               = 41350; // 6 점선
    public static final int OID_TChartBorderTicksInner          = 41400; // 6 점선 (안쪽) (점선이 "안쪽"으로만 보이려면 축,축레이블,격자선 등이 최소한 하나는 펜크기를 음수로 주어야 함)
    public static final int OID_TChartBorderMinorTicks      = 41450; // 6 점선 (미세) (펜크기를 음 , 양 두 점선이 Inner =0 일때는 나타나지 않음)
    public static final int OID_TChartBorderMinorGrid       = 41500; // 6 격자선 (펜크기를 음 , 양 두 점선이 보이려면 Inner =0 이어야 함)
    public static final int OID_TChartBorderTickLines       = 41550; // 6 점선 (외곽)
    public static final int OID_TChartBorderAreaLines       = 41600; // 6 라인 (외곽)
    public static final int OID_TChartBorderLines               = 41650; // 6 라인
    public static final int OID_TChartBorderPie                     = 41700; // 6 파이
    public static final int OID_TChartBorderCircleLine      = 41750; // 6 원 선
    public static final int OID_TChartPattern                       = 41800; // 5 패턴
    public static final int OID_TChartGradient                      = 41850; // 5 그라데션 (차트 전체적으로 설정)
    public static final int OID_TChartShadow                        = 41900; // 5 그림자 (차트 전체적으로 설정)
    public static final int OID_TChartFont                          = 41950; // 5 글꼴 (차트 전체적으로 설정)
    /**
     * 41960 is the only code off the 50-step grid between 40000 and 42850. It sits between the
     * font code at 41950 and the pointer code at 42000.
     */
    public static final int OID_TChartTeeFont                   = 41960; // 5 TEE 글꼴 (차트 전체적으로 설정)
    public static final int OID_TChartPointer                   = 42000; // 5 데이터포인트
    public static final int OID_TChartMarks                 = 42050; // 5 표식
    public static final int OID_TChartMarksArrow        = 42100; // 6 화살표
    public static final int OID_TChartGroupSlices   = 42150; // 5 파이조각 그룹
    public static final int OID_TChartCircleLabels  = 42200; // 5 이름표
    public static final int OID_TChartSeriesList        = 42250; // 5 계열목록
    public static final int OID_TChartSeriesBar                         = 42300; // 6 Bar형 계열
    public static final int OID_TChartSeriesHorizBar            = 42350; // 6 수평막대형
    public static final int OID_TChartSeriesLine                        = 42400; // 6 선형
    public static final int OID_TChartSeriesHorizLine               = 42450; // 6 수평선형
    public static final int OID_TChartSeriesPoint                       = 42500; // 6 점형
    public static final int OID_TChartSeriesBubble                      = 42550; // 6 버블형
    public static final int OID_TChartSeriesFastLine                    = 42600; // 6 빠른선 
    public static final int OID_TChartSeriesArea                        = 42650; // 6 영역형
    public static final int OID_TChartSeriesHorizArea               = 42700; // 6 영역(수평)형
    public static final int OID_TChartSeriesHistogram               = 42750; // 6 히스토그램
    public static final int OID_TChartSeriesHorizHistogram  = 42800; // 6 히스토그램(수평)
    public static final int OID_TChartSeriesPie                 = 42850; // 6 파이형
    /**
     * Series codes here are not in declaration order by value: donut at 42950 is declared before
     * radar at 42900. Sorted by value they read pie 42850, radar 42900, bar join 42902, pyramid
     * 42903, tool list 42910, tools 42920, donut 42950.
     */
    public static final int OID_TChartSeriesDonut               = 42950; // 6 도넛
    public static final int OID_TChartSeriesRadar               = 42900; // 6 레이다/거미형
    public static final int OID_TChartSeriesBarJoin         = 42902; // 6 Bar 연결 (bar 2개가 점선으로 이어지는 효과 )
    public static final int OID_TChartSeriesPyramid                 = 42903; // 6 피라미드
    public static final int OID_TChartToolList                      = 42910; // 5 툴목록 
    public static final int OID_TChartTools                         = 42920; // 6 툴
    /**
     * The three tool kinds take 49921 to 49923. These are higher than every export and project
     * code declared after them, so numeric order does not follow declaration order here.
     */
    public static final int OID_TChartToolColorLine             = 49921; // 7 컬러라인
    public static final int OID_TChartToolGridBand              = 49922; // 7 격자밴드 
    public static final int OID_TChartToolMarksTip              = 49923; // 7 표식 도구 설명

    /**
     * Export option codes step by 50 from the base option at 43000 to 43350, with one code per
     * output format name.
     */
    public static final int OID_ExportOption								= 43000;

    public static final int OID_ExportOptionPDF								= 43050;
    public static final int OID_ExportOptionExcel							= 43100;
    public static final int OID_ExportOptionHWP								= 43150;
    public static final int OID_ExportOptionHML								= 43200;
    public static final int OID_ExportOptionHTML							= 43250;
    public static final int OID_ExportOptionBMP								= 43300;
    public static final int OID_ExportOptionJPG								= 43350;

    /**
     * 43400 extends the export 50-step for accessibility.
     */
    public static final int OID_Accessibility                               = 43400;


    /**
     * Project codes start at 45000. The folder list and folder take 45050/45100, and the file list
     * and file take 45150/45200.
     */
    public static final int OID_ProjectStart								= 45000;

    public static final int OID_ProjectFolderList                           = 45050;
    public static final int OID_ProjectFolder                               = 45100;
    public static final int OID_ProjectFileList                             = 45150;
    public static final int OID_ProjectFile                                 = 45200;
}
