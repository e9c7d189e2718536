/*
 * Holds one generated report document: its pages, per-report info, style manager, PDF and export
 * settings, and state that is filled in while the report is built. Pages are appended with addPage
 * and read back by zero-based index. getPageCount prefers a positive export last-page value over
 * the real page count. addXPosition records a position in the document-wide sorted set and also in
 * the most recently added report info, so a report info must be added before its positions. After
 * deleteMe, the script buffer and memo are null.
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

public class Document {

	private StyleManager styleManager;
	private ArrayList<DocumentReportInfo> documentReportInfoList;
	private ArrayList<DocumentPage> documentPageList;
	private boolean		isExe;
	private String 		version;
	private String 		title;
	private String 		subject;
	private String 		author;
	private String 		keyword;
	private String 		etc;
	private boolean 	useMultiLanguage;

	//check report
    private int[]		checkedPageCount;
    private int			checkedTotalPageCount;
    /**
     * A TreeSet keeps the x positions in ascending order and drops duplicates, so adding 40, 10,
     * 40 iterates as 10, 40.
     */
    private Set<Integer> xPositionList;
    
    //pdf
	private String pdfUserPW;
	/**
	 * Both PDF passwords start as empty strings, not null.
	 */
	private String pdfOwnerPW;
	
	//necessary ctrl
	private boolean isNecessaryCtrlCheck;
	/**
	 * Holds one flag per call to setPageNecessaryCtrl, in call order. isPageNecessaryCtrl reads a
	 * flag back by that position.
	 */
	private ArrayList<Boolean> isNecessaryCtrlList;

	private DocumentStorage docStorage;
	private JSONArray docMemo;

	private String checkImagePath;
	private String radioImagePath;
	private ImageData checkImageData;
	private ImageData radioImageData;
	private String checkImageName;
	private String radioImageName;

	/**
	 * Keyed objects shared across the whole document; entries stay until clearLoopImageList or
	 * deleteMe.
	 */
	private HashMap<String, Object> loopImgList;
	
	private StringBuffer dynamicScript;
	
	ArrayList<DocumentTOCItem> tocList;
	
	private String userId;
	private JSONArray doodleInfo;
	private boolean isThumbnail;
	private ArrayList<Integer> filePageCountList;
	/**
	 * When above zero, replaces the real page count in getPageCount.
	 */
	private int exportLastPage;
	private boolean isDRM;
	private String brailleCompany;
	private boolean fixedReport;
	private String fixedReportKey;

	/**
	 * Lists, the style manager, the storage, the memo array and most strings start non-null. The
	 * version, title, subject, author, keyword, etc, the checked page array, the check and radio
	 * image data and names, and doodleInfo start null.
	 */
	public Document() {
		styleManager = new StyleManager();
		documentReportInfoList = new ArrayList<DocumentReportInfo>();
		documentPageList = new ArrayList<DocumentPage>();
		checkedPageCount = null;
		checkedTotalPageCount = 0;
		useMultiLanguage = false;
		xPositionList = new TreeSet<Integer>();
		pdfUserPW="";
		pdfOwnerPW="";
		isNecessaryCtrlCheck=true;
		isNecessaryCtrlList = new ArrayList<Boolean>();
		docStorage = new DocumentStorage();
		docMemo		= new JSONArray();
		checkImagePath = "";
    	radioImagePath = ""; 
    	dynamicScript = new StringBuffer();
    	checkImageData = null;
    	radioImageData = null;
    	checkImageName = null;
    	radioImageName = null;
    	loopImgList = new HashMap<String, Object>();
    	tocList = new ArrayList<DocumentTOCItem>();
    	userId = "";
    	doodleInfo = null;
    	isThumbnail = false;
    	filePageCountList = new ArrayList<Integer>();
    	exportLastPage = 0;
    	isDRM = false;
    	brailleCompany = "";
    	fixedReport = false;
    	fixedReportKey = "";
	}
	
	/**
	 * Each page is torn down before the page list is cleared. The report info list, the x
	 * positions and the necessary-control flags are left as they are. Because the buffer is then
	 * set to null, getDynamicScript and setDynamicScript throw NullPointerException afterward, and
	 * getDocMemo returns null.
	 */
	public void deleteMe() {
		this.styleManager.deleteMe();
		
		for (DocumentPage page : this.documentPageList) {
			page.deleteMe();
        }
		
		this.documentPageList.clear();
		
		this.loopImgList.clear();
		this.tocList.clear();
		this.filePageCountList.clear();
		this.docStorage.deleteMe();
		
		this.dynamicScript.delete(0, this.dynamicScript.length());
		this.dynamicScript = null;
		
		this.docMemo = null;
	}

	public boolean isExe() {
		return isExe;
	}
	public void setExe(boolean isExe) {
		this.isExe = isExe;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getEtc() {
		return etc;
	}
	public void setEtc(String etc) {
		this.etc = etc;
	}

	public void setUseMultiLanguage(boolean useMultiLanguage) {
		this.useMultiLanguage = useMultiLanguage;
	}
	public boolean getUseMultiLanguage() {
		return useMultiLanguage;
	}
	
	public StyleManager getStyleManager() {
		return styleManager;
	}
	public void setStyleManager(StyleManager styleManager) {
		this.styleManager = styleManager;
	}
		
	public ArrayList<DocumentPage> getDocumentPageList() {
		return documentPageList;
	}
	
	public void addPage(DocumentPage page) {
		documentPageList.add(page);
	}
	
	/**
	 * Example: with 10 pages held and exportLastPage at 3, the result is 3; with exportLastPage at
	 * 0 or below, the result is 10.
	 */
	public int getPageCount() {
		if(exportLastPage > 0)
		{
			return exportLastPage;
		}
		return documentPageList.size();
	}
	
	/**
	 * Zero-based, and throws IndexOutOfBoundsException when out of range. Unlike getPageCount, it
	 * does not consider exportLastPage.
	 */
	public DocumentPage getPage(int pageNumber) {
		return documentPageList.get(pageNumber);
		
	}
	
	/**
	 * Does nothing when no pages are held.
	 */
	public void removeLastPage() {
		if(documentPageList.size() > 0) {
			documentPageList.remove(documentPageList.size() - 1);
		}
	}
	
	public void addReportInfo(DocumentReportInfo reportInfo) {
		documentReportInfoList.add(reportInfo);
	}
	
	public int getReportInfoCount() {
		return documentReportInfoList.size();
	}
	
	public ArrayList<DocumentReportInfo> getReportInfoList() {
		return documentReportInfoList;
	}
	
	public DocumentReportInfo getReportInfo(int index) {
		return documentReportInfoList.get(index);
	}
	
	public int[] getCheckedPageCount() {
		return checkedPageCount;
	}
	
	/**
	 * Throws NullPointerException until an array has been set, and ArrayIndexOutOfBoundsException
	 * for pageNo outside the array.
	 */
	public int getCheckedPageCount(int pageNo) {
		return checkedPageCount[pageNo];
	}
	
	public void setCheckedPageCount(int[] checkedPageCount) {
		this.checkedPageCount = checkedPageCount;
	}
	
	public int getCheckedTotalPageCount() {
		return checkedTotalPageCount;
	}
	
	public void setCheckedTotalPageCount(int checkedTotalPageCount) {
		this.checkedTotalPageCount = checkedTotalPageCount;
	}
	
	public Set<Integer> getXPositionList() {
		return xPositionList;
	}
	
	/**
	 * With no report info added yet, only the document-wide set receives x.
	 */
	public void addXPosition(int x) {
		xPositionList.add(x);
		
		int size = documentReportInfoList.size();
		if (0 < size) {
			DocumentReportInfo docReportInfo = documentReportInfoList.get(size - 1);
			if (null != docReportInfo) docReportInfo.addXPosition(x);
		}
	}
	
	public String getPdfUserPW() {
		return pdfUserPW;
	}

	public void setPdfUserPW(String pdfUserPW) {
		this.pdfUserPW = pdfUserPW;
	}
	
	public String getPdfOwnerPW() {
		return pdfOwnerPW;
	}

	public void setPdfOwnerPW(String pdfOwnerPW) {
		this.pdfOwnerPW = pdfOwnerPW;
	}
	
	public boolean isNecessaryCtrlCheck() {
		return isNecessaryCtrlCheck;
	}
	
	public void setNecessaryCtrlCheck(boolean isNecessaryCtrlCheck) {
		this.isNecessaryCtrlCheck = isNecessaryCtrlCheck;
	}
	
	/**
	 * Throws IndexOutOfBoundsException when idx is at or beyond the number of setPageNecessaryCtrl
	 * calls made so far.
	 */
	public boolean isPageNecessaryCtrl(int idx) {
		return isNecessaryCtrlList.get(idx).booleanValue();
	}
	
	/**
	 * Despite its setter-style name, this appends a new flag for the next position and never
	 * replaces an existing one.
	 */
	public void setPageNecessaryCtrl(boolean isNecessaryCtrlCheck) {
		isNecessaryCtrlList.add(isNecessaryCtrlCheck);
		
	}
	
	public ArrayList<Boolean> getIsNecessaryCtrlList() {
		return isNecessaryCtrlList;
	}


	public DocumentStorage getDocStorage() {
		return docStorage;
	}

	public void setDocStorage(DocumentStorage docStorage) {
		this.docStorage = docStorage;
	}

	public JSONArray getDocMemo() {
		return docMemo;
	}

	public void setDocMemo(JSONArray docMemo) {
		this.docMemo = docMemo;
	}
	
	public String getCheckImagePath() {
		return checkImagePath;
	}

	public void setCheckImagePath(String checkImagePath) {
		this.checkImagePath = checkImagePath;
	}

	
	public String getRadioImagePath() {
		return radioImagePath;
	}

	public void setRadioImagePath(String radioImagePathPath) {
		this.radioImagePath = radioImagePathPath;
	}
	
	public ImageData getCheckImageData() {
		return checkImageData;
	}

	public void setCheckImageData(ImageData checkImageData) {
		this.checkImageData = checkImageData;
	}

	
	public ImageData getRadioImageData() {
		return radioImageData;
	}

	public void setRadioImageData(ImageData radioImageData) {
		this.radioImageData = radioImageData;
	}
	
	public Object getLoopImgList(String key) {
		return this.loopImgList.get(key);
	}
	
	public void setLoopImgList(String key, Object value)  {
		this.loopImgList.put(key, value);
	}
	
	public void clearLoopImageList() {
		this.loopImgList.clear();
	}
	
	/**
	 * Returns every text passed to setDynamicScript since construction, joined in call order.
	 */
	public String getDynamicScript() {
		return dynamicScript.toString();
	}

	/**
	 * Appends instead of replacing: setting "a" and then "b" makes getDynamicScript return "ab".
	 */
	public void setDynamicScript(String dynamicScript) {
		this.dynamicScript.append(dynamicScript);
	}
	
	public ArrayList<DocumentTOCItem> getTOCItemList() {
		return this.tocList;
	}
	
	public void addTOCItem(DocumentTOCItem toc) {
		this.tocList.add(toc);
	}
	
	public ArrayList<Integer> getFilePageCountList() {
		return this.filePageCountList;
	}
	
	public void addFilePageCountList(int pageCount) {
		this.filePageCountList.add(Integer.valueOf(pageCount));
	}
	
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	public String getCheckImageName() {
		return checkImageName;
	}

	public void setCheckImageName(String checkImageName) {
		this.checkImageName = checkImageName;
	}

	public String getRadioImageName() {
		return radioImageName;
	}

	public void setRadioImageName(String radioImageName) {
		this.radioImageName = radioImageName;
	}

	/**
	 * A value of zero or below leaves getPageCount on the real page count.
	 */
	public void setExportLastPage(int page) {
		exportLastPage = page;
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

	public void setBrailleCompany(String company) {
		this.brailleCompany = company;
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
}
