/*
 * Writes the static version strings into two files in the directory given as the first argument: a
 * properties file with the report version, and a script file that declares the versions as
 * JavaScript variables.
 */
package com.welnonor.clipreport.reportinfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 버전 정보 클래스 입니다. 
 */
public class ReportInfo {
	public static String version = "5.0.95";
	public static String exePrintVersion = "1.0.0.1";
	public static String buildDay = "20210609";
	public static void main(String[] args) {

		try {

			BufferedWriter out = new BufferedWriter(new FileWriter(args[0] + File.separator + "reportInfo5.properties"));

			out.write("report.version=" + version);

			out.close();

			out = new BufferedWriter(new FileWriter(args[0] + File.separator + "version5.js"));
			
			out.write("var report_version=\"" + version + "\";");
			out.write("var exe_print_version=\"" + exePrintVersion + "\";");
			out.write("var mCR_reportVersion=\"" + version + "\";");
			out.write("var mCR_exe_print_version=\"" + exePrintVersion + "\";");
			
			out.close();
			
		} catch (IOException e) {
			System.err.println(e);
			// Any write failure prints the exception and ends the process with status 1, so the
			// failure shows in the exit status.
			System.exit(1);
		}


	}
}
