/*
 * Buffers worksheet rows in memory, keyed and sorted by row index, and flushes them as row XML
 * into a temporary file so they need not all stay in memory. The temp file is opened for writing
 * in the constructor. Callers fill rows, call storeToTempfile as needed, then call closeTempfile.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata;

import com.welnonor.clipreport.export.lib.TempFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet.sheetdata.XMLGenForRow;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class SheetData implements Iterable<Row>
{
    private TreeMap<Integer,Row> rowList;
    private TempFile tempFile;

    public SheetData(String tempDirectoryPath)
    {
        rowList = new TreeMap<>();
        tempFile = new TempFile(tempDirectoryPath);
        tempFile.openForWriting();
    }

    /**
     * Converts zero-based coordinates to the one-based indexes used as keys: getCell(0, 0) reaches
     * row 1, column 1.
     */
    public Cell getCell(int row, int column) {
        return getRow(row+1).getCell(column+1);
    }


    public Row getRow(int index)
    {
        Row r = rowList.get(index);
        if(r == null)
        {
            r = new Row(index);
            rowList.put(index,r);
        }

        return r;
    }

    @Override
    public Iterator<Row> iterator()
    {
        return rowList.values().iterator();
    }

    public int count()
    {
        return rowList.size();
    }

    public void storeToTempfile()
    {
        StringBuffer sb = new StringBuffer();

        for( Row r : rowList.values()) {
            XMLGenForRow.make(r, sb);
        }

        try {
            tempFile.write(sb.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Clearing after the write drops the flushed rows, so a later getRow for an index already
        // written creates a new empty Row.
        rowList.clear();
    }

    public ArrayList<String> getBuffer() {
        return null;
    }

    public void closeTempfile()
    {
        tempFile.closeForWriting();
    }

    public TempFile getTempFile() {
        return tempFile;
    }
}
