/*
 * Sets up and drives the build of one report document. Each constructor creates the document,
 * points the context's text builder at the document's style manager, wraps a PageBuilder in a
 * SubSectionKeepManager and registers that builder on the context. The constructors differ in
 * where pages go: the first passes a save path and a DocumentFileManager, the second a
 * DocumentTemplete in memory. Keep-together, blank, hidden and page-change requests pass to the
 * keep manager, and column and loop-page state pass to the page builder. A separate stack records
 * nested drilling names.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentReportInfo;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.style.StyleFontNameList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.IContextSubReport;
import com.welnonor.clipreport.engine.form.Form;

import java.awt.Font;
import java.util.ArrayList;

public class DocumentManager implements IContextSubReport{
	private Document document = new Document();
	private Context context;
	private SubSectionKeepManager subSectionKeepManager;
	public PageBuilder pageBuilder;
	/**
	 * Holds the buffer most recently given to addSubSection; null until the first call.
	 */
	public SubSectionKeepBuffer subSectionBuffer;
	//드릴링 status
	private ArrayList<String> drillingStackList;
	/**
	 * Null under the memory constructor. deleteMe checks for that, but getSavePath does not, so
	 * getSavePath needs the file path constructor.
	 */
	private DocumentFileManager docFileManager ;

	/**
	 * 파일 저장 경로를 사용하는 생성자
	 * @param context
	 * @param saveFiles
	 * @param userId
	 */
	public DocumentManager(Context context, String saveFiles,String userId) {
		this.document.setUserId(userId);
		this.docFileManager = new DocumentFileManager(saveFiles);
		this.context = context;
		// The document is created at field initialization, so its style manager exists before the
		// text builder is pointed at it.
		this.context.getTextBuilder().setStyleManager(document.getStyleManager());
		this.pageBuilder = new PageBuilder(context, document, saveFiles,null,this.docFileManager);
		this.subSectionKeepManager = new SubSectionKeepManager(pageBuilder);
		this.context.setPageBuilder(this.pageBuilder);
		drillingStackList = new ArrayList<String>();
		subSectionBuffer = null;
		this.document.setDocStorage(this.context.getDocStorage());
	}

	/**
	 * memoryDoc을 사용하는 생성자
	 * @param context
	 * @param memoryDoc
	 * @param userId
	 */
	public DocumentManager(Context context, DocumentTemplete memoryDoc,String userId) {
		this.document.setUserId(userId);
		this.context = context;
        // The template is linked to this document before the PageBuilder is made, and null is
        // passed for both the save path and the file manager.
        memoryDoc.setDoc(this.document);
		this.context.getTextBuilder().setStyleManager(document.getStyleManager());
		this.pageBuilder = new PageBuilder(context, document, null,memoryDoc,null);
		this.subSectionKeepManager = new SubSectionKeepManager(pageBuilder);
		this.context.setPageBuilder(this.pageBuilder);
		drillingStackList = new ArrayList<String>();
		this.document.setDocStorage(this.context.getDocStorage());
	}
	public void deleteMe()
	{
		if(this.docFileManager != null)
		{
			this.docFileManager.deleteMe();
		}

	}

	/**
	 * Registers each substitute font family and the default font's name in the document's font
	 * name list through findFontName. A null config does nothing, and a null default font is
	 * skipped.
	 */
	protected void initSubstituterFontName(EngineConfig engineConfig)
	{
		if(engineConfig != null) {
			StyleFontNameList fontnameList = this.document.getStyleManager().forFontName();
			int count = engineConfig.getFontManager().getSubstituterFontList().size();
			for (int i = 0; i < count; i++) {
				String fontFamily = engineConfig.getFontManager().getSubstituterFontList().get(i);
				fontnameList.findFontName(fontFamily);
			}
			{
				Font defaultFont = engineConfig.getFontManager().getDefaultFont();
				if (defaultFont != null) {
					String fontFamily = defaultFont.getFontName();
					fontnameList.findFontName(fontFamily);
				}
			}



		}
	}

	public Document getDocument() {
		return this.document;
	}
	
	public void setDocumentInfo(Form fixedForm)
	{
		document.setAuthor(fixedForm.getAuthor());
		document.setEtc(fixedForm.getEtc());
		document.setKeyword(fixedForm.getKeyword());
		document.setSubject(fixedForm.getSubject());
		document.setTitle(fixedForm.getTitle());
		document.setVersion(fixedForm.getVersion());
		document.setDynamicScript(fixedForm.geteFormScript());

		DocumentReportInfo docInfo = new DocumentReportInfo();
		docInfo.setTitle(fixedForm.getTitle());
		// The new report's first page follows the pages already built: with 12 built, it starts at
		// 13.
		docInfo.setStartPage(pageBuilder.getPageTotalCount() + 1);
		document.addReportInfo(docInfo);
		document.setUseMultiLanguage(fixedForm.getUseMultilanguage());
		if(fixedForm.getCheckImage() != null)
		{
			//체크된 이미지가 있다면. 폼정보를 가지고 있음 포인터로 전달함
			document.setCheckImageData(fixedForm.getCheckImage());
			//실제 이미지 경로 설정
			document.setCheckImagePath(fixedForm.getCheckImage().getRealImagePath());
		}

		if(fixedForm.getRadioImage() != null)
		{
			//라디오버튼 체크된 이미지가 있다면. 폼정보를 가지고 있음 포인터로 전달함
			document.setRadioImageData(fixedForm.getRadioImage());
			//실제 이미지 경로 설정
			document.setRadioImagePath(fixedForm.getRadioImage().getRealImagePath());
			
		}
		document.setBrailleCompany(fixedForm.getBrailleCompany());
		document.setFixedReportKey(fixedForm.getReportUUID());
	}
	public StyleManager getStyleManager() {
		return document.getStyleManager();
	}
	public PageBuilder getPageBuilder() {
		return this.pageBuilder;
	}
	public SubSectionKeepBuffer getLastSubSectionKeepBuffer(){	return this.subSectionBuffer; }
	public void addSubSection(SubSectionKeepBuffer sectionKeepBuffer)
	{
		this.subSectionBuffer = sectionKeepBuffer;
		// Records the buffer here as well as in the keep manager, so getLastSubSectionKeepBuffer
		// returns it.
		subSectionKeepManager.addSubSection(sectionKeepBuffer);
	}
	public void startKeepTogether(boolean isAddSectionBackground)
	{
		subSectionKeepManager.startKeepTogether(isAddSectionBackground);
	}
	public void endKeepTogether()
	{
		subSectionKeepManager.endKeepTogether();
	}
	public void changePage()
	{
		// The keep manager handles its pending sub-sections before the page builder closes the
		// current page.
		subSectionKeepManager.changePage();
		pageBuilder.endPage();
	}
	public void changeColumn()
	{
		this.pageBuilder.setMultiColumnPosition();
	}
	public void addBlankSubSection(SubSectionKeepBuffer sectionKeepBuffer,boolean isAddSectionBackground)
	{
		subSectionKeepManager.addBlankSubSection(sectionKeepBuffer,isAddSectionBackground);
	}
	public void endKeepBlankSubSction()
	{
		subSectionKeepManager.endKeepBlankSubSction();
	}
	public boolean isSectionLoopPage()
	{
		return pageBuilder.isSectionLoopPage();
	}
	public void setSectionLoopPage(boolean isSectionLoopPage)
	{
		pageBuilder.setSectionLoopPage(isSectionLoopPage);	
	}
	public void addHideSubSection(SubSectionKeepBuffer sectionKeepBuffer)
	{
		subSectionKeepManager.addHideSubSection(sectionKeepBuffer);
	}
	/**
	 * True once at least one name has been pushed and not yet popped.
	 */
	public boolean isDrillingStack()
	{
		if(drillingStackList.size() > 0)
		{
			return true;
		}
		return false;
	}
	public void pushDrillingName(String drillingName)
	{
		drillingStackList.add(drillingName);
	}
	public void popDrillingName()
	{
		// Popping an empty stack does nothing.
		if(isDrillingStack())
		{
			drillingStackList.remove(drillingStackList.size()-1);
		}
	}
	/**
	 * Joins the names in push order with no separator: a push of "A" and then "B" gives "AB". An
	 * empty stack gives "".
	 */
	public String getDrillingNameList()
	{
		String drillingNameList = "";
		for(String name : drillingStackList)
		{
			drillingNameList += name;
		}
		return drillingNameList;
	}
	
	public SubSectionKeepManager getSubSectionKeepManager()
	{
		return this.subSectionKeepManager;
	}
	public String getSavePath()
	{
		return docFileManager.getSavePath(); 
	}
}
