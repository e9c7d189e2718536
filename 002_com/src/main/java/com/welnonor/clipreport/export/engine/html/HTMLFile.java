/*
 * Writes HTML text either to a given OutputStream as UTF-8 bytes or to a file through a writer in
 * a chosen encoding; a non-null stream selects the first. In file mode, createHTMLFile must run
 * before writeHTML, because the writer stays null until then. closeHTMLFile closes whichever
 * target is in use.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.server.common.utils.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public class HTMLFile {
    /******************************************************************************************
     * Private Field
     *******************************************************************************************/
    private Writer writer;
    private OutputStream os;

    /******************************************************************************************
     * Constructor
     *******************************************************************************************/
    public HTMLFile() {
        writer = null;
    }

    public HTMLFile(OutputStream os) {
        this.os = os;
    }

    /******************************************************************************************
     * Private Field
     *******************************************************************************************/
    private File createHTMLFile(String htmlFilePath) {
        return new File(htmlFilePath);
    }

    /******************************************************************************************
     * Public Field 생성된 File을 인코딩, Write 형식을 요거져 읽고 쓰기 위한 부분
     ********************************* ***********************************************************/
    public void createHTMLFile(String htmlFilePath, String encodingType) {
        // When a stream is present, no file is created and the path and encoding are ignored.
        if (os != null) {
            return;
        }
        File htmlFile = createHTMLFile(htmlFilePath);

        java.io.FileOutputStream fos = null;
        try {

            fos = new java.io.FileOutputStream(htmlFile);
            writer = new java.io.BufferedWriter(new java.io.OutputStreamWriter(fos, encodingType));
        } catch (java.io.UnsupportedEncodingException e) {//지원하지 않는 타입
            // The file stream is already open at this point but has no writer around it, so it is
            // closed before the error is rethrown unchecked.
            CommonUtils.closeObj(fos);
            throw new java.io.UncheckedIOException(e);
        } catch (java.io.FileNotFoundException e) {//파일이 없을때,,
            throw new java.io.UncheckedIOException(e);
        }
    }

    public void writeHTML(String strTag) {//저장할때 쓰는 방법.
        try {//try_catch로 처리함.
            if (os != null) {
                // Bytes are always UTF-8 whatever encoding the engine chose, which matches the
                // UTF-8 meta charset the engine writes when it has a stream.
                os.write(strTag.getBytes("UTF-8"));
                os.flush();
            } else {
                writer.write(strTag);
                // Flushing after every write sends each tag to the file at once instead of keeping
                // it in the buffer.
                writer.flush();
            }
        } catch (IOException e) {//catch해주는 부분
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Closes the stream when one was given, else the writer.
     */
    public void closeHTMLFile() {
        try {
            if (os != null) {
                os.close();
            } else {
                writer.close();
            }
        } catch (java.io.IOException e) {
            // Close errors are only printed, whereas write and open errors are rethrown as
            // UncheckedIOException.
            e.printStackTrace();
        }
    }
}
