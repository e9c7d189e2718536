/*
 * Runs a document export as a template: a startDocument hook, then one exportPage call per page,
 * then an endDocument hook, all supplied by subclasses. Before each page is exported, its text is
 * refreshed through PageTextBuilder.update with the document's style manager and multi-language
 * flag. The config and the stored total page count are kept for subclasses and are not touched by
 * export.
 */
package com.welnonor.clipreport.export.engine;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;

public abstract class Engine {
    /**
     * Stays null until setEngineConfig is called.
     */
    protected EngineConfig config = null;

    protected int docTotalPageCount = 0;

    public void setEngineConfig(EngineConfig config) {
        this.config = config;
    }

    public String[] export(Document document) {
        startDocument(document);
        int totalPageCount = document.getPageCount();
        for (int scanPage = 0; scanPage < totalPageCount; scanPage++) {
            DocumentPage page = document.getPage(scanPage);

            // Runs before exportPage, so each page's text is up to date when the subclass sees it.
            PageTextBuilder.update(page, document.getStyleManager(), null, document.getUseMultiLanguage());

            exportPage(page, scanPage);
        }
        endDocument(document);

        // Returns a fresh array with one null entry per page; export itself fills in nothing.
        return new String[totalPageCount];
    }

    public abstract void startDocument(Document document);

    public abstract void endDocument(Document document);

    public abstract void exportPage(DocumentPage page, int pageIndex);

    public EngineConfig getConfig() {
        return config;
    }

    public int getDocTotalPageCount() {
        return docTotalPageCount;
    }

    public void setDocTotalPageCount(int docTotalPageCount) {
        this.docTotalPageCount = docTotalPageCount;
    }
}
