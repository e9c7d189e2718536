/*
 * Writes CSS text to a file on disk. Call createStyleSheetFile first, then initializeStylePosition
 * and writeStyleSheet any number of times, then closeStyleSheetFile. An empty path falls back to
 * "style.css".
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class StyleSheetFile {
	
	private String filePath;
	private BufferedWriter writer;
	private boolean isCreateFile;
	
	public String getFilePath() {
		return filePath;
	}
	
	public void createStyleSheetFile(String filePath) {
		if("".equals(filePath)){
			this.filePath = "style.css";
		}else{
			this.filePath = filePath;
		}
		
		// The writer is opened only once. If opening fails, the flag stays false, so a later call
		// tries again. Later calls after a successful open only update the recorded path.
		if(!isCreateFile){
			try {
				writer = new BufferedWriter(new FileWriter(this.filePath));		
				isCreateFile = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}	

	public void initializeStylePosition() {
		StringBuffer styleSheet = new StringBuffer();
		styleSheet.append(".stylePosition {\n");
		styleSheet.append("	position: absolute;\n");
		styleSheet.append("}\n");

		writeStyleSheet(styleSheet.toString());
	}
	
	public void writeStyleSheet(String styleSheet){ // Style Sheet를 파일에 작성한다.
		try {
			writer.write(styleSheet);
			// Flushing after each write keeps the file current even before it is closed.
			writer.flush();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Releases the writer createStyleSheetFile opened, once the sheet is complete.
	 */
	public void closeStyleSheetFile() {
		try {
			writer.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
