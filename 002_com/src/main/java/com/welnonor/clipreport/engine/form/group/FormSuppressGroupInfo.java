/*
 * Holds settings for suppressing groups: a SuppressGroupMethod, an integer parameter number1, a
 * flag addGroupForSuppressed and a name groupNameForSuppressed. Defaults are None, 0, false and an
 * empty name.
 */
package com.welnonor.clipreport.engine.form.group;

import com.welnonor.clipreport.base.enums.SuppressGroupMethod;

public class FormSuppressGroupInfo {
    
    private SuppressGroupMethod method;
    private int number1;
    private boolean addGroupForSuppressed;
    private String groupNameForSuppressed;
    
    public FormSuppressGroupInfo() {
        method = SuppressGroupMethod.None;
        number1 = 0;
        addGroupForSuppressed = false;
        groupNameForSuppressed = "";
    }
    
    public void deleteMe() {
        // deleteMe only nulls the name, so getGroupNameForSuppressed returns null afterwards while
        // the other settings keep their values.
        groupNameForSuppressed = null;
    }
    
    public SuppressGroupMethod getMethod() {
        return method;
    }

    public void setMethod(SuppressGroupMethod method) {
        this.method = method;
    }

    public int getNumber1() {
        return number1;
    }

    public void setNumber1(int number1) {
        this.number1 = number1;
    }

    public boolean isAddGroupForSuppressed() {
        return addGroupForSuppressed;
    }

    public void setAddGroupForSuppressed(boolean addGroupForSuppressed) {
        this.addGroupForSuppressed = addGroupForSuppressed;
    }

    public String getGroupNameForSuppressed() {
        return groupNameForSuppressed;
    }

    public void setGroupNameForSuppressed(String groupNameForSuppressed) {
        this.groupNameForSuppressed = groupNameForSuppressed;
    }

}
