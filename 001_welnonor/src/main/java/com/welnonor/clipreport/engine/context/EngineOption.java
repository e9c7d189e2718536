/*
 * Holds engine settings as independent private fields, each with a default set at its declaration
 * and a plain getter and setter that read or overwrite it with no validation, conversion or side
 * effects. No accessor touches another field, so settings can be assigned in any order, and the
 * class has no synchronization.
 */
package com.welnonor.clipreport.engine.context;

public class EngineOption {
	/**
	 * Defaults are the declared initializers; no constructor is declared, so a new instance holds
	 * exactly these values until a setter runs.
	 */
	private boolean useExeViewer = false;
	private boolean blankByInt = false;
	/**
	 * Defaults to 0; setTabWidth stores any int, including negatives, unchanged.
	 */
	private int tabWidth = 0;
	/**
	 * The row and data-set delimiters share the same CR LF default and the column delimiter is a
	 * tab; a caller that needs the row and data-set delimiters to differ must set one of them
	 * explicitly.
	 */
	private String delimRow = "\r\n";
	private String delimCol = "\t";
	private String delimDataSet = "\r\n";
	private boolean addFieldName = true;
	private boolean saveData = true;
	private boolean onlyMain = true;
	/**
	 * Kept as a charset name string; nothing here checks that it names a supported charset.
	 */
	private String encoding = "EUC-KR";
	private boolean saveTxtFile = false;
	private boolean unescapeHtmlEntity = false;
	private boolean resetPageNumber = false;
	private boolean noDataBuild = true;
	private boolean clearParameter = false;
	private boolean thumbnail = false;
	private boolean blankPage = false;
	/**
	 * Both path strings default to empty rather than null, so readers see a non-null value unless
	 * a setter passes null in.
	 */
	private String defaultPath = "";
	private boolean isCustomXml = false;
	private boolean reuseDataset = true;
	private String OOFConnectionFilePath = "";
	private boolean fieldListName = false;
	private boolean fitPageSize=false;
	private boolean fixedReport=false;
	private String designerSqlDateFormat = "";
	private boolean usestoredprocedure = false;
	private boolean crosstabSummaryBlank=false;
	private int textHeightAdjustStyle=0;
	/**
	 * Default ratio is 4.0f; setTabCharRate stores any float as given, with no range check.
	 */
	private float tabCharRate = 4.0f;
	
	public boolean isUseExeViewer() {
		return useExeViewer;
	}

	public void setUseExeViewer(boolean flag) {
		useExeViewer = flag;
	}

	
	public boolean isBlankByInt() {
		return blankByInt;
	}

	public void setBlankByInt(boolean flag) {
		blankByInt = flag;
	}


	public int getTabWidth() {
		return tabWidth;
	}

	public void setTabWidth(int newValue) {
		tabWidth = newValue;
	}

	public String getDelimRow() {
		return delimRow;
	}

	public void setDelimRow(String newValue) {
		delimRow = newValue;
	}
	

	public String getDelimCol() {
		return delimCol;
	}

	public void setDelimCol(String newValue) {
		delimCol = newValue;
	}
	

	public String getDelimDataSet() {
		return delimDataSet;
	}

	public void setDelimDataSet(String newValue) {
		delimDataSet = newValue;
	}
	

	public boolean isAddFieldName() {
		return addFieldName;
	}

	public void setAddFieldName(boolean flag) {
		addFieldName = flag;
	}
	
	public boolean isSaveData() {
		return saveData;
	}

	public void setSaveData(boolean flag) {
		saveData = flag;
	}

	public boolean isOnlyMain() {
		return onlyMain;
	}

	public void setOnlyMain(boolean flag) {
		onlyMain = flag;
	}

	public String getEncoding() {
		return encoding;
	}

	/**
	 * Accepts null or any string and overwrites the default without validation.
	 */
	public void setEncoding(String newValue) {
		encoding = newValue;
	}
	
	public boolean isSaveTxtFile() {
		return saveTxtFile;
	}

	public void setSaveTxtFile(boolean flag) {
		saveTxtFile = flag;
	}
	
	public boolean isUnEscapeHtmlEntity() {
		return unescapeHtmlEntity;
	}

	public void setUnEscapeHtmlEntity(boolean flag) {
		unescapeHtmlEntity = flag;
	}
	
	public boolean isResetPageNumber() {
		return resetPageNumber;
	}

	public void setResetPageNumber(boolean flag) {
		resetPageNumber = flag;
	}
	
	public boolean isNoDataBuild() {
		return noDataBuild;
	}

	public void setNoDataBuild(boolean flag) {
		noDataBuild = flag;
	}
		
	public boolean isClearParameter() {
		return clearParameter;
	}

	public void setClearParameter(boolean flag) {
		clearParameter = flag;
	}
	
	public boolean isThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(boolean flag) {
		thumbnail = flag;
	}
	
	public boolean isBlankPage() {
		return blankPage;
	}

	public void setBlankPage(boolean flag) {
		blankPage = flag;
	}	
	public String getDefaultPath() {
		return defaultPath;
	}

	public void setDefaultPath(String newValue) {
		defaultPath = newValue;
	}
	
	public boolean isReuseDataSet() {
		return reuseDataset;
	}

	public void setReuseDataSet(boolean flag) {
		reuseDataset = flag;
	}
	
	public String getOOFConnectionFilePath() {
		return OOFConnectionFilePath;
	}

	public void setOOFConnectionFilePath(String path) {
		OOFConnectionFilePath = path;
	}
	
	public boolean isFieldListName() {
		return fieldListName;
	}

	public void setFieldListName(boolean flag) {
		fieldListName = flag;
	}
	
	/**
	 * The field shares its name with this getter; the setter below writes it through a differently
	 * named parameter.
	 */
	public boolean isCustomXml() {
		return isCustomXml;
	}

	public void setCustomXml(boolean iscustomxml) {
		isCustomXml = iscustomxml;
	}
	
	public boolean isFitPageSize() {
		return fitPageSize;
	}
	public void setFitPageSize(boolean flag) {
		fitPageSize = flag;
	}
	
	public boolean isFixedReport() {
		return fixedReport;
	}
	
	public void setFixedReport(boolean flag) {
		fixedReport = flag;
	}
	
	public String getDesignerSQLDateFormat() {
		return designerSqlDateFormat;
	}

	public void setDesignerSQLDateFormat(String format) {
		designerSqlDateFormat = format;
	}
	
	public boolean isUsestoredprocedure() {
		return usestoredprocedure;
	}

	public void setUsestoredprocedure(boolean flag) {
		usestoredprocedure = flag;
	}
	
	public boolean isCrosstabSummaryBlank() {
		return crosstabSummaryBlank;
	}
	
	public void setCrosstabSummaryBlank(boolean flag) {
		crosstabSummaryBlank = flag;
	}
	
	public int getTextHeightAdjustStyle() {
		return textHeightAdjustStyle;
	}

	/**
	 * The parameter is named flag but is an int; any value, including negatives, is stored as is.
	 */
	public void setTextHeightAdjustStyle(int flag) {
		textHeightAdjustStyle = flag;
	}

	
	public float getTabCharRate() {
		return tabCharRate;
	}

	/**
	 * The this qualifier is needed because the parameter shadows the field of the same name.
	 */
	public void setTabCharRate(float tabCharRate) {
		this.tabCharRate = tabCharRate;
	}
}
