/*
 * Handles one viewer request for a stored report. It decodes the request JSON from the "ClipData"
 * parameter and checks the report key. It then loads the report document, retrying if needed, and
 * checks that the document's owner matches the caller. Next it reads the requested pages, fills in
 * their text, and writes the document back as JSON. Page selection comes from "pageMethod": a page
 * number, "TotalPage", or "PartOfPage;ranges". The engine configuration is cached in the servlet
 * context, and reports still being generated are read from Engine.prop instead of the report
 * folder.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.util.PageControlImageBuilder;
import com.welnonor.clipreport.export.util.PageFieldTextBuilder;
import com.welnonor.clipreport.export.util.PageInputControlTextBuilder;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Declares no fields, so one instance can serve any number of requests; all per-request state
 * lives in local variables of doPost.
 */
public class MageDocumentPage {

    /**
     * Uses the HTTP session id as the user id. When user-id checking is on, the document's owner
     * must equal this session id.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {

        doPost(request, response, propertyPath, request.getSession().getId());
    }


    /**
     * Reply depends on "compress" (default true). Compressed replies are the deflated document
     * JSON. Uncompressed replies are an envelope whose resValue has status, event and base64
     * viewData. Early exits send the envelope with status false.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception {

        ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

        String clipData = request.getParameter("ClipData");
        // The envelope starts as the generic failure reply (status false, event 200). Later checks
        // only change the event code (13 or 35) before returning, and success replaces status with
        // true.
        JSONObject resData = new JSONObject();
        resData.put("id", 10);
        JSONObject resValue = new JSONObject();
        resData.put("resValue", resValue);
        resValue.put("status", false);
        resValue.put("event", 200);

        JSONParser parser = new JSONParser();
        JSONObject jsonData = null;
        try {
            // Entities are decoded before parsing. The extra replace catches a double-escaped
            // quote: "&amp;quot;" decodes to "&quot;" and only then becomes '"'.
            clipData = StringEscapeUtils.unescapeHtml(clipData);
            clipData = clipData.replaceAll("&quot;", "\"");
            jsonData = (JSONObject) parser.parse(clipData);
        } catch (ParseException e) {
            System.out.println("[CLIP new report Param Error]:" + clipData);
            e.printStackTrace();
            setOutPutText(response, resData.toJSONString().getBytes("UTF-8"), false);
            return;
        }

        String reportKey = (String) jsonData.get("reportkey");
        String partOfPage = "";

        boolean isTotalPage = false;
        boolean isPartOfPage = false;
        long pageNum = 0;

        // json-simple parses JSON integers as Long, so a numeric pageMethod is taken as a 0-based
        // page index. A string value fails the cast and is read in the catch. If pageMethod is
        // missing, unboxing null throws and method is null, so pageNum stays 0. "PartOfPage;1-3,5"
        // sets partOfPage to "1-3,5".
        try {
            pageNum = (Long) jsonData.get("pageMethod");
        } catch (Exception e) {
            String method = (String) jsonData.get("pageMethod");

            if (method != null) {

                if (method.indexOf("TotalPage") != -1) {
                    isTotalPage = true;
                } else if (method.indexOf("PartOfPage") != -1) {
                    isPartOfPage = true;
                    partOfPage = method.split("\\;")[1];
                }
            }

        }

        // Besides choosing deflate output, this flag picks the content type and decides whether
        // control images are built for each page.
        boolean isCompress = true;

        Object objCompress = jsonData.get("compress");
        if (objCompress != null) isCompress = (boolean) objCompress;

        boolean isCheckPass = true;

        // The key may hold only ASCII letters and digits because it becomes part of a folder path
        // and of Engine.prop keys. "abc123" passes; "../abc" fails on '.' and '/'.
        if (reportKey != null) {
            String rex = "[^a-zA-Z0-9]";
            Pattern pattern = Pattern.compile(rex);
            Matcher match = pattern.matcher(reportKey);
            if (match.find()) isCheckPass = false;
        }

        // Event 13 is written only for uncompressed requests; a compressed request that fails this
        // check gets an empty body.
        if (!isCheckPass) {
            resValue.put("event", 13);
            if (!isCompress) setOutPutText(response, resData.toJSONString().getBytes("UTF-8"), isCompress);
            return;
        }

        // 엔진 설정관리 선언
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

        // The first request builds the configuration through ServiceConfigManager. It is stored
        // for later requests only when isInstall() is true; otherwise each request initializes a
        // fresh one.
        if (config == null) {
            config = new EngineConfig();

            serviceConfigManager.initialize(config, request, propertyPath);
            if (config.isInstall()) {
                request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
            }
        }


        // With temp storage, the last four characters of the key choose the base path. For key
        // "ab12cd34" the folder is getReportFolderPath("cd34") plus separator plus "ab12cd34".
        String folder = "";
        if (config.getEngineBaseProperties().isTempStorage()) {
            folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
        } else {
            folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
        }

        if (config.getEngineBaseProperties().isEachReport()) folder += File.separator;

        if (isCompress) {
            response.setContentType("application/octet-stream;charset=utf-8");
        } else {
            response.setContentType("text/html; charset=utf-8");
            response.setCharacterEncoding("UTF-8");
        }

        // 페이지 객체 선언
        DocumentPage page;

        Document document = null;

        // Makes up to 20 attempts, sleeping 100 ms after each failure, so a missing document costs
        // about two seconds before the failure reply.
        for (int count = 0; document == null && count < 20; count++) {

            String isEndReport = Engine.prop.getProperty(reportKey + "_endReport");

            // The document is read from the folder when "_endReport" is absent or "true", or load
            // balancing is on. Any other "_endReport" value means the document JSON is taken from
            // the "<key>_doc" entry in Engine.prop.
            if (isEndReport == null || config.getEngineBaseProperties().isLoadBalancing() || "true".equals(isEndReport)) {
                // 문서 로더 선언
                document = DocumentReaderToJSON.read(folder);
            } else {
                String strDoc = Engine.prop.getProperty(reportKey + "_doc");
                document = DocumentReaderToJSON.readString(strDoc);
            }


            if (document == null) {
                System.out.println("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry(" + (count + 1) + ")..");
                Thread.sleep(100);
            }
        }

        // After every attempt fails, the unchanged envelope (status false, event 200) is sent.
        if (document == null) {
            setOutPutText(response, resData.toJSONString().getBytes("UTF-8"), isCompress);
            return;
        }

        // Owner check runs only when useUserId is enabled; a mismatch replies with event 35 and no
        // page data.
        if (config.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)) {
            resValue.put("status", false);
            resValue.put("event", 35);

            setOutPutText(response, resData.toJSONString().getBytes("UTF-8"), isCompress);
            return;
        }

        // Reads every counted page in order, opening a new DocumentFileReader per page. Each page
        // is filled by the text, field and input-control builders before being added to the
        // document.
        if (isTotalPage) {
            for (int i = 0; i < document.getCheckedTotalPageCount(); i++) {
                // 문서 페이지 파일 리더 선언
                DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

                // 1. 페이지 정보 json 문자열 읽기
                page = docPageFileReader.readPage(i, false);

                /**
                 * 2. 텍스트 필드 보완
                 */

                PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
                PageFieldTextBuilder pageFieldTextBuilder = new PageFieldTextBuilder();
                pageFieldTextBuilder.update(document, page, config, i);

                PageInputControlTextBuilder pageInputControlTextBuilder = new PageInputControlTextBuilder();
                pageInputControlTextBuilder.update(document, page, config, i);

                // Control images are built only for uncompressed replies. The same condition
                // appears in the other two branches.
                if (!isCompress) {
                    PageControlImageBuilder pageControlImageBuilder = new PageControlImageBuilder();
                    pageControlImageBuilder.update(document, page, config, i, reportKey);
                }

                // 3. 페이지 객체를 문서 객체에 추가
                document.addPage(page);

                // 4. 문서 페이지 파일 닫기
                docPageFileReader.close();
            }
        } else if (isPartOfPage) {
            // Entries are 1-based and comma-separated, and pages are added in the order listed.
            // "5" loads index 4 only. "2-4" loads indexes 1 to 3. Repeated entries such as "5,5"
            // add the same page twice. A non-numeric entry throws NumberFormatException out of
            // doPost.
            String[] pageList = partOfPage.split(",");
            for (int i = 0; i < pageList.length; i++) {

                String range = pageList[i];
                if (-1 == range.indexOf("-")) {
                    int iIndex = Integer.parseInt(range) - 1;
                    int iEndIndex = Integer.parseInt(range);

                    // The second bound skips requested pages past the document's counted total
                    // instead of reading them.
                    for (int p = iIndex; p < iEndIndex && p < document.getCheckedTotalPageCount(); p++) {
                        // 문서 페이지 파일 리더 선언
                        DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
                        // 1. 페이지 정보 json 문자열 읽기
                        page = docPageFileReader.readPage(p, false);
                        // 문서 페이지 파일 닫기
                        docPageFileReader.close();

                        /**
                         * 2. 텍스트 필드 보완
                         */
                        PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
                        PageFieldTextBuilder pageFieldTextBuilder = new PageFieldTextBuilder();
                        pageFieldTextBuilder.update(document, page, config, p);

                        PageInputControlTextBuilder pageInputControlTextBuilder = new PageInputControlTextBuilder();
                        pageInputControlTextBuilder.update(document, page, config, p);

                        if (!isCompress) {
                            PageControlImageBuilder pageControlImageBuilder = new PageControlImageBuilder();
                            pageControlImageBuilder.update(document, page, config, p, reportKey);
                        }
                        // 3. 페이지 객체를 문서 객체에 추가
                        document.addPage(page);
                    }
                } else {
                    // Both ends are inclusive once the start is shifted to 0-based: "3-3" gives
                    // iIndex 2 and iEndIndex 3, one page.
                    String[] ranges = range.split("-");
                    int iIndex = Integer.parseInt(ranges[0]) - 1;
                    int iEndIndex = Integer.parseInt(ranges[1]);

                    for (int p = iIndex; p < iEndIndex && p < document.getCheckedTotalPageCount(); p++) {
                        // 문서 페이지 파일 리더 선언
                        DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
                        // 1. 페이지 정보 json 문자열 읽기
                        page = docPageFileReader.readPage(p, false);
                        // 문서 페이지 파일 닫기
                        docPageFileReader.close();

                        /**
                         * 2. 텍스트 필드 보완
                         */
                        PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
                        PageFieldTextBuilder pageFieldTextBuilder = new PageFieldTextBuilder();
                        pageFieldTextBuilder.update(document, page, config, p);

                        PageInputControlTextBuilder pageInputControlTextBuilder = new PageInputControlTextBuilder();
                        pageInputControlTextBuilder.update(document, page, config, p);

                        if (!isCompress) {
                            PageControlImageBuilder pageControlImageBuilder = new PageControlImageBuilder();
                            pageControlImageBuilder.update(document, page, config, p, reportKey);
                        }
                        // 3. 페이지 객체를 문서 객체에 추가
                        document.addPage(page);
                    }
                }

            }
        } else {
            // 문서 페이지 파일 리더 선언
            DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
            // 1. 페이지 정보 json 문자열 읽기
            page = docPageFileReader.readPage((int) pageNum, false);
            // 문서 페이지 파일 닫기
            docPageFileReader.close();


            /**
             * 2. 텍스트 필드 보완
             */
            PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
            // Unlike PartOfPage, pageNum is used unshifted, so 0 is the first page. The field and
            // input-control builders take it as a long, while readPage and the image builder get
            // an int cast.
            PageFieldTextBuilder pageFieldTextBuilder = new PageFieldTextBuilder();
            pageFieldTextBuilder.update(document, page, config, pageNum);

            PageInputControlTextBuilder pageInputControlTextBuilder = new PageInputControlTextBuilder();
            pageInputControlTextBuilder.update(document, page, config, pageNum);

            if (!isCompress) {
                PageControlImageBuilder pageControlImageBuilder = new PageControlImageBuilder();
                pageControlImageBuilder.update(document, page, config, (int) pageNum, reportKey);
            }

            // 3. 페이지 객체를 문서 객체에 추가
            document.addPage(page);
        }

        StringBuffer docBuffer = new StringBuffer();

        // These three settings are applied to the loaded document just before serialization, so
        // every reply is written with empty check and radio image paths and document crypto off.
        document.setCheckImagePath("");
        document.setRadioImagePath("");
        document.setUseDocCrypto(false);

        DocumentWriterToJSON.writeDocument(document, docBuffer);

        // A compressed reply carries the document JSON itself, with no envelope. An uncompressed
        // reply nests it as base64 under viewData with status true.
        if (isCompress) {
            setOutPutText(response, docBuffer.toString().getBytes("UTF-8"), isCompress);
        } else {
            resValue.put("status", true);
            resValue.put("viewData", Base64.encodeBase64String(docBuffer.toString().getBytes("UTF-8")));
            setOutPutText(response, resData.toJSONString().getBytes("UTF-8"), isCompress);
        }


    }

    /**
     * Deflates the bytes first when isCompress is set. An IOException from getting, writing or
     * flushing the stream is swallowed, but close() in finally can still throw to the caller. The
     * stream is closed afterwards, so each response receives at most one write.
     */
    public void setOutPutText(HttpServletResponse response, byte[] documentByte, boolean isCompress) throws IOException {
        OutputStream fileOut = null;

        try {
            fileOut = response.getOutputStream();
            if (isCompress) {
                fileOut.write(compress(documentByte));
            } else {
                fileOut.write(documentByte);
            }

            fileOut.flush();
        } catch (IOException e) {
            // write failures are ignored
        } finally {
            if (fileOut != null) fileOut.close();
        }
    }

    /**
     * Deflater with nowrap false emits the zlib format (header plus Adler-32 trailer) at level 1.
     * finish() is called before draining so the loop runs until all input is flushed. Output is
     * copied in 4096-byte chunks into a buffer sized to the input length, and end() releases the
     * deflater's native memory.
     */
    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED, false);
        deflater.setInput(data);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);

        deflater.finish();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer); // number of compressed bytes written to buffer
            outputStream.write(buffer, 0, count);
        }
        outputStream.close();
        byte[] output = outputStream.toByteArray();

        deflater.end();

        return output;

    }

}
