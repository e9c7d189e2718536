/*
 * Front engine for Word export. When startDocument is called, it picks a core engine from the
 * option's export method, Normal or EasyEditable, and forwards page and end-of-document calls to
 * it. The config, total page count and option held here are passed to the core engine when it is
 * created, so setOption and setEngineConfig must be called before startDocument. exportPage and
 * endDocument need startDocument to have run first, since coreEngine is null until then.
 */
package com.welnonor.clipreport.export.engine.wordx;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.export.engine.Engine;
import com.welnonor.clipreport.export.option.WordXOption;

import java.io.OutputStream;

public class EngineForWordX extends Engine {

	private WordXOption option;
	private OutputStream os;
	private EngineCommon coreEngine;

	public EngineForWordX() {
		option = new WordXOption();
		os = null;
	}

	public EngineForWordX(OutputStream os) {
		super();
		option = new WordXOption();
		this.os = os;
	}

	public void deleteMe() {

	}

	@Override
	public void startDocument(Document document) {
		createCoreEngineByExportMethod();
		coreEngine.startDocument(document);
	}

	private void createCoreEngineByExportMethod() {
		switch (option.getExportMethod()) {
		case Normal:
			coreEngine = new EngineWithNormal(os);
			break;
		case EasyEditable:
			coreEngine = new EngineWithEasyEditable(os);
			break;
		default:
			break;
		}
		coreEngine.setEngineConfig(config);
		coreEngine.setDocTotalPageCount(docTotalPageCount);
		// The core engine receives this same option object, replacing the one its own constructor
		// made, so later changes through either getter are seen by both engines.
		coreEngine.setOption(option);
	}

	/**
	 * May be called before or after startDocument has created coreEngine. The value is also kept so that the
	 * next core engine receives it.
	 */
	@Override
	public void setDocTotalPageCount(int _TotalPageCount) {
		// Before startDocument there is no core engine yet, and the stored value is handed over
		// when the core engine is created.
		if (coreEngine != null) {
			coreEngine.setDocTotalPageCount(_TotalPageCount);
		}
		docTotalPageCount = _TotalPageCount;
	}

	@Override
	public void endDocument(Document document) {
		coreEngine.endDocument(document);
	}

	@Override
	public void exportPage(DocumentPage page, int _pageno) {
		coreEngine.exportPage(page, _pageno);
	}

	public WordXOption getOption() {
		return option;
	}

	public void setOption(WordXOption option) {
		this.option = option;
	}

}
