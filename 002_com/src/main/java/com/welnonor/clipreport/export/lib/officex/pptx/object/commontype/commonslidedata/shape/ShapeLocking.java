/*
 * Extends the shared locking attributes with a text-edit lock held as text, left null until a
 * caller sets it.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Locking;

public class ShapeLocking extends Locking
{
	private String	noTextEdit=null;

	public String getNoTextEdit() {
		return noTextEdit;
	}

	public void setNoTextEdit(String noTextEdit) {
		this.noTextEdit = noTextEdit;
	}

}
