package com.welnonor.clipreport.export.reportresult.text;

/**
 * Font information of a text.
 */
public class Font {

}
