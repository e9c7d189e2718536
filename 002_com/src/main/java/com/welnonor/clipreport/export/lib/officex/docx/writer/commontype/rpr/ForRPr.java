/*
 * Serializes a run-properties object into a w:rPr element by appending XML text directly to a
 * ZipFile. write opens the element, calls one private helper per property in a fixed order, then
 * closes it. Each helper writes nothing when its property is null, so only set properties appear.
 * One-value properties go through XMLGen.onlyOneValueElement, multi-attribute ones build their tag
 * from XMLGen attribute calls, and shading and tracked changes are handed to ForShd and
 * ForRPRChange. ForRPRChange calls back into write for the earlier properties, so the two classes
 * recurse until an RPr has no rPrChange.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.rpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.Color;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.EastAsianLayout;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.FitText;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.Fonts;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.Lang;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPrChange;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.Underline;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tblpr.ForShd;

public class ForRPr {

	/**
	 * o must not be null, since its getters are called without a check. The call order below is
	 * the order in which children appear inside w:rPr, so a new property must be inserted at its
	 * proper place rather than appended. The opening and closing tags are written even when every
	 * getter returns null, which gives an empty w:rPr element.
	 */
	public static void write(RPr o, ZipFile zip){
		startRPr(zip);
		rStyle(o.get_rStyle(),zip);
		rFonts(o.get_rFonts(),zip);
		b(o.get_b(),zip);
		bCs(o.get_bCs(),zip);
		i(o.get_i(),zip);
		iCs(o.get_iCs(),zip);
		caps(o.get_caps(),zip);
		smallCaps(o.get_smallCaps(),zip);
		strike(o.get_strike(),zip);
		dstrike(o.get_dstrike(),zip);
		outline(o.get_outline(),zip);
		shadow(o.get_shadow(),zip);
		emboss(o.get_emboss(),zip);
		imprint(o.get_imprint(),zip);
		noProof(o.get_noProof(),zip);
		snapToGrid(o.get_snapToGrid(),zip);
		vanish(o.get_vanish(),zip);
		webHidden(o.get_webHidden(),zip);
		color(o.get_color(),zip);
		spacing(o.get_spacing(),zip);
		w(o.get_w(),zip);
		kern(o.get_kern(),zip);
		position(o.get_position(),zip);
		sz(o.get_sz(),zip);
		szCs(o.get_szCs(),zip);
		highlight(o.get_highlight(),zip);
		u(o.get_u(),zip);
		effect(o.get_effect(),zip);
		bdr(o.get_bdr(),zip);
		shd(o.get_shd(),zip);
		fitText(o.get_fitText(),zip);
		vertAlign(o.get_vertAlign(),zip);
		rtl(o.get_rtl(),zip);
		cs(o.get_cs(),zip);
		em(o.get_em(),zip);
		lang(o.get_lang(),zip);
		eastAsianLayout(o.get_eastAsianLayout(),zip);
		specVanish(o.get_specVanish(),zip);
		oMath(o.get_oMath(),zip);
		// Written last among the children. It emits a nested w:rPr through ForRPRChange, and that
		// nested rPr may hold another rPrChange, so the nesting depth equals the length of that
		// chain.
		rPrChange(o.get_rPrChange(),zip);
		endRPr(zip);
	}
	
	
	private static void startRPr(ZipFile zip){
		zip.write("<w:rPr>");
	}
	
	/**
	 * XMLGen.onlyOneValueElement produces the whole element, value included, so this helper only
	 * decides whether to emit it.
	 */
	private static void b(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:b", o));
		}
	}
	
	private static void bCs(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:bCs", o));
		}
	}
	
	/**
	 * XMLGen.border takes the tag name as an argument, so this run border is given the w:bdr name
	 * here.
	 */
	private static void bdr(Border o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.border("w:bdr", o));
		}
	}
	
	private static void caps(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:caps", o));
		}
	}
	
	private static void color(Color o, ZipFile zip){
		if (o != null){
			// The trailing space in the opening text keeps the tag name apart from the first
			// attribute that XMLGen writes.
			zip.write("<w:color ");
			zip.write(XMLGen.optProperty("w:themeColor", o.getThemeColor()));
			zip.write(XMLGen.optProperty("w:themeShade", o.getThemeShade()));
			zip.write(XMLGen.optProperty("w:themeTint", o.getThemeTint()));
			// All four color attributes, w:val included, go through optProperty here, unlike
			// fitText and u, where w:val uses property.
			zip.write(XMLGen.optProperty("w:val", o.getVal()));
			zip.write("/>");
		}
	}
	
	private static void cs(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:cs", o));
		}
	}
	
	private static void dstrike(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:dstrike", o));
		}
	}
	
	private static void eastAsianLayout(EastAsianLayout o, ZipFile zip){
		if (o != null){
			zip.write("<w:eastAsianLayout ");
			// combine, vert and vertCompress come from is-style getters, while combineBrackets and
			// id use plain getters; all five pass through optProperty.
			zip.write(XMLGen.optProperty("w:combine", o.isCombine()));
			zip.write(XMLGen.optProperty("w:combineBrackets", o.getCombineBrackets()));
			zip.write(XMLGen.optProperty("w:id", o.getId()));
			zip.write(XMLGen.optProperty("w:vert", o.isVert()));
			zip.write(XMLGen.optProperty("w:vertCompress", o.isVertCompress()));
			zip.write("/>");
		}
	}
	
	/**
	 * effect, em, highlight, rStyle and vertAlign carry a string value, and the same
	 * onlyOneValueElement helper writes it under the matching tag name.
	 */
	private static void effect(OnlyStringValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:effect", o));
		}
	}
	
	private static void em(OnlyStringValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:em", o));
		}
	}
	
	private static void emboss(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:emboss", o));
		}
	}
	
	private static void fitText(FitText o, ZipFile zip){
		if (o != null){
			zip.write("<w:fitText ");
			// Here w:val goes through property rather than optProperty, unlike id, so it is the
			// one attribute of this tag not written through the optional form.
			zip.write(XMLGen.optProperty("w:id", o.getId()));
			zip.write(XMLGen.property("w:val", o.getVal()));
			zip.write("/>");
		}
	}
	
	private static void highlight(OnlyStringValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:highlight", o));
		}
	}
	
	private static void i(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:i", o));
		}
	}
	
	private static void iCs(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:iCs", o));
		}
	}
	
	private static void imprint(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:imprint", o));
		}
	}
	
	/**
	 * kern, position, spacing, sz, szCs and w carry a numeric value held in an
	 * OnlyLongValueElement, and this code writes that number as given, with no unit conversion.
	 */
	private static void kern(OnlyLongValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:kern", o));
		}
	}
	
	private static void lang(Lang o, ZipFile zip){
		if (o != null){
			// Up to three language attributes are written: bidi, eastAsia and val, each through
			// optProperty.
			zip.write("<w:lang ");
			zip.write(XMLGen.optProperty("w:bidi", o.getBidi()));
			zip.write(XMLGen.optProperty("w:eastAsia", o.getEastAsia()));
			zip.write(XMLGen.optProperty("w:val", o.getVal()));
			zip.write("/>");
		}
	}
	
	private static void noProof(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:noProof", o));
		}
	}
	
	private static void oMath(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:oMath", o));
		}
	}
	
	private static void outline(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:outline", o));
		}
	}
	
	private static void position(OnlyLongValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:position", o));
		}
	}
	
	private static void rFonts(Fonts o, ZipFile zip){
		if (o != null){
			// Nine optional attributes are written: ascii, cs, eastAsia and hAnsi, each followed
			// by its Theme variant, then hint. XML gives attribute order no meaning.
			zip.write("<w:rFonts ");
			zip.write(XMLGen.optProperty("w:ascii", o.getAscii()));
			zip.write(XMLGen.optProperty("w:asciiTheme", o.getAsciiTheme()));
			zip.write(XMLGen.optProperty("w:cs", o.getCs()));
			zip.write(XMLGen.optProperty("w:csTheme", o.getCsTheme()));
			zip.write(XMLGen.optProperty("w:eastAsia", o.getEastAsia()));
			zip.write(XMLGen.optProperty("w:eastAsiaTheme", o.getEastAsiaTheme()));
			zip.write(XMLGen.optProperty("w:hAnsi", o.gethAnsi()));
			zip.write(XMLGen.optProperty("w:hAnsiTheme", o.gethAnsiTheme()));
			zip.write(XMLGen.optProperty("w:hint", o.getHint()));
			zip.write("/>");
		}
	}
	
	private static void rPrChange(RPrChange o, ZipFile zip){
		if (o != null){
			// This is the recursion point, because ForRPRChange writes its nested rPr by calling
			// write again. The chain of rPrChange objects must end in an RPr without one, or the
			// recursion would not stop.
			ForRPRChange.write(o, zip);
		}
	}
	
	private static void rStyle(OnlyStringValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:rStyle", o));
		}
	}
	
	private static void rtl(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:rtl", o));
		}
	}
	
	private static void shadow(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:shadow", o));
		}
	}
	
	private static void shd(Shd o, ZipFile zip){
		if (o != null){
			// Shading is handed to ForShd from the tblpr writer package rather than written
			// inline.
			ForShd.write(o, zip);
		}
	}
	
	private static void smallCaps(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:smallCaps", o));
		}
	}
	
	private static void snapToGrid(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:snapToGrid", o));
		}
	}
	
	private static void spacing(OnlyLongValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:spacing", o));
		}
	}
	
	private static void specVanish(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:specVanish", o));
		}
	}
	
	private static void strike(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:strike", o));
		}
	}
	
	private static void sz(OnlyLongValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:sz", o));
		}
	}
	
	private static void szCs(OnlyLongValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:szCs", o));
		}
	}
	
	private static void u(Underline o, ZipFile zip){
		if (o != null){
			// The four color-related attributes are optional, while w:val is written through
			// property, as in fitText.
			zip.write("<w:u ");
			zip.write(XMLGen.optProperty("w:color", o.getColor()));
			zip.write(XMLGen.optProperty("w:themeColor", o.getThemeColor()));
			zip.write(XMLGen.optProperty("w:themeShade", o.getThemeShade()));
			zip.write(XMLGen.optProperty("w:themeTint", o.getThemeTint()));
			zip.write(XMLGen.property("w:val", o.getVal()));
			zip.write("/>");
		}
	}
	
	private static void vanish(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:vanish", o));
		}
	}
	
	private static void vertAlign(OnlyStringValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:vertAlign", o));
		}
	}
	
	private static void w(OnlyLongValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:w", o));
		}
	}
	
	private static void webHidden(OnlyBooleanValueElement o, ZipFile zip){
		if (o != null){
			zip.write(XMLGen.onlyOneValueElement("w:webHidden", o));
		}
	}
	
	/**
	 * Closes the element opened by startRPr. It must run after rPrChange so that the tracked
	 * change stays inside this w:rPr.
	 */
	private static void endRPr(ZipFile zip){
		zip.write("</w:rPr>");
	}
}
