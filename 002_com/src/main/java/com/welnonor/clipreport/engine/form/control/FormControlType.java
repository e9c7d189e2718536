/*
 * Enumerates the kinds of form control; the table control above reports Table from getType.
 */
package com.welnonor.clipreport.engine.form.control;

public enum FormControlType
{
	Label, ShapeRectangle, ShapeLine, Table, Barcode, Checkbox, SubReport, ClipChart, Crosstab, Sign, ClipSign, ClipSignGroup, EFormCamera, EFormInputLabel, EFormCheck, EFormCheckGroup, EFormRadio, EFormRadioGroup, CopyProtecter, Ext2DBarcode, ExtBarcode, VoiceEye, MarkAnyVoiceEye, InputBox, InputCheck, InputImage, TOC, Calendar, Combo, Button, HTML, VerifyBarcode;
}
