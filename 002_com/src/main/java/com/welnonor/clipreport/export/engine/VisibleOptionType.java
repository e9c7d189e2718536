/*
 * Lists the output targets, the on-screen view, printing, and document and image formats.
 */
package com.welnonor.clipreport.export.engine;

public enum VisibleOptionType {
    View,

    Print,

    Excel,

    RTF,

    PDF,

    BMP,

    HWP,

    JPG,

    HTML,

    PPT,

    TXT,

    TIF,

    EForm,
    Word;
}
