/*
 * Writes its paragraphs in order after flagging the last paragraph in that paragraph's header text
 * count.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

// 문단 리스트를 나타냅니다.
public class ParagraphList extends ObjectList {
    @Override
    public long write(Writer writer) throws IOException {
        // 마지막 문단 설정
        markLastParagraph();

        return super.write(writer);
    }
    // 마지막 문단을 설정합니다.
    private void markLastParagraph() {
        int nItemCount = getItemCount();
        if (nItemCount > 0) {
            // TextCount에 문단의 마지막을 알리기 위해 하위 32비트의 최상위 비트를 표시한다.
            Paragraph paragraph = (Paragraph)getItem(nItemCount - 1);

            // Subtracting 0x80000000 instead of setting the bit lets Paragraph.write add the real
            // count later. A header holding 0 becomes minus 0x80000000, and after 4 is added, its
            // low 32 bits read 0x80000004. An empty list is left unchanged.
            long nTextCount = paragraph.getParaHeader().getTextCount();
            nTextCount -= 0x80000000L;
            paragraph.getParaHeader().setTextCount(nTextCount);
        }
    }

    public void setLevel(int nLevel) {
        int nItemCount = getItemCount();
        for (int i = 0; i < nItemCount; i++) {
            Paragraph p = (Paragraph)getItem(i);
            p.setLevel(nLevel);
        }
    }
}
