/*
 * Holds an optional rsidRoot wrapper, which stays null until create_rsidRoot runs, plus an ordered
 * list of rsid wrappers. get_rsid throws IndexOutOfBoundsException for an index outside 0 to
 * getCount_rsid()-1.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;

import java.util.ArrayList;

public class Rsids {

    public Rsids() {
    }

    public OnlyStringValueElement create_rsidRoot() {
        rsidRoot = new OnlyStringValueElement("");
        return rsidRoot;
    }

    public OnlyStringValueElement get_rsidRoot() {
        return rsidRoot;
    }

    /**
     * Each call wraps the id in a new element and appends it in call order. Duplicate ids are
     * kept, so adding the same id twice raises the count by two.
     */
    public void add_rsid(String id) {
        rsidList.add(new OnlyStringValueElement(id));
    }

    public int getCount_rsid() {
        return rsidList.size();
    }

    public OnlyStringValueElement get_rsid(int index) {
        return rsidList.get(index);
    }


    private OnlyStringValueElement rsidRoot = null;
    private ArrayList<OnlyStringValueElement> rsidList = new ArrayList<OnlyStringValueElement>();
}
