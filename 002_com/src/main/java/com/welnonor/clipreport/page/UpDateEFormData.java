/*
 * Replaces the input data of a stored eForm document and saves it. update checks the key and
 * builds the storage path the same way PageFile does, then loads the Document either from the JSON
 * cached in Engine.prop or from the path. It strips a leading quote marker from jsonData,
 * Base64-decodes it as UTF-8 and parses it as a JSON object. It stores that object, or its "data"
 * member, in the document's storage and writes the document back to the path. The response is a
 * status string: event 300 on success and event 301 for an invalid key or any exception.
 */
package com.welnonor.clipreport.page;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;

/**
 * eForm의 input 문서를 수정
 */
public class UpDateEFormData {

	/**
	 * eForm의 input 문서를 수정
	 * 
	 * @param reportKey
	 *            eForm key
	 * @param jsonData
	 *            리포트 json data
	 * @return eForm 수정 정보
	 */
	public static String update(EngineConfig clipReportConfig, String reportKey, String jsonData) {
		if (!isReportName(reportKey)) {
			// An invalid key answers event 301 here, where PageFile answers event 30.
			return "({'uid':'" + reportKey + "','status':false,'event':301})";
		}
		String path = "";
		if (clipReportConfig.getEngineBaseProperties().isTempStorage()) {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (clipReportConfig.getEngineBaseProperties().isEachReport()) {
			path += File.separator;
		}

		// The buffer stays empty until every step has succeeded, so a failure can never return a
		// partial success header.
		StringBuffer sb = new StringBuffer();

		try {
			Document doc = null;

			String isEndPage = Engine.prop.getProperty(reportKey + "_endReport");
			// The cached JSON is used only when "_endReport" exists and is not "true". The result
			// is still written to path below.
			if (isEndPage != null && !"true".equals(isEndPage))
				doc = DocumentReaderToJSON.readString(Engine.prop.getProperty(reportKey + "_doc"));
			else
				doc = DocumentReaderToJSON.read(path);

			JSONParser jsonParser = new JSONParser();
			// One leading quote or "&quot;" (six characters) is dropped before Base64 decoding. An
			// empty string throws here and yields event 301.
			if (jsonData.charAt(0) == '\"') {
				jsonData = jsonData.substring(1);
			} else if (jsonData.startsWith("&quot;")) {
				jsonData = jsonData.substring(6);
			}
			// The decoded bytes are read as UTF-8, so Korean or other non-ASCII text in the form
			// survives.
			jsonData = new String(Base64.decodeBase64(jsonData), "UTF-8");
			// A top-level JSON array fails this cast with ClassCastException and yields event 301.
			JSONObject obj = (JSONObject) jsonParser.parse(jsonData);
			JSONObject data = (JSONObject) obj.get("data");
			DocumentStorage docStorage = doc.getDocStorage();
			// Without a "data" member, the whole object becomes the input data and the document's
			// doodle info is left as it was.
			if (data == null) {
				docStorage.setJsonObject(obj);
			} else {
				docStorage.setJsonObject(data);
				JSONArray doodleInfo = (JSONArray) obj.get("doodleInfo");
				// With "data" present, the doodle info is always replaced, and it becomes null
				// when "doodleInfo" is absent.
				doc.setDoodleInfo(doodleInfo);
			}

			// Saving is the last step inside try, so a failed write reports event 301 instead of
			// 300.
			DocumentWriterToJSON.write(doc, path, null);

			sb.append("({'uid':'" + reportKey + "','status':true,'event':300})");
		} catch (Exception e) {
			sb.delete(0, sb.length());
			sb.append("({'uid':'" + reportKey + "','status':false,'event':301})");
			e.printStackTrace();
		}

		return sb.toString();
	}

	private static boolean isReportName(String reportKey) {
		// Accepts only a non-null key without path separators that is neither "." nor "..".
		return reportKey != null && !".".equals(reportKey) && !"..".equals(reportKey) && new File(reportKey).getName().equals(reportKey);
	}

}
