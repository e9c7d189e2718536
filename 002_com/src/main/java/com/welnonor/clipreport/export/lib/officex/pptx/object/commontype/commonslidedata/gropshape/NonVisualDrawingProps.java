/*
 * Keeps the identity of a drawing object, as id, name, description and hidden strings, plus
 * optional click and hover hyperlinks. The hyperlinks are created on demand and reused afterwards.
 * They are two separate instances, so creating one leaves the other null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.Hyperlink;

public class NonVisualDrawingProps {

	private Hyperlink hlinkClick = null;
	private Hyperlink hlinkHover = null;
	/**
	 * id is held as a string, so nothing here checks that it is numeric or unique.
	 */
	private String id = null;
	private String name = null;
	private String descr = null;
	private String hidden = null;
	
	public Hyperlink createHlinkClick() {
		if (hlinkClick == null)
			hlinkClick = new Hyperlink();
		return hlinkClick;
	}
	
	public Hyperlink getHlinkClick() {
		return hlinkClick;
	}
	public Hyperlink createHlinkHover() {
		if (hlinkHover == null)
			hlinkHover = new Hyperlink();
		return hlinkHover;
	}
	
	public Hyperlink getHlinkHover() {
		return hlinkHover;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	public String getHidden() {
		return hidden;
	}
	public void setHidden(String hidden) {
		this.hidden = hidden;
	}

	/**
	 * Counts only the two hyperlinks; id, name, descr and hidden never affect the result.
	 */
	public boolean hasChild() {
		if (hlinkClick == null
				&& hlinkHover == null)
			return false;
		return true;
	}

	
	
}
