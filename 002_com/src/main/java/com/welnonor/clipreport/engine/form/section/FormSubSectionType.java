/*
 * Lists the three kinds of sub section a form can hold.
 */
package com.welnonor.clipreport.engine.form.section;

public enum FormSubSectionType
{
    Default,
    SubReport,
    FileImport
}
