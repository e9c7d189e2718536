package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.TextFont;

import java.util.ArrayList;

/**
 * The Latin, East Asian and complex-script fonts are created with the collection, so their getters
 * never return null. Supplemental fonts are added one at a time and kept in order.
 */
public class FontCollection {
//	latin(Text Font for Latin Script)
//	ea(Text Font for East Asian Script)
//	cs(Text Font for Complex Script)
//	font(Supplemental Font)
//font_list
	private TextFont latin = new TextFont();
	private TextFont ea = new TextFont();
	private TextFont cs = new TextFont();
	private ArrayList<SupplementalFont> font_list = new ArrayList<SupplementalFont>();
	
	public TextFont getLatin() {
		return latin;
	}
	public TextFont getEa() {
		return ea;
	}
	public TextFont getCs() {
		return cs;
	}
	public int getFontCount()
	{
		return font_list.size();
	}
	public SupplementalFont getFont(int index)
	{
		return font_list.get(index);
	}
	public SupplementalFont addNewFont()
	{
		SupplementalFont sf = new SupplementalFont();
		font_list.add(sf);
		return sf;
	}
}
