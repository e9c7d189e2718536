/*
 * Builds and writes the workbook globals substream of a BIFF8 spreadsheet. It holds one object per
 * globals record or record group, and it sizes and writes them in a fixed order. The constructor
 * creates most records up front, leaves MTR settings, force-full-calculation and theme null, and
 * fills the inherited BOF record through setBOF. getSize adds BOF and EOF to the body records,
 * while writeBodyRecords writes only the body, so both must walk the same records in the same
 * order under the same conditions. Both rebuild the ExtSST record from the offset of the
 * shared-strings group and the string count. Callers register fonts, formats, XFs, strings, images
 * and sheets through the delegating helpers before sizing or writing.
 */
package com.welnonor.clipreport.export.lib.xls;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellXFInfo;
import com.welnonor.clipreport.export.lib.xls.basetypes.FontInfo;
import com.welnonor.clipreport.export.lib.xls.basetypes.MultiFontInfo;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtFDGGBlock;
import com.welnonor.clipreport.export.lib.xls.record.RecordBOF;
import com.welnonor.clipreport.export.lib.xls.record.RecordBackup;
import com.welnonor.clipreport.export.lib.xls.record.RecordBookBool;
import com.welnonor.clipreport.export.lib.xls.record.RecordCalcPrecision;
import com.welnonor.clipreport.export.lib.xls.record.RecordCodePage;
import com.welnonor.clipreport.export.lib.xls.record.RecordCountry;
import com.welnonor.clipreport.export.lib.xls.record.RecordDSF;
import com.welnonor.clipreport.export.lib.xls.record.RecordDate1904;
import com.welnonor.clipreport.export.lib.xls.record.RecordExcel9File;
import com.welnonor.clipreport.export.lib.xls.record.RecordExtSST;
import com.welnonor.clipreport.export.lib.xls.record.RecordForceFullCalculation;
import com.welnonor.clipreport.export.lib.xls.record.RecordHideObj;
import com.welnonor.clipreport.export.lib.xls.record.RecordMTRSettings;
import com.welnonor.clipreport.export.lib.xls.record.RecordRRTabId;
import com.welnonor.clipreport.export.lib.xls.record.RecordRecalcId;
import com.welnonor.clipreport.export.lib.xls.record.RecordRefreshAll;
import com.welnonor.clipreport.export.lib.xls.record.RecordUsesELFs;
import com.welnonor.clipreport.export.lib.xls.record.RecordWindow1;
import com.welnonor.clipreport.export.lib.xls.record.RecordWriteAccess;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupBundleSheet;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupFNGroups;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupFormatting;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupInterface;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupMsoDrawingGroup;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupProtection;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupSharedStrings;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupTheme;
import com.welnonor.clipreport.export.lib.xls.structs.ISSTInf;

import java.io.IOException;
import java.util.ArrayList;

public class SubstreamsGlobals extends Substreams {

	protected RecordGroupInterface groupInterface;

	protected RecordWriteAccess writeAccess;

	protected RecordCodePage codePage;

	protected RecordDSF dsf;

	protected RecordExcel9File excel9File;

	protected RecordRRTabId rrTabId;

	protected RecordGroupFNGroups fnGroups;

	protected RecordGroupProtection protection;

	protected RecordWindow1 window1;

	protected RecordBackup backup;

	protected RecordHideObj hideObj;

	protected RecordDate1904 date1904;

	protected RecordCalcPrecision calcPrecision;

	protected RecordRefreshAll refreshAll;

	protected RecordBookBool bookBool;

	protected RecordGroupFormatting formatting;

	protected RecordUsesELFs usesELFs;

	/**
	 * Sheet bundle groups, sized and written in list order right after the ELF record;
	 * addNewBundleSheet appends and deleteAllBundleSheet empties it.
	 */
	protected ArrayList<RecordGroupBundleSheet> bundleSheetList;

	/**
	 * Null from the constructor and never set in this class, so getSize and writeBodyRecords skip
	 * it unless a subclass assigns it.
	 */
	protected RecordMTRSettings mtrSettings;

	protected RecordForceFullCalculation forceFullCalculation;

	protected RecordCountry country;

	protected RecordRecalcId recalcId;

	/**
	 * Created for every workbook, but only sized and written when it reports at least one image.
	 */
	protected RecordGroupMsoDrawingGroup msoDrawingGroup;

	protected RecordGroupSharedStrings sharedStrings;

	/**
	 * Contents are rebuilt by setExtSST on every getSize or writeBodyRecords call.
	 */
	protected RecordExtSST extSST;

	/**
	 * Null from the constructor with no setter here, so it is skipped unless a subclass assigns
	 * it.
	 */
	protected RecordGroupTheme theme;

	/**
	 * The temp directory path goes to both the drawing group and the shared-strings group. setBOF
	 * runs last so the inherited BOF record is filled before any sizing or writing.
	 */
	public SubstreamsGlobals(ODrawUtil ordwUtil, String tempDirPath) throws IOException
	{
		super();

		this.groupInterface = new RecordGroupInterface();
		this.writeAccess = new RecordWriteAccess();
		this.codePage = new RecordCodePage();
		this.dsf = new RecordDSF();
		this.excel9File = new RecordExcel9File();
		this.rrTabId = new RecordRRTabId();
		this.fnGroups = new RecordGroupFNGroups();
		this.protection = new RecordGroupProtection();
		this.window1 = new RecordWindow1();
		this.backup = new RecordBackup();
		this.hideObj = new RecordHideObj();
		this.date1904 = new RecordDate1904();
		this.calcPrecision = new RecordCalcPrecision();
		this.refreshAll = new RecordRefreshAll();
		this.bookBool = new RecordBookBool();
		this.formatting = new RecordGroupFormatting();
		this.usesELFs = new RecordUsesELFs();

		this.bundleSheetList = new ArrayList<RecordGroupBundleSheet>();
		this.mtrSettings = null;
		this.forceFullCalculation = null;
		this.country = new RecordCountry();
		this.recalcId = new RecordRecalcId();
		this.msoDrawingGroup = new RecordGroupMsoDrawingGroup(ordwUtil, tempDirPath);
		this.sharedStrings = new RecordGroupSharedStrings(tempDirPath);
		this.extSST = new RecordExtSST();
		this.theme = null;

		setBOF();
	}

	@Override
	public long getSize()
	{
		// Counts the whole substream, BOF and EOF included; every condition below must mirror
		// writeBodyRecords or the totals disagree.
		long size = 0;
		// bof
		size += getBOF().getSize();
		// g0 interface
		size += getGroupInterface().getSize();
		// writeAccess
		size += getWriteAccess().getSize();
		// codePage
		size += getCodePage().getSize();
		// dsf
		size += getDSF().getSize();
		// excel9File (optional)
		size += getExcel9File().getSize();
		// rrTabId (optional)
		if (getRRTabId() != null) {
			// Skipped once deleteRRTabId has cleared the record.
			size += getRRTabId().getSize();
		}
		// fnGroups
		if(getFNGroups() != null)
			size += getFNGroups().getSize();
		// protection
		size += getProtection().getSize();
		// window1
		size += getWindow1().getSize();
		// backup
		size += getBackup().getSize();
		// hideObj
		size += getHideObj().getSize();
		// date1904
		size += getDate1904().getSize();
		// calcPrecision
		size += getCalcPrecision().getSize();
		// refreshAll
		size += getRefreshAll().getSize();
		// bookBool
		size += getBookBool().getSize();
		// g4 formatting
		size += getFormatting().getSize();
		// g5 useELFs
		size += getUsesELFs().getSize();
		// g6 bundleSheet
		int n = getBundleSheetCount();
		// Each bundle sheet group adds its size in list order; an empty list adds nothing.
		for(int i=0;i<n;i++)
		{
			RecordGroupBundleSheet item = getBundleSheet(i);
			size += item.getSize();
		}
		// mtrSettings
		if(getMTRSettings() != null)
		{
			size += getMTRSettings().getSize();
		}
		// forceFullCalculation
		if(getForceFullCalculation() != null)
		{
			size += getForceFullCalculation().getSize();
		}
		// country
		size += getCountry().getSize();
		
		// recalcId
		size += getRecalcId().getSize();
		// drawingGroup, 이미지가 있는 경우만 작성
		if(getImageCount() > 0)
		{
			// Uses the same image-count test as writeBodyRecords so both agree on whether the
			// group exists.
			size += getMSODrawingGroup().getSize();
		}
		// sharedStrings
		long index = size;
		// index was captured before the shared strings were added, so it is the group's byte
		// offset from the substream start, BOF included; a 20-byte BOF plus 980 bytes of records
		// gives 1000.
		int count = 0;
		if(getSharedStrings() != null)
		{
			size += getSharedStrings().getSize();
			// count stays 0 when there are no shared strings, and setExtSST then raises it to 8.
			count = getSharedStrings().getSST().getItemCountRGBSize();
		}
		// extSST
		setExtSST(index,count);
		// setExtSST runs first so the size comes from the freshly rebuilt record, not from a
		// previous call's content.
		size += getExtSST().getSize();

		// theme
		if(getTheme() != null)
		{
			size += getTheme().getSize();
		}
		// EOF is counted here even though writeBodyRecords does not write it.
		size += getEOF().getSize();
		return size;
	}
	
	@Override
	public long writeBodyRecords(Writer writer) throws IOException
	{
		// Totals only the body bytes written here; BOF and EOF are excluded, so the result is
		// smaller than getSize by their sizes.
		long size = 0;
		// g0 interface
		size += getGroupInterface().write(writer);
		// writeAccess
		size += getWriteAccess().write(writer);
		// codePage
		size += getCodePage().write(writer);
		// dsf
		size += getDSF().write(writer);
		// excel9File (optional)
		size += getExcel9File().write(writer);
		// rrTabId (optional)
		if(getRRTabId() != null)
		{
			size += getRRTabId().write(writer);
		}
		// fnGroups
		if(getFNGroups() != null)
			size += getFNGroups().write(writer);
		// protection
		size += getProtection().write(writer);
		// window1
		size += getWindow1().write(writer);
		// backup
		size += getBackup().write(writer);
		// hideObj
		size += getHideObj().write(writer);
		// date1904
		size += getDate1904().write(writer);
		// calcPrecision
		size += getCalcPrecision().write(writer);
		// refreshAll
		size += getRefreshAll().write(writer);
		// bookBool
		size += getBookBool().write(writer);
		// g4 formatting
		size += getFormatting().write(writer);
		// g5 useELFs
		size += getUsesELFs().write(writer);
		// g6 bundleSheet
		int n = getBundleSheetCount();
		for(int i=0;i<n;i++)
		{
			RecordGroupBundleSheet item = getBundleSheet(i);
			size += item.write(writer);
		}
		// mtrSettings
		if(getMTRSettings() != null)
		{
			size += getMTRSettings().write(writer);
		}
		// forceFullCalculation
		if(getForceFullCalculation() != null)
		{
			size += getForceFullCalculation().write(writer);
		}
		// country
		size += getCountry().write(writer);
		
		// recalcId
		size += getRecalcId().write(writer);
		// drawingGroup, 이미지가 있는 경우만 작성
		if(getImageCount() > 0)
		{
			size += getMSODrawingGroup().write(writer);
		}
		// sharedStrings
		long index = size + getBOF().getSize();
		int count = 0;
		if(getSharedStrings() != null)
		{
			size += getSharedStrings().write(writer);
			count = getSharedStrings().getSST().getItemCountRGBSize();
		}
		// extSST
		setExtSST(index,count);
		// Written right after the shared strings, using the offset and count just taken from them.
		size += getExtSST().write(writer);

		// theme
		if(getTheme() != null)
		{
			size += getTheme().write(writer);
		}
		// The returned total excludes BOF and EOF.
		return size;
	}
	
	@Override
	public void setBOF()
	{
		// Fixed header values for the globals substream; the build and year fields are constants,
		// not derived from anything.
		RecordBOF bof = getBOF();
		bof.setVers(0x0600);	// BIFF8
		bof.setDt(0x0005);		// globals
		bof.setRupBuild(14420);
		bof.setRupYear(1997);
		bof.setWin(true);
		bof.setRisc(false);
		bof.setBeta(false);
		bof.setWinAny(true);
		bof.setMacAny(false);
		bof.setBetaAny(false);
		bof.setRiscAny(false);
		bof.setOom(false);
		bof.setGlJmp(false);
		bof.setFontLimit(false);
		bof.setVerXLHigh((short)7);
		bof.setVerLowestBiff((short)6);
		bof.setVerLastXLSaved((short)7);
	}
	
	//============================================================
	// getter
	//============================================================
	
	public RecordGroupInterface getGroupInterface() {
		return groupInterface;
	}
	
	public RecordWriteAccess getWriteAccess() {
		return writeAccess;
	}

	public RecordCodePage getCodePage() {
		return codePage;
	}

	public RecordDSF getDSF() {
		return dsf;
	}

	public RecordExcel9File getExcel9File() {
		return excel9File;
	}

	public RecordRRTabId getRRTabId() {
		return rrTabId;
	}
	
	/**
	 * After this, both getSize and writeBodyRecords omit the record, and this class offers no way
	 * to restore it.
	 */
	public void deleteRRTabId()
	{
		this.rrTabId = null;
	}

	public RecordForceFullCalculation getForceFullCalculation()
	{
		return forceFullCalculation;
	}

	public RecordRecalcId getRecalcId() {
		return recalcId;
	}
	
	/**
	 * The record must be non-null, since getSize and writeBodyRecords use it without a check.
	 */
	public void setRecalcId(RecordRecalcId recalcId)
	{
		this.recalcId = recalcId;
	}

	public RecordGroupFNGroups getFNGroups() {
		return fnGroups;
	}

	public RecordGroupProtection getProtection() {
		return protection;
	}

	public RecordWindow1 getWindow1() {
		return window1;
	}

	public RecordBackup getBackup() {
		return backup;
	}

	public RecordHideObj getHideObj() {
		return hideObj;
	}

	public RecordDate1904 getDate1904() {
		return date1904;
	}

	public RecordCalcPrecision getCalcPrecision() {
		return calcPrecision;
	}

	public RecordRefreshAll getRefreshAll() {
		return refreshAll;
	}

	public RecordBookBool getBookBool() {
		return bookBool;
	}

	public RecordGroupFormatting getFormatting() {
		return formatting;
	}

	public RecordUsesELFs getUsesELFs() {
		return usesELFs;
	}

	public int getBundleSheetCount() {
		return bundleSheetList.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getBundleSheetCount() minus 1.
	 */
	public RecordGroupBundleSheet getBundleSheet(int index) {
		return bundleSheetList.get(index);
	}
	
	/**
	 * Appends a fresh group and returns it for the caller to fill; the order of these calls is the
	 * order sheets are written.
	 */
	public RecordGroupBundleSheet addNewBundleSheet()
	{
		RecordGroupBundleSheet item = new RecordGroupBundleSheet();
		bundleSheetList.add(item);
		return item;
	}
	
	public void deleteAllBundleSheet()
	{
		bundleSheetList.clear();
	}

	public RecordMTRSettings getMTRSettings() {
		return mtrSettings;
	}

	public RecordCountry getCountry() {
		return country;
	}

	public RecordGroupMsoDrawingGroup getMSODrawingGroup() {
		return msoDrawingGroup;
	}

	/**
	 * The replacement must be non-null, since getImageCount, the image helpers and writing all
	 * dereference it without a check.
	 */
	public void setMSODrawingGroup(RecordGroupMsoDrawingGroup drawingGroup) {
		this.msoDrawingGroup = drawingGroup;
	}

	public RecordGroupSharedStrings getSharedStrings() {
		return sharedStrings;
	}

	public RecordExtSST getExtSST() {
		return extSST;
	}

	public RecordGroupTheme getTheme()
	{
		return theme;
	}

	/**
	 * Stores the name in the user-name string of the write-access record.
	 */
	public void setUserName(String userName)
	{
		getWriteAccess().getUserName().setString(userName);
	}

	/**
	 * Delegates to the formatting group and returns its index for the font.
	 */
	public int getFontIndex(FontInfo fontInfo)
	{
		return getFormatting().getIndexFont(fontInfo);
	}

	public int getFormatIndex(String format)
	{
		return getFormatting().getIndexFormat(format);
	}

	/**
	 * Looks the XF up through the formatting group's XF collection.
	 */
	public int getXFIndex(CellXFInfo cellFXInfo)
	{
		return getFormatting().getXFS().getIndexXF(cellFXInfo);
	}

	/**
	 * Returns whatever the shared-strings group's addSST returns, so a call may add the text
	 * rather than only look it up.
	 */
	public int getSSTIndex(String sstText) throws IOException
	{
		return getSharedStrings().addSST(sstText);
	}

	/**
	 * Same as the single-font form, but passes the font runs on to the multi-font add.
	 */
	public int getSSTIndex(String sstText, ArrayList<MultiFontInfo> fontInfoList) throws IOException
	{
		return getSharedStrings().addSSTUsingMulitFont(sstText,fontInfoList);
	}

	/**
	 * The image helpers all go through the drawing group to its inner drawing group object.
	 */
	public int addJPEGImage(byte[] imageBinary)
	{
		return getMSODrawingGroup().getMSODrawingGroup().addJPEGImage(imageBinary);
	}

	public int addPNGImage(byte[] imageBinary)
	{
		return getMSODrawingGroup().getMSODrawingGroup().addPNGImage(imageBinary);
	}

	public void addImageRefenceCount(int pid)
	{
		getMSODrawingGroup().getMSODrawingGroup().addImageRefenceCount(pid);
	}

	/**
	 * Decides whether the drawing group is sized and written at all.
	 */
	public int getImageCount()
	{
		return getMSODrawingGroup().getMSODrawingGroup().getImageCount();
	}

	public OfficeArtFDGGBlock getOfficeArtFDGGBlock()
	{
		return getMSODrawingGroup().getMSODrawingGroup().getOfficeArtFDGGBlock();
	}

	/**
	 * Resets ExtSST to a single ISSTInf entry. dsst is the string count, raised to at least 8, and
	 * the entry stores index plus 12 with a cbOffset of 12; index 1000 with 3 strings gives dsst
	 * 8, ib 1012 and cbOffset 12, while 50 strings give dsst 50.
	 */
	protected void setExtSST(long index, int countSST)
	{
		if(countSST<8) {
			countSST = 8;
		}
		getExtSST().setDsst(countSST);
		// Clearing first keeps repeated getSize and writeBodyRecords calls from piling up entries.
		getExtSST().deleteAllItemRgISSTInf();
		ISSTInf isstInf = getExtSST().addNewItemRgISSTInf();
		isstInf.setIB(index+12);	// SST record position + 12-byte offset
		isstInf.setCBOffset(0x0c);
	}
}
