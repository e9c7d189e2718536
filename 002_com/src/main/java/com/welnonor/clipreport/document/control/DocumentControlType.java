/*
 * Enumerates the control kinds with the short code each one is stored under; the codes are not
 * contiguous, and 17-19, 27-29 and 37-39 are unused.
 */
package com.welnonor.clipreport.document.control;

public enum DocumentControlType {
	Label((short)0),
	Shape((short)1),
	Line((short)2),
	Table((short)3),
	TableCell((short)4),
	TableCellDumy((short)5),
	Barcode((short)6),
	Checkbox((short)7),
	Chart((short)8),
	SubReport((short)9),
	Crosstab((short)10),
	CrosstabMatrixHeader((short)11),
	CrosstabMatrixRowLabel((short)12),
	CrosstabMatrixColumnLabel((short)13),
	CrosstabMatrixSummarized((short)14),
	Sign((short)15),
	HTML((short)16),
	EFormSign((short)20),
	EFormCamera((short)21),
	EFormInputLabel((short)22),
	EFormCheckGroup((short)23),
	EFormCheck((short)24),
	EFormRadioGroup((short)25),
	EFormRadio((short)26),
	CopyProtecter((short)30),
	Ext2DBarcode((short)31),
	ExtBarcode((short)32),
	VoiceEye((short)33),
	VoiceEye2DBarcode((short)34),
	MarkAnyVoiceEye((short)35),
	VerifyBarcode((short)36),
	Input((short)40),
	InputCheckbox((short)41),
	InputRadiobox((short)42),
	InputSign((short)43),
	InputImage((short)44),
	Calendar((short)45),
	InputSelectBox((short)46),
	Button((short)47),
	Chart2((short)48);
	
	private short value;
	DocumentControlType(short vlaue) {
		this.value = vlaue;
	}
	
	public short getValue() {
		return value;
	}
	
	/**
	 * Scans all constants for a matching code; any unknown code, such as 17, falls back to Label
	 * rather than failing, so a bad code reads as a label.
	 */
	public static DocumentControlType valueOf(short value) {
		for(DocumentControlType cs : values()) {
			if(cs.value == value)
				return cs;
		}
		return Label;
	}
}
