/*
 * Classifies each analysed character: plain text, line return, tab, or the start or end marker of
 * a formatting tag.
 */
package com.welnonor.clipreport.engine.builder.text.info;

public enum CharType {
	Normal,

	Return,

	Tab,

	BoldTagStart,

	BoldTagEnd,

	ItalicTagStart,

	ItalicTagEnd,

	UnderlineTagStart,

	UnderlineTagEnd,

	StrikeTagStart,

	StrikeTagEnd,

	ColorTagStart,

	ColorTagEnd,

	RoundTagStart,

	RoundTagEnd,

	RectangleTagStart,

	RectangleTagEnd,

	SupScriptTagStart,

	SupScriptTagEnd,

	SubScriptTagStart,

	SubScriptTagEnd,

	FontNameTagStart,

	FontNameTagEnd,

	FontSizeTagStart,

	FontSizeTagEnd
}
