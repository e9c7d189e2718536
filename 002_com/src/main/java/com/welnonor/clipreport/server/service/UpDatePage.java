/*
 * Answers a viewer's page request for a report already generated on the server. doPost checks that
 * the uid parameter holds only ASCII letters and digits, looks the report up first in the HTTP
 * session's list and then in ServiceConfigManager, and only if found hands off to responsePage.
 * That method picks one of three writers from the request parameters: a necessity check, an SVG
 * page or an HTML accessibility page. Each writer fills data only when the engine motion type is
 * Local. Every response is UTF-8 text written straight to the output stream, which is then closed,
 * and failures become a status object followed by {clipreport_separator}.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.FindNecessaryReport;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.page.UpDatePageFile;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpDatePage {

    public UpDatePage() {
    }

    /**
     * <p>
     * clipreport의 페이지 데이터를 생성하여 전송합니다. 세션 또는 serviceconfig의
     * reportsession에 생성되어 있는 리포트만 페이지 데이터를 전송 합니다. 요청으로 두가지 데이터를
     * 수신 합니다. 1. 생성된 리포트 ID 2. 사용자가 선택한 페이지 번호
     * <p>
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @throws javax.servlet.ServletException
     * @throws java.io.IOException
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Uses the servlet session id as the user id; getSession() creates a session when the
        // request has none.
        doPost(request, response, request.getSession().getId());
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response, String userID) throws ServletException, IOException {
        // reportSession을 담고 있는 serviceconfig 읽어 온다.
        ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
        // parameter 에 uid 값을 가지고 서비스가 생성한 document 정보의 보안 확인
        String reportKey = request.getParameter("uid");
        // A missing uid skips the character check and goes on to the lookups as null. An empty uid
        // also passes, since find() has nothing to match.
        boolean isCheckPass = true;
        if (reportKey != null) {
            String rex = "[^a-zA-Z0-9]";
            Pattern pattern = Pattern.compile(rex);
            Matcher match = pattern.matcher(reportKey);
            // find() succeeds on the first character outside a-z, A-Z and 0-9, so "ab12" passes
            // while "ab-12" or "ab 12" is rejected.
            if (match.find()) {
                isCheckPass = false;
            }
        }
        if (isCheckPass == false) {
            // The rejected input is replaced by a fixed message before being written back as the
            // uid, so the client gets event 13 without its own text echoed.
            reportKey = "XSS Auditor blocked access";
            exceptionSession(reportKey, response, 13);
            return;
        }
        ReportSession reportSession = null;
        Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
        // Only an explicit FALSE attribute skips the session-held list. When the attribute is
        // absent or TRUE, that list is tried first, and the ServiceConfigManager lookup serves as
        // the fallback when it finds nothing.
        if (isSessionList == null || isSessionList == true) {
            reportSession = this.findReportSession(request, reportKey);
        }
        if (reportSession == null) {
            reportSession = serviceConfigManager.findReportSession(reportKey);
        }
        // 전송한 파라미터가 reportSession list에 존재하는지 확인하여 객체가 있으면 값을 넘겨 준다.
        if (reportSession != null) {
            // The session found is used only as proof that the key is known; the page writers look
            // up the document again by reportKey.
            responsePage(request, response, reportKey, userID);

        } else {
            // Event 60 tells the client the key matched no report session in either place.
            exceptionSession(reportKey, response, 60);
            // 비인가된 접근으로 판단하고 세션에 문제가 있음을 알려준다.
        }

    }

    private ReportSession findReportSession(HttpServletRequest request, String reportKey) {
        // A missing attribute, or one of another type, yields null, which sends doPost on to the
        // ServiceConfigManager lookup.
        Object objList = request.getSession().getAttribute("clip_sList");
        if (objList == null) {
            return null;
        } else if (objList instanceof ReportSessionList) {
            ReportSessionList list = (ReportSessionList) objList;
            return list.findReportSession(reportKey);
        }
        return null;
    }

    // 실질적인 페이지 데이터를 생성하고 전송 하게 됩니다.
    private void responsePage(HttpServletRequest request, HttpServletResponse response, String reportKey, String userID) throws IOException {
        EngineConfig config = (EngineConfig) request.getSession().getServletContext()
                .getAttribute("clipreport_engineConfig");// config 설정 값을 가져 온다.
        String pageNumber = request.getParameter("pageNumber");// 현재 페이지 번호를
        // 가져 온다.
        String jsonData = request.getParameter("data");
        // DPI is fixed at 96 for both page writers; no request parameter changes it.
        String DPI = "96";
        String Accessibility = request.getParameter("Accessibility");
        String isNecessaryCheck = request.getParameter("isNecessaryCheck");

        // Order matters: any isNecessaryCheck value, even empty, wins. Next, only an Accessibility
        // value of exactly "false" selects SVG, and anything else, including a missing parameter,
        // yields the HTML accessibility page.
        if (isNecessaryCheck != null) {
            this.responseNecessaryCheck(response, config, reportKey);
        } else if ("false".equals(Accessibility)) {
            this.responseSVGPage(response, config, reportKey, pageNumber, DPI, jsonData, userID);
        } else {
            this.responseHTMLAccessibilityPage(request, response, config, reportKey, pageNumber, DPI, jsonData,userID);
        }


    }

    private void responseNecessaryCheck(HttpServletResponse response, EngineConfig config, String reportKey) throws IOException {
        response.setContentType("text/html; charset=utf-8");
        response.setCharacterEncoding("UTF-8");

        EngineMotionType serverEngineMotion = ServiceConfigManager.getInstance().getEngineMotionType();
        String resultData = "";

        // For any engine motion type other than Local, resultData stays empty and the response
        // body is empty.
        if (serverEngineMotion == EngineMotionType.Local) {
            // The in-memory document from the big data manager is passed when present; otherwise
            // the overload without a document is called with the same key.
            DocumentTemplete document = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);
            if (document!= null) {
                resultData = FindNecessaryReport.find(config, reportKey, document);
            } else {
                resultData = FindNecessaryReport.find(config, reportKey);
            }
        }
        OutputStream out = response.getOutputStream();
        out.write(resultData.getBytes("UTF-8"));
        out.flush();
        out.close();
    }

    private void responseSVGPage(HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String DPI, String jsonData, String userID) throws IOException {
        response.setContentType("text/html; charset=utf-8");
        response.setCharacterEncoding("UTF-8");

        EngineMotionType serverEngineMotion = ServiceConfigManager.getInstance().getEngineMotionType();
        String resultData = "";

        if (serverEngineMotion == EngineMotionType.Local) {
            DocumentTemplete document = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);
            if (document != null) {
                resultData = UpDatePageFile.findPageFile(config, reportKey, pageNumber, DPI, jsonData, document,userID);
            } else {
                resultData = UpDatePageFile.findPageFile(config, reportKey, pageNumber, DPI, jsonData,userID);
            }
        }

        OutputStream out = response.getOutputStream();
        // The text "null" returned by UpDatePageFile counts as no page and is replaced by a status
        // object with event 20 carrying the key.
        if (!"null".equals(resultData)) {
            out.write(resultData.getBytes("UTF-8"));
        } else {
            out.write(("({'uid':'" + reportKey + "','status':false,'event':20})" + "{clipreport_separator}").getBytes("UTF-8"));
        }
        out.flush();
        out.close();
    }

    private void responseHTMLAccessibilityPage(HttpServletRequest request, HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String DPI, String jsonData, String userID) throws IOException {
        response.setContentType("text/html; charset=utf-8");
        response.setCharacterEncoding("UTF-8");

        EngineMotionType serverEngineMotion = ServiceConfigManager.getInstance().getEngineMotionType();
        // Computed before the Local check, so the AHname parameter is decoded even when no page is
        // built.
        String serverURL = this.requestURLSettingValue(request);

        String resultData = "";

        if (serverEngineMotion == EngineMotionType.Local) {
            DocumentTemplete document = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);
            if (document != null) {
                resultData = UpDatePageFile.findPageFileHTML(serverURL, config, reportKey, pageNumber, DPI, jsonData, document,userID);
            } else {
                resultData = UpDatePageFile.findPageFileHTML(serverURL, config, reportKey, pageNumber, DPI, jsonData,userID);
            }
        }

        OutputStream out = response.getOutputStream();
        if (!"null".equals(resultData)) {
            out.write(resultData.getBytes("UTF-8"));
        } else {
            out.write(("({'uid':'" + reportKey + "','status':false,'event':20})" + "{clipreport_separator}").getBytes("UTF-8"));
        }
        out.flush();
        out.close();
    }

    private String requestURLSettingValue(HttpServletRequest request) throws UnsupportedEncodingException {
        String serverPath = request.getParameter("AHname");

        if (serverPath != null) {
            serverPath = StringEscapeUtils.unescapeHtml(serverPath);
            serverPath = new String(Base64.decodeBase64(serverPath), "UTF-8");
            if (!isHttpURL(serverPath)) {
                serverPath = request.getRequestURL().toString();
            }
        } else {
            serverPath = request.getRequestURL().toString();
        }
        if (-1 != serverPath.indexOf((int) '?')) {
            serverPath += "&";
        } else {
            serverPath += "?";
        }

        return serverPath;
    }

    private static boolean isHttpURL(String value) {
        try {
            URI uri = new URI(value);
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Writes one status object of the form ({'uid':'...','status':false,'event':N}) followed by
     * {clipreport_separator}. The uid is inserted as is, so a null uid appears as the text null.
     */
    private void exceptionSession(String uid, HttpServletResponse response, int errorCode) throws IOException {
        response.setContentType("text/html; charset=utf-8");
        response.setCharacterEncoding("UTF-8");
        OutputStream out = response.getOutputStream();
        out.write(("({'uid':'" + uid + "','status':false,'event':" + errorCode + "})" + "{clipreport_separator}").getBytes("UTF-8"));
        out.flush();
        out.close();
    }

}
