/*
 * Holds font entity atoms without duplicate names. findFontEntityAtom searches the existing
 * children by face name and creates and appends a new atom only when none matches. Each new atom
 * gets the next header instance from 0, so, as long as children are added only this way, an atom's
 * instance equals its position in the list.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomFontEntity;

public class ContainerFontEntityAtom extends Container {

	/**
	 * Count of atoms added so far, which is also the header instance for the next one.
	 */
	private int fontIndex = 0;
	
	public ContainerFontEntityAtom() {
		super(15,0,2005);
	}
	
	public AtomFontEntity findFontEntityAtom(String fontname) {
		AtomFontEntity ret = getFontEntityAtom(fontname);
		if(ret == null) {
			ret = addFontEntityAtom(fontname);
		}
		return ret;
	}
	protected AtomFontEntity addFontEntityAtom(String fontname) {
		AtomFontEntity atom = AtomFontEntity.create(fontname);
		atom.setHeaderInstance(fontIndex++);
		addChildRecord(atom);
		return atom;
	}
	/**
	 * A linear search that stops at the first match, comparing names exactly and case-sensitively
	 * through String.equals. Every child is cast to AtomFontEntity, so only font atoms may be
	 * added to this container.
	 */
	protected AtomFontEntity getFontEntityAtom(String fontname) {
		AtomFontEntity ret = null;
		int count = getChildRecordCount();
		boolean isFind = false;
		for(int index = 0; index < count && !isFind; index++) {
			AtomFontEntity atom = (AtomFontEntity)getChildRecord(index);
			if(atom.getFaceName().equals(fontname)) {
				ret = atom;
				isFind = true;
			}
		}
		return ret;
	}

}
