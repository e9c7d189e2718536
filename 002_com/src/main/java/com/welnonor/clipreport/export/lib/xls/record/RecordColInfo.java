package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.IXFCell;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
@SuppressWarnings("FieldCanBeLocal") 
public class RecordColInfo extends Record {
    private int colFirst = 0;  // Unsigned Byte
    private int colLast = 0;   // Unsigned Byte
    private int coldx;         // Unsigned Byte
    private IXFCell ixfe = new IXFCell();
    
    private boolean hidden;    // Bit0
    private boolean userSet;   // Bit1
    private boolean bestFit;   // Bit2
    private boolean phonetic;  // Bit3
    private short outLevel;  // Bit8-Bit10
    private boolean collapsed; // Bit12
    
    public RecordColInfo() {
        coldx = 0;
        // Every new instance starts with ixfe 15 and userSet on. A caller needing another format
        // index must change or replace ixfe.
        ixfe.setIXFE(15);
        
        hidden = false;
        userSet = true;
        bestFit = false;
        phonetic = false;
        outLevel = 0;
        collapsed = false;
    }

    /**
     * Field order here is the on-disk layout, so moving any write shifts every later field. The
     * trailing 2 zero bytes keep the body at 12 bytes, matching getSize.
     */
    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeUnsignedByte2(colFirst);
        wrote += writer.writeUnsignedByte2(colLast);
        wrote += writer.writeUnsignedByte2(coldx);
        wrote += ixfe.write(writer);
        wrote += writer.writeUnsignedByte2(calculateMask());
        wrote += writer.writeZero(2);  // unused

        return wrote;
    }

    /**
     * With the constructor defaults only userSet is set, giving 0x0002. outLevel occupies bits 8
     * to 10, so only 0 to 7 fit.
     */
    private int calculateMask() {
        int mask = 0;
        mask = BinaryUtil.setBitFlag(mask, 0, hidden);
        mask = BinaryUtil.setBitFlag(mask, 1, userSet);
        mask = BinaryUtil.setBitFlag(mask, 2, bestFit);
        mask = BinaryUtil.setBitFlag(mask, 3, phonetic);
        mask = BinaryUtil.setBitValue(mask, 8, 10, outLevel);
        mask = BinaryUtil.setBitFlag(mask, 12, collapsed);
        return mask;
    }
    /**
     * 12 body bytes plus the 4-byte header make 16. This must change together with writeBody.
     */
    @Override
    public long getSize() {
        long size = 0;
        size += 2;
        size += 2;
        size += 2;
        size += 2; // ixfe
        size += 2;
        size += 2;
        size += 4; // header
        return size;
    }

    @Override
    public int getType() {
        return 125;
    }

	/**
	 * 참조할 첫 번째 열을 지정합니다.
	 */
	public int getColFirst() {
		return colFirst;
	}

	public void setColFirst(int colFirst) {
		this.colFirst = colFirst;
	}

	/**
	 * 참조할 마지막 열을 지정합니다.
	 */
	public int getColLast() {
		return colLast;
	}

	public void setColLast(int colLast) {
		this.colLast = colLast;
	}

	/**
	 *  열 너비입니다.
	 */
	public int getColdx() {
		return coldx;
	}

	public void setColdx(int coldx) {
		this.coldx = coldx;
	}

	/**
	 *  XF 구조체가 될 인덱스입니다.
	 */
	public IXFCell getIxfe() {
		return ixfe;
	}

	public void setIxfe(IXFCell ixfe) {
		this.ixfe = ixfe;
	}

	/**
	 *  열 그룹의 숨김 상태입니다.
	 */
	public boolean getHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 *  사용자는 열 너비 값을 설정했습니다.
	 */
	public boolean getUserSet() {
		return userSet;
	}

	public void setUserSet(boolean userSet) {
		this.userSet = userSet;
	}

	/**
	 *  이 열에 대해 여백 너비를 자동으로 선택하려고 시도합니다.
	 */
	public boolean getBestFit() {
		return bestFit;
	}

	public void setBestFit(boolean bestFit) {
		this.bestFit = bestFit;
	}

	/**
	 *  열에 Phonetic(발음 기호) 글꼴 정보가 포함되어 있습니다.
	 */
	public boolean getPhonetic() {
		return phonetic;
	}

	public void setPhonetic(boolean phonetic) {
		this.phonetic = phonetic;
	}

	/**
	 * 열의 그룹 컨트롤 레벨(0~7)입니다.
	 */
	public short getOutLevel() {
		return outLevel;
	}

	public void setOutLevel(short outLevel) {
		this.outLevel = outLevel;
	}

	/**
	 * COLINFO 레코드가 아웃라인 열을 그룹화하고 이 열이 접힌 상태인 것처럼 화면에 표시됩니다.
	 */
	public boolean getCollapsed() {
		return collapsed;
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}
}
