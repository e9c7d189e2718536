package com.welnonor.clipreport.export.lib.ppt;

import com.welnonor.clipreport.export.lib.ppt.struct.ColorIndexStruct;
import com.welnonor.clipreport.export.lib.ppt.struct.ColorStruct;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class PPTUtil {

	/**
	 * MasterOrSlideContainer의 원론상의 x, y, cx, cy과 실제 파워포인트 상의 x, y,
	 * cx, cy의 단위가 다르다. 1/254 인치 단위의 값을 실제 파워포인트의 단위(1인치 = 576단위)로
	 * 변환하는 기능을 제공한다.
	 * 
	 * @param n
	 *            integer
	 * @return converted value : master number
	 */
	public static int rexToPPT(int n) {
		int ret = n;
		// Integer arithmetic multiplies before dividing, so fractions are truncated toward zero:
		// 254 gives 576 and 100 gives 226. n above about 3,728,270 overflows int.
		ret = ret * 576 / 254;
		return ret;
	}

	/**
	 * Platform 현재 사용하는 PT를 PPT 상의 단위로 변환해주는 유틸리티 입니다. PPT의 단위는 1inch =
	 * 576단위 이고 현재 프로그램은 pt를 사용하고 있기 때문에, 두 단위간의 변경이 필요합니다.
	 * 
	 * 또한 1pt = 1/72 inch이기에, 현재 상태를 인치로 변환시 current_pt * 1/72이 되기에,
	 * 변환식은 current_pt * 576 / 72가 됩니다.
	 * 
	 */
	public static int pTToPPT(float n) {
		int ret = 0;
		// The cast truncates toward zero: 72pt gives 576, and 10.5pt gives 84.
		ret = (int) (n * 576 / 72);
		return ret;
	}
	
	/**
	 * Keeps the low three bytes and drops the top byte, so 0xFF112233 gives 0x00112233. Red is
	 * read from bits 0-7, as in colorToColorStruct.
	 */
	public static int colorToOfficeArtCOLORREF(int color) {
		int ret = 0;

		ret += (color     ) & 0x000000ff;
		ret += ((color >> 8) & 0x000000ff) << 8;
		ret += ((color >> 16) & 0x000000ff) << 16;

		return ret;
	}

	public static ColorStruct colorToColorStruct(int color) {
		ColorStruct ret = new ColorStruct();
		
		ret.setRed((short) (color       & 0x000000ff));
		ret.setGreen((short)((color >> 8)  & 0x000000ff));
		ret.setBlue((short)((color >> 16) & 0x000000ff));
		ret.setUnused((short) 0x00);
		
		return ret;
	}

	public static ColorIndexStruct colorToColorIndexStruct(int color, short index) {
		ColorIndexStruct ret = new ColorIndexStruct();
		
		ret.setRed((short) (color       & 0x000000ff));
		ret.setGreen((short)((color >> 8)  & 0x000000ff));
		ret.setBlue((short)((color >> 16) & 0x000000ff));
		ret.setIndex(index);
		
		return ret;
	}

	/**
	 * Components are added with no masking, so a value outside 0-255 spills into the next
	 * component; red 256 adds 1 to green.
	 */
	public static int colorToOfficeArtCOLORREF(int red, int green, int blue) {
		int ret = 0;

		ret += red;
		ret += green << 8;
		ret += blue << 16;

		return ret;
	}

	public static ColorStruct colorToColorStruct(int red, int green, int blue) {
		ColorStruct ret = new ColorStruct();
		
		ret.setRed((short) red);
		ret.setGreen((short) green);
		ret.setBlue((short) blue);
		ret.setUnused((short) 0x00);
		
		return ret;
	}

	public static ColorIndexStruct colorToColorIndexStruct(int red, int green, int blue, short index) {
		ColorIndexStruct ret = new ColorIndexStruct();
		
		ret.setRed((short) red);
		ret.setGreen((short) green);
		ret.setBlue((short) blue);
		ret.setIndex(index);
		
		return ret;
	}

	/**
	 * Returns 16 random bytes: the least significant long first, and each long in little-endian
	 * byte order.
	 */
	public static byte[] createNewUID() {
		UUID uuid = UUID.randomUUID();
		
		ByteBuffer bb = ByteBuffer.allocate(16);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.putLong(uuid.getLeastSignificantBits());
		bb.putLong(uuid.getMostSignificantBits());
		
		return bb.array();
	}

}
