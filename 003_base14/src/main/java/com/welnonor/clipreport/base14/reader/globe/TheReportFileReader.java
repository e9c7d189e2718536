/*
 * Loads a report from a local path, an InputStream or a web address, and always reads in the same
 * order. First a description string that is discarded, then seven info strings stored on the
 * TheReportFile, then the Globe block through GlobeReader. Every public entry point wraps the
 * stream in a RexpertFileReader and closes it in a finally block once reading ends or fails.
 */
package com.welnonor.clipreport.base14.reader.globe;

import com.welnonor.clipreport.base14.globe.TheReportFile;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.globe.https.HTTPSUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class TheReportFileReader {

	private TheReportFileReader() {
	}
	
	/**
	 * getStream reports a failed connection as null, and that null becomes an IOException naming
	 * the path.
	 */
	public static void readFromWeb(TheReportFile theReportFile,String webPath) throws Exception{
		InputStream stream = getStream(webPath);
		if (stream == null){
			throw new IOException("통신오류:" +webPath);
		}
		read(theReportFile,stream);
	}
	private static InputStream getStream(String webPath){
		try {
			
			if ("http".equals(getType(webPath))){
				URL url = new URL(webPath);
				URLConnection con = url.openConnection();
				return con.getInputStream();
			}else{
				return HTTPSUtil.getStream(webPath);
			}
			
			
		} catch (Exception e) {
			System.out.println(e);
			System.out.println("통신오류:" +webPath);
			return null;
		}
        
		

	} 
	
	
	private static String getType(String url){
		if (url.toLowerCase().indexOf("http://") == 0){
			return "http";
		}else{
			return "https";
		}
		
	}
	
	
	public static void read(TheReportFile theReportFile,String filePath) throws Exception{
	
		RexpertFileReader reader = createReader(filePath);
		try {
			read(reader,theReportFile);
		} finally {
			reader.close();
		}
	}

	public static void read(TheReportFile theReportFile,InputStream inputStream) throws IOException{
	
		RexpertFileReader reader = createReader(inputStream);
		try {
			read(reader,theReportFile);
		} finally {
			reader.close();
		}
	}

	private static RexpertFileReader createReader(InputStream inputStream) {
		return new RexpertFileReader(inputStream);
	}
	private static RexpertFileReader createReader(String filePath) throws Exception {
		FileInputStream is = new FileInputStream(filePath);
		return new RexpertFileReader(is);
	}

	/**
	 * Each step reads from where the previous one stopped, so this order has to match the file
	 * layout.
	 */
	private static void read(RexpertFileReader reader,TheReportFile theReportFile) throws IOException {

		readFileDescription(reader,theReportFile);
		readFileInformation(reader,theReportFile);
		readGlobe(reader,theReportFile);
	}
	private static void readFileDescription(RexpertFileReader reader,TheReportFile theReportFile) throws IOException {

		// the file description string is read and skipped
		reader.readString();
	} 
	private static void readFileInformation(RexpertFileReader reader,TheReportFile theReportFile) throws IOException {

		// These reads follow the file's order; swapping two lines would store each string under
		// the wrong field.
		theReportFile.setVersion(reader.readString());
		theReportFile.setTitle(reader.readString());
		theReportFile.setSubject(reader.readString());
		theReportFile.setAuthor(reader.readString());
		theReportFile.setDate(reader.readString());
		theReportFile.setKeyword(reader.readString());
		theReportFile.setEtc(reader.readString());
	} 

	private static void readGlobe(RexpertFileReader reader,TheReportFile theReportFile) throws IOException {

		ReadingTerminater readingTerminater = new ReadingTerminater();
		GlobeReader.read(reader,theReportFile.getGlobe(), readingTerminater);
	}
}
