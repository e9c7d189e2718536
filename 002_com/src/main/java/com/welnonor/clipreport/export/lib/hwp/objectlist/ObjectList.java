/*
 * Holds HWPObject items in insertion order and writes them one after another, so the output order
 * is the order in which addItem was called.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;

import java.io.IOException;
import java.util.ArrayList;

public class ObjectList extends HWPObject {
    protected ArrayList<HWPObject> objectList;

    public ObjectList() {
        objectList = new ArrayList<HWPObject>();
    }

    @Override
    public long write(Writer writer) throws IOException {
        // Returns the sum of the sizes each item reports; an empty list writes nothing and returns
        // 0.
        long nWriteSize = 0;

        int nItemCount = getItemCount();
        for (int i = 0; i < nItemCount; i++) {
            HWPObject r = getItem(i);
            nWriteSize += r.write(writer);
        }

        return nWriteSize;
    }

    public int getItemCount() {
        return objectList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getItemCount() minus 1.
     */
    public HWPObject getItem(int nItemIndex) {
        return objectList.get(nItemIndex);
    }

    public void addItem(HWPObject item) {
        objectList.add(item);
    }

    public void deleteAllItem() {
        objectList.clear();
    }
}
