package com.welnonor.clipreport.server.service.scheduler;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.export.option.Option;
import com.welnonor.clipreport.oof.OOFDocument;

/**
 * Carries an async report build and export to another thread, as ClipExportRunnable does for an
 * export of a built report.
 */
class ClipMakeRunnable implements Runnable {

	private EngineConfig config;
	private OOFDocument oofData;
	private Option exportOption;
	private String saveFilePath;

	public ClipMakeRunnable(EngineConfig config, OOFDocument oofData, Option exportOption, String saveFilePath) {
		this.config = config;
		this.oofData = oofData;
		this.exportOption = exportOption;
		this.saveFilePath = saveFilePath;
	}

	@Override
	public void run() {
		ClipMakeEngineRun.run(this.config, this.oofData, this.exportOption, this.saveFilePath);
	}
}
