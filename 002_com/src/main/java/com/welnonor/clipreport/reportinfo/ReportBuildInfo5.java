/*
 * Writes the second argument as the report version into Version.txt in the folder named by the
 * first argument. Failures exit with status 1.
 */
package com.welnonor.clipreport.reportinfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ReportBuildInfo5 {

	
	
	public static void main(String[] args) {

		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(args[0]+File.separator+"Version.txt"));

			out.write("report.version="+args[1]);
			
			out.close();

		} catch (IOException e) {
			System.err.println(e);
			System.exit(1);
		}		
	}

}
