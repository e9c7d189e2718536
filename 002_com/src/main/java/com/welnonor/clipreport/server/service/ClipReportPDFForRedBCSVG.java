/*
 * Builds a report from OOF input and writes it out twice: once as a PDF and once as an HTML data
 * file that holds one SVG rendering per page. Every create overload ends in the Object-typed
 * create. That method first calls EngingeRun, which loads or sets up the shared engine
 * configuration, registers a report session and builds the report document on disk under a
 * per-report key. create then reopens the saved document and sends each page to the PDF engine and
 * to a new SVG engine, reporting paths, key, page count or an error code through ResultValue.
 * delete later removes the files and folders under the report folder that match the key.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.ReportFileFilter;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForDRMSVGString;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.servlet.http.HttpServletRequest;

public class ClipReportPDFForRedBCSVG {
    /**
     * Without an option or user key, a default PDFOption and an empty user key are passed on.
     */
    public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData) throws Exception {
        return create(request, propertyPath, new PDFOption(), oofData, "");
    }

    public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData) throws Exception {
        return create(request, propertyPath, new PDFOption(), oofData, "");
    }

    public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData, PDFOption option) throws Exception {
        return create(request, propertyPath, option, oofData, "");
    }

    public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData, PDFOption option) throws Exception {
        return create(request, propertyPath, option, oofData, "");
    }

    public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData, PDFOption option, String userKey) throws Exception {
        // With the option moved to third place, these arguments match the Object-typed create
        // below rather than this overload.
        return create(request, propertyPath, option, oofData, userKey);
    }

    public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData, PDFOption option, String userKey) throws Exception {
        return create(request, propertyPath, option, oofData, userKey);
    }

    /**
     * A non-zero error type from EngingeRun is copied unchanged and nothing is written: 1 when
     * configuration setup fails, 3 when the build fails. Inside the export block, code 4 comes
     * from a FileNotFoundException and code 5 from any other exception.
     */
    public static ResultValue create(HttpServletRequest request, String propertyPath, PDFOption option, Object oofData, String userKey) throws Exception {
        ResultValue value = new ResultValue();
        ExportStatusInfo exportStatus = EngingeRun(request, propertyPath, oofData, userKey);
        if (exportStatus.getErrorType() != 0) {
            value.setErrorCode(exportStatus.getErrorType());
        } else {
            value.setKey(exportStatus.getKey());
            value.setReportPath(exportStatus.getReportFolder());

            String pdfPath;
            String dataPath;
            // When isMakeFolder is true, a separator is inserted. Otherwise the file names are
            // appended straight onto saveDocPath, so "/reports/K1" becomes "/reports/K1DRMPDF.pdf"
            // and "/reports/K1DRMData.dat".
            if (exportStatus.isMakeFolder()) {
                pdfPath = exportStatus.getSaveDocPath() + File.separator + "DRMPDF.pdf";
                dataPath = exportStatus.getSaveDocPath() + File.separator + "DRMData.dat";
            } else {
                pdfPath = exportStatus.getSaveDocPath() + "DRMPDF.pdf";
                dataPath = exportStatus.getSaveDocPath() + "DRMData.dat";
            }

            value.setPdfFilePath(pdfPath);
            value.setDataFilePath(dataPath);

            // This stream is opened outside the try, so a FileNotFoundException here leaves create
            // as an exception instead of setting error code 4.
            OutputStream output = new FileOutputStream(new File(pdfPath));
            EngineForPDFIText export = new EngineForPDFIText(exportStatus.getFontFolder(), output);
            export.setEngineConfig(exportStatus.getConfig());
            export.setOption(option);

            FileOutputStream fileOutputStream = null;
            DocumentFileReader docPageFileReader = null;
            try {
                // The saved document is read twice so that the PDF exporter and the SVG exporter
                // each work from their own Document instance. startDocument must run before any
                // exportPage call.
                Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
                export.startDocument(doc);

                Document docSvg = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
                // getCheckedTotalPageCount bounds the page loop and is reported as the page count.
                // With zero pages, the data file holds only the HTML head and the closing tags.
                int pageCount = doc.getCheckedTotalPageCount();
                value.setPageCount(pageCount);

                // The data file is an HTML page holding one SVG per report page, written next to the PDF.
                fileOutputStream = new FileOutputStream(dataPath, false);
                FileChannel fileChannel = fileOutputStream.getChannel();
                ByteBuffer byteBuffer = null;
                StringBuffer buffers = new StringBuffer();
                // The head is written once, before any page. Its charset meta tag declares UTF-8,
                // which matches the getBytes encoding used for every chunk below.
                buffers.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
                buffers.append("<html>");
                buffers.append("<head>");
                buffers.append("<title>view</title>");
                buffers.append("<meta name=\"viewport\" content=\"width=793, user-scalable=yes\">");
                buffers.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
                buffers.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
                buffers.append("</head>");
                buffers.append("<body>");

                // Each chunk is encoded as UTF-8 and written through the channel at once, so the
                // whole HTML text is never held in memory together.
                byte[] htmlByte = buffers.toString().getBytes("UTF-8");
                byteBuffer = ByteBuffer.wrap(htmlByte);
                fileChannel.write(byteBuffer);
                byteBuffer.clear();

                EngineForDRMSVGString svg = null;
                String svgPage = null;
                DocumentPage page = null;
                DocumentPage pageSvg = null;
                // Pages are read one at a time from the saved document path by index, from 0 to
                // pageCount - 1.
                docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());

                for (int index = 0; index < pageCount; ++index) {
                    // readPage is called twice per index so each exporter gets its own page.
                    // PageTextBuilder.update runs on each page against the style manager and
                    // multi-language flag of its matching Document before that page is exported.
                    page = docPageFileReader.readPage(index, true);
                    PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
                    export.exportPage(page, index);

                    pageSvg = docPageFileReader.readPage(index, true);
                    PageTextBuilder.update(pageSvg, docSvg.getStyleManager(), exportStatus.getConfig(), docSvg.getUseMultiLanguage());
                    // A new SVG engine is created for every page, and its SVG text is appended to
                    // the data file in page order.
                    svg = new EngineForDRMSVGString(96);
                    svg.setEngineConfig(exportStatus.getConfig());
                    svg.export(docSvg, pageSvg, index);
                    svgPage = svg.getSVG().toString();

                    byte[] svgByte = svgPage.getBytes("UTF-8");
                    byteBuffer = ByteBuffer.wrap(svgByte);
                    fileChannel.write(byteBuffer);
                    byteBuffer.clear();
                }

                // The buffer is emptied and reused for the closing tags, since the head was
                // already written.
                buffers.setLength(0);
                buffers.append("</body>");
                buffers.append("</html>");

                htmlByte = buffers.toString().getBytes("UTF-8");
                byteBuffer = ByteBuffer.wrap(htmlByte);
                fileChannel.write(byteBuffer);
                byteBuffer.clear();
                // On the normal path, the channel, the data stream and the page reader are closed
                // before endDocument finishes the PDF and its stream is closed. The reader is set
                // to null so the finally block does not close it a second time.
                fileChannel.close();
                fileOutputStream.close();
                docPageFileReader.close();
                docPageFileReader = null;
                export.endDocument(doc);
                output.close();
            } catch (FileNotFoundException e) {
                value.setErrorCode(4);
                e.printStackTrace();
            } catch (Exception e) {
                value.setErrorCode(5);
                e.printStackTrace();
            } finally {
                if (docPageFileReader != null) {
                    docPageFileReader.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                output.close();
            }
        }

        return value;
    }

    /**
     * Keeps a ReportSessionList under the session attribute "clip_sList". If the attribute is
     * missing or holds another type, a new list containing only this session replaces it;
     * otherwise the session is appended to the existing list.
     */
    private static void addReportSessionList(HttpServletRequest request, ReportSession reportSession) {
        Object objList = request.getSession().getAttribute("clip_sList");
        if (objList == null || !(objList instanceof ReportSessionList)) {
            ReportSessionList sessionList = new ReportSessionList();
            sessionList.addReportSession(reportSession);
            request.getSession().setAttribute("clip_sList", sessionList);
        } else if (objList instanceof ReportSessionList) {
            ReportSessionList sessionList = (ReportSessionList)objList;
            sessionList.addReportSession(reportSession);
        }

    }

    /**
     * The engine configuration is cached in the servlet context attribute
     * "clipreport_engineConfig", so only a call that finds it missing runs
     * ServiceConfigManager.initialize. An InstallStatus other than OK returns error type 1 before
     * any session or report is created, and nothing is cached.
     */
    private static ExportStatusInfo EngingeRun(HttpServletRequest request, String propertyPath, Object oofData, String userKey) throws Exception {
        ExportStatusInfo exportStatus = new ExportStatusInfo();
        ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
        EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (config == null) {
            config = new EngineConfig();
            InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
            if (installStatus != InstallStatus.OK) {
                exportStatus.setErrorType(1);
                return exportStatus;
            }

            request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
        }

        exportStatus.setConfig(config);
        String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
        String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
        exportStatus.setReportFolder(tempFolderPath);
        exportStatus.setFontFolder(fontFolder);
        String key = null;
        String saveDocPath = "";
        // Each call registers a new report session, and its key names this report's saved output.
        // The session records the Local motion type and the caller's address, URL and session id.
        ReportSession reportSession = serviceConfigManager.addReportSession(request.getRemoteAddr(), request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local, propertyPath, userKey, "");
        key = reportSession.getKey();
        // The session list is updated unless the session attribute holds Boolean false; a missing
        // attribute counts as allowed.
        Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
        if (isSessionList == null || isSessionList.booleanValue()) {
            addReportSessionList(request, reportSession);
        }

        try {
            OOFDocument oofDoc = null;
            // A String is parsed as OOF by OOFReader, using the custom XML setting. Any other
            // object is cast to OOFDocument, so an object of another type fails the cast, which is
            // caught and gives error type 3.
            if (oofData instanceof String) {
                oofDoc = OOFReader.open((String)oofData, null, config.getEngineBaseProperties().isUseCustomXML());
            } else {
                oofDoc = (OOFDocument)oofData;
            }

            exportStatus.setKey(key);
            // The saved document path is the report folder plus the key. With isEachReport it gets
            // a trailing separator and its folder is created first, so folder "/reports" and key
            // "K1" give "/reports/K1/".
            saveDocPath = tempFolderPath + File.separator + key;
            if (config.getEngineBaseProperties().isEachReport()) {
                saveDocPath = saveDocPath + File.separator;
                createReportFolder(saveDocPath);
            }

            exportStatus.setSaveDocPath(saveDocPath);
            // buildReport writes the document to saveDocPath and uses Engine.prop entries named
            // after the report key. Those entries are removed afterwards so the shared property
            // store does not keep them for this report.
            Engine.buildReport(oofDoc, key, saveDocPath, config, "");
            Engine.prop.remove(key + "_endReport");
            Engine.prop.remove(key + "_error");
        } catch (Exception e) {
            exportStatus.setErrorType(3);
        }

        Engine.prop.remove(key + "_count");
        Engine.prop.remove(key + "_doc");
        Engine.prop.remove(key + "_endReport");
        // An "_error" value of "true" still present in Engine.prop marks the build as failed with
        // error type 3.
        String engineStatusType = Engine.prop.getProperty(key + "_error");
        if ("true".equals(engineStatusType)) {
            exportStatus.setErrorType(3);
        }

        Engine.prop.remove(key + "_error");
        return exportStatus;
    }

    /**
     * Removes every entry in the report folder that ReportFileFilter accepts for the key. A
     * directory has its direct children deleted first, because File.delete cannot remove a
     * non-empty directory, and only that one level is cleared. If the folder is missing, listFiles
     * returns null, and the resulting exception is caught and printed.
     */
    public static void delete(ResultValue value) {
        String key = value.getKey();
        String tempFolderPath = value.getReportPath();
        File folder = null;

        try {
            folder = new File(tempFolderPath);
            ReportFileFilter file = new ReportFileFilter(key);
            File[] paths;
            int length = (paths = folder.listFiles(file)).length;

            for(int i = 0; i < length; ++i) {
                File targetFile = paths[i];
                if (targetFile.isDirectory()) {
                    File[] childFiles = targetFile.listFiles();
                    File[] children = childFiles;
                    int childCount = childFiles.length;

                    for(int j = 0; j < childCount; ++j) {
                        File childFile = children[j];
                        childFile.delete();
                    }
                }

                targetFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes the folder's direct children, registers the folder with deleteOnExit and then tries
     * to delete it at once. A path that is a plain file is simply deleted.
     */
    private static void deleteReportFolder(String path) {
        File folder = new File(path);
        if (folder.isDirectory()) {
            File[] files;
            int length = (files = folder.listFiles()).length;

            for(int i = 0; i < length; ++i) {
                File file = files[i];
                file.delete();
            }

            folder.deleteOnExit();
        }

        folder.delete();
    }

    /**
     * mkdirs also creates any missing parent folders; a path that already exists is left as it is.
     */
    private static void createReportFolder(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

    }
}
