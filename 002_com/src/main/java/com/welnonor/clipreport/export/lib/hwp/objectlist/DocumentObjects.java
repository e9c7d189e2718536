/*
 * Builds and writes the document-wide table of shared formatting records. The table holds an
 * ID-mapping record, a bin-data list, seven face-name lists, lists of border fills, character
 * shapes, tab definitions, numberings, paragraph shapes and styles, and a forbidden-character
 * record. The constructor first allocates every list and record, then fills the lists with fixed
 * defaults from protected factory methods. A new instance therefore already holds two face names
 * per face-name list, three border fills, five character shapes, two tab definitions, one
 * numbering, twelve paragraph shapes and fourteen styles. Callers may add more records through the
 * getters. write recounts every list into the ID-mapping record, then emits everything in a fixed
 * order and returns the sum of the child write results.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;
import com.welnonor.clipreport.export.lib.hwp.records.RecordBorderFill;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCharShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordFaceName;
import com.welnonor.clipreport.export.lib.hwp.records.RecordForbiddenChar;
import com.welnonor.clipreport.export.lib.hwp.records.RecordIDMappings;
import com.welnonor.clipreport.export.lib.hwp.records.RecordNumbering;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordStyle;
import com.welnonor.clipreport.export.lib.hwp.records.RecordTabDef;

import java.io.IOException;

/**
 * Owns one instance of each record list and never replaces one after construction. Records refer
 * to one another by plain numbers rather than by object references: style records name paragraph
 * and character shape numbers, paragraph shapes name tab-definition and border-fill numbers, and
 * character shapes name face-name numbers. Those numbers line up with the order in which the
 * addDefault methods append entries. Inserting, removing or reordering a default entry therefore
 * shifts every number that points past it.
 */
public class DocumentObjects extends HWPObject {

    /**
     * Holds the per-list entry counts that are written first. setIDMappings overwrites every
     * counter it touches on each write call, so values set on this record by a caller before
     * writing are replaced.
     */
    private RecordIDMappings idMappings;

    /**
     * Created empty and given no default entries, so its count written into the ID mappings is 0
     * unless a caller adds items through getBinDataList.
     */
    private ObjectList binDataList;

    /**
     * The seven face-name lists are filled identically by addDefaultFaceName: Gulim at position 0,
     * then Batang at position 1. Character shapes pick one of these with faceNameID 0 or 1.
     */
    private ObjectList hangulFaceNameList;
    private ObjectList latinFaceNameList;
    private ObjectList hanjaFaceNameList;
    private ObjectList japaneseFaceNameList;
    private ObjectList otherFaceNameList;
    private ObjectList symbolFaceNameList;
    private ObjectList userFaceNameList;

    /**
     * Receives three defaults. Paragraph shapes refer to an entry here with setBorderFillID(1),
     * and character shapes with setBorderFillID(0).
     */
    private ObjectList borderFillList;

    /**
     * Receives five defaults, numbered 0 to 4 by add order, which the style records reference with
     * setCharShapeID.
     */
    private ObjectList charShapeList;

    /**
     * Receives two defaults. The only difference between them is whether an automatic tab is
     * placed at the paragraph's left end.
     */
    private ObjectList tabDefList;

    /**
     * Receives a single multi-level numbering record, which every default paragraph shape
     * references with setNumberingBulletID(0).
     */
    private ObjectList numberingList;

    /**
     * Receives twelve defaults. The style records reference them by numbers from 0 to 11 (0x000B),
     * one below the count.
     */
    private ObjectList paraShapeList;

    /**
     * Receives fourteen defaults. Each style's next-style number equals its own add position, from
     * 0 for Normal to 13 for Memo.
     */
    private ObjectList styleList;

    /**
     * Created with no settings applied in this class and written last by write. It is reachable
     * through getForbiddenChar.
     */
    private RecordForbiddenChar forbidderChar;

    /**
     * Produces a fully populated table, ready for write or for further additions through the
     * getters. The protected addDefault and createDefault methods run from here, so a subclass
     * override is invoked before the subclass's own field initializers have run. Such an override
     * must not depend on subclass fields.
     */
    public DocumentObjects() {

        // Must run before any addDefault call. Until it runs every list field is null, and the
        // first addItem would throw a NullPointerException.
        createChildObject();
        // Every list is still empty at this point, so the defaults occupy positions starting at 0.
        // Calling any addDefault method a second time would append a duplicate set after the first
        // and shift the counts written by setIDMappings.
        addDefaultFaceName();
        addDefaultBorderFill();
        addDefaultCharShape();
        addDefaultTabDef();
        addDefaultNumbering();
        addDefaultParaShape();
        // Styles are added last. The order of these calls does not change any numbering, because
        // each list is independent; the numbering that matters is the add order inside each
        // addDefault method.
        addDefaultStyle();
    }

    /**
     * Allocates one fresh container per field. The containers are only created here, so it is the
     * single place that decides which lists exist. It leaves them empty; filling them is the job
     * of the addDefault methods that follow.
     */
    private void createChildObject() {

        // The ID-mapping record starts with whatever values its own constructor gives. Its
        // counters are filled only later, by setIDMappings during write.
        idMappings = new RecordIDMappings();
        binDataList = new ObjectList();

        hangulFaceNameList = new ObjectList();
        latinFaceNameList = new ObjectList();
        hanjaFaceNameList = new ObjectList();
        japaneseFaceNameList = new ObjectList();
        otherFaceNameList = new ObjectList();
        symbolFaceNameList = new ObjectList();
        userFaceNameList = new ObjectList();

        borderFillList = new ObjectList();

        charShapeList = new ObjectList();

        tabDefList = new ObjectList();

        numberingList = new ObjectList();

        paraShapeList = new ObjectList();

        styleList = new ObjectList();

        // Allocated like the lists, but no default content is set on it in this class.
        forbidderChar = new RecordForbiddenChar();
    }

    /// <summary>
    /// 글꼴 이름 목록에 기본 데이터를 저장합니다.
    /// </summary>
    protected void addDefaultFaceName() {

        // Applies the same two defaults to each of the seven language lists in turn. Each call
        // builds new record objects, so no RecordFaceName instance is shared between lists, and
        // editing one list's entry leaves the others unchanged.
        addDefaultFaceName(hangulFaceNameList);
        addDefaultFaceName(latinFaceNameList);
        addDefaultFaceName(hanjaFaceNameList);
        addDefaultFaceName(japaneseFaceNameList);
        addDefaultFaceName(otherFaceNameList);
        addDefaultFaceName(symbolFaceNameList);
        addDefaultFaceName(userFaceNameList);
    }

    /// <summary>
    /// 굴림체 글꼴을 생성합니다.
    /// </summary>
    /// <returns>글꼴 이름 레코드</returns>
    protected RecordFaceName createDefaultFaceNameGulim() {
        // The three flags below decide which optional parts the record carries. Pattern
        // information and a default font name are both marked present, and both are indeed set
        // further down.
        RecordFaceName faceName = new RecordFaceName();
        faceName.setIncludeTransferFont(false);
        faceName.setIncludeFontPatternInformation(true);
        faceName.setIncludeDefaultFont(true);

        // The display name stays in Korean, and the Latin-script name "Gulim" is supplied
        // separately through setDefaultFontName.
        faceName.setFontName("굴림");

        // Ten bytes passed unchanged to setFontPatternInformation. The array differs from the one
        // in createDefaultFaceNameBatang only in its second element, 11 here against 3 there.
        byte[] patternInfomation = new byte[]{
            (byte) 2,
            (byte) 11,
            (byte) 6,
            (byte) 0,
            (byte) 0,
            (byte) 1,
            (byte) 1,
            (byte) 1,
            (byte) 1,
            (byte) 1
        };
        // Stored only because setIncludeFontPatternInformation(true) was called above. With that
        // flag off, these bytes would be set without being marked as present.
        faceName.setFontPatternInformation(patternInfomation);

        // Paired with setIncludeDefaultFont(true). Changing that flag to false while keeping this
        // call would leave the name set but not marked as present.
        faceName.setDefaultFontName("Gulim");

        // A new record on every call, so callers may modify it freely before adding it.
        return faceName;
    }

    /// <summary>
    /// 바탕체 글꼴을 생성합니다.
    /// </summary>
    /// <returns>글꼴 이름 레코드</returns>
    protected RecordFaceName createDefaultFaceNameBatang() {
        // Built exactly like createDefaultFaceNameGulim, except for the Korean display name, the
        // Latin-script default name and the second byte of the pattern array.
        RecordFaceName faceName = new RecordFaceName();
        faceName.setIncludeTransferFont(false);
        faceName.setIncludeFontPatternInformation(true);
        faceName.setIncludeDefaultFont(true);

        faceName.setFontName("바탕");

        byte[] patternInfomation = new byte[]{
            (byte) 2,
            (byte) 3,
            (byte) 6,
            (byte) 0,
            (byte) 0,
            (byte) 1,
            (byte) 1,
            (byte) 1,
            (byte) 1,
            (byte) 1
        };
        faceName.setFontPatternInformation(patternInfomation);

        faceName.setDefaultFontName("Batang");

        return faceName;
    }

    /// <summary>
    /// 대상에 기본 글꼴을 저장합니다.
    /// </summary>
    /// <param name="objectList">수신할 대상</param>
    protected void addDefaultFaceName(ObjectList objectList) {

        // Gulim is added first and so takes position 0 in the target list. Batang follows at
        // position 1. Character shapes 2 and 4 use faceNameID 0; shapes 1, 3 and 5 use faceNameID
        // 1.
        RecordFaceName faceNameGulim = createDefaultFaceNameGulim();
        objectList.addItem(faceNameGulim);

        // A null or shared objectList is not checked for here. The method only appends, so any
        // entries already in the list keep their positions and these two land after them.
        RecordFaceName faceNameBatang = createDefaultFaceNameBatang();
        objectList.addItem(faceNameBatang);
    }

    // 선/면 정보 생성
    protected RecordBorderFill createDefaultBorderFill1() {
        // The first border fill has zero thickness on all four sides and a diagonal sort of 1, the
        // only default with a non-zero diagonal sort.
        RecordBorderFill borderFill = new RecordBorderFill();
        borderFill.setEffect3D(false);
        borderFill.setShadowEffect(false);

        // Both diagonal-line shape fields are 0 in all three defaults; the defaults differ only in
        // the side and diagonal settings that follow.
        borderFill.setDiagonalLineShape((short) 0x00);
        borderFill.setBackDiagonalLineShape((short) 0x00);

        // Each side takes three values, sort, thickness and color, in the order left, right, top,
        // bottom. All four sides share identical values in every default.
        borderFill.setBorderSortLeft((short) 0x00);
        borderFill.setBorderThicknessLeft((short) 0x00);
        borderFill.setBorderColorLeft(0x00000000);

        borderFill.setBorderSortRight((short) 0x00);
        borderFill.setBorderThicknessRight((short) 0x00);
        borderFill.setBorderColorRight(0x00000000);

        borderFill.setBorderSortTop((short) 0x00);
        borderFill.setBorderThicknessTop((short) 0x00);
        borderFill.setBorderColorTop(0x00000000);

        borderFill.setBorderSortBottom((short) 0x00);
        borderFill.setBorderThicknessBottom((short) 0x00);
        borderFill.setBorderColorBottom(0x00000000);

        borderFill.setDiagonalSort((short) 0x01);
        borderFill.setDiagonalThickness((short) 0x00);
        borderFill.setDiagonalColor(0x00000000);

        // The fill block is reached through getFillInfo and mutated in place, so it must already
        // exist when a RecordBorderFill is constructed. Pattern sort -0x01 is the int value -1,
        // and the gradient addition is a long zero.
        borderFill.getFillInfo().setIncludePattern(true);
        borderFill.getFillInfo().setPatternBackColor(0x00FFFFFF);
        borderFill.getFillInfo().setPatternColor(0x00000000);
        borderFill.getFillInfo().setPatternSort(-0x01);
        borderFill.getFillInfo().setGradientAddition(0L);

        return borderFill;
    }

    // 선/면 정보 생성
    protected RecordBorderFill createDefaultBorderFill2() {
        // The second border fill differs from the first in its side thickness, 7 instead of 0, its
        // diagonal sort, 0 instead of 1, and its diagonal thickness, 2 instead of 0. Every default
        // paragraph shape points at this entry with setBorderFillID(1).
        RecordBorderFill borderFill = new RecordBorderFill();

        borderFill.setEffect3D(false);
        borderFill.setShadowEffect(false);

        borderFill.setDiagonalLineShape((short) 0x00);
        borderFill.setBackDiagonalLineShape((short) 0x00);

        borderFill.setBorderSortLeft((short) 0x00);
        borderFill.setBorderThicknessLeft((short) 0x07);
        borderFill.setBorderColorLeft(0x00000000);

        borderFill.setBorderSortRight((short) 0x00);
        borderFill.setBorderThicknessRight((short) 0x07);
        borderFill.setBorderColorRight(0x00000000);

        borderFill.setBorderSortTop((short) 0x00);
        borderFill.setBorderThicknessTop((short) 0x07);
        borderFill.setBorderColorTop(0x00000000);

        borderFill.setBorderSortBottom((short) 0x00);
        borderFill.setBorderThicknessBottom((short) 0x07);
        borderFill.setBorderColorBottom(0x00000000);

        borderFill.setDiagonalSort((short) 0x00);
        borderFill.setDiagonalThickness((short) 0x02);
        borderFill.setDiagonalColor(0x00000000);

        borderFill.getFillInfo().setIncludePattern(true);
        borderFill.getFillInfo().setPatternBackColor(0x00FFFFFF);
        borderFill.getFillInfo().setPatternColor(0x00000000);
        borderFill.getFillInfo().setPatternSort(-0x01);
        borderFill.getFillInfo().setGradientAddition(0L);

        return borderFill;
    }

    // 선/면 정보 생성
    protected RecordBorderFill createDefaultBorderFill3() {
        // The third border fill uses side sort 1 with thickness 4. Its diagonal settings and fill
        // block are identical to those of the second.
        RecordBorderFill borderFill = new RecordBorderFill();

        borderFill.setEffect3D(false);
        borderFill.setShadowEffect(false);

        borderFill.setDiagonalLineShape((short) 0x00);
        borderFill.setBackDiagonalLineShape((short) 0x00);

        borderFill.setBorderSortLeft((short) 0x01);
        borderFill.setBorderThicknessLeft((short) 0x04);
        borderFill.setBorderColorLeft(0x00000000);

        borderFill.setBorderSortRight((short) 0x01);
        borderFill.setBorderThicknessRight((short) 0x04);
        borderFill.setBorderColorRight(0x00000000);

        borderFill.setBorderSortTop((short) 0x01);
        borderFill.setBorderThicknessTop((short) 0x04);
        borderFill.setBorderColorTop(0x00000000);

        borderFill.setBorderSortBottom((short) 0x01);
        borderFill.setBorderThicknessBottom((short) 0x04);
        borderFill.setBorderColorBottom(0x00000000);

        borderFill.setDiagonalSort((short) 0x00);
        borderFill.setDiagonalThickness((short) 0x02);
        borderFill.setDiagonalColor(0x00000000);

        borderFill.getFillInfo().setIncludePattern(true);
        borderFill.getFillInfo().setPatternBackColor(0x00FFFFFF);
        borderFill.getFillInfo().setPatternColor(0x00000000);
        borderFill.getFillInfo().setPatternSort(-0x01);
        borderFill.getFillInfo().setGradientAddition(0L);

        return borderFill;
    }

    // 선/면 모양 목록(BORDER_FILL)에 기본 데이터를 저장합니다.
    protected void addDefaultBorderFill() {

        // The add order fixes the numbers 0, 1 and 2. Border-fill number 1, used by all twelve
        // default paragraph shapes, is the record from createDefaultBorderFill2.
        borderFillList.addItem(createDefaultBorderFill1());
        borderFillList.addItem(createDefaultBorderFill2());
        borderFillList.addItem(createDefaultBorderFill3());
    }

    ///#region 글자 모양

    /// <summary>
    /// <code>CHAR_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordCharShape createDefaultCharShape1() {
        // Character shape 0 in add order uses face name 1 (Batang) at size 1000. Ratio and
        // relative size are both 100, and spacing and offset are 0.
        RecordCharShape charShape = new RecordCharShape();

        // Refers by number into the face-name lists. The value must stay below the two entries
        // each list receives, or it points past the defaults.
        charShape.setFaceNameID(1);
        charShape.setRatio((short) 100);
        charShape.setCharSpacing((byte) 0);
        charShape.setRelationSize((short) 100);
        charShape.setCharOffset((byte) 0);
        charShape.setFontSize(1000);
        charShape.setItalic(false);
        charShape.setBold(false);
        charShape.setUnderlineType((short) 0);
        charShape.setUnderlineSort((short) 0);
        charShape.setOutterlineSort((short) 0);
        charShape.setShadowSort((short) 0);
        charShape.setEmbossed(false);
        charShape.setDepressed(false);
        charShape.setSuperscript(false);
        charShape.setSubscript(false);
        charShape.setStrikeline(false);
        charShape.setAccentSort((short) 0x00);
        charShape.setUseBlankForFont(false);
        charShape.setStrikelineSort((short) 0x00);
        charShape.setKerning(false);
        // Both shadow gaps are 10 in all five defaults, and the shadow color 0x00B2B2B2 repeats
        // the same byte in each of its three low positions. Setting shadow sort 0 above leaves
        // these values inactive as far as this class sets them.
        charShape.setShadowGapX((short) 10);
        charShape.setShadowGapY((short) 10);
        charShape.setFontColor(0x00000000);
        charShape.setUnderlineColor(0x00000000);
        charShape.setShadeColor(0x00ffffff);
        charShape.setShadowColor(0x00B2B2B2);
        // All five defaults use border-fill number 0, the zero-thickness createDefaultBorderFill1
        // record.
        charShape.setBorderFillID(0);

        return charShape;
    }

    /// <summary>
    /// <code>CHAR_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordCharShape createDefaultCharShape2() {
        // The same as createDefaultCharShape1 except for faceNameID 0 (Gulim). This is number 1 in
        // add order, the character shape used by Normal, Body and the seven outline styles.
        RecordCharShape charShape = new RecordCharShape();

        charShape.setFaceNameID(0);
        charShape.setRatio((short) 100);
        charShape.setCharSpacing((byte) 0);
        charShape.setRelationSize((short) 100);
        charShape.setCharOffset((byte) 0);
        charShape.setFontSize(1000);
        charShape.setItalic(false);
        charShape.setBold(false);
        charShape.setUnderlineType((short) 0);
        charShape.setUnderlineSort((short) 0);
        charShape.setOutterlineSort((short) 0);
        charShape.setShadowSort((short) 0);
        charShape.setEmbossed(false);
        charShape.setDepressed(false);
        charShape.setSuperscript(false);
        charShape.setSubscript(false);
        charShape.setStrikeline(false);
        charShape.setAccentSort((short) 0x00);
        charShape.setUseBlankForFont(false);
        charShape.setStrikelineSort((short) 0x00);
        charShape.setKerning(false);
        charShape.setShadowGapX((short) 10);
        charShape.setShadowGapY((short) 10);
        charShape.setFontColor(0x00000000);
        charShape.setUnderlineColor(0x00000000);
        charShape.setShadeColor(0x00ffffff);
        charShape.setShadowColor(0x00B2B2B2);
        charShape.setBorderFillID(0);

        return charShape;
    }

    /// <summary>
    /// <code>CHAR_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordCharShape createDefaultCharShape3() {
        // Font size 900 instead of 1000 and face name 1; otherwise matches
        // createDefaultCharShape1. It is number 2 in add order, used by the Header style.
        RecordCharShape charShape = new RecordCharShape();

        charShape.setFaceNameID(1);
        charShape.setRatio((short) 100);
        charShape.setCharSpacing((byte) 0);
        charShape.setRelationSize((short) 100);
        charShape.setCharOffset((byte) 0);
        charShape.setFontSize(900);
        charShape.setItalic(false);
        charShape.setBold(false);
        charShape.setUnderlineType((short) 0);
        charShape.setUnderlineSort((short) 0);
        charShape.setOutterlineSort((short) 0);
        charShape.setShadowSort((short) 0);
        charShape.setEmbossed(false);
        charShape.setDepressed(false);
        charShape.setSuperscript(false);
        charShape.setSubscript(false);
        charShape.setStrikeline(false);
        charShape.setAccentSort((short) 0x00);
        charShape.setUseBlankForFont(false);
        charShape.setStrikelineSort((short) 0x00);
        charShape.setKerning(false);
        charShape.setShadowGapX((short) 10);
        charShape.setShadowGapY((short) 10);
        charShape.setFontColor(0x00000000);
        charShape.setUnderlineColor(0x00000000);
        charShape.setShadeColor(0x00FFFFFF);
        charShape.setShadowColor(0x00B2B2B2);
        charShape.setBorderFillID(0);

        return charShape;
    }

    /// <summary>
    /// <code>CHAR_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordCharShape createDefaultCharShape4() {
        // Narrows the glyphs with ratio 95 and character spacing -5, at size 900 with face name 0.
        // It is number 3 in add order, used by both the Footnote and Endnote styles.
        RecordCharShape charShape = new RecordCharShape();

        charShape.setFaceNameID(0);
        charShape.setRatio((short) 95);
        // A signed byte, so negative spacing is allowed. -5 lies well inside the byte range of
        // -128 to 127.
        charShape.setCharSpacing((byte) -5);
        charShape.setRelationSize((short) 100);
        charShape.setCharOffset((byte) 0);
        charShape.setFontSize(900);
        charShape.setItalic(false);
        charShape.setBold(false);
        charShape.setUnderlineType((short) 0);
        charShape.setUnderlineSort((short) 0);
        charShape.setOutterlineSort((short) 0);
        charShape.setShadowSort((short) 0);
        charShape.setEmbossed(false);
        charShape.setDepressed(false);
        charShape.setSuperscript(false);
        charShape.setSubscript(false);
        charShape.setStrikeline(false);
        charShape.setAccentSort((short) 0x00);
        charShape.setUseBlankForFont(false);
        charShape.setStrikelineSort((short) 0x00);
        charShape.setKerning(false);
        charShape.setShadowGapX((short) 10);
        charShape.setShadowGapY((short) 10);
        charShape.setFontColor(0x00000000);
        charShape.setUnderlineColor(0x00000000);
        charShape.setShadeColor(0x00FFFFFF);
        charShape.setShadowColor(0x00B2B2B2);
        charShape.setBorderFillID(0);

        return charShape;
    }

    /// <summary>
    /// <code>CHAR_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordCharShape createDefaultCharShape5() {
        // Identical to createDefaultCharShape4 except that faceNameID is 1. It is number 4 in add
        // order, used only by the Memo style.
        RecordCharShape charShape = new RecordCharShape();

        charShape.setFaceNameID(1);
        charShape.setRatio((short) 95);
        charShape.setCharSpacing((byte) -5);
        charShape.setRelationSize((short) 100);
        charShape.setCharOffset((byte) 0);
        charShape.setFontSize(900);
        charShape.setItalic(false);
        charShape.setBold(false);
        charShape.setUnderlineType((short) 0);
        charShape.setUnderlineSort((short) 0);
        charShape.setOutterlineSort((short) 0);
        charShape.setShadowSort((short) 0);
        charShape.setEmbossed(false);
        charShape.setDepressed(false);
        charShape.setSuperscript(false);
        charShape.setSubscript(false);
        charShape.setStrikeline(false);
        charShape.setAccentSort((short) 0x00);
        charShape.setUseBlankForFont(false);
        charShape.setStrikelineSort((short) 0x00);
        charShape.setKerning(false);
        charShape.setShadowGapX((short) 10);
        charShape.setShadowGapY((short) 10);
        charShape.setFontColor(0x00000000);
        charShape.setUnderlineColor(0x00000000);
        charShape.setShadeColor(0x00FFFFFF);
        charShape.setShadowColor(0x00B2B2B2);
        charShape.setBorderFillID(0);

        return charShape;
    }

    /// <summary>
    /// 글자 모양 목록(<code>CHAR_SHAPE</code>)에 기본 데이터를 저장합니다.
    /// </summary>
    protected void addDefaultCharShape() {

        // The add order fixes character-shape numbers 0 to 4. Styles reference all five, so
        // reordering these calls changes which look each style receives.
        charShapeList.addItem(createDefaultCharShape1());
        charShapeList.addItem(createDefaultCharShape2());
        charShapeList.addItem(createDefaultCharShape3());
        charShapeList.addItem(createDefaultCharShape4());
        charShapeList.addItem(createDefaultCharShape5());
    }
    ///#endregion

    ///#region 탭 정의

    /// <summary>
    /// 탭 정의 목록(<code>TAB_DEF</code>)에 기본 데이터를 저장합니다.
    /// </summary>
    protected void addDefaultTabDef() {
        // Two separate instances are built by reusing one variable. Each assignment creates a new
        // object before it is added, so the list never holds the same record twice.
        RecordTabDef tabDef;

        tabDef = new RecordTabDef();
        // Tab definition 0 has both automatic tab flags off. Paragraph shapes 2 to 11 in add order
        // reference it.
        tabDef.setAutoTabAtParagraphLeftEnd(false);
        tabDef.setAutoTabAtParagraphRightEnd(false);

        tabDefList.addItem(tabDef);

        tabDef = new RecordTabDef();
        // Tab definition 1 turns on only the left-end automatic tab. Paragraph shapes 0 and 11,
        // the two with the non-default tab setting, reference it.
        tabDef.setAutoTabAtParagraphLeftEnd(true);
        tabDef.setAutoTabAtParagraphRightEnd(false);

        tabDefList.addItem(tabDef);
    }

    ///#endregion

    ///#region 문단 번호

    /// <summary>
    /// 문단 번호 목록(<code>NUMBERING</code>)에 기본 데이터를 저장합니다.
    /// </summary>
    protected void addDefaultNumbering() {

        // Fills levels 0 to 6 of one record obtained through getNumberingInfo(n), so the record
        // must provide at least seven level entries. Every level shares alignment 0, width
        // following, auto indent, distance 50, width correction 0 and character shape -1L; only
        // the format string changes.
        RecordNumbering numbering = new RecordNumbering();
        numbering.getNumberingInfo(0).setParaAlign((short) 0x00);
        numbering.getNumberingInfo(0).setFollowStringWidth(true);
        numbering.getNumberingInfo(0).setAutoIndent(true);
        numbering.getNumberingInfo(0).setDetailDistanceSort((short) 0x00);
        numbering.getNumberingInfo(0).setWidthCorrection(0);
        numbering.getNumberingInfo(0).setDetailDistance(50);
        // The value -1L is passed to every level as a long, in place of a character-shape number
        // from charShapeList.
        numbering.getNumberingInfo(0).setCharShapeID(-1L);
        // Each format string carries a caret followed by its own level number plus one. Level 0
        // uses "^1." and level 6 uses "^7". The surrounding punctuation changes by level: a
        // trailing dot for levels 0 and 1, a trailing parenthesis for 2 and 3, enclosing
        // parentheses for 4 and 5, and none for 6.
        numbering.getNumberingInfo(0).setNumberFormat("^1.");

        numbering.getNumberingInfo(1).setParaAlign((short) 0x00);
        numbering.getNumberingInfo(1).setFollowStringWidth(true);
        numbering.getNumberingInfo(1).setAutoIndent(true);
        numbering.getNumberingInfo(1).setDetailDistanceSort((short) 0x00);
        numbering.getNumberingInfo(1).setWidthCorrection(0);
        numbering.getNumberingInfo(1).setDetailDistance(50);
        numbering.getNumberingInfo(1).setCharShapeID(-1L);
        numbering.getNumberingInfo(1).setNumberFormat("^2.");

        numbering.getNumberingInfo(2).setParaAlign((short) 0x00);
        numbering.getNumberingInfo(2).setFollowStringWidth(true);
        numbering.getNumberingInfo(2).setAutoIndent(true);
        numbering.getNumberingInfo(2).setDetailDistanceSort((short) 0x00);
        numbering.getNumberingInfo(2).setWidthCorrection(0);
        numbering.getNumberingInfo(2).setDetailDistance(50);
        numbering.getNumberingInfo(2).setCharShapeID(-1L);
        numbering.getNumberingInfo(2).setNumberFormat("^3)");

        numbering.getNumberingInfo(3).setParaAlign((short) 0x00);
        numbering.getNumberingInfo(3).setFollowStringWidth(true);
        numbering.getNumberingInfo(3).setAutoIndent(true);
        numbering.getNumberingInfo(3).setDetailDistanceSort((short) 0x00);
        numbering.getNumberingInfo(3).setWidthCorrection(0);
        numbering.getNumberingInfo(3).setDetailDistance(50);
        numbering.getNumberingInfo(3).setCharShapeID(-1L);
        numbering.getNumberingInfo(3).setNumberFormat("^4)");

        numbering.getNumberingInfo(4).setParaAlign((short) 0x00);
        numbering.getNumberingInfo(4).setFollowStringWidth(true);
        numbering.getNumberingInfo(4).setAutoIndent(true);
        numbering.getNumberingInfo(4).setDetailDistanceSort((short) 0x00);
        numbering.getNumberingInfo(4).setWidthCorrection(0);
        numbering.getNumberingInfo(4).setDetailDistance(50);
        numbering.getNumberingInfo(4).setCharShapeID(-1L);
        numbering.getNumberingInfo(4).setNumberFormat("(^5)");

        numbering.getNumberingInfo(5).setParaAlign((short) 0x00);
        numbering.getNumberingInfo(5).setFollowStringWidth(true);
        numbering.getNumberingInfo(5).setAutoIndent(true);
        numbering.getNumberingInfo(5).setDetailDistanceSort((short) 0x00);
        numbering.getNumberingInfo(5).setWidthCorrection(0);
        numbering.getNumberingInfo(5).setDetailDistance(50);
        numbering.getNumberingInfo(5).setCharShapeID(-1L);
        numbering.getNumberingInfo(5).setNumberFormat("(^6)");

        numbering.getNumberingInfo(6).setParaAlign((short) 0x00);
        numbering.getNumberingInfo(6).setFollowStringWidth(true);
        numbering.getNumberingInfo(6).setAutoIndent(true);
        numbering.getNumberingInfo(6).setDetailDistanceSort((short) 0x00);
        numbering.getNumberingInfo(6).setWidthCorrection(0);
        numbering.getNumberingInfo(6).setDetailDistance(50);
        numbering.getNumberingInfo(6).setCharShapeID(-1L);
        numbering.getNumberingInfo(6).setNumberFormat("^7");

        // The start number is set once for the whole record, after all seven levels are
        // configured.
        numbering.setStartNumber(0);

        // The only numbering entry, so numbering number 0 used by every paragraph shape resolves
        // to this record. setIDMappings will write a count of 1.
        numberingList.addItem(numbering);
    }

    ///#endregion

    ///#region 문단 모양

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape1() {
        // Paragraph shape 0 in add order is the only default with a non-zero indent: -2620 with
        // zero margins. It uses tab definition 1, and styles Footnote and Endnote reference it.
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        // Eleven of the twelve defaults set Hangul line splitting to 1 and English line splitting
        // to 0; createDefaultParaShape12 is the exception, setting both to 0.
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 0x00);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x00);
        paraShape.setParaLevel((short) 0x00);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(0);
        paraShape.setRightMargin(0);
        paraShape.setIndent(-2620);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        // A line gap of 100 with gap sort 0. Shapes 0 and 1 in add order use 100, shapes 2 to 10
        // use 160, and shape 11 uses 150.
        paraShape.setLineGap(100);
        paraShape.setTabDefID(1);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape2() {
        // Differs from createDefaultParaShape1 by turning on the grid and using indent 0 and tab
        // definition 0. It is number 1 in add order, used by the Memo style.
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(true);
        paraShape.setMinimumBlank((short) 0x00);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x00);
        paraShape.setParaLevel((short) 0x00);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(0);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(100);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape3() {
        // Grid off, indent 0 and line gap 160. It is number 2 in add order, referenced by both the
        // Normal and Page Number styles with setParaShapeID(0x0002).
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 0x00);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x00);
        paraShape.setParaLevel((short) 0x00);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(0);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(160);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape4() {
        // The same as createDefaultParaShape3 plus a left margin of 3000. It is number 3 in add
        // order, used by the Body style.
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 0x00);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x00);
        paraShape.setParaLevel((short) 0x00);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(3000);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(160);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape5() {
        // Starts the run of seven outline shapes, numbers 4 to 10 in add order. They share header
        // shape 1, minimum blank 20 and line gap 160, and differ only in level and left margin.
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 20);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x01);
        paraShape.setParaLevel((short) 0x00);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        // Within the outline run the left margin is 2000 times (level + 1). Here level 0 gives
        // 2000; level 2 in createDefaultParaShape7 gives 3 × 2000 = 6000; level 6 in
        // createDefaultParaShape11 gives 14000.
        paraShape.setLeftMargin(2000);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(160);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape6() {
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 20);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x01);
        // Level 1 with left margin 4000, paragraph shape number 5, referenced by the Outline 2
        // style.
        paraShape.setParaLevel((short) 0x01);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(4000);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(160);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape7() {
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 20);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x01);
        // Level 2 with left margin 6000, paragraph shape number 6, referenced by the Outline 3
        // style.
        paraShape.setParaLevel((short) 0x02);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(6000);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(160);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape8() {
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 20);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x01);
        // Level 3 with left margin 8000, paragraph shape number 7, referenced by the Outline 4
        // style.
        paraShape.setParaLevel((short) 0x03);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(8000);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(160);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape9() {
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 20);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x01);
        // Level 4 with left margin 10000, paragraph shape number 8, referenced by the Outline 5
        // style.
        paraShape.setParaLevel((short) 0x04);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(10000);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(160);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape10() {
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 20);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x01);
        // Level 5 with left margin 12000, paragraph shape number 9, referenced by the Outline 6
        // style.
        paraShape.setParaLevel((short) 0x05);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(12000);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(160);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape11() {
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x01);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 20);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x01);
        // Level 6 with left margin 14000, paragraph shape number 10 (0x000A), referenced by the
        // Outline 7 style, the last of the outline run.
        paraShape.setParaLevel((short) 0x06);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(14000);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(160);
        paraShape.setTabDefID(0);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// <code>PARA_SHAPE</code>을 생성합니다.
    /// </summary>
    protected RecordParaShape createDefaultParaShape12() {
        // Paragraph shape number 11 (0x000B), the highest number any default style uses,
        // referenced by Header. It shares the 14000 left margin with the level-6 outline shape but
        // has header shape 0, level 0, line gap 150, both line-split settings 0 and tab definition
        // 1.
        RecordParaShape paraShape = new RecordParaShape();
        paraShape.setLineGapSort((short) 0x00);
        paraShape.setAlign((short) 0x00);
        paraShape.setLineSplitEnglish((short) 0x00);
        paraShape.setLineSplitHangul((short) 0x00);
        paraShape.setUseGrid(false);
        paraShape.setMinimumBlank((short) 0x00);
        paraShape.setProtectLoner(false);
        paraShape.setTogetherNextPara(false);
        paraShape.setProtectPara(false);
        paraShape.setSplitPageBeforePara(false);
        paraShape.setVerticalAlign((short) 0x00);
        paraShape.setLineHeightForFont(false);
        paraShape.setParaHeaderShape((short) 0x00);
        paraShape.setParaLevel((short) 0x00);
        paraShape.setLinkParaBorder(false);
        paraShape.setIgnoreParaMargin(false);
        paraShape.setParaFooterShape((short) 0x00);
        paraShape.setLeftMargin(14000);
        paraShape.setRightMargin(0);
        paraShape.setIndent(0);
        paraShape.setUpperGap(0);
        paraShape.setLowerGap(0);
        paraShape.setLineGap(150);
        paraShape.setTabDefID(1);
        paraShape.setNumberingBulletID(0);
        paraShape.setBorderFillID(1);
        paraShape.setBorderFillLeftGap((short) 0);
        paraShape.setBorderFillRightGap((short) 0);
        paraShape.setBorderFillTopGap((short) 0);
        paraShape.setBorderFillBottomGap((short) 0);
        paraShape.setInputOneLine((short) 0x00);
        paraShape.setAutoAdjustGapHangulEnglish(false);
        paraShape.setAutoAdjustGapHangulNumber(false);

        return paraShape;
    }

    /// <summary>
    /// 문단 모양 목록(<code>PARA_SHAPE</code>)에 기본 데이터를 저장합니다.
    /// </summary>
    protected void addDefaultParaShape() {

        // The add order assigns numbers 0 to 11. Styles reference them by those numbers, so
        // appending new shapes after these is harmless, while inserting before them moves every
        // style onto a different shape.
        paraShapeList.addItem(createDefaultParaShape1());
        paraShapeList.addItem(createDefaultParaShape2());
        paraShapeList.addItem(createDefaultParaShape3());
        paraShapeList.addItem(createDefaultParaShape4());
        paraShapeList.addItem(createDefaultParaShape5());

        paraShapeList.addItem(createDefaultParaShape6());
        paraShapeList.addItem(createDefaultParaShape7());
        paraShapeList.addItem(createDefaultParaShape8());
        paraShapeList.addItem(createDefaultParaShape9());
        paraShapeList.addItem(createDefaultParaShape10());

        paraShapeList.addItem(createDefaultParaShape11());
        paraShapeList.addItem(createDefaultParaShape12());
    }

    ///#endregion

    ///#region 스타일

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleNormal() {
        // Style number 0. Its next-style number is 0, so it continues with itself. It uses
        // paragraph shape 2 (createDefaultParaShape3) and character shape 1
        // (createDefaultCharShape2).
        RecordStyle style = new RecordStyle();
        style.setHangulName("바탕글");
        style.setEnglishName("Normal");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0000);
        // Every default style passes the same language number, 1042, as a short.
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0002);
        style.setCharShapeID(0x0001);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleBody() {
        // Style number 1, continuing with itself. It uses paragraph shape 3
        // (createDefaultParaShape4, left margin 3000) and character shape 1.
        RecordStyle style = new RecordStyle();
        style.setHangulName("본문");
        style.setEnglishName("Body");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0001);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0003);
        style.setCharShapeID(0x0001);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleOutline1() {
        // Style number 2. Outline styles 1 to 7 sit at positions 2 to 8, each naming itself as
        // next, with paragraph shapes 4 to 10 in step: Outline n uses paragraph shape n + 3.
        RecordStyle style = new RecordStyle();
        style.setHangulName("개요 1");
        style.setEnglishName("Outline 1");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0002);
        style.setLanguageID((short) 1042);
        // For Outline 1, 1 + 3 = 4, which selects createDefaultParaShape5, the level-0 outline
        // shape with left margin 2000.
        style.setParaShapeID(0x0004);
        style.setCharShapeID(0x0001);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleOutline2() {
        RecordStyle style = new RecordStyle();
        style.setHangulName("개요 2");
        style.setEnglishName("Outline 2");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0003);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0005);
        style.setCharShapeID(0x0001);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleOutline3() {
        RecordStyle style = new RecordStyle();
        style.setHangulName("개요 3");
        style.setEnglishName("Outline 3");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0004);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0006);
        style.setCharShapeID(0x0001);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleOutline4() {
        RecordStyle style = new RecordStyle();
        style.setHangulName("개요 4");
        style.setEnglishName("Outline 4");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0005);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0007);
        style.setCharShapeID(0x0001);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleOutline5() {
        RecordStyle style = new RecordStyle();
        style.setHangulName("개요 5");
        style.setEnglishName("Outline 5");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0006);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0008);
        style.setCharShapeID(0x0001);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleOutline6() {
        RecordStyle style = new RecordStyle();
        style.setHangulName("개요 6");
        style.setEnglishName("Outline 6");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0007);
        style.setLanguageID((short) 1042);
        // For Outline 6, 6 + 3 = 9, which selects createDefaultParaShape10, the level-5 shape with
        // left margin 12000.
        style.setParaShapeID(0x0009);
        style.setCharShapeID(0x0001);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleOutline7() {
        RecordStyle style = new RecordStyle();
        style.setHangulName("개요 7");
        style.setEnglishName("Outline 7");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0008);
        style.setLanguageID((short) 1042);
        // For Outline 7, 7 + 3 = 10 (0x000A), which selects createDefaultParaShape11, the level-6
        // shape.
        style.setParaShapeID(0x000A);
        style.setCharShapeID(0x0001);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStylePageNumber() {
        // Style number 9. It shares paragraph shape 2 with Normal but uses character shape 0
        // (createDefaultCharShape1, face name 1) instead of 1.
        RecordStyle style = new RecordStyle();
        style.setHangulName("쪽 번호");
        style.setEnglishName("Page Number");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x0009);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0002);
        style.setCharShapeID(0x0000);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleHeader() {
        // Style number 10. It is the only default that uses paragraph shape 11 and character shape
        // 2 (size 900, face name 1).
        RecordStyle style = new RecordStyle();
        style.setHangulName("머리말");
        style.setEnglishName("Header");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x000A);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x000B);
        style.setCharShapeID(0x0002);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleFootnote() {
        // Style number 11. Footnote and Endnote share paragraph shape 0, the one with indent
        // -2620, and character shape 3, the narrowed size-900 shape; only their names and
        // next-style numbers differ.
        RecordStyle style = new RecordStyle();
        style.setHangulName("각주");
        style.setEnglishName("Footnote");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x000B);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0000);
        style.setCharShapeID(0x0003);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleEndnote() {
        RecordStyle style = new RecordStyle();
        style.setHangulName("미주");
        style.setEnglishName("Endnote");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x000C);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0000);
        style.setCharShapeID(0x0003);

        return style;
    }

    /// <summary>
    /// <code>STYLE</code>을 생성합니다.
    /// </summary>
    protected RecordStyle createDefaultStyleMemo() {
        // Style number 13, the last default, with next-style number 0x000D matching its position.
        // It is the only style using paragraph shape 1 (grid on) and character shape 4.
        RecordStyle style = new RecordStyle();
        style.setHangulName("메모");
        style.setEnglishName("Memo");
        style.setStyleSort((short) 0x00);
        style.setNextStyleID((short) 0x000D);
        style.setLanguageID((short) 1042);
        style.setParaShapeID(0x0001);
        style.setCharShapeID(0x0004);

        return style;
    }

    /// <summary>
    /// 스타일 목록(<code>STYLE</code>)에 기본 데이터를 저장합니다.
    /// </summary>
    protected void addDefaultStyle() {

        // The call order defines each style's number, and each style's setNextStyleID value was
        // written to equal that number. Moving a call breaks that match unless the matching
        // setNextStyleID value is changed too.
        styleList.addItem(createDefaultStyleNormal());
        styleList.addItem(createDefaultStyleBody());
        styleList.addItem(createDefaultStyleOutline1());
        styleList.addItem(createDefaultStyleOutline2());
        styleList.addItem(createDefaultStyleOutline3());
        styleList.addItem(createDefaultStyleOutline4());
        styleList.addItem(createDefaultStyleOutline5());
        styleList.addItem(createDefaultStyleOutline6());
        styleList.addItem(createDefaultStyleOutline7());
        styleList.addItem(createDefaultStylePageNumber());
        styleList.addItem(createDefaultStyleHeader());
        styleList.addItem(createDefaultStyleFootnote());
        styleList.addItem(createDefaultStyleEndnote());
        // Fourteen styles in all, so setIDMappings will write a style count of 14 unless more are
        // added through getStyleList.
        styleList.addItem(createDefaultStyleMemo());
    }

    ///#endregion

    @Override
    public long write(Writer writer) throws IOException {

        // Counts are taken here rather than in the constructor, so items added through the getters
        // after construction are included. Skipping this call would write whatever counts the
        // ID-mapping record held before.
        setIDMappings();

        // The running total adds the value returned by each child's write. With the defaults, the
        // ID mappings, one bin-data list, seven face-name lists, six other lists and the
        // forbidden-character record give sixteen write calls.
        long size = 0;

        // The ID mappings go first, ahead of the lists whose sizes they report. The list order
        // that follows matches the order in which setIDMappings fills the counters, with face
        // names before border fills, character shapes, tab definitions, numberings, paragraph
        // shapes and styles.
        size += idMappings.write(writer);
        // Written even when empty; what an empty list writes is left to ObjectList.write.
        size += binDataList.write(writer);

        size += hangulFaceNameList.write(writer);
        size += latinFaceNameList.write(writer);
        size += hanjaFaceNameList.write(writer);
        size += japaneseFaceNameList.write(writer);
        size += otherFaceNameList.write(writer);
        size += symbolFaceNameList.write(writer);
        size += userFaceNameList.write(writer);

        size += borderFillList.write(writer);

        size += charShapeList.write(writer);

        size += tabDefList.write(writer);

        size += numberingList.write(writer);

        size += paraShapeList.write(writer);

        size += styleList.write(writer);

        // The forbidden-character record is written last and has no counter in the ID mappings.
        size += forbidderChar.write(writer);

        // An IOException from any child write propagates out of this method, leaving the children
        // before it already written to the writer.
        return size;
    }

    /**
     * Copies each list's current item count into the ID-mapping record. Run against the defaults
     * it gives bin data 0, each of the seven face-name lists 2, border fill 3, char shape 5, tab
     * def 2, numbering 1, para shape 12 and style 14. It is protected, so a subclass may override
     * it; write calls it on every invocation.
     */
    protected void setIDMappings() {
        // The record comes from getIDMappings, while write serializes the idMappings field
        // directly, so the two are the same object only as long as getIDMappings is not overridden
        // to return another one.
        RecordIDMappings IDMappings = getIDMappings();

        IDMappings.setBinData(binDataList.getItemCount());

        IDMappings.setHangulFaceName(hangulFaceNameList.getItemCount());
        IDMappings.setLatinFaceName(latinFaceNameList.getItemCount());
        IDMappings.setHanjaFaceName(hanjaFaceNameList.getItemCount());
        IDMappings.setJapaneseFaceName(japaneseFaceNameList.getItemCount());
        IDMappings.setOtherFaceName(otherFaceNameList.getItemCount());
        IDMappings.setSymbolFaceName(symbolFaceNameList.getItemCount());
        IDMappings.setUserFaceName(userFaceNameList.getItemCount());

        IDMappings.setBorderFill(borderFillList.getItemCount());

        IDMappings.setCharShape(charShapeList.getItemCount());

        IDMappings.setTabDef(tabDefList.getItemCount());

        IDMappings.setNumbering(numberingList.getItemCount());

        // Bullets have no list in this class, so the count is fixed at 0, matching the absence of
        // any bullet records in the written output.
        IDMappings.setBullet(0);

        IDMappings.setParaShape(paraShapeList.getItemCount());

        IDMappings.setStyle(styleList.getItemCount());

        // Memo shapes likewise have no list here, so their count is always written as 0.
        IDMappings.setMemoShape(0);
    }

    /**
     * Returns the record itself, not a copy. Counter values set on it by callers are overwritten
     * the next time write runs setIDMappings.
     */
    public RecordIDMappings getIDMappings() {
        return idMappings;
    }

    /**
     * Returns the live list. Items added to it are written and counted on the next write call.
     */
    public ObjectList getBinDataList() {
        return binDataList;
    }

    /**
     * The live Hangul face-name list, holding Gulim and Batang at positions 0 and 1 by default.
     * Appending keeps those positions; inserting before them would change which fonts faceNameID 0
     * and 1 select.
     */
    public ObjectList getHangulFaceNameList() {
        return hangulFaceNameList;
    }

    public ObjectList getLatinFaceNameList() {
        return latinFaceNameList;
    }

    public ObjectList getHanjaFaceNameList() {
        return hanjaFaceNameList;
    }

    public ObjectList getJapaneseFaceNameList() {
        return japaneseFaceNameList;
    }

    public ObjectList getOtherFaceNameList() {
        return otherFaceNameList;
    }

    public ObjectList getSymbolFaceNameList() {
        return symbolFaceNameList;
    }

    public ObjectList getUserFaceNameList() {
        return userFaceNameList;
    }

    /**
     * The live border-fill list. New entries appended here get numbers from 3 upward, since the
     * defaults take 0 to 2.
     */
    public ObjectList getBorderFillList() {
        return borderFillList;
    }

    /**
     * The live character-shape list. Appended shapes receive numbers from 5 upward.
     */
    public ObjectList getCharShapeList() {
        return charShapeList;
    }

    public ObjectList getTabDefList() {
        return tabDefList;
    }

    public ObjectList getNumberingList() {
        return numberingList;
    }

    /**
     * The live paragraph-shape list. Appended shapes receive numbers from 12 upward, after the
     * twelve defaults.
     */
    public ObjectList getParaShapeList() {
        return paraShapeList;
    }

    /**
     * The live style list. Appended styles receive numbers from 14 upward; a new style's own
     * setNextStyleID value is not adjusted here.
     */
    public ObjectList getStyleList() {
        return styleList;
    }

    /**
     * Returns the forbidderChar field; the getter's name spells the type differently from the
     * field.
     */
    public RecordForbiddenChar getForbiddenChar() {
        return forbidderChar;
    }
}
