/*
 * Holds a single cell-range reference string that starts as "A1" until it is replaced.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

public class Dimension {
	private String ref;
	
	public Dimension(){
		ref = "A1";
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}
}
