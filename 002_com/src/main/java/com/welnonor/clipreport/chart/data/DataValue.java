/*
 * A single chart cell holding either a number or a string. A non-null string makes it a string
 * value; otherwise the number counts. The DataValueNull subclass marks a missing cell.
 */
package com.welnonor.clipreport.chart.data;

public class DataValue {

	public static final DataValue Null = new DataValueNull();
	public static final DataValue Zero = new DataValue();
	
	private double number;
	private String string;
	
	public DataValue(){
		number = 0.0;
		string = null;
	}

	public DataValue(double value ){
		this.number = value;
	}
	
	public DataValue(String value ){
		this.string = value;
	}
	
	public boolean isNull(){
		return false;
	}
	
	public void set(double value){
		number = value;
	}

	public void set(String value){
		string = new String(value);
	}
	
	public String string(){
		return string;
	}
	
	public double number(){
		return number;
	}
	
	public boolean isString(){
		if( string != null){
			return true;
		}
		return false;
	}
	
	/**
	 * Checks null first, then string, then number: new DataValue(2.5) prints "2.5", and new
	 * DataValue("a") prints "a".
	 */
	public String toString(){
		if( isNull() ){return "null";}
		if( isString() ){return string() ;}
		return Double.toString( number() );
	}
	
}
