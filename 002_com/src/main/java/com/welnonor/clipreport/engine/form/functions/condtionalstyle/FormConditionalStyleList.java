/*
 * Indexes conditional styles by property ID in two separate maps, one for ordinary styles and one
 * for page styles, each with its own add, find, create and size methods. The key is read from the
 * style at insertion, so its property ID must already be set; a second style with the same ID
 * replaces the first. deleteMe releases every style in both maps before clearing them.
 */
package com.welnonor.clipreport.engine.form.functions.condtionalstyle;

import java.util.HashMap;
import java.util.Map;

public class FormConditionalStyleList {
    private HashMap<Integer, FormConditionalStyle> map;
    private HashMap<Integer, FormConditionalStyle> mapPage;

    public FormConditionalStyleList() {
        map = new HashMap<Integer, FormConditionalStyle>();
        mapPage = new HashMap<Integer, FormConditionalStyle>();
    }

    public void deleteMe() {
        for (Map.Entry<Integer, FormConditionalStyle> entry : map.entrySet()) {
            entry.getValue().deleteMe();
        }
        map.clear();
        for (Map.Entry<Integer, FormConditionalStyle> entry : mapPage.entrySet()) {
            entry.getValue().deleteMe();
        }
        mapPage.clear();
    }

    public void addConditionalStyle(FormConditionalStyle cs) {
        // A replaced entry is dropped without its deleteMe being called.
        map.put(cs.getPropertyID(), cs);
    }

    public FormConditionalStyle find(int propertyID) {
        return map.get(propertyID);
    }

    /**
     * Example: addNew(7) on an empty list makes getSize() 1 and find(7) return the new style;
     * calling addNew(7) again replaces it, and getSize() stays 1.
     */
    public FormConditionalStyle addNew(int propertyID) {
        FormConditionalStyle cs = new FormConditionalStyle();
        cs.setPropertyID(propertyID);
        addConditionalStyle(cs);

        return cs;
    }

    public int getSize() {
        return map.size();
    }

    public HashMap<Integer, FormConditionalStyle> getMapPage() {
        return mapPage;
    }

    public void addConditionalStylePage(FormConditionalStyle cs) {
        mapPage.put(cs.getPropertyID(), cs);
    }

    public FormConditionalStyle findPage(int propertyID) {
        return mapPage.get(propertyID);
    }

    public FormConditionalStyle addNewPage(int propertyID) {
        FormConditionalStyle cs = new FormConditionalStyle();
        cs.setPropertyID(propertyID);
        addConditionalStylePage(cs);

        return cs;
    }

    public int getPageSize() {
        return mapPage.size();
    }

}
