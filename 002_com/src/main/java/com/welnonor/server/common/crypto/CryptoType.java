/*
 * Lists the cipher choices, each flagged for data-source use and for PDF export. The two static
 * methods filter values() by those flags, in declaration order. Data-source use allows NONE and
 * the three AES sizes, and PDF export allows NONE, AES128 and both RC4 options.
 */
package com.welnonor.server.common.crypto;

import java.util.ArrayList;

public enum CryptoType {
	NONE				(true	,false	),
	AES128				(true	,true 	),
	AES192				(true	,false	),
	AES256				(true	,false	),
	RC4_40				(false	,true	),
	RC4_128				(false	,true 	)
	
	,;
	
	private boolean isDataSource	;
	private boolean isPdfExport		;
	
	private  CryptoType(boolean isDataSource, boolean isPdfExport) {
		this.isDataSource = isDataSource;
		this.isPdfExport = isPdfExport;
	}
	
	public static CryptoType[] getDataSourceValues(){
		
		ArrayList<CryptoType> values = new ArrayList<>();
		
		for(CryptoType type : values()){
			if(type.isDataSource)
				values.add(type);
		}
		return values.toArray(new CryptoType[]{});
	}
	
	public static CryptoType[] getPdfExportValues(){
		
		ArrayList<CryptoType> values = new ArrayList<>();
		
		for(CryptoType type : values()){
			if(type.isPdfExport)
				values.add(type);
		}
		
		return values.toArray(new CryptoType[]{});
	}
	

}
