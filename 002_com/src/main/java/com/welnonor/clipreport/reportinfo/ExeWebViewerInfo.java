/*
 * Writes the viewer's version into two files in the folder given as the first argument: a
 * properties entry, and a script that declares version and build-day variables. A write failure
 * prints the error and exits with status 1.
 */
package com.welnonor.clipreport.reportinfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ExeWebViewerInfo {

	public static String version = "1.0.11.0";
	public static String buildDay = "20200601";
		
	public static void main(String[] args) {
		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(args[0]+File.separator+"reportInfo.properties"));
			out.write("exeviewer.version="+version);
			out.close();

			out = new BufferedWriter(new FileWriter(args[0]+File.separator+"version.js"));
			out.write("var exeviewer_version=\"" + version + "\";");
			out.write("var exeviewer_buildDay=\"" + buildDay + "\";");
			out.close();
		} catch (IOException e) {
			System.err.println(e);
			System.exit(1);
		}
	}
}
