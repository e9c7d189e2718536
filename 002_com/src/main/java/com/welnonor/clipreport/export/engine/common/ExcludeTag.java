/*
 * Strips the configured text-tag markup from a text when its text-tag style is in use, and writes
 * the result back into the text info. removeTag walks the string once. At each '<' it asks
 * isStartedFromTag whether a recognised tag opens there. Any '<' that opens no recognised tag is
 * kept, and so is all other text.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextTag;
import com.welnonor.clipreport.document.text.OriginalTextInfo;

public class ExcludeTag
{
	/**
	 * 
	 * Removes the text tags from the text when its tag style is in use.
	 * 
	 */
	public static void word(StyleManager styleManager, OriginalTextInfo textInfo)
	{
		StyleTextTag styleTextTag = styleManager.forTextTag().getStyle(textInfo.getTextTagStyleKey());
		if(styleTextTag.isUse() == false)
		{
			return ;
		}
		
		textInfo.setText(removeTag(textInfo.getText(), styleTextTag));
	}

	public static String removeTag(String text, StyleTextTag tag)
	{
		String ret = "";
		boolean isOpenTag = false;
		String openedTag = "";
		
		// From a recognised '<' up to and including the next '>' nothing is copied; with bold tag
		// b, "a<b>x</b>y" becomes "axy".
		int len = text.length();		
		for(int i = 0; i < len; i++)
		{
			// (1) 처리할 문자 반환 
			char tch = text.charAt(i);
			
			// (2) TAG 처리 
			if(isOpenTag == false)
			{
				if(tch == '<' && isStartedFromTag(text.substring(i), tag))
				{
					openedTag += tch;
					isOpenTag = true; // open tag
				}
				else
				{
					ret += tch;
				}
			}
			else // Tag 닫기 처리 
			{
				if(tch == '>')
				{
					isOpenTag = false;
					openedTag = "";
				}
			}
		}
		
		// 열린 태그는 모두 제거하지 않는다.
		ret += openedTag;
		return ret;
	}
	
	public static boolean isStartedFromTag(String text, StyleTextTag tag)
	{
		// Text shorter than three characters, such as "<b" alone, is never treated as a tag.
		if(text.length() < 3) return false;
		
		// A '/' right after '<' marks a closing tag, so names are matched from index 2 instead of
		// 1.
		int tagStartIndex = 1;
		if(text.charAt(1) == '/')
		{
			tagStartIndex = 2;
		}
		
		// Empty names are skipped because startsWith with an empty string always matches; matching
		// is by prefix, so with bold name b, "<br>" also counts as a tag.
		if(tag.getBold().length() != 0)
		{
			if(text.startsWith(tag.getBold(), tagStartIndex))
			{
				return true;
			}
		}
		
		if(tag.getItalic().length() != 0)
		{
			if(text.startsWith(tag.getItalic(), tagStartIndex))
			{
				return true;
			}
		}
		
		if(tag.getUnderline().length() != 0)
		{
			if(text.startsWith(tag.getUnderline(), tagStartIndex))
			{
				return true;
			}
		}		
		
		if(tag.getStrike().length() != 0)
		{
			if(text.startsWith(tag.getStrike(), tagStartIndex))
			{
				return true;
			}
		}	
		
		if(tag.getColor().length() != 0)
		{
			if(text.startsWith(tag.getColor(), tagStartIndex))
			{
				return true;
			}
		}
		
		if(tag.getRound().length() != 0)
		{
			if(text.startsWith(tag.getRound(), tagStartIndex))
			{
				return true;
			}
		}
		
		if(tag.getRectangle().length() != 0)
		{
			if(text.startsWith(tag.getRectangle(), tagStartIndex))
			{
				return true;
			}
		}		

		return false;
	}	
}
