package com.welnonor.clipreport.base.page;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;

/**
 * 메인페이지
 */
public class MainPage extends RexObject {
    /**
     * The paper fields are plain values: setting paperType or paperOrientationType never updates
     * width, height or margins here, so callers must keep them consistent.
     */
    protected PaperType paperType;
    protected int paperWidth;
    protected int paperHeight;
    protected PaperOrientation paperOrientationType;
    protected boolean paperOrientationUse;
    /**
     * A short; setPaperHorizontalCount stores any value, including zero or a negative one.
     */
    protected short paperHorizontalCount;
    protected int leftMargin;
    protected int topMargin;
    protected int rightMargin;
    protected int bottomMargin;
    protected int paperGutter;
    protected boolean paperMirrorMargin;
    protected MultiColumnDirection multiColumnDirection;
    /**
     * Kept as a raw int, unlike multiColumnDirection which is an enum, and no range is enforced.
     */
    protected int sectionDirection;
    protected RexObjectList<Section> sectionList;
    protected RexObjectList<SubPageInfo> subPageInfoList;

    /**
     * MainPage 객체를 생성한다.
     */
    public MainPage() {
        initializeProperties();
        createChildObjects();
    }

    /**
     * Defaults are A4, orientation Potrait with orientation applied, 2100 by 2970, one page
     * across, 50 on every side, no gutter and no mirror margins. With these, the space inside the
     * margins is 2100 - 50 - 50 = 2000 wide and 2970 - 50 - 50 = 2870 high.
     */
    private void initializeProperties() {
        paperType = PaperType.A4;
        paperWidth = 2100;
        paperHeight = 2970;
        paperOrientationType = PaperOrientation.Potrait;
        paperOrientationUse = true;
        paperHorizontalCount = 1;
        leftMargin = 50;
        topMargin = 50;
        rightMargin = 50;
        bottomMargin = 50;
        paperGutter = 0;
        paperMirrorMargin = false;
        multiColumnDirection = MultiColumnDirection.DownAcross;
        sectionDirection = 0;
    }

    /**
     * The casts assume createObject returns lists for 3600 and 3570, which PageObjectFactory
     * builds as RexObjectList instances.
     */
    private void createChildObjects() {
        sectionList = (RexObjectList<Section>) createObject(ObjectID.OID_SectionList);
        subPageInfoList = (RexObjectList<SubPageInfo>) createObject(ObjectID.OID_SubPageInfoList);
    }

    @Override
    public int getObjectID() {
        return ObjectID.OID_MainPage;
    }

    /**
     * Only the two lists hold references to link; the scalar paper settings need none.
     */
    @Override
    public void link(RefObjectLinker linker) {
        sectionList.link(linker);
        subPageInfoList.link(linker);
    }

    /**
     * 페이지 크기를 반환한다.
     * @return {@link PaperType}
     */
    public PaperType getPaperType() {
        return paperType;
    }

    /**
     * 페이지 크기를 설정한다.
     * @param paperType - {@link PaperType}
     */
    public void setPaperType(PaperType paperType) {
        // Width and height are left as they are; set them separately when the paper type changes.
        this.paperType = paperType;
    }

    /**
     * 페이지 너비를 반환한다.
     * @return 페이지 너비
     */
    public int getPaperWidth() {
        return paperWidth;
    }

    /**
     * 페이지 너비를 설정한다.
     * @param paperWidth - 페이지 너비
     */
    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    /**
     * 페이지 높이를 반환한다.
     * @return 페이지 높이
     */
    public int getPaperHeight() {
        return paperHeight;
    }

    /**
     * 페이지 높이를 설정한다.
     * @param paperHeight - 페이지 높이
     */
    public void setPaperHeight(int paperHeight) {
        this.paperHeight = paperHeight;
    }

    /**
     * 페이지 방향를 반환한다.
     * @return {@link PaperOrientation}
     */
    public PaperOrientation getPaperOrientationType() {
        return paperOrientationType;
    }

    /**
     * 페이지 방향을 설정한다.
     * @param paperOrientationType - {@link PaperOrientation}
     */
    public void setPaperOrientationType(PaperOrientation paperOrientationType) {
        // Width and height are not swapped here.
        this.paperOrientationType = paperOrientationType;
    }

    /**
     * 페이지 방향 적용 여부를 반환한다.
     * @return 페이지 방향 적용 여부
     */
    public boolean getPaperOrientationUse() {
        return paperOrientationUse;
    }

    /**
     * 페이지 방향 적용 여부를 설정한다.
     * @param paperOrientationUse - 페이지 방향 적용 여부
     */
    public void setPaperOrientationUse(boolean paperOrientationUse) {
        this.paperOrientationUse = paperOrientationUse;
    }

    /**
     * 페이지 가로 개수를 반환한다.
     * @return 페이지 가로 개수
     */
    public short getPaperHorizontalCount() {
        return paperHorizontalCount;
    }

    /**
     * 페이지 가로 개수를 설정한다.
     * @param paperHorizontalCount - 페이지 가로 개수
     */
    public void setPaperHorizontalCount(short paperHorizontalCount) {
        // No validation; a value below 1 is stored as given.
        this.paperHorizontalCount = paperHorizontalCount;
    }

    /**
     * 페이지의 좌측 여백을 반환한다.
     * @return 페이지의 좌측 여백
     */
    public int getLeftMargin() {
        return leftMargin;
    }

    /**
     * 페이지의 좌측 여백을 설정한다.
     * @param leftMargin - 페이지의 좌측 여백
     */
    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * 페이지의 위쪽 여백을 반환한다.
     * @return 페이지의 위쪽 여백
     */
    public int getTopMargin() {
        return topMargin;
    }

    /**
     * 페이지의 위쪽 여백을 설정한다.
     * @param topMargin - 페이지의 위쪽 여백
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * 페이지의 우측 여백을 반환한다.
     * @return 페이지의 우측 여백
     */
    public int getRightMargin() {
        return rightMargin;
    }

    /**
     * 페이지의 우측 여백을 설정한다.
     * @param rightMargin - 페이지의 우측 여백
     */
    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * 페이지의 아래쪽 여백을 반환한다.
     * @return 페이지의 아래쪽 여백
     */
    public int getBottomMargin() {
        return bottomMargin;
    }

    /**
     * 페이지의 아래쪽 여백을 설정한다.
     * @param bottomMargin - 페이지의 아래쪽 여백
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * 인쇄용지의 가상인쇄 여백(margins left, right)을 반환한다.
     * @return margins left, right
     */
    public int getPaperGutter() {
        return paperGutter;
    }

    /**
     * 인쇄용지의 가상인쇄 여백(margins left, right)을 설정한다.
     * @param paperGutter - margins left, right
     */
    public void setPaperGutter(int paperGutter) {
        // Stored apart from leftMargin and rightMargin; nothing here adds it to them.
        this.paperGutter = paperGutter;
    }

    /**
     * 인쇄용지의 가상인쇄 여백(margins inside, outside)을 반환한다.
     * @return margins inside, outside
     */
    public boolean getPaperMirrorMargin() {
        return paperMirrorMargin;
    }

    /**
     * 인쇄용지의 가상인쇄 여백(margins inside, outside)을 설정한다.
     * @param paperMirrorMargin - margins inside, outside
     */
    public void setPaperMirrorMargin(boolean paperMirrorMargin) {
        this.paperMirrorMargin = paperMirrorMargin;
    }

    /**
     * 페이지 내 Section의 정렬 순서(가로/세로)를 반환한다.
     * @return {@link MultiColumnDirection}
     */
    public MultiColumnDirection getMultiColumnDirection() {
        return multiColumnDirection;
    }

    /**
     * 페이지 내 Section의 정렬 순서(가로/세로)를 설정한다.
     * @param multiColumnDirection - {@link MultiColumnDirection}
     */
    public void setMultiColumnDirection(MultiColumnDirection multiColumnDirection) {
        this.multiColumnDirection = multiColumnDirection;
    }

    /**
     * 다단 컬럼들의 정렬 방식을 반환한다.
     * @return 다단 컬럼들의 정렬 방식
     */
    public int getSectionDirection() {
        return sectionDirection;
    }

    /**
     * 다단 컬럼들의 정렬 방식을 설정한다.
     * @param sectionDirection - 다단 컬럼들의 정렬 방식
     */
    public void setSectionDirection(int sectionDirection) {
        this.sectionDirection = sectionDirection;
    }

    /**
     * MainPage의 {@link Section} 목록 객체를 반환한다.
     * @return {@link RexObjectList<Section>}
     */
    public RexObjectList<Section> getSectionList() {
        // Returns the field itself, so changes made through it alter this page.
        return sectionList;
    }

    /**
     * 메인페이지의 {@link SubPageInfo} 객체를 반환한다.
     * @return {@link RexObjectList<SubPageInfo>}
     */
    public RexObjectList<SubPageInfo> getSubPageInfoList() {
        return subPageInfoList;
    }
}
