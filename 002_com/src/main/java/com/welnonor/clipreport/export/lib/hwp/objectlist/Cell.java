/*
 * Bundles one table cell's list header record with its paragraph list and writes the header first,
 * then the paragraphs, returning the summed byte count.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;
import com.welnonor.clipreport.export.lib.hwp.records.RecordListHeaderCell;

import java.io.IOException;

public class Cell extends HWPObject {
    private RecordListHeaderCell lhCell;
    private ParagraphList pl;

    public Cell() {
        lhCell = new RecordListHeaderCell();
        pl = new ParagraphList();
    }

    @Override
    public long write(Writer writer) throws IOException {
        long nWriteSize = 0;

        // 문단 개수 재설정
        lhCell.setParaCount(getParagraphList().getItemCount());

        // The paragraph count set just above is taken from the list at write time, so paragraphs
        // added after construction are counted.
        nWriteSize += lhCell.write(writer);
        nWriteSize += pl.write(writer);

        return nWriteSize;
    }

    /**
     * Gives the header and every paragraph the same level, unlike Paragraph.setLevel, which puts
     * its child records one level deeper; each list item must be a Paragraph or the cast throws
     * ClassCastException.
     */
    public void setLevel(int nLevel) {
        lhCell.setLevel(nLevel);

        int nItemCount = pl.getItemCount();
        for (int i = 0; i < nItemCount; i++) {
            Paragraph p = (Paragraph)pl.getItem(i);
            p.setLevel(nLevel);
        }
    }
    public RecordListHeaderCell getListHeaderCell() {
        return lhCell;
    }
    public ParagraphList getParagraphList() {
        return pl;
    }
}
