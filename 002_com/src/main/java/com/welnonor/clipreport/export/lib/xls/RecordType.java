/*
 * Turns numeric record-type codes, as read from or written to an .xls (BIFF) record stream, into
 * readable names, and says whether a code is one this table knows. The public int constants drive
 * both lookups. getRecordName switches over them and returns each constant's own identifier as
 * literal text. getValidRecord calls getRecordName and treats its fallback text "undefined" as the
 * mark of an unknown code. Every member is static and nothing is kept between calls, so callers
 * need no instance and no call order; adding a record type means adding a constant and a matching
 * case and keeping the two in step.
 */
package com.welnonor.clipreport.export.lib.xls;

/**
 * Holds only public static final int codes and two static lookups. There are no instance fields,
 * so an instance of this class offers nothing beyond what the static members already give through
 * the class name.
 */
public class RecordType
{
	/**
	 * Codes are declared in ascending numeric order, from 0x0006 up to 0x1068, with 0xFFFF last.
	 * That order is only for reading: a switch picks by value, not by position. Each value is a
	 * compile-time constant, which is what lets getRecordName use them as case labels. The
	 * sequence has gaps. For example, 0x0016 falls between Footer (0x0015) and ExternSheet
	 * (0x0017) and has no constant, so getRecordName(0x0016) returns "undefined" and
	 * getValidRecord(0x0016) returns false.
	 */
	public static final int Formula	= 0x0006;
	public static final int EOF	= 0x000A;
	public static final int CalcCount	= 0x000C;
	public static final int CalcMode	= 0x000D;
	public static final int CalcPrecision	= 0x000E;
	public static final int CalcRefMode	= 0x000F;
	public static final int CalcDelta	= 0x0010;
	public static final int CalcIter	= 0x0011;
	public static final int Protect	= 0x0012;
	public static final int Password	= 0x0013;
	public static final int Header	= 0x0014;
	public static final int Footer	= 0x0015;
	public static final int ExternSheet	= 0x0017;
	public static final int Lbl	= 0x0018;
	public static final int WinProtect	= 0x0019;
	public static final int VerticalPageBreaks	= 0x001A;
	public static final int HorizontalPageBreaks	= 0x001B;
	public static final int Note	= 0x001C;
	public static final int Selection	= 0x001D;
	public static final int Date1904	= 0x0022;
	public static final int ExternName	= 0x0023;
	public static final int LeftMargin	= 0x0026;
	public static final int RightMargin	= 0x0027;
	public static final int TopMargin	= 0x0028;
	public static final int BottomMargin	= 0x0029;
	public static final int PrintRowCol	= 0x002A;
	public static final int PrintGrid	= 0x002B;
	/**
	 * Another gap in the low range: FilePass is 0x002F and Font is 0x0031, so 0x0030 has no name
	 * here. The same holds for 0x0032, which lies between Font and PrintSize (0x0033).
	 */
	public static final int FilePass	= 0x002F;
	public static final int Font	= 0x0031;
	public static final int PrintSize	= 0x0033;
	public static final int Continue	= 0x003C;
	public static final int Window1	= 0x003D;
	public static final int Backup	= 0x0040;
	public static final int Pane	= 0x0041;
	public static final int CodePage	= 0x0042;
	public static final int Pls	= 0x004D;
	public static final int DCon	= 0x0050;
	public static final int DConRef	= 0x0051;
	public static final int DConName	= 0x0052;
	public static final int DefColWidth	= 0x0055;
	public static final int XCT	= 0x0059;
	public static final int CRN	= 0x005A;
	public static final int FileSharing	= 0x005B;
	public static final int WriteAccess	= 0x005C;
	public static final int Obj	= 0x005D;
	public static final int Uncalced	= 0x005E;
	public static final int CalcSaveRecalc	= 0x005F;
	public static final int Template	= 0x0060;
	public static final int Intl	= 0x0061;
	public static final int ObjProtect	= 0x0063;
	public static final int ColInfo	= 0x007D;
	public static final int Guts	= 0x0080;
	public static final int WsBool	= 0x0081;
	public static final int GridSet	= 0x0082;
	public static final int HCenter	= 0x0083;
	public static final int VCenter	= 0x0084;
	public static final int BoundSheet8	= 0x0085;
	public static final int WriteProtect	= 0x0086;
	public static final int Country	= 0x008C;
	public static final int HideObj	= 0x008D;
	public static final int Sort	= 0x0090;
	public static final int Palette	= 0x0092;
	public static final int Sync	= 0x0097;
	public static final int LPr	= 0x0098;
	public static final int DxGCol	= 0x0099;
	public static final int FnGroupName	= 0x009A;
	public static final int FilterMode	= 0x009B;
	public static final int BuiltInFnGroupCount	= 0x009C;
	public static final int AutoFilterInfo	= 0x009D;
	public static final int AutoFilter	= 0x009E;
	public static final int Scl	= 0x00A0;
	public static final int Setup	= 0x00A1;
	public static final int ScenMan	= 0x00AE;
	public static final int SCENARIO	= 0x00AF;
	public static final int SxView	= 0x00B0;
	public static final int Sxvd	= 0x00B1;
	public static final int SXVI	= 0x00B2;
	public static final int SxIvd	= 0x00B4;
	public static final int SXLI	= 0x00B5;
	public static final int SXPI	= 0x00B6;
	public static final int DocRoute	= 0x00B8;
	public static final int RecipName	= 0x00B9;
	public static final int MulRk	= 0x00BD;
	public static final int MulBlank	= 0x00BE;
	public static final int Mms	= 0x00C1;
	public static final int SXDI	= 0x00C5;
	public static final int SXDB	= 0x00C6;
	public static final int SXFDB	= 0x00C7;
	public static final int SXDBB	= 0x00C8;
	public static final int SXNum	= 0x00C9;
	public static final int SxBool	= 0x00CA;
	public static final int SxErr	= 0x00CB;
	public static final int SXInt	= 0x00CC;
	public static final int SXString	= 0x00CD;
	public static final int SXDtr	= 0x00CE;
	public static final int SxNil	= 0x00CF;
	public static final int SXTbl	= 0x00D0;
	public static final int SXTBRGIITM	= 0x00D1;
	public static final int SxTbpg	= 0x00D2;
	public static final int ObProj	= 0x00D3;
	public static final int SXStreamID	= 0x00D5;
	public static final int DBCell	= 0x00D7;
	public static final int SXRng	= 0x00D8;
	public static final int SxIsxoper	= 0x00D9;
	public static final int BookBool	= 0x00DA;
	public static final int DbOrParamQry	= 0x00DC;
	public static final int ScenarioProtect	= 0x00DD;
	public static final int OleObjectSize	= 0x00DE;
	public static final int XF	= 0x00E0;
	public static final int InterfaceHdr	= 0x00E1;
	public static final int InterfaceEnd	= 0x00E2;
	public static final int SXVS	= 0x00E3;
	public static final int MergeCells	= 0x00E5;
	public static final int BkHim	= 0x00E9;
	public static final int MsoDrawingGroup	= 0x00EB;
	public static final int MsoDrawing	= 0x00EC;
	public static final int MsoDrawingSelection	= 0x00ED;
	public static final int PhoneticInfo	= 0x00EF;
	public static final int SxRule	= 0x00F0;
	public static final int SXEx	= 0x00F1;
	public static final int SxFilt	= 0x00F2;
	public static final int SxDXF	= 0x00F4;
	public static final int SxItm	= 0x00F5;
	public static final int SxName	= 0x00F6;
	public static final int SxSelect	= 0x00F7;
	public static final int SXPair	= 0x00F8;
	public static final int SxFmla	= 0x00F9;
	public static final int SxFormat	= 0x00FB;
	public static final int SST	= 0x00FC;
	public static final int LabelSst	= 0x00FD;
	public static final int ExtSST	= 0x00FF;
	public static final int SXVDEx	= 0x0100;
	public static final int SXFormula	= 0x0103;
	public static final int SXDBEx	= 0x0122;
	public static final int RRDInsDel	= 0x0137;
	public static final int RRDHead	= 0x0138;
	public static final int RRDChgCell	= 0x013B;
	public static final int RRTabId	= 0x013D;
	public static final int RRDRenSheet	= 0x013E;
	public static final int RRSort	= 0x013F;
	public static final int RRDMove	= 0x0140;
	public static final int RRFormat	= 0x014A;
	public static final int RRAutoFmt	= 0x014B;
	public static final int RRInsertSh	= 0x014D;
	public static final int RRDMoveBegin	= 0x014E;
	public static final int RRDMoveEnd	= 0x014F;
	public static final int RRDInsDelBegin	= 0x0150;
	public static final int RRDInsDelEnd	= 0x0151;
	public static final int RRDConflict	= 0x0152;
	public static final int RRDDefName	= 0x0153;
	public static final int RRDRstEtxp	= 0x0154;
	public static final int LRng	= 0x015F;
	public static final int UsesELFs	= 0x0160;
	public static final int DSF	= 0x0161;
	public static final int CUsr	= 0x0191;
	public static final int CbUsr	= 0x0192;
	public static final int UsrInfo	= 0x0193;
	public static final int UsrExcl	= 0x0194;
	public static final int FileLock	= 0x0195;
	public static final int RRDInfo	= 0x0196;
	public static final int BCUsrs	= 0x0197;
	public static final int UsrChk	= 0x0198;
	public static final int UserBView	= 0x01A9;
	public static final int UserSViewBegin	= 0x01AA;
	public static final int UserSViewEnd	= 0x01AB;
	public static final int RRDUserView	= 0x01AC;
	public static final int Qsi	= 0x01AD;
	public static final int SupBook	= 0x01AE;
	public static final int Prot4Rev	= 0x01AF;
	public static final int CondFmt	= 0x01B0;
	public static final int CF	= 0x01B1;
	public static final int DVal	= 0x01B2;
	public static final int DConBin	= 0x01B5;
	public static final int TxO	= 0x01B6;
	public static final int RefreshAll	= 0x01B7;
	public static final int HLink	= 0x01B8;
	public static final int Lel	= 0x01B9;
	public static final int CodeName	= 0x01BA;
	public static final int SXFDBType	= 0x01BB;
	public static final int Prot4RevPass	= 0x01BC;
	public static final int ObNoMacros	= 0x01BD;
	public static final int Dv	= 0x01BE;
	public static final int Excel9File	= 0x01C0;
	public static final int RecalcId	= 0x01C1;
	public static final int EntExU2	= 0x01C2;
	/**
	 * The codes jump here from EntExU2 (0x01C2) to 0x0200. Every value in between, such as 0x01C3
	 * or 0x01FF, has no constant and reaches the default branch of getRecordName.
	 */
	public static final int Dimensions	= 0x0200;
	public static final int Blank	= 0x0201;
	public static final int Number	= 0x0203;
	public static final int Label	= 0x0204;
	public static final int BoolErr	= 0x0205;
	/**
	 * This int field is named String, the same simple name as java.lang.String, and Number below
	 * likewise shares its name with java.lang.Number. Where the name stands in a type position,
	 * such as the return type of getRecordName or the declaration of strRet, it still means the
	 * class. Where it is read as an expression inside this class, as in the case label String
	 * below, it means this field. A qualified call written in this class such as String.valueOf(x)
	 * would therefore be read as a member access on this int and fail to compile.
	 */
	public static final int String	= 0x0207;
	public static final int Row	= 0x0208;
	public static final int Index	= 0x020B;
	public static final int Array	= 0x0221;
	public static final int DefaultRowHeight	= 0x0225;
	public static final int Table	= 0x0236;
	public static final int Window2	= 0x023E;
	public static final int RK	= 0x027E;
	public static final int Style	= 0x0293;
	/**
	 * After Style (0x0293) the next code is BigName (0x0418). Everything from 0x0294 to 0x0417
	 * maps to "undefined".
	 */
	public static final int BigName	= 0x0418;
	public static final int Format	= 0x041E;
	public static final int ContinueBigName	= 0x043C;
	public static final int ShrFmla	= 0x04BC;
	/**
	 * A separate run of codes starts at 0x0800 and continues, with small gaps, up to CrtLayout12A
	 * (0x08A7).
	 */
	public static final int HLinkTooltip	= 0x0800;
	public static final int WebPub	= 0x0801;
	public static final int QsiSXTag	= 0x0802;
	public static final int DBQueryExt	= 0x0803;
	public static final int ExtString	= 0x0804;
	public static final int TxtQry	= 0x0805;
	public static final int Qsir	= 0x0806;
	public static final int Qsif	= 0x0807;
	public static final int RRDTQSIF	= 0x0808;
	/**
	 * BOF is an ordinary entry in this table. getRecordName gives it no special handling and does
	 * not look at where a record sits in a stream, only at the code value.
	 */
	public static final int BOF	= 0x0809;
	public static final int OleDbConn	= 0x080A;
	public static final int WOpt	= 0x080B;
	public static final int SXViewEx	= 0x080C;
	public static final int SXTH	= 0x080D;
	public static final int SXPIEx	= 0x080E;
	public static final int SXVDTEx	= 0x080F;
	public static final int SXViewEx9	= 0x0810;
	public static final int ContinueFrt	= 0x0812;
	public static final int RealTimeData	= 0x0813;
	/**
	 * No codes are defined between RealTimeData (0x0813) and ChartFrtInfo (0x0850). The whole span
	 * from 0x0814 to 0x084F therefore maps to "undefined" and is reported invalid.
	 */
	public static final int ChartFrtInfo	= 0x0850;
	public static final int FrtWrapper	= 0x0851;
	public static final int StartBlock	= 0x0852;
	public static final int EndBlock	= 0x0853;
	public static final int StartObject	= 0x0854;
	public static final int EndObject	= 0x0855;
	public static final int CatLab	= 0x0856;
	public static final int YMult	= 0x0857;
	public static final int SXViewLink	= 0x0858;
	public static final int PivotChartBits	= 0x0859;
	public static final int FrtFontList	= 0x085A;
	public static final int SheetExt	= 0x0862;
	public static final int BookExt	= 0x0863;
	public static final int SXAddl	= 0x0864;
	public static final int CrErr	= 0x0865;
	public static final int HFPicture	= 0x0866;
	public static final int FeatHdr	= 0x0867;
	public static final int Feat	= 0x0868;
	public static final int DataLabExt	= 0x086A;
	public static final int DataLabExtContents	= 0x086B;
	public static final int CellWatch	= 0x086C;
	public static final int FeatHdr11	= 0x0871;
	public static final int Feature11	= 0x0872;
	public static final int DropDownObjIds	= 0x0874;
	public static final int ContinueFrt11	= 0x0875;
	public static final int DConn	= 0x0876;
	public static final int List12	= 0x0877;
	public static final int Feature12	= 0x0878;
	public static final int CondFmt12	= 0x0879;
	public static final int CF12	= 0x087A;
	public static final int CFEx	= 0x087B;
	public static final int XFCRC	= 0x087C;
	public static final int XFExt	= 0x087D;
	public static final int AutoFilter12	= 0x087E;
	public static final int ContinueFrt12	= 0x087F;
	public static final int MDTInfo	= 0x0884;
	public static final int MDXStr	= 0x0885;
	public static final int MDXTuple	= 0x0886;
	public static final int MDXSet	= 0x0887;
	public static final int MDXProp	= 0x0888;
	public static final int MDXKPI	= 0x0889;
	public static final int MDB	= 0x088A;
	public static final int PLV	= 0x088B;
	public static final int Compat12	= 0x088C;
	public static final int DXF	= 0x088D;
	public static final int TableStyles	= 0x088E;
	public static final int TableStyle	= 0x088F;
	public static final int TableStyleElement	= 0x0890;
	public static final int StyleExt	= 0x0892;
	public static final int NamePublish	= 0x0893;
	public static final int NameCmt	= 0x0894;
	public static final int SortData	= 0x0895;
	public static final int Theme	= 0x0896;
	public static final int GUIDTypeLib	= 0x0897;
	public static final int FnGrp12	= 0x0898;
	public static final int NameFnGrp12	= 0x0899;
	public static final int MTRSettings	= 0x089A;
	public static final int CompressPictures	= 0x089B;
	public static final int HeaderFooter	= 0x089C;
	public static final int CrtLayout12	= 0x089D;
	public static final int CrtMlFrt	= 0x089E;
	public static final int CrtMlFrtContinue	= 0x089F;
	public static final int ForceFullCalculation	= 0x08A3;
	public static final int ShapePropsStream	= 0x08A4;
	public static final int TextPropsStream	= 0x08A5;
	public static final int RichTextStream	= 0x08A6;
	public static final int CrtLayout12A	= 0x08A7;
	/**
	 * The last run of real codes starts at 0x1001 and ends at Fbi2 (0x1068). Gaps inside it behave
	 * like the others: 0x1004 and 0x1005, between Series (0x1003) and DataFormat (0x1006), have no
	 * constant and map to "undefined".
	 */
	public static final int Units	= 0x1001;
	public static final int Chart	= 0x1002;
	public static final int Series	= 0x1003;
	public static final int DataFormat	= 0x1006;
	public static final int LineFormat	= 0x1007;
	public static final int MarkerFormat	= 0x1009;
	public static final int AreaFormat	= 0x100A;
	public static final int PieFormat	= 0x100B;
	public static final int AttachedLabel	= 0x100C;
	public static final int SeriesText	= 0x100D;
	public static final int ChartFormat	= 0x1014;
	public static final int Legend	= 0x1015;
	public static final int SeriesList	= 0x1016;
	public static final int Bar	= 0x1017;
	public static final int Line	= 0x1018;
	public static final int Pie	= 0x1019;
	public static final int Area	= 0x101A;
	public static final int Scatter	= 0x101B;
	public static final int CrtLine	= 0x101C;
	public static final int Axis	= 0x101D;
	public static final int Tick	= 0x101E;
	public static final int ValueRange	= 0x101F;
	public static final int CatSerRange	= 0x1020;
	public static final int AxisLine	= 0x1021;
	public static final int CrtLink	= 0x1022;
	public static final int DefaultText	= 0x1024;
	public static final int Text	= 0x1025;
	public static final int FontX	= 0x1026;
	public static final int ObjectLink	= 0x1027;
	public static final int Frame	= 0x1032;
	public static final int Begin	= 0x1033;
	public static final int End	= 0x1034;
	public static final int PlotArea	= 0x1035;
	public static final int Chart3d	= 0x103A;
	public static final int PicF	= 0x103C;
	public static final int DropBar	= 0x103D;
	public static final int Radar	= 0x103E;
	public static final int Surf	= 0x103F;
	public static final int RadarArea	= 0x1040;
	public static final int AxisParent	= 0x1041;
	public static final int LegendException	= 0x1043;
	public static final int ShtProps	= 0x1044;
	public static final int SerToCrt	= 0x1045;
	public static final int AxesUsed	= 0x1046;
	public static final int SBaseRef	= 0x1048;
	public static final int SerParent	= 0x104A;
	public static final int SerAuxTrend	= 0x104B;
	public static final int IFmtRecord	= 0x104E;
	public static final int Pos	= 0x104F;
	public static final int AlRuns	= 0x1050;
	public static final int BRAI	= 0x1051;
	public static final int SerAuxErrBar	= 0x105B;
	public static final int ClrtClient	= 0x105C;
	public static final int SerFmt	= 0x105D;
	public static final int Chart3DBarShape	= 0x105F;
	public static final int Fbi	= 0x1060;
	public static final int BopPop	= 0x1061;
	public static final int AxcExt	= 0x1062;
	public static final int Dat	= 0x1063;
	public static final int PlotGrowth	= 0x1064;
	public static final int SIIndex	= 0x1065;
	public static final int GelFrame	= 0x1066;
	public static final int BopPopCustom	= 0x1067;
	public static final int Fbi2	= 0x1068;
	/**
	 * This constant has no case in getRecordName, so passing it returns the default text
	 * "undefined", which matches its own identifier. getRecordName(0xFFFF) and
	 * getValidRecord(0xFFFF) thus agree that it is not a known record. A 16-bit code held in a
	 * short and widened with sign extension becomes -1 instead of 0xFFFF. It would not equal this
	 * constant, but it still reaches the default and is reported as undefined too.
	 */
	public static final int undefined	= 0xFFFF;

	/**
	 * Returns the identifier of the constant whose value equals id, spelled exactly as declared,
	 * including mixed case such as "SxView" and all capitals such as "SCENARIO". The result is
	 * never null and never empty, because every path through the switch assigns strRet before
	 * leaving it. Example: getRecordName(0x0809) matches BOF and returns "BOF".
	 * getRecordName(0x0016) matches no case and returns "undefined". Negative ids and ids above
	 * 0xFFFF take the default path in the same way.
	 */
	public static String getRecordName(int id)
	{
		String strRet = "";

		// Case labels must be distinct constant values. If a new constant were given a value
		// already used by another and both got a case, the compiler would reject the switch for
		// duplicate labels. A new constant with no case still compiles, but its code would come
		// back as "undefined", and getValidRecord would call it invalid.
		switch(id)
		{
		// Each case assigns a string literal equal to the name of the constant it tests. The text
		// is not derived from the field, so renaming a constant without editing its string leaves
		// the old spelling in the output. The cases run in the same order as the declarations and
		// cover every declared constant except undefined.
		case Formula:	strRet = "Formula"; break;
		case EOF:	strRet = "EOF"; break;
		case CalcCount:	strRet = "CalcCount"; break;
		case CalcMode:	strRet = "CalcMode"; break;
		case CalcPrecision:	strRet = "CalcPrecision"; break;
		case CalcRefMode:	strRet = "CalcRefMode"; break;
		case CalcDelta:	strRet = "CalcDelta"; break;
		case CalcIter:	strRet = "CalcIter"; break;
		case Protect:	strRet = "Protect"; break;
		case Password:	strRet = "Password"; break;
		case Header:	strRet = "Header"; break;
		case Footer:	strRet = "Footer"; break;
		case ExternSheet:	strRet = "ExternSheet"; break;
		case Lbl:	strRet = "Lbl"; break;
		case WinProtect:	strRet = "WinProtect"; break;
		case VerticalPageBreaks:	strRet = "VerticalPageBreaks"; break;
		case HorizontalPageBreaks:	strRet = "HorizontalPageBreaks"; break;
		case Note:	strRet = "Note"; break;
		case Selection:	strRet = "Selection"; break;
		case Date1904:	strRet = "Date1904"; break;
		case ExternName:	strRet = "ExternName"; break;
		case LeftMargin:	strRet = "LeftMargin"; break;
		case RightMargin:	strRet = "RightMargin"; break;
		case TopMargin:	strRet = "TopMargin"; break;
		case BottomMargin:	strRet = "BottomMargin"; break;
		case PrintRowCol:	strRet = "PrintRowCol"; break;
		case PrintGrid:	strRet = "PrintGrid"; break;
		case FilePass:	strRet = "FilePass"; break;
		case Font:	strRet = "Font"; break;
		case PrintSize:	strRet = "PrintSize"; break;
		case Continue:	strRet = "Continue"; break;
		case Window1:	strRet = "Window1"; break;
		case Backup:	strRet = "Backup"; break;
		case Pane:	strRet = "Pane"; break;
		case CodePage:	strRet = "CodePage"; break;
		case Pls:	strRet = "Pls"; break;
		case DCon:	strRet = "DCon"; break;
		case DConRef:	strRet = "DConRef"; break;
		case DConName:	strRet = "DConName"; break;
		case DefColWidth:	strRet = "DefColWidth"; break;
		case XCT:	strRet = "XCT"; break;
		case CRN:	strRet = "CRN"; break;
		case FileSharing:	strRet = "FileSharing"; break;
		case WriteAccess:	strRet = "WriteAccess"; break;
		case Obj:	strRet = "Obj"; break;
		case Uncalced:	strRet = "Uncalced"; break;
		case CalcSaveRecalc:	strRet = "CalcSaveRecalc"; break;
		case Template:	strRet = "Template"; break;
		case Intl:	strRet = "Intl"; break;
		case ObjProtect:	strRet = "ObjProtect"; break;
		case ColInfo:	strRet = "ColInfo"; break;
		case Guts:	strRet = "Guts"; break;
		case WsBool:	strRet = "WsBool"; break;
		case GridSet:	strRet = "GridSet"; break;
		case HCenter:	strRet = "HCenter"; break;
		case VCenter:	strRet = "VCenter"; break;
		case BoundSheet8:	strRet = "BoundSheet8"; break;
		case WriteProtect:	strRet = "WriteProtect"; break;
		case Country:	strRet = "Country"; break;
		case HideObj:	strRet = "HideObj"; break;
		case Sort:	strRet = "Sort"; break;
		case Palette:	strRet = "Palette"; break;
		case Sync:	strRet = "Sync"; break;
		case LPr:	strRet = "LPr"; break;
		case DxGCol:	strRet = "DxGCol"; break;
		case FnGroupName:	strRet = "FnGroupName"; break;
		case FilterMode:	strRet = "FilterMode"; break;
		case BuiltInFnGroupCount:	strRet = "BuiltInFnGroupCount"; break;
		case AutoFilterInfo:	strRet = "AutoFilterInfo"; break;
		case AutoFilter:	strRet = "AutoFilter"; break;
		case Scl:	strRet = "Scl"; break;
		case Setup:	strRet = "Setup"; break;
		case ScenMan:	strRet = "ScenMan"; break;
		case SCENARIO:	strRet = "SCENARIO"; break;
		case SxView:	strRet = "SxView"; break;
		case Sxvd:	strRet = "Sxvd"; break;
		case SXVI:	strRet = "SXVI"; break;
		case SxIvd:	strRet = "SxIvd"; break;
		case SXLI:	strRet = "SXLI"; break;
		case SXPI:	strRet = "SXPI"; break;
		case DocRoute:	strRet = "DocRoute"; break;
		case RecipName:	strRet = "RecipName"; break;
		case MulRk:	strRet = "MulRk"; break;
		case MulBlank:	strRet = "MulBlank"; break;
		case Mms:	strRet = "Mms"; break;
		case SXDI:	strRet = "SXDI"; break;
		case SXDB:	strRet = "SXDB"; break;
		case SXFDB:	strRet = "SXFDB"; break;
		case SXDBB:	strRet = "SXDBB"; break;
		case SXNum:	strRet = "SXNum"; break;
		case SxBool:	strRet = "SxBool"; break;
		case SxErr:	strRet = "SxErr"; break;
		case SXInt:	strRet = "SXInt"; break;
		case SXString:	strRet = "SXString"; break;
		case SXDtr:	strRet = "SXDtr"; break;
		case SxNil:	strRet = "SxNil"; break;
		case SXTbl:	strRet = "SXTbl"; break;
		case SXTBRGIITM:	strRet = "SXTBRGIITM"; break;
		case SxTbpg:	strRet = "SxTbpg"; break;
		case ObProj:	strRet = "ObProj"; break;
		case SXStreamID:	strRet = "SXStreamID"; break;
		case DBCell:	strRet = "DBCell"; break;
		case SXRng:	strRet = "SXRng"; break;
		case SxIsxoper:	strRet = "SxIsxoper"; break;
		case BookBool:	strRet = "BookBool"; break;
		case DbOrParamQry:	strRet = "DbOrParamQry"; break;
		case ScenarioProtect:	strRet = "ScenarioProtect"; break;
		case OleObjectSize:	strRet = "OleObjectSize"; break;
		case XF:	strRet = "XF"; break;
		case InterfaceHdr:	strRet = "InterfaceHdr"; break;
		case InterfaceEnd:	strRet = "InterfaceEnd"; break;
		case SXVS:	strRet = "SXVS"; break;
		case MergeCells:	strRet = "MergeCells"; break;
		case BkHim:	strRet = "BkHim"; break;
		case MsoDrawingGroup:	strRet = "MsoDrawingGroup"; break;
		case MsoDrawing:	strRet = "MsoDrawing"; break;
		case MsoDrawingSelection:	strRet = "MsoDrawingSelection"; break;
		case PhoneticInfo:	strRet = "PhoneticInfo"; break;
		case SxRule:	strRet = "SxRule"; break;
		case SXEx:	strRet = "SXEx"; break;
		case SxFilt:	strRet = "SxFilt"; break;
		case SxDXF:	strRet = "SxDXF"; break;
		case SxItm:	strRet = "SxItm"; break;
		case SxName:	strRet = "SxName"; break;
		case SxSelect:	strRet = "SxSelect"; break;
		case SXPair:	strRet = "SXPair"; break;
		case SxFmla:	strRet = "SxFmla"; break;
		case SxFormat:	strRet = "SxFormat"; break;
		case SST:	strRet = "SST"; break;
		case LabelSst:	strRet = "LabelSst"; break;
		case ExtSST:	strRet = "ExtSST"; break;
		case SXVDEx:	strRet = "SXVDEx"; break;
		case SXFormula:	strRet = "SXFormula"; break;
		case SXDBEx:	strRet = "SXDBEx"; break;
		case RRDInsDel:	strRet = "RRDInsDel"; break;
		case RRDHead:	strRet = "RRDHead"; break;
		case RRDChgCell:	strRet = "RRDChgCell"; break;
		case RRTabId:	strRet = "RRTabId"; break;
		case RRDRenSheet:	strRet = "RRDRenSheet"; break;
		case RRSort:	strRet = "RRSort"; break;
		case RRDMove:	strRet = "RRDMove"; break;
		case RRFormat:	strRet = "RRFormat"; break;
		case RRAutoFmt:	strRet = "RRAutoFmt"; break;
		case RRInsertSh:	strRet = "RRInsertSh"; break;
		case RRDMoveBegin:	strRet = "RRDMoveBegin"; break;
		case RRDMoveEnd:	strRet = "RRDMoveEnd"; break;
		case RRDInsDelBegin:	strRet = "RRDInsDelBegin"; break;
		case RRDInsDelEnd:	strRet = "RRDInsDelEnd"; break;
		case RRDConflict:	strRet = "RRDConflict"; break;
		case RRDDefName:	strRet = "RRDDefName"; break;
		case RRDRstEtxp:	strRet = "RRDRstEtxp"; break;
		case LRng:	strRet = "LRng"; break;
		case UsesELFs:	strRet = "UsesELFs"; break;
		case DSF:	strRet = "DSF"; break;
		case CUsr:	strRet = "CUsr"; break;
		case CbUsr:	strRet = "CbUsr"; break;
		case UsrInfo:	strRet = "UsrInfo"; break;
		case UsrExcl:	strRet = "UsrExcl"; break;
		case FileLock:	strRet = "FileLock"; break;
		case RRDInfo:	strRet = "RRDInfo"; break;
		case BCUsrs:	strRet = "BCUsrs"; break;
		case UsrChk:	strRet = "UsrChk"; break;
		case UserBView:	strRet = "UserBView"; break;
		case UserSViewBegin:	strRet = "UserSViewBegin"; break;
		case UserSViewEnd:	strRet = "UserSViewEnd"; break;
		case RRDUserView:	strRet = "RRDUserView"; break;
		case Qsi:	strRet = "Qsi"; break;
		case SupBook:	strRet = "SupBook"; break;
		case Prot4Rev:	strRet = "Prot4Rev"; break;
		case CondFmt:	strRet = "CondFmt"; break;
		case CF:	strRet = "CF"; break;
		case DVal:	strRet = "DVal"; break;
		case DConBin:	strRet = "DConBin"; break;
		case TxO:	strRet = "TxO"; break;
		case RefreshAll:	strRet = "RefreshAll"; break;
		case HLink:	strRet = "HLink"; break;
		case Lel:	strRet = "Lel"; break;
		case CodeName:	strRet = "CodeName"; break;
		case SXFDBType:	strRet = "SXFDBType"; break;
		case Prot4RevPass:	strRet = "Prot4RevPass"; break;
		case ObNoMacros:	strRet = "ObNoMacros"; break;
		case Dv:	strRet = "Dv"; break;
		case Excel9File:	strRet = "Excel9File"; break;
		case RecalcId:	strRet = "RecalcId"; break;
		case EntExU2:	strRet = "EntExU2"; break;
		// Cases from here down to ShrFmla cover the 0x0200–0x04BC codes. Ids in the gaps of that
		// span, such as 0x0202 between Blank (0x0201) and Number (0x0203), fall through to the
		// default text.
		case Dimensions:	strRet = "Dimensions"; break;
		case Blank:	strRet = "Blank"; break;
		case Number:	strRet = "Number"; break;
		case Label:	strRet = "Label"; break;
		case BoolErr:	strRet = "BoolErr"; break;
		case String:	strRet = "String"; break;
		case Row:	strRet = "Row"; break;
		case Index:	strRet = "Index"; break;
		case Array:	strRet = "Array"; break;
		case DefaultRowHeight:	strRet = "DefaultRowHeight"; break;
		case Table:	strRet = "Table"; break;
		case Window2:	strRet = "Window2"; break;
		case RK:	strRet = "RK"; break;
		case Style:	strRet = "Style"; break;
		case BigName:	strRet = "BigName"; break;
		case Format:	strRet = "Format"; break;
		case ContinueBigName:	strRet = "ContinueBigName"; break;
		case ShrFmla:	strRet = "ShrFmla"; break;
		case HLinkTooltip:	strRet = "HLinkTooltip"; break;
		case WebPub:	strRet = "WebPub"; break;
		case QsiSXTag:	strRet = "QsiSXTag"; break;
		case DBQueryExt:	strRet = "DBQueryExt"; break;
		case ExtString:	strRet = "ExtString"; break;
		case TxtQry:	strRet = "TxtQry"; break;
		case Qsir:	strRet = "Qsir"; break;
		case Qsif:	strRet = "Qsif"; break;
		case RRDTQSIF:	strRet = "RRDTQSIF"; break;
		case BOF:	strRet = "BOF"; break;
		case OleDbConn:	strRet = "OleDbConn"; break;
		case WOpt:	strRet = "WOpt"; break;
		case SXViewEx:	strRet = "SXViewEx"; break;
		case SXTH:	strRet = "SXTH"; break;
		case SXPIEx:	strRet = "SXPIEx"; break;
		case SXVDTEx:	strRet = "SXVDTEx"; break;
		case SXViewEx9:	strRet = "SXViewEx9"; break;
		case ContinueFrt:	strRet = "ContinueFrt"; break;
		case RealTimeData:	strRet = "RealTimeData"; break;
		case ChartFrtInfo:	strRet = "ChartFrtInfo"; break;
		case FrtWrapper:	strRet = "FrtWrapper"; break;
		case StartBlock:	strRet = "StartBlock"; break;
		case EndBlock:	strRet = "EndBlock"; break;
		case StartObject:	strRet = "StartObject"; break;
		case EndObject:	strRet = "EndObject"; break;
		case CatLab:	strRet = "CatLab"; break;
		case YMult:	strRet = "YMult"; break;
		case SXViewLink:	strRet = "SXViewLink"; break;
		case PivotChartBits:	strRet = "PivotChartBits"; break;
		case FrtFontList:	strRet = "FrtFontList"; break;
		case SheetExt:	strRet = "SheetExt"; break;
		case BookExt:	strRet = "BookExt"; break;
		case SXAddl:	strRet = "SXAddl"; break;
		case CrErr:	strRet = "CrErr"; break;
		case HFPicture:	strRet = "HFPicture"; break;
		case FeatHdr:	strRet = "FeatHdr"; break;
		case Feat:	strRet = "Feat"; break;
		case DataLabExt:	strRet = "DataLabExt"; break;
		case DataLabExtContents:	strRet = "DataLabExtContents"; break;
		case CellWatch:	strRet = "CellWatch"; break;
		case FeatHdr11:	strRet = "FeatHdr11"; break;
		case Feature11:	strRet = "Feature11"; break;
		case DropDownObjIds:	strRet = "DropDownObjIds"; break;
		case ContinueFrt11:	strRet = "ContinueFrt11"; break;
		case DConn:	strRet = "DConn"; break;
		case List12:	strRet = "List12"; break;
		case Feature12:	strRet = "Feature12"; break;
		case CondFmt12:	strRet = "CondFmt12"; break;
		case CF12:	strRet = "CF12"; break;
		case CFEx:	strRet = "CFEx"; break;
		case XFCRC:	strRet = "XFCRC"; break;
		case XFExt:	strRet = "XFExt"; break;
		case AutoFilter12:	strRet = "AutoFilter12"; break;
		case ContinueFrt12:	strRet = "ContinueFrt12"; break;
		case MDTInfo:	strRet = "MDTInfo"; break;
		case MDXStr:	strRet = "MDXStr"; break;
		case MDXTuple:	strRet = "MDXTuple"; break;
		case MDXSet:	strRet = "MDXSet"; break;
		case MDXProp:	strRet = "MDXProp"; break;
		case MDXKPI:	strRet = "MDXKPI"; break;
		case MDB:	strRet = "MDB"; break;
		case PLV:	strRet = "PLV"; break;
		case Compat12:	strRet = "Compat12"; break;
		case DXF:	strRet = "DXF"; break;
		case TableStyles:	strRet = "TableStyles"; break;
		case TableStyle:	strRet = "TableStyle"; break;
		case TableStyleElement:	strRet = "TableStyleElement"; break;
		case StyleExt:	strRet = "StyleExt"; break;
		case NamePublish:	strRet = "NamePublish"; break;
		case NameCmt:	strRet = "NameCmt"; break;
		case SortData:	strRet = "SortData"; break;
		case Theme:	strRet = "Theme"; break;
		case GUIDTypeLib:	strRet = "GUIDTypeLib"; break;
		case FnGrp12:	strRet = "FnGrp12"; break;
		case NameFnGrp12:	strRet = "NameFnGrp12"; break;
		case MTRSettings:	strRet = "MTRSettings"; break;
		case CompressPictures:	strRet = "CompressPictures"; break;
		case HeaderFooter:	strRet = "HeaderFooter"; break;
		case CrtLayout12:	strRet = "CrtLayout12"; break;
		case CrtMlFrt:	strRet = "CrtMlFrt"; break;
		case CrtMlFrtContinue:	strRet = "CrtMlFrtContinue"; break;
		case ForceFullCalculation:	strRet = "ForceFullCalculation"; break;
		case ShapePropsStream:	strRet = "ShapePropsStream"; break;
		case TextPropsStream:	strRet = "TextPropsStream"; break;
		case RichTextStream:	strRet = "RichTextStream"; break;
		case CrtLayout12A:	strRet = "CrtLayout12A"; break;
		// Cases from here to Fbi2 cover the run that starts at 0x1001. A code inside that span
		// with no constant, such as 0x1047 between AxesUsed (0x1046) and SBaseRef (0x1048), goes
		// to default and comes back "undefined".
		case Units:	strRet = "Units"; break;
		case Chart:	strRet = "Chart"; break;
		case Series:	strRet = "Series"; break;
		case DataFormat:	strRet = "DataFormat"; break;
		case LineFormat:	strRet = "LineFormat"; break;
		case MarkerFormat:	strRet = "MarkerFormat"; break;
		case AreaFormat:	strRet = "AreaFormat"; break;
		case PieFormat:	strRet = "PieFormat"; break;
		case AttachedLabel:	strRet = "AttachedLabel"; break;
		case SeriesText:	strRet = "SeriesText"; break;
		case ChartFormat:	strRet = "ChartFormat"; break;
		case Legend:	strRet = "Legend"; break;
		case SeriesList:	strRet = "SeriesList"; break;
		case Bar:	strRet = "Bar"; break;
		case Line:	strRet = "Line"; break;
		case Pie:	strRet = "Pie"; break;
		case Area:	strRet = "Area"; break;
		case Scatter:	strRet = "Scatter"; break;
		case CrtLine:	strRet = "CrtLine"; break;
		case Axis:	strRet = "Axis"; break;
		case Tick:	strRet = "Tick"; break;
		case ValueRange:	strRet = "ValueRange"; break;
		case CatSerRange:	strRet = "CatSerRange"; break;
		case AxisLine:	strRet = "AxisLine"; break;
		case CrtLink:	strRet = "CrtLink"; break;
		case DefaultText:	strRet = "DefaultText"; break;
		case Text:	strRet = "Text"; break;
		case FontX:	strRet = "FontX"; break;
		case ObjectLink:	strRet = "ObjectLink"; break;
		case Frame:	strRet = "Frame"; break;
		case Begin:	strRet = "Begin"; break;
		case End:	strRet = "End"; break;
		case PlotArea:	strRet = "PlotArea"; break;
		case Chart3d:	strRet = "Chart3d"; break;
		case PicF:	strRet = "PicF"; break;
		case DropBar:	strRet = "DropBar"; break;
		case Radar:	strRet = "Radar"; break;
		case Surf:	strRet = "Surf"; break;
		case RadarArea:	strRet = "RadarArea"; break;
		case AxisParent:	strRet = "AxisParent"; break;
		case LegendException:	strRet = "LegendException"; break;
		case ShtProps:	strRet = "ShtProps"; break;
		case SerToCrt:	strRet = "SerToCrt"; break;
		case AxesUsed:	strRet = "AxesUsed"; break;
		case SBaseRef:	strRet = "SBaseRef"; break;
		case SerParent:	strRet = "SerParent"; break;
		case SerAuxTrend:	strRet = "SerAuxTrend"; break;
		case IFmtRecord:	strRet = "IFmtRecord"; break;
		case Pos:	strRet = "Pos"; break;
		case AlRuns:	strRet = "AlRuns"; break;
		case BRAI:	strRet = "BRAI"; break;
		case SerAuxErrBar:	strRet = "SerAuxErrBar"; break;
		case ClrtClient:	strRet = "ClrtClient"; break;
		case SerFmt:	strRet = "SerFmt"; break;
		case Chart3DBarShape:	strRet = "Chart3DBarShape"; break;
		case Fbi:	strRet = "Fbi"; break;
		case BopPop:	strRet = "BopPop"; break;
		case AxcExt:	strRet = "AxcExt"; break;
		case Dat:	strRet = "Dat"; break;
		case PlotGrowth:	strRet = "PlotGrowth"; break;
		case SIIndex:	strRet = "SIIndex"; break;
		case GelFrame:	strRet = "GelFrame"; break;
		case BopPopCustom:	strRet = "BopPopCustom"; break;
		case Fbi2:	strRet = "Fbi2"; break;
		// Every id without its own case lands here. That covers gaps in the table, the undefined
		// constant 0xFFFF, negative values and values above 16 bits. The text "undefined" is the
		// marker that getValidRecord tests for, so changing this string means changing the
		// comparison there as well.
		default:	strRet = "undefined"; break;
		}
		// A single return follows the switch. The break on each case is what keeps the chosen
		// name. Without the breaks, execution would fall through every later case, overwrite
		// strRet each time and always end at "undefined", so every id would look unknown.
		return strRet;
	}

	/**
	 * Returns true when id has its own case in getRecordName and false when it falls to the
	 * default. It works by comparing the returned text with "undefined", so the answer is correct
	 * only while no case returns that exact string; none of the current cases does. Example:
	 * getValidRecord(0x00FC) gets "SST" and returns true, while getValidRecord(0x0030) gets
	 * "undefined" and returns false. Each call runs the full lookup and then one string
	 * comparison.
	 */
	public static boolean getValidRecord(int id)
	{
		// Calling equals on the lookup result cannot throw, because getRecordName always returns a
		// non-null string.
		if(RecordType.getRecordName(id).equals("undefined"))
		{
			// Reached for gap codes, for the undefined constant itself, and for out-of-range ids
			// such as -1 or 0x10000.
			return false;
		}else{
			// Reached for each code that has a case, which is every declared constant except
			// undefined.
			return true;
		}
	}
}
