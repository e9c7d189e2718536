/*
 * Base for PPT records that hold other records. The body is the children in list order, each
 * writing itself, and the size counts one header plus each child's body. Subclasses fill the list
 * before writing, and the list order is the byte order.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.Record;
import com.welnonor.clipreport.export.lib.ppt.RecordHeader;
import com.welnonor.clipreport.export.lib.ppt.RecordSort;

import java.io.IOException;
import java.util.ArrayList;

public class Container extends com.welnonor.clipreport.export.lib.ppt.Record {
    protected ArrayList<Record> childRecordList;

    public Container(int recVer, int recInstance, int recType) {
        setHeader(recVer, recInstance, recType, 0L);
        childRecordList = new ArrayList<Record>();
    }

    @Override
    public void writeBody(Writer writer) throws IOException {
        for (Record child : childRecordList) {
            child.write(writer);
        }
    }

    @Override
    public long getBodySize() {
        long ret = 0;
        for (Record child : childRecordList) {
            // Two children with bodies of 10 and 20 bytes give 2 × RecordHeader.getSize() + 30.
            ret += RecordHeader.getSize();
            ret += child.getBodySize();
        }
        return ret;
    }

    @Override
    public RecordSort getSort() {
        return RecordSort.Container;
    }

    public int getChildRecordCount() {
        return childRecordList.size();
    }

    public Record getChildRecord(int index) {
        return childRecordList.get(index);
    }

    public void addChildRecord(Record newChlidRecord) {
        childRecordList.add(newChlidRecord);
    }

    public void deleteAllChildRecord() {
        childRecordList.clear();
    }

    /**
     * Inserts, shifting later children right; index must be from 0 to the current count or
     * ArrayList throws.
     */
    public void setChildRecodeIndex(int index, Record newChlidRecord) {
        childRecordList.add(index, newChlidRecord);
    }
}
