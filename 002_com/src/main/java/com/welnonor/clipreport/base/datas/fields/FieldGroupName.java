/*
 * A Field with the letter '*' that names a Group. Its type ID comes from the constructor, so one
 * class covers report, chart and crosstab group names. Stored references wait in refStorage until
 * link resolves the one under key 2350 into linkedGroup and then clears the storage.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.groups.Group;

/**
 * FieldGroupName 클래스
 *
 */
public class FieldGroupName extends Field {
    private int objectID;
    private Group linkedGroup = null;
    private RefInfomationStorage refStorage;

    public FieldGroupName(int objectID) {
        this.objectID = objectID;
        this.refStorage = new RefInfomationStorage();
    }

    @Override
    public int getObjectID() {
        return this.objectID;
    }

    @Override
    public char getFieldLetter() {
        return '*';
    }

    @Override
    public void link(RefObjectLinker linker) {
        this.linkedGroup = (Group) linker.getRefObject(this.refStorage.getRefInfomation(2350));
        // The storage is emptied after the lookup, so it must be filled before link is called.
        this.refStorage.clear();
    }

    public Group getLinkedGroup() {
        return this.linkedGroup;
    }

    public void setLinkedGroup(Group linkedGroup) {
        this.linkedGroup = linkedGroup;
    }

    public RefInfomationStorage getRefStorage() {
        return this.refStorage;
    }
}
