package com.welnonor.clipreport.export.reportresult;

/**
 * A graphic resource of a result page, found by its ID (-1: none).
 */
public class Picture
{
	private int id = -1;

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}
}
