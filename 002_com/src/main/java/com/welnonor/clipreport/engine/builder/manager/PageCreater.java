/*
 * Creates document pages and routes page-level section work to a stack of PageSectionRepeater
 * objects, one pushed per page style, whose top entry is the current one. createPage first makes
 * an empty page styled by the top repeater and registers it with PageBuilder, then has that
 * repeater add the page header, the repeated group headers and the page footer. Header, footer and
 * group-header calls must come after addPageSectionRepeater, since they use the top repeater
 * directly.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionPF;
import com.welnonor.clipreport.engine.form.section.FormSectionPH;

import java.util.ArrayList;
import java.util.Stack;

public class PageCreater { 
	protected Context context;
	private PageBuilder pageBuilder;
	
	/**
	 * The top of the stack is the active repeater. addPageSectionRepeater pushes and
	 * removePageSectionRepeater pops, so the two calls must be paired; popping an empty Stack
	 * throws EmptyStackException.
	 */
	private Stack<PageSectionRepeater> pageSectionRepeaterList;
	
	public PageCreater(Context context, PageBuilder pageBuilder)
	{
		this.context = context;
		this.pageBuilder = pageBuilder;
		pageSectionRepeaterList = new Stack<PageSectionRepeater>();
	}
	
	private StyleManager getStyleManager(){
		return pageBuilder.getDocument().getStyleManager();
	}
	
	/**
	 * IDList names the group headers to leave out of the repeat; null keeps them all.
	 */
	public DocumentPage createPage(ArrayList<String> IDList){
		DocumentPage documentPage = this.createDefaultPage();
		
		getCurrentPageSectionRepeater().repeatSection(IDList);
		
		return documentPage;
	}
	
	public DocumentPage createDefaultPage(){
		int pageStyleKey = getCurrentPageSectionRepeater().getPageStyleKey();
		
		DocumentPage documentPage = new DocumentPage();
		documentPage.setPageStyleKey(pageStyleKey);
		
		// Registers the page as the builder's current page before createPage repeats sections,
		// which are then added through the same pageBuilder.
		pageBuilder.setCurrentPage(documentPage);
		context.newPageFieldSetter();
		
		return documentPage;
	}
	
	public void addPageSectionRepeater(int pageStyleKey){
		pageSectionRepeaterList.add(new PageSectionRepeater(context, pageBuilder, pageStyleKey));	
	}
	
	public void removePageSectionRepeater(){
		pageSectionRepeaterList.pop();	
	}
	
	/**
	 * Returns null rather than throwing when no repeater has been pushed.
	 */
	public PageSectionRepeater getCurrentPageSectionRepeater(){
		if(pageSectionRepeaterList.size()>0)
			return pageSectionRepeaterList.lastElement();
		else
			return null;
	}
	
	public void setPageHeader(FormSectionPH pageHeader){
		getCurrentPageSectionRepeater().setPageHeader(pageHeader);
	}
	
	public void setPageFooter(FormSectionPF pageFooter){
		getCurrentPageSectionRepeater().setPageFooter(pageFooter);
	}
	
	public void pushRepeatedGroupHeader(FormSection gh){
		getCurrentPageSectionRepeater().pushRepeatedGroupHeader(gh);
	}
	
	public void countGroupSubSectionBuild(){
		// Unlike the other delegates, this one does nothing when the stack is empty.
		if(getCurrentPageSectionRepeater()!=null)
			getCurrentPageSectionRepeater().countGroupSubSectionBuild();
	}
	
	public void popRepeatedGroupHeader(){
		getCurrentPageSectionRepeater().popRepeatedGroupHeader();
	}
}
