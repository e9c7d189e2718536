/*
 * Groups characters that share one font style key and the same small-character, superscript and
 * subscript flags; isEqual lets a caller test whether a character fits this batch. Characters stay
 * in insertion order, which getText, getCharacter and removeCharacter follow.
 */
package com.welnonor.clipreport.document.text;

import java.util.ArrayList;

public class TextCharacterBatch
{
	private int fontStyleKey;
	private boolean smallChar;
	private boolean sup;
	private boolean sub;
	private ArrayList<TextCharacter> characterList;
	/** Full-text character mode: 0 plain, 1 #EV, 2 #EH, 3 #EX (FullTextManager). */
	private int charMode = 0;

	public void setCharMode(int charMode)
	{
		this.charMode = charMode;
	}

	public TextCharacterBatch(int fontStyleKey, boolean smallChar, boolean sup, boolean sub)
	{
		this.fontStyleKey = fontStyleKey;
		this.smallChar = smallChar;
		this.sup = sup;
		this.sub = sub;
		this.characterList = new ArrayList<TextCharacter>();
	}

	public void deleteMe()
	{
		deleteAllTextCharacter();
	}

	private void deleteAllTextCharacter()
	{
		for (TextCharacter tc : characterList)
			tc.deleteMe();
		characterList.clear();
	}

	/**
	 * Only the first char is tested, and an empty string skips the test and is added unchanged.
	 */
	public TextCharacter addTextCharacter(String character, int XPosition)
	{
		//소프트 하이픈은 하이픈 문자로 바꿔서 추가
		if (character.length() > 0 && character.charAt(0) == (char) 173)
			character = "‐";

		TextCharacter tc = new TextCharacter(character, XPosition);
		characterList.add(tc);
		return tc;
	}

	/**
	 * Appends the object as is, without the replacement the string overload applies.
	 */
	public void addTextCharacter(TextCharacter textCharacer)
	{
		characterList.add(textCharacer);
	}

	public int getCharacterCount()
	{
		return characterList.size();
	}

	public TextCharacter getCharacter(int index)
	{
		return characterList.get(index);
	}

	/**
	 * Removes the entry from the list only, without calling deleteMe on it as
	 * deleteAllTextCharacter does.
	 */
	public void removeCharacter(int index)
	{
		characterList.remove(index);
	}

	//폰트 정보 키값 구하기
	public int getFontStyleKey()
	{
		return fontStyleKey;
	}

	//폰트 정보 비교
	public boolean isEqual(int fontStyleKey, boolean smallChar, boolean sup, boolean sub)
	{
		// charMode is not compared, so batches that differ only in mode count as equal.
		if (this.fontStyleKey == fontStyleKey && this.smallChar == smallChar &&
				this.sup == sup && this.sub == sub)
			return true;
		return false;
	}

	//작은 문자 여부 구하기
	public boolean isSmallChar()
	{
		return smallChar;
	}

	//SupScript 여부
	public boolean isSupScript()
	{
		return sup;
	}

	//SubScript 여부
	public boolean isSubScript()
	{
		return sub;
	}

	//문자열 구하기
	public String getText()
	{
		StringBuffer sb = new StringBuffer();
		int charCount = getCharacterCount();
		for (int charIndex = 0; charIndex < charCount; charIndex++)
		{
			TextCharacter tc = getCharacter(charIndex);
			sb.append(tc.getCharacter());
		}
		return sb.toString();
	}

}
