/*
 * Drives the build of one report form. A Context holds the run's options, data views and managers,
 * while a DocumentManager holds the output document and page builder. Each constructor creates
 * both, applies OOF options and an optional extension dictionary, writes the resolved
 * stored-procedure flag back into EngineConfig and opens the record-set writer. build then starts
 * the report on the context, lets ReportBuilder lay out pages, closes the page run and records how
 * many pages this form added. setPageFields hands the finished document to the last-page field
 * setter, and deleteMe releases both holders.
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
import com.welnonor.clipreport.engine.data.DataInfo;
import com.welnonor.clipreport.engine.form.Form;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.OOFOption;
import com.welnonor.clipreport.oof.OOFOptionType;

import java.io.File;
import java.util.ArrayList;

public class Builder {

	/**
	 * Shared by every step of the run and passed on to DocumentManager and ReportBuilder. Options
	 * parsed in the constructor live in its EngineOption.
	 */
	private Context context;
	private DocumentManager documentManager;
	/**
	 * May be null. build guards each use, and skips timing entirely when it is null.
	 */
	private Log log;

	/**
	 * Builder 생성자
	 * 
	 * @param saveFiles
	 *            파일 저장 정보
	 * @param config
	 *            EngineConfig 정보
	 * @param isBigData
	 *            대용량 데이터 여부
	 * @param log
	 *            로그 정보
	 * @param textCalcLater
	 *            텍스트 측정(객체배치시)
	 * @param oofDoc
	 *            OOF 문서 정보
	 */
	public Builder(String key, String saveFiles, EngineConfig config, boolean isBigData, Log log, boolean textCalcLater, OOFDocument oofDoc, String userID) {

		this.context = new Context(key, saveFiles, config, isBigData, log, textCalcLater);
		this.documentManager = new DocumentManager(context, saveFiles, userID);

		// Options must be parsed before the fixed-report flag is copied to the document below;
		// otherwise a FIXED_REPORT option would not reach it.
		setContextOption(oofDoc, config);
		context.getEngineOption().setDefaultPath(config.getDefaultPath());
		// The engine option, which USE_STOREDPROCEDURE may have turned on, overwrites the config
		// value, so EngineConfig reflects this document's setting.
		config.setUsestoredprocedure(context.getEngineOption().isUsestoredprocedure());

		context.getRecordSetViewManager().createBufferedWriter();
		documentManager.getDocument().setFixedReport(context.getEngineOption().isFixedReport());
		this.log = log;

	}

	/**
	 * Builds from an in-memory DocumentTemplete rather than saved files, so the Context gets no
	 * key or save path and big-data mode is off.
	 */
	public Builder(DocumentTemplete memoryDoc, EngineConfig config, Log log, boolean textCalcLater, OOFDocument oofDoc, String userID) {

		this.context = new Context(null, null, config, false, log, textCalcLater);
		this.documentManager = new DocumentManager(context, memoryDoc, userID);

		setContextOption(oofDoc, config);
		context.getEngineOption().setDefaultPath(config.getDefaultPath());
		config.setUsestoredprocedure(context.getEngineOption().isUsestoredprocedure());

		context.getRecordSetViewManager().createBufferedWriter();
		documentManager.getDocument().setFixedReport(context.getEngineOption().isFixedReport());
		this.log = log;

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
	 * Returns true when the no-data-build option is on or when the report defines no data fields;
	 * otherwise an empty current record set skips the build. For example, with noDataBuild false,
	 * three fields and 0 rows, the result is false and no pages are made.
	 */
	private boolean isBuild(final FormReport formreport) {

		if (context.getEngineOption().isNoDataBuild() == true) {
			return true;
		}

		if (formreport.getData().getDataFieldList().size() <= 0) {
			return true;
		}

		if (context.getCurrentRecordSetView().getRowCount() == 0) {
			return false;
		}

		return true;
	}

	public void build(Form form, final DataInfo dataInfo) {
		StopWatch sw = null;
		if (log != null) {
			sw = new StopWatch();
			sw.start();
			log.info("Start generating reports. ReportFileName : " + form.getReportFileName());
		}
		final FormReport formreport = form.getMainReport();

		context.getTextBuilder().setUseMultiLanguage(form.getUseMultilanguage());
		documentManager.setDocumentInfo(form);
		// startReportFile and startReport run before isBuild, and the debug line after them marks
		// the dataset as read, so isBuild can check the current record set's row count.
		context.startReportFile(form, dataInfo);
		context.getCrossControlManager().startReport(formreport);
		context.startReport(formreport, true);
		// The page count is sampled first, so the difference recorded at the end counts only this
		// form's pages. A skipped build records 0.
		int beforePageCount = documentManager.getPageBuilder().getPageTotalCount();
		if (log != null) log.debug("dataset read end");
		if (isBuild(formreport)) {
			if (log != null) log.debug("reportpage build start");
			getPageBuilder().startReport(formreport.getPageStyleKey());
			// Background and foreground repeaters are bound to the current record-set view and
			// pushed onto the page builder's stacks before ReportBuilder runs.
			BackGroundRepeater background = new BackGroundRepeater(formreport.getBackground(), context.getCurrentRecordSetView());
			BackGroundRepeater foreground = new BackGroundRepeater(formreport.getForeground(), context.getCurrentRecordSetView());
			getPageBuilder().getBackGroundList().push(background);
			getPageBuilder().getForeGroundList().push(foreground);
			ReportBuilder formulaBuilder = new ReportBuilder(context, documentManager);
			formulaBuilder.build(formreport, form.getSubReportFileList());
			if (log != null) log.debug("report build end");
			formulaBuilder.deleteMe();
			context.getCrossControlManager().endReport(formreport);
			// Teardown follows the start order: the cross-control report ends, then the page run
			// ends, then the context ends the report, and finally the data info's record sets are
			// cleared.
			getPageBuilder().endReport(true, documentManager, true);
			context.endReport();
			context.getRecordSetViewManager().getDataInfo().getRecordSetManager().clear(); // RecordSet 정리
			// sw is non-null exactly when log is, and timing is reported only when the build
			// actually ran.
			if (log != null) {
				sw.stop();
				log.info("Report creation complete.");
				log.info("Report Build Time : " + sw.getTime());
			}
		}
		documentManager.getDocument().addFilePageCountList(documentManager.getPageBuilder().getPageTotalCount() - beforePageCount);
		if (log != null) log.debug("report end");
	}

	public Document getDocument() {
		return documentManager.getDocument();
	}

	public StyleManager getStyleManager() {
		return documentManager.getStyleManager();
	}

	/**
	 * Values compare case-insensitively, so TRUE and True both match. Any other value, including
	 * null, matches neither helper.
	 */
	private boolean checkBooleanOptionValue(OOFOption option, String value) {
		return value.equalsIgnoreCase(option.getValue());
	}

	private boolean checkOptionTrue(OOFOption option) {
		return checkBooleanOptionValue(option, "true");
	}

	private boolean checkOptionFalse(OOFOption option) {
		return checkBooleanOptionValue(option, "false");
	}

	/**
	 * An extension file name that does not contain .json is resolved under the property path's
	 * extend folder; a name that contains .json is used as given. For example, name corp with
	 * property path /conf gives /conf/extend/corp.json. Options are then applied in list order, so
	 * a later duplicate of a value option such as TAB_WIDTH wins.
	 */
	private void setContextOption(OOFDocument oofDoc, EngineConfig config) {
		
		String path = oofDoc.getExtendOptionFile();
		if (!StringLib.isEmpty(path)) {
			if (path.indexOf(".json") == -1) {
				path = config.getPropertyPath() + File.separator + "extend" + File.separator + path + ".json";
			}
			File file = new File(path);
			if (file.exists()) {
				DictionaryManager dm = new DictionaryManager(oofDoc.getExtendOptionCompany());
				dm.loadJsonFile(file);
				context.setDictionaryManager(dm);
			} else {
				// A missing extension file is only logged, and no dictionary manager is set on the
				// context.
				Log log = context.getLog();
				if (log != null) {
					log.error(path + "extendOptionFile not found");
				}
			}
		}
		
		ArrayList<OOFOption> optionList = oofDoc.getOptionList();
		if (context == null) {
			return;
		}
		if (optionList.size() <= 0) {
			return;
		}
		for (OOFOption option : optionList) {
			addOOFOption(option);
		}

	}


	/**
	 * Flag options only ever move one way: true-only flags are set when the value is true,
	 * false-only flags are cleared when the value is false, and any other value leaves the setting
	 * alone. Delimiters, encoding and the SQL date format are copied as given.
	 */
	private void addOOFOption(OOFOption option) {
		EngineOption engineOption = context.getEngineOption();
		// Options whose type does not resolve come back as null and are ignored.
		OOFOptionType type = OOFOptionType.getValue(option);
		if (type == null) {
			return;
		}
		switch (type) {
		case USE_EXE_VIEWER:
			if (checkOptionTrue(option)) {
				engineOption.setUseExeViewer(true);
			}
			break;
		case TAB_WIDTH:
			// A non-numeric tab width is logged, and the current width stays.
			try {
				int n = Integer.parseInt(option.getValue());
				engineOption.setTabWidth(n);
			} catch (NumberFormatException e) {
				Log log = context.getLog();
				if (log != null) {
					log.error("OOF tabWidth Option String Error", e);
				}
			}
			break;
		case DELIM_ROW:
			engineOption.setDelimRow(option.getValue());
			break;
		case DELIM_COL:
			engineOption.setDelimCol(option.getValue());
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
		// This option changes the style manager rather than the engine option, which is why
		// documentManager must exist before setContextOption runs.
		case SUB_REPORT_URL_ENCODE:
			if (checkOptionTrue(option)) {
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
		default:
			break;
		}

	}
}
