/*
 * Generic ordered container that takes its object id from the constructor, so one class serves
 * every list kind the factories create.
 */
package com.welnonor.clipreport.base14;

import java.util.ArrayList;

public class RexObjectList extends RexObject {

    protected int objectID;
    protected ArrayList<RexObject> list;

    public RexObjectList(int id) {
        this.objectID = id;
        this.list = new ArrayList<RexObject>();
    }

    @Override
    public int getObjectID() {
        return objectID;
    }

    public int indexOf(RexObject o) {
        return list.indexOf(o);
    }

    public int size() {
        return list.size();
    }

    public RexObject get(int index) {
        return list.get(index);
    }

    /**
     * Null is ignored; added or replaced objects are reparented to this list, which RexRefObject
     * relies on to find its own position.
     */
    public void add(RexObject o) {
        if (o != null) {
            o.setParent(this);
            list.add(o);
        }
    }

    public void set(int index, RexObject o) {
        if (o != null) {
            o.setParent(this);
            list.set(index, o);
        }
    }

    /**
     * Removed objects keep their parent reference.
     */
    public void remove(int index) {
        list.remove(index);
    }

    public void removeAll() {
        list.clear();
    }
}
