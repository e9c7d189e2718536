/*
 * Groups five protection records (WinProtect, Protect, Password, Prot4Rev, Prot4RevPass) and
 * writes them back to back in that fixed order. Each record is created with its defaults. Callers
 * configure protection by fetching a record through its getter and changing it in place. None of
 * the records can be removed or replaced, so all five are always part of the block. getSize adds
 * the same five sizes in the same order.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordPassword;
import com.welnonor.clipreport.export.lib.xls.record.RecordProt4Rev;
import com.welnonor.clipreport.export.lib.xls.record.RecordProt4RevPass;
import com.welnonor.clipreport.export.lib.xls.record.RecordProtect;
import com.welnonor.clipreport.export.lib.xls.record.RecordWinProtect;

import java.io.IOException;

/**
 * 참조 [MS-XLS]
 * Protection Block
 *
 */
public class RecordGroupProtection extends RecordGroup{
	private RecordWinProtect winProtect = new RecordWinProtect();
	private RecordProtect protect = new RecordProtect();
	private  RecordPassword password= new RecordPassword();
	private RecordProt4Rev prot4Rev = new RecordProt4Rev();
	private RecordProt4RevPass prot4RevPass = new RecordProt4RevPass();

	public RecordGroupProtection(){
		
	}
	
	@Override
	public long write(Writer writer) throws IOException {
		long wrote =0;
		// The sequence of these calls sets the record order in the output. Any change here must be
		// matched in getSize so the sizes stay equal.
		wrote += getWinProtect().write( writer);
		wrote += getProtect().write(writer);
		wrote += getPassword().write(writer);
		wrote += getPROT4REV().write(writer);
		wrote += getPROT4REVPass().write(writer);
		return wrote;
	}

	@Override
	public long getSize() {
		long size=0;
		// The same records in the same order as write, so this sum equals the bytes write reports
		// when each record's own sizes agree.
		size+=getWinProtect().getSize();
		size+=getProtect().getSize();
		size+=getPassword().getSize();
		size+=getPROT4REV().getSize();
		size+=getPROT4REVPass().getSize();
		return size;
	}
	
	public RecordWinProtect getWinProtect() {
		return winProtect;
	}

	public RecordProtect getProtect() {
		return protect;
	}

	public RecordPassword getPassword() {
		return password;
	}

	public RecordProt4Rev getPROT4REV() {
		return prot4Rev;
	}

	public RecordProt4RevPass getPROT4REVPass() {
		return prot4RevPass;
	}
}
