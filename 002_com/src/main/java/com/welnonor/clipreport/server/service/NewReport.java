/*
 * Handles a request to open a new report. It registers a report session with the
 * `ServiceConfigManager` singleton, initializing the engine configuration when its base path
 * properties are empty, and may add that session to a per-HTTP-session list. It then builds a
 * brace-wrapped, single-quoted result string from the session key, install status, build
 * information and printer list. The `doPost` overloads write that string to the response as UTF-8,
 * while the `doPostToString` overloads return it. The engine configuration is shared across
 * requests through the servlet-context attribute "clipreport_engineConfig", and the session list
 * lives in the HTTP-session attribute "clip_sList".
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.beans.printer.PrinterList;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.EngineBasePropertiesChecker;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NewReport {

    /**
     * Uses the HTTP session ID as the user ID when the caller supplies none.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse res,String propertyPath) throws Exception {
        doPost(req, res, propertyPath,req.getSession().getId());
    }

    public void doPost(HttpServletRequest req, HttpServletResponse res,String propertyPath,String UserID) throws Exception {
        // Uses an empty string as the user key.
        doPost(req, res, propertyPath, UserID,"");
    }


    /**
     * The session must be created first, because both the session list and `responseNewReport`
     * read the key and install status it carries.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse res,String propertyPath,String UserID,String userKey) throws Exception {

        ReportSession reportSession = null;
        try {
            reportSession = addReportSession(req,propertyPath,userKey);
        } catch (FontFormatException e) {
            e.printStackTrace();
            throw e;
        }
        // A missing attribute counts as allowed, so only an explicit `Boolean.FALSE` keeps the
        // session out of the list.
        Boolean isSessionList = (Boolean)req.getSession().getAttribute("ClipReport-SessionList-Allow");
        if(isSessionList == null || isSessionList){
            addReportSessionList(req,reportSession);
        }
        String responseValue = responseNewReport(req, res, reportSession,UserID);
        // The response body is written only after the whole result string has been built.
        setOutPutText(res, responseValue);
    }

    public String doPostToString(HttpServletRequest req, HttpServletResponse res,String propertyPath) throws Exception {
        return doPostToString(req, res, propertyPath,req.getSession().getId());
    }

    public String doPostToString(HttpServletRequest req, HttpServletResponse res,String propertyPath,String UserID) throws Exception {
        return doPostToString(req, res, propertyPath, UserID,"");
    }


    /**
     * Follows the same steps as the five-argument `doPost` but returns the string without writing
     * anything to `res`.
     */
    public String doPostToString(HttpServletRequest req, HttpServletResponse res,String propertyPath,String UserID,String userKey) throws Exception {

        ReportSession reportSession = null;
        try {
            reportSession = addReportSession(req,propertyPath,userKey);
        } catch (FontFormatException e) {
            e.printStackTrace();
            throw e;
        }

        Boolean isSessionList = (Boolean)req.getSession().getAttribute("ClipReport-SessionList-Allow");
        if (isSessionList == null || isSessionList) {
            addReportSessionList(req,reportSession);
        }

        return responseNewReport(req, res, reportSession,UserID);
    }

    /**
     * Creates and stores a new list when the attribute is absent or holds another type, and
     * otherwise appends to the stored list. Any exception is printed and swallowed, so listing
     * never stops the request.
     */
    private void addReportSessionList(HttpServletRequest request, ReportSession reportSession) {
        try {
            Object objList = request.getSession().getAttribute("clip_sList");
            if(objList == null || !(objList instanceof ReportSessionList)){
                ReportSessionList sessionList = new ReportSessionList();
                sessionList.addReportSession(reportSession);
                request.getSession().setAttribute("clip_sList",sessionList);
            }else{
                if(objList instanceof ReportSessionList){
                    ReportSessionList sessionList = (ReportSessionList)objList;
                    sessionList.addReportSession(reportSession);
                }

            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the session unchanged when its status value is 1000 or more. Otherwise the engine
     * may be initialized, and the resulting install status is copied onto the session.
     */
    protected ReportSession addReportSession(HttpServletRequest request,String propertyPath,String userKey) throws Exception {

        ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

        EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

        // The motion type is fixed to `Local` here, whatever type the manager reports later in
        // `responseNewReport`.
        ReportSession reportSession = serviceConfigManager.addReportSession(request.getRemoteAddr(), request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local,propertyPath,userKey,"");

        if(reportSession.getInstallStatus().getValue() >= 1000){
            return reportSession;
        }

        if(config == null){
            // A fresh config serves only this call unless initialization marks it installed.
            config = new EngineConfig();
        }

        if(EngineBasePropertiesChecker.isEmptyPathProperties(config.getEngineBaseProperties())){
            InstallStatus installStatus = serviceConfigManager.initialize(config ,request ,propertyPath);
            if(config.isInstall()){
                // Publishing the config only after a successful install lets later requests reuse
                // it. A failed install leaves the context attribute untouched, so the next request
                // tries again.
                request.getSession().getServletContext().setAttribute("clipreport_engineConfig",config);
            }
            reportSession.setInstallStatus(installStatus);
            if(config.getEngineBaseProperties().isTempStorage()){
                // With temporary storage enabled, the current storage name is appended to the
                // session's report key.
                reportSession.appendReportKey(config.getTempStroageManager().getCurrentName());
            }

        }

        return reportSession;
    }

    /**
     * Parameters read: `oof` carries the report payload, `isEncoding` selects Base64 decoding, and
     * `isBigData` and `isMemoryDump` choose the local file mode.
     */
    protected String responseNewReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession,String userID) throws IOException {

        EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();


        String oof = request.getParameter("oof");
        if(oof != null){
            // HTML unescaping runs before any Base64 decoding, so an encoded payload is unescaped
            // first.
            oof = StringEscapeUtils.unescapeHtml(oof);
        }

        String isEncoding = request.getParameter("isEncoding");
        if(isEncoding != null){
            if("true".equals(isEncoding)){
                oof = new String(Base64.decodeBase64(oof),"UTF-8");
            }
        }

        String isBigData = request.getParameter("isBigData");
        boolean isMemoryDump = "true".equals(request.getParameter("isMemoryDump"));

        String uidString = reportSession.getKey();
        String ip = request.getRemoteAddr();
        // Produces text of the form `'version':{'build':'V','day':'D'}`, where V and D come from
        // `ReportInfo`.
        String versionInfo = new StringBuilder("'version':{'build':'").append(ReportInfo.version).append("','day':'").append(ReportInfo.buildDay).append("'}").toString();

        InstallStatus installStatus = reportSession.getInstallStatus();
        short errorCheck = installStatus.getValue();

        String printerInfo = "";
        String resultData = "";
        // Only the `OK` status fetches printers and builds report data. Any other status keeps
        // `printerInfo` empty and reports the status value as the event.
        if(installStatus == InstallStatus.OK){
            PrinterList printerList = ServiceConfigManager.getInstance().getPrinterProperties().getPrinterList();
            printerInfo = printerList.toJSONString();

            // The branch follows the manager's current motion type.
            if (engineMotionType == EngineMotionType.Local){
                resultData = responseLocalNewReport(request, reportSession, oof, isBigData, isMemoryDump, ip,userID);
            }else{
                resultData = responseRemoteNewReport(reportSession, oof, isBigData, isMemoryDump);
            }
            if(!"null".equals(resultData)){
                // The returned text is placed directly before `'uid'`, so it must supply its own
                // trailing separator. For example, a session key K yields
                // `({...'uid':'K','version':{...}, printers})`.
                resultData = new StringBuilder("({").append(resultData).append("'uid':'").append(uidString).append("',").append(versionInfo).append(", ").append(printerInfo).append("})").toString();
            }else{
                // A result equal to the literal text "null" is reported as failure event 20.
                resultData = new StringBuilder("({'status':false,'event':20,'uid':'").append(uidString).append("',").append(versionInfo).append(", ").append(printerInfo).append("})").toString();
            }
        }else{
            // For example, a status value of 1001 with key K gives
            // `({'status':false,'event':1001,'uid':'K',...})`.
            resultData = new StringBuilder("({'status':false,'event':").append(errorCheck).append(",'uid':'").append(uidString).append("',").append(versionInfo).append(", ").append(printerInfo).append("})").toString();
        }

        return resultData;
    }

    /**
     * Closing the stream ends the response, so nothing more can be written after this call.
     */
    private void setOutPutText(HttpServletResponse res, String outPutText) throws IOException {
        res.setContentType("text/html; charset=utf-8");
        res.setCharacterEncoding("UTF-8");

        OutputStream outputStream = res.getOutputStream();
        outputStream.write(outPutText.getBytes("UTF-8"));
        outputStream.flush();
        outputStream.close();
    }

    private String responseLocalNewReport(HttpServletRequest request, ReportSession reportSession, String oof, String isBigData, boolean isMemoryDump, String ip,String userID) {
        EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

        String resultData = "";
        String uidString = reportSession.getKey();
        DocumentTemplete docTemp = null;
        // In memory-dump mode, an empty `DocumentTemplete` is registered under the session key
        // before the report file is created, and `isBigData` is ignored.
        if(isMemoryDump){
            docTemp = new DocumentTemplete();
            config.getBigDataManager().setMemoryDoc(uidString, docTemp);
            resultData = ReportFileUtil.newReportFile(config, oof, uidString, ip,userID);
        }else{
            // Otherwise, big-data mode is on only when `isBigData` is exactly "true".
            resultData = ReportFileUtil.newReportFile(config, oof, uidString, "true".equals(isBigData), ip,userID);
        }

        return resultData;
    }

    private String responseRemoteNewReport(ReportSession reportSession, String oof, String isBigData, boolean isMemoryDump) {
        return null;
    }
}
