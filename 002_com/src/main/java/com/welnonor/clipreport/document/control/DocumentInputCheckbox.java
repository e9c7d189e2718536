/*
 * Checkbox input built on the text box, adding selection settings, a check size, a text flag and a
 * guide transparency, along with the InputAble primary name and a linked document instance.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.enums.SelectArea;
import com.welnonor.clipreport.common.enums.SelectType;
import com.welnonor.clipreport.document.instance.DocumentInstance;

public class DocumentInputCheckbox extends DocumentTextBox implements InputAble {
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.InputCheckbox;
	}

	private String primaryName;
	private int checkSize;
	private SelectType selectType;
	private SelectArea selectArea;
	private boolean useText;
	private int guideTransparency;
	/**
	 * Document instance this input is bound to; null until setInstance is called.
	 */
	private DocumentInstance instance;
	
	/**
	 * Defaults are multi selection, the text as the select area and guide transparency 100;
	 * checkSize stays 0 and useText false until set.
	 */
	public DocumentInputCheckbox() {
		primaryName = "";
		selectType = SelectType.Multi;
		selectArea = SelectArea.Text;
		guideTransparency = 100;
	}

	@Override
	public String getPrimaryName() {
		return primaryName;
	}

	@Override
	public void setPrimaryName(String primaryKey) {
		this.primaryName = primaryKey;
	}
	
	public int getCheckSize() {
		return checkSize;
	}

	public void setCheckSize(int checkSize) {
		this.checkSize = checkSize;
	}

	public SelectType getSelectType() {
		return selectType;
	}

	public void setSelectType(SelectType selectType) {
		this.selectType = selectType;
	}

	public SelectArea getSelectArea() {
		return selectArea;
	}

	public void setSelectArea(SelectArea selectArea) {
		this.selectArea = selectArea;
	}

	public boolean isUseText() {
		return useText;
	}

	public void setUseText(boolean useText) {
		this.useText = useText;
	}

	public int getGuideTransparency() {
		return guideTransparency;
	}

	public void setGuideTransparency(int guideTransparency) {
		this.guideTransparency = guideTransparency;
	}
	
	public DocumentInstance getInstance() {
		return instance;
	}
	
	public void setInstance(DocumentInstance instance) {
		this.instance = instance;
	}
}
