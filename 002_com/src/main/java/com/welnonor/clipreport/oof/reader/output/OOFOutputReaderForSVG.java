/*
 * Turns one XML element into an OOFOutputSVG settings object. read runs four private helpers in
 * order: path, horizontal DPI, vertical DPI and rotation. Each helper sets a field only when its
 * named option is present. The two DPI values must parse as int, and rotation is on only for the
 * exact text "true".
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.oof.output.OOFOutputSVG;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForSVG extends OOFOutputReader{

		

		public static OOFOutputSVG read(Element e) {
			OOFOutputSVG out = new OOFOutputSVG();
			readPath(e, out);
			readXDPI(e, out);
			readYDPI(e, out);
			readRotate90(e, out);
			
			return out;
		}
		
		/**
		 * Uses the SVG-typed setPath, and leaves the path untouched when the option is absent.
		 */
		private static void readPath(Element e, OOFOutputSVG out) {
			String strPath = getOptionValue("path", e);
			if(strPath != null){
				out.setPath(strPath);
			}
		}
		
		private static void readXDPI(Element e, OOFOutputSVG out) {
			String strVal = getOptionValue("xDPI", e);
			if(strVal != null){
				// "150" gives 150, while "150.0" throws NumberFormatException out of read.
				out.setxDPI(Integer.parseInt(strVal));
			}
		}
		
		private static void readYDPI(Element e, OOFOutputSVG out) {
			String strVal = getOptionValue("yDPI", e);
			if(strVal != null){
				out.setyDPI(Integer.parseInt(strVal));
			}
		}
		
		private static void readRotate90(Element e, OOFOutputSVG out) {
			String strVal = getOptionValue("rotate90", e);
			if(strVal != null){
				// Any value other than exactly "true" turns rotation off.
				out.setRotate90("true".equals(strVal));
			}
		}
	
}
