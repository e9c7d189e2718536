/*
 * Writes effect markup into an XMLStringBuffer; write has an empty body, while writeChild adds the
 * effect children of a FillEffectProperties.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.effect;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.effect.EffectProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillEffectProperties;

/**
 * EffectProperties
 *
 */
public class ForEffectProperties {

	public static void write(String nodeName, EffectProperties effect,
			XMLStringBuffer xsb) {
	}

	public static void writeChild(FillEffectProperties fep, XMLStringBuffer xsb) {
		// Each child is emitted as an attribute-less tag ended at once, only when its getter is
		// non-null, effectDag before effectLst; none of the objects' fields are written.
		if (fep.getEffectDag() != null) {
			xsb.startTag("a:effectDag").endTag(false);
		}
		if (fep.getEffectList() != null) {
			xsb.startTag("a:effectLst").endTag(false);
		}

	}

}
