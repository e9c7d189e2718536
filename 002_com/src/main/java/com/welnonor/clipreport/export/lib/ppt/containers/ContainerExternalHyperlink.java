/*
 * Builds the records for one hyperlink. generate appends an id atom, then a string atom with
 * header instance 0 for the display text, then one with instance 1 for the link target. These
 * children are added in that order, and each generate call appends all three again.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomCString;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomExHyperlink;

public class ContainerExternalHyperlink extends Container {

	public ContainerExternalHyperlink() {
		super(15, 0, 4055);
	}

	/**
	 * The id comes from the caller. ContainerExObjList, for example, hands out increasing ids
	 * starting at 1.
	 */
	public void generate(int in_id , String in_DisplayText , String in_HyperLink){
		
		genarateExHyperlinkAtom(in_id);
		
		genarateCStringAtomForDisplayText(in_DisplayText);
		
		genarateCStringAtomForHyperLink(in_HyperLink);
	}
	
	private void genarateExHyperlinkAtom(int in_id){
		AtomExHyperlink atom = new AtomExHyperlink();
		atom.setHyperlinkId(in_id);
		addChildRecord(atom);
	}
	private void genarateCStringAtomForDisplayText(String in_displayText){
		AtomCString atom = new AtomCString();
		atom.setHeaderInstance(0);
		atom.setText(in_displayText);
		addChildRecord(atom);
	}
	/**
	 * Header instance 1 is what separates this string from the display text, which uses instance
	 * 0.
	 */
	private void genarateCStringAtomForHyperLink(String in_hyperlink){
		AtomCString atom = new AtomCString();
		atom.setHeaderInstance(1);
		atom.setText(in_hyperlink);
		addChildRecord(atom);
	}
}
