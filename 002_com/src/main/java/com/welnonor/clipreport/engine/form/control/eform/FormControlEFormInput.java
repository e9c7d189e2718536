package com.welnonor.clipreport.engine.form.control.eform;

/**
 * An eForm control the user fills in: its data field, whether it must be filled and its input order.
 */
public abstract class FormControlEFormInput extends FormControlEFormBase {

	private String dataField = "";
	private boolean requiredInput = false;
	private String requiredErrorMessage = "";
	private int inputControlOrder = 0;

	public String getDataField() {
		return dataField;
	}

	public void setDataField(String value) {
		dataField = value;
	}

	public boolean isRequiredInput() {
		return requiredInput;
	}

	public void setRequiredInput(boolean value) {
		requiredInput = value;
	}

	public String getRequiredErrorMessage() {
		return requiredErrorMessage;
	}

	public void setRequiredErrorMessage(String value) {
		requiredErrorMessage = value;
	}

	public int getInputControlOrder() {
		return inputControlOrder;
	}

	public void setInputControlOrder(int value) {
		inputControlOrder = value;
	}
}
