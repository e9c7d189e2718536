package com.welnonor.clipreport.export.reportresult.text;

/**
 * HTML tag information of a text; the tag settings themselves are held by its Layout.
 */
public class Tag {

}
