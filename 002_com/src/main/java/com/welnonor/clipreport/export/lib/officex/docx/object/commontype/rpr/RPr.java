/*
 * Collects the optional formatting of a text run as one nullable reference per property, each null
 * until its create_ method runs. Every create_ method builds a new element, stores it in its field
 * and returns it, so the caller configures the returned object in place; the matching get_ method
 * returns that same reference, or null if it was never created. Calling a create_ method again
 * replaces the earlier element and drops any values set on it. The class has no setters, so
 * create_ methods are the only way to attach a property.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;

public class RPr {
	/**
	 * rStyle
	 */
	private OnlyStringValueElement rStyle = null;
	/**
	 * rFonts
	 */
	private Fonts rFonts = null;
	/**
	 * b
	 */
	private OnlyBooleanValueElement b = null;
	/**
	 * bCs
	 */
	private OnlyBooleanValueElement bCs = null;
	/**
	 * i
	 */
	private OnlyBooleanValueElement i = null;
	/**
	 * iCs
	 */
	private OnlyBooleanValueElement iCs = null;
	/**
	 * caps
	 */
	private OnlyBooleanValueElement caps = null;
	/**
	 * smallCaps
	 */
	private OnlyBooleanValueElement smallCaps = null;
	/**
	 * strike
	 */
	private OnlyBooleanValueElement strike = null;
	/**
	 * dstrike
	 */
	private OnlyBooleanValueElement dstrike = null;
	/**
	 * outline
	 */
	private OnlyBooleanValueElement outline = null;
	/**
	 * shadow
	 */
	private OnlyBooleanValueElement shadow = null;
	/**
	 * emboss
	 */
	private OnlyBooleanValueElement emboss = null;
	/**
	 * imprint
	 */
	private OnlyBooleanValueElement imprint = null;
	/**
	 * noProof
	 */
	private OnlyBooleanValueElement noProof = null;
	/**
	 * snapToGrid
	 */
	private OnlyBooleanValueElement snapToGrid = null;
	/**
	 * vanish
	 */
	private OnlyBooleanValueElement vanish = null;
	/**
	 * webHidden
	 */
	private OnlyBooleanValueElement webHidden = null;
	/**
	 * color
	 */
	private Color color = null;
	/**
	 * spacing
	 */
	private OnlyLongValueElement spacing = null;
	/**
	 * w
	 */
	private OnlyLongValueElement w = null;
	/**
	 * kern
	 */
	private OnlyLongValueElement kern = null;
	/**
	 * position
	 */
	private OnlyLongValueElement position = null;
	/**
	 * sz
	 */
	private OnlyLongValueElement sz = null;
	/**
	 * szCs
	 */
	private OnlyLongValueElement szCs = null;
	/**
	 * highlight
	 */
	private OnlyStringValueElement highlight = null;
	/**
	 * u
	 */
	private Underline u = null;
	/**
	 * effect
	 */
	private OnlyStringValueElement effect = null;
	/**
	 * bdr
	 */
	private Border bdr = null;
	/**
	 * shd
	 */
	private Shd shd = null;
	/**
	 * fitText
	 */
	private FitText fitText = null;
	/**
	 * vertAlign
	 */
	private OnlyStringValueElement vertAlign = null;
	/**
	 * rtl
	 */
	private OnlyBooleanValueElement rtl = null;
	/**
	 * cs
	 */
	private OnlyBooleanValueElement cs = null;
	/**
	 * em
	 */
	private OnlyStringValueElement em = null;
	/**
	 * lang
	 */
	private Lang lang = null;
	/**
	 * eastAsianLayout
	 */
	private EastAsianLayout eastAsianLayout = null;
	/**
	 * specVanish
	 */
	private OnlyBooleanValueElement specVanish = null;
	/**
	 * oMath
	 */
	private OnlyBooleanValueElement oMath = null;
	/**
	 * rPrChange
	 */
	private RPrChange rPrChange = null;
	
	/**
	 * The new element is built with true, so calling create_b alone yields an enabled flag with no
	 * further call; each call replaces any earlier element.
	 */
	public OnlyBooleanValueElement create_b() {
		b = new OnlyBooleanValueElement(true);
		return b;
	}
	
	/**
	 * Returns null until create_b has run, so callers reading properties must check for null
	 * before use.
	 */
	public OnlyBooleanValueElement get_b() {
		return b;
	}
	
	public OnlyBooleanValueElement create_bCs() {
		bCs = new OnlyBooleanValueElement(true);
		return bCs;
	}
	
	public OnlyBooleanValueElement get_bCs() {
		return bCs;
	}
	
	/**
	 * Border and Shd are built with their no-argument constructors; their contents are set on the
	 * returned object.
	 */
	public Border create_bdr() {
		bdr = new Border();
		return bdr;
	}
	
	public Border get_bdr() {
		return bdr;
	}
	
	public OnlyBooleanValueElement create_caps() {
		caps = new OnlyBooleanValueElement(true);
		return caps;
	}
	
	public OnlyBooleanValueElement get_caps() {
		return caps;
	}
	
	/**
	 * A new Color has all four strings empty; calling this again discards a Color that was already
	 * configured.
	 */
	public Color create_color() {
		color = new Color();
		return color;
	}
	
	public Color get_color() {
		return color;
	}
	
	public OnlyBooleanValueElement create_cs() {
		cs = new OnlyBooleanValueElement(true);
		return cs;
	}
	
	public OnlyBooleanValueElement get_cs() {
		return cs;
	}
	
	public OnlyBooleanValueElement create_dstrike() {
		dstrike = new OnlyBooleanValueElement(true);
		return dstrike;
	}
	
	public OnlyBooleanValueElement get_dstrike() {
		return dstrike;
	}
	
	public EastAsianLayout create_eastAsianLayout() {
		eastAsianLayout = new EastAsianLayout();
		return eastAsianLayout;
	}
	
	public EastAsianLayout get_eastAsianLayout() {
		return eastAsianLayout;
	}
	
	public OnlyStringValueElement create_effect() {
		effect = new OnlyStringValueElement("");
		return effect;
	}
	
	public OnlyStringValueElement get_effect() {
		return effect;
	}
	
	public OnlyStringValueElement create_em() {
		em = new OnlyStringValueElement("");
		return em;
	}
	
	public OnlyStringValueElement get_em() {
		return em;
	}
	
	public OnlyBooleanValueElement create_emboss() {
		emboss = new OnlyBooleanValueElement(true);
		return emboss;
	}
	
	public OnlyBooleanValueElement get_emboss() {
		return emboss;
	}
	
	public FitText create_fitText() {
		fitText = new FitText();
		return fitText;
	}
	
	public FitText get_fitText() {
		return fitText;
	}
	
	public OnlyStringValueElement create_highlight() {
		highlight = new OnlyStringValueElement("");
		return highlight;
	}
	
	public OnlyStringValueElement get_highlight() {
		return highlight;
	}
	
	public OnlyBooleanValueElement create_i() {
		i = new OnlyBooleanValueElement(true);
		return i;
	}
	
	public OnlyBooleanValueElement get_i() {
		return i;
	}
	
	public OnlyBooleanValueElement create_iCs() {
		iCs = new OnlyBooleanValueElement(true);
		return iCs;
	}
	
	public OnlyBooleanValueElement get_iCs() {
		return iCs;
	}
	
	public OnlyBooleanValueElement create_imprint() {
		imprint = new OnlyBooleanValueElement(true);
		return imprint;
	}
	
	public OnlyBooleanValueElement get_imprint() {
		return imprint;
	}
	
	/**
	 * Long-valued elements start at 0; for example, create_kern with no later change leaves kern
	 * holding 0, which still counts as present, unlike a null kern.
	 */
	public OnlyLongValueElement create_kern() {
		kern = new OnlyLongValueElement(0);
		return kern;
	}
	
	public OnlyLongValueElement get_kern() {
		return kern;
	}
	
	public Lang create_lang() {
		lang = new Lang();
		return lang;
	}
	
	public Lang get_lang() {
		return lang;
	}
	
	public OnlyBooleanValueElement create_noProof() {
		noProof = new OnlyBooleanValueElement(true);
		return noProof;
	}
	
	public OnlyBooleanValueElement get_noProof() {
		return noProof;
	}
	
	public OnlyBooleanValueElement create_oMath() {
		oMath = new OnlyBooleanValueElement(true);
		return oMath;
	}
	
	public OnlyBooleanValueElement get_oMath() {
		return oMath;
	}
	
	public OnlyBooleanValueElement create_outline() {
		outline = new OnlyBooleanValueElement(true);
		return outline;
	}
	
	public OnlyBooleanValueElement get_outline() {
		return outline;
	}
	
	public OnlyLongValueElement create_position() {
		position = new OnlyLongValueElement(0);
		return position;
	}
	
	public OnlyLongValueElement get_position() {
		return position;
	}
	
	/**
	 * Since there is no setter, a Fonts built elsewhere cannot be attached; fill the instance
	 * returned here, whose slots all start empty.
	 */
	public Fonts create_rFonts() {
		rFonts = new Fonts();
		return rFonts;
	}
	
	public Fonts get_rFonts() {
		return rFonts;
	}
	
	/**
	 * Only the RPrChange wrapper is made here; its inner RPr stays null until create_rPr is called
	 * on the returned object, and get_rPr returns null before that.
	 */
	public RPrChange create_rPrChange() {
		rPrChange = new RPrChange();
		return rPrChange;
	}
	
	public RPrChange get_rPrChange() {
		return rPrChange;
	}
	
	public OnlyStringValueElement create_rStyle() {
		rStyle = new OnlyStringValueElement("");
		return rStyle;
	}
	
	public OnlyStringValueElement get_rStyle() {
		return rStyle;
	}
	
	public OnlyBooleanValueElement create_rtl() {
		rtl = new OnlyBooleanValueElement(true);
		return rtl;
	}
	
	public OnlyBooleanValueElement get_rtl() {
		return rtl;
	}
	
	public OnlyBooleanValueElement create_shadow() {
		shadow = new OnlyBooleanValueElement(true);
		return shadow;
	}
	
	public OnlyBooleanValueElement get_shadow() {
		return shadow;
	}
	
	public Shd create_shd() {
		shd = new Shd();
		return shd;
	}
	
	public Shd get_shd() {
		return shd;
	}
	
	public OnlyBooleanValueElement create_smallCaps() {
		smallCaps = new OnlyBooleanValueElement(true);
		return smallCaps;
	}
	
	public OnlyBooleanValueElement get_smallCaps() {
		return smallCaps;
	}
	
	public OnlyBooleanValueElement create_snapToGrid() {
		snapToGrid = new OnlyBooleanValueElement(true);
		return snapToGrid;
	}
	
	public OnlyBooleanValueElement get_snapToGrid() {
		return snapToGrid;
	}
	
	public OnlyLongValueElement create_spacing() {
		spacing = new OnlyLongValueElement(0);
		return spacing;
	}
	
	public OnlyLongValueElement get_spacing() {
		return spacing;
	}
	
	public OnlyBooleanValueElement create_specVanish() {
		specVanish = new OnlyBooleanValueElement(true);
		return specVanish;
	}
	
	public OnlyBooleanValueElement get_specVanish() {
		return specVanish;
	}
	
	public OnlyBooleanValueElement create_strike() {
		strike = new OnlyBooleanValueElement(true);
		return strike;
	}
	
	public OnlyBooleanValueElement get_strike() {
		return strike;
	}
	
	/**
	 * sz and szCs are separate elements; creating one leaves the other null.
	 */
	public OnlyLongValueElement create_sz() {
		sz = new OnlyLongValueElement(0);
		return sz;
	}
	
	public OnlyLongValueElement get_sz() {
		return sz;
	}
	
	public OnlyLongValueElement create_szCs() {
		szCs = new OnlyLongValueElement(0);
		return szCs;
	}
	
	public OnlyLongValueElement get_szCs() {
		return szCs;
	}
	
	/**
	 * Underline starts with all five strings empty; the returned instance is the one stored in u.
	 */
	public Underline create_u() {
		u = new Underline();
		return u;
	}
	
	public Underline get_u() {
		return u;
	}
	
	public OnlyBooleanValueElement create_vanish() {
		vanish = new OnlyBooleanValueElement(true);
		return vanish;
	}
	
	public OnlyBooleanValueElement get_vanish() {
		return vanish;
	}
	
	public OnlyStringValueElement create_vertAlign() {
		vertAlign = new OnlyStringValueElement("");
		return vertAlign;
	}
	
	public OnlyStringValueElement get_vertAlign() {
		return vertAlign;
	}
	
	public OnlyLongValueElement create_w() {
		w = new OnlyLongValueElement(0);
		return w;
	}
	
	public OnlyLongValueElement get_w() {
		return w;
	}
	
	/**
	 * Like every other create_ method, this overwrites webHidden on each call, so a value changed
	 * on an earlier element is lost.
	 */
	public OnlyBooleanValueElement create_webHidden() {
		webHidden = new OnlyBooleanValueElement(true);
		return webHidden;
	}
	
	public OnlyBooleanValueElement get_webHidden() {
		return webHidden;
	}
}
