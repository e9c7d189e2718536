/*
 * Collects the optional image effects for a picture, along with its cstate, embed and link
 * attribute strings. Each object-valued effect starts null and comes into being only through its
 * create method, which allocates it on the first call and returns that same instance afterwards,
 * so getters return null for effects never requested. alphaCeiling, alphaFloor and grayscl are
 * plain boolean flags instead. hasChlid reports whether any effect is present, apart from the
 * three attributes.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.effect.EffectContainer;

public class Blip {
	private HavingThreshElement alphaBiLevel;
	/**
	 * These effects carry no data of their own, so presence is recorded as a boolean; false means
	 * absent.
	 */
	private boolean alphaCeiling;
	private boolean alphaFloor;
	private Color alphaInv;
	private EffectContainer alphaMod_cont;
	private AlphaModulateFixedEffect alphaModFix;
	private AlphaReplaceEffect alphaRepl;
	private HavingThreshElement biLevel;
	private BlurEffect blur;
	private ColorChangeEffect clrChange;
	private Color clrRepl;
	private DuotoneEffect duotone;
	private FillOverlayEffect fillOverlay;
	private boolean grayscl;
	private HSLEffect hsl;
	private LuminanceEffect lum;
	private TintEffect tint;
	/**
	 * These attribute strings are stored as given and do not count toward hasChlid.
	 */
	private String cstate;
	private String embed;
	private String link;

	public Blip() {
		alphaBiLevel = null;
		alphaCeiling = false;
		alphaFloor = false;
		alphaInv = null;
		alphaMod_cont = null;
		alphaModFix = null;
		alphaRepl = null;

		biLevel = null;
		blur = null;

		clrChange = null;
		clrRepl = null;

		duotone = null;

		fillOverlay = null;
		grayscl = false;
		hsl = null;

		lum = null;
		tint = null;

		cstate = null;
		embed = null;
		link = null;
	}

	/**
	 * Follows the same create-or-return pattern as every create method here, so settings made
	 * through one returned reference are kept on the Blip.
	 */
	public HavingThreshElement createAlphaBiLevel() {
		if (alphaBiLevel == null) {
			alphaBiLevel = new HavingThreshElement();
		}
		return alphaBiLevel;
	}

	/**
	 * Returns null until createAlphaBiLevel has run, so code reading the tree must check for null.
	 */
	public HavingThreshElement getAlphaBiLevel() {
		return alphaBiLevel;
	}

	public boolean isAlphaCeiling() {
		return alphaCeiling;
	}

	public void setAlphaCeiling(boolean val) {
		alphaCeiling = val;
	}

	public boolean isAlphaFloor() {
		return alphaFloor;
	}

	public void setAlphaFloor(boolean val) {
		alphaFloor = val;
	}

	/**
	 * alphaInv and clrRepl both hold a Color, but each gets its own instance, so filling one never
	 * touches the other.
	 */
	public Color createAlphaInv() {
		if (alphaInv == null) {
			alphaInv = new Color();
		}
		return alphaInv;
	}

	public Color getAlphaInv() {
		return alphaInv;
	}

	/**
	 * Unlike the other effect slots, this one holds an EffectContainer; it is created lazily in
	 * the same way.
	 */
	public EffectContainer createAlphaMod_cont()
	{
		if(alphaMod_cont==null)
			alphaMod_cont = new EffectContainer();
		return alphaMod_cont;
	}
	public EffectContainer getAlphaMod_cont()
	{
		return alphaMod_cont;
	}
	
	public AlphaModulateFixedEffect createAlphaModFix() {
		if (alphaModFix == null) {
			alphaModFix = new AlphaModulateFixedEffect();
		}
		return alphaModFix;
	}

	public AlphaModulateFixedEffect getAlphaModFix() {
		return alphaModFix;
	}

	public AlphaReplaceEffect createAlphaRepl() {
		if (alphaRepl == null) {
			alphaRepl = new AlphaReplaceEffect();
		}
		return alphaRepl;
	}

	public AlphaReplaceEffect getAlphaRepl() {
		return alphaRepl;
	}

	/**
	 * biLevel and alphaBiLevel share the HavingThreshElement type but are separate fields, each
	 * with its own thresh.
	 */
	public HavingThreshElement createBiLevel() {
		if (biLevel == null) {
			biLevel = new HavingThreshElement();
		}
		return biLevel;
	}

	public HavingThreshElement getBiLevel() {
		return biLevel;
	}

	public BlurEffect createBlur() {
		if (blur == null) {
			blur = new BlurEffect();
		}
		return blur;
	}

	public BlurEffect getBlur() {
		return blur;
	}

	/**
	 * A new ColorChangeEffect already has both of its colors built, so callers fill them in rather
	 * than create them.
	 */
	public ColorChangeEffect createClrChange()
	{
		if(clrChange==null)
			clrChange = new ColorChangeEffect();
		return clrChange;
	}
	
	public ColorChangeEffect getClrChange() {
		return clrChange;
	}

	public Color createClrRepl() {
		if (clrRepl == null) {
			clrRepl = new Color();
		}
		return clrRepl;
	}

	public Color getClrRepl() {
		return clrRepl;
	}

	public DuotoneEffect createDuotone() {
		if (duotone == null) {
			duotone = new DuotoneEffect();
		}
		return duotone;
	}

	public DuotoneEffect getDuotone() {
		return duotone;
	}

	public FillOverlayEffect createFillOverlay() {
		if (fillOverlay == null) {
			fillOverlay = new FillOverlayEffect();
		}
		return fillOverlay;
	}

	public FillOverlayEffect getFillOverlay() {
		return fillOverlay;
	}

	public boolean isGrayscl() {
		return grayscl;
	}

	public void setGrayscl(boolean grayscl) {
		this.grayscl = grayscl;
	}

	public HSLEffect createHsl()
	{
		if(hsl==null)
			hsl = new HSLEffect();
		return hsl;
	}
	public HSLEffect getHsl() {
		return hsl;
	}

	public LuminanceEffect createLum()
	{
		if(lum==null)
			lum = new LuminanceEffect();
		return lum;
	}
	public LuminanceEffect getLum() {
		return lum;
	}

	public TintEffect createTint()
	{
		if(tint==null)
			tint = new TintEffect();
		return tint;
	}
	public TintEffect getTint() {
		return tint;
	}

	public String getCstate() {
		return cstate;
	}

	public void setCstate(String val) {
		cstate = val;
	}

	public String getEmbed() {
		return embed;
	}

	public void setEmbed(String val) {
		embed = val;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String val) {
		link = val;
	}

	/**
	 * Tests every effect field and flag but not cstate, embed or link, so a Blip with only embed
	 * set returns false. After setGrayscl(true) alone the result is true, and after a later
	 * setGrayscl(false) it is false again.
	 */
	public boolean hasChlid() {
		if (alphaBiLevel != null || alphaCeiling != false
				|| alphaFloor != false || alphaInv != null
				|| alphaMod_cont != null || alphaModFix != null
				|| alphaRepl != null || biLevel != null || blur != null
				|| clrChange != null || clrRepl != null || duotone != null
				|| fillOverlay != null || grayscl != false || hsl != null
				|| lum != null || tint != null) {
			return true;
		} else {
			return false;
		}
	}
}
