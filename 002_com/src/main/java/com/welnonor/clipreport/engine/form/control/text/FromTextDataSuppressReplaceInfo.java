package com.welnonor.clipreport.engine.form.control.text;

import java.util.ArrayList;

/**
 * 텍스트 데이터 억제할 때 사용할 정보
 */

public class FromTextDataSuppressReplaceInfo {
	/**
	 * Both members are created here and never replaced, so the getters never return null.
	 */
	private ArrayList<FormTextDataReplace> dataReplaceList = new ArrayList<FormTextDataReplace>();
	private FormTextDataSuppress dataSuppress = new FormTextDataSuppress();
	
	public FromTextDataSuppressReplaceInfo(){
		
	}
	
	/**
	 * 텍스트 데이터 치환 리스트를 얻는다.
	 * @return 텍스트 데이터 치환 리스트 
	 */
	public ArrayList<FormTextDataReplace> getDataReplaceInfoList(){
		return dataReplaceList;
	}
	
	/**
	 * 텍스트 데이터 억제 정보를 얻는다.
	 * @return 텍스트 데이터 억제 정보
	 */
	public FormTextDataSuppress getDataSuppress() {
		return dataSuppress;
	}
	
	/**
	 * 치환할 텍스트가 있는가?
	 * @return 텍스트가 있는가?
	 */
	public boolean ishasDataReplaceList(){
		// An empty list means there is nothing to replace. A list with entries returns true.
		if(dataReplaceList.size() == 0){
			return false;
		}
		return true;
	}
}
