/*
 * Exports a stored report document to HWPX. It loads the document header and all of its checked
 * pages from the report folder, then hands the document, the output stream and the page bounds to
 * the HWPX builder. The owner's user ID is enforced when the engine requires it. Any failure is
 * logged and rethrown, and the output stream is closed in every case.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.export.hwpx.utils.BuildHwpx;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;

public class SaveExportToHWPX {

    /**
     * startNum is passed through unchanged and endNum is reduced by one, so a half-open range of 0
     * to 5 reaches the builder as 0 and 4. The method returns silently, still closing out, when
     * the document is missing or belongs to another user.
     */
    public static void responseNewHWPXReport(FileOutputStream out, EngineConfig engineConfig, JSONObject jsonOption, String folder,
                                             int startNum, int endNum, String userID, Log log) {

        DocumentFileReader docPageFileReader = null;
        Document doc;

        try {

            doc = DocumentReaderToJSON.read(folder);

            if(doc == null) {
                return;
            }

            if((engineConfig.getEngineBaseProperties().isUseUserId() == true) && (!doc.getUserId().equals(userID)) ) {
                if (log != null) log.warning("Not Found User ID Report Connection !!");
                return;
            }

            // Every checked page is loaded, not only the requested range; the range is only passed
            // on to the builder.
            int pageCount = doc.getCheckedTotalPageCount();

            docPageFileReader = new DocumentFileReader(folder);

            for(int i = 0; i < pageCount; ++i) {
                DocumentPage dp = docPageFileReader.readPage(i , true);
                doc.addPage(dp);
            }

            docPageFileReader.closeFileReader();

            BuildHwpx.buildDocumentToHwpx(doc, engineConfig, out, startNum, endNum-1);

            if (log != null) log.info("HWPX Export");

        } catch(FileNotFoundException e)	{
            if (log != null) log.error("HWPX download client forced termination", e);
            throw new RuntimeException(e);
        } catch(NullPointerException e) {
            if (log != null) log.error("HWPX download client forced termination", e);
            throw e;
        } catch (IOException e) {
            if (log != null) log.error("HWPX download client forced termination", e);
            throw new RuntimeException(e);
        } catch (DataFormatException e) {
            if (log != null) log.error("HWPX download client forced termination", e);
            throw new RuntimeException(e);
        } catch (Exception e) {
            if (log != null) log.error("HWPX download client forced termination", e);
            throw new RuntimeException(e);
        }finally {
            if (docPageFileReader != null) docPageFileReader.closeFileReader();
            // Closes the caller's stream here, so callers must not write to out after this method
            // returns.
            CommonUtils.closeObj(out);
            doc = null;
        }
    }

}
