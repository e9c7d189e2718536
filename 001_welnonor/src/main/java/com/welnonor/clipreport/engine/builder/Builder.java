/*
 * Builds a report document from a form and its data. A constructor creates a shared Context and
 * DocumentManager and applies the OOF options to the engine option. It then copies the resulting
 * settings into the text builder, the engine config and the document. Each later call to build
 * runs one report file through the context, the page builder and a ReportBuilder, adding pages to
 * the same document. The context and document manager are released together by deleteMe.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.BackGroundRepeater;
import com.welnonor.clipreport.engine.builder.manager.DocumentManager;
import com.welnonor.clipreport.engine.builder.manager.PageBuilder;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.EngineOption;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.data.DataInfo;
import com.welnonor.clipreport.engine.form.Form;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.OOFOption;
import com.welnonor.clipreport.oof.OOFOptionType;

import java.io.File;
import java.util.ArrayList;

public class Builder {
	private Context context;
	private DocumentManager documentManager;

	private Log log;

	/**
	 * The DocumentManager is created before setContextOption because the SUB_REPORT_URL_ENCODE
	 * option reaches the style manager through it. setContextOption must run before the tab, path,
	 * stored-procedure and text-height settings are read, so that those reads pick up what the OOF
	 * options changed.
	 */
	public Builder(String key, String saveFiles, EngineConfig config, boolean isBigData, Log log, boolean textCalcLater, OOFDocument oofDoc, String userID) {
		context = new Context(key, saveFiles, config, isBigData, log, textCalcLater);
		documentManager = new DocumentManager(context, saveFiles, userID);
		this.log = log;

		setContextOption(oofDoc, config);
		
		context.getTextBuilder().setTabWidth(context.getEngineOption().getTabWidth());
		context.getTextBuilder().setTabCharRate(context.getEngineOption().getTabCharRate());		
		context.getEngineOption().setDefaultPath(config.getDefaultPath());
		// The engine config is written back from the engine option, so after construction the
		// config holds the option values for stored procedures and text height adjustment.
		config.setUsestoredprocedure(context.getEngineOption().isUsestoredprocedure());
		config.setTextHeightAdjustStyle(context.getEngineOption().getTextHeightAdjustStyle());

		context.getRecordSetViewManager().createBufferedWriter();
		setSaveTxtInfo();
		
		documentManager.getDocument().setFixedReport(context.getEngineOption().isFixedReport());
	}

	/**
	 * This constructor does the same setup from an in-memory template; the context gets no key, no
	 * save-file path and big-data mode off.
	 */
	public Builder(DocumentTemplete memoryDoc, EngineConfig config, Log log, boolean textCalcLater, OOFDocument oofDoc, String userID) {
		context = new Context(null, null, config, false, log, textCalcLater);
		documentManager = new DocumentManager(context, memoryDoc, userID);
		this.log = log;

		setContextOption(oofDoc, config);
		context.getTextBuilder().setTabWidth(context.getEngineOption().getTabWidth());
		context.getTextBuilder().setTabCharRate(context.getEngineOption().getTabCharRate());
		context.getEngineOption().setDefaultPath(config.getDefaultPath());
		config.setUsestoredprocedure(context.getEngineOption().isUsestoredprocedure());
		config.setTextHeightAdjustStyle(context.getEngineOption().getTextHeightAdjustStyle());		

		context.getRecordSetViewManager().createBufferedWriter();
		setSaveTxtInfo();
		
		documentManager.getDocument().setFixedReport(context.getEngineOption().isFixedReport());
	}

	/**
	 * The document keeps the delimiters and encoding of the saved data text, so the text can be
	 * turned into a workbook after the engine has finished.
	 */
	private void setSaveTxtInfo() {
		EngineOption engineOption = context.getEngineOption();
		Document document = documentManager.getDocument();
		document.setDelimRow(RecordSetViewManager.toDelimiter(engineOption.getDelimRow()));
		document.setDelimCol(RecordSetViewManager.toDelimiter(engineOption.getDelimCol()));
		document.setDelimDataSet(RecordSetViewManager.toDelimiter(engineOption.getDelimDataSet()));
		document.setSaveTxtEncoding(engineOption.getEncoding());
	}

	public void deleteMe() {
		context.deleteMe();
		documentManager.deleteMe();
	}

	public void setPageFields() {
		context.getPageFieldSetterManager().lastPageFieldSetter(getDocument());
	}

	private PageBuilder getPageBuilder() {
		return documentManager.getPageBuilder();
	}

	/**
	 * Building is forced when the no-data-build option is on or the report defines no data fields.
	 * Otherwise it is skipped only when the current record set view has zero rows. For example,
	 * with the option off, three data fields and an empty result set, this returns false and build
	 * adds no pages.
	 */
	private boolean isBuild(FormReport formReport) {
		if (context.getEngineOption().isNoDataBuild()) {
			return true;
		}
		if (formReport.getData().getDataFieldList().size() <= 0) {
			return true;
		}
		if (context.getCurrentRecordSetView().getRowCount() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * The context is started for the file and the main report before isBuild reads the current
	 * record set view. Whether or not pages are built, the number of pages this call added is
	 * recorded on the document.
	 */
	public void build(Form form, DataInfo dataInfo) {
		StopWatch sw = null;
		if (log != null) {
			sw = new StopWatch();
			sw.start();
			log.info("Start generating reports. ReportFileName : " + form.getReportFileName());
		}

		FormReport formReport = form.getMainReport();
		context.getTextBuilder().setUseMultiLanguage(form.getUseMultilanguage());
		documentManager.setDocumentInfo(form);
		context.startReportFile(form, dataInfo);

		context.getCrossControlManager().startReport(formReport);
		int recordCount = context.startReport(formReport, true);
		// The record count is stored only while the document still holds -1, so a later file does
		// not overwrite a count already set.
		if (documentManager.getDocument().getRecordCount() == -1) {
			documentManager.getDocument().setRecordCount(recordCount);
		}

		int beforePageCount = documentManager.getPageBuilder().getPageTotalCount();
		if (log != null) {
			log.debug("dataset read end");
		}

		if (isBuild(formReport)) {
			if (log != null) {
				log.debug("reportpage build start");
			}
			getPageBuilder().startReport(formReport.getPageStyleKey());

			// Background and foreground repeaters share the current record set view and are pushed
			// onto the page builder's lists before the ReportBuilder runs.
			BackGroundRepeater backGround = new BackGroundRepeater(formReport.getBackground(), context.getCurrentRecordSetView());
			BackGroundRepeater foreGround = new BackGroundRepeater(formReport.getForeground(), context.getCurrentRecordSetView());
			getPageBuilder().getBackGroundList().push(backGround);
			getPageBuilder().getForeGroundList().push(foreGround);

			ReportBuilder reportBuilder = new ReportBuilder(context, documentManager);
			reportBuilder.build(formReport, form.getSubReportFileList());
			if (log != null) {
				log.debug("report build end");
			}
			
			// Teardown order: the report builder is released first. Then cross controls, the page
			// builder and the context each finish the report, and the record sets are cleared
			// last.
			reportBuilder.deleteMe();

			context.getCrossControlManager().endReport(formReport);

			getPageBuilder().endReport(true, documentManager, true);

			context.endReport();
			context.getRecordSetViewManager().getDataInfo().getRecordSetManager().clear();
			if (log != null) {
				sw.stop();
				log.info("Report creation complete.");
				log.info("Report Build Time : " + sw.getTime());
			}

		}
		// Example: with 3 pages before and 7 after, 4 is appended. When isBuild returns false, 0
		// is appended, so there is one entry per file either way.
		documentManager.getDocument().addFilePageCountList(documentManager.getPageBuilder().getPageTotalCount() - beforePageCount);

		if (log != null) {
			log.debug("report end");
		}
	}

	public Document getDocument() {
		return documentManager.getDocument();
	}

	public StyleManager getStyleManager() {
		return documentManager.getStyleManager();
	}

	/**
	 * The comparison ignores case, so "TRUE" and "True" both match. A null option value is the
	 * argument of equalsIgnoreCase and simply yields false.
	 */
	private boolean checkBooleanOptionValue(OOFOption option, String boolValue) {
		return boolValue.equalsIgnoreCase(option.getValue());
	}

	private boolean checkOptionTrue(OOFOption option) {
		return checkBooleanOptionValue(option, "true");
	}

	private boolean checkOptionFalse(OOFOption option) {
		return checkBooleanOptionValue(option, "false");
	}

	
	/**
	 * An optional extension dictionary is loaded first. Then each OOF option is applied in list
	 * order, so for value options such as delimiters or encoding the last one in the list wins.
	 */
	private void setContextOption(OOFDocument oofDoc, EngineConfig config) {
		
		String extendOptionFile = oofDoc.getExtendOptionFile();
		if(StringLib.isEmpty(extendOptionFile) == false) {
			// A name with no ".json" anywhere in it is resolved under the property path, so "abc"
			// becomes <propertyPath>/extend/abc.json. A name already containing ".json" is used as
			// given.
			if(extendOptionFile.indexOf(".json") == -1) {
				extendOptionFile = config.getPropertyPath()+File.separator+"extend"+File.separator+extendOptionFile + ".json";				
			}
			File file = new File(extendOptionFile);
			if(file.exists()) {
				
				DictionaryManager dictionaryManager = new DictionaryManager(oofDoc.getExtendOptionCompany());
				dictionaryManager.loadJsonFile(file);
				
				context.setDictionaryManager(dictionaryManager);
			}
			else {
				Log log = context.getLog();
				if(log != null) {
					log.error( extendOptionFile+"extendOptionFile not found");
				}
			}
		}
		
		
		
		ArrayList<OOFOption> optionList = oofDoc.getOptionList();
		if(context == null) {
			return;
		}
		if(optionList.size() <= 0) {
			return;
		}
		for (OOFOption option : optionList) {
			addOOFOption(option);
		}
	}

	/**
	 * Options of an unrecognised type are ignored. Flag options work in one direction only. Most
	 * switch a setting on only when the value is "true", while ADD_FIELD_NAME, SAVE_DATA,
	 * ONLY_MAIN and NO_DATA_BUILD switch it off only on "false". Any other value leaves the
	 * current setting unchanged.
	 */
	private void addOOFOption(OOFOption option) {
		EngineOption engineOption = context.getEngineOption();
		OOFOptionType type = OOFOptionType.getValue(option);
		if(type == null) {
			return;
		}
		switch (type) {
		case USE_EXE_VIEWER:
			if (checkOptionTrue(option)) {
				engineOption.setUseExeViewer(true);
			}
			break;
		case TAB_WIDTH:
			// A non-numeric tab width is logged and the previous width is kept; TAB_CHAR_RATE
			// below handles a bad rate the same way.
			try {
				int width = Integer.parseInt(option.getValue());
				engineOption.setTabWidth(width);
			} catch (NumberFormatException e) {
				if (log != null) {
					log.error("OOF tabWidth Option String Error", e);
				}
			}
			break;
		case DELIM_ROW:
			// Delimiter values are stored raw here and converted with
			// RecordSetViewManager.toDelimiter only in setSaveTxtInfo.
			engineOption.setDelimRow(option.getValue());
			break;
		case DELIM_COL:
			engineOption.setDelimCol(option.getValue());
			break;
		case DELIM_DATASET:
			engineOption.setDelimDataSet(option.getValue());
			break;
		case ENCODING:
			engineOption.setEncoding(option.getValue());
			break;
		case BLANK_BY_INT:
			if (checkOptionTrue(option)) {
				engineOption.setBlankByInt(true);
			}
			break;
		case SAVE_TXT_FILE:
			if (checkOptionTrue(option)) {
				engineOption.setSaveTxtFile(true);
			}
			break;
		case ADD_FIELD_NAME:
			if (checkOptionFalse(option)) {
				engineOption.setAddFieldName(false);
			}
			break;
		case SAVE_DATA:
			if (checkOptionFalse(option)) {
				engineOption.setSaveData(false);
			}

			break;
		case ONLY_MAIN:
			if (checkOptionFalse(option)) {
				engineOption.setOnlyMain(false);
			}
			break;
		case UNESCAPE_HTML_ENTITY:
			if (checkOptionTrue(option)) {
				engineOption.setUnEscapeHtmlEntity(true);
			}
			break;
		case RESET_PAGE_NUMBER:
			if (checkOptionTrue(option)) {
				engineOption.setResetPageNumber(true);
			}
			break;
		case NO_DATA_BUILD:
			if (checkOptionFalse(option)) {
				engineOption.setNoDataBuild(false);
			}
			break;
		case SUB_REPORT_URL_ENCODE:
			if (checkOptionTrue(option)) {
				// This option sets the style manager rather than the engine option, which is why
				// documentManager must exist before setContextOption runs.
				getStyleManager().setSubReportURLEncode(true);
			}
			break;
		case CLEAR_PARAMETER:
			if (checkOptionTrue(option)) {
				engineOption.setClearParameter(true);
			}
			break;
		case THUMBNAIL:
			if (checkOptionTrue(option)) {
				engineOption.setThumbnail(true);
			}
			break;
		case BLANK_PAGE:
			if (checkOptionTrue(option)) {
				engineOption.setBlankPage(true);
			}
			break;
		case FIELDLISTNAME:
			if (checkOptionTrue(option)) {
				engineOption.setFieldListName(true);
			}
			break;
		case FIT_PAGESIZE:
			if (checkOptionTrue(option)) {
				engineOption.setFitPageSize(true);
			}
			break;
		case FIXED_REPORT:
			if (checkOptionTrue(option)) {
				engineOption.setFixedReport(true);
			}
			break;
		case DESIGNER_SQL_DATEFORMAT:
			engineOption.setDesignerSQLDateFormat(option.getValue());

			break;
		case USE_STOREDPROCEDURE:
			if (checkOptionTrue(option)) {
				engineOption.setUsestoredprocedure(true);
			}
			break;
		case CROSSTAB_SUMMARY_BLANK:
			if (checkOptionTrue(option)) {
				engineOption.setCrosstabSummaryBlank(true);
			}
			break;
		case ADJUST_REX25STYLE:
			if (checkOptionTrue(option)) {
				// The option can only select adjust style 1; the constructor later copies this
				// value into the engine config.
				engineOption.setTextHeightAdjustStyle(1);
			}
			break;			
		case TAB_CHAR_RATE:
			try {
				float rate = Float.parseFloat(option.getValue());
				engineOption.setTabCharRate(rate);
			} catch (NumberFormatException e) {
				if (log != null) {
					log.error("OOF tabCharRate Option String Error", e);
				}				
			}
			break;
		}
		
	}

	public void setMakeKeyTOC(String key) {
		context.setMakeKeyTOC(key);
	}
}
