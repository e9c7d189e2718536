/*
 * Contract for an indexed list of text boxes that can be added, read, removed and counted.
 */
package com.welnonor.clipreport.base.controls.charts.prop.panel;

public interface IPropTextBoxList {
	IPropTextBox addNew();
	IPropTextBox insert(int index);
	IPropTextBox get(int index);
	void remove(int index);
	void moveUp();
	void moveDown();
	int count();
}
