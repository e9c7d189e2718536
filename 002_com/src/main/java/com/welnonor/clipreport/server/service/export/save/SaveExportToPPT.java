/*
 * Exports a stored report document to PowerPoint, either as one .ppt written to the given stream,
 * as a zip of several .ppt files, or as a single file for a caller that supplies its own stream.
 * The HTTP entry reads the page range and options from the JSON request and hands off to the zip
 * variant when the range is longer than the requested split size. Each path first checks the
 * document's user ID against the caller when the configuration asks for it. It then drives an
 * EngineForPPT in a fixed order: startDocument, setDocTotalPageCount, exportPage for each page,
 * and endDocument. In the HTTP paths, failures are logged and recorded as an ExportInfo error code
 * rather than thrown.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.ppt.EngineForPPT;
import com.welnonor.clipreport.export.option.PPTOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import com.welnonor.org.json.simple.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

public class SaveExportToPPT
{

    /**
     * Streams one .ppt for the requested pages, or delegates to the zip variant. The JSON startNum
     * and endNum are 1-based and inclusive; they become a 0-based start and an exclusive end.
     * Exceptions inside the export are swallowed, so callers learn of failure only through
     * exportInfo: code 1 for FileNotFoundException, code 2 for anything else.
     */
    protected static void responseLocalPPTReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid, EngineConfig config,
          OutputStream outputStream, ExportInfo exportInfo, String userID) throws IOException
    {
        // A null result means no in-memory template exists for uid, and the whole document is then
        // read from folder in the else branch below.
        DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);

        JSONObject jsonOption = (JSONObject) jsonData.get("option");

        // For example, startNum 3 and endNum 5 give indices 2 to 4 exclusive, so pages 2, 3 and 4
        // are exported and endNum - startNum is 3.
        int startNum = (int) ((Long) jsonData.get("startNum") - 1);
        int endNum = (int) ((Long) jsonData.get("endNum") + 0);

        int splitPage = 0;
        Object objSplitPage = jsonOption.get("splitPage");
        if (objSplitPage != null)
        {
            int tempSplitPage = (int) ((Long) objSplitPage + 0);
            // Splitting applies only when the range holds more pages than the split size. With
            // splitPage 10, a 25-page range goes to the zip path and a 10-page range stays a
            // single file. A zero or negative value leaves splitPage at or below zero, so no split
            // happens.
            splitPage = ((endNum - startNum) > tempSplitPage) ? tempSplitPage : 0;
        }

        if (splitPage > 0)
        {
            responseLocalZipPPTReport(response, jsonData, folder, uid, config, outputStream, exportInfo, userID, splitPage);
            return;
        }

        // is_ie and name must be present; a missing value throws NullPointerException on unboxing
        // or on decoding before any header is set.
        boolean is_ie = (boolean) jsonData.get("is_ie");
        String fileName = (String) jsonData.get("name");

        String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();

        // The download name arrives Base64-encoded and is decoded as UTF-8 text in both branches
        // below.
        byte[] fileByteName = Base64.decodeBase64(fileName);

        if (response != null)
        {

            if (is_ie)
            {
                fileName = new String(fileByteName, "UTF-8");
                fileName = fileName + ".ppt";
                // The IE branch sends a percent-encoded name, and any '+' in the encoded result is
                // turned into %20.
                fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
                response.setHeader("Content-Disposition", "attachment; " + "filename=\"" + fileName + "\";");
            }
            else
            {
                fileName = new String(fileByteName, "UTF-8");
                fileName = fileName + ".ppt";

                // Here the UTF-8 bytes of the name are reinterpreted in the configured download
                // charset. quoteHeaderValue then strips line breaks and escapes backslashes and
                // quotes, so the name cannot close the quoted string or the header early.
                fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
                response.setHeader("Content-Disposition", "attachment; " + "filename=\"" + quoteHeaderValue(fileName) + "\"");
            }
        }

        PPTOption exportOption = createPPTOption(jsonOption);

        // The engine writes straight to the caller's stream, so the response headers must be set
        // before the first page is exported.
        EngineForPPT export = new EngineForPPT(outputStream);
        export.setEngineConfig(config);
        export.setOption(exportOption);

        DocumentFileReader docPageFileReader = null;
        try
        {
            Log log = config.getLogManager().getLog(uid);

            docPageFileReader = new DocumentFileReader(folder);

            Document doc;

            if (documentTemplete != null)
            {

                doc = documentTemplete.getDoc();

                // On a user mismatch the stream is closed with no content and no error code, after
                // the Content-Disposition header was already set.
                if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
                {
                    if (log != null)
                    {
                        log.warning("Not Found User ID Report Connection !!");
                    }

                    outputStream.close();
                    return;
                }

                export.startDocument(doc);
                // The engine is told the range size, not the document's full page count.
                export.setDocTotalPageCount(endNum - startNum);

                for (int index = startNum; index < endNum; index++)
                {
                    DocumentPage page = documentTemplete.getPageList(index);

                    // pages not held in memory are read from the document folder
                    if (page == null)
                    {
                        page = docPageFileReader.readPage(index, true);
                        // Only pages loaded from disk get their text rebuilt with the document's
                        // styles and language setting; pages taken from the template are exported
                        // as held.
                        PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
                    }

                    export.exportPage(page, index);
                }

                export.endDocument(doc);
            }
            else
            {
                // Without a template, the document and every page come from the folder, so each
                // page goes through PageTextBuilder.update.
                doc = DocumentReaderToJSON.read(folder);
                if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
                {
                    if (log != null)
                    {
                        log.warning("Not Found User ID Report Connection !!");
                    }

                    outputStream.close();
                    return;
                }

                export.startDocument(doc);

                export.setDocTotalPageCount(endNum - startNum);

                for (int index = startNum; index < endNum; index++)
                {
                    DocumentPage page = docPageFileReader.readPage(index, true);

                    PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

                    export.exportPage(page, index);

                }
                export.endDocument(doc);
            }

            docPageFileReader.close();

            // The success entry is logged only when log writing is enabled; the user-mismatch
            // warning earlier is written whenever a log exists.
            if (config.getEngineBaseProperties().isLogWrite())
            {
                log = config.getLogManager().getLog(uid);
                if (log != null)
                {
                    log.info("PPT Export");
                }
            }

            doc = null;
            DocumentPage page = null;
            outputStream.close();
        }
        catch (FileNotFoundException ex)
        {
            if (config.getEngineBaseProperties().isLogWrite())
            {
                Log log = config.getLogManager().getLog(uid);
                if (log != null)
                {
                    log.error("PPT download client forced termination", ex);
                }
            }

            if (exportInfo != null)
            {
                exportInfo.setErrorCode(1);
            }
        }
        catch (Exception e)
        {
            Document doc = null;
            DocumentPage page = null;
            export = null;
            outputStream = null;

            if (config.getEngineBaseProperties().isLogWrite())
            {
                Log log = config.getLogManager().getLog(uid);
                if (log != null)
                {
                    log.error("PPT download client forced termination", e);
                }
            }

            if (exportInfo != null)
            {
                exportInfo.setErrorCode(2);
            }
        }
        finally
        {
            if (docPageFileReader != null)
            {
                docPageFileReader.close();
            }
        }

    }

    /**
     * Splits the range into chunks of splitPage pages. Each chunk is written to a temporary .ppt,
     * copied into its own zip entry and deleted, and the zip goes to outputStream. Unlike the
     * single-file path, the document and pages are always read from folder, and no in-memory
     * template is consulted.
     */
    protected static void responseLocalZipPPTReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid, EngineConfig config,
          OutputStream outputStream, ExportInfo exportInfo, String userID, int splitPage) throws IOException
    {

        JSONObject jsonOption = (JSONObject) jsonData.get("option");
        boolean is_ie = (boolean) jsonData.get("is_ie");
        String fileName = (String) jsonData.get("name");
        String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();

        byte[] fileByteName = Base64.decodeBase64(fileName);
        fileName = new String(fileByteName, "UTF-8");

        if (response != null)
        {
            if (is_ie)
            {
                String headFileName = fileName + ".zip";
                headFileName = SaveExportUtil.getFileNameUTF8(headFileName).replaceAll("\\+", "%20");
                // Unlike the other branches, the IE filename here is sent unquoted.
                response.setHeader("Content-Disposition", "attachment; filename=" + headFileName + ";");
            }
            else
            {
                String headFileName = fileName + ".zip";
                headFileName = new String(headFileName.getBytes("UTF-8"), fileDownLoadEnc);
                response.setHeader("Content-Disposition", "attachment; filename=\"" + quoteHeaderValue(headFileName) + "\"");
            }
        }

        // Same conversion as the single-file path: 1-based inclusive JSON values become a 0-based
        // start and an exclusive end.
        int startNum = (int) ((Long) jsonData.get("startNum") - 1);
        int endNum = (int) ((Long) jsonData.get("endNum") + 0);

        PPTOption pptOption = createPPTOption(jsonOption);

        EngineForPPT export = new EngineForPPT(outputStream);
        export.setEngineConfig(config);

        ZipArchiveOutputStream zipOutPut = null;
        FileOutputStream pptOutput = null;
        File tempFile = null;
        DocumentFileReader docPageFileReader = null;

        try
        {
            Log log = config.getLogManager().getLog(uid);

            int zipFileNum = 1;
            zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
            // Entry names inside the zip are written in EUC-KR.
            zipOutPut.setEncoding("EUC-KR");

            // The temporary file name is appended straight to folder, with a random part that keeps
            // concurrent exports apart. Zip entries use the decoded download name.
            String tempName = folder + "report" + UUID.randomUUID() + "_";
            tempFile = new File(tempName + zipFileNum + ".ppt");
            pptOutput = new FileOutputStream(tempFile);

            export = new EngineForPPT(pptOutput);
            export.setEngineConfig(config);
            export.setOption(pptOption);

            Document doc = DocumentReaderToJSON.read(folder);

            if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
            {
                if (log != null)
                {
                    log.warning("Not Found User ID Report Connection !!");
                }

                outputStream.close();
                return;
            }

            export.startDocument(doc);

            // The first chunk always holds splitPage pages, because this method is reached only
            // when the range exceeds splitPage.
            export.setDocTotalPageCount(splitPage);
            docPageFileReader = new DocumentFileReader(folder);

            // tempPageCnt counts the pages exported so far, starting at 1, so a chunk ends
            // whenever it reaches a multiple of splitPage.
            int tempPageCnt = 1;
            for (int index = startNum; index < endNum; index++)
            {
                DocumentPage page = docPageFileReader.readPage(index, true);

                PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

                export.exportPage(page, index);

                // every splitPage pages the current file goes into the zip and a new one is started
                if (tempPageCnt % splitPage == 0 && (index + 1 != endNum))
                {
                    export.endDocument(doc);

                    pptOutput.close();

                    // The temporary stream is closed before copying so the file is complete.
                    // Entries are named from the decoded download name plus a sequence number,
                    // such as Sales1.ppt and Sales2.ppt.
                    createZipFile(tempFile, zipOutPut, fileName + zipFileNum + ".ppt");
                    tempFile.delete();
                    zipFileNum++;
                    tempFile = new File(tempName + zipFileNum + ".ppt");
                    pptOutput = new FileOutputStream(tempFile);

                    export = new EngineForPPT(pptOutput);
                    export.setEngineConfig(config);
                    export.setOption(pptOption);

                    export.startDocument(doc);

                    // The next chunk's count is the pages left after this index. With startNum 0,
                    // endNum 25 and splitPage 10: after index 9, 16 pages remain, which is more
                    // than 10, so the count is 10. After index 19, 6 pages remain, so the count is
                    // 25 - 19 - 1 = 5, covering indices 20 to 24.
                    if ((endNum - index) > splitPage)
                    {
                        export.setDocTotalPageCount(splitPage);
                    }
                    else
                    {
                        export.setDocTotalPageCount(endNum - index - 1);
                    }
                }

                tempPageCnt++;
            }

            // Closes the last chunk, which holds the remaining pages of the range, and adds it as
            // the final entry.
            export.endDocument(doc);

            pptOutput.close();

            createZipFile(tempFile, zipOutPut, fileName + zipFileNum + ".ppt");
            tempFile.delete();
            // Closing the zip writes its central directory; the finally block closes it again and
            // ignores any error.
            zipOutPut.close();

            docPageFileReader.close();

            if (config.getEngineBaseProperties().isLogWrite())
            {
                log = config.getLogManager().getLog(uid);
                if (log != null)
                {
                    log.info("PPT Export");
                }
            }

            doc = null;
            DocumentPage page = null;
            outputStream.close();
        }
        catch (FileNotFoundException ex)
        {
            if (config.getEngineBaseProperties().isLogWrite())
            {
                Log log = config.getLogManager().getLog(uid);
                if (log != null)
                {
                    log.error("PPT download client forced termination", ex);
                }
            }

            if (exportInfo != null)
            {
                exportInfo.setErrorCode(1);
            }
        }
        catch (Exception e)
        {
            Document doc = null;
            DocumentPage page = null;
            export = null;
            outputStream = null;

            if (config.getEngineBaseProperties().isLogWrite())
            {
                Log log = config.getLogManager().getLog(uid);
                if (log != null)
                {
                    log.error("PPT download client forced termination", e);
                }
            }

            if (exportInfo != null)
            {
                exportInfo.setErrorCode(2);
            }
        }
        finally
        {
            try
            {
                // pptOutput is null if the failure came before the first temporary file was
                // opened; the empty catch absorbs that NullPointerException as well as a repeated
                // close.
                pptOutput.close();
            }
            catch (Exception e)
            {

            }

            try
            {
                zipOutPut.close();
            }
            catch (Exception e)
            {
            }

            if (docPageFileReader != null)
            {
                docPageFileReader.close();
            }
            if (tempFile != null)
            {
                // Removes a partially written chunk left behind when an exception interrupted the
                // loop; after success the file is already gone and this delete does nothing.
                tempFile.delete();
            }

            pptOutput = null;
            zipOutPut = null;
        }
    }

    /**
     * Writes pages startNum inclusive to endNum exclusive into a caller-supplied file stream.
     * These values are used directly as page indices, with no 1-based conversion. Unlike the HTTP
     * paths, errors are logged and rethrown as RuntimeException, while a user-ID mismatch closes
     * the stream and returns without one. The success entry is logged whenever a log is given,
     * regardless of the log-write setting.
     */
    public static void responseNewPPTReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, String folder, int startNum, int endNum, String userID, Log log)
    {
        PPTOption pptOption = createPPTOption(jsonOption);

        EngineForPPT export = new EngineForPPT(outputStream);
        export.setEngineConfig(config);
        export.setOption(pptOption);

        DocumentFileReader docPageFileReader = null;
        try
        {
            docPageFileReader = new DocumentFileReader(folder);
            Document doc = DocumentReaderToJSON.read(folder);

            if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
            {
                if (log != null)
                {
                    log.warning("Not Found User ID Report Connection !!");
                }

                outputStream.close();
                return;
            }

            export.startDocument(doc);

            export.setDocTotalPageCount(endNum - startNum);

            for (int index = startNum; index < endNum; index++)
            {
                DocumentPage page = docPageFileReader.readPage(index, true);

                PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

                export.exportPage(page, index);
            }

            export.endDocument(doc);

            docPageFileReader.close();

            if (log != null)
            {
                log.info("PPT Export");
            }

            doc = null;
            DocumentPage page = null;
            outputStream.close();
        }
        catch (FileNotFoundException ex)
        {
            if (log != null)
            {
                log.error("PPT download client forced termination", ex);
            }
            throw new RuntimeException(ex);
        }
        catch (Exception e)
        {
            Document doc = null;
            DocumentPage page = null;
            export = null;
            if (log != null)
            {
                log.error("PPT download client forced termination", e);
            }
            throw new RuntimeException(e);
        }
        finally
        {
            if (docPageFileReader != null)
            {
                docPageFileReader.close();
            }
        }
    }

    /**
     * Makes a value fit inside a quoted header string: CR and LF are removed, then backslashes and
     * quotes are escaped. For example, a"b becomes a\"b. Backslashes are escaped first, so the
     * backslashes added for quotes are not doubled.
     */
    private static String quoteHeaderValue(String value)
    {
        return value.replaceAll("[\\r\\n]", "").replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * mergeTable and ignoreLineSpace must be present as booleans, or unboxing throws.
     * removeHyperlink is optional and defaults to false when absent.
     */
    private static PPTOption createPPTOption(JSONObject jsonOption)
    {
        PPTOption pptOption = new PPTOption();

        boolean mergeTable = (boolean) jsonOption.get("mergeTable");
        boolean ignoreLineSpace = (boolean) jsonOption.get("ignoreLineSpace");
        boolean removeHyperlink = false;

        Object objRemoveHyperlink = jsonOption.get("removeHyperlink");
        if (objRemoveHyperlink != null)
        {
            removeHyperlink = (boolean) jsonOption.get("removeHyperlink");
        }

        pptOption.setMergeTable(mergeTable);
        pptOption.setIgnoreLineSpace(ignoreLineSpace);
        pptOption.setRemoveHyperlink(removeHyperlink);

        return pptOption;
    }

    /**
     * Copies one finished temporary file into a new zip entry in 2048-byte reads. The input is
     * closed in the finally block, but the entry is closed only when the copy succeeds, so a read
     * failure leaves the entry open and propagates the exception.
     */
    private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String zipFileName) throws IOException
    {
        BufferedInputStream origin = null;
        int bufferSize = 2048;

        byte[] data = new byte[bufferSize];

        final FileInputStream fileInputStream = new FileInputStream(tempFile);
        origin = new BufferedInputStream(fileInputStream, bufferSize);

        try
        {
            ZipArchiveEntry entry = new ZipArchiveEntry(zipFileName);
            zipOutPut.putArchiveEntry(entry);

            int count;

            while ((count = origin.read(data, 0, bufferSize)) != -1)
            {
                zipOutPut.write(data, 0, count);
            }
        }
        finally
        {
            origin.close();
        }
        zipOutPut.closeArchiveEntry();
    }
}
