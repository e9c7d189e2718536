/*
 * Builds a five-level text master style with header instance 5, filling in a paragraph record and
 * a character record for each outline level. generate sets the header instance and the level
 * count, then runs the five level initializers in order from the first to the fifth. Every level
 * gets the same paragraph settings except its level index and its left margin, which grows by 288
 * per level from 0 to 1152. Each level's character masks are all cleared. The level objects are
 * reached through getters inherited from AtomTextMasterStyle, and those objects carry the settings
 * made here.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.ppt.struct.TextCFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextMasterStyleLevel;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFException;

/**
 * PPT TextMasterStyle Atom
 *
 *
 */
public class AtomTextMasterStyle5 extends AtomTextMasterStyle {
	
	/**
	 * Fills in this atom in a fixed order: the header instance and level count first, then one
	 * initializer per level, from the outermost level inward.
	 */
	public void generate(){

		setHeaderInstance( 5 );
		
		// The count of 5 matches the five initializer calls below. The subclass with instance 6
		// sets 1 and calls a single initializer.
		setLevels( 5 );

		// Each initializer reads its level through its own inherited getter and sets only that
		// level's records.
		initLstLvl1();		
		initLstLvl2();
		initLstLvl3();
		initLstLvl4();
		initLstLvl5();
	}
	
	
	
	/**
	 * Sets up the outermost level, index 0. Only the bullet, left-margin and alignment masks are
	 * on, alignment is 1, and the margin is 0.
	 */
	protected void initLstLvl1(){
		TextMasterStyleLevel level = this.getLstLvl1();		
		level.setExistLevel( true );	
		// Level indices are zero-based, so the first list level is 0 and the fifth is 4.
		// initLstLvl1 to initLstLvl5 map to indices 0 to 4.
		level.setLevel( 0 );
		
		TextPFException pf = level.getPF();
		// At every level in this class, exactly three paragraph masks are switched on: hasBullet,
		// leftMargin and align. All other paragraph masks are cleared, so only those three fields
		// are marked as present.
		pf.getMasks().setHasBullet( true );
		pf.getMasks().setBulletHasFont( false );
		pf.getMasks().setBulletHasColor( false );
		pf.getMasks().setBulletHasSize( false );
		pf.getMasks().setBulletFont( false );
		pf.getMasks().setBulletColor( false );
		pf.getMasks().setBulletSize( false );
		pf.getMasks().setBulletChar( false );
		pf.getMasks().setLeftMargin( true );
		pf.getMasks().setIndent( false );
		pf.getMasks().setAlign( true );
		pf.getMasks().setLineSpacing( false );
		pf.getMasks().setSpaceBefore( false );
		pf.getMasks().setSpaceAfter( false );
		pf.getMasks().setDefaultTabSize( false );
		pf.getMasks().setFontAlign( false );
		pf.getMasks().setCharWrap( false );
		pf.getMasks().setWordWrap( false );
		pf.getMasks().setOverflow( false );
		pf.getMasks().setTabStops( false );
		pf.getMasks().setTextDirection( false );
		pf.getMasks().setBulletBlip( false );
		pf.getMasks().setBulletScheme( false );
		pf.getMasks().setBulletHasScheme( false );

		// The hasBullet mask is on while every bullet flag is false. The level therefore marks a
		// bullet setting as given, and that setting is no bullet.
		pf.getBulletFlags().setHasBullet( false );
		pf.getBulletFlags().setBulletHasFont( false );
		pf.getBulletFlags().setBulletHasColor( false );
		pf.getBulletFlags().setBulletHasSize( false );

		// Alignment 1 is the same at all five levels. Only the level index and the left margin
		// differ between them.
		pf.setTextAlignment( 1 );
		// The left margin is 288 times the zero-based level index: 0 here, then 288, 576, 864 and
		// 1152 at the next four levels.
		pf.setLeftMargin( ( short )0 );
		
		// All character masks are cleared here and at every other level, so no level marks any
		// character property as present.
		TextCFException cf = level.getCF();		
		cf.getMasks().setBold( false );
		cf.getMasks().setItalic( false );
		cf.getMasks().setUnderline( false );
		cf.getMasks().setShadow( false );
		cf.getMasks().setFehint( false );
		cf.getMasks().setKumi( false );
		cf.getMasks().setEmboss( false );
		// hasStyle takes a short rather than a boolean. The value 0 keeps it off, like the other
		// character masks.
		cf.getMasks().setHasStyle( ( short )0 );
		cf.getMasks().setTypeface( false );
		cf.getMasks().setMaskSize( false );
		cf.getMasks().setColor( false );
		cf.getMasks().setPosition( false );
		cf.getMasks().setPP10EXT( false );
		cf.getMasks().setOldEATypeface( false );
		cf.getMasks().setAnsiTypeface( false );
		cf.getMasks().setSymbolTypeface( false );
		cf.getMasks().setNewEATypeface( false );
		cf.getMasks().setCSTypeface( false );
		cf.getMasks().setPP11EXT( false );
	}

	/**
	 * Second level, index 1. It matches the first level except for its index and a left margin of
	 * 288.
	 */
	protected void initLstLvl2(){
		TextMasterStyleLevel level = this.getLstLvl2();		
		level.setExistLevel( true );	
		level.setLevel( 1 );
		
		TextPFException pf = level.getPF();
		pf.getMasks().setHasBullet( true );
		pf.getMasks().setBulletHasFont( false );
		pf.getMasks().setBulletHasColor( false );
		pf.getMasks().setBulletHasSize( false );
		pf.getMasks().setBulletFont( false );
		pf.getMasks().setBulletColor( false );
		pf.getMasks().setBulletSize( false );
		pf.getMasks().setBulletChar( false );
		pf.getMasks().setLeftMargin( true );
		pf.getMasks().setIndent( false );
		pf.getMasks().setAlign( true );
		pf.getMasks().setLineSpacing( false );
		pf.getMasks().setSpaceBefore( false );
		pf.getMasks().setSpaceAfter( false );
		pf.getMasks().setDefaultTabSize( false );
		pf.getMasks().setFontAlign( false );
		pf.getMasks().setCharWrap( false );
		pf.getMasks().setWordWrap( false );
		pf.getMasks().setOverflow( false );
		pf.getMasks().setTabStops( false );
		pf.getMasks().setTextDirection( false );
		pf.getMasks().setBulletBlip( false );
		pf.getMasks().setBulletScheme( false );
		pf.getMasks().setBulletHasScheme( false );

		pf.getBulletFlags().setHasBullet( false );
		pf.getBulletFlags().setBulletHasFont( false );
		pf.getBulletFlags().setBulletHasColor( false );
		pf.getBulletFlags().setBulletHasSize( false );

		pf.setTextAlignment( 1 );
		// 288 × 1 = 288, one step in from the first level's margin of 0.
		pf.setLeftMargin( ( short )288 );
		
		// These character masks are cleared exactly as on the first level.
		TextCFException cf = level.getCF();		
		cf.getMasks().setBold( false );
		cf.getMasks().setItalic( false );
		cf.getMasks().setUnderline( false );
		cf.getMasks().setShadow( false );
		cf.getMasks().setFehint( false );
		cf.getMasks().setKumi( false );
		cf.getMasks().setEmboss( false );
		cf.getMasks().setHasStyle( ( short )0 );
		cf.getMasks().setTypeface( false );
		cf.getMasks().setMaskSize( false );
		cf.getMasks().setColor( false );
		cf.getMasks().setPosition( false );
		cf.getMasks().setPP10EXT( false );
		cf.getMasks().setOldEATypeface( false );
		cf.getMasks().setAnsiTypeface( false );
		cf.getMasks().setSymbolTypeface( false );
		cf.getMasks().setNewEATypeface( false );
		cf.getMasks().setCSTypeface( false );
		cf.getMasks().setPP11EXT( false );
	}	
	
	/**
	 * Third level, index 2. Again, only the index and the margin differ from the first level.
	 */
	protected void initLstLvl3(){
		TextMasterStyleLevel level = this.getLstLvl3();		
		level.setExistLevel( true );	
		level.setLevel( 2 );
		
		TextPFException pf = level.getPF();
		// The same three paragraph masks are on as at the other levels: hasBullet, leftMargin and
		// align.
		pf.getMasks().setHasBullet( true );
		pf.getMasks().setBulletHasFont( false );
		pf.getMasks().setBulletHasColor( false );
		pf.getMasks().setBulletHasSize( false );
		pf.getMasks().setBulletFont( false );
		pf.getMasks().setBulletColor( false );
		pf.getMasks().setBulletSize( false );
		pf.getMasks().setBulletChar( false );
		pf.getMasks().setLeftMargin( true );
		pf.getMasks().setIndent( false );
		pf.getMasks().setAlign( true );
		pf.getMasks().setLineSpacing( false );
		pf.getMasks().setSpaceBefore( false );
		pf.getMasks().setSpaceAfter( false );
		pf.getMasks().setDefaultTabSize( false );
		pf.getMasks().setFontAlign( false );
		pf.getMasks().setCharWrap( false );
		pf.getMasks().setWordWrap( false );
		pf.getMasks().setOverflow( false );
		pf.getMasks().setTabStops( false );
		pf.getMasks().setTextDirection( false );
		pf.getMasks().setBulletBlip( false );
		pf.getMasks().setBulletScheme( false );
		pf.getMasks().setBulletHasScheme( false );

		pf.getBulletFlags().setHasBullet( false );
		pf.getBulletFlags().setBulletHasFont( false );
		pf.getBulletFlags().setBulletHasColor( false );
		pf.getBulletFlags().setBulletHasSize( false );

		pf.setTextAlignment( 1 );
		// 288 × 2 = 576, two steps in from the first level.
		pf.setLeftMargin( ( short )576 );
		
		TextCFException cf = level.getCF();		
		cf.getMasks().setBold( false );
		cf.getMasks().setItalic( false );
		cf.getMasks().setUnderline( false );
		cf.getMasks().setShadow( false );
		cf.getMasks().setFehint( false );
		cf.getMasks().setKumi( false );
		cf.getMasks().setEmboss( false );
		cf.getMasks().setHasStyle( ( short )0 );
		cf.getMasks().setTypeface( false );
		cf.getMasks().setMaskSize( false );
		cf.getMasks().setColor( false );
		cf.getMasks().setPosition( false );
		cf.getMasks().setPP10EXT( false );
		cf.getMasks().setOldEATypeface( false );
		cf.getMasks().setAnsiTypeface( false );
		cf.getMasks().setSymbolTypeface( false );
		cf.getMasks().setNewEATypeface( false );
		cf.getMasks().setCSTypeface( false );
		cf.getMasks().setPP11EXT( false );
	}
	
	/**
	 * Fourth level, index 3, built the same way as the levels before it.
	 */
	protected void initLstLvl4(){
		TextMasterStyleLevel level = this.getLstLvl4();		
		level.setExistLevel( true );	
		level.setLevel( 3 );
		
		TextPFException pf = level.getPF();
		pf.getMasks().setHasBullet( true );
		pf.getMasks().setBulletHasFont( false );
		pf.getMasks().setBulletHasColor( false );
		pf.getMasks().setBulletHasSize( false );
		pf.getMasks().setBulletFont( false );
		pf.getMasks().setBulletColor( false );
		pf.getMasks().setBulletSize( false );
		pf.getMasks().setBulletChar( false );
		pf.getMasks().setLeftMargin( true );
		pf.getMasks().setIndent( false );
		pf.getMasks().setAlign( true );
		pf.getMasks().setLineSpacing( false );
		pf.getMasks().setSpaceBefore( false );
		pf.getMasks().setSpaceAfter( false );
		pf.getMasks().setDefaultTabSize( false );
		pf.getMasks().setFontAlign( false );
		pf.getMasks().setCharWrap( false );
		pf.getMasks().setWordWrap( false );
		pf.getMasks().setOverflow( false );
		pf.getMasks().setTabStops( false );
		pf.getMasks().setTextDirection( false );
		pf.getMasks().setBulletBlip( false );
		pf.getMasks().setBulletScheme( false );
		pf.getMasks().setBulletHasScheme( false );

		pf.getBulletFlags().setHasBullet( false );
		pf.getBulletFlags().setBulletHasFont( false );
		pf.getBulletFlags().setBulletHasColor( false );
		pf.getBulletFlags().setBulletHasSize( false );

		pf.setTextAlignment( 1 );
		// 288 × 3 = 864.
		pf.setLeftMargin( ( short )864 );
		
		
		TextCFException cf = level.getCF();		
		cf.getMasks().setBold( false );
		cf.getMasks().setItalic( false );
		cf.getMasks().setUnderline( false );
		cf.getMasks().setShadow( false );
		cf.getMasks().setFehint( false );
		cf.getMasks().setKumi( false );
		cf.getMasks().setEmboss( false );
		cf.getMasks().setHasStyle( ( short )0 );
		cf.getMasks().setTypeface( false );
		cf.getMasks().setMaskSize( false );
		cf.getMasks().setColor( false );
		cf.getMasks().setPosition( false );
		cf.getMasks().setPP10EXT( false );
		cf.getMasks().setOldEATypeface( false );
		cf.getMasks().setAnsiTypeface( false );
		cf.getMasks().setSymbolTypeface( false );
		cf.getMasks().setNewEATypeface( false );
		cf.getMasks().setCSTypeface( false );
		cf.getMasks().setPP11EXT( false );
	}

	/**
	 * Fifth and last level that generate fills in, index 4. Its paragraph masks, bullet flags and
	 * alignment match the other four levels.
	 */
	protected void initLstLvl5(){
		TextMasterStyleLevel level = this.getLstLvl5();		
		level.setExistLevel( true );	
		level.setLevel( 4 );
		
		TextPFException pf = level.getPF();
		// hasBullet mask on with bullet flags off, as at every level, so bullets are declared off
		// here too.
		pf.getMasks().setHasBullet( true );
		pf.getMasks().setBulletHasFont( false );
		pf.getMasks().setBulletHasColor( false );
		pf.getMasks().setBulletHasSize( false );
		pf.getMasks().setBulletFont( false );
		pf.getMasks().setBulletColor( false );
		pf.getMasks().setBulletSize( false );
		pf.getMasks().setBulletChar( false );
		pf.getMasks().setLeftMargin( true );
		pf.getMasks().setIndent( false );
		pf.getMasks().setAlign( true );
		pf.getMasks().setLineSpacing( false );
		pf.getMasks().setSpaceBefore( false );
		pf.getMasks().setSpaceAfter( false );
		pf.getMasks().setDefaultTabSize( false );
		pf.getMasks().setFontAlign( false );
		pf.getMasks().setCharWrap( false );
		pf.getMasks().setWordWrap( false );
		pf.getMasks().setOverflow( false );
		pf.getMasks().setTabStops( false );
		pf.getMasks().setTextDirection( false );
		pf.getMasks().setBulletBlip( false );
		pf.getMasks().setBulletScheme( false );
		pf.getMasks().setBulletHasScheme( false );

		pf.getBulletFlags().setHasBullet( false );
		pf.getBulletFlags().setBulletHasFont( false );
		pf.getBulletFlags().setBulletHasColor( false );
		pf.getBulletFlags().setBulletHasSize( false );

		pf.setTextAlignment( 1 );
		// 288 × 4 = 1152, the widest margin in this atom. It fits well within a short, whose upper
		// limit is 32767.
		pf.setLeftMargin( ( short )1152 );
		
		
		// All character masks are cleared, the same as at the other four levels.
		TextCFException cf = level.getCF();		
		cf.getMasks().setBold( false );
		cf.getMasks().setItalic( false );
		cf.getMasks().setUnderline( false );
		cf.getMasks().setShadow( false );
		cf.getMasks().setFehint( false );
		cf.getMasks().setKumi( false );
		cf.getMasks().setEmboss( false );
		cf.getMasks().setHasStyle( ( short )0 );
		cf.getMasks().setTypeface( false );
		cf.getMasks().setMaskSize( false );
		cf.getMasks().setColor( false );
		cf.getMasks().setPosition( false );
		cf.getMasks().setPP10EXT( false );
		cf.getMasks().setOldEATypeface( false );
		cf.getMasks().setAnsiTypeface( false );
		cf.getMasks().setSymbolTypeface( false );
		cf.getMasks().setNewEATypeface( false );
		cf.getMasks().setCSTypeface( false );
		cf.getMasks().setPP11EXT( false );
	}
}
