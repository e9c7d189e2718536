/*
 * Writes a record of type 215: a 4-byte unsigned value followed by one 2-byte unsigned value for
 * each stored entry. Callers fill the entry list through addRGDB before writing. getSize counts
 * the same entries that writeBody emits, so the declared size grows with the list.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reference: MS-XLS
 */
public class RecordDBCell extends Record {
    private long dbRtrw = 0;                   // 4 byte Unsigned Integer
    /**
     * Entries are written in insertion order. The list is empty by default, in which case the body
     * is just the 4-byte dbRtrw.
     */
    private ArrayList<Integer> rgdbList = new ArrayList<Integer>(); // 2 byte Unsigned Byte

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeUnsignedByte4(dbRtrw);
        // Each entry is written through writeUnsignedByte2, so only its low 16-bit range is
        // meaningful.
        for (int item : rgdbList) {
        	wrote += writer.writeUnsignedByte2(item);
        }
        return wrote;
    }

    @Override
    public long getSize() {
        long size = 0;
        size += 4;
        // Two bytes per entry, e.g. 3 entries gives 4 + 6 + 4 = 14.
        size += 2*this.getRGDBCount(); 
        size += 4;
        return size;
    }

    @Override
    public int getType() {
        return 215;
    }

    /**
     * get item count of rgdb
     */
    public int getRGDBCount() {
        return rgdbList.size();
    }

    public int getRGDB(int index) { return rgdbList.get(index); }

    public void addRGDB(int item) { rgdbList.add(item); }

    public void deleteAllRGDB() {
        rgdbList.clear();
    }
    
	public long getDbRtrw() {
		return dbRtrw;
	}

	public void setDbRtrw(long dbRtrw) {
		this.dbRtrw = dbRtrw;
	}
}
