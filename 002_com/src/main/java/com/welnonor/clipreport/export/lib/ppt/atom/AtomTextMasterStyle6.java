/*
 * Builds a one-level text master style with header instance 6, whose single level, index 0, marks
 * no paragraph or character properties at all. generate sets the instance and the level count,
 * then initializes only that first level. Unlike the five-level style, no bullet flags, alignment
 * or left margin are assigned here.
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
public class AtomTextMasterStyle6 extends AtomTextMasterStyle {
	
	public void generate(){

		setHeaderInstance( 6 );
		
		// One level only, matching the single initializer call below.
		setLevels( 1 );
		
		initLstLvl1();
	}
	
	
	
	protected void initLstLvl1(){
		TextMasterStyleLevel level = this.getLstLvl1();		
		level.setExistLevel( true );	
		level.setLevel( 0 );
		
		TextPFException pf = level.getPF();
		// Every paragraph mask is cleared, including hasBullet, leftMargin and align, so no
		// paragraph field is marked as present for this level.
		pf.getMasks().setHasBullet( false );
		pf.getMasks().setBulletHasFont( false );
		pf.getMasks().setBulletHasColor( false );
		pf.getMasks().setBulletHasSize( false );
		pf.getMasks().setBulletFont( false );
		pf.getMasks().setBulletColor( false );
		pf.getMasks().setBulletSize( false );
		pf.getMasks().setBulletChar( false );
		pf.getMasks().setLeftMargin( false );
		pf.getMasks().setIndent( false );
		pf.getMasks().setAlign( false );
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


		
		// The character masks are all cleared as well, with hasStyle set to a short 0, so this
		// level marks no character property.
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
