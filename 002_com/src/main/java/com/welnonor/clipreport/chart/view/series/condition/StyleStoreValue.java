/*
 * Mutable holder for one style entry, carrying a number and a string, with a getter and setter
 * named after each field.
 */
package com.welnonor.clipreport.chart.view.series.condition;

public class StyleStoreValue {

	/**
	 * Stays 0 until set, which is what unset entries yield when read as numbers.
	 */
	private int number;

	private String string;

	public int number() {
		return number;
	}

	public void number(int number) {
		this.number = number;

	}

	public String string() {
		return string;
	}

	public void string(String string) {
		this.string = string;
	}

	@Override
	public String toString() {
		String se = System.getProperty("line.separator");
		return new StringBuilder().append("number:").append(number).append(se).append("string:").append(string)
				.toString();
	}
}
