/*
 * Collects the data-suppress text controls for a build, with at most one per form text when
 * entries come from getFindFormText. getFindFormText is a find-or-create lookup: it returns the
 * first entry whose form text equals the one given, or else creates an entry for it, appends it
 * and returns it.
 */
package com.welnonor.clipreport.engine.builder.manager.temporarystorage;

import com.welnonor.clipreport.engine.builder.setter.DataSuppressTextControl;
import com.welnonor.clipreport.engine.form.control.text.FormText;

import java.util.ArrayList;
import java.util.Iterator;

public class DataSuppressTextTemporaryStorage {
	private ArrayList<DataSuppressTextControl>						dataSuppressTextControlList;
	
	public DataSuppressTextTemporaryStorage(){
		dataSuppressTextControlList = new ArrayList<DataSuppressTextControl>();
	}
	
	/**
	 * Clears and drops the list; any later call on this storage throws NullPointerException.
	 */
	public void deleteMe(){
		dataSuppressTextControlList.clear();
		dataSuppressTextControlList = null;
	}
	
	public int getDataSuppressTextControlListCount(){
		return dataSuppressTextControlList.size();
	}
	public ArrayList<DataSuppressTextControl> getDataSuppressTextControlList(){
		return dataSuppressTextControlList;
	}
	
	/**
	 * Appends without checking for an entry with the same form text, unlike getFindFormText.
	 */
	public void addDataSuppressTextControl(DataSuppressTextControl dataSuppressTextControl){
		dataSuppressTextControlList.add(dataSuppressTextControl);
	}
	
	public DataSuppressTextControl getFindFormText(FormText formText)
	{
		DataSuppressTextControl dataSuppressTextControl = null;
		for (Iterator<DataSuppressTextControl> iterator = dataSuppressTextControlList.iterator(); iterator.hasNext();) {
			dataSuppressTextControl = iterator.next();
			if( dataSuppressTextControl.getFormText().equals(formText) )
			{
				return dataSuppressTextControl;
			}
		}
		
		dataSuppressTextControl = new DataSuppressTextControl(formText);
		dataSuppressTextControlList.add(dataSuppressTextControl);
		
		return dataSuppressTextControl;
	}
}
