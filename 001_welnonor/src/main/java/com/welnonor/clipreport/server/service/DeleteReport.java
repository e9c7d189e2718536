/*
 * Deletes a generated report by key and answers with a parenthesised JSON-like string whose status
 * says whether anything was removed. Each entry point waits one second, then reads the key from
 * the request: either a "reportkey" field inside the JSON ClipData parameter or the "uid"
 * parameter. It hands that key to responseDeleteReport, which acts only when the engine runs in
 * Local mode. The local path drops an in-memory document held under the key, or otherwise deletes
 * stored report files through ReportFileUtil. The entry points are synchronized, so calls on one
 * instance run one at a time.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteReport {

	/**
	 * No reply is written here. A missing ClipData parameter or unparseable JSON ends the call
	 * early, and a missing reportkey reaches the local path as null and produces nothing.
	 */
	@SuppressWarnings("unchecked")
	public synchronized void doPost(HttpServletRequest request) throws ServletException, IOException {

		try {
			// The one-second pause happens while the instance lock is held, so queued deletions
			// are spaced at least a second apart.
			Thread.sleep(1000);
		} catch (Exception e) {
		}

		String clipData = request.getParameter("ClipData");

		if (clipData == null)
			return;

		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;

		try {
			// The parameter may arrive HTML-escaped. Unescaping it and then turning any remaining
			// &quot; into a double quote gives the JSON parser real quotes.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");

			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			// After a parse error jsonData stays null, so the null check below returns.
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
		}

		if (jsonData == null)
			return;

		String reportKey = (String) jsonData.get("reportkey");
		responseDeleteReport(request, null, reportKey);
	}

	@SuppressWarnings("unchecked")
	public synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}

		// Any character outside ASCII letters and digits fails the check, so a ';'-joined key list
		// cannot pass through this entry point. A null uid passes and gets a status false reply.
		String reportKey = request.getParameter("uid");
		boolean isCheckPass = true;

		if (reportKey != null) {

			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find())
				isCheckPass = false;
		}

		String resultValue = "";

		if (!isCheckPass) {
			resultValue = "({'uid':'XSS Auditor blocked access', 'status':false})";
		} else {
			resultValue = responseDeleteReport(request, response, reportKey);
		}

		setOutPutText(response, resultValue);
	}

	/**
	 * This works like the two-argument doPost but skips the character check and returns the reply
	 * instead of writing it, so here a uid such as "ab12;cd34" reaches the split into separate
	 * keys.
	 */
	@SuppressWarnings("unchecked")
	public synchronized String doPostToString(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}

		String reportKey = request.getParameter("uid");
		return responseDeleteReport( request, response, reportKey );
	}

	/**
	 * Outside Local mode the reply is always status false. An empty or literal "null" result is
	 * replaced by that same false reply, with the key echoed as given.
	 */
	private String responseDeleteReport( HttpServletRequest request, HttpServletResponse response, String reportKey ) throws IOException {

        EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

        String result = "";

        if(engineMotionType == EngineMotionType.Local){
    		result = responseLocalDeleteReport( request, reportKey );
        }

    	if("null".equals(result) || "".equals(result)){
    		result = "({'uid':'"+ reportKey +"', 'status':false})";
    	}

		return result;
	}

	/**
	 * Closing the stream ends the response, so nothing can be written after this call.
	 */
	private void setOutPutText( HttpServletResponse response, String outPutText ) throws IOException {

		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();

	}

	private String responseLocalDeleteReport( HttpServletRequest request, String reportKey ) {

		String result = "";
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if (config == null) {
			return "";
		}

		if (reportKey == null) {
			return "";
		}

		// A report still held in memory is deleted through its document and then removed from the
		// BigDataManager cache. This branch always reports true.
		DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);

		if (documentTemplete != null) {

			documentTemplete.deleteMe();
			config.getBigDataManager().removeMemoryDoc(reportKey);

			result = "({'uid':'"+ reportKey +"', 'status':true})";

		} else {

			try {
				// Each ';'-separated piece that is purely alphanumeric is deleted, and only the
				// last deletion's result is returned. For example, "ab12;x-y;cd34" deletes ab12
				// and cd34, skips x-y and returns the cd34 result.
				String[] keys = reportKey.split("\\;");

				if (keys.length != 1) {

					for (String key : keys) {
						if (isReportKey(key))
							result = ReportFileUtil.deleteReport(config, key);
					}

					return result;
				}

				if (isReportKey(reportKey))
					result = ReportFileUtil.deleteReport(config, reportKey);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	private boolean isReportKey(String key) {

		// The key needs at least one character and only ASCII letters or digits, so the empty
		// middle piece of "a;;b" is skipped.
		return key != null && Pattern.compile("[a-zA-Z0-9]+").matcher(key).matches();
	}

	private void exceptionSession(String uid, HttpServletResponse response) throws IOException {

		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream outputStream = response.getOutputStream();
		outputStream.write(("({'uid':'"+ uid +"', 'status':true})").getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();

	}
}
