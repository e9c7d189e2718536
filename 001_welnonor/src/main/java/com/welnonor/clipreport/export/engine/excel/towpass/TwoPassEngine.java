package com.welnonor.clipreport.export.engine.excel.towpass;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.style.StyleManager;

/**
 * Drives each page through two OnePassProcessor instances that share currentPage and document.
 * Subclasses must set firstPass, secondPass and config before exportPage.
 */
public abstract  class TwoPassEngine {
	protected Document document = null;
	protected StyleManager styleManager = null;
	
	private OnePassProcessor firstPass;
	private OnePassProcessor secondPass;
	
	private DocumentPage currentPage;
	
	/**
	 * 엔진의 설정값 체계 
	 */
	protected EngineConfig config;
	
	protected TwoPassEngine() {}
	
	public void startDocument(Document document) {
		// The loop image list is cleared before the new document takes effect.
		document.clearLoopImageList();
		setDocument(document);
	}
	
	/**
	 * 문서를 시작시, style manager 를 설정한다.
	 * @param doc
	 */
	private void setDocument(Document doc) {
		document = doc;
		styleManager = doc.getStyleManager();
	}
	/**
	 * 페이지를 firstPass, secondPass 순서로 처리한다. 
	 * @param page
	 * @param pageIndex
	 */
	public void exportPage(DocumentPage page, int pageIndex) {
		// The index is stored on the page so that isLastPage can compare against it later.
		page.setPageIndex(pageIndex);
		
		setCurrentPage(page);
		
		// 마지막 페이지에서는 type 2 인 subSection 을 type 0 으로 변경한다.
		if(pageIndex == document.getPageCount() - 1 ) {
			for (int i = 0; i < page.getSubSectionCount() ; i++) {
				if( page.getSubSection( i ).getType() == 2) {
					page.getSubSection(i).setType(0);
				}
			}
		}
		
		// Order: startPage, first pass, processAtIntermediate, second pass. Both passes are
		// cleared only after the second pass, then endPage runs.
		startPage();
		firstPass.processObjectInPage(pageIndex);
		processAtIntermediate();
		secondPass.processObjectInPage(pageIndex);
		
		firstPass.clear();
		secondPass.clear();
		endPage();
	}
	/**
	 *  내부변수 current page 를 설정한다.
	 * @param page
	 */
	private void setCurrentPage(DocumentPage page) {
		currentPage = page;
	}
	/**
	 * page 를 시작할 경우 엔진에 따라 추가적으로 필요한 실행 정의 코드 등 처리
	 */
	protected abstract void startPage();
	/**
	 * firstpass 에서 secondpass 를 실행 전에 처리한다. 실행 정의 코드 등 처리
	 */
	protected abstract void processAtIntermediate();
	/**
	 * page 가 종료될 경우 실행 정의 코드 등 처리
	 */
	protected abstract void endPage();
	/**
	 * 현재 속한 control 의 보이는 여부를 판단한다.
	 * @param control
	 * @return {Boolean} 보이는 여부 
	 */
	protected abstract boolean isVisble(DocumentControl control);
	
	/**
	 * styleManager 를 리턴한다.
	 * @return
	 */
	public StyleManager getStyleManager() {
		return styleManager;
	}
	/**
	 * document 를 리턴한다.
	 * @return
	 */
	public Document getDocument() {
		return document;
	}
	/**
	 * 내부 firstPass ( 1-pass) 를 리턴한다.
	 * @return
	 */
	protected OnePassProcessor getFirstPass() {
		return firstPass;
	}
	/**
	 * 내부 firstPass ( 1-pass) processor를 설정한다.
	 * @param firstPass
	 */
	protected void setFirstPass(OnePassProcessor firstPass) {
		this.firstPass = firstPass;
	}
	/**
	 * 내부 secondPass ( 2-pass) 를 리턴한다.
	 * @return
	 */
	protected OnePassProcessor getSecondPass() {
		return secondPass;
	}
	/**
	 * 내부 secondPass ( 2-pass) processor를 설정한다.
	 * @param secondPass
	 */
	protected void setSecondPass(OnePassProcessor secondPass) {
		this.secondPass = secondPass;
	}
	/**
	 * current page 를 리턴한다.
	 * @return
	 */
	public DocumentPage getCurrentPage() {
		return currentPage;
	}

	/**
	 * 문서가 종료될 경우 처리된 곳을 최대한 정리한다.
	 * @param document
	 */
	protected abstract void endDocument(Document document);
	
	/**
	 * engine 의 설정 값을 리턴한다.
	 * @return
	 */
	public EngineConfig getEngineConfig() {
		return config;
	}
	/**
	 * 마지막 페이지일경우 처리를 위해 체크한다.
	 * @return {Boolean} 
	 */
	public boolean isLastPage() {
		// Uses the index set in exportPage, so it is meaningful only after exportPage has set
		// currentPage.
		if( document.getPageCount()-1 == currentPage.getPageIndex() ) {
			return true;
		}
		return false;
	}
}
