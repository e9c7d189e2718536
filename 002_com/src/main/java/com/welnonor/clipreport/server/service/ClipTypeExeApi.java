/*
 * Routes a viewer request to a handler chosen by the "ClipType" parameter, passing the property
 * path to the handlers that take it. Handlers that return text have it written to the response by
 * their own setOutPutText. saveExport and saveExportDownload write the response themselves,
 * deleteReport writes nothing, and an unknown or missing ClipType leaves the response untouched.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.server.service.viewer.CurrentCookie;
import com.welnonor.clipreport.server.service.viewer.FileDownLoadCheck;
import com.welnonor.clipreport.server.service.viewer.OOFToNewReport;
import com.welnonor.clipreport.server.service.viewer.PageCountCheck;
import com.welnonor.clipreport.server.service.viewer.SaveExport;
import com.welnonor.clipreport.server.service.viewer.SaveExportDownload;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ClipTypeExeApi {
    public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
        // Each comparison puts the literal first, so a missing parameter fails every branch
        // instead of throwing a NullPointerException.
        String ClipType = request.getParameter("ClipType");

        String responseValue;
        if ("newReport".equals(ClipType)) {
            OOFToNewReport newReport = new OOFToNewReport();
            responseValue = newReport.doPost(request, propertyPath);
            newReport.setOutPutText(response, responseValue);
        } else if ("pageCheck".equals(ClipType)) {
            PageCountCheck pageCountCheck = new PageCountCheck();
            responseValue = pageCountCheck.doPost(request, propertyPath);
            pageCountCheck.setOutPutText(response, responseValue);
        } else if ("deleteReport".equals(ClipType)) {
            DeleteReport deleteReport = new DeleteReport();
            // This overload reads the report key from the JSON "ClipData" parameter and sends no
            // response body.
            deleteReport.doPost(request);
        } else if ("saveExport".equals(ClipType)) {
            SaveExport saveExport = new SaveExport();
            saveExport.doPost(request, response, propertyPath);
        } else if ("saveExportDownload".equals(ClipType)) {
            SaveExportDownload saveExportDownload = new SaveExportDownload();
            saveExportDownload.doPost(request, response, propertyPath);
        } else if ("fileDownloadCheck".equals(ClipType)) {
            FileDownLoadCheck fileCheck = new FileDownLoadCheck();
            responseValue = fileCheck.doPostToString(request, propertyPath);
            fileCheck.setOutPutText(response, responseValue);
        } else if ("currentCookie".equals(ClipType)) {
            CurrentCookie currentCookie = new CurrentCookie();
            String outPutText = currentCookie.doPost(request);
            currentCookie.setOutPutText(response, outPutText);
        }

    }
}
