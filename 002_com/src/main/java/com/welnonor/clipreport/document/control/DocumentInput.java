/*
 * Text input control that implements InputAble with a primary name that starts empty, plus a
 * transparency rate and a linked document instance; the background style key that InputAble asks
 * for comes from DocumentShape.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.instance.DocumentInstance;

public class DocumentInput extends DocumentTextBox implements InputAble {
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.Input;
	}

	private String primaryName;
	private int transparencyRate;
	private DocumentInstance instance;
	
	public DocumentInput() {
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
	
	/**
	 * Not set in the constructor, so it starts at 0.
	 */
	public int getTransparencyRate() {
		return this.transparencyRate;
	}

	public void setTransparencyRate(int transparencyRate) {
		this.transparencyRate = transparencyRate;
	}
	
	public DocumentInstance getInstance() {
		return instance;
	}
	
	public void setInstance(DocumentInstance instance) {
		this.instance = instance;
	}
}
