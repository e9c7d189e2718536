/*
 * Holds the shared state of one report build and routes each build step to the managers it owns:
 * record set views, page-number setters, data-suppress texts, cross controls, text building and an
 * optional database connection. A caller first calls startReportFile and then startReport. Each
 * sub-report or report control is opened with a start call and closed with its matching end call.
 * As pages and subsections finish, it calls addSubSection, startPage, endPage and endSubPage, and
 * it finishes with endReportFile and deleteMe. Every sub-report start call returns the record set
 * view that was current before it, and the matching end call puts that view back. Page numbering
 * lives in the PageFieldSetterManager: sub-reports that keep their own numbering add a setter on
 * entry and end it on exit.
 */
package com.welnonor.clipreport.engine.context;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.engine.builder.DictionaryManager;
import com.welnonor.clipreport.engine.builder.SectionBuilder;
import com.welnonor.clipreport.engine.builder.cross.CrossControlManager;
import com.welnonor.clipreport.engine.builder.cross.CrossControler;
import com.welnonor.clipreport.engine.builder.manager.DataSuppressTextManager;
import com.welnonor.clipreport.engine.builder.manager.DataSuppressor;
import com.welnonor.clipreport.engine.builder.manager.PageBuilder;
import com.welnonor.clipreport.engine.builder.manager.PageFieldSetter;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.manager.pagecondition.PageConditionManager;
import com.welnonor.clipreport.engine.builder.setter.DefaultText;
import com.welnonor.clipreport.engine.builder.setter.EFormControlDataFieldNameGenerator;
import com.welnonor.clipreport.engine.builder.setter.PageFieldText;
import com.welnonor.clipreport.engine.builder.setter.SummarizedText;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.engine.builder.text.extendable.CanGrowCrosstab;
import com.welnonor.clipreport.engine.builder.text.extendable.CanGrowLabel;
import com.welnonor.clipreport.engine.builder.text.extendable.CanGrowTable;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.data.DataInfo;
import com.welnonor.clipreport.engine.data.summary.page.PageSummaryBuilder;
import com.welnonor.clipreport.engine.form.Form;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.control.FormControlSubReport;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGlobalParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSubReportGlobalParam;
import com.welnonor.clipreport.engine.form.section.FormSubSectionFileImport;
import com.welnonor.clipreport.engine.form.section.FormSubSectionSubReport;
import com.welnonor.clipreport.engine.sqlite.LiteDBConnection;
import com.welnonor.org.json.simple.JSONObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class Context
{
    private RecordSetViewManager recordSetViewManager;
    private PageFieldSetterManager pageFieldSetterManager;
    private DataSuppressTextManager dataSuppressTextManager;
    private CrossControlManager crossControlManager;
    private CrossControler crossControler;
    private PageConditionManager pageConditionManager;
    private TextBuilder textBuilder;
    private CanGrowLabel canGrowLabel;
    private CanGrowTable canGrowTable;
    private CanGrowCrosstab canGrowCrosstab;
    /**
     * Stays null unless the context was built with isBigData and opening the connection succeeded;
     * startReport passes it to setReportData either way.
     */
    private LiteDBConnection dbConnection;
    /**
     * Set by addSubSectionBlankOption when a blank subsection asks for a number reset, so the
     * reset is carried to the next report subsection; addSubSection clears it when it applies the
     * reset, and startReport clears it for a main report with page-number reset on.
     */
    private boolean is_nextPageResetToSubSection;
    private SectionBuilder sectionBuilder;
    private Log log;
    private EngineConfig config;
    private EFormControlDataFieldNameGenerator dataFieldnameGenerator;
    private boolean textCalcLater;
    private DocumentSubSection background;
    private DocumentSubSection foreground;
    private EngineOption engineOption;
    private DocumentStorage docStorage;
    /**
     * Starts as an empty JSON object rather than null, so callers can read it before anything is
     * set.
     */
    private JSONObject docInputTempName;
    private PageBuilder pageBuilder;
    private ImageRecyclingManager imageRecyclingManager;
    private DictionaryManager dictionaryManager;
    /**
     * Starts as an empty string rather than null.
     */
    private String makeKeyTOC;

    /**
     * config must be non-null because it is read at once. engineOption is filled before
     * RecordSetViewManager is built, because that manager receives it. sectionBuilder, background,
     * foreground and dictionaryManager start null until their setters run, and pageBuilder is
     * never set here.
     */
    public Context(String key, String saveFiles, EngineConfig config,boolean isBigData,Log log, boolean textCalcLater)
    {
    	this.log = log;
    	this.textCalcLater = textCalcLater;
    	this.engineOption = new EngineOption();
    	this.engineOption.setCustomXml(config.getEngineBaseProperties().isUseCustomXML());
    	this.engineOption.setOOFConnectionFilePath(config.getEngineProperties().getBaseProperties().getOOFConnectionFilePath());
    	
        this.recordSetViewManager = new RecordSetViewManager(saveFiles,this.engineOption,log);
        this.crossControlManager = new CrossControlManager();
        this.crossControler = new CrossControler();
        this.pageConditionManager = new PageConditionManager();
        this.pageFieldSetterManager = new PageFieldSetterManager();
        this.dataSuppressTextManager = new DataSuppressTextManager();
        this.textBuilder = new TextBuilder(config,log);
        this.canGrowLabel = new CanGrowLabel();
        this.canGrowTable = new CanGrowTable();
        this.canGrowCrosstab = new CanGrowCrosstab();

        this.config = config;

        // Registers the first page-number setter, which is the base that later sub-reports with
        // their own numbering push onto.
        this.pageFieldSetterManager.addPageFieldSetter();
        // Yields null when isBigData is false or the connection could not be opened; deleteMe
        // checks for null before closing.
        this.dbConnection = createDBConnection(key,config,isBigData,log);
        this.is_nextPageResetToSubSection = false;
        this.background = null;
        this.foreground = null;
        this.sectionBuilder = null;
        this.dataFieldnameGenerator = new EFormControlDataFieldNameGenerator();
        this.docStorage = new DocumentStorage();
        this.imageRecyclingManager = new ImageRecyclingManager();
        this.dictionaryManager = null;
        this.makeKeyTOC = "";
        this.docInputTempName = new JSONObject();
        
        
    }
    
    public SectionBuilder getSectionBuilder()
    {
    	return sectionBuilder;
    }
    
    public void setSectionBuilder(SectionBuilder sectionBuilder)
    {
    	this.sectionBuilder = sectionBuilder;
    }
    
    public RecordSetViewManager getRecordSetViewManager()
    {
    	return recordSetViewManager;
    }
    
    public CrossControlManager getCrossControlManager()
    {
    	return crossControlManager;
    }
    
    public CrossControler getCrossControler()
    {
    	return crossControler;
    }

    public PageConditionManager getPageConditionManager()
    {
    	return pageConditionManager;
    }
    
    public TextBuilder getTextBuilder()
    {
    	return textBuilder;
    }
    
    public CanGrowLabel getCanGrowLabel() {
    	
    	return canGrowLabel;
        
    }
    
    public CanGrowTable getCanGrowTable() {
    	
    	return canGrowTable;
        
    }    
    
    public CanGrowCrosstab getCanGrowCrosstab() {
    	
    	return canGrowCrosstab;
        
    }    
    
    public Log getLog(){
    	return this.log;
    }
    
    public boolean isTextCalcLater()
    {
    	return textCalcLater;
    }
    
    public String getFieldValue(FormReferenceField fieldRef)
    {
    	return recordSetViewManager.getFieldValue(fieldRef);
    }
    
    /**
     * Looks up the formula's name only when index is inside the current view's formula field list;
     * otherwise the placeholder text is passed on as the name. The script is still fetched and run
     * by the same index, so with a list of 3 and an index of 3, script 3 runs under the
     * placeholder name.
     */
    public String getForumlaField(int index)
    {    	
    	String fieldName = "not Fount ForumlaField!!";
    	
        if(getCurrentRecordSetView().getFormData().getFormulaFieldList().size() > index)
        {
            FormFieldFormula formFieldFormula = getCurrentRecordSetView().getFormData().getFormulaFieldList().get(index);
            fieldName = formFieldFormula.getName();
        }    	
    	
    	return recordSetViewManager.getFormulaCalculater().run(getCurrentRecordSetView().getFormulaScript(index),fieldName);
    }
    
    public RecordSetView getCurrentRecordSetView()
    {
    	return recordSetViewManager.getCurrentRecordSetView();
    }
    
    public PageFieldSetterManager getPageFieldSetterManager()
    {
    	return pageFieldSetterManager;
    }
    
    public PageFieldSetter getCurrentPageFieldSetter()
    {
    	return pageFieldSetterManager.getCurrentPageFieldSetter();
    }
    
    public PageFieldSetter getTotalPageFieldSetter()
    {
    	return pageFieldSetterManager.getTotalPageFieldSetter();
    }
    
    /**
     * Releases the record set views and then the database connection. A SQLException on close is
     * only logged and never rethrown. engineOption is nulled afterwards, so this must be the last
     * call made on the context.
     */
    public void deleteMe()
    {
    	recordSetViewManager.deleteMe();
    	
    	if(dbConnection!=null){
    		try {
				dbConnection.closeDB();
			} catch (SQLException e) {
				if(log!=null){
					log.error(LogObject.Error_Engine_H2ConnectionDeleteError.getId(),e);
				}
				
			}
    	}
    	
        this.engineOption = null;    	
    }
    
    /**
     * Both exception types are logged under different ids and turned into a null return, so a
     * failed connection does not stop the build; later code receives a null connection instead.
     */
    private LiteDBConnection createDBConnection(String key, EngineConfig config,boolean isBigData,Log log)
    {
    	if(isBigData){
    		try {
    			
				return new LiteDBConnection(key,config,log);
			} catch (ClassNotFoundException e) {
				if(log!=null){
					log.error(LogObject.Error_Engine_H2ClassLoadError.getId(),e);
				}
				return null;
			} catch (SQLException e) {
				if(log!=null){
					log.error(LogObject.Error_Engine_H2ConnectionError.getId(), e);
				}
				return null;
			}
    	} else {
    		return null;
    	}
    }
    
    /**
     * The data info must be attached to the record set view manager before the global parameters
     * and functions are loaded into it. The engine's clear-parameter option decides how the form's
     * global parameters are applied.
     */
    public void startReportFile(Form form, DataInfo dataInfo)
    {
    	recordSetViewManager.setDataInfo(dataInfo);
    	dataInfo.setGlobalParameters(form.getGlobalParameterFieldList(), engineOption.isClearParameter());
		dataInfo.setGolbalFunctionList(form.getGlobalFunctionList());
    }
    
    /**
     * Completes page-field values against the finished document, once every page exists.
     */
    public void endReportFile(Document document)
    {
    	pageFieldSetterManager.lastPageFieldSetter(document);
    }

    /**
     * Loads the report's data and groups through the optional connection and returns the record
     * count. It also pushes the report's multi-page count, which endReportControl later pops. A
     * page-number reset is applied only for the main report, and only when the engine option asks
     * for it.
     */
    public int startReport(FormReport formReport, boolean mainReport)
    {
    	int recordCount = recordSetViewManager.setReportData(formReport.getData(), formReport.getGroupList(),dbConnection);
    	pageFieldSetterManager.addMultiPageCount(formReport.getMultiPageCount());
    	if(getEngineOption().isResetPageNumber() && mainReport){
    		is_nextPageResetToSubSection = false;
    		this.getPageFieldSetterManager().applyResetPageFieldReportFile();
    	}
    	
    	return recordCount;
    }
    
    public void endReport()
    {
    	// Builds any data-suppress texts still pending for the last page before the view is
    	// closed.
    	DataSuppressor.endReportPageBuild(dataSuppressTextManager, textBuilder, log);
    	recordSetViewManager.closeCurrentRecordSetView();
    }

    /**
     * Same as endReport, but it also pops the multi-page count pushed by startReport, so it pairs
     * with startReportControl.
     */
    public void endReportControl()
    {
    	DataSuppressor.endReportPageBuild(dataSuppressTextManager, textBuilder, log);
        pageFieldSetterManager.removeMultiPageCount();
    	recordSetViewManager.closeCurrentRecordSetView();
    }

    
    /**
     * The current real view is captured before anything changes so that endSubReport can restore
     * it. Field-typed parameters are read in setParameter while the outer record is still current,
     * before startReport loads the sub-report data. Pair each call with endSubReport, passing the
     * returned view.
     */
    public RecordSetView startSubReport(IContextSubReport contextSubReport, FormSubSectionSubReport subSectionSubReport,boolean followMainReport, boolean continueNumber)
    {
    	RecordSetView beforeRecoredSetView = recordSetViewManager.getCurrentRealRecordSetView();
    	changePage(contextSubReport,subSectionSubReport.getSubreport(),followMainReport);	    
    	setParameter(subSectionSubReport.getSubreport(), subSectionSubReport.getSaveMethod(), subSectionSubReport.getGlobalParamList(), subSectionSubReport.getGlobalParameterFieldList());
    	getCrossControlManager().startSubReport(subSectionSubReport.getSubreport());
    	startReport(subSectionSubReport.getSubreport(), false);
    	addPageFieldSetter(followMainReport,continueNumber);
		return beforeRecoredSetView;
    }
    
    /**
     * Unlike the sub-report overload, changePage always gets false here, so the caller is always
     * asked to change page, and no global parameters are set.
     */
    public RecordSetView startSubReport(IContextSubReport contextSubReport, FormSubSectionFileImport subSectionFileImport,boolean followMainReport, boolean continueNumber)
    {
    	RecordSetView beforeRecoredSetView = recordSetViewManager.getCurrentRealRecordSetView();
		changePage(contextSubReport,subSectionFileImport.getSubreport(),false);
		getCrossControlManager().startSubReport(subSectionFileImport.getSubreport());
		startReport(subSectionFileImport.getSubreport(), false);
		addPageFieldSetter(followMainReport,continueNumber);
		return beforeRecoredSetView;    	
    }
    
    /**
     * Undoes startSubReport in reverse. The page setter ends only when the sub-report had its own
     * numbering, with continueNumber telling the manager how to treat it. For Link saving, the
     * global parameter manager is removed, and the caller's view becomes current again.
     */
    public void endSubReport(RecordSetView beforeRecoredSetView, FormSubSectionSubReport subSectionSubReport,boolean followMainReport, boolean continueNumber)
    {
		if(!followMainReport)
		{
			pageFieldSetterManager.endPageFieldSetter(continueNumber, textBuilder);
		}
    	getCrossControlManager().endSubReport(subSectionSubReport.getSubreport());
    	endReport();
    	if(subSectionSubReport.getSaveMethod() == SaveMethod.Link)
    	{
    		recordSetViewManager.removeGlobalParameterManager();
    	}
    	recordSetViewManager.setCurrentRecordSetView(beforeRecoredSetView);
	}

    /**
     * Same closing order as the sub-report overload, but no global parameter manager is removed,
     * since the file-import start set none.
     */
    public void endSubReport(RecordSetView beforeRecoredSetView, FormSubSectionFileImport subSectionFileImport,boolean followMainReport, boolean continueNumber)
    {
		if(!followMainReport)
		{
			pageFieldSetterManager.endPageFieldSetter(continueNumber, textBuilder);
		}
    	getCrossControlManager().endSubReport(subSectionFileImport.getSubreport());
    	endReport();
    	
    	recordSetViewManager.setCurrentRecordSetView(beforeRecoredSetView);
    }

    /**
     * A report control stays on the current page: it changes no page, starts no cross control and
     * adds no page setter. It only sets parameters and loads data, and returns the prior view for
     * endReportControl.
     */
    public RecordSetView startReportControl(FormControlSubReport reportControl)
    {
    	RecordSetView beforeRecoredSetView = recordSetViewManager.getCurrentRealRecordSetView();
    	setParameter(reportControl.getSubreport(), reportControl.getSaveMethod(), reportControl.getGlobalParamList(), reportControl.getGlobalParameterFieldList());
    	startReport(reportControl.getSubreport(), false);
		return beforeRecoredSetView;
    }
    
    /**
     * Calls the no-argument endReportControl first, which also pops the multi-page count before
     * the prior view is restored.
     */
    public void endReportControl(RecordSetView beforeRecoredSetView, FormControlSubReport reportControl)
    {
    	endReportControl();
    	if(reportControl.getSaveMethod() == SaveMethod.Link)
    	{
    		recordSetViewManager.removeGlobalParameterManager();
    	}
    	recordSetViewManager.setCurrentRecordSetView(beforeRecoredSetView);
	}    
    
    /**
     * A sub-report that does not follow the main report asks its caller for a new page. One that
     * follows it takes over the current multi-page count, so startReport pushes that same count
     * again.
     */
    private void changePage(IContextSubReport contextSubReport, FormReport formReport,boolean followMainReport)
    {
        if(!followMainReport)
        {
        	contextSubReport.changePage();
        } 
        else
        {
        	formReport.setMultiPageCount(pageFieldSetterManager.getMultiPageCount());
        }
    }
    
    /**
     * Embed saving skips all parameter handling. For any other method, Field-typed parameters are
     * first resolved to the current record's field value, then a new global parameter manager is
     * added and filled with the resolved list.
     */
    private void setParameter(FormReport formReport, SaveMethod saveMethod, ArrayList<FormSubReportGlobalParam> paramList, ArrayList<FormFieldGlobalParameter> globalParameterFieldList)
    {
		if(saveMethod != SaveMethod.Embed)
		{
			for(FormSubReportGlobalParam param : paramList)
		    {
				if(param.getValueType() == ApplyValueType.Field){
					 param.setValue(getFieldValue(param.getField()));
				}
			}
            recordSetViewManager.addGlobalParameterManager();
            recordSetViewManager.setSubReportGlobalParameters(globalParameterFieldList, paramList);
		}
    }
    
    /**
     * A new setter is added only when the sub-report keeps its own numbering and does not continue
     * the number. With followMainReport false and continueNumber true, for example, nothing is
     * added and numbering carries on in the current setter.
     */
    private void addPageFieldSetter(boolean followMainReport, boolean continueNumber)
    {
    	if(!followMainReport)
    	{
    		if(!continueNumber )
    		{
    			pageFieldSetterManager.addPageFieldSetter();
    		}
    	}
    }
    
    public void addSubSectionBlankOption( SubSectionKeepBuffer subSectionKeepBuffer ) {
    	// Only raises the pending-reset flag and never lowers it, so one reset request stays in
    	// force until a report subsection takes it.
    	if(subSectionKeepBuffer.getResetNumber()){
    		is_nextPageResetToSubSection=true;
    	}    	
    }
    
    /**
     * Commits a subsection's buffered work to the shared managers: it applies any pending
     * page-number reset, the data-suppress texts, the cross-control data, then each buffered
     * summary and page-number text, and finally the page row range.
     */
    public void addSubSection( SubSectionKeepBuffer subSectionKeepBuffer )
    {
    	// Resets apply only to report subsections; a non-report subsection leaves a pending reset
    	// waiting for the next one.
    	if(subSectionKeepBuffer.isReportSubSection())
    	{
    		boolean isReset = subSectionKeepBuffer.getResetNumber();

    		if(isReset || is_nextPageResetToSubSection ){
    			is_nextPageResetToSubSection = false;
    			
        		this.pageFieldSetterManager.applyResetPageField();
        		    		
    		}
    		
    	}
    	this.dataSuppressTextManager.applyPageDataSuppressTextStorage(subSectionKeepBuffer.getDataSuppressTextTemporaryStorage());
    	this.crossControlManager.addSection(subSectionKeepBuffer.getCrossControlTemporaryStorage());
        
    	DefaultText text;
    	// Each entry is removed as the keys are walked, so the buffer's table is empty once the
    	// loop ends.
    	Hashtable<DocumentControlBase, DefaultText> temporaryStorageList = subSectionKeepBuffer.getTemporaryStorage();
    
		Enumeration<DocumentControlBase> documentControlKeys = temporaryStorageList.keys();
         
		while( documentControlKeys.hasMoreElements() )
		{
			text = temporaryStorageList.remove(documentControlKeys.nextElement());
			switch( text.getType() )
			{
				// Summary texts are handed to the current view's preview page manager so that they
				// can be filled when the page summary is built.
				case Summary:
					getCurrentRecordSetView().getPreviewPageManager().applyPageSummaryStorage((SummarizedText)text);					
					break;
				case PageNumber:
					PageFieldText pageText = (PageFieldText)text;
					// Page texts bound to a field take that field's current value. Post-calculated
					// texts have "@pn@" replaced in every result string, so "Page @pn@" with a
					// value of "7" becomes "Page 7". Other texts have their whole text replaced by
					// the value.
					if(pageText.getRefField() != null)
					{
						if( pageText.getTextInfo().isPost() )
						{
							int count = pageText.getTextInfo().getResult().size();
							for(int x = 0; x < count; x++)
							{
								ArrayList<String> result = pageText.getTextInfo().getResult().get(x);
								for(int y = 0; y < result.size(); y++)
								{
									String value = result.get(y);
									value = value.replace("@pn@", recordSetViewManager.getFieldValue(pageText.getRefField()));
									result.set(y, value);
								}

								pageText.getTextInfo().getResult().set(x, result);								
							}
						}
						else
							pageText.getTextInfo().setText(recordSetViewManager.getFieldValue(pageText.getRefField()));
					}
					// Every page-number text is stored, whether or not it has a field, so that
					// endPage can fill it through setPageFieldSetter.
					pageFieldSetterManager.applyFieldStorage( pageText );
					break;
			}
		}
		// Records the page's start and end rows only after every buffered text has been applied.
		recordSetViewManager.setPageStartEndRow();
    }
    
    public void newPageFieldSetter()
    {
    	pageFieldSetterManager.newPageFieldSetter();
    }
    
	/**
	 * Lets the cross-control manager begin new per-page state before any subsection of the page is
	 * added.
	 */
	public void startPage()
	{
		this.crossControlManager.newPage();
	}
	
    /**
     * Closes a finished page: the previous page's summaries are built first, then the page-number
     * fields, then the data-suppress texts.
     */
    public void endPage()
    {
    	PageSummaryBuilder.PreviousPageBuild(recordSetViewManager, textBuilder);
    	this.pageFieldSetterManager.setPageFieldSetter(textBuilder);
    	DataSuppressor.PreviousPageBuild(dataSuppressTextManager, textBuilder, log);
    }
    
    /**
     * Builds summaries with LastPageBuild instead of PreviousPageBuild and leaves the page-number
     * fields alone, which is how it differs from endPage.
     */
    public void endSubPage()
    {
    	PageSummaryBuilder.LastPageBuild(recordSetViewManager, textBuilder);
    	DataSuppressor.PreviousPageBuild(dataSuppressTextManager, textBuilder, log);
    }
    
    public EngineConfig getConfig()
    {
    	return config;
    }

    public DocumentSubSection getBackground() {
    	
    	return background;
    	
    }

    public void setBackground(DocumentSubSection background) {

        this.background = background;
        
    }
    
    public DocumentSubSection getForeground() {
    	
    	return foreground;
    	
    }

    public void setForeground(DocumentSubSection foreground) {

        this.foreground = foreground;
        
    }    
	
	public EFormControlDataFieldNameGenerator getEFormControlDataFieldNameGenerator()
	{
		return dataFieldnameGenerator;
	}

	public EngineOption getEngineOption() {
		return engineOption;
	}

	public DocumentStorage getDocStorage() {
		return docStorage;
	}

	public void setDocStorage(DocumentStorage docStorage) {
		this.docStorage = docStorage;
	}

	/**
	 * Null until setPageBuilder is called, because the constructor never assigns it.
	 */
	public PageBuilder getPageBuilder() {
		return pageBuilder;
	}

	public void setPageBuilder(PageBuilder pageBuilder) {
		this.pageBuilder = pageBuilder;
	}
	
	public ImageRecyclingManager getImageRecyclingManager() {
		return imageRecyclingManager;
	}
	
	/**
	 * Null until setDictionaryManager is called.
	 */
	public DictionaryManager getDictionaryManager() {
		return dictionaryManager;
	}

	public void setDictionaryManager(DictionaryManager dictionaryManager) {
		this.dictionaryManager = dictionaryManager;
	}

	public String getMakeKeyTOC() {
		return makeKeyTOC;
	}

	public void setMakeKeyTOC(String makeKeyTOC) {
		this.makeKeyTOC = makeKeyTOC;
	}

	public JSONObject getDocInputTempName() {
		return docInputTempName;
	}

	public void setDocInputTempName(JSONObject docInputTempName) {
		this.docInputTempName = docInputTempName;
	}
	
	
}
