/*
 * Holds the engine's run options as plain mutable values, each read and written through a getter
 * and setter that store exactly what is passed, with no checks or side effects. Defaults come from
 * two places: field initializers for the delimiters, encoding, saveData, onlyMain, addFieldName,
 * tabWidth, useExeViewer and blankByInt, and the constructor body for the rest. A fresh instance
 * therefore starts with noDataBuild, reuseDataset, saveData, onlyMain and addFieldName true, the
 * other flags false, and its path and format strings empty rather than null.
 */
package com.welnonor.clipreport.engine.context;

public class EngineOption {
	
	/**
	 * Java runs field initializers before this body, and none of the fields assigned here has one,
	 * so this body is their only default; moving a default into a field initializer would need its
	 * line here removed too.
	 */
	public EngineOption()
	{
		saveTxtFile = false;
		unescapeHtmlEntity = false;
		resetPageNumber = false;
		noDataBuild = true;
		clearParameter = false;
		thumbnail = false;
		blankPage = false;
		defaultPath = "";
		isCustomXml = false;
		reuseDataset = true;
		OOFConnectionFilePath = "";
		fieldListName = false;
		fitPageSize = false;
		fixedReport = false;
		designerSqlDateFormat = "";
		usestoredprocedure = false;
	}

	private boolean useExeViewer = false;

	public boolean isUseExeViewer() {
		return useExeViewer;
	}

	public void setUseExeViewer(boolean useExeViewer) {
		this.useExeViewer = useExeViewer;
	}

	private boolean blankByInt = false;

	public boolean isBlankByInt() {
		return blankByInt;
	}

	public void setBlankByInt(boolean blankByInt) {
		this.blankByInt = blankByInt;
	}

	/**
	 * Defaults to 0; the setter accepts any int, including negative values.
	 */
	private int tabWidth = 0;

	public int getTabWidth() {
		return tabWidth;
	}

	public void setTabWidth(int tabWidth) {
		this.tabWidth = tabWidth;
	}

	private boolean saveData = true;
	private boolean saveTxtFile;
	private boolean onlyMain = true;
	/**
	 * Defaults are CR LF between rows and a tab between columns; the setters replace them with any
	 * string, null included.
	 */
	private String delimRow = "\r\n";
	private String delimCol = "\t";
	private boolean addFieldName = true;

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

	public boolean isAddFieldName() {
		return addFieldName;
	}

	public void setAddFieldName(boolean addFieldName) {
		this.addFieldName = addFieldName;
	}

	public boolean isSaveData() {
		return saveData;
	}

	public void setSaveData(boolean saveData) {
		this.saveData = saveData;
	}

	public boolean isOnlyMain() {
		return onlyMain;
	}

	public void setOnlyMain(boolean onlyMain) {
		this.onlyMain = onlyMain;
	}

	/**
	 * Stored as a plain charset name; nothing here checks that the runtime supports it.
	 */
	private String encoding = "EUC-KR";

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public boolean isSaveTxtFile() {
		return saveTxtFile;
	}

	public void setSaveTxtFile(boolean saveTxtFile) {
		this.saveTxtFile = saveTxtFile;
	}

	private boolean unescapeHtmlEntity;

	/**
	 * The capital E in the accessor names makes the JavaBeans property unEscapeHtmlEntity, not the
	 * field name unescapeHtmlEntity.
	 */
	public boolean isUnEscapeHtmlEntity() {
		return unescapeHtmlEntity;
	}

	public void setUnEscapeHtmlEntity(boolean unescapeHtml) {
		this.unescapeHtmlEntity = unescapeHtml;
	}

	private boolean resetPageNumber;

	public boolean isResetPageNumber() {
		return resetPageNumber;
	}

	public void setResetPageNumber(boolean resetPageNumber) {
		this.resetPageNumber = resetPageNumber;
	}

	private boolean noDataBuild;

	public boolean isNoDataBuild() {
		return noDataBuild;
	}

	public void setNoDataBuild(boolean noDataBuild) {
		this.noDataBuild = noDataBuild;
	}
	
	private boolean clearParameter;

	public boolean isClearParameter() {
		return clearParameter;
	}

	public void setClearParameter(boolean clearParameter) {
		this.clearParameter = clearParameter;
	}

	private boolean thumbnail ;

	public boolean isThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(boolean thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	private boolean blankPage;
	
	public boolean isBlankPage() {
		return blankPage;
	}

	public void setBlankPage(boolean blankPage) {
		this.blankPage = blankPage;
	}
	
	private String defaultPath;

	public String getDefaultPath() {
		return defaultPath;
	}

	public void setDefaultPath(String defaultPath) {
		this.defaultPath = defaultPath;
	}
	
	private boolean isCustomXml;


	/**
	 * The field and this method share a name, which Java allows because fields and methods are
	 * looked up separately; the bean property is customXml.
	 */
	public boolean isCustomXml() {
		return isCustomXml;
	}

	public void setCustomXml(boolean isCustomXml) {
		this.isCustomXml = isCustomXml;
	}
	
	
	private boolean reuseDataset;
	
	
	/**
	 * The bean property from these accessors is reuseDataSet with a capital S, unlike the field
	 * reuseDataset.
	 */
	public boolean isReuseDataSet() {
		return reuseDataset;
	}

	public void setReuseDataSet(boolean reuseDataset) {
		this.reuseDataset = reuseDataset;
	}
	
	private String OOFConnectionFilePath;

	public String getOOFConnectionFilePath() {
		return OOFConnectionFilePath;
	}

	/**
	 * No this qualifier is needed because the parameter name differs from the field only in the
	 * case of its first letter.
	 */
	public void setOOFConnectionFilePath(String oOFConnectionFilePath) {
		OOFConnectionFilePath = oOFConnectionFilePath;
	}

	
	private boolean fieldListName;
	
	public boolean isFieldListName() {
		return fieldListName;
	}

	public void setFieldListName(boolean fieldListName) {
		this.fieldListName = fieldListName;
	}

	
	private boolean fitPageSize;

	public boolean isFitPageSize() {
		return fitPageSize;
	}

	public void setFitPageSize(boolean fitPageSize) {
		this.fitPageSize = fitPageSize;
	}

	
	private boolean fixedReport;
	
	public boolean isFixedReport() {
		return fixedReport;
	}

	public void setFixedReport(boolean fixedReport) {
		this.fixedReport = fixedReport;
	}
	
	
	private String designerSqlDateFormat;

	/**
	 * The bean property here is designerSQLDateFormat, while the field is designerSqlDateFormat.
	 */
	public String getDesignerSQLDateFormat() {
		return designerSqlDateFormat;
	}

	public void setDesignerSQLDateFormat(String sqlDateFormat) {
		this.designerSqlDateFormat = sqlDateFormat;
	}
	
	private boolean usestoredprocedure;
		
	public boolean isUsestoredprocedure() {
		return usestoredprocedure;
	}

	public void setUsestoredprocedure(boolean usestoredprocedure) {
		this.usestoredprocedure = usestoredprocedure;
	}

}
