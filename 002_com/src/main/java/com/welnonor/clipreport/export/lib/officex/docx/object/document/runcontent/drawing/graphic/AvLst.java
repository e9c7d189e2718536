/*
 * Has no fields; a PrstTxWarp holds one only as an optional child that is either present or null.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic;

public class AvLst { }
