/*
 * Loads TrueType fonts from a folder, scales each to 720 points (16*45) and registers it under its
 * Korean, English and default family names and its font name, so report code can look a font up by
 * any of those strings. getFont serves lookups from fontMapping and resolves unknown names to a
 * system font when the engine config allows it, else to the default font, storing the result for
 * later calls. A separate family-name cache, guarded by a semaphore used as a reader-writer lock,
 * is cleared whenever a font is rebuilt.
 */
package com.welnonor.clipreport.common.server.manager;

import com.welnonor.clipreport.common.server.EngineConfig;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Semaphore;

public class FontManager {

	private String defaultPath;
	
	private Font defaultFont;
	private String defaultFontFamily;
	
	private HashMap<String, Font> fontMapping;
	
	private HashMap<String, String> fontFileNameMapping;
	private HashMap<String, String> fontFileNameEnMapping;
	private ArrayList<String> substituterFontList;
	private String fontFolderPath;
	
	private EngineConfig config;
	
	/**
	 * Readers take one of the 1000 permits and a writer takes all of them, so a writer waits until
	 * no reader holds a permit and readers wait while a writer holds them.
	 */
	private Semaphore fontFamilyMapLocker = new Semaphore(1000);
	
	/**LOCK_WRITE : fontFamilyMapLocker.release(1000);은 1000이하는 불가 */
	private static final int LOCK_WRITE = 1000;
	/**LOCK_READ : fontFamilyMapLocker.release(1); */
	private static final int LOCK_READ = 1;
	
	/**
	 * Keyed only by Font, so the locale of the first lookup decides the cached value: asking for
	 * the English family first and the Korean one later returns the English name both times.
	 */
	private HashMap<Font, String> fontFamilyMap = new HashMap<Font, String>();
	
	private void lockWrite(){
		try {
			fontFamilyMapLocker.acquire(LOCK_WRITE);
		} catch (InterruptedException e) {
			e.printStackTrace();
			// The interrupt flag is restored and the permits are then taken uninterruptibly, so
			// the method always returns holding the lock.
			Thread.currentThread().interrupt();
			fontFamilyMapLocker.acquireUninterruptibly(LOCK_WRITE);
		}
	}
	private void releaseWrite(){
		fontFamilyMapLocker.release(LOCK_WRITE);
	}
	private void lockRead(){
		try {
			fontFamilyMapLocker.acquire(LOCK_READ);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
			fontFamilyMapLocker.acquireUninterruptibly(LOCK_READ);
		}
	}
	private void releaseRead(){
		fontFamilyMapLocker.release(LOCK_READ);
	}
	
	private void resetFontFamilyMap(){
		lockWrite();
		fontFamilyMap.clear();
		releaseWrite();
	}
	
	private String cacheAndGetFontFamily(Font font, Locale locale){
		lockWrite();
		// A null locale uses Font.getFamily(), which answers in the JVM default locale.
		String result = (locale==null) ? font.getFamily() : font.getFamily(locale);
		fontFamilyMap.put(font, result);
		releaseWrite();
		return result;
	}
	
	public String getFontFamily(Font font, Locale locale){
		lockRead();
		String result = fontFamilyMap.get(font);
		releaseRead();
		
		if(result==null)result = cacheAndGetFontFamily(font, locale);
		return result;
	}
	
	public String getFontFamily(Font font){
		return getFontFamily(font, Locale.KOREAN);
	}
	
	public FontManager(EngineConfig config){
		this.defaultFont = null;
		this.fontMapping = new HashMap<String, Font>();
		this.fontFileNameMapping = new HashMap<String, String>();
		this.fontFileNameEnMapping = new HashMap<String, String>();
		this.substituterFontList = new ArrayList<String>();

		this.config = config;
	}
	
	public void deleteMe(){
		this.fontFileNameMapping.clear();
		this.fontFileNameEnMapping.clear();
		this.fontMapping.clear();
		this.fontMapping = null;
		this.defaultFont = null;
	}
	
	public String getDefaultPath(){
		return this.defaultPath;
	}
	
	public void setDefaultPath(String defaultPath){
		this.defaultPath = defaultPath;
	}
	
	public Font getDefaultFont(){
		return this.defaultFont;
	}
	
	/**
	 * defaultFont의 Family이름 를 반환한다.
	 */
	public String getDefaultFontFamily(){
		return defaultFontFamily;
	}
	
	public void setDefaultFont(Font font){
		this.defaultFont = font;
		this.defaultFontFamily = font.getFamily();
	}
	
	public HashMap<String, Font> getFontMapping(){
		return this.fontMapping; 
	}
	
	public ArrayList<String> getSubstituterFontList(){
		return this.substituterFontList;
	}
	
	/**
	 * Each of the four names is registered only if it is not already in substituterFontList, so
	 * the first font loaded under a name keeps it. The Korean-to-English link is stored only when
	 * the English name is new, so a font whose English and Korean families match gets no link.
	 */
	public void addFontMapping(Font font, String fontFileName){
		//국문폰트처리
		String fontNameKo = font.getFamily(Locale.KOREAN);
		if(!this.substituterFontList.contains(fontNameKo)){
			this.fontMapping.put(fontNameKo, font);
			this.fontFileNameMapping.put(fontNameKo, fontFileName);
			this.substituterFontList.add(fontNameKo);
		}
		//영문폰트처리
		String fontNameEn = font.getFamily(Locale.ENGLISH);
		if(!this.substituterFontList.contains(fontNameEn)){
			this.fontMapping.put(fontNameEn, font);
			this.fontFileNameMapping.put(fontNameEn, fontFileName);
			this.substituterFontList.add(fontNameEn);
			this.fontFileNameEnMapping.put(fontNameKo, fontNameEn);
		}
		//기본폰트넣어 로 처리
		if(!this.substituterFontList.contains(font.getFamily())){
			this.fontMapping.put(font.getFamily(), font);
			this.fontFileNameMapping.put(font.getFamily(), fontFileName);
			this.substituterFontList.add(font.getFamily());
		}
		
		if(!this.substituterFontList.contains(font.getName())){
			this.fontMapping.put(font.getName(), font);
			this.fontFileNameMapping.put(font.getName(), fontFileName);
			this.substituterFontList.add(font.getName());
		}
	}
	
	public Font getFont(String fontName){
		return getFont(fontName, Locale.KOREAN);
	}
	
	public Font getFont(String fontName, Locale loc){
		Font font = null;
		
		font = this.fontMapping.get(fontName);
		
		if(font != null){
			String fontFamily = getFontFamily(font,loc);
			// A family containing dialog, in any case, marks a font that resolved to the AWT
			// fallback, so it is rebuilt from its file; the rebuild also clears the whole family
			// cache.
			if(-1 != fontFamily.toLowerCase().indexOf("dialog"))
				font = reInitializeFont(fontName);
		}else{
			
			boolean systemFont = false;
			if(config != null) systemFont = config.getEngineProperties().getBaseProperties().isSystemFont();
			
			if(systemFont){
				// A Font built from an unknown name falls back to the Dialog family, so the three
				// checks below ask whether the name matched an installed font in any of three
				// locales.
				font = new Font(fontName,Font.PLAIN, (16*45));
				if(!"Dialog".equals(font.getFamily())){
					this.fontMapping.put(fontName, font);
					this.substituterFontList.add(fontName);
					return font;
				}else if(!"Dialog".equals(font.getFamily(Locale.KOREAN))){
					this.fontMapping.put(fontName, font);
					this.substituterFontList.add(fontName);
					return font;
				}else if(!"Dialog".equals(font.getFamily(Locale.ENGLISH))){
					this.fontMapping.put(fontName, font);
					this.substituterFontList.add(fontName);
					return font;					
				}
			}
			
			// Storing the default font under the requested name makes later lookups of this name
			// hit the map; if setDefaultFont was never called, this stores and returns null.
			this.fontMapping.put(fontName, this.defaultFont);
			this.substituterFontList.add(fontName);
			font = this.defaultFont;
		}
		return font;
	}
	
	/**
	 * Uses the link set by addFontMapping; failing that, it resolves the font with the English
	 * locale and returns its English family, or an empty string when getFont yields null.
	 */
	public String getFontNameEng(String fontNameKr){
		String fontNameEn = this.fontFileNameEnMapping.get(fontNameKr);
		if(fontNameEn == null){
			Font font = getFont(fontNameKr, Locale.ENGLISH); 
			if(font != null){
				return getFontFamily(font, Locale.ENGLISH);
			}else{
				return "";
			}
		}else{
			return fontNameEn;
		}
	}

	public void initializeFont(String fontFolderPath){
		// Runs only while fontMapping is empty, so after fonts are loaded, later calls do nothing.
		if(this.getFontMapping().size() == 0){
			File fontFolder = new File(fontFolderPath);
			if(fontFolder.exists() && fontFolder.isDirectory()){
				this.fontFolderPath = fontFolderPath; 
				File[] fontFileList = fontFolder.listFiles();
				// File.listFiles gives no guaranteed order, so which file claims a shared name in
				// addFontMapping depends on the listing.
				for(int indexFontFileList = 0; indexFontFileList < fontFileList.length; indexFontFileList++){
					File fontFile = fontFileList[indexFontFileList];
					// An unreadable font format is reported and an IOException is ignored; either
					// way the loop goes on with the next file.
					try{
						String fontFileName = fontFile.getName();
						// The type is the text after the last dot; a name with no dot yields the
						// whole name, which is skipped unless it is literally ttf or ttc.
						String fontType = fontFileName.substring(fontFileName.lastIndexOf(".")+1, fontFileName.length());
						//TODO TTC 처리를 어쩔 것인가. 폰트의 select 는 하나만.
						if("ttf".equalsIgnoreCase(fontType) || "ttc".equalsIgnoreCase(fontType)){
							Font font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
							
							cacheAndGetFontFamily(font,null);	//장기적으로 개선해야 할 사항 init 시점에서 캐쉬에 넣는다.
							
							font = font.deriveFont(Font.PLAIN, (16*45));
							addFontMapping(font, fontFileName);
						}
					}catch(FontFormatException e){
						System.out.println("[CLIP report Server - Warning]" + e.getMessage());
					}catch(IOException e){
						
					}
				}
			}
		}
	}
	/**
	 * Unlike initializeFont, this reloads even when fonts are already mapped and catches nothing,
	 * so the first failing file ends the loop with earlier files left registered.
	 */
	public void designerInitializeFont(String fontFolderPath) throws Exception{
		File fontFolder = new File(fontFolderPath);
		if(fontFolder.exists() && fontFolder.isDirectory()){
			this.fontFolderPath = fontFolderPath; 
			File[] fontFileList = fontFolder.listFiles();
			for(int indexFontFileList = 0; indexFontFileList < fontFileList.length; indexFontFileList++){
				File fontFile = fontFileList[indexFontFileList];	
					String fontFileName = fontFile.getName();
					String fontType = fontFileName.substring(fontFileName.lastIndexOf(".")+1, fontFileName.length());
					//TODO TTC 처리를 어쩔 것인가. 폰트의 select 는 하나만.
					if("ttf".equalsIgnoreCase(fontType) || "ttc".equalsIgnoreCase(fontType)){
						Font font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
						
						cacheAndGetFontFamily(font,null);	//장기적으로 개선해야 할 사항 init 시점에서 캐쉬에 넣는다.
						
						font = font.deriveFont(Font.PLAIN, (16*45));
						addFontMapping(font, fontFileName);
					}
					
			}
		}
	}
	
	/**
	 * Clears the whole family cache first, then rebuilds the font by name. It returns null if the
	 * font file cannot be loaded.
	 */
	public Font reInitializeFont(String fontName){
		Font font = null;		
		
		resetFontFamilyMap();
		
		if(this.getFontMapping() != null){
			// The path is built from fontFolderPath, which only the two initialize methods set; a
			// name with no file entry is rebuilt with the Font constructor and may again resolve
			// to Dialog.
			String fontFile = this.fontFileNameMapping.get(fontName);
			if(fontFile != null){
				try{
					font = Font.createFont(Font.TRUETYPE_FONT, new File(this.fontFolderPath + File.separator + fontFile));
					//TODO TTC 처리를 어쩔 것인가. 폰트의 select 는 하나만.
					font = font.deriveFont(Font.PLAIN, (16*45));
					cacheAndGetFontFamily(font,null);
					this.fontMapping.put(fontName, font);
				}catch(FontFormatException e){
					System.out.println("[CLIP report Server - Warning]" + e.getMessage());
				}catch(IOException e){}
			}else{
				font = new Font(fontName, Font.PLAIN, 16*45);
				cacheAndGetFontFamily(font, null);
				this.fontMapping.put(fontName, font);
			}
		}
		return font;
	}
}
