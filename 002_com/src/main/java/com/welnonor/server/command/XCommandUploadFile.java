/*
 * Writes the uploaded bytes to a path below the report folder, creating the folder when it is
 * absent, and answers with a bare success code. The target is the report folder path with the
 * request path appended. It is written only when its canonical form lies inside the folder. Any
 * failure after the path check, including a rejected path, is logged and raised as
 * CAN_NOT_WRITE_FILE.
 */
package com.welnonor.server.command;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.utils.NullChecker;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestFile;
import com.welnonor.server.util.XDataServerUtil;

import java.io.File;
import java.io.FileOutputStream;

public class XCommandUploadFile implements ClipCommand {

    private static Logger logger = Logger.getLogger(XCommandUploadFile.class);

    public XCommandUploadFile() {
    }

    @Override
    public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {

        RequestFile req = (RequestFile) dataSourceRequest;
        
        String path = req.getPath();
        // This check runs before the try, so whatever checkNull raises for a missing path is not
        // turned into CAN_NOT_WRITE_FILE.
        NullChecker.checkNull(path); 

        try {
            byte[] data = req.getFile();
            String reportFilePath = XDataServerUtil.getReportFilePath(clipContext);
            File dir = new File(reportFilePath);
            if(!dir.exists()) {
                dir.mkdir();
            }
            String filepath = XDataServerUtil.getReportFilePath(clipContext) + path;
            if (!isInsideFolder(dir, new File(filepath))) {
                throw new IllegalArgumentException("file path is outside the report folder: " + path);
            }
            // FileOutputStream replaces an existing file's contents. The stream is closed in its
            // own finally even if write throws.
            FileOutputStream fileOputputStream = new FileOutputStream(filepath);
            try {
                fileOputputStream.write(data);
            } finally {
                fileOputputStream.close();
            }
        } catch(Exception ex) {
            logger.error("can't write file", ex);
            throw new ClipServerException(ClipServerResult.CAN_NOT_WRITE_FILE);
        }

        ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessCode(clipContext);
        return true;
    }

    /**
     * Canonical paths resolve ".." and links before comparing. The separator is appended so that a
     * sibling folder sharing the prefix does not pass. With folder /data/reports,
     * /data/reports2/a.crf fails because it does not start with /data/reports/.
     * /data/reports/../x.crf resolves to /data/x.crf and fails as well.
     */
    private static boolean isInsideFolder(File folder, File file) throws java.io.IOException {
        String folderPath = folder.getCanonicalPath();
        if (!folderPath.endsWith(File.separator)) {
            folderPath = folderPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(folderPath);
    }

    @Override
    public boolean executeWeb(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
        return false;
    }

}
