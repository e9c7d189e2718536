/*
 * Declares a static write entry for an EffectContainer under a given node name; its body is empty,
 * so a call leaves the buffer unchanged.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.effect;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.effect.EffectContainer;

/**
 * EffectContainer
 *
 */
public class ForEffectContainer {

	public static void write(String nodeName, EffectContainer ec, XMLStringBuffer xsb) {
	}
}
