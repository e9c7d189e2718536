/*
 * Tracks cross controls, which start in one report section and end in a later one, while sections
 * are laid out page by page. It adjusts their heights and the sections that hold their document
 * controls. A CrossContextPage keeps the current page's sections and pairs each hidden section
 * with its visible neighbours, and CrossData keeps one CrossControlStack per multi-page index. The
 * caller runs init, then newPage, addSection for each section and endPage for each page.
 * adjustControl reads the section list that endPage captures, so it has to follow endPage for that
 * page.
 */
package com.welnonor.clipreport.engine.builder.cross.context;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.engine.builder.cross.data.CrossControl;
import com.welnonor.clipreport.engine.builder.cross.data.CrossControlStack;
import com.welnonor.clipreport.engine.builder.cross.data.CrossData;
import com.welnonor.clipreport.engine.builder.cross.data.CrossPage;
import com.welnonor.clipreport.engine.builder.cross.data.CrossSection;
import com.welnonor.clipreport.engine.builder.cross.index.CrossSectionIndex;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorage;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorageControlInfo;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlCross;
import com.welnonor.clipreport.engine.form.section.FormSubSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CrossContext {
    private CrossContextPage contextPage = new CrossContextPage();
    private CrossData crossData;
    private CrossSectionIndex sectionIndex;

    public void init(CrossSectionIndex sectionIndex, CrossData crossData) {
        this.sectionIndex = sectionIndex;
        this.crossData = crossData;
        contextPage.init(this.crossData.getPageData());
    }

    public void newPage() {
        contextPage.newPage();
    }

    public void addSection(CrossControlTemporaryStorage crossControlTemporaryStorage) {
        // Sections added before the first newPage are dropped, because contextPage has no
        // CrossPage yet to record boundary and repeat sections on.
        if (contextPage.isNull() == false)
            contextPage.addSection(crossControlTemporaryStorage);
    }

    public void endPage() {
        // The section list and hidden pairings are fixed first, and only then does
        // resetControlList rebuild the stacks, so that controls still open carry on.
        contextPage.endPage();
        resetControlList();
    }

    public void adjustCrossControl() {
        adjustControl();
        adjustNoneBreakableControl();
    }

    /**
     * For each multi-page index, the stack is replaced by copies of its controls whose break flag
     * is false, and broken controls are dropped. Each copy is anchored to the top section of its
     * start page and its document control is moved into that section. A control whose start page
     * has no top section is dropped as well. A new stack is filled rather than editing the map
     * being iterated.
     */
    private void resetControlList() {
        for (int x = 0; x < crossData.getMultiPageCount(); x++) {
            CrossControlStack controlStackTarget = new CrossControlStack();
            CrossControlStack controlStackSrc = crossData.getCrossControlData(x);
            Collection<CrossControl> list = controlStackSrc.getList().values();
            for (CrossControl crossControl : list) {
                if (crossControl.getBreak() == false) {
                    CrossPage page = getStartPage(crossControl);
                    CrossSection topSection = getTopSection(page, crossControl);
                    if (topSection != null) {
                        CrossControl nrCrossControl = crossControl.copy();
                        nrCrossControl.setBreak(false);
                        nrCrossControl.setStartSection(topSection);
                        moveSectionDocument(topSection, nrCrossControl, x);
                        controlStackTarget.put(nrCrossControl);
                    }
                }
            }
            crossData.setCrossControlData(controlStackTarget, x);
        }
    }

    // 다음페이지로 넘어가는 control은 넘어가는 페이지에서 허당이 되기때문에 시작하는 페이지에서 height 수정
    private void adjustNoneBreakableControl() {
        // Runs after adjustControl in adjustCrossControl. Any control that reached its end section
        // on this page is already flagged broken and is skipped here, so only controls running
        // past the page are stretched.
        for (int x = 0; x < crossData.getMultiPageCount(); x++) {
            Map<FormControl, CrossControl> controlStack = crossData.getCrossControlData(x).getList();
            for (CrossControl crossControl : controlStack.values()) {
                if (crossControl.getBreak() == false)
                    adjustControlStartPage(crossControl, x);
            }
        }
    }

    // 페이지 추가 완료된 후 추가 컨트롤의 height 값 보정및 추가 컨트롤의 file pointer 보정
    public void adjustControl() {
        // The list is null between newPage and endPage, so this method has to run after endPage.
        // Sections are visited in the order the list holds them.
        ArrayList<CrossSection> sectionList = contextPage.getSectionList();
        for (CrossSection crossSection : sectionList) {
            // 페이지 반복 컨트롤 처리
            for (int x = 0; x < crossData.getMultiPageCount(); x++) {
                adjustByMultiPage(crossSection, x);
            }
        }
    }

    /**
     * Within one section, restoring and pruning happen before breaking, and adding comes last. So
     * a control added in this call is neither broken nor pruned by it.
     */
    public void adjustByMultiPage(CrossSection crossSection, int multiPageIndex) {
        checkControlBreak(crossSection, multiPageIndex); //start section restore
        breakControl(crossSection, multiPageIndex); // end section last file pointer
        addControl(crossSection, multiPageIndex); // start or break -> new control
    }

    /**
     * A broken control whose start form is this section's form is revived. For an open control,
     * its duplicate document control in this section is removed, so that one document control
     * stands for it.
     */
    private void checkControlBreak(CrossSection crossSection, int multiPageIndex) {
        Map<FormControl, CrossControl> list = getCrossControlList(multiPageIndex);
        Collection<CrossControl> controlList = list.values();
        for (CrossControl crossControl : controlList) {
            if (crossControl.getBreak()) {
                if (equalStartSection(crossControl, crossSection))
                    updateStartState(crossControl, crossSection, multiPageIndex);
            } else {
                deleteOverlapControl(crossControl, crossSection, multiPageIndex);
            }
        }
    }

    /**
     * True only when the form's name equals controlName, the context is on page pageNumber and the
     * break flag equals isBreak.
     */
    private boolean findControl(CrossControl crossControl, String controlName, int pageNumber, boolean isBreak, CrossSection crossSection, int multiPageIndex) {
        if (crossControl.getForm().getName().equals(controlName)) {
            if (contextPage.getPageNumber() == pageNumber) {
                if (crossControl.getBreak() == isBreak) {
                    return true;
                }
            }
        }
        return false;
    }

    private Map<FormControl, CrossControl> getCrossControlList(int multiPageIndex) {
        return crossData.getCrossControlData(multiPageIndex).getList();
    }

    /**
     * Compares references, so separate section objects built from the same form still match.
     */
    private boolean equalStartSection(CrossControl crossControl, CrossSection crossSection) {
        if (getCrossStartSectionForm(crossControl) == crossSection.getForm())
            return true;
        return false;
    }

    // crossControl 복구
    private void updateStartState(CrossControl crossControl, CrossSection crossSection, int multiPageIndex) {
        // Only a control with stored info in this section is revived; otherwise it stays broken.
        // The match is by form identity, so setForm keeps the same form and its stack key. The
        // document control, start page and start section are taken from this section.
        CrossControlTemporaryStorageControlInfo controlInfo = findStorageControl(crossControl, crossSection, multiPageIndex);
        if (controlInfo != null) {
            crossControl.setForm(controlInfo.getFormControl());
            crossControl.setDocument(controlInfo.getDocControl());
            crossControl.setStartPageIndex(contextPage.getCrossPage().getIndex());
            crossControl.setBreak(false);

            CrossSection section = getStartSection(crossSection);
            crossControl.setStartSection(section);
        }
    }

    private CrossControlTemporaryStorageControlInfo findStorageControl(CrossControl crossControl, CrossSection crossSection, int multiPageIndex) {
        ArrayList<CrossControlTemporaryStorageControlInfo> list = crossSection.getControlInfoList(multiPageIndex);
        for (CrossControlTemporaryStorageControlInfo control : list) {
            if (control.getFormControl() == crossControl.getForm()) {
                return control;
            }
        }
        return null;
    }

    /**
     * Matching is by form reference. Only the section document's list loses the control; the
     * stored info list is kept.
     */
    private void deleteOverlapControl(CrossControl crossControl, CrossSection crossSection, int multiPageIndex) {
        ArrayList<CrossControlTemporaryStorageControlInfo> controlName = crossSection.getControlInfoList(multiPageIndex);
        for (CrossControlTemporaryStorageControlInfo controlTemporaryStorageControlInfo : controlName) {
            FormControl controlForm = controlTemporaryStorageControlInfo.getFormControl();
            if (controlForm == crossControl.getForm()) {
                DocumentControl control = controlTemporaryStorageControlInfo.getDocControl();
                crossSection.getDocument().getControlList(multiPageIndex).remove(control);
            }
        }
    }

    private FormSubSection getCrossStartSectionForm(CrossControl crossControl) {
        return crossControl.getStartSubSectionForm();
    }

    /**
     * A control whose end section, as looked up in sectionIndex, is this section is handled in
     * three steps. Its document control is first moved out of a hidden start section, then its
     * height is set, and finally it is flagged broken so that resetControlList drops it.
     */
    private void breakControl(CrossSection crossSection, int multiPageIndex) {
        Map<FormControl, CrossControl> list = getCrossControlList(multiPageIndex);
        Collection<CrossControl> controlList = list.values();
        for (CrossControl crossControl : controlList) {
            if (isBreakable(crossControl, crossSection)) {
                moveIfHiddenConditionToVisibleSection(crossControl, multiPageIndex);

                adjustControl(crossControl, crossSection);
                crossControl.setBreak(true);
            }
        }
    }

    private boolean isBreakable(CrossControl crossControl, CrossSection crossSection) {
        if (getCrossEndSectionForm(crossControl) == crossSection.getForm())
            return true;
        return false;
    }

    private FormSubSection getCrossEndSectionForm(CrossControl crossControl) {
        return sectionIndex.getCrossEndSectionForm((FormControlCross) crossControl.getForm());
    }

    private void adjustControlStartPage(CrossControl crossControl, int multiPageIndex) {
        // start section 이 hiddencondition 조용한 여러장으로 겹쳐있는 상태로 실제 draw 된다.
        moveIfHiddenConditionToVisibleSection(crossControl, multiPageIndex);

        // The height runs from the control's top on its start page to the bottom of that page's
        // bottom section. For example, a bottom of 1000 and a top of 300 give 700. A result of
        // zero or less keeps the old height.
        CrossPage page = getStartPage(crossControl);
        CrossSection crossSection = getBottomSection(page, crossControl);
        int height = crossSection.getArea().getBottom() - crossControl.getRectInPage().getTop();
        if (height > 0)
            crossControl.setHeight(height);
    }


    /**
     * A start section counts as hidden when its hide flag is set or it is not visible. For a
     * CrossHiddenSection, getDocument returns its visible neighbour's document, so the control
     * moves to the section that is drawn.
     */
    private void moveIfHiddenConditionToVisibleSection(CrossControl crossControl, int multiPageIndex) {
        CrossSection startSection = crossControl.getStartSection();
        if (contextPage.isHiddenCondition(startSection)) {
            moveSectionDocument(startSection, crossControl, multiPageIndex);
        }
    }

    // start section 을 숨김조건을 만족하는 건너띈 visible 섹션으로 이동
    private void moveSectionDocument(CrossSection crossSection, CrossControl crossControl, int multiPageIndex) {
        DocumentControl docControl = crossControl.getDocument();
        DocumentSubSection section = crossSection.getDocument();

        DocumentControlList controlList = section.getControlList(multiPageIndex);
        controlList.findIfAdd(docControl);
        docControl.setParentSubSection(section);
        docControl.getRect().setTop(0);
        docControl.getRect().setBottom(0);
    }

    /**
     * CrossSectionUtil.isBoundaryAcross chooses between the page's header/footer top section and
     * its repeat top section. CrossContextPage fills either one from the other group when its own
     * group is empty.
     */
    private CrossSection getTopSection(CrossPage page, CrossControl crossControl) {
        if (CrossSectionUtil.isBoundaryAcross(crossControl, sectionIndex)) {
            return page.getBoundaryTopSection();
        }
        return page.getRepeatTopSection();
    }

    private CrossSection getBottomSection(CrossPage page, CrossControl crossControl) {
        if (CrossSectionUtil.isBoundaryAcross(crossControl, sectionIndex)) {
            return page.getBoundaryBottomSection();
        }
        return page.getRepeatBottomSection();
    }

    private CrossPage getStartPage(CrossControl crossControl) {
        int pageIndex = crossControl.getStartPageIndex();
        return crossData.getPageData().getPage(pageIndex);
    }

    /**
     * The height reaches from the control's top in the page to this section's top plus the form's
     * Y2. With a section top of 500, a Y2 of 40 and a control top of 300, it becomes 240. Zero or
     * less keeps the old height.
     */
    private void adjustControl(CrossControl control, CrossSection section) {
        FormControlCross ctrlForm = (FormControlCross) control.getForm();
        int height = section.getArea().getTop() + ctrlForm.getY2() - control.getRectInPage().getTop();
        if (height > 0)
            control.setHeight(height);
    }

    /**
     * Sub-report sections start no cross controls. A visible info that does not end in this
     * section starts a control only if the stack has none for its form, so restored or carried
     * controls are not added twice.
     */
    private void addControl(CrossSection section, int multiPageIndex) {
        if (isSubReportSection(section)) return;
        ArrayList<CrossControlTemporaryStorageControlInfo> list = section.getControlInfoList(multiPageIndex);
        for (CrossControlTemporaryStorageControlInfo info : list) {
            if (isVisibleControl(info) && isCrossControl(info, section)) {
                ifAddControlMap(info, section, multiPageIndex);
            }
        }
    }

    private boolean isSubReportSection(CrossSection section) {
        FormSubSection formSection = section.getForm();
        if (formSection.getFormSubSectionType() == FormSubSectionType.SubReport)
            return true;
        return false;
    }

    private boolean isVisibleControl(CrossControlTemporaryStorageControlInfo info) {
        FormControl control = info.getFormControl();
        FormControlCross controlCross = (FormControlCross) control;
        return controlCross.isVisible();
    }

    private boolean isCrossControl(CrossControlTemporaryStorageControlInfo info, CrossSection section) {
        return isCrossControl((FormControlCross) info.getFormControl(), section);
    }

    private boolean isCrossControl(FormControlCross crossControlForm, CrossSection section) {
        if (section.getForm() != sectionIndex.getCrossEndSectionForm(crossControlForm))
            return true;
        return false;
    }

    private void ifAddControlMap(CrossControlTemporaryStorageControlInfo info, CrossSection section, int multiPageIndex) {
        CrossControl crossControl;
        CrossControlStack controlMap = crossData.getCrossControlData(multiPageIndex);
        if (!controlMap.containsForm(info.getFormControl())) {
            crossControl = makeNewControl(info, section);
            controlMap.put(crossControl);
        }
    }

    /**
     * The new control records this section's form for equalStartSection and starts on the current
     * page, unbroken.
     */
    private CrossControl makeNewControl(CrossControlTemporaryStorageControlInfo info, CrossSection section) {
        CrossControl crossControl = new CrossControl();
        crossControl.setForm(info.getFormControl());
        crossControl.setDocument(info.getDocControl());
        crossControl.setStartPageIndex(contextPage.getCrossPage().getIndex());
        crossControl.setStartSubSectionForm(section.getForm());
        crossControl.setBreak(false);

        CrossSection crossSection = getStartSection(section);
        crossControl.setStartSection(crossSection);
        return crossControl;
    }

    /**
     * Falls back to the section itself when it is visible or when endPage found no visible section
     * after it.
     */
    private CrossSection getStartSection(CrossSection curSection) {
        if (contextPage.isHiddenCondition(curSection)) {
            return contextPage.getStartHideSection(curSection);
        } else {
            return curSection;
        }
    }
}
