package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing;

/**
 * Has no fields or methods; an Anchor holds one only as an optional child that is either present
 * or null.
 */
public class CNvGraphicFramePr { }
