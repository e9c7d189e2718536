/*
 * Holds one generated report document: its metadata, pages, report infos, styles, images and
 * export settings, filled through setters and add methods while the report is built. Pages and
 * report infos are kept in insertion order and read back by zero-based index, while getPageCount
 * can report exportLastPage in place of the real page count. A small cache of loop images keeps at
 * most ten entries and drops the least recently used one. deleteMe releases the pages, style
 * manager and storage and nulls the script buffer and memo, after which the script methods throw.
 */
package com.welnonor.clipreport.document;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.util.DocumentTOCItem;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.org.json.simple.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

public class Document
{
	private boolean isExe;

	private String version;
	private String title;
	private String subject;
	private String author;
	private String keyword;
	private String etc;

	private String userId;

	private String brailleCompany;

	private boolean useMultiLanguage;
	/**
	 * Created with the document; setStyleManager replaces it, and deleteMe releases whichever one
	 * is set at that time.
	 */
	private StyleManager styleManager = new StyleManager();
	
	
	private ArrayList<DocumentReportInfo > documentReportInfoList = new ArrayList<DocumentReportInfo >();
	private ArrayList<DocumentPage > documentPageList = new ArrayList<DocumentPage >();

	private int[] checkedPageCount = null;
	private int checkedTotalPageCount = 0;


	/**
	 * The TreeSet keeps x positions sorted ascending and drops duplicates.
	 */
	private Set<Integer> xPositionList = new TreeSet<Integer>();

	private String 		pdfUserPW				;
	private String 		pdfOwnerPW				;
	
	/**
	 * Holds one flag per page, appended by setPageNecessaryCtrl and read by page index, so the
	 * n-th call sets the flag for zero-based page n-1.
	 */
	private ArrayList<Boolean> isNecessaryCtrlList;
	private boolean 	isNecessaryCtrlCheck	;
	
	private DocumentStorage docStorage = null;	
	private JSONArray docMemo 	 = null;
	
	private String checkImagePath;
	private String radioImagePath;
	
	private String checkImageName;
	private String radioImageName;
	
	/**
	 * Grows by appending; setDynamicScript never replaces earlier text.
	 */
	private StringBuffer dynamicScript = null;

	private JSONArray doodleInfo;

	private ImageData checkImageData;
	private ImageData radioImageData;
	
	/**
	 * loopImgList holds the cached objects and loopImgIndex holds their keys in order of use,
	 * oldest first; both have to change together.
	 */
	private HashMap<String, Object> loopImgList; 
	private ArrayList<String> loopImgIndex; 
	private boolean isThumbnail;
	
	private ArrayList<Integer> filePageCountList;
	
	/**
	 * When above 0, getPageCount returns this value in place of the real number of pages.
	 */
	private int exportLastPage;
	
	private boolean isDRM;
	
	private boolean fixedReport;
	private String fixedReportKey;
	
	/**
	 * Stays at -1 until setRecordCount is called.
	 */
	private int recordCount;
	
	// The delimiters and encoding the engine wrote the saved data text with.
	private String delimRow;
	private String delimCol;
	private String delimDataSet;
	private String saveTxtEncoding;
	
	private boolean useDocCrypto;
	
	ArrayList<DocumentTOCItem> tocList;
	
	/**
	 * Holds the pieces added by addData, joined with "|#|".
	 */
	private String data;
	
	/**
	 * Text fields start as empty strings and collections start empty, necessary-control checking
	 * starts on, and recordCount starts at -1. version, title and the other metadata fields stay
	 * null until set.
	 */
	public Document()
	{
		// 다국어 사용여부 
		useMultiLanguage 				= false										;
		pdfUserPW						= ""										;
		pdfOwnerPW						= ""										;
		
		isNecessaryCtrlCheck			= true										;
		isNecessaryCtrlList				= new ArrayList<Boolean>()				;
		docStorage 						= new DocumentStorage()							;
		docMemo							= new JSONArray()							;
		checkImagePath					= ""										;
		radioImagePath					= ""										;
		dynamicScript					= new StringBuffer()						;
		checkImageData 					= null										;
		radioImageData					= null										;
		checkImageName					= null										;
		radioImageName					= null										;
		loopImgList						= new HashMap<String, Object>()    			;
		loopImgIndex					= new ArrayList<String>()					;  
		tocList							= new ArrayList<DocumentTOCItem>()		     ;
		userId							= ""										;
		doodleInfo						= null										;
		isThumbnail          			= false                                     ;
		filePageCountList   			= new ArrayList<Integer>()                  ;
		
		
		exportLastPage					= 0						;
		
		isDRM							= false					;
		brailleCompany					= ""					;
		fixedReport						= false					;
		fixedReportKey					= ""					;
		
		recordCount						= -1					; 
		
		delimRow						= ""					;
		delimCol						= ""					;
		delimDataSet					= ""					;
		saveTxtEncoding					= ""					;
		
		useDocCrypto					= false					;
		
		data							= ""						;
		reportID						= ""						;
	}

	/**
	 * Puts "|#|" between pieces, so adding "A" then "B" gives "A|#|B". The separator is added only
	 * when data is already non-empty, so an empty first piece leaves no mark: adding "" then "B"
	 * gives "B".
	 */
	public void addData(String targetData) {
		if(data.length() > 0){
			data += "|#|";
		}
		
		data += targetData;
	}
	
	public String getData() {
		return data;
	}

	/**
	 * Calls deleteMe on the style manager, each page and the storage, then empties the lists and
	 * nulls dynamicScript and docMemo. After that, getDynamicScript and setDynamicScript throw
	 * NullPointerException and getDocMemo returns null.
	 */
	public void deleteMe(){
		styleManager.deleteMe();
		for(DocumentPage page : documentPageList){
			page.deleteMe();
		}
		documentPageList.clear();
		loopImgList.clear();
		tocList.clear();
		filePageCountList.clear();
		docStorage.deleteMe();
		dynamicScript.delete(0, dynamicScript.length());
		dynamicScript = null;
		
		docMemo = null;
	}

	public boolean isExe()
	{
		return this.isExe;
	}

	public void setExe(boolean isExe)
	{
		this.isExe = isExe;
	}

	public String getVersion()
	{
		return this.version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getTitle()
	{
		return this.title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getSubject()
	{
		return this.subject;
	}

	public void setSubject(String subject)
	{
		this.subject = subject;
	}

	public String getAuthor()
	{
		return this.author;
	}

	public void setAuthor(String author)
	{
		this.author = author;
	}

	public String getKeyword()
	{
		return this.keyword;
	}

	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}

	public String getEtc()
	{
		return this.etc;
	}

	public void setEtc(String etc)
	{
		this.etc = etc;
	}

	public void setUseMultiLanguage(boolean isUseMultiLanguage) {
		this.useMultiLanguage = isUseMultiLanguage;
	}

	public boolean getUseMultiLanguage()
	{
		return this.useMultiLanguage;
	}

	public StyleManager getStyleManager()
	{
		return this.styleManager;
	}
	
	public void setStyleManager(StyleManager styleManager)
	{
		this.styleManager = styleManager;
	}
	
	public ArrayList<DocumentPage > getDocumentPageList()
	{
		return documentPageList;
	}
	
	public void addPage(DocumentPage page)
	{
		documentPageList.add(page);
	}
	
	/**
	 * Example: with 20 pages and exportLastPage 5 the count is 5; with exportLastPage 0 it is 20.
	 */
	public int getPageCount()
	{
		
		if(exportLastPage > 0){
			return exportLastPage;
		}else{
			return documentPageList.size();
		}

	}

	/**
	 * pageNum is zero-based and passed straight to ArrayList.get, so an index out of range throws.
	 */
	public DocumentPage getPage(int pageNum)
	{
		return this.documentPageList.get(pageNum);
	}

	/**
	 * Does nothing when there are no pages.
	 */
	public void removeLastPage()
	{
		if (documentPageList.size() > 0)
			documentPageList.remove(documentPageList.size() - 1);
	}
	
	public void addReportInfo(DocumentReportInfo reportInfo)
	{
		this.documentReportInfoList.add(reportInfo);
	}

	public int getReportInfoCount()
	{
		return this.documentReportInfoList.size();
	}

	public ArrayList<DocumentReportInfo > getReportInfoList()
	{
		return this.documentReportInfoList;
	}

	public DocumentReportInfo getReportInfo(int index)
	{
		return this.documentReportInfoList.get(index);
	}

	public int[] getCheckedPageCount()
	{
		return this.checkedPageCount;
	}

	/**
	 * Throws NullPointerException before setCheckedPageCount has been called, and
	 * ArrayIndexOutOfBoundsException for a pageNum outside the array.
	 */
	public int getCheckedPageCount(int pageNum)
	{
		return this.checkedPageCount[pageNum];
	}

	public void setCheckedPageCount(int[] pageCount)
	{
		this.checkedPageCount = pageCount;
	}

	public int getCheckedTotalPageCount()
	{
		return this.checkedTotalPageCount;
	}

	public void setCheckedTotalPageCount(int checkedTotalPageCount)
	{
		this.checkedTotalPageCount = checkedTotalPageCount;
	}

	public Set<Integer> getXPositionList()
	{
		return this.xPositionList;
	}

	/**
	 * Adds the width to the document-wide sorted set and also to the last report info added, if
	 * there is one; earlier report infos are not touched.
	 */
	public void addXPosition(int width)
	{
		this.xPositionList.add(Integer.valueOf(width));
		int size = this.documentReportInfoList.size();
		if (size > 0) {
			DocumentReportInfo docReportInfo = this.documentReportInfoList.get(size - 1);

			if (docReportInfo != null)
				docReportInfo.addXPosition(width);
		}
	}
	
	public String getPdfUserPW()
	{
		return this.pdfUserPW;
	}

	public void setPdfUserPW(String pdfUserPW)
	{
		this.pdfUserPW = pdfUserPW;
	}

	public String getPdfOwnerPW()
	{
		return this.pdfOwnerPW;
	}

	public void setPdfOwnerPW(String pdfOwnerPW)
	{
		this.pdfOwnerPW = pdfOwnerPW;
	}
	
	public boolean isNecessaryCtrlCheck()
	{
		return this.isNecessaryCtrlCheck;
	}
	
	public void setNecessaryCtrlCheck(boolean isNecessaryCtrlCheck)
	{
		this.isNecessaryCtrlCheck = isNecessaryCtrlCheck;
	}
	
	/**
	 * Unboxes the stored flag; an index beyond the flags set so far throws
	 * IndexOutOfBoundsException.
	 */
	public boolean isPageNecessaryCtrl(int index)
	{
		return isNecessaryCtrlList.get(index);
	}
	
	public void setPageNecessaryCtrl(boolean isNecessaryCtrlCheck)
	{
		isNecessaryCtrlList.add(isNecessaryCtrlCheck);
	}

	public ArrayList<Boolean> getIsNecessaryCtrlList()
	{
		return this.isNecessaryCtrlList;
	}
	
	public DocumentStorage getDocStorage()
	{
		return this.docStorage;
	}
	
	public void setDocStorage(DocumentStorage docStorage)
	{
		this.docStorage = docStorage;
	}
	
	public JSONArray getDocMemo()
	{
		return this.docMemo;
	}
	
	public void setDocMemo(JSONArray docMemo)
	{
		this.docMemo = docMemo;
	}

	
	public String getCheckImagePath()
	{
		return this.checkImagePath;
	}
	
	public void setCheckImagePath(String checkImagePath)
	{
		this.checkImagePath = checkImagePath;
	}
	
	public String getRadioImagePath()
	{
		return this.radioImagePath;
	}
	
	public void setRadioImagePath(String radioImagePath)
	{
		this.radioImagePath = radioImagePath;
	}
	
	public ImageData getCheckImageData()
	{
		return this.checkImageData;
	}
	
	public void setCheckImageData(ImageData checkImageData)
	{
		this.checkImageData = checkImageData;
	}
	
	public ImageData getRadioImageData()
	{
		return this.radioImageData;
	}
	
	public void setRadioImageData(ImageData radioImageData)
	{
		this.radioImageData = radioImageData;
	}

	/**
	 * On a hit, moves the key to the end of loopImgIndex so it counts as most recently used; a
	 * miss returns null and changes nothing.
	 */
	public Object getLoopImgList(String string){
		int len = loopImgIndex.size();
		if(loopImgList.containsKey(string)){
			for(int i=0; i<len; i++){
				if(loopImgIndex.get(i).equals(string)){
					String temp = loopImgIndex.remove(i);
					loopImgIndex.add(temp);
					break;
				}
			}
			
			return loopImgList.get(string);
		}else{
			return null;
		}
	}
	
	/**
	 * Keeps at most ten keys. Example: with k1 to k10 stored, storing k11 finds ten keys, evicts
	 * k1 from both structures and appends k11. Storing a key that is already present first removes
	 * it from the order list, so the count drops to nine, nothing is evicted, and the new object
	 * replaces the old one.
	 */
	public void setLoopImgList(String string, Object obj){
		loopImgList.put(string, obj);
		loopImgIndex.remove(string);
		if(loopImgIndex.size() > 9){
			String temp = loopImgIndex.remove(0);
			loopImgList.remove(temp);
		}
		
		loopImgIndex.add(string);
	}
	
	public void clearLoopImageList(){
		loopImgList.clear();
		loopImgIndex.clear();
	}
	
	public String getDynamicScript(){
		return dynamicScript.toString();
	}
	
	/**
	 * Appends, so calls with "a" and then "b" give "ab".
	 */
	public void setDynamicScript(String dynamicScript){
		this.dynamicScript.append(dynamicScript);
	}

	public ArrayList<DocumentTOCItem> getTOCItemList() {
		return tocList; 
	}

	public void addTOCItem(DocumentTOCItem toc) {
		tocList.add(toc);
	}

	public ArrayList<Integer> getFilePageCountList()
	{
		return this.filePageCountList;
	}
	
	public void addFilePageCountList(int pageCount)
	{
		this.filePageCountList.add(pageCount);
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId){
		this.userId= userId;
	}

	public JSONArray getDoodleInfo() {
		return doodleInfo;
	}
	
	public void setDoodleInfo(JSONArray doodleInfo) {
		this.doodleInfo = doodleInfo;
	}



	public boolean isThumbnail() {
		return isThumbnail;
	}

	public void setThumbnail(boolean isThumbnail) {
		this.isThumbnail = isThumbnail;
	}

	public String getCheckImageName()
	{
		return checkImageName;
	}

	public void setCheckImageName(String checkImageName)
	{
		this.checkImageName = checkImageName;
	}

	public String getRadioImageName()
	{
		return radioImageName;
	}

	public void setRadioImageName(String radioImageName)
	{
		this.radioImageName = radioImageName;
	}
	
	/**
	 * A value of 0 or below leaves getPageCount on the real page count.
	 */
	public void setExportLastPage(int exportLastPage) {
		this.exportLastPage = exportLastPage;
	}

	public boolean isDRM() {
		return isDRM;
	}

	public void setDRM(boolean isDRM) {
		this.isDRM = isDRM;
	}

	public String getBrailleCompany() {
		return brailleCompany;
	}

	public void setBrailleCompany(String brailleCompany) {
		this.brailleCompany = brailleCompany;
	}

	public boolean isFixedReport() {
		return fixedReport;
	}

	public void setFixedReport(boolean fixedReport) {
		this.fixedReport = fixedReport;
	}

	public String getFixedReportKey() {
		return fixedReportKey;
	}

	public void setFixedReportKey(String fixedReportKey) {
		this.fixedReportKey = fixedReportKey;
	}
	
	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public String getDelimRow() {
		return delimRow;
	}

	public void setDelimRow(String delimRow) {
		this.delimRow = delimRow;
	}

	public String getDelimCol() {
		return delimCol;
	}

	public void setDelimCol(String delimCol) {
		this.delimCol = delimCol;
	}

	public String getDelimDataSet() {
		return delimDataSet;
	}

	public void setDelimDataSet(String delimDataSet) {
		this.delimDataSet = delimDataSet;
	}

	public String getSaveTxtEncoding() {
		return saveTxtEncoding;
	}

	public void setSaveTxtEncoding(String saveTxtEncoding) {
		this.saveTxtEncoding = saveTxtEncoding;
	}

	public boolean isUseDocCrypto() {
		return useDocCrypto;
	}

	public void setUseDocCrypto(boolean useDocCrypto) {
		this.useDocCrypto = useDocCrypto;
	}

	/**
	 * Declared down here but set to "" by the constructor like the other text fields.
	 */
	private String reportID;

	public String getReportID() {
		return reportID;
	}

	public void setReportID(String reportID) {
		this.reportID = reportID;
	}
	
}
