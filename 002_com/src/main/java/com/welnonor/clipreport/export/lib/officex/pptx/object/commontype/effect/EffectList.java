/*
 * Declares a type with no fields or methods, so instances carry no state.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.effect;

public class EffectList {
}
