package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * MS-PPT: Microsoft PowerPoint(.ppt) 바이너리 파일 형식
 */
/**
BulletFlags 구조체는 단락의 특징을 상속된 특징에서 해당하는 명시적인 값으로 변경하는지를 지정하는데 사용된다.

- hasBullet (1비트): Bullet을 적용할지 아닐지를 지정한다. 1인 경우에는 Bullet을 적용한다.
- bulletHasFont (1비트): 레벨 깊이에 있는 Bullet이 Font 속성에 상속된 값을 선언했는지 여부를 지정한다.
- bulletHasColor (1비트): 레벨 깊이에 있는 Bullet이 Color 속성에 상속된 값을 선언했는지 여부를 지정한다.
- bulletHasSize (1비트): 레벨 깊이에 있는 Bullet이 Size 속성에 상속된 값을 선언했는지 여부를 지정한다.
- dummy (12비트): 이 값은 항상 0이다. 이 값은 무시된다.
*/
public class BulletFlags {

	private boolean hasBullet = false;
	private boolean bulletHasFont = false;
	private boolean bulletHasColor = false;
	private boolean bulletHasSize = false;

	/**
	 * Writes exactly 2 bytes, which must stay in step with getSize. Bits 4 to 15 are always zero.
	 */
	public void write(Writer writer) throws IOException {
		writer.writeUnsignedByte2(calculateMask());
	}

	/**
	 * Bit 0 is hasBullet, bit 1 is font, bit 2 is color and bit 3 is size. Example: hasBullet and
	 * bulletHasColor set give 0x0005.
	 */
	private int calculateMask() {
		int mask = 0;

		mask = BinaryUtil.setBitFlag(mask, 0, hasBullet);
		mask = BinaryUtil.setBitFlag(mask, 1, bulletHasFont);
		mask = BinaryUtil.setBitFlag(mask, 2, bulletHasColor);
		mask = BinaryUtil.setBitFlag(mask, 3, bulletHasSize);

		return mask;
	}

	public static long getSize() {
		return 2;
	}

	//==================================================
	//getter, setter

	public boolean getHasBullet() {
		return hasBullet;
	}

	public void setHasBullet(boolean hasBullet) {
		this.hasBullet = hasBullet;
	}

	public boolean getBulletHasFont() {
		return bulletHasFont;
	}

	public void setBulletHasFont(boolean bulletHasFont) {
		this.bulletHasFont = bulletHasFont;
	}

	public boolean getBulletHasColor() {
		return bulletHasColor;
	}

	public void setBulletHasColor(boolean bulletHasColor) {
		this.bulletHasColor = bulletHasColor;
	}

	public boolean getBulletHasSize() {
		return bulletHasSize;
	}

	public void setBulletHasSize(boolean bulletHasSize) {
		this.bulletHasSize = bulletHasSize;
	}

}
