/*
 * Models paragraph-level text settings: three TextSpacing children, a group of bu-prefixed bullet
 * children and flags, a TextTabStopList and a default TextCharacterProperties, plus scalar
 * attributes kept as strings. Object children are built lazily by createX methods that return the
 * same instance on every call, and getX returns null until that happens. hasChild reports whether
 * any child object or true flag exists, so a caller can tell an empty property set from one with
 * content; the string attributes are not counted.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingValElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.Blip;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.TextFont;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;

public class TextParagraphProperties {
	private TextSpacing lnSpc= null;
	private TextSpacing spcBef= null;
	private TextSpacing spcAft= null;
	private Color buClr= null;
	/**
	 * The Tx flags buClrTx, buSzTx and buFontTx carry no value; a true flag by itself makes
	 * hasChild return true.
	 */
	private boolean buClrTx= false;
	private HavingValElement buSzPct= null;
	private HavingValElement buSzPts= null;
	private boolean buSzTx= false;
	private TextFont buFont= null;
	private boolean buFontTx= false;
	
	/**
	 * buAutoNum, buBlip, buChar and buNone are independent; nothing here stops more than one of
	 * them being set at once, and hasChild returns true as soon as it finds the first.
	 */
	private TextAutonumberBullet buAutoNum= null;
	private Blip buBlip= null;
	private TextCharBullet buChar= null;
	private boolean buNone= false;
	
	private TextTabStopList tabLst= null;
	/**
	 * defRPr is a full TextCharacterProperties; creating it counts as a child here even if it has
	 * no children of its own, because only its null check is used.
	 */
	private TextCharacterProperties defRPr= null;

	
	/**
	 * Attributes are stored as given, with no parsing or defaults; null means unset, and they
	 * never influence hasChild.
	 */
	private String marL= null;
	private String marR= null;
	private String lvl= null;
	private String indent= null;
	private String algn= null;
	private String defTabSz= null;
	private String rtl= null;
	private String eaLnBrk= null;
	private String fontAlgn= null;
	private String latinLnBrk= null;
	private String hangingPunct= null;
	
	/**
	 * Builds lnSpc on first call and returns that same object afterward, so spacing can be filled
	 * in across several calls without loss.
	 */
	public TextSpacing createLnSpc(){
		if( lnSpc == null) lnSpc = new TextSpacing();
		return lnSpc;
	}
	/**
	 * Null until createLnSpc runs.
	 */
	public TextSpacing getLnSpc(){
		return lnSpc;
	}
	
	public TextSpacing createSpcBef(){
		if( spcBef == null) spcBef = new TextSpacing();
		return spcBef;
	}
	public TextSpacing getSpcBef(){
		return spcBef;
	}
	
	public TextSpacing createSpcAft(){
		if( spcAft == null) spcAft = new TextSpacing();
		return spcAft;
	}
	public TextSpacing getSpcAft(){
		return spcAft;
	}
	
	public Color createBuClr(){
		if( buClr == null) buClr = new Color();
		return buClr;
	}
	public Color getBuClr(){
		return buClr;
	}
	
	public boolean isBuClrTx() {
		return buClrTx;
	}
	public void setBuClrTx(boolean buClrTx) {
		this.buClrTx = buClrTx;
	}
	
	public HavingValElement createBuSzPct(){
		if( buSzPct == null) buSzPct = new HavingValElement();
		return buSzPct;
	}
	public HavingValElement getBuSzPct(){
		return buSzPct;
	}
	
	public HavingValElement createBuSzPts(){
		if( buSzPts == null) buSzPts = new HavingValElement();
		return buSzPts;
	}
	public HavingValElement getBuSzPts(){
		return buSzPts;
	}
	
	public boolean isBuSzTx() {
		return buSzTx;
	}
	public void setBuSzTx(boolean buSzTx) {
		this.buSzTx = buSzTx;
	}
	
	public TextFont createBuFont(){
		if( buFont == null) buFont = new TextFont();
		return buFont;
	}
	public TextFont getBuFont(){
		return buFont;
	}
	
	public boolean isBuFontTx() {
		return buFontTx;
	}
	public void setBuFontTx(boolean buFontTx) {
		this.buFontTx = buFontTx;
	}
	
	public TextAutonumberBullet createBuAutoNum(){
		if( buAutoNum == null) buAutoNum = new TextAutonumberBullet();
		return buAutoNum;
	}
	public TextAutonumberBullet getBuAutoNum(){
		return buAutoNum;
	}
	
	/**
	 * The Blip accessors carry a _blip suffix in their names, unlike the other create and get
	 * pairs.
	 */
	public Blip createBuBlip_blip(){
		if( buBlip == null) buBlip = new Blip();
		return buBlip;
	}
	public Blip getBuBlip_blip(){
		return buBlip;
	}
	
	public TextCharBullet createBuChar(){
		if( buChar == null) buChar = new TextCharBullet();
		return buChar;
	}
	public TextCharBullet getBuChar(){
		return buChar;
	}
	
	public boolean isBuNone() {
		return buNone;
	}
	public void setBuNone(boolean buNone) {
		this.buNone = buNone;
	}
	
	public TextTabStopList createTabLst(){
		if( tabLst == null) tabLst = new TextTabStopList();
		return tabLst;
	}
	public TextTabStopList getTabLst(){
		return tabLst;
	}
	
	public TextCharacterProperties createDefRPr(){
		if( defRPr == null) defRPr = new TextCharacterProperties();
		return defRPr;
	}
	public TextCharacterProperties getDefRPr(){
		return defRPr;
	}
	
	public String getMarL() {
		return marL;
	}
	public void setMarL(String marL) {
		this.marL = marL;
	}
	public String getMarR() {
		return marR;
	}
	public void setMarR(String marR) {
		this.marR = marR;
	}
	public String getLvl() {
		return lvl;
	}
	public void setLvl(String lvl) {
		this.lvl = lvl;
	}
	public String getIndent() {
		return indent;
	}
	public void setIndent(String indent) {
		this.indent = indent;
	}
	public String getAlgn() {
		return algn;
	}
	public void setAlgn(String algn) {
		this.algn = algn;
	}
	public String getDefTabSz() {
		return defTabSz;
	}
	public void setDefTabSz(String defTabSz) {
		this.defTabSz = defTabSz;
	}
	public String getRtl() {
		return rtl;
	}
	public void setRtl(String rtl) {
		this.rtl = rtl;
	}
	public String getEaLnBrk() {
		return eaLnBrk;
	}
	public void setEaLnBrk(String eaLnBrk) {
		this.eaLnBrk = eaLnBrk;
	}
	public String getFontAlgn() {
		return fontAlgn;
	}
	public void setFontAlgn(String fontAlgn) {
		this.fontAlgn = fontAlgn;
	}
	public String getLatinLnBrk() {
		return latinLnBrk;
	}
	public void setLatinLnBrk(String latinLnBrk) {
		this.latinLnBrk = latinLnBrk;
	}
	public String getHangingPunct() {
		return hangingPunct;
	}
	public void setHangingPunct(String hangingPunct) {
		this.hangingPunct = hangingPunct;
	}
	
	/**
	 * Walks the children in declaration order and stops at the first non-null object or true flag.
	 * For example, after createTabLst on an otherwise empty instance it returns true even when the
	 * tab list holds no stops, since TextTabStopList's own hasChild is not consulted.
	 */
	public boolean hasChild(){
		boolean has_child= false;
		if( lnSpc != null) has_child= true;
		else if( spcBef != null) has_child= true;
		else if( spcAft != null) has_child= true;
		else if( buClr != null) has_child= true;
		else if( buClrTx) has_child= true;
		else if( buSzPct != null) has_child= true;
		else if( buSzPts != null) has_child= true;
		else if( buSzTx) has_child= true;
		else if( buFont != null) has_child= true;
		else if( buFontTx) has_child= true;
		else if( buAutoNum != null) has_child= true;
		else if( buBlip != null) has_child= true;
		else if( buChar != null) has_child= true;
		else if( buNone) has_child= true;
		else if( tabLst != null) has_child= true;
		else if( defRPr != null) has_child= true;
		else has_child= false;
		// A new instance, or one with only string attributes set, returns false.
		return has_child;
	}
}
