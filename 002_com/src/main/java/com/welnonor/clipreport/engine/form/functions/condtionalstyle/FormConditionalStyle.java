/*
 * Groups the property settings that apply to one style property, identified by an integer property
 * ID. Settings are appended in call order to a list that the getter exposes directly, so callers
 * can change it in place; deleteMe releases each setting and then empties the list.
 */
package com.welnonor.clipreport.engine.form.functions.condtionalstyle;

import java.util.ArrayList;
import java.util.Iterator;

public class FormConditionalStyle {
    private int	propertyID;
    private ArrayList<FormPropertySetting> propertySettingList;

    public FormConditionalStyle() {
        // -1 until set; FormConditionalStyleList reads this ID as the map key when the style is
        // added, so set it first.
        propertyID = -1;
        propertySettingList = new ArrayList<FormPropertySetting>();
    }

    public void deleteMe() {
        Iterator<FormPropertySetting> it = propertySettingList.iterator();
        while (it.hasNext()) {
            FormPropertySetting ps = it.next();
            ps.deleteMe();
        }
        propertySettingList.clear();
    }

    public int getPropertyID() {
        return propertyID;
    }

    public void setPropertyID(int propertyID) {
        this.propertyID = propertyID;
    }

    public void addPropertySetting(FormPropertySetting ps) {
        propertySettingList.add(ps);
    }

    public ArrayList<FormPropertySetting> getPropertySettingList() {
        return propertySettingList;
    }

}
