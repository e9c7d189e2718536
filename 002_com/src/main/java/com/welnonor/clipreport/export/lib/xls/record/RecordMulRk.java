/*
 * Writes a MULRK record: the row, the first column, each RkRec in list order, and a last column
 * derived from the first column and the record count. getSize counts 6 bytes for the row and the
 * two column fields and 6 per RkRec.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.RkRec;

import java.io.IOException;
import java.util.Vector;

/**
 * MULRK record: consecutive RK values in one row.
 */
public class RecordMulRk extends Record
{
    private int rw; // row
    private int first; // first column in the row
    /**
     * Columns are implied by position, so records must be added from the first column onward with
     * no gaps.
     */
    private Vector<RkRec> rkrecList = new Vector<RkRec>();

    public RecordMulRk()
    {
    }

    @Override
    public long writeBody(Writer writer) throws IOException
    {
        long wrote = 0;

        wrote += writer.writeUnsignedByte2(rw);
        wrote += writer.writeUnsignedByte2(first);

        for (RkRec rkRec : rkrecList)
        {
            wrote += rkRec.write(writer);
        }

        wrote += writer.writeUnsignedByte2(calculateLastCol());

        return wrote;
    }

    @Override
    public long getSize()
    {
        long size = 0;
        size += 6;
        // With first 2 and three records, the last column is 4 and the size is 4 + 6 + 18 = 28.
        size += (6 * getItemCountrkrec());
        return 4 + size;
    }

    @Override
    public int getType()
    {
        return 0x00BD;
    }

    private int calculateLastCol() // first column + rkrec count - 1
    {
        int colLast = 0;
        colLast = this.first + getItemCountrkrec() - 1;
        return colLast;
    }

    // rkrec
    public int getItemCountrkrec()
    {
        return this.rkrecList.size();
    }

    public RkRec getItemrkrec(int index)
    {
        return this.rkrecList.get(index);
    }

    public RkRec addNewAItemrkrec()
    {
        RkRec rkRec = new RkRec();
        rkrecList.add(rkRec);
        return rkRec;
    }

    public void deleteAllItemrkrec()
    {
        this.rkrecList.clear();
    }

    public int getRw()
    {
        return rw;
    }

    public void setRw(int rw)
    {
        this.rw = rw;
    }

    public int getFirst()
    {
        return this.first;
    }

    public void setFirst(int first)
    {
        this.first = first;
    }

}
