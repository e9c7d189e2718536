/*
 * Models a report form's layout: optional report, page and data headers and footers, a detail
 * section, group header and footer lists, and background and foreground sections, plus page
 * settings. Each optional section is null until its turnOn method creates it, and turnOff releases
 * it through deleteMe and nulls it, so the has methods only test for null. Group footers are
 * looked up in reverse order of level, and checkLastSubSection marks the final subsection of the
 * section chosen by getLastSection, recursing into subreports.
 */
package com.welnonor.clipreport.engine.form;

import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.group.FormGroup;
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
import com.welnonor.clipreport.engine.form.section.FormSubSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;
import com.welnonor.clipreport.engine.form.section.FormSubSectionFileImport;
import com.welnonor.clipreport.engine.form.section.FormSubSectionSubReport;
import com.welnonor.clipreport.engine.form.section.FormSubSectionType;

import java.util.ArrayList;

public class FormReport {

	private FormData data = null;

	/**
	 * Holds -1 until setPageStyleKey assigns a key.
	 */
	private int pageStyleKey = -1;

	/**
	 * Starts at 1 until setMultiPageCount changes it.
	 */
	private int multiPageCount = 1;

	private FormSectionRH reportHeader = null;

	private FormSectionRF reportFooter = null;

	private FormSectionPH pageHeader = null;

	private FormSectionPF pageFooter = null;

	private FormSectionDH dataHeader = null;

	private FormSectionDE detail = null;

	/**
	 * Both group lists are created in the constructor and never replaced, so with no groups they
	 * are empty rather than null.
	 */
	private ArrayList<FormSectionGH> groupHeaderList = null;

	private ArrayList<FormSectionGF> groupFooterList = null;

	private FormSectionDF dataFooter = null;

	private FormSection background = null;

	private FormSection foreground = null;

	private boolean pageSubSection = false;

	private boolean insertPage = true;

	public FormReport() {
		detail = null;
		groupHeaderList = new ArrayList<FormSectionGH>();
		groupFooterList = new ArrayList<FormSectionGF>();
		background = null;
		foreground = null;

		pageSubSection = false;
		insertPage = true;
	}

	/**
	 * Every step is null-guarded, so teardown works whatever mix of sections is turned on.
	 */
	public void deleteMe() {
		deleteFormData();
		turnOffReportHeader();
		turnOffReportFooter();
		turnOffPageHeader();
		turnOffPageFooter();
		turnOffDataHeader();
		turnOffDataFooter();
		turnOffDetail();
		deleteAllGroupHeaderList();
		deleteAllGroupFooterList();
		turnOffBackground();
		turnOffForeground();
	}

	private void deleteFormData() {
		if (data != null) {
			data.deleteMe();
		}
	}

	public FormData getData() {
		return data;
	}

	public void setData(FormData data) {
		this.data = data;
	}

	public int getPageStyleKey() {
		return pageStyleKey;
	}

	public void setPageStyleKey(int pageStyleKey) {
		this.pageStyleKey = pageStyleKey;
	}

	public boolean hasReportHeader() {
		if (reportHeader != null) {
			return true;
		}

		return false;
	}

	public FormSectionRH getReportHeader() {
		return reportHeader;
	}

	/**
	 * Calling this again keeps the existing section rather than replacing it; the other turnOn
	 * methods follow the same rule.
	 */
	public void turnOnReportHeader() {
		if (reportHeader == null) {
			reportHeader = new FormSectionRH();
		}
	}

	/**
	 * deleteMe runs before the field is nulled so the section's contents are released; a second
	 * call does nothing.
	 */
	public void turnOffReportHeader() {
		if (reportHeader != null) {
			reportHeader.deleteMe();
			reportHeader = null;
		}
	}

	public boolean hasReportFooter() {
		if (reportFooter != null) {
			return true;
		}

		return false;
	}

	public FormSectionRF getReportFooter() {
		return reportFooter;
	}

	public void turnOnReportFooter() {
		if (reportFooter == null) {
			reportFooter = new FormSectionRF();
		}
	}

	public void turnOffReportFooter() {
		if (reportFooter != null) {
			reportFooter.deleteMe();
			reportFooter = null;
		}
	}

	public boolean hasPageHeader() {
		if (pageHeader != null) {
			return true;
		}

		return false;
	}

	public FormSectionPH getPageHeader() {
		return pageHeader;
	}

	public void turnOnPageHeader() {
		if (pageHeader == null) {
			pageHeader = new FormSectionPH();
		}
	}

	public void turnOffPageHeader() {
		if (pageHeader != null) {
			pageHeader.deleteMe();
			pageHeader = null;
		}
	}

	public boolean hasPageFooter() {
		if (pageFooter != null) {
			return true;
		}

		return false;
	}

	public FormSectionPF getPageFooter() {
		return pageFooter;
	}

	public void turnOnPageFooter() {
		if (pageFooter == null) {
			pageFooter = new FormSectionPF();
		}
	}

	public void turnOffPageFooter() {
		if (pageFooter != null) {
			pageFooter.deleteMe();
			pageFooter = null;
		}
	}

	public boolean hasDataHeader() {
		if (dataHeader != null) {
			return true;
		}

		return false;
	}

	public FormSectionDH getDataHeader() {
		return dataHeader;
	}

	public void turnOnDataHeader() {
		if (dataHeader == null) {
			dataHeader = new FormSectionDH();
		}
	}

	public void turnOffDataHeader() {
		if (dataHeader != null) {
			dataHeader.deleteMe();
			dataHeader = null;
		}
	}

	public boolean hasDataFooter() {
		if (dataFooter != null) {
			return true;
		}

		return false;
	}

	public FormSectionDF getDataFooter() {
		return dataFooter;
	}

	public void turnOnDataFooter() {
		if (dataFooter == null) {
			dataFooter = new FormSectionDF();
		}
	}

	public void turnOffDataFooter() {
		if (dataFooter != null) {
			dataFooter.deleteMe();
			dataFooter = null;
		}
	}

	public boolean hasDetail() {
		if (detail != null) {
			return true;
		}

		return false;
	}

	public FormSectionDE getDetail() {
		return detail;
	}

	public void turnOnDetail() {
		if (detail == null) {
			detail = new FormSectionDE();
		}
	}

	public void turnOffDetail() {
		if (detail != null) {
			detail.deleteMe();
			detail = null;
		}
	}

	public ArrayList<FormSectionGH> getGroupHeaderList() {
		return groupHeaderList;
	}

	/**
	 * The count comes from group headers only; footers are counted separately, so the two lists
	 * can differ in size.
	 */
	public int getGroupCount() {
		return groupHeaderList.size();
	}

	public FormSectionGH getGroupHeader(int level) {
		return groupHeaderList.get(level);
	}

	public void addGroupHeader(FormSectionGH formSectionGH) {
		groupHeaderList.add(formSectionGH);
	}

	/**
	 * Builds a new list on each call, one group per header in header order.
	 */
	public ArrayList<FormGroup> getGroupList() {
		ArrayList<FormGroup> groupList = new ArrayList<FormGroup>();

		for (FormSectionGH gh : groupHeaderList) {
			groupList.add(gh.getGroup());
		}

		return groupList;
	}

	public void deleteAllGroupHeaderList() {
		for (FormSectionGH gh : groupHeaderList) {
			gh.deleteMe();
		}

		groupHeaderList.clear();
	}

	public ArrayList<FormSectionGF> getGroupFooterList() {
		return groupFooterList;
	}

	public int getGroupFooterCount() {
		return groupFooterList.size();
	}

	/**
	 * Footers are read from the end: with three footers, level 0 returns index 2 and level 2
	 * returns index 0. A level at or beyond the list size makes ArrayList throw
	 * IndexOutOfBoundsException.
	 */
	public FormSectionGF getGroupFooter(int level) {
		return groupFooterList.get(groupFooterList.size() - level - 1);
	}

	public void addGroupFooter(FormSectionGF formSectionGF) {
		groupFooterList.add(formSectionGF);
	}

	public void deleteAllGroupFooterList() {
		for (FormSectionGF gf : groupFooterList) {
			gf.deleteMe();
		}

		groupFooterList.clear();
	}

	public boolean hasBackground() {
		if (background != null) {
			return true;
		}

		return false;
	}

	public FormSection getBackground() {
		return background;
	}

	/**
	 * Replaces the reference directly; no deleteMe is called on any section held before.
	 */
	public void setBackground(FormSection backgroundSection) {
		background = backgroundSection;
	}

	public void turnOnBackground() {
		if (background == null) {
			background = new FormSection();
		}
	}

	public void turnOffBackground() {
		if (background != null) {
			background.deleteMe();
			background = null;
		}
	}

	public boolean hasForeground() {
		if (foreground != null) {
			return true;
		}

		return false;
	}

	public FormSection getForeground() {
		return foreground;
	}

	public void turnOnForeground() {
		if (foreground == null) {
			foreground = new FormSection();
		}
	}

	public void turnOffForeground() {
		if (foreground != null) {
			foreground.deleteMe();
			foreground = null;
		}
	}

	public int getMultiPageCount() {
		return multiPageCount;
	}

	public void setMultiPageCount(int multiPageCount) {
		this.multiPageCount = multiPageCount;
	}

	/**
	 * Sums the counts of every header, footer and detail section that is on, plus every group
	 * header and footer; background and foreground are not included. With a report header of 2, a
	 * detail of 3 and one group footer of 1, the result is 6.
	 */
	public int getCrossControlCount() {
		int crossControlCount = 0;

		if (this.reportHeader != null) {
			crossControlCount += this.reportHeader.getCrossControlCount();
		}

		if (this.reportFooter != null) {
			crossControlCount += this.reportFooter.getCrossControlCount();
		}

		if (this.pageHeader != null) {
			crossControlCount += this.pageHeader.getCrossControlCount();
		}

		if (this.pageFooter != null) {
			crossControlCount += this.pageFooter.getCrossControlCount();
		}

		if (this.dataHeader != null) {
			crossControlCount += this.dataHeader.getCrossControlCount();
		}

		if (this.dataFooter != null) {
			crossControlCount += this.dataFooter.getCrossControlCount();
		}

		if (this.detail != null) {
			crossControlCount += this.detail.getCrossControlCount();
		}

		for (int x = 0; x < this.groupHeaderList.size(); x++) {
			crossControlCount += this.groupHeaderList.get(x).getCrossControlCount();
		}

		for (int x = 0; x < this.groupFooterList.size(); x++) {
			crossControlCount += this.groupFooterList.get(x).getCrossControlCount();
		}

		return crossControlCount;
	}

	public boolean isPageSubSection() {
		return pageSubSection;
	}

	public void setPageSubSection(boolean pageSubSection) {
		this.pageSubSection = pageSubSection;
	}

	/**
	 * Hides every subsection of the page header and footer without removing them; a section that
	 * is off is skipped.
	 */
	public void invisiblePageHeaderFooter() {
		if (pageHeader != null) {
			for (int x = 0; x < pageHeader.getSubSectionCount(); x++) {
				pageHeader.getSubSection(x).setVisible(false);
			}
		}

		if (pageFooter != null) {
			for (int x = 0; x < pageFooter.getSubSectionCount(); x++) {
				pageFooter.getSubSection(x).setVisible(false);
			}
		}
	}

	public boolean isInsertPage() {
		return insertPage;
	}

	public void setInsertPage(boolean insertPage) {
		this.insertPage = insertPage;
	}

	/**
	 * Reads the subsection at count - 1, so the last section must hold at least one subsection.
	 */
	public void checkLastSubSection() {
		FormSection lastSection = getLastSection();
		if (lastSection != null) {
			int count = lastSection.getSubSectionCount();
			FormSubSection lastSubSection = lastSection.getSubSection(count - 1);
			FormSubSectionType subSectionType = lastSubSection.getFormSubSectionType();

			// Default and FileImport subsections are flagged directly; a SubReport is not flagged
			// itself, its embedded form repeats the check instead, so the flag lands on the
			// innermost last subsection. Any other type is left unchanged.
			if (subSectionType == FormSubSectionType.Default) {
				FormSubSectionDefault subreport = (FormSubSectionDefault) lastSubSection;
				subreport.setLastSubSection(true);
			} else if (subSectionType == FormSubSectionType.SubReport) {
				FormSubSectionSubReport subreport = (FormSubSectionSubReport) lastSubSection;
				if (subreport.getSubreport() != null) {
					subreport.getSubreport().checkLastSubSection();
				}
			} else if (subSectionType == FormSubSectionType.FileImport) {
				FormSubSectionFileImport subreport = (FormSubSectionFileImport) lastSubSection;
				subreport.setLastSubSection(true);
			}
		}
	}

	/**
	 * Picks by priority: report footer, then data footer, then the last group footer, then detail.
	 * With only a detail and two group footers it returns the footer at index 1; with none of
	 * these on it returns null, which checkLastSubSection treats as nothing to mark.
	 */
	public FormSection getLastSection() {
		if (reportFooter != null) {
			return reportFooter;
		} else if (dataFooter != null) {
			return dataFooter;
		} else if (groupFooterList != null && groupFooterList.size() > 0) {
			return groupFooterList.get(groupFooterList.size() - 1);
		} else {
			return detail;
		}
	}

}
