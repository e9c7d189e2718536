/*
 * Runs a configured barcode callback in the background: each BarcodeEvent captures the properties,
 * report folder and log, and run() hands a BarcodeEventRunable to one thread pool shared by all
 * instances. The pool is created lazily on the first enabled run and sized from that caller's
 * properties. Thread counts from later instances are then ignored.
 */
package com.welnonor.clipreport.common.util.barcode;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BarcodeEvent {
	private BarcodeProperties barcodeProperties;
	private String reportFolder;
	private Log log;

	// CALLBACK 수행을 위한 Thread Pool
	static volatile Executor executor = null;

	/**
	 * Executor 초기화
	 * 
	 * @param nThreads
	 */
	public static void initializeExecutor(int nThreads) {
		// Replaces the shared pool whenever it is called; run() only calls it while the field is
		// still null.
		executor = Executors.newFixedThreadPool(nThreads, new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = Executors.defaultThreadFactory().newThread(r);
				// Daemon threads let the JVM exit even while callbacks are still pending.
				t.setDaemon(true);
				return t;
			}
		});
	}

	/**
	 * 생성자
	 * 
	 * @param barcodeProperties
	 *            barcodeProperties
	 * @param reportFolder
	 *            리포트 로컬 저장 디렉토리
	 * @param log
	 *            Log
	 */
	public BarcodeEvent(BarcodeProperties barcodeProperties, String reportFolder, Log log) {
		this.barcodeProperties = barcodeProperties;
		this.reportFolder = reportFolder;
		this.log = log;
	}

	/**
	 * 수행
	 */
	public void run() {
		if (barcodeProperties.getActiveEvent()) {

			// executor 초기화
			if (executor == null) {
				synchronized (BarcodeEvent.class) {
					if (executor == null) {
						initializeExecutor(barcodeProperties.getActiveEventThreadPoolCount());
					}
				}
			}

			BarcodeEventRunable fileSave = new BarcodeEventRunable(barcodeProperties, reportFolder, log);

			// executor에 등록
			executor.execute(fileSave);
		}
	}

}
