/*
 * Maps each report control kind to a fixed short code and back; valueOf(short) turns a stored code
 * into its constant.
 */
package com.welnonor.clipreport.document.control;

public enum  DocumentControlType{
		Label((short) 0),
		Shape((short) 1),
		Line((short) 2),
		Table((short) 3),
		TableCell((short) 4), // Table에서만 쓰인다.
		TableCellDumy((short) 5), // Table에서만 쓰인다.
		Barcode((short) 6), // 1D Barcode와 2D Barcode(QR-, PDF417, Data-Matrix)
		Checkbox((short) 7),
		Chart((short) 8),
		SubReport((short) 9),
		Crosstab((short) 10),
		CrosstabMatrixHeader((short) 11),
		CrosstabMatrixRowLabel((short) 12),
		CrosstabMatrixColumnLabel((short) 13),
		CrosstabMatrixSummarized((short) 14),
		Sign((short) 15), 
		HTML((short) 16),
		EFormSign(		(short)	20),
		EFormCamera(	(short)	21),
		EFormInputLabel(	(short)	22),
		EFormCheckGroup(	(short)	23),
		EFormCheck(			(short)	24),
		EFormRadioGroup(	(short)	25),
		EFormRadio(			(short)	26),
		CopyProtecter(		(short)	30),
		Ext2DBarcode(		(short)	31),
		ExtBarcode(			(short)	32),	
		VoiceEye(			(short)	33),
		VoiceEye2DBarcode(	(short)	34),
		MarkAnyVoiceEye(    (short) 35),
		VerifyBarcode(		(short) 36),
		Input(				(short) 40),
		InputCheckbox(		(short) 41),
		InputRadiobox(		(short) 42),
		InputSign(			(short) 43),
		InputImage(			(short) 44),
		Calendar(           (short) 45),
		InputSelectBox(     (short) 46),
		Button(     		(short) 47),
		Chart2(				(short) 48),
		Video(		        (short) 49),
		VoiceBarcode(		(short) 50);
		
		

		/**
		 * The codes are not contiguous: 17 to 19, 27 to 29 and 37 to 39 have no constant.
		 */
		private short value;
		private DocumentControlType(short value){
			this.value = value;
		}

		public short getValue() {
			return value;
		}

		/**
		 * Scans the constants in declaration order and returns the first whose code matches. Any
		 * unmatched code, such as 18, returns Label instead of throwing, so an unknown code and
		 * code 0 give the same result. This overload takes a short, unlike the enum's built-in
		 * valueOf(String).
		 */
		public static DocumentControlType valueOf(short value){
			for (DocumentControlType cs : DocumentControlType.values())
				if (cs.value == value)
					return cs;
			return DocumentControlType.Label;
		}
}
