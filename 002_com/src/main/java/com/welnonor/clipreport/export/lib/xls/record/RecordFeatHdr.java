package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.EnhancedProtection;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordFeatHdr extends Record {
    private FrtHeader frtHeader;  // FrtHeader (12 bytes)
    private int isf = 0;             // 2 byte Unsigned Byte
    private long cbHdrData = 0;      // 4 byte Unsigned Integer
    private EnhancedProtection rgbHdrData;

    public RecordFeatHdr() {
        frtHeader = new FrtHeader();
        rgbHdrData = new EnhancedProtection();
    }

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += frtHeader.write(writer);
        wrote += writer.writeUnsignedByte2(isf);
        // One zero byte sits between isf and cbHdrData. getSize counts it as 1.
        wrote += writer.writeZero(1);
        wrote += writer.writeUnsignedByte4(cbHdrData);
        // rgbHdrData is written only when isf is 2 and cbHdrData is -1. getSize uses the same
        // test, and the two must stay in step.
        if (isf == 2 && cbHdrData == -1) {
            wrote += rgbHdrData.write(writer);
        }
        return wrote;
    }

    @Override
    public long getSize() {
        long size = 0;
        // 12 for frtHeader, 2 for isf, 1 reserved and 4 for cbHdrData make 19.
        size += 19; // frtHeader, isf, reserved, cbHdrData

        if (isf == 2 && cbHdrData == -1) {
            size += rgbHdrData.getSize();
        }

        size += 4;

        return size;
    }

    @Override
    public int getType() {
        return 2151;
    }

    public FrtHeader getFrtHeader() {
        return frtHeader;
    }

	/**
	 *  공유된 기능 유형
	 *  2_해제 보호, 해제 인증서 저장
	 */
	public int getIsf() {
		return isf;
	}

	public void setIsf(int isf) {
		this.isf = isf;
	}

	/**
	 * 2_프로텍션 정보 디코딩 후 생성된 데이터에 대한 사이즈
	 * 2_해제 후 디코딩 데이터 사이즈 
	 */
	public long getCbHdrData() {
		return cbHdrData;
	}

	public void setCbHdrData(long cbHdrData) {
		this.cbHdrData = cbHdrData;
	}

    /**
	 * 2_프로텍션 정보 디코딩
	 * 2_EnhancedProtection(variable size)
	 */
	public EnhancedProtection getRgbHdrData() {
		return rgbHdrData;
	}
}
