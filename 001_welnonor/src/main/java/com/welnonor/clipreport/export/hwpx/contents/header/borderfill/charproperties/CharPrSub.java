/*
 * Bundles seven strings, one per script group (hangul, latin, hanja, japanese, other, symbol,
 * user). It is the type of each per-script attribute of a CharPr, such as fontRef, ratio or
 * spacing.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties;

public class CharPrSub {
	private String hangul;
	private String latin;
	private String hanja;
	private String japanese;
	private String other;
	private String symbol;
	private String user;
	
	/**
	 * There are no setters, so every value is fixed here, and nulls are stored as given.
	 */
	public CharPrSub(String hangul, String latin, String hanja, String japanese, String other,
                     String symbol, String user) {
		this.hangul = hangul;
		this.latin = latin;
		this.hanja = hanja;
		this.japanese = japanese;
		this.other = other;
		this.symbol = symbol;
		this.user = user;
	}
	
	public String getHangul() {
		return hangul;
	}

	public String getLatin() {
		return latin;
	}

	public String getHanja() {
		return hanja;
	}

	public String getJapanese() {
		return japanese;
	}

	public String getOther() {
		return other;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getUser() {
		return user;
	}
}
