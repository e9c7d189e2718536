package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * MS-PPT: Microsoft PowerPoint(.ppt) 바이너리 파일 형식
 */
/**
- 데이터 구조 TextPFException.masks 필드는 CFMasks 개체를 지정합니다.

CFMasks 개체는 TextCFException 또는 TextCFException9의 masks 필드와 같습니다.

CFMasks32 개체는 TextCFException10의 masks 필드와 같습니다.

CFMasks 개체에서 masks 필드는 TextPFException 내의 해당 tmask 필드의 문자 형식 필드를 결정합니다. 비트가 1인 경우 이것은 TextPFException 개체에 해당 tmask 비트를 설정하여 필드가 존재하는지를 나타냅니다. CFMasks 및 TextPFException 개체의 masks 멤버가 아래에서 명확히 설명됩니다.

? bold (1 비트). 텍스트가 굵은 형식으로 지정되는지 여부를 지정합니다. 값이 0이면 텍스트가 굵은 형식으로 지정되지 않으며,값이 1이면 텍스트가 굵은 형식으로 지정됩니다.

? italic (1 비트). 텍스트의 이탤릭 형식 설정 여부를 지정합니다. 값이 0이면 텍스트가 이탤릭 형식으로 설정되지 않으며,값이 1이면 텍스트가 이탤릭 형식으로 설정됩니다.

? underline (1 비트). 텍스트가 밑줄 형식으로 지정되는지 여부를 지정합니다. 값이 0이면 텍스트에 밑줄이 표시되지 않으며,값이 1이면 텍스트에 밑줄이 표시됩니다.

? shadow (1 비트). 텍스트의 그림자 형식 설정 여부를 지정합니다. 값이 0이면 텍스트가 그림자 형식으로 설정되지 않으며,값이 1이면 텍스트가 그림자 형식으로 설정됩니다.

? fehint (1 비트). 텍스트의 CJK(Chinese/Japanese/Korean) 전용 서식 설정 여부를 지정합니다. 값이 0이면 텍스트가 CJK 전용 서식으로 설정되지 않으며,값이 1이면 텍스트가 CJK 전용 서식으로 설정됩니다.

? kumi (1 비트). kumimoji 레이아웃 설정을 무시할지 여부를 지정합니다. 값이 0이면 kumimoji 레이아웃 설정이 무시되며,값이 1이면 kumimoji 레이아웃 설정이 무시되지 않습니다.

? emboss (1 비트). 텍스트에 양각 형식이 설정되었는지 여부를 지정합니다. 값이 0이면 텍스트에 양각 형식이 설정되지 않으며,값이 1 이면 텍스트에 양각 형식이 설정됩니다.

? hasStyle (4 비트). 텍스트에 스타일이 있는지를 지정합니다. 값이 0이면 텍스트에 스타일이 없습니다.

? typeface (1 비트). 이 텍스트가 서식 있는 아시아어와 아시아어가 아닌 글꼴로 구성되었는지를 지정합니다. 값이 0이면 이 텍스트가 서식 있는 아시아어와 아시아어가 아닌 글꼴로 구성되어 있지 않으며,값이 1이면 이 텍스트가 서식 있는 아시아어와 아시아어가 아닌 글꼴로 구성됩니다.

? maskSize (1 비트). 텍스트의 크기가 지정되었는지를 지정합니다. 값이 0이면 텍스트의 크기가 지정되지 않으며,값이 1이면 텍스트의 크기가 지정됩니다.

? color (1 비트). 텍스트의 색이 지정되었는지를 지정합니다. 값이 0이면 텍스트의 색이 지정되지 않으며,값이 1이면 텍스트의 색이 지정됩니다.

? position (1 비트). 텍스트의 위치가 지정되었는지를 지정합니다. 값이 0이면 텍스트의 위치가 지정되지 않으며,값이 1이면 텍스트의 위치가 지정됩니다.

? pp10ext (1 비트). Office PowerPoint 97-2003 소프트웨어에서는 이 필드의 값을 무시합니다.

? oldEATypeface (1 비트). 텍스트의 서식 있는 아시아어 글꼴이 지정되었는지를 지정합니다. 값이 0이면 텍스트의 서식 있는 아시아어 글꼴이 지정되지 않으며,값이 1이면 텍스트의 서식 있는 아시아어 글꼴이 지정됩니다.

? ansiTypeface (1 비트). 텍스트의 서식 있는 아시아어가 아닌 글꼴이 지정되었는지를 지정합니다. 값이 0이면 텍스트의 서식 있는 아시아어가 아닌 글꼴이 지정되지 않으며,값이 1이면 텍스트의 서식 있는 아시아어가 아닌 글꼴이 지정됩니다.

? symbolTypeface (1 비트). 텍스트에 기호 글꼴이 지정되었는지를 지정합니다. 값이 0이면 텍스트에 기호 글꼴이 지정되지 않으며,값이 1이면 텍스트에 기호 글꼴이 지정됩니다.

? newEATypeface (1 비트). 값이 1이면 newEATypeface 필드의 값이 newEATypeface 필드에 유지됩니다. 값이 0이면 나중에 잘못된 값이 newEATypeface 필드에 유지됩니다.

? csTypeface (1 비트). 서식 있는 아시아어 및 아시아어가 아닌 글꼴이 포함된 컨텍스트에서 서식 있는 아시아어도 아시아어가 아닌 글꼴도 아닌 언어 그룹에 텍스트가 속하는지를 지정합니다. 값이 0이면 텍스트가 서식 있는 아시아어도 아시아어가 아닌 글꼴도 아닌 언어 그룹에 속하지 않으며,값이 1이면 텍스트가 서식 있는 아시아어도 아시아어가 아닌 글꼴도 아닌 언어 그룹에 속합니다.

? pp11ext (1 비트). 필드의 값이 항상 0입니다.
*/
public class CFMasks {
	/**
	 * Each boolean maps to one bit of the written mask. Bit positions are fixed in calculateMask,
	 * not by the order of these fields.
	 */
	private boolean bold = false;
	private boolean italic = false;
	private boolean underline = false;
	private boolean shadow = false;
	private boolean fehint = false;
	private boolean kumi = false;
	private boolean emboss = false;
	/**
	 * Occupies the 4-bit field at bits 10 to 13, so only values 0 to 15 fit.
	 */
	private short hasStyle = 0;
	private boolean typeface = false;
	private boolean maskSize = false;
	private boolean color = false;
	private boolean position = false;
	private boolean pp10ext = false;
	private boolean oldEATypeface = false;
	private boolean ansiTypeface = false;
	private boolean symbolTypeface = false;
	private boolean newEATypeface = false;
	private boolean csTypeface = false;
	private boolean pp11ext = false;

	/**
	 * Always writes 4 bytes, matching getSize, so the two must change together.
	 */
	public void write(Writer writer) throws IOException {
		writer.writeUnsignedByte4(calculateMask());
	}

	/**
	 * Bits 3, 6, 8, 14, 15 and 27 to 31 are never set here and are always written as zero. The
	 * gaps between flags are deliberate positions, so adding a field means choosing its bit, not
	 * appending the next one. Example: bold and color give 0x00000001 | 0x00040000 = 0x00040001.
	 * Setting hasStyle to 1 adds 0x00000400.
	 */
	private long calculateMask() {
		long mask = 0;

		mask = BinaryUtil.setBitFlag(mask, 0, bold);
		mask = BinaryUtil.setBitFlag(mask, 1, italic);
		mask = BinaryUtil.setBitFlag(mask, 2, underline);
		mask = BinaryUtil.setBitFlag(mask, 4, shadow);
		mask = BinaryUtil.setBitFlag(mask, 5, fehint);
		mask = BinaryUtil.setBitFlag(mask, 7, kumi);
		mask = BinaryUtil.setBitFlag(mask, 9, emboss);
		// hasStyle fills bits 10 to 13. The next flag, typeface, starts at bit 16, not at 14.
		mask = BinaryUtil.setBitValue(mask, 10, 13, hasStyle);
		mask = BinaryUtil.setBitFlag(mask, 16, typeface);
		mask = BinaryUtil.setBitFlag(mask, 17, maskSize);//크기
		mask = BinaryUtil.setBitFlag(mask, 18, color);
		mask = BinaryUtil.setBitFlag(mask, 19, position);
		mask = BinaryUtil.setBitFlag(mask, 20, pp10ext);
		mask = BinaryUtil.setBitFlag(mask, 21, oldEATypeface);
		mask = BinaryUtil.setBitFlag(mask, 22, ansiTypeface);
		mask = BinaryUtil.setBitFlag(mask, 23, symbolTypeface);
		mask = BinaryUtil.setBitFlag(mask, 24, newEATypeface);
		mask = BinaryUtil.setBitFlag(mask, 25, csTypeface);
		mask = BinaryUtil.setBitFlag(mask, 26, pp11ext);

		return mask;
	}

	public static long getSize() {
		return 4;
	}

	//==================================================
	//getter, setter

	public boolean getBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean getItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean getUnderline() {
		return underline;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public boolean getShadow() {
		return shadow;
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}

	public boolean getFehint() {
		return fehint;
	}

	public void setFehint(boolean fehint) {
		this.fehint = fehint;
	}

	public boolean getKumi() {
		return kumi;
	}

	public void setKumi(boolean kumi) {
		this.kumi = kumi;
	}

	public boolean getEmboss() {
		return emboss;
	}

	public void setEmboss(boolean emboss) {
		this.emboss = emboss;
	}

	public short getHasStyle() {
		return hasStyle;
	}

	/**
	 * Values above 15 do not fit the 4-bit hasStyle field.
	 */
	public void setHasStyle(short hasStyle) {
		this.hasStyle = hasStyle;
	}

	public boolean getTypeface() {
		return typeface;
	}

	public void setTypeface(boolean typeface) {
		this.typeface = typeface;
	}

	public boolean getMaskSize() {
		return maskSize;
	}

	public void setMaskSize(boolean maskSize) {
		this.maskSize = maskSize;
	}

	public boolean getColor() {
		return color;
	}

	public void setColor(boolean color) {
		this.color = color;
	}

	public boolean getPosition() {
		return position;
	}

	public void setPosition(boolean position) {
		this.position = position;
	}

	public boolean getPp10ext() {
		return pp10ext;
	}

	public void setPP10EXT(boolean pp10ext) {
		this.pp10ext = pp10ext;
	}

	public boolean getOldEATypeface() {
		return oldEATypeface;
	}

	public void setOldEATypeface(boolean oldEATypeface) {
		this.oldEATypeface = oldEATypeface;
	}

	public boolean getAnsiTypeface() {
		return ansiTypeface;
	}

	public void setAnsiTypeface(boolean ansiTypeface) {
		this.ansiTypeface = ansiTypeface;
	}

	public boolean getSymbolTypeface() {
		return symbolTypeface;
	}

	public void setSymbolTypeface(boolean symbolTypeface) {
		this.symbolTypeface = symbolTypeface;
	}

	public boolean getNewEATypeface() {
		return newEATypeface;
	}

	public void setNewEATypeface(boolean newEATypeface) {
		this.newEATypeface = newEATypeface;
	}

	public boolean getCsTypeface() {
		return csTypeface;
	}

	public void setCSTypeface(boolean csTypeface) {
		this.csTypeface = csTypeface;
	}

	public boolean getPp11ext() {
		return pp11ext;
	}

	public void setPP11EXT(boolean pp11ext) {
		this.pp11ext = pp11ext;
	}

}
