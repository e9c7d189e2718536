/*
 * Performs one barcode callback with the report folder path, either by reflection or by an HTTP
 * request, depending on the configured event type. Exceptions on both paths are caught and
 * reported rather than thrown to the executor.
 */
package com.welnonor.clipreport.common.util.barcode;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.util.HttpConnection;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLEncoder;

/**
 * <pre>
 * 바코드 Callback 실제 처리 수행
 * </pre>
 */
public class BarcodeEventRunable implements Runnable {

	private BarcodeProperties barcodeProperties;
	private String reportFolder;
	private Log log;

	/**
	 * 생성자
	 * 
	 * @param barcodeProperties
	 *            barcodeProperties
	 * @param reportFolder
	 *            reportFolder
	 * @param log
	 *            log
	 */
	public BarcodeEventRunable(BarcodeProperties barcodeProperties, String reportFolder, Log log) {
		this.barcodeProperties = barcodeProperties;
		this.reportFolder = reportFolder;
		this.log = log;
	}

	public void run() {
		// Only the exact, case-sensitive value "class" selects reflection; any other value takes
		// the HTTP path.
		if (barcodeProperties.getActiveEventType().equals("class")) {
			// 클래스 연동
			String className = barcodeProperties.getActiveEventClass();
			try {
				Class<?> cls = Class.forName(className);
				// The named class needs a public no-argument constructor and a public
				// barcodeFolder(String) method, and a fresh instance is made for each callback.
				Object obj = cls.newInstance();
				Method method = cls.getMethod("barcodeFolder", new Class[] { String.class });
				method.invoke(obj, new Object[] { reportFolder });
			} catch (Exception e) {
				if (log != null) {
					log.debug("codeX barcode Callback Class Error !! ", e);
				} else {
					e.printStackTrace();
				}
			}
		} else {
			// HTTP 연동
			StringBuffer sb = new StringBuffer();
			InputStream inStream = null;
			try {
				// 요청 문자열
				String urlPath = barcodeProperties.getActiveEventHttp();
				// Query 문자열
				StringBuffer params = new StringBuffer();
				params.append("barcodeFolder").append("=");
				// The single-argument encode uses the platform default charset.
				params.append(URLEncoder.encode(reportFolder));
				inStream = HttpConnection.getStream(urlPath, null, params, log);
				byte b[] = new byte[4096];
				int n;
				while ((n = inStream.read(b)) != -1) {
					// Each chunk of up to 4096 bytes is decoded on its own with the platform
					// default charset.
					sb.append(new String(b, 0, n));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (inStream != null) {
					try {
						inStream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// After a failure this holds whatever was read before it, possibly nothing, and it is
			// still logged.
			String responseText = sb.toString();
			if (log != null) {
				log.info("codeX barcode Callback Message >>" + responseText);
			}
		}
	}
}
