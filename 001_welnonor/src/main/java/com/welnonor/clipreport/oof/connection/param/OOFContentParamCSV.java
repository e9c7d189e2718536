/*
 * Holds the settings for CSV content (namespace, encoding, column, row and dataset delimiters, and
 * dataset index) and writes them out either as a JSON object or as a content element with
 * content-param children. Delimiters are stored in their escaped text form, such as the two
 * characters backslash and n. Only the three delimiter getters turn them into regular expressions
 * through modifyDelim. toJSON and toString write the stored text unchanged, so what is serialized
 * differs from what the getters return.
 */
package com.welnonor.clipreport.oof.connection.param;

import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public class OOFContentParamCSV extends OOFContentParam {

	/**
	 * The delimiters keep the escaped text exactly as given; the empty default makes modifyDelim
	 * return an empty pattern.
	 */
	private String rowDelim = "";
	private String colDelim = "";
	private String datasetDelim = "";
	private String datasetIndex = "";
	
	public OOFContentParamCSV() {
	}
	
	public OOFContentParamCSV(String nameSpace, String encoding, String colDelim, String rowDelim, String datasetDelim, String datasetIndex){
		setNameSpace(nameSpace);
		setEncoding(encoding);
		this.colDelim = colDelim;
		this.rowDelim = rowDelim;
		this.datasetDelim = datasetDelim;
		this.datasetIndex = datasetIndex;
	}
	
	@Override
	public OOFContentParamType getType() {
		return OOFContentParamType.CSV;
	}
	
	// Turns an escaped delimiter into a regex: line breaks match any newline form, tab stays a tab,
	// and every character other than a letter or digit is escaped.
	protected String modifyDelim(String rawString) {
		// Example: ";" becomes "\;" and "ab1" stays "ab1". An empty input skips the loop and
		// returns "". A null input fails at the first equals call.
		StringBuffer sb = new StringBuffer();
	    
	    // "\\n", "\\r\\n", "\\r" and "\\n\\r" must match exactly.
	    if(rawString.equals("\\n")||rawString.equals("\\r\\n")
	        ||rawString.equals("\\r")||rawString.equals("\\n\\r")){
	      // The two-character breaks come first in the alternation, so "\r\n" is matched as one
	      // break and not as two.
	      sb.append("((\r\n)|(\n\r)|\n|(\r))");
	    } else if(rawString.equals("\\t")){
	      // A real tab character, which a regex matches literally.
	      sb.append("\t");
	    } else {
		    // Each test is on one character, so only single ASCII letters and digits are left
		    // unescaped.
		    String regex="[a-z]|[A-Z]|[0-9]";
			Pattern pt = Pattern.compile(regex);
			char[] rowDelimArray = rawString.toCharArray();
			for(int i = 0; i < rowDelimArray.length; i++){
				if(pt.matcher(rowDelimArray[i]+"").matches()){
					sb.append(rowDelimArray[i]);
				}else{
					sb.append("\\");
					sb.append(rowDelimArray[i]);
				}
			}
	    }
		return sb.toString();
	}
	
	public String getRowDelim() {
		// Returns the regex form, not the stored text, so passing a getter's result back into the
		// setter escapes it a second time.
		return modifyDelim(rowDelim);
	}
	public void setRowDelim(String rowDelim) {
		this.rowDelim = rowDelim;
	}
	public String getColDelim() {
		return modifyDelim(colDelim);
	}
	public void setColDelim(String colDelim) {
		this.colDelim = colDelim;
	}
	public String getDatasetDelim() {
		return modifyDelim(datasetDelim);
	}
	public void setDatasetDelim(String datasetDelim) {
		this.datasetDelim = datasetDelim;
	}
	/**
	 * Unlike the delimiters, the dataset index comes back exactly as stored.
	 */
	public String getDataSetIndex() {
		return datasetIndex;
	}
	public void setDataSetIndex(String datasetIndex) {
		this.datasetIndex = datasetIndex;
	}
	
	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException{
		JSONObject csv = new JSONObject();
		csv.put("type", "csv");
		csv.put("namespace", getNameSpace());
		csv.put("encoding", getEncoding());
		// The raw escaped text goes out, so a reader of this JSON has to apply modifyDelim again
		// itself.
		csv.put("colDelim", colDelim);
		csv.put("rowDelim", rowDelim);
		csv.put("datasetDelim", datasetDelim);
		csv.put("datasetIndex", datasetIndex);

		return csv;
	}
	
	@Override
	public void toString(StringBuffer sb) {
		// The children come in a fixed order: encoding, col-delim, row-delim, dataset-delim,
		// dataset-index.
		sb.append("<content content-type='csv' ").append("namespace='").append(getNameSpace()).append("'>");
		sb.append("<content-param name='encoding'>").append(getEncoding()).append("</content-param>");
		sb.append("<content-param name='col-delim'>").append(colDelim).append("</content-param>");
		sb.append("<content-param name='row-delim'>").append(rowDelim).append("</content-param>");
		sb.append("<content-param name='dataset-delim'>").append(datasetDelim).append("</content-param>");
		sb.append("<content-param name='dataset-index'>").append(datasetIndex).append("</content-param>");
		sb.append("</content>");
	}
}
