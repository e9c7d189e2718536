package com.welnonor.clipreport.oof;

public enum OOFOptionType {
	/**
				          Valid network only exact online Viewer (exeNIC, run the report if you specify a server address in the exe file name.) If use setting specified, the default viewer will ignore all.
	 */
	USE_EXE_VIEWER("useExeViewer"),
	/**
				          Tab letter width, Default value is 6.
	 */
	TAB_WIDTH("tabWidth"),
	/**
				          Specify the delimeter of a row. You cannot enter the UNICODE character.
	 */
	DELIM_ROW("delimRow"),
	/**
				          Specify the delimeter of a column. You cannot enter the UNICODE character.
	 */
	DELIM_COL("delimCol"),
	/**
				          Specify the delimeter of a dataset. You cannot enter the UNICODE character.
	 */
	DELIM_DATASET("delimDataSet"),
	/**
				          encoding of the character string, Default value is the EUCKR.
	 */
	ENCODING("encoding"),
	/**
				          specifies that a integer type, blank REX set 0 value. Default value is T.
	 */
	BLANK_BY_INT("blankByInt"),
	/**
				          specify save to the text file. Default value is TXT.
	 */
	SAVE_TXT_FILE("saveTxtFile"),
	/**
				          The name of the field (background processing) you can specify. Default F.
	 */
	ADD_FIELD_NAME("addFieldName"),
	/**
				          - Specify possession or memory report text-format data cache to a file during output, you can set. Saving file
				          Name is defaulted to the report name (there is need should be specified explicitly, it is not applied) .. txt or .. the apply custom is a layer. txt_page#.txt branch. (To run the OOF REPORT for Server formats classified as documents, data_$report id$. txt file must be cached in the file folder location. Cache file created based on the suffix_#.txt of data_1_1.txt) Case report.reb data_Count of and folder full path if local, http[s] information starting in URL patch.
				          Example) If OOF REPORT test.reb page 1 and page 3 data generation is requested to data_test.reb_2.data cache files, page 2 or more report desired data file, or according to the number of pages data that already exists and the file- You must manually Creating.
				          Online browser will provide configuration option for the independent file cross domain cache them.
	 */
	SAVE_DATA("saveData"),
	/**
				          specifies save only the main (report body) part. Default F.
	 */
	ONLY_MAIN("onlyMain"),
	/**
				          specifies that if the string includes html escape set data to restore the original text. Default value is F.
	 */
	UNESCAPE_HTML_ENTITY("unescapeHtmlEntity"),
	/**
				         specifies will restart the page number aggregated pages. Default value is F.
				         The page number that appears to job a page before it can be printed by connecting these job packets. Default value is F. that means that [current_page] and the total number of jobs packets in a report in the count will be printed on.
	 */
	RESET_PAGE_NUMBER("resetPageNumber"),
	NO_DATA_BUILD("noDataBuild"),
	/**
				          Specify whether to apply the sub-URL to URL encoding. Default value is T. TRUE is applied as a report... The sub-report is one designated separately from the following files image upload is a report.
	 */
	SUB_REPORT_URL_ENCODE("subReportURLEncode"),
	/**
				          parameter value clear option
				          To parameter initialization should clear. F and is applied to the parameter value to initialize it.
				          "F" : When add_field parameter from multiple input error occurs when entering TRUE option
	 */
	CLEAR_PARAMETER("clearparameter"),
	/**
				          Option creates a thumbnail file (64 x64) for the report file. Default value is the empty string.
				         F: if blank or report.rex (file name), you will add types..001.thb and at report output time to the job after the results.
				         Input "full path /..001.thb"
				         Can choice default thumbnail file name.(not used svg thumnail)
	 */
	THUMBNAIL("thumbnail"),
	/**
				          Option does not send a blank page if there is no data to send. Default value is T.
	 */
	BLANK_PAGE("blankpage"),
	/**
				          It displayed on the notation previously viewed report file data has been used similar to reapply. 
				          Tj_income parameter value is used to search similar queries as online off-line batch to display only the report data stored in accordance with the data already stored reuse, new data queries slow population which query Processing speeds can be improved by performing less performance problems to ensure
				          Additionally, for other sync values are always designated query execution for analysis with caution
	 */
	REUSE_DATASET("reuseDataset"),
	/**
				          Fieldlist of data in the format when you select the name or number to select. name defaults to the following. xmldocument.datadocument value of ("attribute_name")
				          number attribute_name. datadocument value (index value) will be changed so that it can be obtained.
	 */
	FIELDLISTNAME("fieldListName"),
	/**
				          If the report is stored in the settings and the saved report size is one page print and excel, if different from the current printer settings should be adjusted to the size of the page print
				          Default false is it said. Or true
	 */
	FIT_PAGESIZE("fitPageSize"),
	/**
				          Option is generated when the report value for field and fixed by apply. Default value is T. System fixreport prefix parameters is loaded by default.
	 */
	FIXED_REPORT("fixedReport"),
	/**
	date format setting (Oracle, MSSQL , MySQL, Sybase)
	 */
	DESIGNER_SQL_DATEFORMAT("designerSQLDateformat"),
	/**
				          option value checks whether you should call the stored procedure. Default is False value stored procedures should be possible to restore.
	 */
	USE_STOREDPROCEDURE("usestoredprocedure"),
	/**
	Cross tab output options
	 */
	CROSSTAB_SUMMARY_BLANK("crosstabsummaryblank"),
	/**
	Load or REX25REX25 report the earlier OOF OOF option
	 */
	ADJUST_REX25STYLE("adjustrex25style"),
	/**
	Tab loose or tab count when you generate a character rate
	 */
	TAB_CHAR_RATE("tabCharRate");

	private String key;
	OOFOptionType(String key){
		this.key = key;
	}
	public String getKey(){
		return this.key;
	}
	public static OOFOptionType getValue(OOFOption option) {
		return getValue(option.getName());
	}
	public static OOFOptionType getValue(String key) {
		for(OOFOptionType value : values()) {
			if(value.key.equalsIgnoreCase(key)) {
				return value;
			}
		}
		return null;
	}
}
