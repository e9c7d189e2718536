/*
 * Chooses a concrete HWP engine from the option's export method when a document starts, then
 * forwards page export and document end to it. The chosen engine receives this engine's config,
 * total page count, option and output stream.
 */
package com.welnonor.clipreport.export.engine.hwp;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.export.engine.Engine;
import com.welnonor.clipreport.export.option.HWPOption;

import java.io.OutputStream;

public class EngineForHWP 
extends Engine
{
	private HWPOption option;
	private EngineCommon coreEngine;
	private OutputStream os;
	
	public EngineForHWP() {
		super();
		
		option 	= new HWPOption();
		os		= null;
	}
	public EngineForHWP(OutputStream os) {
		super();
		
		option 	= new HWPOption();
		this.os = os;
	}	
	public void deleteMe() {

	}

	@Override
	public void startDocument(Document document) {
		createCoreEngineByExportMethod();		
		coreEngine.startDocument(document);
	}

	/**
	 * Runs on every startDocument, so each document gets a new core engine built from the option
	 * that is current at that moment.
	 */
	private void createCoreEngineByExportMethod() {
		switch (option.getExportMethod()) {
		case Normal: 
			coreEngine = new EngineWithNormal(os);
			break;
		case ListTableOnly: 
			coreEngine = new EngineWithListTableOnly(os);
			break;
		default:
			break;
		}	
		
		coreEngine.setEngineConfig(this.config);
		coreEngine.setDocTotalPageCount(this.docTotalPageCount);
		coreEngine.setOption(option);
	}

	@Override
	public void endDocument(Document document) {
		// endDocument and exportPage depend on startDocument having created coreEngine.
		coreEngine.endDocument(document);
	}

	@Override
	public void exportPage(DocumentPage page, int pageIndex) {
		coreEngine.exportPage(page, pageIndex);
	}

	public HWPOption getOption() {
		return option;
	}
	/**
	 * Only takes effect for documents started afterwards, because the option is read and handed on
	 * in startDocument.
	 */
	public void setOption(HWPOption option) {
		this.option = option;
	}
}
