/*
 * Turns a parsed main page into the layout model of a FormReport. set first stores the page style
 * key and the horizontal page count, then walks the page's sections in list order and fills the
 * matching form section for each, then merges the reset-record-number flags of each group header
 * and footer pair. Report, data, page and detail sections are single slots switched on in the
 * FormReport, while each group header or footer is created new and appended, taking its group
 * index from counts already held in the FormReport. The controls inside every section are built by
 * SubSectionCreator through the two addSubSetion overloads. setGroups must run after setSections,
 * because only setSections creates the groups it reads.
 */
package com.welnonor.clipreport.engine.form.creator;

import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.page.MainPage;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionDataFooter;
import com.welnonor.clipreport.base.sections.SectionDataHeader;
import com.welnonor.clipreport.base.sections.SectionDetail;
import com.welnonor.clipreport.base.sections.SectionGroupFooter;
import com.welnonor.clipreport.base.sections.SectionGroupHeader;
import com.welnonor.clipreport.base.sections.SectionPageFooter;
import com.welnonor.clipreport.base.sections.SectionPageHeader;
import com.welnonor.clipreport.base.sections.SectionReportFooter;
import com.welnonor.clipreport.base.sections.SectionReportHeader;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.group.FormGroupCreator;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionDE;
import com.welnonor.clipreport.engine.form.section.FormSectionDF;
import com.welnonor.clipreport.engine.form.section.FormSectionDH;
import com.welnonor.clipreport.engine.form.section.FormSectionGF;
import com.welnonor.clipreport.engine.form.section.FormSectionGH;
import com.welnonor.clipreport.engine.form.section.FormSectionPF;
import com.welnonor.clipreport.engine.form.section.FormSectionPH;
import com.welnonor.clipreport.engine.form.section.FormSectionRF;
import com.welnonor.clipreport.engine.form.section.FormSectionRH;
import com.welnonor.clipreport.engine.form.section.FormSectionType;

import java.util.HashMap;

/* 
 * MainPageCreator : 메인 페이지의 페이지 스타일, 섹션, 그룹 정보를 FormReport 에 설정하는 클래스
 * 
 * */
public class MainPageCreator {
	/**
	 * parentFilePath and subReportFileList are not used here; they are only passed down through
	 * setSections to the sub-section and control builders.
	 */
	public static void set(FormReport formReport,
			StyleManager styleManager, 
			MainPage page,
			String parentFilePath, 
			HashMap<String,TheReportFile> subReportFileList,
			Log log){
		
		MainPageCreator.setPageStyle(formReport, styleManager, page);
		MainPageCreator.setSections(formReport, styleManager, page, parentFilePath, subReportFileList, log);
		MainPageCreator.setGroups(formReport, log);
		
	}
	
	
	
	private static void setPageStyle(FormReport formReport, StyleManager styleManager, MainPage mainPage){
		
		// The page style is looked up by one key built from paper type and size, orientation, the
		// four margins, the horizontal page count and the two direction settings, and the
		// FormReport keeps only that key, not the separate values.
		int pageStyleKey = styleManager.forPage().getStyleKey(mainPage.getPaperType(), 
				mainPage.getPaperWidth(), 
				mainPage.getPaperHeight(), 
				mainPage.getPaperOrientationType(),
				mainPage.getLeftMargin(),
				mainPage.getTopMargin(),
				mainPage.getRightMargin(),
				mainPage.getBottomMargin(),
				mainPage.getPaperHorizontalCount(),
				mainPage.getMultiColumnDirection(),
				mainPage.getSectionDirection());

		formReport.setPageStyleKey(pageStyleKey);
		// The horizontal paper count is stored twice: once inside the style key above and once
		// directly as the multi-page count.
		formReport.setMultiPageCount(mainPage.getPaperHorizontalCount());
		
	}

	private static void setSections(FormReport formReport,
			StyleManager styleManager, 
			MainPage mainPage,
			String mainFilePath, 
			HashMap<String,TheReportFile> subReportList,
			Log logger){
		
		Section section;
		int sectionIndex = 0;
		// The size is read once before the loop, so the section list must not change while
		// sections are set up; sectionIndex is each section's position in that list and is stored
		// on the form section it fills.
		int end = mainPage.getSectionList().size();
		while(sectionIndex < end){
			section= mainPage.getSectionList().get(sectionIndex);
			MainPageCreator.setSectionByType(formReport, styleManager, section, sectionIndex, mainFilePath, subReportList, logger);
			sectionIndex++;
		}
		
	}
	
	private static void setGroups(FormReport formReport, Log logger){

		int groupIndex = 0;
		// Headers and footers are fetched at the same index, from 0 up to the group count minus
		// one.
		int end = formReport.getGroupCount();

		while(groupIndex < end){

			FormSectionGH fgh  = formReport.getGroupHeader(groupIndex);
			FormSectionGF fgf  = formReport.getGroupFooter(groupIndex);
			
			// A group resets record numbering if either its header or its footer asks for it, e.g.
			// header false and footer true gives true; the merged value is written only to the
			// header's group object.
			boolean resetRecordNumber = fgf.isResetRecordNumber() || fgh.isResetRecordNumber();
			fgh.getGroup().setResetRecordNumber(resetRecordNumber);
			
			groupIndex++;
			
		}
		
	}
	
	private static void setSectionByType(FormReport formReport,
			StyleManager styleManager, 
			Section section, 
			int sectionIndex, 
			String mainFilePath, 
			HashMap<String,TheReportFile> subReportList,
			Log logger){
		
		
		
		// There is no default case, so a section whose object ID is not listed below is skipped
		// and gets no form section.
		switch (section.getObjectID()){
		case ObjectID.OID_SectionReportHeader :
			// Each single-slot section is switched on before its getter is used, and that same
			// form section object then receives its settings, its position in the section list and
			// its controls.
			formReport.turnOnReportHeader();
			MainPageCreator.setReportHeader(formReport.getReportHeader(), (SectionReportHeader) section);
			formReport.getReportHeader().setSectionIndex(sectionIndex);
			MainPageCreator.addSubSetion(formReport.getReportHeader(), styleManager, section, mainFilePath, subReportList, logger);
			break;			
			 
		case ObjectID.OID_SectionReportFooter :
			formReport.turnOnReportFooter();
			MainPageCreator.setReportFooter(formReport.getReportFooter(), (SectionReportFooter) section);
			formReport.getReportFooter().setSectionIndex(sectionIndex);
			MainPageCreator.addSubSetion(formReport.getReportFooter(), styleManager, section, mainFilePath, subReportList, logger);
			break;
				
		case ObjectID.OID_SectionDataHeader:
			formReport.turnOnDataHeader();
			MainPageCreator.setDataHeader(formReport.getDataHeader(), (SectionDataHeader) section);
			formReport.getDataHeader().setSectionIndex(sectionIndex);
			MainPageCreator.addSubSetion(formReport.getDataHeader(), styleManager, section, mainFilePath, subReportList, logger);
			break;			
			 
		case ObjectID.OID_SectionDataFooter :
			formReport.turnOnDataFooter();
			MainPageCreator.setDataFooter(formReport.getDataFooter(), (SectionDataFooter) section);
			formReport.getDataFooter().setSectionIndex(sectionIndex);
			MainPageCreator.addSubSetion(formReport.getDataFooter(), styleManager, section, mainFilePath, subReportList, logger);
			break;	
			
		case ObjectID.OID_SectionGroupHeader:
			// The group count is read before the new header is added, so the first group header
			// met gets level 0 and each later one the next number; this level is also passed down
			// to the header's controls.
			int groupHeaderLevel = formReport.getGroupCount();
			FormSectionGH fgh = new FormSectionGH();
			formReport.addGroupHeader(fgh);
			
			fgh.setSectionIndex(sectionIndex);
			fgh.setGroupIndex(groupHeaderLevel);
			MainPageCreator.setGroupHeader(fgh, (SectionGroupHeader) section);
			MainPageCreator.addSubSetion(fgh, styleManager, section, groupHeaderLevel, mainFilePath, subReportList, logger);
			break;
			
		case ObjectID.OID_SectionGroupFooter:
			FormSectionGF fgf = new FormSectionGF();
			formReport.addGroupFooter(fgf);
			
			fgf.setSectionIndex(sectionIndex);
			// 그룹 푸터는 안쪽 그룹부터 나오므로 그룹 수에서 푸터 수를 뺀 값이 해당 그룹의 인덱스
			int groupFooterLevel= formReport.getGroupCount() - formReport.getGroupFooterCount();
			fgf.setGroupIndex(groupFooterLevel);
			MainPageCreator.setGroupFooter(fgf, (SectionGroupFooter) section);
			MainPageCreator.addSubSetion(fgf, styleManager, section, groupFooterLevel, mainFilePath, subReportList, logger);
			break;		
			
		case ObjectID.OID_SectionPageHeader:
			formReport.turnOnPageHeader();
			
			// ConditionalStyleCreator.pageSection is a static flag shared with style creation; it
			// is raised only while the page header and its controls are built and lowered right
			// after, so sections built later are not treated as page sections.
			ConditionalStyleCreator.pageSection = true;
			MainPageCreator.setPageHeader(formReport.getPageHeader(), (SectionPageHeader) section);
			formReport.getPageHeader().setSectionIndex(sectionIndex);
			MainPageCreator.addSubSetion(formReport.getPageHeader(), styleManager, section, mainFilePath, subReportList, logger);
			ConditionalStyleCreator.pageSection = false;
			break;			
			 
		case ObjectID.OID_SectionPageFooter :
			formReport.turnOnPageFooter();
			
			// Same raise-and-lower around the page footer as for the page header above.
			ConditionalStyleCreator.pageSection = true;
			MainPageCreator.setPageFooter(formReport.getPageFooter(), (SectionPageFooter) section);
			formReport.getPageFooter().setSectionIndex(sectionIndex);
			MainPageCreator.addSubSetion(formReport.getPageFooter(), styleManager, section, mainFilePath, subReportList, logger);
			ConditionalStyleCreator.pageSection = false;
			break;
			
			
		case ObjectID.OID_SectionDetail:
			formReport.turnOnDetail();
			MainPageCreator.setDetail(formReport.getDetail(), (SectionDetail) section);
			formReport.getDetail().setSectionIndex(sectionIndex);
			MainPageCreator.addSubSetion(formReport.getDetail(), styleManager, section, mainFilePath, subReportList, logger);
			break;
			
						
  		}
		

	}
	

	private static void setReportHeader(FormSectionRH frh, SectionReportHeader rh){
		frh.setFormSectionType(FormSectionType.ReportHeader);
		frh.setSectionKeepTogether(rh.getSectionKeepTogether());
		
	}
	private static void setReportFooter(FormSectionRF frf, SectionReportFooter rf){
		frf.setFormSectionType(FormSectionType.ReportFooter);
		frf.setSectionKeepTogether(rf.getSectionKeepTogether());
		
	}

	private static void setPageHeader(FormSectionPH fph, SectionPageHeader ph){
		fph.setFormSectionType(FormSectionType.PageHeader);
		// Page headers and footers copy only the reset-record-number flag here and no
		// keep-together setting, unlike the report, data and detail sections.
		fph.setResetRecordNumber(ph.getResetRecordNumber());
		
		
	}
	private static void setPageFooter(FormSectionPF fpf, SectionPageFooter pf){
		fpf.setFormSectionType(FormSectionType.PageFooter);
		fpf.setResetRecordNumber(pf.getResetRecordNumber());
		
	}
	
	private static void setDataHeader(FormSectionDH fdh, SectionDataHeader dh){
		fdh.setFormSectionType(FormSectionType.DataHeader);
		fdh.setSectionKeepTogether(dh.getSectionKeepTogether());
		
	}
	
	private static void setDataFooter(FormSectionDF fdf, SectionDataFooter df){
		fdf.setFormSectionType(FormSectionType.DataFooter);
		fdf.setSectionKeepTogether(df.getSectionKeepTogether());
		
	}

	private static void setDetail(FormSectionDE fde, SectionDetail de){
		fde.setFormSectionType(FormSectionType.Detail);
		fde.setSectionKeepTogether(de.getSectionKeepTogether());
		// Besides keep-together, the detail section carries fill-page and the three repeat
		// settings (operation, number, reset) that the other single sections do not get.
		fde.setFillPage(de.getFillPage());
		fde.setRepeatOperation(de.getSectionRepeatOperation());
		fde.setRepeatNumber(de.getSectionRepeatNumber());
		fde.setRepeatReset(de.getSectionRepeatReset());
		
	}

	
	private static void setGroupHeader(FormSectionGH fgh, SectionGroupHeader gh){
		fgh.setFormSectionType(FormSectionType.GroupHeader);
		fgh.setGroupkeepTogether(gh.getGroupkeepTogether());
		fgh.setResetRecordNumber(gh.getResetRecordNumber());
		fgh.setSectionKeepTogether(gh.getSectionKeepTogether());
		fgh.setSectionRepeatNumber(gh.getSectionRepeatNumber());
		fgh.setSectionRepeatOperation(gh.getSectionRepeatOperation());
		fgh.setSectionRepeatReset(gh.getSectionRepeatReset());
		

		// The source group's settings are copied by FormGroupCreator into the group object the
		// form header already holds; setGroups later updates that same object with the merged
		// reset flag.
		FormGroupCreator.set(fgh.getGroup(), gh.getGroup());
	}


	

	private static void setGroupFooter(FormSectionGF fgf, SectionGroupFooter gf){
		fgf.setFormSectionType(FormSectionType.GroupFooter);

		// The footer's reset flag is kept on the footer here and is merged into the header's group
		// only later, in setGroups.
		fgf.setResetRecordNumber(gf.getResetRecordNumber());
		fgf.setSectionKeepTogether(gf.getSectionKeepTogether());
		
		fgf.setSectionRepeatNumber(gf.getSectionRepeatNumber());
		fgf.setSectionRepeatOperation(gf.getSectionRepeatOperation());
		fgf.setSectionRepeatReset(gf.getSectionRepeatReset());
	}

	/**
	 * 
	 * <pre>
	 * 1. 개요 : 해당 메인 페이지에 하위 섹션을 추가하는 함수.
	 * 2. 처리내용 : 
	 *    - addSubSection() 주석 참조
	 *    - groupLevel이 없는 경우로 groupLevel을 -1로 지정한다.
	 * </pre>
	 * @Method Name : addSubSetion
	 * @param formSection
	 * @param styleManager
	 * @param section
	 * @param mainFilePath
	 * @param subReportList
	 * @param logger
	 */
	private static void addSubSetion(FormSection formSection, 
			StyleManager styleManager, 
			Section section, 
			String mainFilePath, 
			HashMap<String,TheReportFile> subReportList,
			Log logger){
		
		SubSectionCreator.addSubSection(formSection, styleManager, section, -1, mainFilePath, subReportList, logger);
		
	}
	
	
	/**
	 * 
	 * <pre>
	 * 1. 개요 : 해당 메인 페이지에 하위 섹션을 추가하는 함수.
	 * 2. 처리내용 : 
	 *    - addSubSection() 주석 참조
	 * </pre>
	 * @Method Name : addSubSetion
	 * @param formSection
	 * @param styleManager
	 * @param section
	 * @param groupLevel
	 * @param mainFilePath
	 * @param subReportList
	 * @param logger
	 */
	private static void addSubSetion(FormSection formSection, 
			StyleManager styleManager, 
			Section section, 
			int groupLevel,
			String mainFilePath, 
			HashMap<String,TheReportFile> subReportList,
			Log logger){
		
		// Group header and footer sections use this overload so that their controls receive the
		// group's level instead of -1.
		SubSectionCreator.addSubSection(formSection, styleManager, section, groupLevel, mainFilePath, subReportList, logger);
		
	}
	
}
