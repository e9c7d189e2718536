/*
 * Saves edited e-form input into a report document. The uid selects the document, which is loaded
 * from JSON kept in Engine.prop or from the report folder. The Base64 JSON payload replaces the
 * document's storage JSON, and the document is written back to the folder. Returns a parenthesised
 * object string: status true with event 300 on success, or status false with event 301 after any
 * exception inside the try block.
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

public class UpDateEFormData{
    public static String update(EngineConfig config, String uid, String jsonString) {
        String outputFilePath = "";
        // With temp storage the folder comes from the uid's last four characters, so a shorter uid
        // throws here, outside the try, with no event 301 reply.
        if(config.getEngineBaseProperties().isTempStorage())//저장폴더
            outputFilePath = config.getEngineBaseProperties().getReportFolderPath(uid.substring(uid.length() - 4))+File.separator+uid;
        else
            outputFilePath = config.getEngineBaseProperties().getReportFolderPath()+File.separator+uid;
        if(config.getEngineBaseProperties().isEachReport())//저장폴더
            outputFilePath += File.separator;

        StringBuffer data = new StringBuffer();
        try {
            // uid becomes a file name in outputFilePath, so anything that is not one plain name is
            // refused before any read or write.
            if(!isPlainName(uid)) {
                throw new IllegalArgumentException("invalid uid");
            }
            Document document = null;
            String isEndReport = Engine.prop.getProperty(uid + "_endReport");

            // A stored flag other than "true" means the document is still held in memory under
            // uid_doc; a missing flag or "true" loads it from disk.
            if(isEndReport != null && !"true".equals(isEndReport)) {
                document = DocumentReaderToJSON.readString(Engine.prop.getProperty(uid + "_doc"));
            } else {
                document = DocumentReaderToJSON.read(outputFilePath);
            }

            JSONParser parser = new JSONParser();
            // Strips a leading quote, a quote at the second position together with the character
            // before it, or a leading &quot; before Base64 decoding. An empty jsonString throws
            // here and is reported as event 301.
            if(jsonString.charAt(0) == '"') {
                jsonString = jsonString.substring(1);
            } else if(jsonString.charAt(1) == '"') {
                jsonString = jsonString.substring(2);
            } else if(jsonString.startsWith("&quot;")) {
                jsonString = jsonString.substring(6);
            }
            jsonString = new String(Base64.decodeBase64(jsonString), "UTF-8");
            // A payload whose top level is not a JSON object fails this cast and ends as event
            // 301.
            JSONObject jsonObject = (JSONObject) parser.parse(jsonString);
            Object eform_data =  jsonObject.get("data");
            DocumentStorage docStorage = document.getDocStorage();
            // Without a data key the whole object is stored; otherwise only data is stored, and
            // doodleInfo, possibly null, is set beside it.
            if(eform_data == null) {
                docStorage.setJsonObject(jsonObject);
            } else {
                docStorage.setJsonObject((JSONObject) eform_data);
                JSONArray doodleInfo = (JSONArray) jsonObject.get("doodleInfo");
                document.setDoodleInfo(doodleInfo);
            }
            if(config.getEngineBaseProperties().isUseDocCrypto()) {
                document.setUseDocCrypto(true);
            }
            DocumentWriterToJSON.write(document, outputFilePath, null);
            data.append("({'uid':'").append(uid).append("','status':true,'event':300})");
        } catch (Exception e) {
            data.delete(0, data.length());
            data.append("({'uid':'").append(uid).append("','status':false,'event':301})");
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * "rep01" passes, while "", "a/b", "a\b", "." and ".." fail, as does any name that getName
     * would change.
     */
    private static boolean isPlainName(String name) {
        return name.length() > 0
                && name.indexOf('/') < 0
                && name.indexOf('\\') < 0
                && !".".equals(name)
                && !"..".equals(name)
                && new File(name).getName().equals(name);
    }
}
