/*
 * Gives each cell string of an xlsx export a sequential index and streams the string entries to a
 * temp file in batches, so memory holds only a few hundred at a time. Each getId call appends to
 * the in-memory list and returns the next index. Once the list passes 500 entries, it is rendered
 * to XML, written out and cleared. postSetting flushes the remainder and closes the file, so it
 * must follow the last getId.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring;

import com.welnonor.clipreport.export.lib.TempFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook.ForSharedStringTable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public class SharedStringTable implements Iterable<SharedString> {

	private ArrayList<SharedString> list;
	private TempFile tempFile;
	private int id;
	
	private static final String OPEN_BOX_CHAR = "&#56194;&#56404;";
	private static final String CLOSE_BOX_CHAR = "&#56194;&#56405;";
	private static final String BOX_CHAR = "□";
	
	public SharedStringTable(String tempDirectoryPath)
	{
		this.list = new ArrayList<SharedString>();
		// Index 0 is reserved for the empty string, which getId(String) returns without appending;
		// real entries start at 1.
		this.list.add(new SharedStringSimple(""));
		this.id = 1;
		this.tempFile = new TempFile(tempDirectoryPath);
		this.tempFile.openForWriting();
	}	
	
	public void postSetting() {
		storeToTempfile();
		this.tempFile.closeForWriting();
	}
	
	public int getId(String str)
	{
		if ( str.length() == 0 )
			return 0;
		
		// Strings are not de-duplicated, so registering "a" twice returns 1 and then 2.
		list.add(new SharedStringSimple(str));
		if ( list.size() > 500)
			storeToTempfile();
		return id++;
	}
	
	public int getId(SharedStringMultiRun ssmr)
	{
		// Unlike the String overload, this one has no empty check, so every rich-text entry gets a
		// new index.
		list.add(ssmr);
		if ( list.size() > 500)
			storeToTempfile();
		return id++;
	}
	
    private void storeToTempfile()
    {
        // The XML is built from the current batch through this table's iterator, and both escaped
        // pairs are then rewritten to a plain box character.
        String xml = ForSharedStringTable.getXML(this);
        if (xml.indexOf(OPEN_BOX_CHAR) != -1)
        {
            xml = xml.replace(OPEN_BOX_CHAR, BOX_CHAR);
        }
        if (xml.indexOf(CLOSE_BOX_CHAR) != -1)
        {
            xml = xml.replace(CLOSE_BOX_CHAR, BOX_CHAR);
        }

        try {
			tempFile.write(xml.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Cleared whether or not the write succeeded.
		list.clear();
    }
	
	public TempFile getTempFile() {
		return tempFile;
	}
	
	@Override
	public Iterator<SharedString> iterator() {
		return list.iterator();
	}
	/**
	 * Returns the next index, which is the total number of entries registered including the empty
	 * one; it is not the list size, which shrinks after each flush.
	 */
	public int count()
	{
		return id;
	}
}
