/*
 * Has no members; shape properties mark a 3D shape just by holding an instance.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

public class Shape3D
{
}
