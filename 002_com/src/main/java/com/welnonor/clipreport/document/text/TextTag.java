/*
 * Holds the formatting of one text tag: superscript, subscript, bold and italic flags plus an int
 * colour, under an index that only the constructor sets. isEqual compares the five formatting
 * values but not the index, and setTag overwrites all five in place, so a caller can check whether
 * a tag already has a style before reusing or changing it.
 */
package com.welnonor.clipreport.document.text;

public class TextTag {
	private int index;
	private boolean supScript;
	private boolean subScript;
	private boolean bold;
	private boolean italic;
	private int color;

	public TextTag(int index, boolean sup, boolean sub, boolean bold, boolean italic, int color) {
		this.index = index;
		this.supScript = sup;
		this.subScript = sub;

		this.bold = bold;
		this.italic = italic;
		this.color = color;
	}
	
	public void deleteMe(){
		
	}

	/**
	 * True only when all five values match exactly; the colour is compared as a plain int.
	 */
	public boolean isEqual(boolean sup, boolean sub, boolean bold, boolean italic, int color) {
		if (this.supScript == sup && this.subScript == sub && this.bold == bold && this.italic == italic
				&& this.color == color) {
			return true;
		}
		return false;
	}

	public void setTag(boolean sup, boolean sub, boolean bold, boolean italic, int color) {
		this.supScript = sup;
		this.subScript = sub;

		this.bold = bold;
		this.italic = italic;
		this.color = color;
	}

	public int getIndex() {
		return index;
	}

	public boolean getSupScript() {
		return supScript;
	}

	public void setSupScript(boolean supScript) {
		this.supScript = supScript;
	}

	public boolean getSubScript() {
		return subScript;
	}
	
	public boolean isBold(){
		return bold;
	}
	
	public boolean isItalic(){
		return italic;
	}
	
	public int getColor(){
		return color;
	}
}
