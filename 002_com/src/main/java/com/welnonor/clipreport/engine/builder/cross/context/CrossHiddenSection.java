/*
 * Represents a hidden section paired with a visible neighbour in a page's hidden-section maps.
 * Form, section type, index, hide and visible flags and text come from the hidden section, so
 * lookups by form and the hidden test still match it. Document, area, stored control infos and
 * multi-page count come from the visible section. As a result, controls placed through the pair
 * land in the drawn section and are measured against it.
 */
package com.welnonor.clipreport.engine.builder.cross.context;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.engine.builder.cross.data.CrossSection;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorageControlInfo;
import com.welnonor.clipreport.engine.form.section.FormSectionType;
import com.welnonor.clipreport.engine.form.section.FormSubSection;

import java.util.ArrayList;

public class CrossHiddenSection extends CrossSection {
    private CrossSection hiddenSection;
    private CrossSection visibleSection;

    public CrossHiddenSection(CrossSection hiddenSection, CrossSection visibleSection) {
        this.hiddenSection = hiddenSection;
        this.visibleSection = visibleSection;
    }

    @Override
    public FormSubSection getForm() {
        return hiddenSection.getForm();
    }

    @Override
    public DocumentSubSection getDocument() {
        return visibleSection.getDocument();
    }

    @Override
    public ArrayList<CrossControlTemporaryStorageControlInfo> getControlInfoList(int index) {
        return visibleSection.getControlInfoList(index);
    }

    @Override
    public FormSectionType getSectionType() {
        return hiddenSection.getSectionType();
    }

    @Override
    public Rect getArea() {
        return visibleSection.getArea();
    }

    @Override
    public String toString() {
        return hiddenSection.toString();
    }

    @Override
    public int getIndex() {
        return hiddenSection.getIndex();
    }

    @Override
    public void setIndex(int index) {
        hiddenSection.setIndex(index);
    }

    @Override
    public int getMultiPageCount() {
        return visibleSection.getMultiPageCount();
    }

    @Override
    public boolean isHide() {
        return hiddenSection.isHide();
    }

    @Override
    public boolean isVisible() {
        return hiddenSection.isVisible();
    }

}
