package com.welnonor.clipreport.base;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of form objects; its own type id is given at creation, since one class serves many
 * element types.
 */
public class RexObjectList<T extends RexObject> extends RexObject implements Iterable<T> {

	protected int objectID;
	protected ArrayList<T> list;

	public RexObjectList(int id) {
		this.objectID = id;
		this.list = new ArrayList<T>();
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

	public T get(int index) {
		return list.get(index);
	}

	/** Null is ignored; an added object gets this list as its parent. */
	public void add(T o) {
		if (o != null) {
			o.setParent(this);
			list.add(o);
		}
	}

	public void add(int index, T o) {
		if (o != null) {
			o.setParent(this);
			list.add(index, o);
		}
	}

	public void set(int index, T o) {
		if (o != null) {
			o.setParent(this);
			list.set(index, o);
		}
	}

	public void remove(int index) {
		list.remove(index);
	}

	public void removeAll() {
		list.clear();
	}

	@Override
	public Iterator<T> iterator() {
		return list.iterator();
	}

	@Override
	public void link(RefObjectLinker linker) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).link(linker);
		}
	}
}
