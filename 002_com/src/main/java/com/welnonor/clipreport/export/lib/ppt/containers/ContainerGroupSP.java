/*
 * Builds a group-shape container from two atoms with fixed settings. generate first adds a shape
 * atom, then a property-table atom. Nothing here clears earlier children, so calling generate
 * twice adds a second pair.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;

/**
 * ContainerGroupSP
 * <br><br>
 */
public class ContainerGroupSP extends Container
{
	/**
	 * 컨테이너 그룹 SP
	 * 생성자
	 */
	public ContainerGroupSP()
	{
		super(15,0,61444);
	}
	
	public void generate() {
		
		generateOfficeArtFSP();
		generateOfficeArtFOPT();
		
	}

	protected void generateOfficeArtFSP()
	{
		AtomOfficeArtFSP	atom	= new AtomOfficeArtFSP();
		atom.setHeaderInstance(1);
		// The shape id is fixed at 1026, so every instance of this container carries the same id.
		atom.setSpid(1026);
		atom.setBackground(true);
		atom.setHaveSpt(true);
		
		addChildRecord(atom);
	}
	
	protected void generateOfficeArtFOPT()
	{
		AtomOfficeArtFOPT	atom	= new AtomOfficeArtFOPT();
		// The eight property entries are fixed. Each one is passed with false as its third
		// argument, and the values are kept in hexadecimal exactly as written.
		atom.addFOPTE(385, 0x8000000, false);
		atom.addFOPTE(387, 0x8000005, false);
		atom.addFOPTE(403, 0x7372C9, false);
		atom.addFOPTE(404, 0xA33DB3, false);
		atom.addFOPTE(447, 0x120012, false);
		atom.addFOPTE(511, 0x80000, false);
		atom.addFOPTE(772, 0x9, false);
		atom.addFOPTE(831, 0x10001, false);
		
		addChildRecord(atom);
	}
}
