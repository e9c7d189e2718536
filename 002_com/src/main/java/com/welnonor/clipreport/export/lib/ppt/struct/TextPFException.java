/*
 * Serializes a paragraph-formatting record in which each optional field is present only when its
 * bit in the PFMasks object is set. write emits the mask first and then each enabled field in a
 * fixed order. getSize checks the same conditions in the same order, so the two methods must be
 * edited together, or the size reported to an enclosing record will not match what was written.
 * Callers set values through the setters and switch fields on through getMasks(); a value set
 * without its mask bit is kept but never written.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class TextPFException {
	/**
	 * Holds the presence bits that both write and getSize read, so flipping a bit changes the
	 * output layout and the size at the same time.
	 */
	private PFMasks masks=new PFMasks();
	private BulletFlags bulletFlags=new BulletFlags();
	/**
	 * Stays null until one of the setBulletChar overloads runs, and is written as raw bytes when
	 * the bullet-char bit is set.
	 */
	private byte[] bulletChar=null;
	private int bulletFontRef=0;
	private short bulletSize=0;
	private ColorIndexStruct bulletColor=null;
	private int textAlignment=0;
	private short lineSpacing=0;
	private short spaceBefore=0;
	private short spaceAfter=0;
	private short leftMargin=0;
	private short indent=0;
	private short defaultTabSize=0;
	private TabStops tabStops=new TabStops();
	private int fontAlign=0;
	private PFWrapFlags wrapFlags=new PFWrapFlags();
	private int textDirection=0;

	public void write(Writer writer) throws IOException{
		masks.write(writer);
		
		// Any one of four bullet-related bits brings in the shared bullet flags block, which is
		// written once however many of those bits are on.
		if(masks.getHasBullet() || masks.getBulletHasFont() || masks.getBulletHasColor() || masks.getBulletHasSize()){
			bulletFlags.write(writer);
		}
		
		if(masks.getBulletChar()){
			// The bytes are written as given, but getSize counts this field as 2 bytes, so the
			// declared size only matches the output when the array length is 2.
			writer.writeBin(bulletChar);
		}
		
		if(masks.getBulletFont()){
			writer.writeUnsignedByte2(bulletFontRef);
		}
		
		if(masks.getBulletSize()){
			writer.writeByte2(bulletSize);
		}
		
		if(masks.getBulletColor()){
			// Reads the field through its getter, so a color object has to be assigned before
			// write whenever this bit is set.
			getBulletColor().write(writer);
		}
		
		if(masks.getAlign()){
			writer.writeUnsignedByte2(textAlignment);
		}
		
		if(masks.getLineSpacing()){
			writer.writeByte2(lineSpacing);
		}
		
		if(masks.getSpaceBefore()){
			writer.writeByte2(spaceBefore);
		}
		
		if(masks.getSpaceAfter()){
			writer.writeByte2(spaceAfter);
		}
		
		if(masks.getLeftMargin()){
			writer.writeByte2(leftMargin);
		}
		
		if(masks.getIndent()){
			writer.writeByte2(indent);
		}
		
		if(masks.getDefaultTabSize()){
			writer.writeByte2(defaultTabSize);
		}
		
		if(masks.getTabStops()){
			tabStops.write(writer);
		}
		
		if(masks.getFontAlign()){
			writer.writeUnsignedByte2(fontAlign);
		}
		
		// The three wrap-related bits share one PFWrapFlags block, in the same way the bullet bits
		// share the bullet flags block.
		if(masks.getCharWrap() || masks.getWordWrap() || masks.getOverflow()){
			wrapFlags.write(writer);
		}
		
		if(masks.getTextDirection()){
			writer.writeUnsignedByte2(textDirection);
		}
	}
	
	public long getSize(){
		long size=0;
		
		// The mask is always counted. For example, with only the align and indent bits set, the
		// result is PFMasks.getSize() + 2 + 2.
		size+=PFMasks.getSize();
		
		if(masks.getHasBullet() || masks.getBulletHasFont() || masks.getBulletHasColor() || masks.getBulletHasSize()){
			size+=BulletFlags.getSize();
		}
		
		if(masks.getBulletChar()){
			size+=2L;
		}
		
		if(masks.getBulletFont()){
			size+=2L;
		}
		
		if(masks.getBulletSize()){
			size+=2L;
		}
		
		if(masks.getBulletColor()){
			size+=ColorIndexStruct.getSize();
		}
		
		if(masks.getAlign()){
			size+=2L;
		}
		
		if(masks.getLineSpacing()){
			size+=2L;
		}
		
		if(masks.getSpaceBefore()){
			size+=2L;
		}
		
		if(masks.getSpaceAfter()){
			size+=2L;
		}
		
		if(masks.getLeftMargin()){
			size+=2L;
		}
		
		if(masks.getIndent()){
			size+=2L;
		}
		
		if(masks.getDefaultTabSize()){
			size+=2L;
		}
		
		// Tab stops are the only variable-length part, so their size is asked of this instance
		// rather than taken from a static size.
		if(masks.getTabStops()){
			size+=tabStops.getSize();
		}
		
		if(masks.getFontAlign()){
			size+=2L;
		}
		
		if(masks.getCharWrap() || masks.getWordWrap() || masks.getOverflow()){
			size+=PFWrapFlags.getSize();
		}
		
		if(masks.getTextDirection()){
			size+=2L;
		}
		
		return size;
	}

	public PFMasks getMasks() {
		return masks;
	}

	public BulletFlags getBulletFlags() {
		return bulletFlags;
	}

	public byte[] getBulletChar() {
		return bulletChar;
	}

	public void setBulletChar(byte[] bulletChar) {
		this.bulletChar = bulletChar;
	}
	
	/**
	 * Converts the text with HWPUtil.toChar2 and passes on any UnsupportedEncodingException from
	 * that conversion.
	 */
	public void setBulletChar(String bulletChar) throws UnsupportedEncodingException{
		this.bulletChar = HWPUtil.toChar2(bulletChar);
	}

	public int getBulletFontRef() {
		return bulletFontRef;
	}

	public void setBulletFontRef(int bulletFontRef) {
		this.bulletFontRef = bulletFontRef;
	}

	public short getBulletSize() {
		return bulletSize;
	}

	public void setBulletSize(short bulletSize) {
		this.bulletSize = bulletSize;
	}

	public ColorIndexStruct getBulletColor() {
		return bulletColor;
	}

	public void setBulletColor(ColorIndexStruct bulletColor) {
		this.bulletColor = bulletColor;
	}

	public int getTextAlignment() {
		return textAlignment;
	}

	public void setTextAlignment(int textAlignment) {
		this.textAlignment = textAlignment;
	}

	public short getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(short lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	public short getSpaceBefore() {
		return spaceBefore;
	}

	public void setSpaceBefore(short spaceBefore) {
		this.spaceBefore = spaceBefore;
	}

	public short getSpaceAfter() {
		return spaceAfter;
	}

	public void setSpaceAfter(short spaceAfter) {
		this.spaceAfter = spaceAfter;
	}

	public short getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(short leftMargin) {
		this.leftMargin = leftMargin;
	}

	public short getIndent() {
		return indent;
	}

	public void setIndent(short indent) {
		this.indent = indent;
	}

	public short getDefaultTabSize() {
		return defaultTabSize;
	}

	public void setDefaultTabSize(short defaultTabSize) {
		this.defaultTabSize = defaultTabSize;
	}

	public TabStops getTabStops() {
		return tabStops;
	}

	public int getFontAlign() {
		return fontAlign;
	}

	public void setFontAlign(int fontAlign) {
		this.fontAlign = fontAlign;
	}

	public PFWrapFlags getWrapFlags() {
		return wrapFlags;
	}

	public int getTextDirection() {
		return textDirection;
	}

	public void setTextDirection(int textDirection) {
		this.textDirection = textDirection;
	}
	
}
