/*
 * Checks whether a report still has required signature controls without an image, and returns the
 * answer as an object-literal string keyed by the report uid. Both find overloads build the
 * report's folder path and validate it with checkReportFolder. They then walk the document's
 * per-page necessity flags and pass each flagged page's editable controls to FindControl, which
 * grows one StringBuffer across pages. A buffer still null after the loop means nothing is missing
 * (event 200); any caught exception yields event 102.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.Engine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FindNecessaryReport {
    /**
     * Uses pages the template already holds and reads only absent pages from disk.
     */
    public static String find(EngineConfig config, String key, DocumentTemplete documentTemplete) {
        String folder = "";
        // With temp storage the base folder is chosen from the last four characters of the key; a
        // key shorter than four characters throws here, outside the try, so the caller gets the
        // exception rather than the event 102 result.
        if (config.getEngineBaseProperties().isTempStorage())
            folder = new StringBuilder(String.valueOf(config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length() - 4)))).append(File.separator).append(key).toString();
        else
            folder = new StringBuilder(String.valueOf(config.getEngineBaseProperties().getReportFolderPath())).append(File.separator).append(key).toString();
        // Each-report mode ends the path with a separator, so base/KEY becomes base/KEY/ before it
        // reaches DocumentFileReader.
        if (config.getEngineBaseProperties().isEachReport())
            folder = new StringBuilder(String.valueOf(folder)).append(File.separator).toString();

        String result = "";
        // Stays null until FindControl adds the first missing sign; null versus non-null decides
        // which result is returned.
        StringBuffer str = null;
        try {
            // Runs before any file is opened, so a key that resolves outside the base folder goes
            // to the event 102 result without reading anything.
            checkReportFolder(config, key);
            Document doc = documentTemplete.getDoc();

            ArrayList<Boolean> necessryList = doc.getIsNecessaryCtrlList();
            DocumentFileReader fr = new DocumentFileReader(folder);
            try {
            // Index i is both the flag position and the page number passed to readPage and
            // reported as pageNum.
            for (int i = 0; i < necessryList.size(); ++i) {
                if (necessryList.get(i).booleanValue()) {
                    DocumentPage page = documentTemplete.getPageList(i);
                    if (page == null)
                        page = fr.readPage(i, true);
                    ArrayList<DocumentControlBase> controlList = page.getEditableControlList();
                    str = FindControl(i, controlList, str);
                }
            }
            } finally {
                // Closes the reader even when a page read or FindControl throws.
                fr.close();
            }
            if (str != null) {
                // FindControl opens the array but never closes it; the closing bracket is added
                // once here, after all pages.
                str.append("]");
                // Example: for key ABCD with one missing sign on page 1 named Owner this gives
                // ({'uid':'ABCD','status':false,'list':[{'pageNum':1,'value':'Owner'}]}).
                result = new StringBuilder("({'uid':'").append(key).append("','status':false,'list':").append(str.toString()).append("})").toString();
                return result;
            }
            result = new StringBuilder("({'uid':'").append(key).append("','status':true,'event':200})").toString();

            return result;
        } catch (Exception e) {
            // The partial list is dropped; the error result carries no list.
            if (str != null) str.delete(0, str.length());
            result = new StringBuilder("({'uid':'").append(key).append("','status':true,'event':102})").toString();
            e.printStackTrace();
        }
        return result;
    }

    public static String find(EngineConfig config, String key) {
        String folder = "";
        if (config.getEngineBaseProperties().isTempStorage())
            folder = new StringBuilder(String.valueOf(config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length() - 4)))).append(File.separator).append(key).toString();
        else
            folder = new StringBuilder(String.valueOf(config.getEngineBaseProperties().getReportFolderPath())).append(File.separator).append(key).toString();
        if (config.getEngineBaseProperties().isEachReport())
            folder = new StringBuilder(String.valueOf(folder)).append(File.separator).toString();

        String result = "";
        StringBuffer str = null;
        try {
            checkReportFolder(config, key);
            Document doc = null;

            // If the per-key _endReport property is set to anything but true, the document is
            // parsed from the JSON in the key_doc property; when it is absent or true, the
            // document is read from the report folder.
            String endRpt = Engine.prop.getProperty(new StringBuilder(String.valueOf(key)).append("_endReport").toString());
            if ((endRpt != null) && (!"true".equals(endRpt)))
                doc = DocumentReaderToJSON.readString(Engine.prop.getProperty(new StringBuilder(String.valueOf(key)).append("_doc").toString()));
            else {
                doc = DocumentReaderToJSON.read(folder);
            }

            DocumentFileReader fr = new DocumentFileReader(folder);
            try {
            ArrayList<Boolean> necessryList = doc.getIsNecessaryCtrlList();
            for (int i = 0; i < necessryList.size(); ++i) {
                if (necessryList.get(i).booleanValue()) {
                    // There is no template here, so every flagged page is read from the folder.
                    DocumentPage page = fr.readPage(i, true);
                    ArrayList<DocumentControlBase> controlList = page.getEditableControlList();
                    str = FindControl(i, controlList, str);
                }
            }
            } finally {
                fr.close();
            }
            if (str != null) {
                str.append("]");
                result = new StringBuilder("({'uid':'").append(key).append("','status':false,'list':").append(str.toString()).append("})").toString();
                return result;
            }
            result = new StringBuilder("({'uid':'").append(key).append("','status':true,'event':200})").toString();

            return result;
        } catch (Exception e) {
            if (str != null) str.delete(0, str.length());
            result = new StringBuilder("({'uid':'").append(key).append("','status':true,'event':102})").toString();
            e.printStackTrace();
        }
        return result;
    }

    // Ensures the report folder named by the key lies inside the configured report folder
    private static void checkReportFolder(EngineConfig config, String key) throws IOException {
        String base = config.getEngineBaseProperties().isTempStorage()
                ? String.valueOf(config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length() - 4)))
                : String.valueOf(config.getEngineBaseProperties().getReportFolderPath());
        String basePath = new File(base + File.separator).getCanonicalPath();
        // Canonical form resolves segments such as .., so a key like ../other ends up outside base
        // and is rejected below.
        String keyPath = new File(base + File.separator + key).getCanonicalPath();
        // The prefix always ends in a separator so that a sibling such as base/reports2 does not
        // pass a startsWith check against base/reports.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!keyPath.startsWith(prefix))
            throw new IOException("Invalid report key: " + key);
    }

    // Appends every required sign control without an image to the list
    private static StringBuffer FindControl(int pageNum, ArrayList<DocumentControlBase> controlList, StringBuffer str) {
        int size = controlList.size();
        for (int j = 0; j < size; ++j) {
            DocumentControlBase control = controlList.get(j);
            // Only Sign controls are examined; every other type falls to default and is skipped.
            switch (control.getType()) {
                case Sign:
                    DocumentSign sign = (DocumentSign) control;
                    ImageData data = sign.getImage();
                    // The image data is dereferenced without a null check, so each sign here must
                    // have an ImageData.
                    if ((sign.isNecessaryCheck()) && ("".equals(data.getRealImagePath()))) {
                        // A null buffer marks the first entry, which opens the array; later
                        // entries, including ones after entries from earlier pages passed back in,
                        // get a leading comma.
                        if (str == null) {
                            str = new StringBuffer();
                            str.append("[");
                        } else {
                            str.append(",");
                        }
                        str.append("{'pageNum':").append(pageNum).append(",");
                        str.append("'value':'").append(sign.getNecessaryName()).append("'}");
                    }
                    break;
                default:
                    break;
            }
        }

        // Returns the buffer it was given, possibly extended, or null if no entry has been added
        // on this or any earlier page.
        return str;
    }
}
