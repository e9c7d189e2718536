/*
 * Holds the state of one export job: its report and font folders, save path, key, error type,
 * engine configuration and page counts. When a Document is attached, it becomes the source of both
 * the total page count and the per-file page counts, overriding any count set directly. getViewKey
 * formats the key into a single-quoted status object that carries the build version and day from
 * ReportInfo.
 */
package com.welnonor.clipreport.server.service.export;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.reportinfo.ReportInfo;

import java.util.ArrayList;

public class ExportStatusInfo
{

    private String reportFolder;
    private String saveDocPath;
    private String fontFolder;
    private String key;
    private boolean isMakeFolder = false;
    private int errorType = 0;
    private EngineConfig config;
    private int pageCount;
    /**
     * Null until setDocument is called; while null, the page count falls back to the stored value
     * and the per-file counts to an empty array.
     */
    private Document document = null;

    private boolean isDataSaveOnce = false;

    public String getSaveDocPath()
    {
        return saveDocPath;
    }

    public void setSaveDocPath(String saveDocPath)
    {
        this.saveDocPath = saveDocPath;
    }

    public String getReportFolder()
    {
        return reportFolder;
    }

    public void setReportFolder(String reportFolder)
    {
        this.reportFolder = reportFolder;
    }

    public String getFontFolder()
    {
        return fontFolder;
    }

    public void setFontFolder(String fontFolder)
    {
        this.fontFolder = fontFolder;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    /**
     * For key "abc" the result has the form
     * ({'status':true,'uid':'abc','version':{'build':...,'day':...}}), with build and day taken
     * from ReportInfo's static fields.
     */
    public String getViewKey()
    {
        return new StringBuilder().append("({'status':true,'uid':'").append(key).append("','version':{'build':'").append(ReportInfo.version).append("','day':'")
                .append(ReportInfo.buildDay).append("'}})").toString();
    }

    public boolean isMakeFolder()
    {
        return isMakeFolder;
    }

    public void setMakeFolder(boolean isMakeFolder)
    {
        this.isMakeFolder = isMakeFolder;
    }

    public int getErrorType()
    {
        return errorType;
    }

    public void setErrorType(int errorType)
    {
        this.errorType = errorType;
    }

    public EngineConfig getConfig()
    {
        return config;
    }

    public void setConfig(EngineConfig config)
    {
        this.config = config;
    }

    /**
     * An attached document wins: its checked total page count is returned, and the value given to
     * setPageCount is ignored.
     */
    public int getPageCount()
    {
        if (document != null)
        {
            return document.getCheckedTotalPageCount();
        }
        return pageCount;
    }

    /**
     * Copies the document's per-file page counts into a new array, so a list [3, 5] gives {3, 5};
     * without a document the result is an empty array, not null.
     */
    public int[] getFilePageCount()
    {
        int data[] = new int[0];
        if (document != null)
        {
            ArrayList<Integer> pageCountList = document.getFilePageCountList();
            data = new int[pageCountList.size()];
            for (int index = 0; index < pageCountList.size(); index++)
            {
                data[index] = pageCountList.get(index);
            }
            return data;
        }
        else
        {
            return data;
        }

    }

    public void setPageCount(int pageCount)
    {
        this.pageCount = pageCount;
    }

    public Document getDocument()
    {
        return document;
    }

    public void setDocument(Document document)
    {
        this.document = document;
    }

    public boolean isDataSaveOnce()
    {
        return isDataSaveOnce;
    }

    public void setDataSaveOnce(boolean isDataSaveOnce)
    {
        this.isDataSaveOnce = isDataSaveOnce;
    }

}
