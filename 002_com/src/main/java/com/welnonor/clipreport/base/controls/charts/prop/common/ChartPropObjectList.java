/*
 * Keeps an ordered list of child property objects under the list's own ID. It sets each added
 * element's parent to the list and passes link on to every element.
 */
package com.welnonor.clipreport.base.controls.charts.prop.common;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;

import java.util.ArrayList;

public class ChartPropObjectList<T> extends ChartPropBase
{
    protected int objectID;
    protected ArrayList<T> list;

    public ChartPropObjectList(int id)
    {
        this.objectID = id;
        this.list = new ArrayList<>();
    }

    @Override
    public int getObjectID()
    {
        return this.objectID;
    }

    /**
     * Every element is cast to RexObject before link is called on it.
     */
    @Override
    public void link(RefObjectLinker linker)
    {
        int size = list.size();
        for (int index = 0; index < size; index++)
        {
            RexObject obj = (RexObject) list.get(index);
            obj.link(linker);
        }
    }

    public int indexOf(T o)
    {
        return list.indexOf(o);
    }

    public int size()
    {
        return list.size();
    }

    public T get(int index)
    {
        return list.get(index);
    }

    /**
     * Null is ignored. A non-null element that is not a RexObject throws ClassCastException before
     * it is added. Each element's parent becomes this list, not the chart that owns the list.
     */
    public void add(T o)
    {
        if (o != null)
        {
            RexObject obj = (RexObject) o;
            obj.setParent(this);
            list.add(o);
        }
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException from ArrayList.
     */
    public void remove(int index)
    {
        list.remove(index);
    }

    public void removeAll()
    {
        list.clear();
    }
}
