/*
 * Appends a section-definition control to a page paragraph and fills all of its records: section
 * header flags and defaults, the page definition, the footnote and endnote shapes, and the
 * border-fill records for all, even and odd pages. Only the page definition depends on the
 * caller's input (paper size, page style margins and orientation, and bottom-margin options);
 * every other value is constant, and the three page border-fill records receive identical
 * defaults.
 */
package com.welnonor.clipreport.export.engine.hwp.page;

import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Paragraph;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlSecd;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderSecd;
import com.welnonor.clipreport.export.lib.hwp.records.RecordFootnoteShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordPageBorderFill;
import com.welnonor.clipreport.export.lib.hwp.records.RecordPageDef;
import com.welnonor.clipreport.export.option.HWPOption;

public class ControlSecdAdder {
    /**
     * paperSize is written to the record unchanged, while the margins are converted here, so the
     * size must already be in record units; PageAdder passes the result of
     * ValueConverter.changePaperSize.
     */
    public static void add(Paragraph pageParagraph, Size paperSize, StylePage pageStyle, HWPOption option) {
        ControlSecd cs = pageParagraph.addControlSecd();
        setCtrlHeader(cs.getCtrlHeaderSecd());
        setPageDef(cs.getPageDef(), paperSize, pageStyle, option);
        setFootnoteShape(cs.getFootnoteShapeFootnote());
        setEndnoteShape(cs.getFootnoteShapeEndnote());
        setPageBorderFillToDefault(cs.getPageBorderFillAll());
        setPageBorderFillToDefault(cs.getPageBorderFillEven());
        setPageBorderFillToDefault(cs.getPageBorderFillOdd());
    }

    private static void setCtrlHeader(RecordCtrlHeaderSecd chs) {
        chs.setHideHeader(false);
        chs.setHideFooter(false);
        chs.setHideBatang(false);
        chs.setHideBorder(false);
        chs.setHideBackground(false);
        chs.setHidePageNumberPosition(false);
        chs.setShowBorderFirstPage(false);
        chs.setShowBackgroundFirstPage(false);
        chs.setTextDirection((short) 0);
        chs.setHideBlankLine(false);
        chs.setApplyPageNumber((short) 0);
        chs.setApplyWongoji(false);
        chs.setColumnGap(1134);
        chs.setVerticalLineAlign(0);
        chs.setHorizontalLineAlign(0);
        chs.setBasicTabGap(8000);
        chs.setParaShapeID(1);
        chs.setPageNumber(0);
        chs.setStartNumberImage(0);
        chs.setStartNumberTable(0);
        chs.setStartNumberFormula(0);
    }

    /**
     * Header, footer and gutter margins are always zero; only the four page margins come from the
     * page style.
     */
    private static void setPageDef(RecordPageDef pd, Size paperSize, StylePage pageStyle, HWPOption option) {
        pd.setHeaderMargin(0);
        pd.setFooterMargin(0);
        pd.setGutterMargin(0);
        pd.setMakingBookMethod((short) 0);
        pd.setPaperWidth(paperSize.getCX());
        pd.setPaperHeight(paperSize.getCY());
        pd.setLeftMargin(ValueConverter.changeCoordinate(pageStyle.getLeftMargin()));
        pd.setTopMargin(ValueConverter.changeCoordinate(pageStyle.getTopMargin()));
        pd.setRightMargin(ValueConverter.changeCoordinate(pageStyle.getRightMargin()));
        // The bottom margin alone is scaled by option settings rather than simply converted.
        pd.setBottomMargin(getBottomMargin(pageStyle.getBottomMargin(), option));
        pd.setPaperDirection(getPaperDirection(pageStyle));
    }


    /**
     * Returns zero when the option asks for it; otherwise it scales the margin by the application
     * rate as a percentage before converting, e.g. a margin of 40 with a rate of 50 gives
     * changeCoordinate(20).
     */
    private static long getBottomMargin(int bottomMargin, HWPOption option){
        if(!option.isSetPageBottomMarginToZero())
            return ValueConverter.changeCoordinate((bottomMargin * option.getPageBottomMarginApplicationRate())/100);
        else
            return 0;
    }

    /**
     * Returns 1 only for a predefined paper type whose orientation is not portrait; a UserDefine
     * paper type always gives 0, whatever its orientation.
     */
    private static short getPaperDirection(StylePage pageStyle) {
        if (pageStyle.getPaperType() != PaperType.UserDefine && pageStyle.getOrientation() != PaperOrientation.Potrait) {
            return 1;
        }

        return 0;
    }

    /**
     * Differs from the endnote shape only in a divide-line length of -1 and a notes margin of 283.
     */
    private static void setFootnoteShape(RecordFootnoteShape fs) {
        fs.setNumberShape((short) 0);
        fs.setPositMethodAtMultiColumn((short) 0);
        fs.setNumbering((short) 0);
        fs.setNumberSubScript(false);
        fs.setContinueFromText(false);
        fs.setUserSymbol((char) 0);
        fs.setBeforeDecorationLetter((char) 0);
        fs.setAfterDecorationLetter(')');
        fs.setStartNumber(1);
        fs.setDivideLineLength(-1);
        fs.setDivideLineTopMargin(850);
        fs.setDivideLineBottomMargin(567);
        fs.setNotesMargin(283);
        fs.setSplitLineSort((short) 1);
        fs.setSplitLineThickness((short) 1);
        fs.setSplitLineColor(0);
    }

    /**
     * Differs from the footnote shape only in a divide-line length of 14692344 and a notes margin
     * of 0.
     */
    private static void setEndnoteShape(RecordFootnoteShape fs) {
        fs.setNumberShape((short) 0);
        fs.setPositMethodAtMultiColumn((short) 0);
        fs.setNumbering((short) 0);
        fs.setNumberSubScript(false);
        fs.setContinueFromText(false);
        fs.setUserSymbol((char) 0);
        fs.setBeforeDecorationLetter((char) 0);
        fs.setAfterDecorationLetter(')');
        fs.setStartNumber(1);
        fs.setDivideLineLength(14692344);
        fs.setDivideLineTopMargin(850);
        fs.setDivideLineBottomMargin(567);
        fs.setNotesMargin(0);
        fs.setSplitLineSort((short) 1);
        fs.setSplitLineThickness((short) 1);
        fs.setSplitLineColor(0);
    }

    /**
     * Gives all three records border fill ID 0 and a gap of 1417 on each side.
     */
    private static void setPageBorderFillToDefault(RecordPageBorderFill pbf) {
        pbf.setPositionCriterion((short) 1);
        pbf.setIncludeHeader((short) 0);
        pbf.setIncludeFooter((short) 0);
        pbf.setFillArea((short) 0);
        pbf.setLeftGap(1417);
        pbf.setRightGap(1417);
        pbf.setTopGap(1417);
        pbf.setBottomGap(1417);
        pbf.setBorderFillID(0);
    }
}
