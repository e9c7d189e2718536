/*
 * Lists the kinds of entry the character analyzer emits: plain characters, line breaks, tabs, and
 * a start and end marker for each inline tag.
 */
package com.welnonor.clipreport.paint.text.old;

public enum CharType {
	Normal, Return, Tab, BoldTagStart, BoldTagEnd, ItalicTagStart, ItalicTagEnd, UnderlineTagStart, UnderlineTagEnd, StrikeTagStart, StrikeTagEnd, ColorTagStart, ColorTagEnd, RoundTagStart, RoundTagEnd, RectangleTagStart, RectangleTagEnd
}
