/*
 * Finds which font can draw a given character: the current font first, then substitute fonts in
 * the order added, then a fixed default. Each font is kept at size 720 for measurement, and an
 * index names the choice: -1 the current font, 0 to n - 1 a substitute, and n or above the
 * default, which getFontName and getCalucateFont resolve. setCurrentFont must run before
 * findDisplayFontIndex, since the current font starts null.
 */
package com.welnonor.clipreport.paint.text.old;

import java.awt.Font;
import java.util.ArrayList;

public class SubstituterFont {

	/**
	 * Kept parallel with calculateFontList, so index i names the font at index i.
	 */
	private ArrayList<String> fontNameList;
	private ArrayList<Font> calculateFontList;
	
	
	private String currentFontName;
	private Font currentFont;
	
	
	private String defaultFontName;
	private Font defaultFont;
	
	private int calculateFontSize;
	
	public SubstituterFont(){
		
		calculateFontSize = 720;
		
		fontNameList = new ArrayList<String>();
		calculateFontList = new ArrayList<Font>();
		
		
		currentFontName = "";
		currentFont = null;
		
		
		defaultFontName = "Arial Unicode MS";		
		defaultFont = new Font(defaultFontName, Font.PLAIN, calculateFontSize);
		
		
	}
	
	
	public void setCurrentFont(String fontName){
	
		currentFontName = fontName;
		currentFont = new Font(fontName, Font.PLAIN, calculateFontSize);
		
		
	}
	
	public void setCurrentFont(Font font){
				
		currentFontName = font.getName();
		currentFont = font;
		// Style is reset to plain and size to 720, matching the other measurement fonts.
		currentFont = currentFont.deriveFont(Font.PLAIN, calculateFontSize);		
				
	}
	
	public void addSubstitutaionFont(String fontName){
		
		fontNameList.add(fontName);
		
		Font font = new Font(fontName, Font.PLAIN, calculateFontSize);
		
		calculateFontList.add(font);
	
	}
	
	public void addSubstitutaionFont(Font font){
		
		fontNameList.add(font.getName());
		
		calculateFontList.add(font.deriveFont(Font.PLAIN, calculateFontSize) );
		
	}
	
	public String getFontName(int index){
		
		if(index < 0){
			return currentFontName;
		}else if(index >= fontNameList.size()){
			return defaultFontName;
		}else{
			return fontNameList.get(index);
		}
		
	}
	
	public Font getCalucateFont(int index){
		
		if(index < 0){
			return currentFont;
		}else if(index >= fontNameList.size()){
			return defaultFont;
		}else{
			return calculateFontList.get(index);
		}
		
	}
	
	
	public int findDisplayFontIndex(char c){
		
		if (currentFont.canDisplay(c)){
			return -1;
		}
		
		int count = calculateFontList.size();
		
		for (int i = 0; i < count; i++){
			if (calculateFontList.get(i).canDisplay(c)){
				return i;
			}		
		}
		
		// No substitute fits, so the count selects the default font.
		return count;
	}
	
	/**
	 * Takes a Unicode code point, so characters outside the Basic Multilingual Plane can be
	 * checked.
	 */
	public int findDisplayFontIndex(int c){
		
		if (currentFont.canDisplay(c)){
			return -1;
		}
		
		int count = calculateFontList.size();
		
		for(int i = 0; i < count; i++){
			if(calculateFontList.get(i).canDisplay(c)){
				return i;
			}
		}
		
		return count;
	}
	
	
}
