/*
 * Sends every writeHTML call to an in-memory buffer. The String export type makes the base engine
 * skip opening and closing a file and skip split lines.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.export.engine.html.enums.HTMLExportType;

/**
 * HTML을 파일 대신 문자열 버퍼에 모아 돌려주는 엔진
 */

public class EngineForHTMLString extends EngineForHTML {
    private StringBuffer buffer = new StringBuffer();

    @Override
    public void deleteMe() {
        super.deleteMe();
        buffer = null;
    }

    public String getHTML() {
        return this.buffer.toString();
    }

    @Override
    public HTMLExportType getExportType() {
        return HTMLExportType.String;
    }

    @Override
    protected void writeHTML(String strTag) {
        this.buffer.append(strTag);
    }

    /**
     * Produces one page as a whole document, from head to close tag. The buffer is not cleared
     * between calls, so a second export appends after the first.
     */
    public void export(Document document, DocumentPage page, int pageindex) {
        startDocument(document);
        exportPage(page, pageindex);
        endDocument(document);
    }
}
