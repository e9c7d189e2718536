/*
 * Lets a control hand out the BrailleTableControl holding its braille table settings.
 */
package com.welnonor.clipreport.document.control;

public interface BrailleTableControlIF 
{
	public BrailleTableControl getBrailleTableControl();
}
