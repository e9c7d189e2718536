/*
 * Creates one Document for a report run and connects it to the shared Context. The context's text
 * builder is given the document's style manager, and the context is given this manager's
 * PageBuilder. One constructor writes through a DocumentFileManager built from a save-files value;
 * the other fills an in-memory DocumentTemplete and has no file manager. Keep-together, blank,
 * hidden and page-change requests are forwarded to a SubSectionKeepManager wrapping that same
 * PageBuilder. A stack of drilling names is kept alongside, and each setDocumentInfo call appends
 * report info whose start page follows the pages built so far.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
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

public class DocumentManager implements IContextSubReport {

	private Document document;
	private Context context;
	private SubSectionKeepManager subSectionKeepManager;
	/**
	 * Shared with the Context via setPageBuilder, so pages built through the context and through
	 * this manager go to the same builder.
	 */
	public PageBuilder pageBuilder;
	/**
	 * Last buffer handed to addSubSection; blank and hidden subsections do not replace it.
	 */
	public SubSectionKeepBuffer subSectionBuffer;
	private ArrayList<String> drillingStackList;
	private DocumentFileManager docFileManager;

	/**
	 * File-backed setup: the same DocumentFileManager is given to PageBuilder and later used by
	 * deleteMe and getSavePath.
	 */
	public DocumentManager(Context context, String saveFiles, String userID) {
		this.document = new Document();
		this.document.setUserId(userID);
		this.docFileManager = new DocumentFileManager(saveFiles);
		this.context = context;
		// Styles created while text is built register in this document's StyleManager, because the
		// text builder is pointed at it before any page work starts.
		this.context.getTextBuilder().setStyleManager(this.document.getStyleManager());
		this.pageBuilder = new PageBuilder(context, this.document, saveFiles, null, this.docFileManager);
		this.subSectionKeepManager = new SubSectionKeepManager(this.pageBuilder);
		this.context.setPageBuilder(this.pageBuilder);
		this.drillingStackList = new ArrayList<String>();
		this.subSectionBuffer = null;
		this.document.setDocStorage(this.context.getDocStorage());
	}

	/**
	 * In-memory setup: docFileManager stays null, so deleteMe does nothing and getSavePath cannot
	 * be used on this instance.
	 */
	public DocumentManager(Context context, DocumentTemplete memoryDoc, String userID) {
		this.document = new Document();
		this.document.setUserId(userID);
		this.context = context;
		// The template is bound to the new document before PageBuilder receives both.
		memoryDoc.setDoc(this.document);
		this.context.getTextBuilder().setStyleManager(this.document.getStyleManager());
		this.pageBuilder = new PageBuilder(context, this.document, null, memoryDoc, null);
		this.subSectionKeepManager = new SubSectionKeepManager(this.pageBuilder);
		this.context.setPageBuilder(this.pageBuilder);
		this.drillingStackList = new ArrayList<String>();
		this.document.setDocStorage(this.context.getDocStorage());
	}

	public void deleteMe() {
		if (this.docFileManager != null) {
			this.docFileManager.deleteMe();
		}
	}

	/**
	 * Passes each substituter font name, then the default font's name, to findFontName on this
	 * document's font-name list. A null config does nothing, and a null default font is skipped.
	 */
	protected void initSubstituterFontName(EngineConfig config) {
		if (config != null) {
			StyleFontNameList fontNameList = this.document.getStyleManager().forFontName();
			// The count is read once, and the list is fetched again on each pass.
			int count = config.getFontManager().getSubstituterFontList().size();
			for (int i = 0; i < count; i++) {
				String fontName = config.getFontManager().getSubstituterFontList().get(i);
				fontNameList.findFontName(fontName);
			}

			// 기본폰트
			Font defaultFont = config.getFontManager().getDefaultFont();
			if (defaultFont != null) {
				String defaultFontName = defaultFont.getFontName();
				fontNameList.findFontName(defaultFontName);
			}
		}

	}

	public Document getDocument() {
		return this.document;
	}

	/**
	 * Copies metadata from a form. Author, keyword, subject, version and script are overwritten on
	 * every call. Title and report ID are filled only while still empty, so the first form that
	 * supplies them keeps them.
	 */
	public void setDocumentInfo(Form mainForm) {
		this.document.setAuthor(mainForm.getAuthor());
		this.document.setEtc(mainForm.getEtc());
		this.document.setKeyword(mainForm.getKeyword());
		this.document.setSubject(mainForm.getSubject());

		if (StringLib.isEmpty(this.document.getTitle()) == true) {
			this.document.setTitle(mainForm.getTitle());
		}
		if (StringLib.isEmpty(this.document.getReportID()) == true) {
			this.document.setReportID(mainForm.getReportID());
			// Falls back to the title: with an empty form report ID and title "Sales", the report
			// ID becomes "Sales".
			if (StringLib.isEmpty(this.document.getReportID()) == true) {
				this.document.setReportID(this.document.getTitle());
			}
		}

		this.document.setVersion(mainForm.getVersion());
		this.document.setDynamicScript(mainForm.geteFormScript());

		DocumentReportInfo reportInfo = new DocumentReportInfo();
		reportInfo.setTitle(mainForm.getTitle());
		reportInfo.setReportID(mainForm.getReportID());
		// Page numbers start at 1, so after 5 built pages this report starts on page 6.
		reportInfo.setStartPage(this.pageBuilder.getPageTotalCount() + 1);
		this.document.addReportInfo(reportInfo);
		this.document.setUseMultiLanguage(mainForm.getUseMultilanguage());
		// 체크이미지
		if (mainForm.getCheckImage() != null) {
			this.document.setCheckImageData(mainForm.getCheckImage());
			this.document.setCheckImagePath(mainForm.getCheckImage().getRealImagePath());
		}
		// 라디오이미지
		if (mainForm.getRadioImage() != null) {
			this.document.setRadioImageData(mainForm.getRadioImage());
			this.document.setRadioImagePath(mainForm.getRadioImage().getRealImagePath());
		}
		this.document.setBrailleCompany(mainForm.getBrailleCompany());
		this.document.setFixedReportKey(mainForm.getReportUUID());

	}

	public StyleManager getStyleManager() {
		return this.document.getStyleManager();
	}

	public PageBuilder getPageBuilder() {
		return this.pageBuilder;
	}

	public SubSectionKeepBuffer getLastSubSectionKeepBuffer() {
		return this.subSectionBuffer;
	}

	public void addSubSection(SubSectionKeepBuffer subSectionBuffer) {
		this.subSectionBuffer = subSectionBuffer;
		this.subSectionKeepManager.addSubSection(subSectionBuffer);
	}

	public void startKeepTogether(boolean isSectionLoopPage) {
		this.subSectionKeepManager.startKeepTogether(isSectionLoopPage);
	}

	public void endKeepTogether() {
		this.subSectionKeepManager.endKeepTogether();
	}

	/**
	 * The keep manager is told first so it can handle buffered subsections before the current page
	 * is closed and the next one flagged.
	 */
	public void changePage() {
		this.subSectionKeepManager.changePage();
		this.pageBuilder.endPage();
		this.pageBuilder.setNewPage(true);
	}

	public void changeColumn() {
		this.pageBuilder.setMultiColumnPosition();
	}

	public void addBlankSubSection(SubSectionKeepBuffer subSectionBuffer, boolean isSectionLoopPage) {
		this.subSectionKeepManager.addBlankSubSection(subSectionBuffer, isSectionLoopPage);
	}

	public void endKeepBlankSubSction() {
		this.subSectionKeepManager.endKeepBlankSubSction();
	}

	public boolean isSectionLoopPage() {
		return this.pageBuilder.isSectionLoopPage();
	}

	public void setSectionLoopPage(boolean isSectionLoopPage) {
		this.pageBuilder.setSectionLoopPage(isSectionLoopPage);
	}

	public void addHideSubSection(SubSectionKeepBuffer subSectionBuffer) {
		this.subSectionKeepManager.addHideSubSection(subSectionBuffer);
	}

	public boolean isDrillingStack() {
		if (drillingStackList.size() > 0) {
			return true;
		}
		return false;
	}

	public void pushDrillingName(String drillingName) {
		drillingStackList.add(drillingName);
	}

	/**
	 * Removes the most recent name; on an empty stack it does nothing.
	 */
	public void popDrillingName() {
		if (isDrillingStack()) {
			this.drillingStackList.remove(this.drillingStackList.size() - 1);
		}
	}

	/**
	 * Joins names oldest first with no separator: pushes "A" then "B" give "AB". An empty stack
	 * gives "".
	 */
	public String getDrillingNameList() {
		String name = "";
		for (String tempName : this.drillingStackList) {
			name += tempName;
		}
		return name;
	}

	public SubSectionKeepManager getSubSectionKeepManager() {
		return subSectionKeepManager;
	}

	/**
	 * Only valid for the file-backed constructor, since docFileManager is null otherwise.
	 */
	public String getSavePath() {
		return this.docFileManager.getSavePath();
	}

}
