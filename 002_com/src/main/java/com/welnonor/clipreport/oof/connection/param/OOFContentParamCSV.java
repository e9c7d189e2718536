/*
 * Keeps the settings of a CSV data source: column, row and dataset delimiters and a dataset index,
 * on top of the namespace and encoding held by the base class. The delimiter getters do not return
 * the stored text; they pass it through modifyDelim, which rewrites it as a regular expression.
 * toString writes the raw stored text instead, as content-param elements inside a content element
 * of type csv. The serialized form of a delimiter and its getter form can therefore differ.
 */
package com.welnonor.clipreport.oof.connection.param;

import java.util.regex.Pattern;

public class OOFContentParamCSV extends OOFContentParam {
	private String rowDelim;
	private String colDelim;
	private String datasetDelim ;
	private String datasetIndex ;
	
	/**
	 * Starts every delimiter and the index as empty text, so modifyDelim and toString get non-null
	 * values; namespace and encoding are left to the base class.
	 */
	public OOFContentParamCSV() {
		rowDelim = "";
		colDelim = "";
		datasetDelim = "";
		datasetIndex = "";
	}
	
	public OOFContentParamCSV(String namespace, String encoding, String colDelimiter, String rowDelimiter, String datasetDelimiter, String datasetIndex) {
		setNameSpace(namespace);
		setEncoding(encoding);		
		this.colDelim = colDelimiter;
		this.rowDelim = rowDelimiter;
		this.datasetDelim = datasetDelimiter;
		this.datasetIndex = datasetIndex;
	}
	
	public OOFContentParamType getType() {
		return OOFContentParamType.CSV;
	}
	
	/**
	 * Rewrites a delimiter as a regular expression. The two-character spellings backslash-n,
	 * backslash-r-n, backslash-r and backslash-n-r all become one alternation that matches any
	 * line-break form. Backslash-t becomes a real tab. In any other text, ASCII letters and digits
	 * stay bare, because a backslash before them would form a regex escape. Every other character
	 * gets a backslash, so ";" becomes "\;" and "||" becomes "\|\|". Empty text yields empty text.
	 */
	protected String modifyDelim(String delim){
		StringBuffer sb = new StringBuffer();
		if(delim.equals("\\n") || delim.equals("\\r\\n") || delim.equals("\\r") || delim.equals("\\n\\r"))
		{
			sb.append("((\r\n)|(\n\r)|\n|(\r))");
		}
		else if(delim.equals("\\t")){
			sb.append("\t");
		}
		else{
		String regex = "[a-z]|[A-Z]|[0-9]";
		Pattern charters  = Pattern.compile(regex);
		char[] rowDelimArray=delim.toCharArray();
		
		for(int i=0;i<rowDelimArray.length;i++)
		{
			if(charters.matcher(rowDelimArray[i]+"").matches() == true) //문자이면
			{
				sb.append(rowDelimArray[i]);
			}
			else
			{
				sb.append("\\");
				sb.append(rowDelimArray[i]);
			}
		}
		}
		return sb.toString();
	}
	
	public String getRowDelim() {
		return modifyDelim(rowDelim);
	}
	
	public void setRowDelim(String delim){
		rowDelim = delim;		
	}
	
	public String getColDelim() {
		return modifyDelim(colDelim);
	}
	
	public void setColDelim(String delim){
		colDelim = delim;		
	}
	
	public String getDatasetDelim() {
		return modifyDelim(datasetDelim);
	}
	
	public void setDatasetDelim(String delim){
		datasetDelim = delim;		
	}
	
	/**
	 * Unlike the delimiters, the index is returned exactly as stored.
	 */
	public String getDataSetIndex() {
		return datasetIndex;
	}
	
	public void setDataSetIndex(String index){
		datasetIndex = index;		
	}

	/**
	 * Writes the delimiters exactly as entered rather than in their escaped form, so a backslash-n
	 * stays two characters in the output.
	 */
	@Override
	public void toString(StringBuffer sb) {
		sb.append("<content content-type='csv' ")
			.append("namespace='").append(getNameSpace()).append("'>");
		
		sb.append("<content-param name='encoding'>").append(getEncoding()).append("</content-param>");		
		sb.append("<content-param name='col-delim'>").append(colDelim).append("</content-param>");
		sb.append("<content-param name='row-delim'>").append(rowDelim).append("</content-param>");
		sb.append("<content-param name='dataset-delim'>").append(datasetDelim).append("</content-param>");
		sb.append("<content-param name='dataset-index'>").append(datasetIndex).append("</content-param>");
		sb.append("</content>");

	}
}
