/*
 * Adds a crop lock to the shared locking attributes, stored as text and left null until set, so an
 * unset value can be told apart from a set one.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Locking;

public class PictureLocking extends Locking
{
	private String	noCrop=null;

	public String getNoCrop() {
		return noCrop;
	}

	public void setNoCrop(String noCrop) {
		this.noCrop = noCrop;
	}
}
