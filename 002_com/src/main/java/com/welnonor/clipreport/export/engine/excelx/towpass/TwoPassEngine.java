/*
 * Exports a document page by page. Each page runs the first pass, an intermediate hook, then the
 * second pass. Both processors are then cleared and endPage runs. startDocument must come first so
 * the document and style manager are set. Subclasses must install both processors through
 * setFirstPass and setSecondPass before exportPage.
 */
package com.welnonor.clipreport.export.engine.excelx.towpass;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.style.StyleManager;

public abstract class TwoPassEngine {
	
	protected Document document = null;
	protected StyleManager styleManager = null;
	private OnePassProcessor firstPass;
	private OnePassProcessor secondPass;
	private DocumentPage currentPage;
	protected EngineConfig config;
	protected TwoPassEngine(){}
	
	public void startDocument(Document document){
		// The document's loop image list is emptied before the document is adopted.
		document.clearLoopImageList();
		setDocument(document);
	}

	private void setDocument(Document document){
		this.document = document;
		this.styleManager = document.getStyleManager();
	}
	
	/**
	 * The page index is stored on the page before it becomes current, because isLastPage reads it
	 * back.
	 */
	public void exportPage(DocumentPage page,int pageIndex){
		page.setPageIndex(pageIndex);
		setCurrentPage(page);
		startPage();
		
		firstPass.processObjectInPage(pageIndex);
		// Lets the subclass act on what the first pass gathered before the second pass starts.
		processAtIntermediate();
		secondPass.processObjectInPage(pageIndex);
		
		firstPass.clear();
		secondPass.clear();
		
		endPage();
	}
	
	private void setCurrentPage(DocumentPage page){
		this.currentPage = page;
	}

	protected abstract void startPage();
	protected abstract void processAtIntermediate();
	protected abstract void endPage();
	
	protected abstract boolean isVisble(DocumentControl controlObject);
	
	public StyleManager getStyleManager(){
		return styleManager;
	}
	
	public Document getDocument(){return document;}

	protected OnePassProcessor getFirstPass() {
		return firstPass;
	}

	protected void setFirstPass(OnePassProcessor firstPass) {
		this.firstPass = firstPass;
	}

	protected OnePassProcessor getSecondPass() {
		return secondPass;
	}

	protected void setSecondPass(OnePassProcessor secondPass) {
		this.secondPass = secondPass;
	}
	
	public DocumentPage getCurrentPage(){
		return currentPage;
	}
	
	protected abstract void endDocument(Document document);
	
	public EngineConfig getEngineConfig(){return config;}
	
	/**
	 * Example: a document with 5 pages returns true only when the current page index is 4.
	 */
	public boolean isLastPage(){
		if(document.getPageCount()-1 == currentPage.getPageIndex()){
			return true;
		}
		return false;
	}
	
}
