/*
 * Tracks whether a report's file export has finished by means of a marker file named fileEnd
 * placed next to the report's page file. reportFileChecked writes the marker when isChecked is
 * false and deletes it when isChecked is true. A request whose sRe_set is 1 also deletes it, while
 * a request without sRe_set asks whether the page file exists and no marker has been written yet.
 * doPost writes the answer as a UTF-8 body, whereas doPostToString returns the same text. Every
 * path builds the folder with the same temporary-storage and each-report rules, and only keys of
 * ASCII letters and digits reach the file system.
 */
package com.welnonor.clipreport.server.service.export;

import com.welnonor.clipreport.common.server.EngineConfig;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FileDownLoadCheck
{

    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        String reportKey = request.getParameter("uid");
        String isReset = request.getParameter("sRe_set");// 1 : 초기화
        String resultValue = "";

        // Without a cached engine configuration no folder can be located, so the reply is status
        // false.
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (config == null)
        {
            resultValue = "({'status':false})";
        }
        else
        {
            // An sRe_set value other than 1 does nothing, and a reset sends no status either; in
            // both cases the body stays empty.
            if (isReset != null)
            {
                if (isReset.equals("1"))
                {
                    deleteReportFileCheck(config, reportKey);
                }
            }
            else
            {
                // The answer is inverted: status true means the page file exists and no fileEnd
                // marker is present, while an invalid key, a missing page file or a present marker
                // all give status false.
                if (isReportFileCheck(config, reportKey))
                {
                    resultValue = "({'status':false})";
                }
                else
                {
                    resultValue = "({'status':true})";
                }
            }
        }
        setOutPutText(response, resultValue);
    }

    /**
     * Makes the same decision as doPost, but returns the text to the caller and writes nothing to
     * the response.
     */
    public String doPostToString(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        String reportKey = request.getParameter("uid");
        String isReset = request.getParameter("sRe_set");// 1 : 초기화
        String resultValue = "";

        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (config == null)
        {
            resultValue = "({'status':false})";
        }
        else
        {
            if (isReset != null)
            {
                if (isReset.equals("1"))
                {
                    deleteReportFileCheck(config, reportKey);
                }
            }
            else
            {
                if (isReportFileCheck(config, reportKey))
                {
                    resultValue = "({'status':false})";
                }
                else
                {
                    resultValue = "({'status':true})";
                }
            }
        }
        return resultValue;
    }

    /**
     * Removes the fileEnd marker if it is present; invalid keys are ignored, so no path is ever
     * built from them.
     */
    private void deleteReportFileCheck(EngineConfig config, String reportKey)
    {
        if (!isReportKey(reportKey))
        {
            return;
        }
        String folder = "";
        if (config.getEngineBaseProperties().isTempStorage())
        {
            // For key "ab12cd34" the base folder is chosen from "cd34", and the key is appended as
            // the last segment.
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
            // In each-report mode the marker lands inside the key's directory as
            // .../ab12cd34/fileEnd; otherwise it sits beside it as .../ab12cd34fileEnd.
            folder = new StringBuilder().append(folder).append(File.separator).toString();
        }
        File tempFile = new File(new StringBuilder().append(folder).append("fileEnd").toString());
        if (tempFile.exists())
        {
            tempFile.delete();
        }
    }

    /**
     * Returns true, read by callers as not ready, for an invalid key or a missing page file;
     * otherwise the result is simply whether fileEnd exists.
     */
    private boolean isReportFileCheck(EngineConfig config, String reportKey)
    {
        if (!isReportKey(reportKey))
        {
            return true;
        }
        String folder = "";
        if (config.getEngineBaseProperties().isTempStorage())
        {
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
            folder = new StringBuilder().append(folder).append(File.separator).toString();
        }

        File pageCheck = new File(new StringBuilder().append(folder).append("page").toString());
        if (!pageCheck.exists())
        {
            return true;
        }
        File tempFile = new File(new StringBuilder().append(folder).append("fileEnd").toString());
        return tempFile.exists();
    }

    /**
     * Takes the engine configuration from the servlet context and hands it to the overload below.
     */
    public static void reportFileChecked(HttpServletRequest request, String reportkey, boolean isChecked)
    {
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        reportFileChecked(config, reportkey, isChecked);
    }

    public static void reportFileChecked(EngineConfig config, String reportKey, boolean isChecked)
    {
        if (!isReportKey(reportKey))
        {
            return;
        }
        String folder = "";
        if (config.getEngineBaseProperties().isTempStorage())
        {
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
            folder = new StringBuilder().append(folder).append(File.separator).toString();
        }

        // isChecked true clears the marker and false writes it, so the flag is the inverse of the
        // marker's presence.
        if (isChecked)
        {
            File endFile = new File(new StringBuilder().append(folder).append("fileEnd").toString());
            if (endFile.exists())
            {
                endFile.delete();
            }
        }
        else
        {
            RandomAccessFile writer = null;
            FileChannel writerChannel = null;
            try
            {
                // Mode "rw" creates the file if needed, and the fixed text is written from the
                // start of the file.
                writer = new RandomAccessFile(new StringBuilder().append(folder).append("fileEnd").toString(), "rw");
                writerChannel = writer.getChannel();
                writerChannel.write(ByteBuffer.wrap("file export end!".getBytes("UTF-8")));
            }
            catch (Exception localException)
            {
            }
            finally
            {
                // A failure to create, write or close the marker is swallowed, and the caller is
                // not told.
                try
                {
                    writerChannel.close();
                    writer.close();
                }
                catch (Exception localException)
                {

                }
            }
        }
    }

    /**
     * Accepts only non-null keys of one or more ASCII letters or digits; the empty string fails.
     */
    private static boolean isReportKey(String reportKey)
    {
        return reportKey != null && reportKey.matches("[a-zA-Z0-9]+");
    }

    /**
     * Writes the status text as UTF-8 and closes the stream, which ends the response.
     */
    private void setOutPutText(HttpServletResponse response, String outPutText)
            throws IOException
    {
        response.setContentType("text/html; charset=utf-8");
        response.setCharacterEncoding("UTF-8");

        OutputStream outputStream = response.getOutputStream();
        outputStream.write(outPutText.getBytes("UTF-8"));
        outputStream.flush();
        outputStream.close();
    }

}
