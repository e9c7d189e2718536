/*
 * Three constants are parsed by fromString, which ignores case. Any unmatched text yields Not, and
 * a null argument throws NullPointerException.
 */
package com.welnonor.clipreport.common.enums;

public enum HTMLImageExportMethod {
	
	//values()[0]
	Not,
	//values()[1]
	AsFile,
	//values()[2]
	AsEmbedding;
	
	public static HTMLImageExportMethod fromString(String s){
		if(s.equalsIgnoreCase("Not"))
			return Not;
		else if(s.equalsIgnoreCase("AsFile"))
			return AsFile;
		else if(s.equalsIgnoreCase("AsEmbedding"))
			return AsEmbedding;
		else
			return Not;
	}
}
