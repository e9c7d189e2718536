/*
 * Holds a sheet's page setup records and writes them as one block in a fixed order: Header,
 * Footer, HCenter, VCenter, the four margin records, Pls, then Setup. Every record is created up
 * front with its defaults, and callers change them in place through the getters. Only the four
 * margins can be removed, through their delete methods. write and getSize skip exactly the same
 * null records, so the reported size covers the records actually written.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordBottomMargin;
import com.welnonor.clipreport.export.lib.xls.record.RecordFooter;
import com.welnonor.clipreport.export.lib.xls.record.RecordHCenter;
import com.welnonor.clipreport.export.lib.xls.record.RecordHeader;
import com.welnonor.clipreport.export.lib.xls.record.RecordLeftMargin;
import com.welnonor.clipreport.export.lib.xls.record.RecordPls;
import com.welnonor.clipreport.export.lib.xls.record.RecordRightMargin;
import com.welnonor.clipreport.export.lib.xls.record.RecordSetup;
import com.welnonor.clipreport.export.lib.xls.record.RecordTopMargin;
import com.welnonor.clipreport.export.lib.xls.record.RecordVCenter;

import java.io.IOException;

/**
 * 참조 [MS-XLS]
 * PAGESETUP Records
 *
 */
public class RecordGroupPageSetup extends RecordGroup{
	private RecordHeader header = new RecordHeader();
	private RecordFooter footer = new RecordFooter();
	private RecordHCenter hCenter = new RecordHCenter();
	private RecordVCenter vCenter = new RecordVCenter();

	/**
	 * Each margin record is optional. Once deleted, a margin stays absent, because the class has
	 * no setter to put it back.
	 */
	private RecordLeftMargin leftMargin = new RecordLeftMargin();
	private RecordRightMargin rightMargin  = new RecordRightMargin();
	private RecordTopMargin  topMargin = new RecordTopMargin();
	private RecordBottomMargin bottomMargin = new RecordBottomMargin();
	private RecordPls pls= new RecordPls();
	private RecordSetup setup = new RecordSetup();
	
	public RecordGroupPageSetup(){
		
	}
	
	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		
		// The order of these calls is the order of the records in the output, and getSize must add
		// the same records in the same way.
		wrote+=header.write(writer);
		wrote+=footer.write(writer);
		wrote+=hCenter.write(writer);
		wrote+=vCenter.write(writer);
		
		// A null margin means it was deleted, so it is left out of the output instead of being
		// written with default values.
		if(leftMargin != null)
			wrote+=leftMargin.write(writer);		
		if(rightMargin != null)
			wrote+=rightMargin.write(writer);		
		if(topMargin != null)
			wrote+=topMargin.write(writer);		
		if(bottomMargin != null)
			wrote+=bottomMargin.write(writer);		
		if(pls != null)
			wrote+=pls.write(writer);		

		// Setup is always written last and is not null-checked, so it must never be null when
		// write runs.
		wrote+=setup.write(writer);
		return wrote;
	}

	@Override
	public long getSize() {
		// This mirrors write record for record, including the null checks, so both methods agree
		// on which records are present.
		long size=0;
		size+=header.getSize();
		size+=footer.getSize();
		size+=hCenter.getSize();
		size+=vCenter.getSize();
		if(leftMargin != null)
			size+=leftMargin.getSize();		
		if(rightMargin != null)
			size+=rightMargin.getSize();		
		if(topMargin != null)
			size+=topMargin.getSize();		
		if(bottomMargin != null)
			size+=bottomMargin.getSize();		
		if(pls != null)
			size+=pls.getSize();		
		
		size+=setup.getSize();
		
		return size;
	}
	
	/**
	 * Nulls the field so that write and getSize both leave the record out. After this,
	 * getLeftMargin returns null, so callers must check it.
	 */
	public void deleteLeftMargin(){
		if(leftMargin != null)
			leftMargin = null;
	}
	public void deleteRightMargin(){
		if(rightMargin != null)
			rightMargin = null;		
	}
	public void deleteTopMargin(){
		if(topMargin != null)
			topMargin= null;		
	}
	public void deleteBottomMargin(){
		if(bottomMargin != null)
			bottomMargin = null;		
	}
	
	public RecordHeader getHeader() {
		return header;
	}

	public RecordFooter getFooter() {
		return footer;
	}

	public RecordHCenter getHCenter() {
		return hCenter;
	}

	public RecordVCenter getVCenter() {
		return vCenter;
	}

	public RecordLeftMargin getLeftMargin() {
		return leftMargin;
	}

	public RecordRightMargin getRightMargin() {
		return rightMargin;
	}

	public RecordTopMargin getTopMargin() {
		return topMargin;
	}

	public RecordBottomMargin getBottomMargin() {
		return bottomMargin;
	}

	public RecordPls getPLS() {
		return pls;
	}

	public RecordSetup getSetup() {
		return setup;
	}

	/**
	 * This replaces the whole Setup record. The value must not be null, because write and getSize
	 * call it without a check.
	 */
	public void setSetup(RecordSetup setup) {
		this.setup = setup;
	}
}
