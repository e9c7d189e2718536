package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
@SuppressWarnings("FieldCanBeLocal")
public class RecordDefaultRowHeight extends Record {
    /**
     * The four flags fill bits 0 to 3 of the 2-byte mask. All off gives mask 0.
     */
    private boolean unsynced = false;   //  Bit 0
    private boolean dyZero = false;     // Bit 1
    private boolean exAsc = false;      // Bit 2
    private boolean exDsc = false;      // Bit 3
    private short miyRw = 0x014A;       // Unsigned Byte
    private short miyRwHidden = 0x00;   // Unsigned Byte

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeUnsignedByte2(calculateMask());

        // Exactly one height is written, picked by dyZero, so the body is always 4 bytes and
        // getSize needs no branch. miyRw is ignored while dyZero is true, and miyRwHidden is
        // ignored while it is false.
        if (!dyZero) {
            wrote += writer.writeByte2(miyRw);
        } else {
            wrote += writer.writeByte2(miyRwHidden);
        }

        return wrote;
    }

    private int calculateMask() {
        int mask = 0;
        mask = BinaryUtil.setBitFlag(mask, 0, unsynced);
        mask = BinaryUtil.setBitFlag(mask, 1, dyZero);
        mask = BinaryUtil.setBitFlag(mask, 2, exAsc);
        mask = BinaryUtil.setBitFlag(mask, 3, exDsc);
        return mask;
    }

    /**
     * Mask 2 + height 2 + header 4 = 8 bytes.
     */
    @Override
    public long getSize() {
        long size = 0;
        size += 2;
        size += 2;
        size += 4; // header
        return size;
    }

    @Override
    public int getType() {
        return 549;
    }

	/**
	 * true/1, 행 높이와 여백 높이가 수동으로 설정되었습니다.
	 */
	public boolean getUnsynced() {
		return unsynced;
	}

	public void setUnsynced(boolean unsynced) {
		this.unsynced = unsynced;
	}

	/**
	 *  true이면 miyRw 대신 miyRwHidden 값이 기록됩니다.
	 */
	public boolean getDyZero() {
		return dyZero;
	}

	public void setDyZero(boolean dyZero) {
		this.dyZero = dyZero;
	}

	public boolean getExAsc() {
		return exAsc;
	}

	public void setExAsc(boolean exAsc) {
		this.exAsc = exAsc;
	}

	public boolean getExDsc() {
		return exDsc;
	}

	public void setExDsc(boolean exDsc) {
		this.exDsc = exDsc;
	}

	/**
	 * MyRw 값이 존재하지 않거나 DY Zero 플래그가 0인 경우입니다, 각 행의 기본 높이
	 */
	public short getMiyRw() {
		return miyRw;
	}

	public void setMiyRw(short miyRw) {
		this.miyRw = miyRw;
	}

	/**
	 * 각 숨겨진 행의 기본 높이
	 * DY.Zero 플래그(bit 1)가 1일 때만 이 값을 설정해야 함
	 */
	public short getMiyRwHidden() {
		return miyRwHidden;
	}

	public void setMiyRwHidden(short miyRwHidden) {
		this.miyRwHidden = miyRwHidden;
	}
}
