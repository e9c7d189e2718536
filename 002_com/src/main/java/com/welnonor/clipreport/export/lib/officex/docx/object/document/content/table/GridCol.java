/*
 * Holds the width w of one grid column, which is 0 until set.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table;

public class GridCol
{
	//속성
	private long w = 0;
	public long getW(){return w;}
	public void setW(long w){this.w = w;}
}
