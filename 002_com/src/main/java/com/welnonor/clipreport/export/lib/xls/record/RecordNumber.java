/*
 * Writes a NUMBER record: a cell reference followed by the value as an 8-byte double, with the
 * cell's XF index starting at 0xF.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.Cell;

import java.io.IOException;

/**
 * [NUMBER=0x0203] [Cell][Value]
 */
public class RecordNumber extends Record
{
    private Cell cell = new Cell();
    private double num; //  Value

    public RecordNumber()
    {
        this.cell.getIXFE().setIXFE(0xF); // default xf
        this.num = 0.0;
    }

    @Override
    public long writeBody(Writer writer) throws IOException
    {
        long wrote = 0;

        wrote += this.cell.write(writer);
        wrote += writer.writeDouble(this.num);

        return wrote;
    }

    @Override
    public int getType()
    {
        return 0x0203;
    }

    @Override
    public long getSize()
    {
        // The size is fixed: 4, plus the cell counted as 6 bytes, plus the 8-byte double.
        return 18;
    }

    public Cell getCell()
    {
        return cell;
    }

    public double getNum()
    {
        return num;
    }

    public void setNum(double num)
    {
        this.num = num;
    }

}
