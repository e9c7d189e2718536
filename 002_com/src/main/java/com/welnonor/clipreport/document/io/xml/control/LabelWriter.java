/*
 * Writes a label control as a single Label element that carries its area and three style keys.
 */
package com.welnonor.clipreport.document.io.xml.control;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.io.xml.XMLWriter;

public class LabelWriter {

	public static void write(XMLWriter w, DocumentControl control)
	{
		// The cast throws ClassCastException unless the caller passes a DocumentLabel, and the
		// styles are written as keys rather than inlined.
		DocumentLabel label = (DocumentLabel)control;
		w.openElement("Label");
		w.addAttribute("Area", label.getRect());
		w.addAttribute("Shape", label.getShapeStyleKey());
		w.addAttribute("Background", label.getBackgroundStyleKey());
		w.addAttribute("Outterline", label.getOutterlineStyleKey());
		w.closeElement();
		
	}
}
