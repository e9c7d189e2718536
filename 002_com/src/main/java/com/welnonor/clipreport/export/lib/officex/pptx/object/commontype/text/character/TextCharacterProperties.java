/*
 * Models the character-level formatting of text as a small tree: object children such as lines,
 * colour, fill, fonts and hyperlinks are made on demand through create methods, while scalar
 * attributes are kept as strings. Each createX method builds its child once and then keeps
 * returning that same instance, so callers can fill it in over several calls; the matching getX
 * returns null until createX has run. hasChild lets a caller tell whether any child object exists,
 * combining this class's children with the result from FillEffectProperties.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillEffectProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.LineProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.TextFont;

/**
 * Inherits fill and effect state from FillEffectProperties, and that parent's hasChild result is
 * folded into this class's own check.
 */
public class TextCharacterProperties extends FillEffectProperties {
	private LineProperties ln= null;
	private Color highlight= null;
	private LineProperties uLn= null;
	/**
	 * uLnTx and uFillTx are flags with no payload; setting either to true alone is enough to make
	 * hasChild return true.
	 */
	private boolean uLnTx= false;
	
	private FillProperties uFill= null;
	private boolean uFillTx= false;
	
	private TextFont latin= null;
	private TextFont ea= null;
	private TextFont cs= null;
	private TextFont sym= null;
	
	private Hyperlink hlinkClick= null;
	private Hyperlink hlinkMouseOver= null;
	
	
	/**
	 * All attributes below are held as strings with no parsing, range check or default, so null
	 * means the attribute was never set; none of them affects hasChild.
	 */
	private String kumimoji= null;
	private String lang= null;
	private String altLang= null;
	private String sz= null;
	private String bold= null;
	private String italic= null;
	private String underline= null;
	private String strike= null;
	private String kern= null;
	private String cap= null;
	private String spc= null;
	private String normalizeH= null;
	private String baseline= null;
	private String noProof= null;
	private String dirty= null;
	private String err= null;
	private String smtClean= null;
	private String smtId= null;
	private String bmk= null;
	
	
	/**
	 * Lazily builds the line child; a second call returns the first instance rather than replacing
	 * it, so settings already made on it are kept.
	 */
	public LineProperties createLn(){
		if( ln == null) ln = new LineProperties();
		return ln;
	}
	/**
	 * Returns null until createLn has been called, which lets callers read without forcing the
	 * child into existence.
	 */
	public LineProperties getLn(){
		return ln;
	}
	
	public Color createHighlight(){
		if( highlight == null) highlight = new Color();
		return highlight;
	}
	public Color getHighlight(){
		return highlight;
	}
	
	public LineProperties createuLn(){
		if( uLn == null) uLn = new LineProperties();
		return uLn;
	}
	public LineProperties getuLn(){
		return uLn;
	}
	
	public boolean isuLnTx() {
		return uLnTx;
	}
	public void setuLnTx(boolean uLnTx) {
		this.uLnTx = uLnTx;
	}
	
	public FillProperties createuFill(){
		if( uFill == null) uFill = new FillProperties();
		return uFill;
	}
	public FillProperties getuFill(){
		return uFill;
	}
	
	public boolean isuFillTx() {
		return uFillTx;
	}
	public void setuFillTx(boolean uFillTx) {
		this.uFillTx = uFillTx;
	}
	
	public TextFont createLatin(){
		if( latin == null) latin = new TextFont();
		return latin;
	}
	public TextFont getLatin(){
		return latin;
	}
	
	public TextFont createEa(){
		if( ea == null) ea = new TextFont();
		return ea;
	}
	public TextFont getEa(){
		return ea;
	}
	
	public TextFont createCs(){
		if( cs == null) cs = new TextFont();
		return cs;
	}
	public TextFont getCs(){
		return cs;
	}
	
	public TextFont createSym(){
		if( sym == null) sym = new TextFont();
		return sym;
	}
	public TextFont getSym(){
		return sym;
	}
	
	
	/**
	 * hlinkClick and hlinkMouseOver are separate Hyperlink objects; creating one leaves the other
	 * null.
	 */
	public Hyperlink createHlinkClick(){
		if( hlinkClick == null) hlinkClick = new Hyperlink();
		return hlinkClick;
	}
	public Hyperlink getHlinkClick(){
		return hlinkClick;
	}
	public Hyperlink createHlinkMouseOver(){
		if( hlinkMouseOver == null) hlinkMouseOver = new Hyperlink();
		return hlinkMouseOver;
	}
	public Hyperlink getHlinkMouseOver(){
		return hlinkMouseOver;
	}
	
	
	
	public String getKumimoji() {
		return kumimoji;
	}
	public void setKumimoji(String kumimoji) {
		this.kumimoji = kumimoji;
	}
	public String getLang() {
		return lang;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public String getAltLang() {
		return altLang;
	}
	public void setAltLang(String altLang) {
		this.altLang = altLang;
	}
	public String getSz() {
		return sz;
	}
	public void setSz(String sz) {
		this.sz = sz;
	}
	/**
	 * The bold, italic and underline values are reached through the short names getB/setB,
	 * getI/setI and getU/setU rather than names matching the fields.
	 */
	public String getB() {
		return bold;
	}
	public void setB(String bold) {
		this.bold = bold;
	}
	public String getI() {
		return italic;
	}
	public void setI(String italic) {
		this.italic = italic;
	}
	public String getU() {
		return underline;
	}
	public void setU(String underline) {
		this.underline = underline;
	}
	public String getStrike() {
		return strike;
	}
	public void setStrike(String strike) {
		this.strike = strike;
	}
	public String getKern() {
		return kern;
	}
	public void setKern(String kern) {
		this.kern = kern;
	}
	public String getCap() {
		return cap;
	}
	public void setCap(String cap) {
		this.cap = cap;
	}
	public String getSpc() {
		return spc;
	}
	public void setSpc(String spc) {
		this.spc = spc;
	}
	public String getNormalizeH() {
		return normalizeH;
	}
	public void setNormalizeH(String normalizeH) {
		this.normalizeH = normalizeH;
	}
	public String getBaseline() {
		return baseline;
	}
	public void setBaseline(String baseline) {
		this.baseline = baseline;
	}
	public String getNoProof() {
		return noProof;
	}
	public void setNoProof(String noProof) {
		this.noProof = noProof;
	}
	public String getDirty() {
		return dirty;
	}
	public void setDirty(String dirty) {
		this.dirty = dirty;
	}
	public String getErr() {
		return err;
	}
	public void setErr(String err) {
		this.err = err;
	}
	public String getSmtClean() {
		return smtClean;
	}
	public void setSmtClean(String smtClean) {
		this.smtClean = smtClean;
	}
	public String getSmtId() {
		return smtId;
	}
	public void setSmtId(String smtId) {
		this.smtId = smtId;
	}
	public String getBmk() {
		return bmk;
	}
	public void setBmk(String bmk) {
		this.bmk = bmk;
	}
	
	/**
	 * Checks children in a fixed order and stops at the first hit; for example, with only setB
	 * called the method returns false, while after setuLnTx(true) alone it returns true. The super
	 * call sits second, so a set ln skips the parent check entirely.
	 */
	@Override
	public boolean hasChild(){
		boolean has_child= false;
		if( ln != null) has_child= true;
		else if( super.hasChild()) has_child= true;
		else if( highlight != null) has_child= true;
		else if( uLn != null) has_child= true;
		else if( uLnTx) has_child= true;
		else if( uFill != null) has_child= true;
		else if( uFillTx) has_child= true;
		else if( latin != null) has_child= true;
		else if( ea != null) has_child= true;
		else if( cs != null) has_child= true;
		else if( sym != null) has_child= true;
		else if( hlinkClick != null) has_child= true;
		else if( hlinkMouseOver != null) has_child= true;
		else has_child= false;
		// When every check fails the result stays false, which includes a freshly built instance.
		return has_child;
	}
}
