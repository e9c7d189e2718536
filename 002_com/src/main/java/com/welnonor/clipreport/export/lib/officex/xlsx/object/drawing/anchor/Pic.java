package com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.anchor;

/**
 * The picture of an anchor: shape id, name and the relationship id of its image.
 */
public class Pic {

	private int id = 0;
	private String name = "";
	private String blipId = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBlipId() {
		return blipId;
	}

	public void setBlipId(String blipId) {
		this.blipId = blipId;
	}
}
