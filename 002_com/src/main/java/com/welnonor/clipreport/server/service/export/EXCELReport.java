/*
 * Streams a stored report to the client as an Excel download. When the engine runs locally, it
 * exports pages from startNum up to endNum, both taken from a JSON option. Each page comes either
 * from an in-memory document template or from page files in the report folder. The download
 * carries a cookie holding the report key and a sanitized attachment file name. Any failure during
 * the export itself is only logged.
 */
package com.welnonor.clipreport.server.service.export;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.excel.EngineForExcel;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EXCELReport
{

    /**
     * The session looked up here is passed only to the non-local branch; the local branch reads
     * the uid parameter again itself.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        String reportKey = request.getParameter("uid");

        ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

        ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
        responseEXCELReport(request, response, reportSession);

    }

    private void responseEXCELReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession)
            throws IOException
    {
        // The motion type configured on the service-wide manager decides the path: Local exports
        // within this process, and any other type goes to the remote handler.
        EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();
        if (engineMotionType == EngineMotionType.Local)
        {
            responseLocalEXCELReport(request, response);
        }
        else
        {
            responseRemoteEXCELReport(request, response, reportSession);
        }
    }

    private void responseLocalEXCELReport(HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // The configuration is read from the servlet context where other services cache it; this
        // method never builds one.
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

        String reportKey = request.getParameter("uid");
        // The key must be non-null and made only of ASCII letters and digits, since it becomes a
        // folder name and a cookie value; otherwise the request ends with 400 before any header is
        // set.
        if (!isReportKey(reportKey))
        {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        String fileName = request.getParameter("fileName");
        String path = request.getParameter("path");
        String option_json = request.getParameter("optionValue");

        int startNum = 0;
        int endNum = 0;

        JSONObject jsonData = null;
        JSONParser parser = new JSONParser();

        try
        {
            // The option arrives HTML-escaped, so &quot; is turned back into double quotes before
            // parsing.
            option_json = option_json.replaceAll("&quot;", "\"");
            jsonData = (JSONObject) parser.parse(option_json);

            // page numbers are 1-based in the option, 0-based internally
            startNum = (int) ((long) ((Long) jsonData.get("startNum"))) - 1;
            // endNum is exclusive and kept as given: for {"startNum":3,"endNum":5} the loop visits
            // indices 2, 3 and 4.
            endNum = (int) ((long) 0 + (Long) jsonData.get("endNum"));
        }
        catch (Exception e)
        {
            // A null or unparsable option, a missing key or a non-integer value resets both
            // bounds, which later means from the first page through the document's total count.
            startNum = 0;
            endNum = 0;
        }

        response.setContentType("application/octet-stream; charset=utf-8");
        // Control characters, double quotes, semicolons and both kinds of slash are replaced by
        // underscores so the name cannot break the header; a missing fileName becomes the text
        // "null".
        response.setHeader("Content-Disposition", "attachment; filename=" + String.valueOf(fileName).replaceAll("[\\p{Cntrl}\";\\\\/]", "_") + ";");
        // Headers and the cookie are set before the output stream is obtained, because they cannot
        // change once the body is committed; the cookie path comes from the HTML-unescaped path
        // parameter.
        Cookie cookie = new Cookie("fileExcelDownloadToken", reportKey);
        cookie.setPath(StringEscapeUtils.unescapeHtml(path));
        response.addCookie(cookie);

        ServletOutputStream outputStream = response.getOutputStream();

        EngineForExcel export = new EngineForExcel(outputStream);
        export.setEngineConfig(config);

        // Temporary storage uses the key's last four characters to choose the base folder, e.g.
        // "cd34" for key "ab12cd34", and each-report mode then turns the key into a directory with
        // a trailing separator.
        String folder = "";
        if (config.getEngineBaseProperties().isTempStorage())
        {
            folder = new StringBuilder().append(config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)))
                    .append(File.separator).append(reportKey).toString();
        }
        else
        {
            folder = new StringBuilder().append(config.getEngineBaseProperties().getReportFolderPath()).append(File.separator).append(reportKey)
                    .toString();
        }

        if (config.getEngineBaseProperties().isEachReport())
        {
            folder = new StringBuilder().append(folder).append(File.separator).toString();
        }

        // A document template held in memory by the big-data manager is preferred; null means the
        // report exists only in its folder.
        DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);

        try
        {
            Document doc;
            DocumentPage page;

            if (documentTemplete != null)
            {
                doc = documentTemplete.getDoc();

                export.startDocument(doc);

                // An endNum of zero, the default after a parse failure, exports through the
                // document's checked total page count, and the chosen last page is recorded on the
                // document before any page is written.
                if (endNum == 0)
                {
                    endNum = doc.getCheckedTotalPageCount();
                }
                doc.setExportLastPage(endNum);

                DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
                try
                {
                    for (int index = startNum; index < endNum; index++)
                    {
                        // Pages the template does not hold are read from the folder, and their
                        // text is rebuilt with the document's style manager and multi-language
                        // flag before export.
                        page = documentTemplete.getPageList(index);
                        if (page == null)
                        {
                            page = docPageFileReader.readPage(index, true);
                            PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
                        }
                        export.exportPage(page, index);
                    }

                    export.endDocument(doc);
                }
                finally
                {
                    // The page reader is closed even when a page fails, before the outer handler
                    // logs the failure.
                    docPageFileReader.close();
                }

            }
            else
            {
                // Without a template, the document itself is read from the folder and every page
                // in range comes from page files.
                doc = DocumentReaderToJSON.read(folder);

                export.startDocument(doc);

                if (endNum == 0)
                {
                    endNum = doc.getCheckedTotalPageCount();
                }
                doc.setExportLastPage(endNum);

                DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
                try
                {
                    for (int index = startNum; index < endNum; index++)
                    {
                        page = docPageFileReader.readPage(index, true);
                        PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
                        export.exportPage(page, index);
                    }

                    export.endDocument(doc);
                }
                finally
                {
                    docPageFileReader.close();
                }

            }

            // A success entry is logged only when log writing is on and a log exists for this key.
            if (config.getEngineBaseProperties().isLogWrite())
            {
                Log log = config.getLogManager().getLog(reportKey);
                if (log != null)
                {
                    log.info("Excel Export");
                }
            }
            doc = null;
            page = null;
            outputStream.close();
        }
        catch (Exception e)
        {
            Document doc = null;
            DocumentPage page = null;
            export = null;
            outputStream = null;

            // Any failure while exporting is logged under the client-termination message and not
            // rethrown, so the response stays as far as it had been written.
            if (config.getEngineBaseProperties().isLogWrite())
            {
                Log log = config.getLogManager().getLog(reportKey);
                if (log != null)
                {
                    log.error("Excel download client forced termination", e);
                }
            }
        }
    }

    private void responseRemoteEXCELReport(HttpServletRequest request, HttpServletResponse response, ReportSession session)
            throws IOException
    {
    }

    /**
     * Accepts only non-null keys of one or more ASCII letters or digits: "ab12" passes, while
     * "ab_12" and the empty string fail.
     */
    private static boolean isReportKey(String reportKey)
    {
        return reportKey != null && reportKey.matches("[a-zA-Z0-9]+");
    }

}
