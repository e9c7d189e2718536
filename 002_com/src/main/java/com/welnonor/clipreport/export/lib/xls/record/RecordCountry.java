/*
 * Holds the two country values of record type 140 and writes them after the record header as two
 * 2-byte unsigned fields. The header itself is not written here; only getSize counts it.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordCountry extends Record {
    /**
     * Both fields start at the same default, so a record that is never configured still writes two
     * matching values.
     */
    private int countryDef = 0x52;  // Unsigned Byte
    private int countryWinIni = 0x52;   // Unsigned Byte

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeUnsignedByte2(countryDef);
        wrote += writer.writeUnsignedByte2(countryWinIni);

        return wrote;
    }

    /**
     * 2 + 2 body bytes plus the 4-byte header gives a fixed 8.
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
        return 140;
    }
    
	/**
	 *  구역 언어
	 */
	public int getCountryDef() {
		return countryDef;
	}

	public void setCountryDef(int countryDef) {
		this.countryDef = countryDef;
	}

	/**
	 *  언어 사양
	 */
	public int getCountryWinIni() {
		return countryWinIni;
	}

	public void setCountryWinIni(int countryWinIni) {
		this.countryWinIni = countryWinIni;
	}
}
