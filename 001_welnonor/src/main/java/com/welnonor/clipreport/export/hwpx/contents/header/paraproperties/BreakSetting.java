/*
 * Describes how a paragraph breaks across lines and pages. It holds how Latin and non-Latin words
 * split at a line end, four keep or page-break flags, and the line wrap mode. Values are set once
 * in the constructor. equals compares all seven fields so that ParaPr can detect identical
 * paragraph shapes.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.paraproperties;

public class BreakSetting {
    /**
     * Kept as a plain string, so the listed values are not enforced; any text, including null, is
     * stored as passed.
     */
    private String breakLatinWord; //줄 나눔 영문단위(Enum) KEEP_WORD, HYPHENATION, BREAK_WORD
    private String breakNonLatinWord; //줄 나눔 한글단위(Enum) KEEP_WORD, BREAK_WORD
    private boolean widowOrphan; //외톨이줄 보호 여부 true, false
    private boolean keepWithNext; //다음 문단과 함께 여부 true, false
    private boolean keepLines; //문단 보호 여부 true, false
    private boolean pageBreakBefore; //문단 앞에서 항상 페이지 나눔 여부 true, false
    /**
     * Compared with String.equals like the two word-break strings, so it needs a non-null value
     * before comparison.
     */
    private String lineWrap; //줄 넘김 방식(Enum)

    public BreakSetting(String breakLatinWord, String breakNonLatinWord, boolean widowOrphan,
                        boolean keepWithNext, boolean keepLines, boolean pageBreakBefore, String lineWrap) {
        this.breakLatinWord = breakLatinWord;
        this.breakNonLatinWord = breakNonLatinWord;
        this.widowOrphan = widowOrphan;
        this.keepWithNext = keepWithNext;
        this.keepLines = keepLines;
        this.pageBreakBefore = pageBreakBefore;
        this.lineWrap = lineWrap;
    }

    public String getBreakLatinWord() {
        return breakLatinWord;
    }


    public String getBreakNonLatinWord() {
        return breakNonLatinWord;
    }


    public boolean isWidowOrphan() {
        return widowOrphan;
    }

    public boolean isKeepWithNext() {
        return keepWithNext;
    }

    public boolean isKeepLines() {
        return keepLines;
    }

    public boolean isPageBreakBefore() {
        return pageBreakBefore;
    }


    public String getLineWrap() {
        return lineWrap;
    }

    /**
     * The three strings are checked before the flags, and only this object's strings are
     * dereferenced. A null string here throws NullPointerException, while a null string in the
     * argument just yields false. For example, KEEP_WORD against BREAK_WORD in breakLatinWord
     * returns false without looking at the flags.
     */
    public boolean equals(BreakSetting objBreakSetting) {
        if(!this.breakLatinWord.equals(objBreakSetting.breakLatinWord))
            return false;
        else if(!this.breakNonLatinWord.equals(objBreakSetting.breakNonLatinWord))
            return false;
        else if(!this.lineWrap.equals(objBreakSetting.lineWrap))
            return false;
        else if(this.widowOrphan != objBreakSetting.widowOrphan)
            return false;
        else if(this.keepWithNext != objBreakSetting.keepWithNext)
            return false;
        else if(this.keepLines != objBreakSetting.keepLines)
            return false;
        else if(this.pageBreakBefore != objBreakSetting.pageBreakBefore)
            return false;

        return true;
    }
}
