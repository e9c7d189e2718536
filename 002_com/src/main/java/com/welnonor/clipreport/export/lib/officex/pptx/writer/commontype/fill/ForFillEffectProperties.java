/*
 * Writes the fill children of a FillEffectProperties, then its effect children, into one buffer;
 * the object is passed as a FillProperties, so it must be assignable to one.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillEffectProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.effect.ForEffectProperties;

/**
 * FillEffectProperties
 *
 */
public class ForFillEffectProperties {
	
	public static void writeChild(FillEffectProperties fep, XMLStringBuffer xsb) {
		ForFillProperties.writeChild(fep, xsb);
		ForEffectProperties.writeChild(fep, xsb);
	}

}
