package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic;

/**
 * Has no fields; a BodyPr holds one only as an optional child that is either present or null.
 */
public class NoAutofit { }
