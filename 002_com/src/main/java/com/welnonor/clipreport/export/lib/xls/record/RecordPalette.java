/*
 * Builds a fixed-length colour table record: a 2-byte count of 56, then 56 LongRGB entries taken
 * from rgColorList and padded with default entries when the list is shorter. The constructor
 * already loads 56 default colours, so colours added afterwards are never written unless
 * deleteAllColor runs first.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.LongRGB;

import java.io.IOException;
import java.util.Vector;

public class RecordPalette extends Record {
	private Vector<LongRGB> rgColorList;

	public RecordPalette() {
		rgColorList = new Vector<LongRGB>();
		
		this.setDefaultPalette();
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		int ccv = 56;
		wrote += channel.writeUnsignedByte2(ccv); // unsigned short

		// Entries past index 55 are dropped, so the body never grows past the size getSize
		// reports.
		int count = Math.min(getColorCount(), 56);
		for (int index = 0; index < count; index++) {
			LongRGB longRGB = rgColorList.get(index);
			wrote += longRGB.write(channel);
		}
		// 모자란 부분 빈 값으로 채움
		if (count < 56) {
			// One default LongRGB is written once for each missing slot: a 20-colour list gets 36
			// copies for slots 20 to 55.
			LongRGB TempLongRGB = new LongRGB();
			for (int index = count; index < 56; index++) {
				wrote += TempLongRGB.write(channel);
			}
		}

		return wrote;
	}

	@Override
	public long getSize() {
		return 230L; // 4 + 2 + 56 * 4;
	}

	@Override
	public int getType() {
		return 146;
	}

	public int getColorCount() {
		return rgColorList.size();
	}

	public LongRGB getColor(int index) {
		return rgColorList.get(index);
	}

	protected LongRGB addNewColor(int index) {
		LongRGB longRGB = new LongRGB();
		rgColorList.add(longRGB);
		return longRGB;
	}

	// rgbColor 는 RGB() 와 같은 배치 (하위 바이트부터 red, green, blue)
	protected void addColor(int rgbColor) {
		LongRGB longRGB = new LongRGB();
		// Example: 0x00FF8040 gives red 0x40, green 0x80 and blue 0xFF, and bits above 23 are
		// ignored.
		longRGB.setRed((short) (rgbColor & 0xFF));
		longRGB.setGreen((short) ((rgbColor >> 8) & 0xFF));
		longRGB.setBlue((short) ((rgbColor >> 16) & 0xFF));
		rgColorList.add(longRGB);
	}

	protected void addColor(int red, int green, int blue) {
		LongRGB longRGB = new LongRGB();
		longRGB.setRed((short) red);
		longRGB.setGreen((short) green);
		longRGB.setBlue((short) blue);
		rgColorList.add(longRGB);
	}

	protected void deleteAllColor() {
		rgColorList.clear();
	}

	protected void setDefaultPalette() {
		addColor(0x00, 0x00, 0x00);
		addColor(0xFF, 0xFF, 0xFF);
		addColor(0xFF, 0x00, 0x00);
		addColor(0x00, 0xFF, 0x00);
		addColor(0x00, 0x00, 0xFF);
		addColor(0xFF, 0xFF, 0x00);
		addColor(0xFF, 0x00, 0xFF);
		addColor(0x00, 0xFF, 0xFF);
		addColor(0x80, 0x00, 0x00);
		addColor(0x00, 0x80, 0x00);
		addColor(0x00, 0x00, 0x80);
		addColor(0x80, 0x80, 0x00);
		addColor(0x80, 0x00, 0x80);
		addColor(0x00, 0x80, 0x80);
		addColor(0xC0, 0xC0, 0xC0);
		addColor(0x80, 0x80, 0x80);

		// Adds 40 black entries after the 16 fixed colours, so the list holds exactly 56.
		for (int index = 16; index < 56; index++) {
			addColor(0x00, 0x00, 0x00);
		}
	}

	/**
	 * Packs the channels in the layout addColor(int) reads back, so RGB(0x40, 0x80, 0xFF) is
	 * 0xFF8040. The channels are added rather than masked, so each should stay within 0 to 255.
	 */
	protected int RGB(int red, int green, int blue) {
		int color = 0;

		color = color + (blue << 16);
		color = color + (green << 8);
		color = color + red;

		return color;
	}
}
