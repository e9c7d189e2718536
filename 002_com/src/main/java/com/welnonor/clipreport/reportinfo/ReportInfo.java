/*
 * Holds the report and print-program version strings. When run, it writes them into the folder
 * given as the first argument: the report version to a properties file, and both versions as
 * script variables to version.js. Failures print and exit 1.
 */
package com.welnonor.clipreport.reportinfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ReportInfo {

	/**
	 * ReportBuildInfo also reads this value.
	 */
	public static String version = "1.0.0.266";
	public static String exePrintVersion = "1.0.0.1";
	public static String buildDay = "20200608";
	
	public static void main(String[] args) {
		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(args[0]+File.separator+"reportInfo.properties"));
			out.write("report.version="+version);
			out.close();

			out = new BufferedWriter(new FileWriter(args[0]+File.separator+"version.js"));
			out.write("var report_version=\"" + version + "\";");
			out.write("var exe_print_version=\"" + exePrintVersion + "\";");
			out.close();
		} catch (IOException e) {
			System.err.println(e);
			System.exit(1);
		}
	}
}
