/*
 * Runs one report export job on a worker thread. run() either renders a print PDF from a stored
 * report, sometimes with a DRM side file and a drmInfo JSON file, or hands the job to a
 * format-specific SaveExportTo writer chosen by the JSON exportType. Each print method takes its
 * page range and flags from jsonData and builds the report folder from the uid. It then loads the
 * document from the big-data manager's memory copy, or by a retried JSON read from that folder,
 * and streams each page into EngineForPDFIText between startDocument and endDocument. Each export
 * method ends in a finally block that writes a fileEnd marker into the folder whether the export
 * succeeded or not.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForDRMSVGString;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.server.service.export.common.DRMType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Holds one export request: a constructor sets the fields once, and whichever export method run()
 * selects reads them, so an instance serves a single job.
 */
public class SaveReportFileRunnable implements Runnable {
    /**
     * Request options parsed from the client JSON. The print methods read startNum, endNum and
     * flags from it, and createSaveExport reads exportType, treating a null object as type 99.
     */
    JSONObject jsonData = null;
    /**
     * Folder path as given by the caller. Only createSaveExport and the SaveExportTo writers use
     * it; the print methods build their own path from the uid and shadow this field with a local.
     */
    String folder = null;
    /**
     * Report key: it selects the in-memory document and the log, and with temp storage its last
     * four characters also pick the storage folder.
     */
    String uid = null;
    /**
     * Compared with the document's user id when isUseUserId is on; a mismatch ends a print export
     * before any page is written.
     */
    String userID = null;
    EngineConfig config = null;
    /**
     * True routes run() to a print method chosen by drmType; false routes it to createSaveExport.
     */
    boolean isPrint = false;
    /**
     * Selects which print variant run() calls; ignored when isPrint is false.
     */
    DRMType drmType;

    /**
     * Full constructor; drmType picks the DRM print variant and is stored exactly as passed.
     */
    public SaveReportFileRunnable(EngineConfig config, JSONObject jsonData, String folder, String uid, String userID, boolean isPrint, DRMType drmType) {
        this.config = config;
        this.jsonData = jsonData;
        this.folder = folder;
        this.uid = uid;
        this.userID = userID;
        this.isPrint = isPrint;
        this.drmType = drmType;
    }

    /**
     * Same as the seven-argument constructor with drmType fixed to None, so a print job from here
     * takes the plain PDF path in createPrintExport.
     */
    public SaveReportFileRunnable(EngineConfig config, JSONObject jsonData, String folder, String uid, String userID, boolean isPrint) {
        this.config = config;
        this.jsonData = jsonData;
        this.folder = folder;
        this.uid = uid;
        this.userID = userID;
        this.isPrint = isPrint;
        this.drmType = DRMType.None;
    }

    /**
     * Dispatches on isPrint and then on drmType. RedBCSVG and CAB share one writer, and MarkAny
     * and MarkAnyAllPage share another. A drmType with no case in this switch produces no files at
     * all, not even fileEnd.
     */
    @Override
    public void run() {
        if (isPrint) {
            switch(this.drmType) {
                case None:
                    createPrintExport();
                    break;
                case RedBC:
                    createRedBCPrintExport();
                    break;
                case RedBCSVG:
                case CAB:
                    createRedBCSVGPrintExport();
                    break;
                case MarkAny:
                case MarkAnyAllPage:
                    createMarkAnyPrintExport();
                    break;
            }
        }
        else {
            createSaveExport();
        }
    }

    /**
     * Print export whose side file reportData is an HTML page: a fixed head, then one SVG per
     * printed page, then the closing tags, while the PDF goes to exportsave. Both outputs come
     * from the same page loop, so the SVG pages follow the PDF's range and order exactly.
     */
    private void createRedBCSVGPrintExport() {

        // Stays false when isPopupPrint is absent; a present value must be a Boolean or the cast
        // throws before any file is opened.
        boolean isPrintPop = false;

        //인쇄팝업을 표시할지 여부
        Object objPopupPrint = this.jsonData.get("isPopupPrint");
        //인쇄팝업을 표시할지 여부
        if (objPopupPrint != null) {
            isPrintPop = (Boolean) objPopupPrint;
        }


        // startNum becomes a zero-based inclusive index, and endNum stays the one-based last page,
        // which works as an exclusive bound: startNum 3 and endNum 5 give indices 2, 3 and 4, that
        // is, pages 3 to 5. Both keys must be present as Long, because the casts unbox them.
        int startNum = 0;
        int endNum = 0;

        //시작페이지 번호
        startNum = (int) ((Long) this.jsonData.get("startNum") - 1);
        //끝 페이지 번호
        endNum = (int) ((Long) this.jsonData.get("endNum") + 0);

        //크롬인쇄 페이지 맞춤 !!
        boolean isChromePrintFitToPage = (Boolean) this.jsonData.get("isChromePrintFitToPage");
        // With temp storage the base folder depends on the uid's last four characters: uid
        // abcd1234 asks getReportFolderPath for 1234 and then appends the separator and abcd1234.
        // A uid shorter than four characters makes substring throw here, outside the try, so no
        // fileEnd is written.
        String reportKey = this.uid;
        String folder = "";
        if(config.getEngineBaseProperties().isTempStorage()) {
            folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
        }
        else {
            folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
        }

        //폴더 하위에 uid 폴더 사용여부
        if (config.getEngineBaseProperties().isEachReport()) {
            // With isEachReport, file names land inside the uid folder (abcd1234/exportsave).
            // Without it they are joined onto the uid as a prefix (abcd1234exportsave) in the
            // parent folder.
            folder += File.separator;
        }

        DocumentFileReader docPageFileReader = null;

        // Log stays null unless logging is enabled and the manager has a log for this uid, so
        // every later log call is guarded by a null check.
        Log log = null;
        if (config.getEngineBaseProperties().isLogWrite()) {
            log = config.getLogManager().getLog(this.uid);
            if (log != null) {
                log.info("Start outputting(Print)");
            }
        }

        // These three feed drmInfo in the finally block; they are declared outside the try so that
        // the JSON can still be written after an exception or an early return.
        int totalPageNum = 0;
        Rect expandRect = new Rect();
        int paperOrientation = 0;

        FileOutputStream outputStream = null;
        FileOutputStream datafileOutputStream = null;
        // A non-null template means the report is still held in memory; null sends the method down
        // the file branch, which reads the document JSON from the folder.
        DocumentTemplete documentTemplete = null;

        //문서 읽기 (MEMORY)
        documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(this.uid);

        Document doc = null;
        DocumentPage page = null;


        // Both outputs are created in the folder before anything is rendered; if either open
        // fails, the catch logs it and the finally block still writes drmInfo and fileEnd.
        try {

            //인쇄 PDF 저장위치 !!
            outputStream = new FileOutputStream(new File(folder + "exportsave"));

            //인쇄 PDF 데이타파일 저장위치 !!
            datafileOutputStream = new FileOutputStream(new File(folder + "reportData"));

            //PDF 라이브러리 엔진 호출 ( 폰트폴더 , 결과 파일 저장 위치 )
            EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), outputStream, true);

            export.setLog(log);

            // This variant fixes text-to-image off and direct dashed lines on, where
            // createPrintExport takes both from the JSON; only fit-to-page and the popup flag come
            // from the request here.
            export.getOption().setTextToImage(false);

            export.getOption().setDrawDashedLineDirectly(true);

            //인쇄 PDF에서 페이지 맞춤 !!
            export.getOption().setChromeFitToPage(isChromePrintFitToPage);

            //인쇄팝업을 표시할지 여부
            export.getOption().setPrintPop(isPrintPop);

            export.setEngineConfig(config);

            // Every write to the data file goes through this channel and appends at its current
            // position, so the HTML head, the page SVGs and the closing tags appear in the order
            // the calls are made.
            FileChannel fileChannel = datafileOutputStream.getChannel();


            ByteBuffer byteBuffer = null;


            StringBuffer buffers = new StringBuffer();


            // Opening of the HTML wrapper. The body is left open so page SVGs can be appended one
            // by one, and it is closed after the page loop.
            buffers.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
            buffers.append("<html>");
            buffers.append("<head>");
            buffers.append("<title>view</title>");
            buffers.append("<meta name=\"viewport\" content=\"width=793, user-scalable=yes\">");
            buffers.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
            buffers.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
            buffers.append("</head>");
            buffers.append("<body>");

            // Encoded as UTF-8 to match the charset declared in the meta tag above.
            byte[] htmlByte = buffers.toString().getBytes("UTF-8");

            byteBuffer = ByteBuffer.wrap(htmlByte);

            fileChannel.write(byteBuffer);
            byteBuffer.clear();

            EngineForDRMSVGString svg = null;

            String svgPage = null;

            //메모리의 데이타
            if (documentTemplete != null) {

                doc = documentTemplete.getDoc();

                //사용자 아이디 연결설정 true 이고 레포르 생성 UID 가 다를때
                if ((config.getEngineBaseProperties().isUseUserId()) && (!doc.getUserId().equals(this.userID))) {
                    // When user-id binding is on and the report belongs to another user, the
                    // method returns before startDocument. The finally block still runs, so
                    // drmInfo records totalPageNum 0 and fileEnd is written.
                    if (log != null)
                        log.warning("Not Found User ID Report Connection !!");
                    outputStream.close();
                    return;
                }

                // startDocument must come before any exportPage, and endDocument after the last
                // page. The range is resolved only here because an endNum of 0 needs the
                // document's page count.
                export.startDocument(doc);

                //끝페이지 설정이 없는 경우 보고서의 전체 페이지로......
                if (endNum == 0)
                    endNum = doc.getCheckedTotalPageCount();

                // Number of pages printed: startNum 2 and endNum 5 give 3. With endNum 0 it counts
                // from startNum to the end of the document.
                totalPageNum = endNum - startNum;


                // Reader for pages the template does not hold in memory. It is closed after the
                // loop, and again in finally in case the loop threw first.
                docPageFileReader = new DocumentFileReader(folder);

                for (int index = startNum; index < endNum; index++) {

                    // Memory pages are used as they are. A null entry is loaded from the folder
                    // and passed through PageTextBuilder.update with the document's styles and
                    // multi-language setting before export.
                    page = documentTemplete.getPageList(index);

                    if (page == null) {
                        page = docPageFileReader.readPage(index, true);
                        PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
                    }

                    export.exportPage(page, index);

                    // A new SVG engine is built for each page, so each page's markup starts empty.
                    // Its output is encoded to UTF-8 and appended after the previous page's SVG.
                    svg = new EngineForDRMSVGString(96);
                    svg.setEngineConfig(config);
                    svg.export(doc, page, index);
                    svgPage = svg.getSVG().toString();

                    byte[] svgByte = svgPage.getBytes("UTF-8");

                    ByteBuffer svgByteBuffer = ByteBuffer.wrap(svgByte);
                    fileChannel.write(svgByteBuffer);
                    svgByteBuffer.clear();

                }

                // Closes the PDF document after the last page, so the whole range is one PDF.
                export.endDocument(doc);
                docPageFileReader.close();

            } else {
                //파일에서 문서정보 읽기
                int count = 0;
                // The document JSON may not be readable yet, so the read is retried up to 20 times
                // with 100 ms pauses, about two seconds in all. If every try returns null, doc is
                // still null when the user-id check below runs.
                while ((doc == null) && (count < 20)) {
                    doc = DocumentReaderToJSON.read(folder);
                    if (doc == null) {
                        if (log != null)
                            log.warning("Page(Document) Reader failure!! ...Retry(" + (count + 1) + ")..");
                        Thread.sleep(100);
                    }
                    count++;
                }

                //사용자 아이디 연결설정 true 이고 레포르 생성 UID 가 다를때
                if ((config.getEngineBaseProperties().isUseUserId()) && (!doc.getUserId().equals(this.userID))) {
                    if (log != null)
                        log.warning("Not Found User ID Report Connection !!");
                    outputStream.close();
                    return;
                }

                export.startDocument(doc);

                //끝페이지 설정이 없는 경우 보고서의 전체 페이지로......
                if (endNum == 0)
                    endNum = doc.getCheckedTotalPageCount();

                totalPageNum = endNum - startNum;

                docPageFileReader = new DocumentFileReader(folder);
                // File branch: every page comes from disk and has its text built before it goes to
                // both the PDF and SVG exporters.
                for (int index = startNum; index < endNum; index++) {

                    page = docPageFileReader.readPage(index, true);

                    PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

                    export.exportPage(page, index);

                    svg = new EngineForDRMSVGString(96);

                    svg.setEngineConfig(config);

                    svg.export(doc, page, index);
                    svgPage = svg.getSVG().toString();

                    byte[] svgByte = svgPage.getBytes("UTF-8");

                    ByteBuffer svgByteBuffer = ByteBuffer.wrap(svgByte);
                    fileChannel.write(svgByteBuffer);
                    svgByteBuffer.clear();


                }

                export.endDocument(doc);
                docPageFileReader.close();
            }

            // The buffer is reused for the closing tags; setLength(0) drops the head written
            // earlier so it is not repeated.
            buffers.setLength(0);
            buffers.append("</body>");
            buffers.append("</html>");

            byte[] htmlByte1 = buffers.toString().getBytes("UTF-8");

            ByteBuffer byteBuffer2 = ByteBuffer.wrap(htmlByte1);

            fileChannel.write(byteBuffer2);
            byteBuffer2.clear();


            // CAB and RedBCSVG share this method; only the log text tells them apart.
            if (log != null)
                log.info(this.drmType == DRMType.CAB ? "CAB PDF Export" : "RedBCSVG PDF Export");

            doc = null;
            page = null;


            // Closed in the order PDF stream, channel, data stream, and each is set to null so the
            // finally block skips it.
            outputStream.close();
            outputStream = null;

            fileChannel.close();
            fileChannel = null;

            datafileOutputStream.close();
            datafileOutputStream = null;
        } catch (Exception ex) {
            // Any exception ends the export here and is logged with the DRM flavour's name; it is
            // not rethrown, and the finally block still writes drmInfo and fileEnd.
            doc = null;
            page = null;

            if (log != null)
                log.error(this.drmType == DRMType.CAB ? "CAB PDF download client forced termination" : "RedBCSVG PDF download client forced termination", ex);
        } finally {
            if (datafileOutputStream != null) {
                try {
                    datafileOutputStream.close();
                } catch (Exception e) {
                }
                datafileOutputStream = null;
            }
            if (docPageFileReader != null)
                docPageFileReader.close();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
                outputStream = null;
            }
            // Runs after every outcome. drmInfo holds the page count, orientation and page
            // rectangle, and fileEnd holds a fixed text whose presence marks only that the attempt
            // finished, not that it succeeded. Exceptions here are swallowed, so run() does not
            // throw from this block.
            FileChannel writerChannel = null;
            RandomAccessFile writer = null;
            BufferedWriter drmInfoWriter = null;
            try {

                drmInfoWriter = new BufferedWriter(new FileWriter(new File(folder + "drmInfo")));

                // JSON built by hand, e.g. for three pages
                // {"totalPageNum":3,"paperOrientation":0,"rect":{"Left":..,"Top":..,"Right":..,"Bottom":..}},
                // with the rect fields taken from expandRect.
                StringBuffer drmInfoJson = new StringBuffer();
                drmInfoJson.append("{");
                //page count
                drmInfoJson.append("\"totalPageNum\":").append(totalPageNum).append(",");
                //paperOrientation
                drmInfoJson.append("\"paperOrientation\":").append(paperOrientation).append(",");
                //rect
                drmInfoJson.append("\"rect\":{");
                drmInfoJson.append("\"Left\":").append(expandRect.left).append(",");
                drmInfoJson.append("\"Top\":").append(expandRect.top).append(",");
                drmInfoJson.append("\"Right\":").append(expandRect.right).append(",");
                drmInfoJson.append("\"Bottom\":").append(expandRect.bottom);
                drmInfoJson.append("}");
                drmInfoJson.append("}");
                drmInfoWriter.write(drmInfoJson.toString());

                // Opened in rw mode, so an existing fileEnd is overwritten from its start rather
                // than deleted and recreated.
                writer = new RandomAccessFile(folder + "fileEnd", "rw");
                writerChannel = writer.getChannel();
                writerChannel.write(ByteBuffer.wrap("file export end!".getBytes("UTF-8")));

            } catch (Exception e) {

            } finally {
                try {
                    drmInfoWriter.close();
                    writerChannel.close();
                    writer.close();
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Print export whose side file holds a binary page stream: a 4-byte big-endian page count,
     * then for each printed page either a 4-byte zero or the document serialized as JSON with that
     * page attached. The file names carry a random UUID prefix, and drmInfo also records the first
     * page's expanded rectangle and paper orientation.
     */
    private void createMarkAnyPrintExport() {

        boolean isPrintPop = false;

        //인쇄팝업을 표시할지 여부
        Object objPopupPrint = this.jsonData.get("isPopupPrint");
        //인쇄팝업을 표시할지 여부
        if (objPopupPrint != null) {
            isPrintPop = (Boolean) objPopupPrint;
        }


        int startNum = 0;
        int endNum = 0;

        //시작페이지 번호
        startNum = (int) ((Long) this.jsonData.get("startNum") - 1);
        //끝 페이지 번호
        endNum = (int) ((Long) this.jsonData.get("endNum") + 0);

        //크롬인쇄 페이지 맞춤 !!
        boolean isChromePrintFitToPage = (Boolean) this.jsonData.get("isChromePrintFitToPage");
        String reportKey = this.uid;
        String folder = "";
        if(config.getEngineBaseProperties().isTempStorage()) {
            folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
        }
        else {
            folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
        }

        //폴더 하위에 uid 폴더 사용여부
        if (config.getEngineBaseProperties().isEachReport()) {
            folder += File.separator;
        }

        Log log = null;
        if (config.getEngineBaseProperties().isLogWrite()) {
            log = config.getLogManager().getLog(this.uid);
            if (log != null) {
                log.info("Start outputting(Print)");
            }
        }

        int totalPageNum = 0;
        Rect expandRect = new Rect();
        int paperOrientation = 0;

        FileOutputStream outputStream = null;
        FileOutputStream datafileOutputStream = null;
        DocumentFileReader docPageFileReader = null;
        DocumentTemplete documentTemplete = null;

        //문서 읽기 (MEMORY)
        documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(this.uid);

        Document doc = null;
        DocumentPage page = null;

        //파일 이름 난수
        String randomName = GeneratorUUIDUtils.toStringUUID();

        // Both outputs use randomName as a prefix, e.g. abcd1234/<uuid>exportsave, so repeated
        // MarkAny prints in the same folder get separate files; drmInfo and fileEnd keep fixed
        // names.
        try {

            //인쇄 PDF 저장위치 !!
            outputStream = new FileOutputStream(new File(folder + randomName + "exportsave"));

            //인쇄 PDF 데이타파일 저장위치 !!
            datafileOutputStream = new FileOutputStream(new File(folder + randomName + "reportData"));

            //PDF 라이브러리 엔진 호출 ( 폰트폴더 , 결과 파일 저장 위치 )
            EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), outputStream, true);

            export.setLog(log);

            export.getOption().setTextToImage(false);

            export.getOption().setDrawDashedLineDirectly(true);

            //인쇄 PDF에서 페이지 맞춤 !!
            export.getOption().setChromeFitToPage(isChromePrintFitToPage);

            //인쇄팝업을 표시할지 여부
            export.getOption().setPrintPop(isPrintPop);

            export.setEngineConfig(config);

            // No header is written before the document is known, because the first four bytes are
            // the page count, which depends on endNum.
            FileChannel fileChannel = datafileOutputStream.getChannel();

            ByteBuffer byteBuffer = null;

            //메모리의 데이타
            if (documentTemplete != null) {

                doc = documentTemplete.getDoc();

                //사용자 아이디 연결설정 true 이고 레포르 생성 UID 가 다를때
                if ((config.getEngineBaseProperties().isUseUserId()) && (!doc.getUserId().equals(this.userID))) {
                    if (log != null)
                        log.warning("Not Found User ID Report Connection !!");
                    // This return closes outputStream; the finally block closes the data file's
                    // stream.
                    outputStream.close();
                    return;
                }

                export.startDocument(doc);

                //끝페이지 설정이 없는 경우 보고서의 전체 페이지로......
                if (endNum == 0)
                    endNum = doc.getCheckedTotalPageCount();

                totalPageNum = endNum - startNum;

                // Page count as 4 big-endian bytes: 3 pages give 00 00 00 03. It is written before
                // the page records, one record per page.
                byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(totalPageNum, ByteOrder.BIG_ENDIAN));
                fileChannel.write(byteBuffer);
                byteBuffer.clear();

                // Marks the document as DRM before any page is serialized; each page gets the same
                // flag inside the loop.
                doc.setDRM(true);

                docPageFileReader = new DocumentFileReader(folder);

                for (int index = startNum; index < endNum; index++) {

                    page = documentTemplete.getPageList(index);

                    if (page == null) {
                        page = docPageFileReader.readPage(index, true);
                        PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
                    }

                    // The page goes to the PDF first and is then attached to doc, so the
                    // serializer below sees it as the document's last page.
                    export.exportPage(page, index);

                    //문서쓰기
                    doc.addPage(page);

                    page.setDRM(true);

                    // Only the first printed page supplies drmInfo's rectangle: if it has an
                    // expand rect, the rect is offset by its page style's left and top margins and
                    // copied into expandRect, and the same style gives paperOrientation.
                    if(index == startNum){
                        Rect rect = page.getExpandRect();
                        if(rect != null){
                            StylePage pageStyle = doc.getStyleManager().forPage().getStyle(doc.getPage(index).getPageStyleKey());
                            rect.offset(pageStyle.getLeftMargin(), pageStyle.getTopMargin());
                            expandRect.set(rect.left, rect.top, rect.right, rect.bottom);
                            paperOrientation = pageStyle.getOrientation().getValue();
                        }
                    }

                    //MarkAny 제어가 없는 페이지는 0 기록
                    if ((!page.isMarkAnyControl()) && drmType != DRMType.MarkAnyAllPage) {
                        // Pages without MarkAny control get a 4-byte zero as their record, except
                        // under MarkAnyAllPage, which serializes every page. A five-page range
                        // with the second and fourth pages controlled writes zero, doc, zero, doc,
                        // zero.
                        byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(0, ByteOrder.BIG_ENDIAN));
                        fileChannel.write(byteBuffer);
                        byteBuffer.clear();
                    } else {
                        DocumentWriterToJSON.writeToAppendDocument(fileChannel, doc);
                    }

                    // Removing the page after its record means each record adds just one printed
                    // page to doc, and the in-memory document does not keep the printed pages.
                    doc.removeLastPage();

                }

                export.endDocument(doc);
                docPageFileReader.close();

            } else {
                //파일에서 문서정보 읽기
                int count = 0;
                // Same retry rule as the SVG variant: up to 20 reads, 100 ms apart.
                while ((doc == null) && (count < 20)) {
                    doc = DocumentReaderToJSON.read(folder);
                    if (doc == null) {
                        if (log != null)
                            log.warning("Page(Document) Reader failure!! ...Retry(" + (count + 1) + ")..");
                        Thread.sleep(100);
                    }
                    count++;
                }

                //사용자 아이디 연결설정 true 이고 레포르 생성 UID 가 다를때
                if ((config.getEngineBaseProperties().isUseUserId()) && (!doc.getUserId().equals(this.userID))) {
                    if (log != null)
                        log.warning("Not Found User ID Report Connection !!");
                    outputStream.close();
                    return;
                }

                export.startDocument(doc);

                //끝페이지 설정이 없는 경우 보고서의 전체 페이지로......
                if (endNum == 0)
                    endNum = doc.getCheckedTotalPageCount();

                totalPageNum = endNum - startNum;

                byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(totalPageNum, ByteOrder.BIG_ENDIAN));
                fileChannel.write(byteBuffer);
                byteBuffer.clear();

                doc.setDRM(true);

                docPageFileReader = new DocumentFileReader(folder);
                // File branch: the same add, serialize-or-zero and remove sequence as the memory
                // branch, except that every page is read from disk and has its text built first.
                for (int index = startNum; index < endNum; index++) {

                    page = docPageFileReader.readPage(index, true);

                    PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

                    export.exportPage(page, index);


                    doc.addPage(page);

                    page.setDRM(true);

                    if(index == startNum){
                        Rect rect = page.getExpandRect();
                        if(rect != null){
                            StylePage pageStyle = doc.getStyleManager().forPage().getStyle(doc.getPage(index).getPageStyleKey());
                            rect.offset(pageStyle.getLeftMargin(), pageStyle.getTopMargin());
                            expandRect.set(rect.left, rect.top, rect.right, rect.bottom);
                            paperOrientation = pageStyle.getOrientation().getValue();
                        }
                    }

                    if ((!page.isMarkAnyControl()) && drmType != DRMType.MarkAnyAllPage) {
                        byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(0, ByteOrder.BIG_ENDIAN));
                        fileChannel.write(byteBuffer);
                        byteBuffer.clear();
                    } else {
                        DocumentWriterToJSON.writeToAppendDocument(fileChannel, doc);
                    }

                    doc.removeLastPage();
                }

                export.endDocument(doc);
                docPageFileReader.close();
            }

            if (log != null)
                log.info("MarkAny PDF Export");

            doc = null;
            page = null;


            outputStream.close();
            outputStream = null;

            fileChannel.close();
            fileChannel = null;

            datafileOutputStream.close();
            datafileOutputStream = null;
        } catch (Exception ex) {
            doc = null;
            page = null;

            if (log != null)
                log.error("MarkAny PDF download client forced termination", ex);
        } finally {
            if (datafileOutputStream != null) {
                try {
                    datafileOutputStream.close();
                } catch (Exception e) {
                }
            }
            if (docPageFileReader != null)
                docPageFileReader.close();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
                outputStream = null;
            }
            FileChannel writerChannel = null;
            RandomAccessFile writer = null;
            BufferedWriter drmInfoWriter = null;
            try {

                // Same drmInfo layout as the other DRM variants plus randomName, the only place
                // where the generated file prefix is recorded.
                drmInfoWriter = new BufferedWriter(new FileWriter(new File(folder + "drmInfo")));

                StringBuffer drmInfoJson = new StringBuffer();
                drmInfoJson.append("{");
                //page count
                drmInfoJson.append("\"totalPageNum\":").append(totalPageNum).append(",");
                //paperOrientation
                drmInfoJson.append("\"paperOrientation\":").append(paperOrientation).append(",");
                //randomName
                drmInfoJson.append("\"randomName\":\"").append(randomName).append("\",");
                //rect
                drmInfoJson.append("\"rect\":{");
                drmInfoJson.append("\"Left\":").append(expandRect.left).append(",");
                drmInfoJson.append("\"Top\":").append(expandRect.top).append(",");
                drmInfoJson.append("\"Right\":").append(expandRect.right).append(",");
                drmInfoJson.append("\"Bottom\":").append(expandRect.bottom);
                drmInfoJson.append("}");
                drmInfoJson.append("}");
                drmInfoWriter.write(drmInfoJson.toString());

                writer = new RandomAccessFile(folder + "fileEnd", "rw");
                writerChannel = writer.getChannel();
                writerChannel.write(ByteBuffer.wrap("file export end!".getBytes("UTF-8")));

            } catch (Exception e) {

            } finally {
                try {
                    drmInfoWriter.close();
                    writerChannel.close();
                    writer.close();
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Plain print export: only the PDF exportsave is written, and its rendering options (text as
     * image, dashed lines, fit to page, popup, AWT barcodes) all come from the request. No data
     * file or drmInfo is produced, only fileEnd after the attempt.
     */
    private void createPrintExport() {

        boolean isPrintPop = false;
        //인쇄팝업을 표시할지 여부
        Object objPopupPrint = this.jsonData.get("isPopupPrint");

        //인쇄팝업을 표시할지 여부
        if (objPopupPrint != null) {
            isPrintPop = (Boolean) objPopupPrint;
        }


        // Same page-range rule as the DRM variants. The flags below are unboxed with (boolean)
        // casts, so each must be present as a Boolean or the method throws before opening any
        // file; isPDFPrintImage is a String and may be absent.
        int startNum = 0;
        int endNum = 0;

        //시작페이지 번호
        startNum = (int) ((Long) this.jsonData.get("startNum") - 1);
        //끝 페이지 번호
        endNum = (int) ((Long) this.jsonData.get("endNum") + 0);

        //PDF 인쇄타입 이미지(true) 텍스트(false) !!
        String isPDFPrintImage = (String) this.jsonData.get("isPDFPrintImage");

        //크롬인쇄 페이지 맞춤 !!
        boolean isChromePrintFitToPage = (boolean) this.jsonData.get("isChromePrintFitToPage");

        //대시인쇄 방법
        boolean drawDashedLineDirectly = (boolean) this.jsonData.get("drawDashedLineDirectly");

        //AWT 바코드 이미지 변환 , PDF도 이미지 처리
        boolean isPDFPrintBarcodeAWT = (boolean) this.jsonData.get("isPDFPrintBarcodeAWT");

        String reportKey = this.uid;
        String folder = "";
        if(config.getEngineBaseProperties().isTempStorage()) {
            folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
        }
        else {
            folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
        }

        //폴더 하위에 uid 폴더 사용여부
        if (config.getEngineBaseProperties().isEachReport()) {
            folder += File.separator;
        }

        Log log = null;
        if (config.getEngineBaseProperties().isLogWrite()) {
            log = config.getLogManager().getLog(this.uid);
            if (log != null) {
                log.info("Start outputting(Print)");
            }
        }




        FileOutputStream outputStream = null;
        DocumentTemplete documentTemplete = null;

        //문서 읽기 (MEMORY)
        documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(this.uid);

        Document doc = null;
        DocumentPage page = null;


        try {

            //인쇄 PDF 저장위치 !!
            outputStream = new FileOutputStream(new File(folder + "exportsave"));

            //PDF 라이브러리 엔진 호출 ( 폰트폴더 , 결과 파일 저장 위치 )
            EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), outputStream, true);

            export.setLog(log);

            // A null isPDFPrintImage leaves the exporter's default. Otherwise only the text true,
            // in any letter case, turns text-to-image on, and any other string turns it off.
            if (isPDFPrintImage != null)
                export.getOption().setTextToImage(("true".equalsIgnoreCase(isPDFPrintImage) ? true : false));

            export.getOption().setDrawDashedLineDirectly(drawDashedLineDirectly);

            //인쇄 PDF에서 페이지 맞춤 !!
            export.getOption().setChromeFitToPage(isChromePrintFitToPage);

            export.getOption().setPrintPop(isPrintPop);

            //인쇄 PDF에서 바코드 이미지 처리 !!
            export.getOption().setBarcodePaintAWT(isPDFPrintBarcodeAWT);

            export.setEngineConfig(config);

            //메모리의 데이타
            if (documentTemplete != null) {

                doc = documentTemplete.getDoc();

                //사용자 아이디 연결설정 true 이고 레포르 생성 UID 가 다를때
                if ((config.getEngineBaseProperties().isUseUserId()) && (!doc.getUserId().equals(this.userID))) {
                    if (log != null)
                        log.warning("Not Found User ID Report Connection !!");
                    outputStream.close();
                    return;
                }

                export.startDocument(doc);

                //끝페이지 설정이 없는 경우 보고서의 전체 페이지로......
                if (endNum == 0)
                    endNum = doc.getCheckedTotalPageCount();

                // The page reader is local to each branch here and is closed after endDocument.
                DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

                for (int index = startNum; index < endNum; index++) {

                    page = documentTemplete.getPageList(index);

                    if (page == null)
                    {
                        page = docPageFileReader.readPage(index, true);
                        PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
                    }

                    export.exportPage(page, index);
                }

                export.endDocument(doc);
                docPageFileReader.close();

            } else {
                //파일에서 문서정보 읽기
                int count = 0;
                // Same retry rule as the DRM variants: up to 20 reads of the document JSON, 100 ms
                // apart.
                while((doc == null) && (count < 20))
                {
                    doc = DocumentReaderToJSON.read(folder);
                    if(doc == null)
                    {
                        if (log != null)
                            log.warning("Page(Document) Reader failure!! ...Retry(" + (count+1) + ")..");
                        Thread.sleep(100);
                    }
                    count++;
                }

                //사용자 아이디 연결설정 true 이고 레포르 생성 UID 가 다를때
                if ((config.getEngineBaseProperties().isUseUserId()) && (!doc.getUserId().equals(this.userID))) {
                    if (log != null)
                        log.warning("Not Found User ID Report Connection !!");
                    outputStream.close();
                    return;
                }

                export.startDocument(doc);

                //끝페이지 설정이 없는 경우 보고서의 전체 페이지로......
                if (endNum == 0)
                    endNum = doc.getCheckedTotalPageCount();

                DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
                for (int index = startNum; index < endNum; index++) {

                    page = docPageFileReader.readPage(index, true);

                    PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

                    export.exportPage(page, index);
                }

                export.endDocument(doc);
                docPageFileReader.close();
            }

            if (log != null)
                log.info("PDF Export");

            doc = null;
            page = null;


            outputStream.close();
            outputStream = null;

        } catch (Exception ex) {
            doc = null;
            page = null;

            if (log != null)
                log.error("PDF download client forced termination", ex);
        } finally {
            // Only the PDF stream needs closing here. fileEnd is then written with the same fixed
            // text as the other exports, after success, failure or the user-id early return.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
                outputStream = null;
            }
            FileChannel writerChannel = null;
            RandomAccessFile writer = null;
            try {

                writer = new RandomAccessFile(folder + "fileEnd", "rw");
                writerChannel = writer.getChannel();
                writerChannel.write(ByteBuffer.wrap("file export end!".getBytes("UTF-8")));

            } catch (Exception e) {

            } finally {
                try {
                    writerChannel.close();
                    writer.close();
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Print export whose side file reportData starts with the bytes REX and then holds the whole
     * document with every printed page attached, written once by writeDRM after the page loop
     * rather than per page. A memory document has the added pages removed again afterwards.
     */
    private void createRedBCPrintExport() {

        boolean isPrintPop = false;

        //인쇄팝업을 표시할지 여부
        Object objPopupPrint = this.jsonData.get("isPopupPrint");
        //인쇄팝업을 표시할지 여부
        if (objPopupPrint != null) {
            isPrintPop = (Boolean) objPopupPrint;
        }


        int startNum = 0;
        int endNum = 0;

        //시작페이지 번호
        startNum = (int) ((Long) this.jsonData.get("startNum") - 1);
        //끝 페이지 번호
        endNum = (int) ((Long) this.jsonData.get("endNum") + 0);

        //크롬인쇄 페이지 맞춤 !!
        boolean isChromePrintFitToPage = (Boolean) this.jsonData.get("isChromePrintFitToPage");
        String reportKey = this.uid;
        String folder = "";
        if(config.getEngineBaseProperties().isTempStorage()) {
            folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
        }
        else {
            folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
        }

        //폴더 하위에 uid 폴더 사용여부
        if (config.getEngineBaseProperties().isEachReport()) {
            folder += File.separator;
        }

        Log log = null;
        if (config.getEngineBaseProperties().isLogWrite()) {
            log = config.getLogManager().getLog(this.uid);
            if (log != null) {
                log.info("Start outputting(Print)");
            }
        }

        int totalPageNum = 0;
        Rect expandRect = new Rect();
        int paperOrientation = 0;

        FileOutputStream outputStream = null;
        FileOutputStream datafileOutputStream = null;
        DocumentFileReader docPageFileReader = null;
        DocumentTemplete documentTemplete = null;

        //문서 읽기 (MEMORY)
        documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(this.uid);

        Document doc = null;
        DocumentPage page = null;


        try {

            //인쇄 PDF 저장위치 !!
            outputStream = new FileOutputStream(new File(folder + "exportsave"));

            //인쇄 PDF 데이타파일 저장위치 !!
            datafileOutputStream = new FileOutputStream(new File(folder + "reportData"));

            //PDF 라이브러리 엔진 호출 ( 폰트폴더 , 결과 파일 저장 위치 )
            EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), outputStream, true);

            export.setLog(log);

            export.getOption().setTextToImage(false);

            export.getOption().setDrawDashedLineDirectly(true);

            //인쇄 PDF에서 페이지 맞춤 !!
            export.getOption().setChromeFitToPage(isChromePrintFitToPage);

            //인쇄팝업을 표시할지 여부
            export.getOption().setPrintPop(isPrintPop);

            export.setEngineConfig(config);

            FileChannel fileChannel = datafileOutputStream.getChannel();

            // getBytes() uses the platform default charset, which encodes these three ASCII
            // letters to the same three bytes under UTF-8 and other ASCII-compatible charsets.
            byte[] rex = new String("REX").getBytes();
            ByteBuffer byteBuffer = ByteBuffer.wrap(rex);
            fileChannel.write(byteBuffer);
            byteBuffer.clear();


            //메모리의 데이타
            if (documentTemplete != null) {

                doc = documentTemplete.getDoc();

                //사용자 아이디 연결설정 true 이고 레포르 생성 UID 가 다를때
                if ((config.getEngineBaseProperties().isUseUserId()) && (!doc.getUserId().equals(this.userID))) {
                    if (log != null)
                        log.warning("Not Found User ID Report Connection !!");
                    outputStream.close();
                    return;
                }

                export.startDocument(doc);

                //끝페이지 설정이 없는 경우 보고서의 전체 페이지로......
                if (endNum == 0)
                    endNum = doc.getCheckedTotalPageCount();

                // totalPageNum also tells the cleanup after writeDRM how many pages to remove from
                // a memory document.
                totalPageNum = endNum - startNum;

                doc.setDRM(true);

                docPageFileReader = new DocumentFileReader(folder);

                // Each printed page is attached to doc and flagged DRM, so after the loop doc ends
                // with the printed range in order, ready for a single writeDRM call.
                for (int index = startNum; index < endNum; index++) {

                    page = documentTemplete.getPageList(index);

                    if (page == null) {
                        page = docPageFileReader.readPage(index, true);
                        PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
                    }

                    export.exportPage(page, index);

                    //문서쓰기
                    doc.addPage(page);

                    page.setDRM(true);

                }

                export.endDocument(doc);
                docPageFileReader.close();

            } else {
                //파일에서 문서정보 읽기
                int count = 0;
                while ((doc == null) && (count < 20)) {
                    doc = DocumentReaderToJSON.read(folder);
                    if (doc == null) {
                        if (log != null)
                            log.warning("Page(Document) Reader failure!! ...Retry(" + (count + 1) + ")..");
                        Thread.sleep(100);
                    }
                    count++;
                }

                //사용자 아이디 연결설정 true 이고 레포르 생성 UID 가 다를때
                if ((config.getEngineBaseProperties().isUseUserId()) && (!doc.getUserId().equals(this.userID))) {
                    if (log != null)
                        log.warning("Not Found User ID Report Connection !!");
                    outputStream.close();
                    return;
                }

                export.startDocument(doc);

                //끝페이지 설정이 없는 경우 보고서의 전체 페이지로......
                if (endNum == 0)
                    endNum = doc.getCheckedTotalPageCount();

                totalPageNum = endNum - startNum;

                doc.setDRM(true);

                docPageFileReader = new DocumentFileReader(folder);
                for (int index = startNum; index < endNum; index++) {

                    page = docPageFileReader.readPage(index, true);

                    PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

                    export.exportPage(page, index);

                    //문서쓰기
                    doc.addPage(page);

                    page.setDRM(true);

                }

                export.endDocument(doc);
                docPageFileReader.close();
            }

            // Written once, after endDocument. For a memory document, the loop below then removes
            // the totalPageNum pages added above and sets the DRM flag to false. A document read
            // from file is discarded instead.
            DocumentWriterToJSON.writeDRM(fileChannel, doc);
            if (documentTemplete != null) {
                for (int index = 0; index < totalPageNum; index++)
                    doc.removeLastPage();
                doc.setDRM(false);
            }
            if (log != null)
                log.info("RedBC PDF Export");

            doc = null;
            page = null;

            outputStream.close();
            outputStream = null;

            fileChannel.close();
            fileChannel = null;

            datafileOutputStream.close();
            datafileOutputStream = null;
        } catch (Exception ex) {
            doc = null;
            page = null;

            if (log != null)
                log.error("RedBC PDF download client forced termination", ex);
        } finally {
            if (datafileOutputStream != null) {
                try {
                    datafileOutputStream.close();
                } catch (Exception e) {
                }
            }
            if (docPageFileReader != null)
                docPageFileReader.close();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
                outputStream = null;
            }
            FileChannel writerChannel = null;
            RandomAccessFile writer = null;
            BufferedWriter drmInfoWriter = null;
            try {

                // Same drmInfo layout as the SVG variant, without randomName.
                drmInfoWriter = new BufferedWriter(new FileWriter(new File(folder + "drmInfo")));

                StringBuffer drmInfoJson = new StringBuffer();
                drmInfoJson.append("{");
                //page count
                drmInfoJson.append("\"totalPageNum\":").append(totalPageNum).append(",");
                //paperOrientation
                drmInfoJson.append("\"paperOrientation\":").append(paperOrientation).append(",");
                //rect
                drmInfoJson.append("\"rect\":{");
                drmInfoJson.append("\"Left\":").append(expandRect.left).append(",");
                drmInfoJson.append("\"Top\":").append(expandRect.top).append(",");
                drmInfoJson.append("\"Right\":").append(expandRect.right).append(",");
                drmInfoJson.append("\"Bottom\":").append(expandRect.bottom);
                drmInfoJson.append("}");
                drmInfoJson.append("}");
                drmInfoWriter.write(drmInfoJson.toString());

                writer = new RandomAccessFile(folder + "fileEnd", "rw");
                writerChannel = writer.getChannel();
                writerChannel.write(ByteBuffer.wrap("file export end!".getBytes("UTF-8")));

            } catch (Exception e) {

            } finally {
                try {
                    drmInfoWriter.close();
                    writerChannel.close();
                    writer.close();
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Save export: opens exportsave under the caller-supplied folder and lets one SaveExportTo
     * writer fill it according to the numeric exportType. The writer receives the request JSON,
     * folder, uid, config, stream and user id. An exportType with no case leaves exportsave empty.
     */
    private void createSaveExport() {

        // 99 matches no case below, so a null jsonData yields an empty exportsave followed by
        // fileEnd. When jsonData exists, exportType must be present as a Long.
        long exportType = 99l;
        if(this.jsonData != null) {
            exportType = (Long) this.jsonData.get("exportType");
        }

        if (config.getEngineBaseProperties().isLogWrite()) {
            Log log = config.getLogManager().getLog(this.uid);
            if (log != null) {
                log.info("Start outputting(Save)");
            }
        }
        FileOutputStream outputStream = null;

        try {
            // The folder field is used as given, with exportsave appended directly, so a folder
            // string without a trailing separator makes the name a suffix of its last path
            // segment.
            outputStream = new FileOutputStream(new File(folder + "exportsave"));

            // The long is narrowed to int before matching. Several codes share a writer: 4 and 9
            // both use RTF, 7 and 10 use ExcelX, and 17 and 19 use PPTX.
            switch ((int) exportType) {
                case 1:
                    SaveExportToExcel.responseLocalEXCELReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 2:
                    SaveExportToPDF.responseLocalPDFReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 3:
                    SaveExportToHWP.responseLocalHWPReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 4:
                    SaveExportToRTF.responseLocalRTFReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 5:
                    SaveExportToPPT.responseLocalPPTReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 6:
                    SaveExportToHTML.responseLocalHTMLReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 7:
                case 10:
                    SaveExportToExcelX.responseLocalEXCELReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 8:
                    SaveExportToHTML5.responseLocalHTML5Report(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 9:
                    SaveExportToRTF.responseLocalRTFReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 11:
                    SaveExportToJPG.responseLocalJPGReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 12:
                    SaveExportToTXT.responseLocalTXTReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 13:
                    SaveExportToTIF.responseLocalTIFReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 14:
                    SaveExportToMultiTIF.responseLocalTIFReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 15:
                    SaveExportToExcelData.responseLocalExcelDataReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 16:
                    SaveExportToDOCX.responseLocalDOCXReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;
                case 17:
                case 19:
                    SaveExportToPPTX.responseLocalPPTXReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;

                case 18:
                    SaveExportToBRF.responseLocalBRFReport(null, this.jsonData, this.folder, this.uid, this.config, outputStream, null, userID);
                    break;
            }


            // Closed here on success; if this close throws, the stream is still non-null and the
            // finally block tries once more and ignores the IOException.
            outputStream.close();
            outputStream = null;

        } catch (Exception ex) {
            // The log is fetched again here because the one looked up at the start is scoped to
            // that if block.
            if (config.getEngineBaseProperties().isLogWrite()) {
                Log log = config.getLogManager().getLog(this.uid);
                if (log != null) {
                    log.error("file download error!!", ex);
                }
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            FileChannel writerChannel = null;
            RandomAccessFile writer = null;
            try {

                // fileEnd is written after every outcome, including an unmatched exportType, with
                // the same text as the print exports.
                writer = new RandomAccessFile(folder + "fileEnd", "rw");
                writerChannel = writer.getChannel();
                writerChannel.write(ByteBuffer.wrap("file export end!".getBytes("UTF-8")));

            } catch (Exception e) {

            } finally {
                try {
                    writerChannel.close();
                    writer.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
