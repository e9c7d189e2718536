package com.welnonor.clipreport.common.server.properties;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;

/**
 * ExPropertiesFileWriter
 *
 * <pre>properties 확장자 파일 Writer</pre>
 */
public class ExPropertiesFileWriter extends BufferedWriter{
	/**
	 * Checked as a plain, case-sensitive suffix with no dot, so a path ending in "xproperties"
	 * also passes.
	 */
	private static final String EXTENSION = "properties";
	private static final String COMMENT_HEADER = "#";
	/**
	 * Lets the public constructors run openWriter before super, since the extension must be
	 * checked before FileWriter truncates the file.
	 */
	private ExPropertiesFileWriter(Writer out) throws IOException {
		super(out);
	}
	
	/**
	 * @param file
	 * @throws IOException
	 * @throws IllegalArgumentException
	 */
	public ExPropertiesFileWriter(File file) throws IOException, IllegalArgumentException{
		this(openWriter(file, false));
	}
	
	/**
	 * @param file
	 * @param append
	 * @throws IOException
	 * @throws IllegalArgumentException
	 */
	public ExPropertiesFileWriter(File file, boolean append) throws IOException, IllegalArgumentException{
		this(openWriter(file, append));
	}
	
	// checks the extension before the file is opened, so other files are never truncated
	private static FileWriter openWriter(File file, boolean append) throws IOException{
		if(!file.getPath().endsWith(EXTENSION)){
			throw new IllegalArgumentException("Invalid file extension.");
		}
		return new FileWriter(file, append);
	}
	
	/**
	 * @param comment
	 * @throws IOException
	 */
	public ExPropertiesFileWriter commentln(CharSequence comment) throws IOException{
		// Line breaks in the comment are not handled, so text after a break is written as an
		// uncommented line.
		appendln(COMMENT_HEADER+comment);
		return this;
	}
	
	/**
	 * @param val
	 * @throws IOException
	 */
	public ExPropertiesFileWriter appendln(CharSequence val) throws IOException{
		append(val);
		newLine();
		return this;
	}
	
	/**
	 * @param val
	 * @throws IOException
	 */
	public ExPropertiesFileWriter writeln(String val) throws IOException{
		write(val);
		newLine();
		return this;
	}
	/**
	 * @param key
	 * @param value
	 * @throws IOException
	 */
	public ExPropertiesFileWriter writeln(String key, String value) throws IOException{
		// Key and value are written verbatim with no escaping. An '=', ':' or line break inside
		// them changes how Properties.load reads the line back.
		write(String.format("%s=%s",key, value));
		newLine();
		return this;
	}
	
	/**
	 * @param properties
	 * @throws IOException
	 */
	public ExPropertiesFileWriter writeln(Properties properties) throws IOException{
		// The casts require String keys and values, otherwise ClassCastException. Output order
		// follows hash iteration, not insertion.
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			writeln(String.format("%s=%s",key, value));
		}
		return this;
	}
	
	/**
	 * @param comment
	 * @param properties
	 * @throws IOException
	 */
	public ExPropertiesFileWriter writeln(CharSequence comment, Properties properties) throws IOException{
		commentln(comment);
		writeln(properties);
		return this;
	}
}
