/*
 * Handles an e-form update post by checking the uid parameter, making sure an engine configuration
 * exists, and then finding the report. It looks in a session-held list first, then in the
 * service-wide manager, and finally for a page file on disk. Once the report is found, it passes
 * the posted data to UpDateEFormData.update. Every reply is a UTF-8 body holding a single-quoted
 * object literal: either the update result, or an error carrying uid, status false and an event
 * code. The configuration is cached in the servlet context and handed to responsePage through a
 * request attribute, so doPost must set that attribute before any reply branch runs.
 */
package com.welnonor.clipreport.server.service.eform;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.page.UpDateEFormData;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EFormUpdateDocument
{

    /**
     * Resolves the default properties path from the request and delegates to the three-argument
     * overload.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
        doPost(request, response, propertyPath);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath)
            throws Exception
    {

        ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
        String reportKey = request.getParameter("uid");

        // A null uid passes this check, while any single character outside ASCII letters and
        // digits fails it, e.g. the '-' in "ab-12".
        boolean isCheckPass = true;
        if (reportKey != null)
        {
            String rex = "[^a-zA-Z0-9]";
            Pattern pattern = Pattern.compile(rex);
            Matcher match = pattern.matcher(reportKey);
            if (match.find())
            {
                isCheckPass = false;
            }
        }

        if (!isCheckPass)
        {
            // The reply's uid field carries this fixed message instead of the rejected key, and
            // the event code sent is 13.
            reportKey = "XSS Auditor blocked access";
            this.exceptionSession(reportKey, response, 13);
            return;
        }

        // The configuration is built once and cached in the servlet context, but only when
        // isInstall reports true; otherwise each request builds a fresh one.
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (config == null)
        {
            config = new EngineConfig();
            serviceConfigManager.initialize(config, request, propertyPath);
            if (config.isInstall())
            {
                request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
            }
        }
        // responsePage reads the configuration back from this request attribute, so it must be set
        // before any of the lookup branches below.
        request.setAttribute("clipreport_engineConfig", config);

        ReportSession reportSession = null;
        // The session-held list is consulted unless this session attribute is explicitly Boolean
        // false; a missing attribute counts as allowed.
        Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
        if (isSessionList == null || isSessionList)
        {
            reportSession = findReportSession(request, reportKey);
        }
        // Falls back to the service-wide manager when the session has no list or the list has no
        // entry for this key.
        if (reportSession == null)
        {
            reportSession = serviceConfigManager.findReportSession(reportKey);
        }
        if (reportSession != null)
        {
            responsePage(request, response, reportKey);
        }
        else if (reportSession == null && !StringLib.isEmpty(reportKey))
        {
            // With no live session but a non-empty key, the report is accepted if its page file is
            // on disk and readable; a null or empty key ends with event 60.
            if (isReportFileCheck(config, reportKey))
            {
                responsePage(request, response, reportKey);
            }
            else
            {
                exceptionSession(reportKey, response, 60);
            }
        }
        else
        {
            exceptionSession(reportKey, response, 60);
        }

    }

    /**
     * Returns null when the session holds nothing under clip_sList; otherwise the list itself does
     * the lookup by key.
     */
    private ReportSession findReportSession(HttpServletRequest request, String reportKey)
    {
        Object objList = request.getSession().getAttribute("clip_sList");
        if (objList == null)
        {
            return null;
        }
        ReportSessionList list = (ReportSessionList) objList;
        return list.findReportSession(reportKey);
    }

    /**
     * Passes the posted data parameter and the key to UpDateEFormData.update and writes the string
     * it returns as the body. When that result is the literal text "null", a failure object with
     * event 301 is written instead. The stream is closed afterwards, so nothing more can be
     * written to this response.
     */
    private void responsePage(HttpServletRequest request, HttpServletResponse response, String reportKey)
            throws IOException
    {
        EngineConfig config = (EngineConfig) request.getAttribute("clipreport_engineConfig");
        String jsonData = request.getParameter("data");

        response.setContentType("text/html; charset=utf-8");
        response.setCharacterEncoding("UTF-8");

        String result = "";
        result = UpDateEFormData.update(config, reportKey, jsonData);

        OutputStream outputStream = response.getOutputStream();

        if (!"null".equals(result))
        {
            outputStream.write(result.getBytes("UTF-8"));
        }
        else
        {
            outputStream.write(("({'uid':'" + reportKey + "','status':false,'event':301})").getBytes("UTF-8"));
        }

        outputStream.flush();
        outputStream.close();
    }

    /**
     * Builds the report folder path the same way the export services do and reports whether its
     * page file both exists and is readable, logging which of the two checks failed.
     */
    private boolean isReportFileCheck(EngineConfig config, String reportKey)
    {
        String folder = "";
        if (config.getEngineBaseProperties().isTempStorage())
        {
            // Temporary storage picks its folder from the key's last four characters, so keys
            // shorter than four cannot be placed and are rejected here.
            if (reportKey.length() < 4)
            {
                return false;
            }
            // For example, key "ab12cd34" passes "cd34" to getReportFolderPath, and the key itself
            // is appended as the last path segment.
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
            // In each-report mode the key names a directory and gets a trailing separator, giving
            // .../ab12cd34/page; otherwise the file name is joined directly, giving
            // .../ab12cd34page.
            folder = new StringBuilder().append(folder).append(File.separator).toString();
        }
        File tempFile = new File(new StringBuilder().append(folder).append("page").toString());
        if (tempFile.exists() && tempFile.canRead())
        {
            return true;
        }
        else
        {
            Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
            if (tempFile.exists())
            {
                if (!tempFile.canRead())
                {
                    log.error(new StringBuilder().append("File Searching (Not Reader Report File) >>> ").append(folder).append("document").toString());
                }
            }
            else
            {
                log.error(new StringBuilder().append("File Searching (Not Found Report File) >>> ").append(folder).append("document").toString());
            }
            log = null;
        }

        return false;
    }

    /**
     * Writes a failure object such as ({'uid':'abc','status':false,'event':60}) as UTF-8 and
     * closes the stream; the uid is inserted exactly as given.
     */
    private void exceptionSession(String uid, HttpServletResponse response, int errorCode)
            throws IOException
    {
        response.setContentType("text/html; charset=utf-8");
        response.setCharacterEncoding("UTF-8");

        OutputStream outputStream = response.getOutputStream();
        outputStream.write(("({'uid':'" + uid + "','status':false,'event':" + errorCode + "})").getBytes("UTF-8"));
        outputStream.flush();
        outputStream.close();
    }

}
