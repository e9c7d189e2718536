package com.welnonor.clipreport.document.io.xml;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.io.xml.style.StyleWriter;

import java.io.File;
import java.util.ArrayList;

public class Writer {
	public static void write(Document document, String filepath) {
		ArrayList<String> filepaths = new ArrayList<String>();
		// The temporary XML files are written beside the output file, or in the working directory
		// when the path has no folder.
		String directory = getDirectory(filepath);
		String docFilepath = DocumentWriter.write(document, directory);
		filepaths.add(docFilepath);
		
		String styFilepath = StyleWriter.write(document, directory);
		filepaths.add(styFilepath);
		
		String[] pgFilepaths = PageWriter.writePages(document, directory);
		for(String pgFilepath : pgFilepaths) {
			filepaths.add(pgFilepath);
		}
		String[] zipFiles = filepaths.toArray(new String[0]);
		try {
			Zipper.make(filepath, zipFiles);
		} finally {
			// Every listed path is deleted after zipping, including ones whose write failed.
			DeleteTempFile(zipFiles);
		}
	}

	// Directory part of the path including the trailing separator, or empty if there is none.
	private static String getDirectory(String filepath) {
		int end = Math.max(filepath.lastIndexOf("\\"), filepath.lastIndexOf("/"));
		if(end != -1) {
			return filepath.substring(0, end + 1);
		}
		return "";
	}
	
	private static void DeleteTempFile( String [] filepaths )
	{
		for( String filepath : filepaths )
		{
			new File(filepath).delete();
		}
	}
}
