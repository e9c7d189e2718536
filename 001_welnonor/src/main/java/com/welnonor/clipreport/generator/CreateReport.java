/*
 * Builds and edits one report definition held in a TheReportFile, which is either started empty or
 * read from a template through Rexpert4. Once loaded, the main page's sections are sorted by kind
 * into fields, so later add and find calls reach them without scanning. The add calls create a
 * missing section and append it to the main page, so the cached field and the page's section list
 * hold the same object. Connections and data sets go into the file's global object manager, where
 * they can be found by name and come back wrapped in JSON, XML, CSV or SQL wrapper objects. The
 * horizontal page count is shared state: each added subsection is laid out for it, and changing it
 * lays out every main-page subsection again. The finished definition is written to a file path, a
 * stream or a Base64 string.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.Rexpert4;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.datas.fields.FieldGlobalSpecial;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.page.BackgroundPage;
import com.welnonor.clipreport.base.page.ForegroundPage;
import com.welnonor.clipreport.base.page.MainPage;
import com.welnonor.clipreport.base.reports.Report;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionBackground;
import com.welnonor.clipreport.base.sections.SectionDataFooter;
import com.welnonor.clipreport.base.sections.SectionDataHeader;
import com.welnonor.clipreport.base.sections.SectionDetail;
import com.welnonor.clipreport.base.sections.SectionGroupFooter;
import com.welnonor.clipreport.base.sections.SectionGroupHeader;
import com.welnonor.clipreport.base.sections.SectionPageFooter;
import com.welnonor.clipreport.base.sections.SectionPageHeader;
import com.welnonor.clipreport.base.sections.SectionReportFooter;
import com.welnonor.clipreport.base.sections.SectionReportHeader;
import com.welnonor.clipreport.base.sections.SubSectionDefault;
import com.welnonor.clipreport.base.sections.SubSectionSubreport;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.FileOutputStream;
import java.util.ArrayList;

public class CreateReport {
	
	/**
	 * The report file being edited; every global lookup and every save goes through it.
	 */
	private TheReportFile rf;
	
	/**
	 * Main page of the edited report; section additions, paper settings, margins and the
	 * horizontal page count all act on it.
	 */
	private MainPage mainPage;
	
	/**
	 * Background page of the design, set only by setReportInfo; while it is null,
	 * getSubSectionBySectionBackGround returns null.
	 */
	private BackgroundPage backgroundPage;
	
	/**
	 * Foreground page of the design, set only by setReportInfo; while it is null,
	 * getSubSectionBySectionFront returns null.
	 */
	private ForegroundPage FrontPage;
	
	/**
	 * The Report whose design and data this builder edits; each setActiveDataSet overload writes
	 * into its report data.
	 */
	private Report reportInfo;
	
	/**
	 * Cached main-page sections, one per kind. setReportInfo loads them, and a later section of
	 * the same kind replaces an earlier one; otherwise the matching add method creates them. Null
	 * means the page has none yet.
	 */
	private SectionReportHeader sectionRH;
	private SectionReportFooter sectionRF;
	private SectionPageHeader sectionPH;
	private SectionPageFooter sectionPF;
	private SectionDetail sectionDetail;
	private SectionDataHeader sectionDH;
	private SectionDataFooter sectionDF;
	private SectionBackground sectionBackGround;
	private SectionBackground sectionFront;
	/**
	 * Group headers and footers keep every section of their kind in main-page order, so groupIndex
	 * in the find methods counts from the first group section of that kind.
	 */
	private ArrayList<SectionGroupHeader> sectionGHList;
	private ArrayList<SectionGroupFooter> sectionGFList;
	
	/**
	 * Number of pages laid side by side. It starts at 1 for a new file, is read from the main page
	 * when a report is loaded, and is passed to each subsection as it is added.
	 */
	private int multiPageCount;
	
	/**
	 * 생성자
	 *
	 */
	public CreateReport()
	{
		rf = new TheReportFile();
		// Only the main page and the report are taken for a new file; setReportInfo is not called,
		// so background, foreground and section fields stay null, and the first add call for a
		// section kind creates that section.
		mainPage = rf.getGlobe().getMainReport().getReportDesign().getMainPage();
		reportInfo = rf.getGlobe().getMainReport();
		
		sectionRH = null;
		sectionRF = null;
		
		sectionPH = null;
		sectionPF = null;
		
		sectionDetail = null;
		sectionDH = null;
		sectionDF = null;
		
		sectionBackGround = null;
		sectionFront = null;

		sectionGHList = new ArrayList<SectionGroupHeader>();
		sectionGFList = new ArrayList<SectionGroupFooter>();
		multiPageCount = 1;
	}
	
	/**
	 * 
	 * 생성자
	 * @param tempFilePath 템플릿 파일 경로 입니다. 최초 1번 생성하였던 템플릿을 사용합니다.
	 */
	public CreateReport(String tempFilePath)
	{
		
		// A template that cannot be read is reported on standard output and replaced by a new
		// empty file, so construction does not fail here; open instead returns null.
		try {
			rf = Rexpert4.read(tempFilePath);
		} catch (Exception e) {
			System.out.println("리포트 파일이 없습니다");
			rf = new TheReportFile();
		}
		
		// The group lists must exist before setReportInfo runs, because it appends to them.
		sectionGHList = new ArrayList<SectionGroupHeader>();
		sectionGFList = new ArrayList<SectionGroupFooter>();
		reportInfo = rf.getGlobe().getMainReport();
		setReportInfo(reportInfo);
	}
	
	protected CreateReport(TheReportFile report,Report reportInfo)
	{
		// Used by open with a file that has already been read; the given Report is indexed the
		// same way as in the template constructor.
		this.rf = report;
		sectionGHList = new ArrayList<SectionGroupHeader>();
		sectionGFList = new ArrayList<SectionGroupFooter>();
		this.reportInfo = reportInfo;
		setReportInfo(reportInfo);
	}
	
	public TheReportFile getReportFile()
	{
		return rf;
	}


	protected void setReportFile(TheReportFile rf)
	{
		this.rf = rf;
	}

	/**
	 * 리포트 정보를 설정합니다.
	 * @param reportInfo
	 */
	private void setReportInfo(Report reportInfo)
	{
		// Both the background and the foreground page expose their drawing area through
		// getSectionBackground, so each is stored in a SectionBackground field.
		this.backgroundPage = reportInfo.getReportDesign().getBackgroundPage();
		this.FrontPage = reportInfo.getReportDesign().getForegroundPage();
		
		if(this.backgroundPage != null)
		{
			this.sectionBackGround = this.backgroundPage.getSectionBackground();
		}
		
		if(this.FrontPage != null)
		{
			this.sectionFront = this.FrontPage.getSectionBackground();
		}
		
		mainPage = reportInfo.getReportDesign().getMainPage();
		
		RexObjectList<Section> sectionList = mainPage.getSectionList();
		
		// Each section is filed by its object id, and kinds not listed in the switch are skipped.
		// On a page with two detail sections only the second stays in sectionDetail, while every
		// group header is appended to sectionGHList.
		for(int index = 0 ; index < sectionList.size() ; index++)
		{
			Section section = sectionList.get(index);
			
			switch(section.getObjectID())
			{
            case ObjectID.OID_SectionReportHeader: this.sectionRH = (SectionReportHeader) section; break;
            case ObjectID.OID_SectionReportFooter: this.sectionRF = (SectionReportFooter) section; break;
            case ObjectID.OID_SectionDataHeader: this.sectionDH = (SectionDataHeader) section; break;
            case ObjectID.OID_SectionDataFooter: this.sectionDF = (SectionDataFooter) section; break;
            case ObjectID.OID_SectionGroupHeader: sectionGHList.add((SectionGroupHeader) section); break;
            case ObjectID.OID_SectionGroupFooter: sectionGFList.add((SectionGroupFooter) section); break;
            case ObjectID.OID_SectionPageHeader: this.sectionPH = (SectionPageHeader) section; break;
            case ObjectID.OID_SectionPageFooter: this.sectionPF = (SectionPageFooter) section; break;
            case ObjectID.OID_SectionDetail: this.sectionDetail = (SectionDetail) section; break;
            default:break;
			}
		}
		
		// The page count stored in the loaded design becomes the value that the add methods lay
		// out for and that setPaperHorizontalCount compares against.
		multiPageCount = mainPage.getPaperHorizontalCount();
	}
	
	public void addConnectionJSON(ConnectionJSON connection)
	{
		// The connection is appended without any name check; if a name occurs twice, the lookup
		// methods return whichever one comes first in the list.
		rf.getGlobe().getGlobalObjectManager().getConnectionList().add(connection.getConnection());
	}
	
	public ConnectionJSON getFindConnectionJSON(String name)
	{
		RexObjectList<Connection> listConnection = rf.getGlobe().getGlobalObjectManager().getConnectionList();
		
		// Linear scan by exact, case-sensitive name. Each call wraps the first match in a new
		// ConnectionJSON, and null is returned when nothing matches. name must not be null,
		// because equals is called on it.
		for(int index = 0 ; index < listConnection.size() ; index++)
		{
			Connection conn = listConnection.get(index);
			
			if(name.equals(conn.getName()))
			{
				return new ConnectionJSON(conn);
			}
		}
		
		return null;
	}
	
	public void addDataSetJSON(DataSetJSON dataSet)
	{
		// The data set is appended to the global list without a name check, like the connection
		// adders.
		rf.getGlobe().getGlobalObjectManager().getDataSetList().add(dataSet.getDataSet());
	}
	
	public DataSetJSON getFindDataSetJSON(String name)
	{
		// Matches by name only, so a data set is wrapped as DataSetJSON whatever kind it actually
		// is; the SQL, XML and CSV lookups below follow the same rule.
		RexObjectList<DataSet> listDataSet = rf.getGlobe().getGlobalObjectManager().getDataSetList();
		
		for(int index = 0 ; index < listDataSet.size() ; index++)
		{
			DataSet dataset = listDataSet.get(index);
			
			if(name.equals(dataset.getName()))
			{
				return new DataSetJSON(dataset);
			}
		}
		
		return null;
	}
	
	public void setActiveDataSet(DataSetJSON dataSet)
	{
		// Sets the active data set of the edited report; this does not add the data set to the
		// global data set list.
		reportInfo.getReportData().setActiveDataSet(dataSet.getDataSet());
	}
	
	public void addConnectionXml(ConnectionXML connection)
	{
		// Appends to the same global connection list as addConnectionJSON.
		rf.getGlobe().getGlobalObjectManager().getConnectionList().add(connection.getConnection());
	}
	
	public ConnectionXML getFindConnectionXml(String name)
	{
		// Same lookup as getFindConnectionJSON, returning a ConnectionXML wrapper.
		RexObjectList<Connection> listConnection = rf.getGlobe().getGlobalObjectManager().getConnectionList();
		
		for(int index = 0 ; index < listConnection.size() ; index++)
		{
			Connection conn = listConnection.get(index);
			
			if(name.equals(conn.getName()))
			{
				return new ConnectionXML(conn);
			}
		}
		
		return null;
	}
	
	public void addDataSetXml(DataSetXml dataSet)
	{
		rf.getGlobe().getGlobalObjectManager().getDataSetList().add(dataSet.getDataSet());
	}
	
	public DataSetSQL getFindDataSetSQL(String name)
	{
		// Finds a data set with this name however it was added, and wraps it as DataSetSQL.
		RexObjectList<DataSet> listDataSet = rf.getGlobe().getGlobalObjectManager().getDataSetList();
		
		for(int index = 0 ; index < listDataSet.size() ; index++)
		{
			DataSet dataset = listDataSet.get(index);
			
			if(name.equals(dataset.getName()))
			{
				return new DataSetSQL(dataset);
			}
		}
		
		return null;
	}
	
	public DataSetXml getFindDataSetXml(String name)
	{
		// Same lookup as getFindDataSetJSON, returning a DataSetXml wrapper.
		RexObjectList<DataSet> listDataSet = rf.getGlobe().getGlobalObjectManager().getDataSetList();
		
		for(int index = 0 ; index < listDataSet.size() ; index++)
		{
			DataSet dataset = listDataSet.get(index);
			
			if(name.equals(dataset.getName()))
			{
				return new DataSetXml(dataset);
			}
		}
		
		return null;
	}
	
	public void setActiveDataSet(DataSetXml dataSet)
	{
		reportInfo.getReportData().setActiveDataSet(dataSet.getDataSet());
	}
	
	
	public void addConnectionCSV(ConnectionCSV connection)
	{
		// Appends to the same global connection list as the JSON and XML adders.
		rf.getGlobe().getGlobalObjectManager().getConnectionList().add(connection.getConnection());
	}
	
	public ConnectionCSV getFindConnectionCSV(String name)
	{
		// Same lookup as getFindConnectionJSON, returning a ConnectionCSV wrapper.
		RexObjectList<Connection> listConnection = rf.getGlobe().getGlobalObjectManager().getConnectionList();
		
		for(int index = 0 ; index < listConnection.size() ; index++)
		{
			Connection conn = listConnection.get(index);
			
			if(name.equals(conn.getName()))
			{
				return new ConnectionCSV(conn);
			}
		}
		
		return null;
	}
	
	public void addDataSetCSV(DataSetCSV dataSet)
	{
		rf.getGlobe().getGlobalObjectManager().getDataSetList().add(dataSet.getDataSet());
	}
	
	public DataSetCSV getFindDataSetCSV(String name)
	{
		// Same lookup as getFindDataSetJSON, returning a DataSetCSV wrapper.
		RexObjectList<DataSet> listDataSet = rf.getGlobe().getGlobalObjectManager().getDataSetList();
		
		for(int index = 0 ; index < listDataSet.size() ; index++)
		{
			DataSet dataset = listDataSet.get(index);
			
			if(name.equals(dataset.getName()))
			{
				return new DataSetCSV(dataset);
			}
		}
		
		return null;
	}
	
	public void setActiveDataSet(DataSetCSV dataSet)
	{
		reportInfo.getReportData().setActiveDataSet(dataSet.getDataSet());
	}

	/**
	 * 멀티페이지에 값을 설정합니다.
	 * @param count 레이아웃 자동 재설정됩니다.
	 */
	public void setPaperHorizontalCount(int count)
	{
		// Returning early when the count is unchanged avoids laying out every subsection again.
		// The page stores the count narrowed to short, while multiPageCount keeps the full int.
		if(multiPageCount == count) return;
		mainPage.setPaperHorizontalCount((short)count);
		
		this.multiPageCount = count;

		RexObjectList<Section> sectionList = mainPage.getSectionList();

		// Every subsection of every main-page section is visited, including those attached through
		// the add methods, so all of them are laid out for the new count. Default subsections go
		// through a temporary SubSection wrapper. Subreport subsections are handed, together with
		// this builder, to a new ReportSubSection that is not stored. Other subsection kinds are
		// left unchanged.
		for(int i = 0 ; i< sectionList.size() ; i++)
		{
			Section section = sectionList.get(i);

			RexObjectList<com.welnonor.clipreport.base.sections.SubSection> subSectionList = section.getSubSectionList();
			
			for(int j = 0 ; j< subSectionList.size() ; j++)
			{
				com.welnonor.clipreport.base.sections.SubSection baseSubSection = subSectionList.get(j);
				
				switch (baseSubSection.getObjectID())
				{
				case ObjectID.OID_SubSectionDefault:
					SubSection subSection = new SubSection((SubSectionDefault)baseSubSection);
					subSection.setControlListForEachPage(count);
					subSection = null;
					break;
				case ObjectID.OID_SubSectionSubreport:
					new ReportSubSection(this,(SubSectionSubreport)baseSubSection);
					break;
				}
			}
		}
	}
	
	/**
	 * 보고서 머리글 아무것도 넣어주지 않아도 됩니다.
	 * @param subSection
	 */
	public void addSubSectionReportHeader(SubSection subSection)
	{
		// The section is created on first use and appended to the end of the main page's section
		// list, so sections created this way appear in the order their add methods are first
		// called.
		if(sectionRH == null)
		{
			sectionRH = new SectionReportHeader();
			
			RexObjectList<Section> sectionList = mainPage.getSectionList();
			sectionList.add(sectionRH);
		}

		// Laying out for the current multiPageCount before attaching keeps the new subsection in
		// step with the page; the section stores the wrapped base subsection, not the wrapper.
		subSection.setControlListForEachPage(multiPageCount);
		sectionRH.getSubSectionList().add(subSection.getSubSection());
	}
	/**
	 * Same lazy creation and layout as addSubSectionReportHeader, for the page header.
	 */
	public void addSubSectionPageHeader(SubSection subSection)
	{
		if(sectionPH == null)
		{
			sectionPH = new SectionPageHeader();
			
			RexObjectList<Section> sectionList = mainPage.getSectionList();
			sectionList.add(sectionPH);
		}

		subSection.setControlListForEachPage(multiPageCount);
		sectionPH.getSubSectionList().add(subSection.getSubSection());
	}
	/**
	 * Same lazy creation and layout as addSubSectionReportHeader, for the detail section.
	 */
	public void addSubSectionDetail(SubSection subSection)
	{
		if(sectionDetail == null)
		{
			sectionDetail = new SectionDetail();
			
			RexObjectList<Section> sectionList = mainPage.getSectionList();
			sectionList.add(sectionDetail);
		}

		subSection.setControlListForEachPage(multiPageCount);
		sectionDetail.getSubSectionList().add(subSection.getSubSection());
	}
	/**
	 * Same lazy creation and layout as addSubSectionReportHeader, for the page footer.
	 */
	public void addSubSectionPageFooter(SubSection subSection)
	{
		if(sectionPF == null)
		{
			sectionPF = new SectionPageFooter();
			
			RexObjectList<Section> sectionList = mainPage.getSectionList();
			sectionList.add(sectionPF);
		}

		subSection.setControlListForEachPage(multiPageCount);
		sectionPF.getSubSectionList().add(subSection.getSubSection());
	}
	/**
	 * Same lazy creation and layout as addSubSectionReportHeader, for the report footer.
	 */
	public void addSubSectionReportFooter(SubSection subSection)
	{
		if(sectionRF == null)
		{
			sectionRF = new SectionReportFooter();
			
			RexObjectList<Section> sectionList = mainPage.getSectionList();
			sectionList.add(sectionRF);
		}

		subSection.setControlListForEachPage(multiPageCount);
		sectionRF.getSubSectionList().add(subSection.getSubSection());
	}
	/**
	 * Same lazy creation and layout as addSubSectionReportHeader, for the data header.
	 */
	public void addSubSectionDataHeader(SubSection subSection)
	{
		if(sectionDH == null)
		{
			sectionDH = new SectionDataHeader();
			
			RexObjectList<Section> sectionList = mainPage.getSectionList();
			sectionList.add(sectionDH);
		}

		subSection.setControlListForEachPage(multiPageCount);
		sectionDH.getSubSectionList().add(subSection.getSubSection());
	}
	/**
	 * Same lazy creation and layout as addSubSectionReportHeader, for the data footer.
	 */
	public void addSubSectionDataFooter(SubSection subSection)
	{
		if(sectionDF == null)
		{
			sectionDF = new SectionDataFooter();
			
			RexObjectList<Section> sectionList = mainPage.getSectionList();
			sectionList.add(sectionDF);
		}

		subSection.setControlListForEachPage(multiPageCount);
		sectionDF.getSubSectionList().add(subSection.getSubSection());
	}

	
	/**
	 * sectionName must equal "그룹 머리글" or "그룹 바닥글" exactly. groupIndex picks the group section from
	 * the cached list and subSectionIndex picks the subsection inside it. Any other name, or an
	 * index at or beyond a list's size, gives null; for example, groupIndex 1 with two group
	 * headers selects the second header. The result is cast to SubSectionDefault, so the index
	 * must point at a default subsection.
	 */
	public SubSection findGroupSubSection(String sectionName,int groupIndex ,int subSectionIndex)
	{
		SubSection section = null;
		com.welnonor.clipreport.base.sections.SubSection baseSubSection = null;
		
		if("그룹 머리글".equals(sectionName))
		{
			if(groupIndex < sectionGHList.size())
			{
				SectionGroupHeader sectionGH = sectionGHList.get(groupIndex);
				if(subSectionIndex < sectionGH.getSubSectionList().size())
				{
					baseSubSection = sectionGH.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("그룹 바닥글".equals(sectionName))
		{
			if(groupIndex < sectionGFList.size())
			{
				SectionGroupFooter sectionGF = sectionGFList.get(groupIndex);
				if(subSectionIndex < sectionGF.getSubSectionList().size())
				{
					baseSubSection = sectionGF.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		
		if(baseSubSection != null)
		{
			section = new SubSection((SubSectionDefault) baseSubSection);
		}
		
		return section;
	}
	
	/**
	 * Same scheme for the other section kinds, chosen by the exact labels below. A section field
	 * that is still null also gives null, because the find methods never create sections the way
	 * the add methods do.
	 */
	public SubSection findSubSection(String sectionName,int subSectionIndex)
	{
		SubSection section = null;
		com.welnonor.clipreport.base.sections.SubSection baseSubSection = null;
		
		if("보고서 머리글".equals(sectionName))
		{
			if(sectionRH != null)
			{
				if(subSectionIndex < sectionRH.getSubSectionList().size())
				{
					baseSubSection = sectionRH.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("보고서 바닥글".equals(sectionName))
		{
			if(sectionRF != null)
			{
				if(subSectionIndex < sectionRF.getSubSectionList().size())
				{
					baseSubSection = sectionRF.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("페이지 머리글".equals(sectionName))
		{

			if(sectionPH != null)
			{
				if(subSectionIndex < sectionPH.getSubSectionList().size())
				{
					baseSubSection = sectionPH.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("페이지 바닥글".equals(sectionName))
		{
			if(sectionPF != null)
			{
				if(subSectionIndex < sectionPF.getSubSectionList().size())
				{
					baseSubSection = sectionPF.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("본문".equals(sectionName))
		{
			if(sectionDetail != null)
			{
				if(subSectionIndex < sectionDetail.getSubSectionList().size())
				{
					baseSubSection = sectionDetail.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("데이터 머리글".equals(sectionName))
		{
			if(sectionDH != null)
			{
				if(subSectionIndex < sectionDH.getSubSectionList().size())
				{
					baseSubSection = sectionDH.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("데이터 바닥글".equals(sectionName))
		{
			if(sectionDF != null)
			{
				if(subSectionIndex < sectionDF.getSubSectionList().size())
				{
					baseSubSection = sectionDF.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		
		if(baseSubSection != null)
		{
			section = new SubSection((SubSectionDefault) baseSubSection);
		}
		
		return section;
	}
	
	/**
	 * Counterpart of findGroupSubSection for subreport subsections: the match is cast to
	 * SubSectionSubreport and wrapped together with the report file, so the index must point at a
	 * subreport subsection.
	 */
	public ReportSubSection findGroupSubSectionReport(String sectionName,int groupIndex, int subSectionIndex)
	{
		ReportSubSection subSectionReport = null;

		com.welnonor.clipreport.base.sections.SubSection baseSubSection = null;
		
		if("그룹 머리글".equals(sectionName))
		{
			if(groupIndex < sectionGHList.size())
			{
				SectionGroupHeader sectionGH = sectionGHList.get(groupIndex);
				if(subSectionIndex < sectionGH.getSubSectionList().size())
				{
					baseSubSection = sectionGH.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("그룹 바닥글".equals(sectionName))
		{
			if(groupIndex < sectionGFList.size())
			{
				SectionGroupFooter sectionGF = sectionGFList.get(groupIndex);
				if(subSectionIndex < sectionGF.getSubSectionList().size())
				{
					baseSubSection = sectionGF.getSubSectionList().get(subSectionIndex);
				}
			}
		}

		if(baseSubSection != null)
		{
			SubSectionSubreport subReport = (SubSectionSubreport) baseSubSection;
			subSectionReport = new ReportSubSection(subReport,rf);
		}
		
		return subSectionReport;
	}
	
	/**
	 * Counterpart of findSubSection for subreport subsections, with the same labels and bounds
	 * checks and the same cast requirement as findGroupSubSectionReport.
	 */
	public ReportSubSection findSubSectionReport(String sectionName,int subSectionIndex)
	{
		ReportSubSection subSectionReport = null;

		com.welnonor.clipreport.base.sections.SubSection baseSubSection = null;
		
		if("보고서 머리글".equals(sectionName))
		{
			if(sectionRH != null)
			{
				if(subSectionIndex < sectionRH.getSubSectionList().size())
				{
					baseSubSection = sectionRH.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("보고서 바닥글".equals(sectionName))
		{
			if(sectionRF != null)
			{
				if(subSectionIndex < sectionRF.getSubSectionList().size())
				{
					baseSubSection = sectionRF.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("페이지 머리글".equals(sectionName))
		{

			if(sectionPH != null)
			{
				if(subSectionIndex < sectionPH.getSubSectionList().size())
				{
					baseSubSection = sectionPH.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("페이지 바닥글".equals(sectionName))
		{
			if(sectionPF != null)
			{
				if(subSectionIndex < sectionPF.getSubSectionList().size())
				{
					baseSubSection = sectionPF.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("본문".equals(sectionName))
		{
			if(sectionDetail != null)
			{
				if(subSectionIndex < sectionDetail.getSubSectionList().size())
				{
					baseSubSection = sectionDetail.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("데이터 머리글".equals(sectionName))
		{
			if(sectionDH != null)
			{
				if(subSectionIndex < sectionDH.getSubSectionList().size())
				{
					baseSubSection = sectionDH.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		else if("데이터 바닥글".equals(sectionName))
		{
			if(sectionDF != null)
			{
				if(subSectionIndex < sectionDF.getSubSectionList().size())
				{
					baseSubSection = sectionDF.getSubSectionList().get(subSectionIndex);
				}
			}
		}
		
		if(baseSubSection != null)
		{
			SubSectionSubreport subReport = (SubSectionSubreport) baseSubSection;
			subSectionReport = new ReportSubSection(subReport,rf);
		}
		
		return subSectionReport;
	}
	
	/***
	 * 전체 배경
	 * @return
	 */
	public SubSection getSubSectionBySectionBackGround()
	{
		SubSection section = null;
		com.welnonor.clipreport.base.sections.SubSection baseSubSection = null;

		// Gives null when the report has no background page, which is always the case for a
		// builder made by the no-argument constructor. Otherwise it wraps the first subsection,
		// creating and attaching an empty default one if none exists, so even a lookup can change
		// the design.
		if(sectionBackGround != null)
		{
			if(sectionBackGround.getSubSectionList().size() > 0 )
			{
				baseSubSection = sectionBackGround.getSubSectionList().get(0);
			}
			else
			{
				baseSubSection = new SubSectionDefault();
				sectionBackGround.getSubSectionList().add(baseSubSection);
			}
		}
		
		if(baseSubSection != null)
		{
			section = new SubSection((SubSectionDefault) baseSubSection);
		}
		
		return section;
	}
	
	/***
	 * 페이지 제일 상단 그리기 영역
	 * @return
	 */
	public SubSection getSubSectionBySectionFront()
	{
		SubSection section = null;
		com.welnonor.clipreport.base.sections.SubSection baseSubSection = null;

		// Same rule as the background getter: null without a foreground page, otherwise the first
		// subsection, created on demand.
		if(sectionFront != null)
		{
			if(sectionFront.getSubSectionList().size() > 0)
			{
				baseSubSection = sectionFront.getSubSectionList().get(0);
			}
			else
			{
				baseSubSection = new SubSectionDefault();
				sectionFront.getSubSectionList().add(baseSubSection);
			}
		}
		
		if(baseSubSection != null)
		{
			section = new SubSection((SubSectionDefault) baseSubSection);
		}
		
		return section;
	}
	
	/**
	 * paperType values 0 to 13 choose a fixed paper and overwrite the width and height passed in.
	 * Value 14 keeps the caller's size as a user-defined paper. Any other value leaves the paper
	 * type as it was but still applies the caller's size.
	 */
	public void setPaperProperty(int paperType,int width ,int height, int paperOrientation)
	{
		switch(paperType)
		{
		case 0:
			mainPage.setPaperType(PaperType.A3Transverse);
			width = 2970;
			height = 4200;
			break;
		case 1:
			mainPage.setPaperType(PaperType.A4);
			width = 2100;
			height = 2970;
			break;
		case 2:
			mainPage.setPaperType(PaperType.A5);
			width = 1480;
			height = 2100;
			break;
		case 3:
			mainPage.setPaperType(PaperType.B4);
			width = 2570;
			height = 3640;
			break;
		case 4:
			mainPage.setPaperType(PaperType.B4Envelope);
			width = 2500;
			height = 3530;
			break;
		case 5:
			mainPage.setPaperType(PaperType.B5);
			width = 1820;
			height = 2570;
			break;
		case 6:
			mainPage.setPaperType(PaperType.B5Envelope);
			width = 1760;
			height = 2500;
			break;
		case 7:
			mainPage.setPaperType(PaperType.B6Envelope);
			width = 1760;
			height = 1250;
			break;
		case 8:
			mainPage.setPaperType(PaperType.C3Envelope);
			width = 3240;
			height = 4580;
			break;
		case 9:
			mainPage.setPaperType(PaperType.C4Envelope);
			width = 2290;
			height = 3240;
			break;
		case 10:
			mainPage.setPaperType(PaperType.C5Envelope);
			width = 1620;
			height = 2290;
			break;
		case 11:
			mainPage.setPaperType(PaperType.C65Envelope);
			width = 1140;
			height = 2290;
			break;
		case 12:
			mainPage.setPaperType(PaperType.C6Envelope);
			width = 1140;
			height = 1620;
			break;
		case 13:
			mainPage.setPaperType(PaperType.CSheet);
			width = 431;
			height = 558;
			break;
		case 14:
			mainPage.setPaperType(PaperType.UserDefine);
			break;
		}
		
		// Orientation 0 is portrait; every other value is landscape, which swaps width and height.
		// For example, paperType 1 with orientation 1 stores width 2970 and height 2100.
		if(paperOrientation == 0)
		{
			mainPage.setPaperOrientationType(PaperOrientation.Potrait);
			mainPage.setPaperWidth(width);
			mainPage.setPaperHeight(height);
		}
		else
		{
			mainPage.setPaperOrientationType(PaperOrientation.Landscape);
			mainPage.setPaperWidth(height);
			mainPage.setPaperHeight(width);
		}
	}
	
	public void setPaperMargin(int left, int top, int right, int bottom)
	{
		// All four margins are written straight to the main page; the getters below read them back
		// from it.
		mainPage.setLeftMargin(left);
		mainPage.setTopMargin(top);
		mainPage.setRightMargin(right);
		mainPage.setBottomMargin(bottom);
	}


	/**
	 * 용지 좌측 마진을 가져옵니다.
	 * @return
	 */
	public int getPaperLeftMargin(){ return mainPage.getLeftMargin(); }

	/**
	 * 용지 우측 마진을 가져옵니다.
	 * @return
	 */
	public int getPaperRightMargin(){ return mainPage.getRightMargin(); }

	/**
	 * 용지 상단 마진을 가져옵니다.
	 * @return
	 */
	public int getPaperTopMargin(){ return mainPage.getTopMargin(); }

	/**
	 * 용지 하단 마진을 가져옵니다.
	 * @return
	 */
	public int getPaperBottomMargin(){ return mainPage.getBottomMargin(); }

	/**
	 * 리포트를 디스크에 파일로 저장합니다.
	 * @param filePath 파일경로에 기록
	 */
	public void saveReport(String filePath)
	{
		// Writes the whole file to the given path through Rexpert4.
		try
		{
			// Errors are rethrown unchecked, so the caller can tell that the file was not
			// written.
			Rexpert4.write(rf, filePath);
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public String saveReportToBase64String()
	{
		try {
			// Serialises the whole file in memory and encodes the bytes. On failure the stack
			// trace is printed and an empty string is returned, so unlike saveReport the caller
			// gets no exception.
			byte[] arrayList = Rexpert4.write(rf);
			return Util.toBase64String(arrayList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}
	
	
	/**
	 * 리포트를 스트림에 저장합니다.
	 * @param outputStream 파일 기록할 스트림
	 */
	public void saveOutputStreamReport(FileOutputStream outputStream)
	{
		try
		{
			// Errors are printed and swallowed; this method does not close the stream, so closing
			// it stays with the caller.
			Rexpert4.write(rf, outputStream);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * 리포트의 페이지 넓이를 가져옵니다.
     * 
	 */
	public int getPageWidth()
	{		
		// Returns the width as stored by setPaperProperty, which has already swapped width and
		// height for landscape.
		return mainPage.getPaperWidth();
	}
	
	/**
	 * 리포트의 페이지 높이를 가져옵니다.
     * 
	 */
	public int getPageHeight()
	{		
		// Returns the height, which likewise has already been swapped for landscape.
		return mainPage.getPaperHeight();
	}
	
	/**
	 * 페이지를 한장 추가합니다.
	 */
	public void addPage()
	{
		// Raises the horizontal count by one, so every main-page subsection is laid out again; a
		// count of 2 becomes 3.
		setPaperHorizontalCount(multiPageCount + 1);
	}
	

	public FieldGlobalSpecial getSystemField(int fieldType)
	{
	     // fieldType is used directly as a list index, so it must lie within the special-field
	     // list.
	     return rf.getGlobe().getGlobalObjectManager().getFieldGlobalSpecialList().get(fieldType);
	}
	
	protected int getPaperHorizontalCount()
	{
		// Returns the cached count, which matches the main page as long as changes go through
		// setPaperHorizontalCount.
		return multiPageCount;
	}
	
	
	/**
	 * 데이터 연결 정보들을 JSON 형태로 반환합니다.
	 * @return
	 */
	public String getDataConnectionInfo()
	{
		// Builds one object with three arrays: ConnectionList holds name and type, DataSetList
		// holds name, access method and linked connection name, and GlobalParameterList holds
		// parameter names only. With one connection and nothing else, both other arrays are empty.
		JSONObject dataInfo = new JSONObject();
		
		JSONArray connectInfo = new JSONArray();
		RexObjectList<Connection> connectionList = rf.getGlobe().getGlobalObjectManager().getConnectionList();
		int length = connectionList.size();
		for(int i = 0; i< length; i++)
		{
			JSONObject newCon = new JSONObject();
			newCon.put("name", connectionList.get(i).getName());
			newCon.put("type", connectionList.get(i).getUsingConnectionType().toString());
			
			connectInfo.add(newCon);
		}
		
		JSONArray datasetInfo = new JSONArray();
		RexObjectList<DataSet> dataSetList = rf.getGlobe().getGlobalObjectManager().getDataSetList();
		length = dataSetList.size();
		for(int i = 0; i< length; i++)
		{
			JSONObject newCon = new JSONObject();
			newCon.put("name", dataSetList.get(i).getName());
			// Each data set must have a normal item with a linked connection, because both are
			// dereferenced here.
			newCon.put("type", dataSetList.get(i).getDataSetItemNormal().getDataAccessMethod().toString());
			newCon.put("connectionName", dataSetList.get(i).getDataSetItemNormal().getLinkedConnection().getName());
			
			datasetInfo.add(newCon);
		}
		
		JSONArray globeInfo = new JSONArray();
		RexObjectList<FieldParameter> globeList = rf.getGlobe().getGlobalObjectManager().getFieldGlobalParameterList();
		length = globeList.size();
		for(int i = 0; i< length; i++)
		{
			globeInfo.add(globeList.get(i).getName());
		}
		
		dataInfo.put("ConnectionList", connectInfo);
		dataInfo.put("DataSetList", datasetInfo);
		dataInfo.put("GlobalParameterList", globeInfo);
		
		return dataInfo.toJSONString();
		
	}
	
	/**
	 * 리포트를 엽니다
	 * @param tempFilePath
	 * @return 성공시 CreateReport 객체 리턴 실패시 null 리턴
	 */
	public static CreateReport open(String tempFilePath)
	{
		try {
			// Unlike the template constructor, a read failure here prints the message and returns
			// null instead of an empty report.
			TheReportFile rf = Rexpert4.read(tempFilePath);
			return new CreateReport(rf,rf.getGlobe().getMainReport());
		} catch (Exception e) {
			System.out.println("리포트 파일이 없습니다");
		}
		
		return null;
	}

	
}
