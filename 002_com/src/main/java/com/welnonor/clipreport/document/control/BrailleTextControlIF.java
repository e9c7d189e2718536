/*
 * Lets a control hand out the BrailleTextControl holding its braille text settings.
 */
package com.welnonor.clipreport.document.control;

public interface BrailleTextControlIF 
{
	public BrailleTextControl getBrailleControl();
}
