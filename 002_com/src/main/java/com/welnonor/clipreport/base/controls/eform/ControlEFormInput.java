/*
 * Holds the input properties shared by e-form controls that take user entry: the data field a
 * value binds to, whether entry is required and the message for a missing value, and the control's
 * place in the input order. The class is abstract, so each concrete control, such as the input
 * label and sign controls here, supplies its own object ID.
 */
package com.welnonor.clipreport.base.controls.eform;

/**
 * Data field, required-input and input order properties of the e-form camera, input label and
 * sign controls.
 */
public abstract class ControlEFormInput extends ControlEFormBase {

	private String dataField = "";
	private boolean requiredInput = false;
	private String requiredErrorMessage = "";
	/**
	 * Starts at 0, so controls that are never given an order all share the same value.
	 */
	private int inputControlOrder = 0;

	public String getDataField() { return dataField; }
	public void setDataField(String dataField) { this.dataField = dataField; }

	public boolean isRequiredInput() { return requiredInput; }
	public void setRequiredInput(boolean requiredInput) { this.requiredInput = requiredInput; }

	public String getRequiredErrorMessage() { return requiredErrorMessage; }
	public void setRequiredErrorMessage(String requiredErrorMessage) { this.requiredErrorMessage = requiredErrorMessage; }

	public int getInputControlOrder() { return inputControlOrder; }
	public void setInputControlOrder(int inputControlOrder) { this.inputControlOrder = inputControlOrder; }
}
