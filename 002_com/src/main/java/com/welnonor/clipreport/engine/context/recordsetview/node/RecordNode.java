/*
 * Common contract for row and group nodes in a record set view tree.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node;

public interface RecordNode {
    boolean isGroup();
    RecordNodeList getNodeList();
    void deleteMe(boolean keep);

}
