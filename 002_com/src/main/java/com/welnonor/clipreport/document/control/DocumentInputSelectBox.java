/*
 * Select-box input on the text box, with the InputAble primary name starting empty, a transparency
 * rate starting at 0 and a linked document instance; its members match DocumentInput and only the
 * reported type differs.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.instance.DocumentInstance;

public class DocumentInputSelectBox extends DocumentTextBox implements InputAble{
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.InputSelectBox;
	}
	
	private String primaryName;
	private int transparencyRate;
	private DocumentInstance instance;
	
	public DocumentInputSelectBox() {
		primaryName = "";
	}

	@Override
	public String getPrimaryName() {
		return primaryName;
	}

	@Override
	public void setPrimaryName(String primaryKey) {
		this.primaryName = primaryKey;
	}
	
	public int getTransparencyRate() {
		return transparencyRate;
	}

	public void setTransparencyRate(int transparencyRate) {
		this.transparencyRate = transparencyRate;
	}
	
	/**
	 * Null until setInstance is called.
	 */
	public DocumentInstance getInstance() {
		return instance;
	}
	
	public void setInstance(DocumentInstance instance) {
		this.instance = instance;
	}
}
