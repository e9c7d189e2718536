/*
 * Writes one numeric cell as a 2-byte row index, a 2-byte column index and an RkRec.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.RkRec;

import java.io.IOException;

/*
 * 수식이 아닌 숫자 타입의 셀 데이터를 정의한다. 레코드.MulRK 와의 차이점은 오직 하나의 셀을 갖는다는 것이다.
 */
public class RecordRK extends Record {
	private int rw;
	private int col;
	private RkRec rkRec;

	public RecordRK() {
		this.rw = 0;
		this.col = 0;
		this.rkRec = new RkRec();
		
		// New cells use format index 15 unless the caller changes it through getRKREC.
		rkRec.setXfe(15);
	}


	protected long writeBody(Writer channel) throws IOException {
		long wrote = 0;
		
		wrote += channel.writeUnsignedByte2(rw);
		wrote += channel.writeUnsignedByte2(col);
		
		// getSize assumes the RkRec writes 6 bytes, and any other length makes the reported size
		// wrong.
		wrote += rkRec.write(channel);
		
		return wrote;
	}


	public long getSize() {
		return 14L; // 2 + 2 + 6 + 4;
	}


	public int getType() {
		return 638;
	}


	public int getRW() {
		return rw;
	}

	public void setRW(int rw) {
		this.rw = rw;
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public RkRec getRKREC() {
		return rkRec;
	}
}
