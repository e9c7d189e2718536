/*
 * Chooses which font can draw a given character: the current font, one of an ordered list of
 * substitute fonts, or the default font. The find methods return an index that getFontName and
 * getCalucateFont read back. An index of -1 means the current font, 0 to n-1 an entry of the
 * substitute list, and n or more the default font. Whether a font can display a code point is
 * cached in a static map shared by all instances and guarded by a semaphore used as a read/write
 * lock. Fonts are created or derived at size 720 for measuring.
 */
package com.welnonor.clipreport.engine.builder.text.info;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.style.style.StyleFont;

import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

public class SubstituterFont {

	private static final boolean USE_CLIENT_FONT = true;

	// a writer takes all permits, a reader takes one
	private static final int LOCK_WRITE = 1000;
	private static final int LOCK_READ = 1;
	private static Semaphore locker = new Semaphore(LOCK_WRITE);

	/**
	 * Keyed by font, then by code point. Entries are only ever added, never removed.
	 */
	private static HashMap<Font, HashMap<Integer, Boolean>> canDisplayFontCachedMap = new HashMap<Font, HashMap<Integer, Boolean>>();

	private static void lockWrite() {
		try {
			locker.acquire(LOCK_WRITE);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
			// After an interrupt the flag is restored and the permits are still taken without
			// interruption, so the caller holds the lock on return and its later release stays
			// balanced.
			locker.acquireUninterruptibly(LOCK_WRITE);
		}
	}

	private static void releaseWrite() {
		locker.release(LOCK_WRITE);
	}

	private static void lockRead() {
		try {
			locker.acquire(LOCK_READ);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
			locker.acquireUninterruptibly(LOCK_READ);
		}
	}

	private static void releaseRead() {
		locker.release(LOCK_READ);
	}

	/**
	 * Parallel to calculateFontList: the same index names the same font, and every add updates
	 * both lists together.
	 */
	private ArrayList<String> fontNameList;
	private ArrayList<Font> calculateFontList;
	private String currentFontName;
	private Font currentFont;
	private String defaultFontName;
	private Font defaultFont;

	private int calculateFontSize = 720;
	private EngineConfig engineConfig = null;

	private Log log;

	/**
	 * With a config, the default font comes from the font manager, derived to 720, or is built by
	 * name. Each configured substitute name is then added in order, and a name the manager cannot
	 * resolve adds the default font in its place.
	 */
	public SubstituterFont(EngineConfig engineConfig, Log log) {
		this.log = log;

		this.fontNameList = new ArrayList<String>();
		this.calculateFontList = new ArrayList<Font>();
		this.currentFontName = "";
		this.currentFont = null;
		this.defaultFontName = "\ub098\ub214\uace0\ub515";
		this.engineConfig = engineConfig;
		if (this.engineConfig != null) {
			if (engineConfig.getFontManager().getDefaultFont() != null) {
				this.defaultFont = engineConfig.getFontManager().getDefaultFont().deriveFont((float) calculateFontSize);
				this.defaultFontName = engineConfig.getFontManager().getDefaultFontFamily();
			} else {
				this.defaultFont = new Font(this.defaultFontName, Font.PLAIN, calculateFontSize);
			}

			int substituterFontCount = engineConfig.getFontManager().getSubstituterFontList().size();
			for (int i = 0; i < substituterFontCount; i++) {
				String fontName = engineConfig.getFontManager().getSubstituterFontList().get(i);
				addSubstitutaionFont(fontName);
			}
		} else {
			this.defaultFont = new Font(this.defaultFontName, Font.PLAIN, calculateFontSize);
		}
	}

	/**
	 * With a config, a font name the manager does not know falls back to the default font and its
	 * name. Without a config, a Font is constructed from the style name.
	 */
	public void setCurrentFont(StyleFont styleFont) {

		String fontName = styleFont.getName();
		currentFontName = fontName;
		if (this.engineConfig != null) {
			Font tempFont = engineConfig.getFontManager().getFont(fontName);
			if (tempFont != null) {
				this.currentFont = tempFont;
			} else {
				if (this.defaultFont != null) {
					this.currentFont = this.defaultFont;
					this.currentFontName = this.defaultFontName;
				}
			}

		} else {
			this.currentFont = new Font(this.currentFontName, Font.PLAIN, calculateFontSize);
		}
	}

	/**
	 * Requires a non-null engineConfig, since the family name comes from its font manager.
	 */
	private void setCurrentFont(Font font) {

		currentFontName = engineConfig.getFontManager().getFontFamily(font);
		currentFont = font;

	}

	protected void addSubstitutaionFont(String fontName) {
		if (this.engineConfig != null) {
			Font tempFont = engineConfig.getFontManager().getFont(fontName);

			if (tempFont != null) {
				addSubstitutaionFont(tempFont);
			} else {
				addSubstitutaionFont(this.defaultFont);
			}

		} else {
			Font font = new Font(fontName, Font.PLAIN, calculateFontSize);
			fontNameList.add(fontName);
			calculateFontList.add(font);
		}
	}

	public void addSubstitutaionFont(Font font) {
		if (font != null) {
			// The recorded name is the font manager's family name when a config exists, otherwise
			// Font.getName.
			fontNameList.add(this.engineConfig != null ? engineConfig.getFontManager().getFontFamily(font) : font.getName());
			calculateFontList.add(font);
		}
	}

	public String getFontName(int fontIndex) {
		if (fontIndex < 0) {
			return this.currentFontName;
		} else if (fontIndex >= fontNameList.size()) {
			return this.defaultFontName;
		} else {
			return fontNameList.get(fontIndex);
		}
	}

	public Font getCalucateFont(int fontIndex) {
		if (fontIndex < 0) {
			return this.currentFont;
		} else if (fontIndex >= fontNameList.size()) {
			return this.defaultFont;
		} else {
			return calculateFontList.get(fontIndex);
		}
	}

	/**
	 * Example: with two substitutes and a character neither they nor the current font can show,
	 * the result is 2, which the getters map to the default font. A failure while checking one
	 * font just moves on to the next.
	 */
	public int findDisplayFontIndex(char c) {

		if (canDisplay(this.currentFont, c)) {
			return -1;
		} else {
			int count = calculateFontList.size();

			Font font;
			for (int i = 0; i < count; i++) {
				try {
					font = calculateFontList.get(i);
					if (canDisplay(font, (int) c)) {
						return i;
					}
				} catch (Exception e) {
				}
			}
			return count;
		}
	}

	private int getFontIndex(String fontName) {
		for (int i = 0; i < fontNameList.size(); i++) {
			if (fontNameList.get(i).equals(fontName)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Tries the named font first. If the name is not in the list yet, the font is loaded from the
	 * manager and appended only when it can display c. Otherwise it falls back to the current
	 * font, then to a scan of the whole list. Appending never shifts existing entries, so earlier
	 * indices stay valid.
	 */
	public int findDisplayFontIndex(String fontName, int c) {

		int fontIndex = getFontIndex(fontName);
		if (fontIndex != -1) {
			Font font = calculateFontList.get(fontIndex);
			if (canDisplay(font, c)) {
				return fontIndex;
			}
		} else {
			Font font = this.engineConfig != null ? engineConfig.getFontManager().getFont(fontName) : null;
			if (font != null) {
				if (canDisplay(font, c)) {
					calculateFontList.add(font);
					fontNameList.add(fontName);
					return calculateFontList.size() - 1;
				}
			}
		}

		if (this.currentFont != null) {
			if (canDisplay(this.currentFont, c)) {
				return -1;
			}
		}

		int count = calculateFontList.size();

		Font font;
		for (int i = 0; i < count; i++) {
			try {
				font = calculateFontList.get(i);
				if (canDisplay(font, c)) {
					return i;
				}
			} catch (Exception e) {
			}
		}
		return count;
	}

	public int findDisplayFontIndex(int c) {
		if (this.currentFont != null) {

			if (canDisplay(this.currentFont, c)) {
				return -1;
			}
		}

		int count = calculateFontList.size();

		Font font;
		for (int i = 0; i < count; i++) {
			try {
				font = calculateFontList.get(i);
				if (canDisplay(font, c)) {
					return i;
				}
			} catch (Exception e) {
			}
		}
		return count;
	}

	/**
	 * Uses two double-checked steps: first fetch or create the font's code-point map, then fetch
	 * or compute the result. Each step repeats its lookup under the write lock, so two threads
	 * cannot both insert. An exception from Font.canDisplay is cached as false.
	 */
	private boolean canDisplay(Font font, int c) {
		if (font == null) {
			return false;
		}

		lockRead();
		HashMap<Integer, Boolean> codePointMap = canDisplayFontCachedMap.get(font);
		releaseRead();
		if (codePointMap == null) {
			lockWrite();
			codePointMap = canDisplayFontCachedMap.get(font);
			if (codePointMap == null) {
				codePointMap = new HashMap<Integer, Boolean>();
				canDisplayFontCachedMap.put(font, codePointMap);
			}
			releaseWrite();
		}

		lockRead();
		Boolean result = codePointMap.get(c);
		releaseRead();
		if (result == null) {
			lockWrite();
			try {
				result = codePointMap.get(c);
				if (result == null) {
					result = font.canDisplay(c);

					codePointMap.put(c, result);
				}
			} catch (Exception e) {
				result = false;
				codePointMap.put(c, result);
			}
			releaseWrite();
		}
		return result;
	}

}
