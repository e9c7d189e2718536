package com.welnonor.clipreport.export.hwpx.contents.header.tabproperties;

import java.util.ArrayList;
import java.util.List;

/**
 * 카테고리 : Tab Properties
 * 세부 카테고리 : NONE
 * 역할 : Tab 정보를 저장합니다.
 */
public class TabProperties {
    private List<TabPr> tabProperties = new ArrayList<>();

    public int getItemCnt() {
        return tabProperties.size();
    }

    public void addTabPr(TabPr tabPr) {
        tabProperties.add(tabPr);
    }

    /**
     * Entries keep insertion order. The index must be below getItemCnt(), or the list throws
     * IndexOutOfBoundsException.
     */
    public TabPr getTabPr(int index) {
        return tabProperties.get(index);
    }
}
