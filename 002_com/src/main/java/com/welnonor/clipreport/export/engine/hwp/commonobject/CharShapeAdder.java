/*
 * Finds or creates character-shape records in the document's char-shape list from a report font, a
 * word space and, in one overload, a character batch's subscript and superscript flags. Each getID
 * scans the list with its equal method and calls add only when nothing matches, returning a
 * zero-based list position. FaceNameAdder supplies face name IDs and BorderFillAdder the border
 * fill, while HWPOption gives the default character gap and the ratio.
 */
package com.welnonor.clipreport.export.engine.hwp.commonobject;

import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.lib.hwp.HWPFile;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ObjectList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCharShape;
import com.welnonor.clipreport.export.option.HWPOption;

public class CharShapeAdder {
	/**
	 * IDs from this class are zero-based positions in this list, unlike BorderFillAdder's
	 * one-based IDs.
	 */
	private ObjectList charShapeList;
	private FaceNameAdder faceNameAdder;
	private BorderFillAdder borderFillAdder;
	/**
	 * Its default char gap feeds the spacing on both find and add; its ratio is written by add
	 * only.
	 */
	private HWPOption option;
	
	public CharShapeAdder(HWPFile hwpFile, HWPOption option, FaceNameAdder faceNameAdder, BorderFillAdder borderFillAdder){
		this.charShapeList = hwpFile.getDocInfo().getDocumentObjects().getCharShapeList();
		this.option = option;
		this.faceNameAdder = faceNameAdder;
		this.borderFillAdder = borderFillAdder;
	}
	
	/**
	 * The batch's subscript and superscript flags take part in the match.
	 */
	public int getID(StyleFont styleFont, TextCharacterBatch characterBatch,float wordSpace){
		int id = find(styleFont, characterBatch, wordSpace);
		if (id == -1) id = add(styleFont, characterBatch, wordSpace);
		return id;
	}
	
	private int find( StyleFont styleFont, TextCharacterBatch characterBatch , float wordSpace){
		int id = -1;
        int count = this.charShapeList.getItemCount();
        RecordCharShape charShape;
				
		for (int i = 0; i < count; i++){
			charShape = (RecordCharShape)charShapeList.getItem(i);
			if (equal(charShape, styleFont, characterBatch, wordSpace)){
				id = i;
				break;
			}
		}
		return id;
	}
	
	/**
	 * The face name ID and the converted spacing, size and underline type are recomputed from the
	 * font for every record compared. The record's border fill ID must be at least 3; records
	 * below that never match here, even if everything else agrees.
	 */
	private boolean equal(RecordCharShape charShape, StyleFont styleFont, TextCharacterBatch characterBatch, float wordSpace){
		if (
				(charShape.getFaceNameID() == faceNameAdder.getID(styleFont.getName( )))&&
				(charShape.getCharSpacing() == ValueConverter.changeCharSpacing(styleFont.getSize(), wordSpace, this.option.getDefaultCharGap()))&&
				(charShape.getFontSize() == ValueConverter.changeFontSize( styleFont.getSize( )))&&
				(charShape.getItalic() == styleFont.getItalic( ))&&
				(charShape.getBold() == styleFont.getBold( ))&&
				(charShape.getUnderlineType() == ValueConverter.changeUnderlineType(styleFont.getUnderline( ), styleFont.getStrike( )))&&
				(charShape.getStrikeline() == styleFont.getStrike( ))&&
				(charShape.getFontColor() == styleFont.getColor( ))&&
				(charShape.getUnderlineColor() == styleFont.getColor( ))&&
				(charShape.getSubscript() == characterBatch.isSubScript( ))&&
				(charShape.getSuperscript() == characterBatch.isSupScript( ))&&
				(charShape.getBorderFillID() >= 3)
				){
		
			return true;
			
		}else{
			return false;
		}
	}
	

	
	/**
	 * Font and underline color both come from the font color, and the script flags come from the
	 * batch; most other fields are fixed. The border fill is the empty one, so BorderFillAdder may
	 * append a record of its own.
	 */
	private int add(StyleFont styleFont, TextCharacterBatch characterBatch, float wordSpace){
		RecordCharShape cs = new RecordCharShape();
		cs.setFaceNameID(faceNameAdder.getID(styleFont.getName( )));							
		cs.setRatio((short)this.option.getCharRatio());
		cs.setCharSpacing(ValueConverter.changeCharSpacing(styleFont.getSize(), wordSpace, this.option.getDefaultCharGap()));
		cs.setRelationSize((short)100);
		cs.setCharOffset((byte)0); 
		cs.setFontSize(ValueConverter.changeFontSize( styleFont.getSize( )));
		cs.setItalic(styleFont.getItalic( ));
		cs.setBold(styleFont.getBold( ));
		cs.setUnderlineType(ValueConverter.changeUnderlineType(styleFont.getUnderline( ), styleFont.getStrike( )));
		cs.setUnderlineSort((short)0);
		cs.setOutterlineSort((short) 0);
		cs.setShadowSort((short) 0);
		cs.setEmbossed(false);
		cs.setDepressed(false);
		cs.setSuperscript(characterBatch.isSupScript( ));
		cs.setSubscript(characterBatch.isSubScript( ));
		cs.setStrikeline(styleFont.getStrike( ));				 
		cs.setAccentSort((short)  0);
		cs.setUseBlankForFont(false);
		cs.setStrikelineSort((short) 0);
		cs.setKerning(false);
		cs.setShadowGapX((short) 10);
		cs.setShadowGapY((short) 10);
		
		cs.setFontColor(styleFont.getColor( ));
		cs.setUnderlineColor(styleFont.getColor( ));
		cs.setShadeColor(-1);
		cs.setShadowColor(11711154);
		
        cs.setBorderFillID(this.borderFillAdder.getIDForEmpty( ));
        
        charShapeList.addItem(cs);
        
		// List size minus one is the new index: with three shapes already present, the new one
		// gets ID 3.
		return this.charShapeList.getItemCount( ) - 1;
	}

	/**
	 * Lookup for text without a batch: a match needs both script flags false, and new shapes get
	 * both false.
	 */
	public int getID(StyleFont styleFont, float wordSpace){
		int id = find(styleFont, wordSpace);
		if (id == -1) id = add(styleFont, wordSpace);
		return id;
	}
	
	private int find( StyleFont styleFont , float wordSpace){
		int id = -1;
        int count = this.charShapeList.getItemCount();
        RecordCharShape charShape;
				
		for (int i = 0; i < count; i++){
			charShape = (RecordCharShape)charShapeList.getItem(i);
			if (equal(charShape, styleFont, wordSpace)){
				id = i;
				break;
			}
		}
		return id;
	}
	
	/**
	 * Same as the batch comparison except that both script flags must be false, so a shape made
	 * for sub- or superscript text is never returned here.
	 */
	private boolean equal(RecordCharShape charShape, StyleFont styleFont, float wordSpace){
		if (
				(charShape.getFaceNameID() == faceNameAdder.getID(styleFont.getName( )))&&
				(charShape.getCharSpacing() == ValueConverter.changeCharSpacing(styleFont.getSize(), wordSpace, this.option.getDefaultCharGap()))&&
				(charShape.getFontSize() == ValueConverter.changeFontSize( styleFont.getSize( )))&&
				(charShape.getItalic() == styleFont.getItalic( ))&&
				(charShape.getBold() == styleFont.getBold( ))&&
				(charShape.getUnderlineType() == ValueConverter.changeUnderlineType(styleFont.getUnderline( ), styleFont.getStrike( )))&&
				(charShape.getStrikeline() == styleFont.getStrike( ))&&
				(charShape.getFontColor() == styleFont.getColor( ))&&
				(charShape.getUnderlineColor() == styleFont.getColor( ))&&
				(charShape.getSubscript() == false)&&
				(charShape.getSuperscript() == false)&&
				(charShape.getBorderFillID() >= 3)
				){
		
			return true;
			
		}else{
			return false;
		}
	}
	

	
	private int add(StyleFont styleFont, float wordSpace){
		RecordCharShape cs = new RecordCharShape();
		cs.setFaceNameID(faceNameAdder.getID(styleFont.getName( )));							
		cs.setRatio((short)this.option.getCharRatio());
		cs.setCharSpacing(ValueConverter.changeCharSpacing(styleFont.getSize(), wordSpace, this.option.getDefaultCharGap()));
		cs.setRelationSize((short)100);
		cs.setCharOffset((byte)0); 
		cs.setFontSize(ValueConverter.changeFontSize( styleFont.getSize( )));
		cs.setItalic(styleFont.getItalic( ));
		cs.setBold(styleFont.getBold( ));
		cs.setUnderlineType(ValueConverter.changeUnderlineType(styleFont.getUnderline( ), styleFont.getStrike( )));
		cs.setUnderlineSort((short)0);
		cs.setOutterlineSort((short) 0);
		cs.setShadowSort((short) 0);
		cs.setEmbossed(false);
		cs.setDepressed(false);
		cs.setSuperscript(false);
		cs.setSubscript(false);
		cs.setStrikeline(styleFont.getStrike( ));				 
		cs.setAccentSort((short)  0);
		cs.setUseBlankForFont(false);
		cs.setStrikelineSort((short) 0);
		cs.setKerning(false);
		cs.setShadowGapX((short) 10);
		cs.setShadowGapY((short) 10);
		
		cs.setFontColor(styleFont.getColor( ));
		cs.setUnderlineColor(styleFont.getColor( ));
		cs.setShadeColor(-1);
		cs.setShadowColor(11711154);
		
        cs.setBorderFillID(this.borderFillAdder.getIDForEmpty( ));
        
        charShapeList.addItem(cs);
        
		return this.charShapeList.getItemCount( ) - 1;
	}
}
