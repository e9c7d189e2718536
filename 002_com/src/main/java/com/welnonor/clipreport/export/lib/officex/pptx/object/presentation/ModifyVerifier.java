/*
 * An empty type with no fields or methods; Presentation only creates and holds one instance of it.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

public class ModifyVerifier {
}
