/*
 * Holds the content of a graphic frame: an optional Table created lazily by createTbl, and a uri
 * string stored as given.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.Table;

/**
 * 그림 frame Data
 * 
 * 
 */
public class GraphicalObjectData {

	private Table tbl = null;
	private String uri = null;

	public Table createTbl() {
		if (tbl == null) {
			tbl = new Table();
		}
		return tbl;
	}

	public Table getTbl() {
		return tbl;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String value) {
		uri = value;
	}
	
	/**
	 * Looks only at the table, so a set uri with no table still gives false.
	 */
	public boolean hasChild(){
		if(tbl != null)
			return true;
		
		return false;
	}

}
