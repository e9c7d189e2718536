/*
 * Holds the hidden-section storages and the section index given by init, and can fold cross
 * controls from those storages into a target section. For every hidden storage and multi-page
 * index, each control that does not end in its own section is appended to the target's info list.
 * Its document control is reparented to the target document, given a zero top and added there.
 * Afterwards the hidden-section data is cleared.
 */
package com.welnonor.clipreport.engine.builder.cross.context;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.engine.builder.cross.data.CrossHideSectionData;
import com.welnonor.clipreport.engine.builder.cross.index.CrossSectionIndex;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorage;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorageControlInfo;
import com.welnonor.clipreport.engine.form.control.FormControlCross;
import com.welnonor.clipreport.engine.form.section.FormSubSection;

import java.util.ArrayList;

public class CrossContextHide {
    private CrossHideSectionData hideSectionData;
    private CrossSectionIndex sectionIndex;

    public void init(CrossHideSectionData hideSectionData, CrossSectionIndex sectionIndex) {
        this.hideSectionData = hideSectionData;
        this.sectionIndex = sectionIndex;
    }

    // 현재는 아무 동작도 하지 않는다.
    public void moveHideControl(CrossControlTemporaryStorage section) {
    }

    /**
     * Indices run over the source storage's list count, so the target needs at least as many
     * multi-page lists. The clear runs once, after all sources are merged.
     */
    private void moveHideControl2(CrossControlTemporaryStorage targetSection) {
        ArrayList<CrossControlTemporaryStorage> list = hideSectionData.getHideSectionList();
        for (CrossControlTemporaryStorage srcSection : list) {
            for (int x = 0; x < srcSection.getControlInfoListSize(); x++) {
                ArrayList<CrossControlTemporaryStorageControlInfo> srcControlList = srcSection.getControlInfoList(x);
                ArrayList<CrossControlTemporaryStorageControlInfo> targetControlList = targetSection.getControlInfoList(x);

                moveHideControl3(srcControlList, targetControlList, srcSection, targetSection, x);
            }
        }
        hideSectionData.clear();
    }

    private void moveHideControl3(ArrayList<CrossControlTemporaryStorageControlInfo> srcControlList, ArrayList<CrossControlTemporaryStorageControlInfo> targetControlList, CrossControlTemporaryStorage srcSection, CrossControlTemporaryStorage targetSection, int multiPageIndex) {
        // Source lists are left as they are; the hidden storages are dropped only by the later
        // clear of hideSectionData.
        for (CrossControlTemporaryStorageControlInfo srcControl : srcControlList) {
            if (isCrossControl(srcControl, srcSection)) {
                targetControlList.add(srcControl);
                DocumentControl control = srcControl.getDocControl();
                control.setParentSubSection(targetSection.getDocSubSection());
                control.getRect().setTop(0);
                targetSection.getDocSubSection().getControlList(multiPageIndex).addControl(control);
            }
        }
    }

    /**
     * A control counts when its end section form is, by reference, not this storage's form. A form
     * that is not a FormControlCross fails the cast.
     */
    private boolean isCrossControl(CrossControlTemporaryStorageControlInfo info, CrossControlTemporaryStorage section) {
        FormControlCross crossControl = (FormControlCross) info.getFormControl();
        FormSubSection crossSection = section.getFormSubSection();
        if (crossSection != sectionIndex.getCrossEndSectionForm(crossControl))
            return true;
        return false;
    }
}
