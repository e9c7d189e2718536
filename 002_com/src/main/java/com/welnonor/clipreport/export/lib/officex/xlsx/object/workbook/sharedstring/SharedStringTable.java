/*
 * Assigns shared string indexes and writes the entries to a temp file in batches, so they are not
 * all kept in memory. Index 0 is the empty string seeded by the constructor, and each later getId
 * call appends an entry and returns the next index. When the buffer passes 500 entries it is
 * written out as XML and cleared, and postSetting writes the rest and closes the file.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring;

import com.welnonor.clipreport.export.lib.TempFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook.ForSharedStringTable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public class SharedStringTable implements Iterable<SharedString> {

	/**
	 * Next index to hand out; it keeps counting across flushes, so it equals the total number of
	 * entries handed out.
	 */
	private int id;
	private ArrayList<SharedString> list;
	private TempFile tempFile;

	public SharedStringTable(String tempDirectoryPath) {
		list = new ArrayList<SharedString>();
		list.add(new SharedStringSimple(""));
		id = 1;
		tempFile = new TempFile(tempDirectoryPath);
		tempFile.openForWriting();
	}

	public void postSetting() {
		storeToTempfile();
		tempFile.closeForWriting();
	}
	
	public int getId(String text) {
		// Empty text reuses the seeded entry at index 0 and adds nothing to the buffer.
		if(text.length() == 0) return 0;
		list.add(new SharedStringSimple(text));
		if(list.size() > 500) storeToTempfile();
		return id++;
	}

	public int getId(SharedStringMultiRun ssmr) {
		list.add(ssmr);
		if(list.size() > 500) storeToTempfile();
		return id++;
	}

	/**
	 * Serializes only the entries currently buffered, then clears them, so the iterator afterwards
	 * returns only the batch not yet written.
	 */
	private void storeToTempfile(){
		String xml = ForSharedStringTable.getXML(this);
		try {
			tempFile.write(xml.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		list.clear();
	}

	public TempFile getTempFile() {
		return tempFile;
	}
	
	public Iterator<SharedString> iterator() {
		return list.iterator();
	}

	/**
	 * Returns the total number of entries, including the empty one, rather than the buffered size;
	 * for example, it returns 1 if only empty text was ever requested.
	 */
	public int count() {
		return id;
	}


}
