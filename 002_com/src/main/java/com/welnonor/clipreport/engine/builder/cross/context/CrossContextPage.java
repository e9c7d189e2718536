/*
 * Keeps the state of the page being built: the CrossPage from newPage, its sections by top, and
 * which sections are header/footer boundary sections or repeat sections. Each addSection refreshes
 * the page's boundary and repeat top and bottom sections. endPage fixes the section list and pairs
 * each hidden section with the nearest visible section after it and before it. init must come
 * before newPage, and newPage clears the previous page's state.
 */
package com.welnonor.clipreport.engine.builder.cross.context;

import com.welnonor.clipreport.engine.builder.cross.data.CrossPage;
import com.welnonor.clipreport.engine.builder.cross.data.CrossPageData;
import com.welnonor.clipreport.engine.builder.cross.data.CrossSection;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorage;
import com.welnonor.clipreport.engine.form.section.FormSubSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class CrossContextPage {
    private CrossPageData pageData;
    private int pageNumber;
    private CrossPage page;
    private ArrayList<CrossSection> sectionMapBuf;

    private CrossMultiMap crossSectionMap;
    /**
     * Keyed by section top, so iteration runs from top to bottom, and a later section with the
     * same top replaces the earlier one.
     */
    private TreeMap<Integer, CrossSection> boundaryMap;
    private TreeMap<Integer, CrossSection> repeatMap;

    /**
     * Keyed by the hidden section's form. Each value pairs that section with the next visible
     * section (start map) or the previous visible section (end map).
     */
    private HashMap<FormSubSection, CrossSection> startHiddenSectionMap;
    private HashMap<FormSubSection, CrossSection> endHiddenSectionMap;

    public CrossContextPage() {
        pageNumber = 0;
        pageData = null;
        page = null;
        sectionMapBuf = null;
        crossSectionMap = new CrossMultiMap();
        boundaryMap = new TreeMap<Integer, CrossSection>();
        repeatMap = new TreeMap<Integer, CrossSection>();
        startHiddenSectionMap = new HashMap<FormSubSection, CrossSection>();
        endHiddenSectionMap = new HashMap<FormSubSection, CrossSection>();
    }

    public void newPage() {
        // Page numbers start at 1 because the counter is raised before the first page is made.
        page = pageData.newPage(++pageNumber);
        sectionMapBuf = null;
        crossSectionMap.clear();
        boundaryMap.clear();
        repeatMap.clear();
        startHiddenSectionMap.clear();
        endHiddenSectionMap.clear();
    }

    public void init(CrossPageData pageData) {
        this.pageData = pageData;
    }

    public void addSection(CrossControlTemporaryStorage section) {
        CrossSection crossSection = addNewSectionMap(section);
        saveBoundarySection(crossSection);
    }

    private CrossSection addNewSectionMap(CrossControlTemporaryStorage section) {
        CrossSection crossSection = new CrossSection(section);
        crossSectionMap.put(crossSection.getArea().getTop(), crossSection);
        return crossSection;
    }

    public void endPage() {
        sectionMapBuf = crossSectionMap.getList();
        makeHiddenSectionMap();
    }

    /**
     * Sections matched by CrossSectionUtil.isHeaderFooterSection go to boundaryMap and all others
     * go to repeatMap. Both pairs of page sections are then recomputed after every add.
     */
    public void saveBoundarySection(CrossSection section) {
        if (CrossSectionUtil.isHeaderFooterSection(section)) {
            boundaryMap.put(section.getArea().getTop(), section);
        } else {
            repeatMap.put(section.getArea().getTop(), section);
        }
        saveBoundarySection(this.boundaryMap);
        saveRepeatSection(this.repeatMap);
    }

    /**
     * An empty map falls back to the other one. A section has just been put into one of the two
     * maps, so the fallback stops after one step. With tops 0, 120 and 800, the top section is the
     * one at 0 and the bottom is the one at 800; a single section is both.
     */
    private void saveBoundarySection(TreeMap<Integer, CrossSection> map) {
        if (map.isEmpty()) {
            saveBoundarySection(repeatMap);
        } else {
            if (map.size() == 1) {
                CrossSection crossSection = getFirstSection(map);
                page.setBoundaryTopSection(crossSection);
                page.setBoundaryBottomSection(crossSection);
            } else {
                CrossSection crossSection = getFirstSection(map);
                page.setBoundaryTopSection(crossSection);

                crossSection = getLastSection(map);
                page.setBoundaryBottomSection(crossSection);
            }
        }
    }

    /**
     * An empty repeat map takes its top and bottom sections from the boundary sections instead.
     */
    private void saveRepeatSection(TreeMap<Integer, CrossSection> map) {
        if (map.isEmpty()) {
            saveRepeatSection(boundaryMap);
        } else {
            if (map.size() == 1) {
                CrossSection crossSection = getFirstSection(map);
                page.setRepeatTopSection(crossSection);
                page.setRepeatBottomSection(crossSection);
            } else {
                CrossSection crossSection = getFirstSection(map);
                page.setRepeatTopSection(crossSection);

                crossSection = getLastSection(map);
                page.setRepeatBottomSection(crossSection);
            }
        }
    }

    private CrossSection getLastSection(TreeMap<Integer, CrossSection> map) {
        return map.get(map.lastKey());
    }

    /**
     * A TreeMap's first entry holds the smallest key, so this is the section with the lowest top.
     */
    private CrossSection getFirstSection(TreeMap<Integer, CrossSection> map) {
        return map.entrySet().iterator().next().getValue();
    }

    public CrossPage getCrossPage() {
        return page;
    }

    private void print() {
        ArrayList<CrossSection> list = crossSectionMap.getList();
        for (CrossSection crossSection : list) {
        }
    }

    public ArrayList<CrossSection> getSectionList() {
        return sectionMapBuf;
    }

    /**
     * Returns the pair with the next visible section, or the section itself when it is not hidden
     * or no visible section follows it.
     */
    public CrossSection getStartHideSection(CrossSection curSection) {
        if (startHiddenSectionMap.containsKey(curSection.getForm())) {
            return startHiddenSectionMap.get(curSection.getForm());
        } else {
            return curSection;
        }
    }

    public CrossSection getEndHideSection(CrossSection curSection) {
        if (endHiddenSectionMap.containsKey(curSection.getForm())) {
            return endHiddenSectionMap.get(curSection.getForm());
        } else {
            return curSection;
        }
    }

    /**
     * Example: with A visible, B hidden and C visible, B maps to (B, C) in the start map and to
     * (B, A) in the end map. A hidden first section gets no end entry.
     */
    private void makeHiddenSectionMap() {
        for (CrossSection crossSection : sectionMapBuf) {
            if (isHiddenCondition(crossSection)) {
                addNewStartHiddenSection(crossSection);
                addNewEndHiddenSection(crossSection);
            }
        }
    }

    public boolean isHiddenCondition(CrossSection crossSection) {
        if (crossSection.isHide() == false && crossSection.isVisible() == true) {
            return false;
        }
        return true;
    }

    private void addNewStartHiddenSection(CrossSection srcSection) {
        CrossSection crossSection = findNextVisibleConditionSection(srcSection);
        if (crossSection != null) {
            CrossSection hiddenSection = new CrossHiddenSection(srcSection, crossSection);
            startHiddenSectionMap.put(hiddenSection.getForm(), hiddenSection);
        }
    }

    private CrossSection findNextVisibleConditionSection(CrossSection srcSection) {
        // Treats getIndex as the section's position in sectionMapBuf and skips hidden sections in
        // between.
        for (int x = srcSection.getIndex() + 1; x < sectionMapBuf.size(); x++) {
            CrossSection targetSection = sectionMapBuf.get(x);
            if (isHiddenCondition(targetSection) == false) {
                return targetSection;
            }
        }
        return null;
    }

    private void addNewEndHiddenSection(CrossSection srcSection) {
        CrossSection crossSection = findPrevVisibleConditionSection(srcSection);
        if (crossSection != null) {
            CrossSection hiddenSection = new CrossHiddenSection(srcSection, crossSection);
            endHiddenSectionMap.put(hiddenSection.getForm(), hiddenSection);
        }
    }

    private CrossSection findPrevVisibleConditionSection(CrossSection srcSection) {
        for (int x = srcSection.getIndex() - 1; x >= 0; x--) {
            CrossSection targetSection = sectionMapBuf.get(x);
            if (isHiddenCondition(targetSection) == false) {
                return targetSection;
            }
        }
        return null;
    }

    /**
     * True before the first newPage.
     */
    public boolean isNull() {
        if (page == null)
            return true;
        return false;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
