/*
 * Maps paper sizes to short codes. The codes run in order from 0 for A3Transverse to 38 for
 * USStandardFanFold, and UserDefine stands apart at 255.
 */
package com.welnonor.clipreport.common.enums;

public enum PaperType
{
	A3Transverse((short) 0),
	A4((short) 1),
	A5((short) 2),
	B4((short) 3),
	B4Envelope((short) 4),
	B5((short) 5),
	B5Envelope((short) 6),
	B6Envelope((short) 7),
	C3Envelope((short) 8),
	C4Envelope((short) 9),
	C5Envelope((short) 10),
	C65Envelope((short) 11),
	C6Envelope((short) 12),
	CSheet((short) 13),
	DLEnvelope((short) 14),
	DSheet((short) 15),
	ESheet((short) 16),
	Executive((short) 17),
	Folio((short) 18),
	GermanLegalFanFold((short) 19),
	GermanStandardFanFold((short) 20),
	ItalyEnvelope((short) 21),
	Ledger((short) 22),
	Legal((short) 23),
	LetterSmall((short) 24),
	MonarchEnvelope((short) 25),
	Note((short) 26),
	Number10Envelope((short) 27),
	Number11Envelope((short) 28),
	Number12Envelope((short) 29),
	Number14Envelope((short) 30),
	Number9Envelope((short) 31),
	PersonalEnvelope((short) 32),
	Quarto((short) 33),
	Standard10X14((short) 34),
	Standard11X17((short) 35),
	Statement((short) 36),
	Tabloid((short) 37),
	USStandardFanFold((short) 38),
	/**
	 * Because 255 is outside the running sequence, no constant has a code from 39 to 254.
	 */
	UserDefine((short) 255);

	private short value;

	private PaperType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Scans all 40 constants for an exact code match. Any code with no match, including those from
	 * 39 to 254, gives A4 rather than UserDefine, so a lookup result of A4 does not show whether
	 * the stored code was 1.
	 */
	public static PaperType valueOf(short value)
	{
		for (PaperType  pt : values())
		{
			if (pt.value == value) return pt;
		}
		return PaperType.A4;
	}
}
