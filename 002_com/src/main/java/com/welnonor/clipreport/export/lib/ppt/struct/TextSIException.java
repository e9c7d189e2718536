/*
 * Writes a text special-info record: a 4-byte mask built from the boolean flags, followed only by
 * the fields whose flags are on. Because calculateMask and write read the same booleans, setting a
 * flag both sets its bit and adds its field. getSize mirrors write's conditions and byte widths.
 * Fields are written in the order spell info, language, alternate language, bidi, extension word,
 * smart tags, which is not the order of their bits.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class TextSIException {
	private boolean spell=false;
	private boolean lang=false;
	private boolean altLang=false;
	private boolean fPp10ext=false;
	private boolean fBidi=false;
	private boolean smartTag=false;
	private SpellingFlags spellInfo=new SpellingFlags();
	private int lid=0;
	private int altLid=0;
	private short bidi=0;
	private short pp10runid=0;
	private boolean grammarError=false;
	private SmartTags smartTags=new SmartTags();

	public void write(Writer writer) throws IOException{
		writer.writeUnsignedByte4(calculateMask());
		
		if(spell){
			spellInfo.write(writer);
		}
		
		if(lang){
			writer.writeUnsignedByte2(lid);
		}
		
		if(altLang){
			writer.writeUnsignedByte2(altLid);
		}
		
		if(fBidi){
			writer.writeByte2(bidi);
		}
		
		if(fPp10ext){
			// The extension word appears only when fPp10ext is set, so pp10runid and grammarError
			// have no effect on the output otherwise.
			writer.writeUnsignedByte4(calculateMask2());
		}
		
		// smartTag is bit 9 in calculateMask(). Setting it adds the smart-tag data after
		// the other fields.
		if(smartTag){
			smartTags.write(writer);
		}
	}
	
	/**
	 * Bit layout: 0 spell, 1 lang, 2 altLang, 5 fPp10ext, 6 fBidi, 9 smartTag. The remaining bits stay 0.
	 */
	private long calculateMask(){
		long mask=0;
		
		mask=BinaryUtil.setBitFlag(mask,0,spell);
		mask=BinaryUtil.setBitFlag(mask,1,lang);
		mask=BinaryUtil.setBitFlag(mask,2,altLang);
		mask=BinaryUtil.setBitFlag(mask,5,fPp10ext);
		mask=BinaryUtil.setBitFlag(mask,6,fBidi);
		mask=BinaryUtil.setBitFlag(mask,9,smartTag);
		
		return mask;
	}
	
	private long calculateMask2(){
		long mask=0;
		
		// Only the low 4 bits of pp10runid are kept. For example, 0x13 becomes 3, and a negative
		// short such as -1 is sign-extended before the AND and yields 0xF.
		mask=pp10runid&0x0000000f;
		
		// The mask is a long, so setting bit 31 keeps it within the unsigned 4-byte write. For
		// example, grammarError true with pp10runid 3 puts bit 31 over the value 3.
		mask=BinaryUtil.setBitFlag(mask, 31, grammarError);
		
		return mask;
	}
	
	public long getSize(){
		long size=0;
		
		// The 4-byte mask is always counted, so an instance with every flag off still reports size
		// 4.
		size+=4;
		
		if(spell){
			size+=SpellingFlags.getSize();
		}
		
		if(lang){
			size+=2;
		}
		
		if(altLang){
			size+=2;
		}
		
		if(fBidi){
			size+=2;
		}
		
		if(fPp10ext){
			size+=4;
		}
		
		if(smartTag){
			size+=smartTags.getSize();
		}
		
		return size;
	}

	public boolean getSpell() {
		return spell;
	}

	public void setSpell(boolean spell) {
		this.spell = spell;
	}

	public boolean getLang() {
		return lang;
	}

	public void setLang(boolean lang) {
		this.lang = lang;
	}

	public boolean getAltLang() {
		return altLang;
	}

	public void setAltLang(boolean altLang) {
		this.altLang = altLang;
	}

	public boolean getfPp10ext() {
		return fPp10ext;
	}

	public void setfPp10ext(boolean fPp10ext) {
		this.fPp10ext = fPp10ext;
	}

	public boolean getfBidi() {
		return fBidi;
	}

	public void setfBidi(boolean fBidi) {
		this.fBidi = fBidi;
	}

	public boolean getSmartTag() {
		return smartTag;
	}

	public void setSmartTag(boolean smartTag) {
		this.smartTag = smartTag;
	}

	public SpellingFlags getSpellInfo() {
		return spellInfo;
	}

	public int getLid() {
		return lid;
	}

	public void setLid(int lid) {
		this.lid = lid;
	}

	public int getAltLid() {
		return altLid;
	}

	public void setAltLid(int altLid) {
		this.altLid = altLid;
	}

	public short getBidi() {
		return bidi;
	}

	public void setBidi(short bidi) {
		this.bidi = bidi;
	}

	public short getPp10runid() {
		return pp10runid;
	}

	public void setPp10runid(short pp10runid) {
		this.pp10runid = pp10runid;
	}

	public boolean getGrammarError() {
		return grammarError;
	}

	public void setGrammarError(boolean grammarError) {
		this.grammarError = grammarError;
	}

	public SmartTags getSmartTags() {
		return smartTags;
	}
	
}
