/*
 * A run of consecutive characters on one line that share a font style key and the small,
 * superscript and subscript flags. TextLine calls isEqual to decide whether a new character can
 * join the last run, and getText concatenates the characters in insertion order.
 */
package com.welnonor.clipreport.document.text;

import java.util.ArrayList;

public class TextCharacterBatch {

	private ArrayList<TextCharacter> characterList;
	private int fontStyleKey;
	private boolean smallChar;
	private boolean sup;
	private boolean sub;

	public TextCharacterBatch(int fontStyleKey, boolean smallChar, boolean sup, boolean sub) {
		this.fontStyleKey = fontStyleKey;
		this.smallChar = smallChar;
		this.sup = sup;
		this.sub = sub;
		this.characterList = new ArrayList<TextCharacter>();
	}

	public void deleteMe() {
		deleteAllTextCharacter();
	}

	private void deleteAllTextCharacter() {
		for (TextCharacter tc : characterList) {
			tc.deleteMe();
		}
		characterList.clear();
	}

	/**
	 * Appends in call order; x positions are stored as given and are neither sorted nor checked.
	 */
	public TextCharacter addTextCharacter(String character, int XPosition) {
		TextCharacter tc = new TextCharacter(character, XPosition);
		characterList.add(tc);
		return tc;
	}
	
	/**
	 * Stores the same object, so later changes made through its setters show up here.
	 */
	public void addTextCharacter(TextCharacter textCharacer) {
		characterList.add(textCharacer);
	}

	public int getCharacterCount() {
		return characterList.size();
	}
	public TextCharacter getCharacter(int index) {
		return characterList.get(index);
	}
	
	/**
	 * Later characters shift down by one index; an out-of-range index throws from ArrayList.
	 */
	public void removeCharacter(int index) {
		characterList.remove(index);
	}

	public int getFontStyleKey() {
		return fontStyleKey;
	}

	public boolean isEqual(int fontStyleKey, boolean smallChar, boolean sup, boolean sub) {
		if (this.fontStyleKey == fontStyleKey && this.smallChar == smallChar && this.sup == sup && this.sub == sub) {
			return true;
		}
		return false;
	}
	public boolean isSmallChar() {
		return smallChar;
	}
	public boolean isSupScript() {
		return sup;
	}
	public boolean isSubScript() {
		return sub;
	}

	/**
	 * An empty batch yields an empty string.
	 */
	public String getText() {
		StringBuffer sb = new StringBuffer();
		int charCount = getCharacterCount();
		for (int charIndex = 0; charIndex < charCount; charIndex++) {
			TextCharacter tc = getCharacter(charIndex);
			sb.append(tc.getCharacter());
		}
		return sb.toString();
	}
}
