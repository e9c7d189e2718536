/*
 * Holds a worksheet's page setup attributes with their starting values, read and written through
 * plain getters and setters. No setter checks or converts its argument, so any value given is
 * stored and returned as it is.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

/**
 * 시트의 페이지 속성
 */
public class PageSetup {
		
	/**
	 * Booleans start false, numbers start at 0 and text attributes start as an empty string. The
	 * exceptions are orientation, paper size and the first page number.
	 */
	private boolean blackAndWhite = false;
	private String cellComments = "";
	private int copies = 0;
	private boolean draft = false;
	private String errors = "";
	/**
	 * Starts at -1, not 0; useFirstPageNumber is a separate flag that also starts false.
	 */
	private int firstPageNumber = -1;
	private int fitToHeight = 0;
	private int fitToWidth = 0;
	private int horizontalDpi = 0;
	private String id = "";
	/**
	 * A text value rather than an enum, so any string set here is kept as given.
	 */
	private String orientation = "portrait";
	private String pageOrder = "";
	private int paperSize = 9;//9(A4)
	private int scale = 0;
	private boolean useFirstPageNumber = false;
	private boolean usePrinterDefaults = false;
	private int verticalDpi = 0;
	/**
	 * A boolean switch kept apart from fitToWidth and fitToHeight, which are ints starting at 0;
	 * no method here keeps them in step.
	 */
	private boolean fitToWidthWhenPrinting = false;
	
	/**
	 * Only stores the flag; setting it changes neither fitToWidth nor fitToHeight.
	 */
	public void setFitToWidthWhenPrinting(boolean isFit)
	{
		this.fitToWidthWhenPrinting = isFit;
	}
	
	public boolean isFitToWidthWhenPrinting()
	{
		return fitToWidthWhenPrinting;
	}
	
	public boolean isBlackAndWhite() {
		return blackAndWhite;
	}
	public void setBlackAndWhite(boolean blackAndWhite) {
		this.blackAndWhite = blackAndWhite;
	}
	public String getCellComments() {
		return cellComments;
	}
	public void setCellComments(String cellComments) {
		this.cellComments = cellComments;
	}
	public int getCopies() {
		return copies;
	}
	public void setCopies(int copies) {
		this.copies = copies;
	}
	public boolean isDraft() {
		return draft;
	}
	public void setDraft(boolean draft) {
		this.draft = draft;
	}
	public String getErrors() {
		return errors;
	}
	public void setErrors(String errors) {
		this.errors = errors;
	}
	public int getFirstPageNumber() {
		return firstPageNumber;
	}
	public void setFirstPageNumber(int firstPageNumber) {
		this.firstPageNumber = firstPageNumber;
	}
	public int getFitToHeight() {
		return fitToHeight;
	}
	public void setFitToHeight(int fitToHeight) {
		this.fitToHeight = fitToHeight;
	}
	public int getFitToWidth() {
		return fitToWidth;
	}
	public void setFitToWidth(int fitToWidth) {
		this.fitToWidth = fitToWidth;
	}
	public int getHorizontalDpi() {
		return horizontalDpi;
	}
	public void setHorizontalDpi(int horizontalDpi) {
		this.horizontalDpi = horizontalDpi;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrientation() {
		return orientation;
	}
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
	public String getPageOrder() {
		return pageOrder;
	}
	public void setPageOrder(String pageOrder) {
		this.pageOrder = pageOrder;
	}
	public int getPaperSize() {
		return paperSize;
	}
	/**
	 * Accepts any int, with no range or code check.
	 */
	public void setPaperSize(int paperSize) {
		this.paperSize = paperSize;
	}
	public int getScale() {
		return scale;
	}
	/**
	 * Stored as given, with no check that it lies within any range.
	 */
	public void setScale(int scale) {
		this.scale = scale;
	}
	public boolean isUseFirstPageNumber() {
		return useFirstPageNumber;
	}
	public void setUseFirstPageNumber(boolean useFirstPageNumber) {
		this.useFirstPageNumber = useFirstPageNumber;
	}
	public boolean isUsePrinterDefaults() {
		return usePrinterDefaults;
	}
	public void setUsePrinterDefaults(boolean usePrinterDefaults) {
		this.usePrinterDefaults = usePrinterDefaults;
	}
	public int getVerticalDpi() {
		return verticalDpi;
	}
	public void setVerticalDpi(int verticalDpi) {
		this.verticalDpi = verticalDpi;
	}

}
