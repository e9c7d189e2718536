/*
 * Builds a GS1-128 bar/space pattern from an element string with parenthesised application
 * identifiers, then draws either the pattern or an error message. createPattern starts in code set
 * C (codeset 2) and writes an FNC pattern before each identifier unless the previous one was
 * fixed-length. In set C it packs digit pairs into one code; for other characters it switches to
 * set B (code 100), and it returns to set C for an even digit run longer than five. Each code is
 * weighted by its position into a check sum whose remainder mod 103 becomes the check symbol. The
 * errorCode and errorMsg fields link the two methods: drawBarcode clears them, and createPattern
 * only ever sets them.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Graphics;
import java.awt.Rectangle;

public class SymbologyGS1_128 extends SymbologyCode128
{

	public SymbologyGS1_128(Graphics g)
	{
		super(g);
	}

	/**
	 * The value is ignored: every GS1-128 pattern begins in codeset 2, which createPattern treats
	 * as set C.
	 */
	protected void intiCodeset(String value)
	{
		codeset = 2;
		
	}

	public void drawBarcode(String value,Rectangle rect)
	{
		// createPattern only sets the error fields and never clears them, so they must be reset
		// before each build, or an old error would suppress drawing.
		errorCode = 0;
		errorMsg = "";
		
		this.rect = rect;
		String pattern = createPattern(value);
		
		if(errorCode == 0)
			drawPattern(pattern);
		else
			drawErrorMsg();
	}
	
	
	/**
	 * An empty value returns an empty pattern with errorCode 1; otherwise the result is start
	 * pattern, data codes, check symbol and stop pattern.
	 */
	protected String createPattern(String value)
	{
		String pattern = "";
		if(value.length() != 0)
		{
			intiCodeset(value);
			
			int checkSum = 0;
			// The start code enters the sum unweighted, and each data symbol after it is
			// multiplied by its 1-based position, so the first FNC adds 102 * 1.
			int checkPosition = 1;
			
			pattern += getStartPattern();
			checkSum += getStartCode();
			
			
			// This flag carries over from one identifier to the next, so it decides whether the
			// next '(' is preceded by an FNC.
			boolean fixedSizeAI = false;
			//AI 유무 체크
			
			//길이 고정 유무 체크
			
			
			for(int index = 0; index < value.length(); index++)
			{
				// A '(' starts an identifier, which must be encoded in set C, so any set B run is
				// ended first with code 99.
				if( value.charAt(index) == '(' )
				{
					if(codeset != 2)
					{
						codeset = 2;
					
						// switch to code set C
						int code = 99;
						pattern += retrievePattern(code);
						checkSum += code * checkPosition;
						checkPosition++;
					}
					
					// The FNC pattern is emitted before an AI unless the previous AI is from
					// the fixed-length list.
					if(!fixedSizeAI)
					{
						pattern += getFNCPattern();
						checkSum += 102 * checkPosition;
						checkPosition++;
					}
					fixedSizeAI = false;
					
					// The two characters after '(' classify the identifier: 00 to 04 and 11 to 16
					// count as fixed-length. For example, "(01)" sets the flag, so the next "("
					// gets no FNC.
					char ch1 = value.charAt(index + 1);
					char ch2 = value.charAt(index + 2);
			
					if(ch1 == '0')
					{
						if( ch2 == '0' || ch2 == '1' || ch2 == '2' || ch2 == '3' || ch2 == '4' )
						{
							fixedSizeAI = true;
						}
					}
					else if(ch1 == '1')
						if(ch2 == '1' || ch2 == '2' || ch2 == '3' || ch2 == '4' || ch2 == '5' || ch2 == '6')
							fixedSizeAI = true;
					
				}
				else if(codeset == 2)
				{
					
					// Closing brackets emit nothing: the parentheses only mark identifiers and are
					// not encoded.
					if( value.charAt(index) == ')' )
					{
					
					}
					else
					{
						if(index < value.length() - 1)
						{
							boolean checkBracket = false;
							char ch1 = value.charAt(index);
							char ch2 = value.charAt(index + 1);
							
							// A digit pair may straddle a ')': the digit after the bracket becomes
							// the second digit. In "(240)1…", after 24 the '0' and '1' form code
							// 1, and index skips both ')' and '1'.
							if(ch2 == ')')
							{
								checkBracket = true;
								ch2 = value.charAt(index + 2);
							}
							
							
							if(isNum(ch1) && isNum(ch2))
							{
								int n1 = ch1 - (int)('0');
								int n2 = ch2 - (int)('0');
								
								int code = n1 * 10 + n2;
								
								index++;
								
								
								if(checkBracket)
								{
									index++;
									checkBracket = false;
								}
								
								pattern += retrievePattern(code);
								
								checkSum += code * checkPosition;
								checkPosition++;
							}
							else
							{
								if(value.charAt(index) == '&')
									codeset = 1;
								else
									codeset = 1;
								
								// switch to code set B
								int code = 100;
								pattern += retrievePattern(code);
								checkSum += code * checkPosition;
								checkPosition++;
								
								code = getCharacterCodeB(ch1);
								// A character with no set B code records errorCode 2, which makes
								// drawBarcode show the message instead of bars.
								if(code == -1)
								{
									errorCode = 2;
									errorMsg = "Unvalid data";
								}
								pattern += retrievePattern(code);
								checkSum += code * checkPosition;
								checkPosition++;
								
								if(checkBracket)
									index++;
							}
						}
						else
						{
							// A last character in set C has no partner, so it is written in set B
							// after a code 100.
							char ch1 = value.charAt(index);
						
							if(value.charAt(index) == '&')
								codeset = 1;
							else
								codeset = 1;
								
							
							// switch to code set B
							int code = 100;
							pattern += retrievePattern(code);
							checkSum += code * checkPosition;
							checkPosition++;
							
							code = getCharacterCodeB(ch1);
							if(code == -1)
							{
								errorCode = 2;
								errorMsg = "Unvalid data";
							}
							pattern += retrievePattern(code);
							checkSum += code * checkPosition;
							checkPosition++;
						}
					}
				}
				else if(codeset == 1)
				{
				
					// This counts the run of consecutive digits starting at the current character.
					int checkCnt = 0;
					
					for(int i = index; i < value.length(); i++)
					{
						char ch = value.charAt(i);
						
						if(isNum(ch))
							checkCnt++;
						else
							break;
					}
					
					// Only a run longer than five digits and of even length returns to set C. For
					// example, "123456" switches, while "12345" or "1234567" stays in set B.
					if(checkCnt > 5 && checkCnt % 2 == 0)
					{
						codeset = 2;
						
						// switch to code set C
						int code = 99;
						pattern += retrievePattern(code);
						checkSum += code * checkPosition;
						checkPosition++;
						
						char ch1 = value.charAt(index);
						char ch2 = value.charAt(index + 1);
						
						int n1 = ch1 - (int)('0');
						int n2 = ch2 - (int)('0');
						
						code = n1 * 10 + n2;
						
						index++;
						
						pattern += retrievePattern(code);
						checkSum += code * checkPosition;
						checkPosition++;
					}
					else
					{
						// Set B is tried first and set A (shift 98) second. A result of -1 means
						// the set has no such character.
						char ch1 = value.charAt(index);
						int code = getCharacterCodeB(ch1);
						if(code != -1)
						{
							pattern += retrievePattern(code);
							checkSum += code * checkPosition;
							checkPosition++;
							continue;
						}
						
						code = getCharacterCodeA(ch1);
						if(code != -1)
						{
							// Shift 98 covers a single character, so the codeset stays 1 and the
							// next character is tried in set B again.
							codeset = 1;

							// shift to code set A for one character
							code = 98;
							pattern += retrievePattern(code);
							checkSum += code * checkPosition;
							checkPosition++;
							
							code = getCharacterCodeA(ch1);
							pattern += retrievePattern(code);
							checkSum += code * checkPosition;
							checkPosition++;
							continue;
						}
						// This character exists in neither set B nor set A.
						errorCode = 2;
						errorMsg = "Unvalid data";
					}
				}
			}
			
			// The check symbol is the weighted sum mod 103; for example, a sum of 209 gives 3.
			int checkDigit = checkSum % 103;
			
			pattern += retrievePattern(checkDigit);
			pattern += getStopPattern();
			
		}
		else
		{
			errorCode = 1;
			errorMsg = "value size error";
		}
		return pattern;
	}
	


}
