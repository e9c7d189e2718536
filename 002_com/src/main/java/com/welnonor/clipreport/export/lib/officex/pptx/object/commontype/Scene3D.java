/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype;

public class Scene3D {
}
