/*
 * Writes a section stream whose content is the paragraph list alone, and returns the bytes that
 * list reports.
 */
package com.welnonor.clipreport.export.lib.hwp.stream;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;

import java.io.IOException;

public class StreamSection extends HWPObject {
    private ParagraphList paraList;

    public StreamSection() {
        this.paraList = new ParagraphList();
    }

    @Override
    public long write(Writer writer) throws IOException {
        long size = 0;
        size += paraList.write(writer);
        return size;
    }

    /**
     * Returns the list created in the constructor, so paragraphs added through it are what write
     * emits.
     */
    public ParagraphList getParagraphList() {
        return this.paraList;
    }
}
