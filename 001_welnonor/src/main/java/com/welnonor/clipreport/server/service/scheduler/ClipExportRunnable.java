/*
 * Wraps one export job so it can be executed elsewhere. The constructor captures the config,
 * report key, option and destinations, and run passes them unchanged to ClipMakeEngineRun.run.
 */
package com.welnonor.clipreport.server.service.scheduler;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.export.option.Option;

import java.io.OutputStream;

class ClipExportRunnable implements Runnable {

    private EngineConfig config;
    private String reportKey;
    private Option exportOption;
    private String saveFilePath;
    private OutputStream saveFileOutputStream;

    public ClipExportRunnable(EngineConfig config, String reportKey, Option exportOption, String saveFilePath, OutputStream saveFileOutputStream) {
        this.config = config;
        this.reportKey = reportKey;
        this.exportOption = exportOption;
        this.saveFilePath = saveFilePath;
        this.saveFileOutputStream = saveFileOutputStream;
    }

    @Override
    public void run() {
        // The returned status info is dropped, so no result of this export reaches
        // ClipExportReport.
        ClipMakeEngineRun.run(this.config, this.reportKey, this.exportOption, this.saveFilePath, this.saveFileOutputStream);
    }

}
