/*
 * One drawn character of a laid-out line, holding its string and x position; TextCharacterBatch
 * groups these and concatenates their strings to rebuild text.
 */
package com.welnonor.clipreport.document.text;

public class TextCharacter {

	private String character;
	private int xPosition;

	public TextCharacter(String character, int xPosition) {
		this.character = character;
		this.xPosition = xPosition;
	}
	public void deleteMe() {
		character = null;
	}
	public String getCharacter() {
		return character;
	}
	public void setCharacter(String character) {
		this.character = character;
	}
	public int getXPosition() {
		return xPosition;
	}
	public void setXPosition(int xPosition) {
		this.xPosition = xPosition;
	}
}
