/*
 * Writes a MULBLANK record for a run of adjacent blank cells in one row: the row, the first
 * column, one IXFCell per cell, then the last column worked out from the first column and the cell
 * count. getSize follows the same layout and counts 2 bytes for each IXFCell.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.IXFCell;

import java.io.IOException;
import java.util.ArrayList;

/**
 * [MULBLANK=0x00BE] [IXFCELL]
 */
public class RecordMulBlank extends Record
{
    private int rw = 0; // row
    private int colFirst = 0; // first column
    private ArrayList<IXFCell> rgixfeList = new ArrayList<IXFCell>(); // one IXFCell per blank cell

    @Override
    protected long writeBody(Writer writer) throws IOException
    {
        long wrote = 0;

        wrote += writer.writeUnsignedByte2(rw);
        wrote += writer.writeUnsignedByte2(colFirst);

        for (IXFCell item : rgixfeList)
        {
            wrote += item.write(writer);
        }

        // The last column is derived rather than stored, so it always matches the list length.
        wrote += writer.writeUnsignedByte2(calculateColLast());

        return wrote;
    }

    private int calculateColLast()
    {
        int colLast = 0;
        // With colFirst 3 and four cells, colLast is 6; an empty list gives colFirst minus 1.
        colLast = this.colFirst + getItemCountRgixfe() - 1;
        return colLast;
    }

    @Override
    public long getSize()
    {
        long size = 0;

        // Six bytes cover the row, first column and last column; with four cells the total is 4 +
        // 6 + 8 = 18.
        size += 6;
        size += (2 * getItemCountRgixfe());
        return 4 + size;
    }

    @Override
    public int getType()
    {
        return 0x00BE;
    }

    //rgixfe
    public int getItemCountRgixfe()
    {
        return this.rgixfeList.size();
    }

    public IXFCell getItemRgixfe(int index)
    {
        return this.rgixfeList.get(index);
    }

    public IXFCell addNewItemRgixfe()
    {
        IXFCell newItem = new IXFCell();
        rgixfeList.add(newItem);
        return newItem;
    }

    public void deleteAllItemRgixfe()
    {
        this.rgixfeList.clear();
    }

    //instance get,set
    public int getRw()
    {
        return rw;
    }

    public void setRw(int rw)
    {
        this.rw = rw;
    }

    public int getColFirst()
    {
        return colFirst;
    }

    public void setColFirst(int colFirst)
    {
        this.colFirst = colFirst;
    }

    public ArrayList<IXFCell> getRgixfeList()
    {
        // Returns the live list, so changes made by the caller alter what is written.
        return rgixfeList;
    }

    public void setRgixfeList(ArrayList<IXFCell> rgixfeList)
    {
        this.rgixfeList = rgixfeList;
    }

}
