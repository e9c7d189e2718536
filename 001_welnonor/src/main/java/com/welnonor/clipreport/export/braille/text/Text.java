/*
 * Builds the braille form of one text-bearing report control and turns it into bytes. The
 * constructor reads every part from the control once: an optional page title and
 * organization-mission marker, an optional name, one paragraph per CRLF-separated line of the
 * control's text, an optional tail and a braille command, each taken from a BrailleTag. Optional
 * parts that are absent stay null and buildBytes skips them, writing the rest in a fixed order.
 * isPageTitle and isOrgMission report which page-level roles the text took on.
 */
package com.welnonor.clipreport.export.braille.text;

import com.welnonor.clipreport.document.control.BrailleTextControl;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.export.braille.BrailleObject;
import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.common.BrailleCommand;
import com.welnonor.clipreport.export.braille.page.OrgMission;
import com.welnonor.clipreport.export.braille.page.PageTitle;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Every field is set only on the constructor's path through buildFromControl; no public method
 * assigns them afterwards.
 */
public class Text implements BrailleObject {

    /**
     * Braille type value that marks a control to be skipped; see isNoneTableIgnoreBraille.
     */
    private static final int IGNORE_BRAILLE = 0;
    /**
     * This and the other single-part fields stay null unless the control supplies that part, and a
     * null part writes nothing in buildBytes.
     */
    private TextName textName;
    /**
     * Filled in line order by buildParagraphFromControl; a text made only of CRLFs, such as
     * "\r\n\r\n", splits to no elements and leaves this list empty.
     */
    private ArrayList<TextParagraph> paragraphList;
    private TextTail textTail;
    private BrailleCommand brailleCommand;
    private PageTitle pageTitle;
    private OrgMission orgMission;

    /**
     * A null control fails the instanceof test and is rejected with SERVER_LOGIC_ERROR. An
     * ignore-type control that is not a cell makes buildFromControl throw IGNORE_DATA, so no Text
     * is created for it.
     */
    public Text(BrailleTextControlIF control) throws ClipServerException {
        if (control instanceof BrailleTextControlIF == false) {
            throw new ClipServerException(ClipServerResult.SERVER_LOGIC_ERROR);
        }
        textName = null;
        textTail = null;
        pageTitle = null;
        orgMission = null;

        paragraphList = new ArrayList<TextParagraph>();

        buildFromControl(control);
    }

    private void buildFromControl(BrailleTextControlIF control) throws ClipServerException {
        // Runs first, so an ignored control stops construction before any part is built.
        isNoneTableIgnoreBraille(control);
        BrailleTextControl brailleTextControl = control.getBrailleControl();

        // Title and mission are decided before the text is split; both test the same resolved text
        // that the paragraphs use, through getTextFromControl.
        buildPageTitleFromControl(control, brailleTextControl);
        buildOrgMissionFromControl(control, brailleTextControl);
        buildTextNameFromControl(brailleTextControl);
        buildParagraphFromControl(control, brailleTextControl);
        buildTextTailFromControl(brailleTextControl);
        buildBrailleCommandFromControl(brailleTextControl);
    }

    /**
     * Throws IGNORE_DATA only when the braille type equals IGNORE_BRAILLE and the control is
     * neither a table cell nor a crosstab cell; cells with that type are still built.
     */
    private void isNoneTableIgnoreBraille(BrailleTextControlIF control)
            throws ClipServerException {
        if (control.getBrailleControl().getBrailleType() == IGNORE_BRAILLE) {

            if (isTableCell(control) == false) {
                throw new ClipServerException(ClipServerResult.IGNORE_DATA);
            }
        }
    }

    private void buildTextNameFromControl(BrailleTextControl control) {
        // 점명
        TextName nameObject = (TextName) BrailleTag.TEXT_NAME.getObject();
        // The name is set even when empty, but the object is kept only for a non-empty pre-title,
        // so an empty pre-title leaves textName null and no name block is written.
        nameObject.setName(control.getBraillePreTitle());
        if (control.getBraillePreTitle().equals("") == false) {
            this.textName = nameObject;
        }
    }

    private void buildTextTailFromControl(BrailleTextControl control) {
        // 점꼬리
        TextTail tailObject = (TextTail) BrailleTag.TEXT_TAIL.getObject();
        // As with the name, an empty footer leaves textTail null and buildBytes writes no tail.
        tailObject.setTail(control.getBrailleFooter());
        if (control.getBrailleFooter().equals("") == false) {
            this.textTail = tailObject;
        }
    }

    private void buildBrailleCommandFromControl(BrailleTextControl control) {
        // 점 명령어
        BrailleCommand commandObject = (BrailleCommand) BrailleTag.BRAILLE_CMD.getObject();
        commandObject.setCmd(control.getBrailleCommand());
        // Kept whenever the control's command is non-null, so an empty command string still
        // produces a command block.
        if (control.getBrailleCommand() != null &&
                control.getBrailleCommand() != null
                ) {
            this.brailleCommand = commandObject;
        }
    }

    /**
     * Only non-cell controls whose braille control uses commands get a mission marker, and only
     * when their resolved text is non-null. Returns true once both gates pass, whether or not the
     * marker was stored.
     */
    private boolean buildOrgMissionFromControl(BrailleTextControlIF control, BrailleTextControl brailleTextControl) {
        // 조직의 목표 삽입 여부 결정
        if (control.getBrailleControl().isBrailleUseCommand() == false) {
            return false;
        }

        if (isTableCell(control))
            return false;

        // 조직의 목표.
        OrgMission missionObject = (OrgMission) BrailleTag.PAGE_ORG_MISSION.getObject();
        if (control.getBrailleControl().isBrailleUseCommand() &&
                getTextFromControl(control, brailleTextControl) != null) {
            this.orgMission = missionObject;
        }

        return true;
    }

    /**
     * Same gating as the mission marker, keyed on the page-title flag: non-cell controls only, and
     * the title is kept only when the resolved text is non-null.
     */
    private boolean buildPageTitleFromControl(BrailleTextControlIF control, BrailleTextControl brailleTextControl) {
        if (control.getBrailleControl().isBrailleIsPageTitle() == false) {
            return false;
        }
        if (isTableCell(control)) {
            return false;
        }

        // 페이지 제목.
        PageTitle titleObject = (PageTitle) BrailleTag.PAGE_TITLE.getObject();
        if (control.getBrailleControl().isBrailleIsPageTitle() &&
                getTextFromControl(control, brailleTextControl) != null) {
            this.pageTitle = titleObject;
        }

        return true;
    }

    /**
     * Table cells and crosstab cells are the two kinds treated as cells here: they escape the
     * ignore check and never become page titles or mission markers.
     */
    private boolean isTableCell(BrailleTextControlIF control) {
        if ((control instanceof DocumentTableCellNormal == true) ||
                control instanceof DocumentCrosstabCellNormal == true) {
            return true;
        }
        return false;
    }

    /**
     * Splits only on CRLF, so a bare "\n" stays inside one paragraph. Empty text gives one empty
     * paragraph. Trailing empties are dropped: "a\r\n\r\n" gives ["a"]. A null text is treated as empty.
     */
    private void buildParagraphFromControl(BrailleTextControlIF control, BrailleTextControl brailleTextControl) {
        // 단락 분리.
        final String text = getTextFromControl(control, brailleTextControl);
        final String[] paragraphs = (text == null ? "" : text).split("\r\n");

        String paragraphText;
        for (String paragraph : paragraphs) {
            paragraphText = paragraph;
            // One paragraph object is requested per split line and appended in order, so paragraph
            // order in the output follows line order.
            TextParagraph paragraphObject = (TextParagraph) BrailleTag.TEXT_PARAGRAPH.getObject();
            paragraphObject.setText(paragraphText);
            paragraphList.add(paragraphObject);
        }
    }

    /**
     * Table and crosstab cells use their braille description. A label uses its description only
     * when its alternative text is null or empty; in every other case the alternative text is
     * used. So a label with alternative text "X" yields "X", and one with "" yields its
     * description.
     */
    private String getTextFromControl(BrailleTextControlIF control, BrailleTextControl brailleTextControl) {
        // 대체 텍스트.
        if (control instanceof DocumentTableCellNormal) {
            return ((DocumentTableCellNormal) control).getBrailleDescription();
        } else if (control instanceof DocumentCrosstabCellNormal) {
            return ((DocumentCrosstabCellNormal) control).getBrailleDescription();
        } else if (control instanceof DocumentLabel && notEmptyAlternativeText(brailleTextControl)) {
            return ((DocumentLabel) control).getBrailleDescription();
        } else {
            return brailleTextControl.getBrailleAlternativeText();
        }
    }

    /**
     * Returns true when the alternative text is null or empty, which is the case where a label
     * falls back to its description.
     */
    private boolean notEmptyAlternativeText(BrailleTextControl brailleTextControl) {
        // 대체 텍스트.
        String brailleAlternativeText = brailleTextControl.getBrailleAlternativeText();
        if (brailleAlternativeText == null || brailleAlternativeText.equals("")) {
            return true;
        }
        return false;
    }

    public boolean isPageTitle() {
        if (this.pageTitle != null) {
            return true;
        }
        return false;
    }

    public boolean isOrgMission() {
        if (this.orgMission != null) {
            return true;
        }
        return false;
    }

    /**
     * Writes page title, mission, name, paragraphs, tail and command in that order; reordering
     * these writes changes the byte layout. Null parts are skipped.
     */
    @Override
    public byte[] buildBytes() throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {

            if (this.pageTitle != null) {
                // 페이지 제목
                outputStream.write(this.pageTitle.buildByteArray());
            }
            if (this.orgMission != null) {
                // 조직의 목표
                outputStream.write(this.orgMission.buildByteArray());
            }
            if (this.textName != null) {
                // 점명
                outputStream.write(this.textName.buildByteArray());
            }

            // 단락.
            for (TextParagraph paragraph : paragraphList) {
                outputStream.write(paragraph.buildByteArray());
            }

            if (this.textTail != null) {
                // 점꼬리.
                outputStream.write(this.textTail.buildByteArray());
            }

            if (this.brailleCommand != null) {
                // 점 명령어
                outputStream.write(this.brailleCommand.buildByteArray());
            }

            return outputStream.toByteArray();
        } finally {
            // Runs even when a part's buildByteArray throws; closing a ByteArrayOutputStream does
            // not affect an array already returned.
            outputStream.close();
        }
    }
}
