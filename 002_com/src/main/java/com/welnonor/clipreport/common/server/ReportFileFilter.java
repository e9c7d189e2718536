/*
 * Accepts files whose names contain the key, except the key's temp.dat and temp.pdf files; with
 * key abc, abc_1.dat passes and abctemp.pdf does not.
 */
package com.welnonor.clipreport.common.server;

import java.io.File;
import java.io.FileFilter;

public class ReportFileFilter implements FileFilter {
	private String key;
	
	public ReportFileFilter(String key)
	{
		this.key = key;
	}
	
	@Override
	public boolean accept(File file) {
		String fileName = file.getName();
		if (-1 != fileName.indexOf(key + "temp.dat"))
			return false;
		else if (-1 != fileName.indexOf(key + "temp.pdf"))
			return false;
		else if (-1 != fileName.indexOf(key))
			return true;
		
		return false;
	}


}
