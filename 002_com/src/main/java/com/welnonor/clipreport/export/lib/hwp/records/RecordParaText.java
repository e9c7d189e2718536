/*
 * Builds the text body of one paragraph record as a list of character objects and writes them in
 * list order. Plain text goes in through addCharacterString, and control markers through the
 * addCharacter helpers. Every append goes through addItemCharacter, so the size field grows with
 * each item. writeBody walks the same list and sums what each character writes, and getControlMask
 * folds the codes of extended characters into a bit mask.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.CharacterExtend;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds the characters of one paragraph's text record, in output order. The size field is a
 * running byte total kept by addItemCharacter, deleteAllItemCharacter and setCharacterList.
 */
public class RecordParaText extends HwpRecord {
  /**
   * This is a live list: getCharacterList hands it out, and items added or removed through that
   * reference bypass the size bookkeeping.
   */
  private ArrayList<com.welnonor.clipreport.export.lib.hwp.Character> characterList = new ArrayList<com.welnonor.clipreport.export.lib.hwp.Character>();
  private int size = 0;

  public RecordParaText() {
  }

  @Override
  public long writeBody(Writer writer) throws IOException {
    // This local total shadows the size field; it counts the bytes actually written, not the
    // running total that getSize returns.
    long size = 0;

    // 리스트 반복하면서 쓴다.
    int itemCount = getItemCountCharacter();
    for (int i = 0; i < itemCount; i++) {
      com.welnonor.clipreport.export.lib.hwp.Character character = getItemCharacter(i);
      size += character.write(writer);
    }

    return size;
  }

  @Override
  public int getSize() {
    return size;
  }

  @Override
  public int getTagID() {
    return RecordTag.PARA_TEXT;
  }

  public ArrayList<com.welnonor.clipreport.export.lib.hwp.Character> getCharacterList() {
    return characterList;
  }

  /**
   * The given list is kept by reference, not copied, and size is rebuilt from it; a null value
   * throws in the loop after characterList has already been replaced.
   */
  public void setCharacterList(ArrayList<com.welnonor.clipreport.export.lib.hwp.Character> value) {
    characterList = value;
    size = 0;
    for (com.welnonor.clipreport.export.lib.hwp.Character character : value) {
      size += character.getSize();
    }
  }

  public int getItemCountCharacter() {
    return characterList.size();
  }

  public com.welnonor.clipreport.export.lib.hwp.Character getItemCharacter(int index) {
    return characterList.get(index);
  }

  public void addItemCharacter(com.welnonor.clipreport.export.lib.hwp.Character value) {
    characterList.add(value);
    size += value.getSize();
  }

  public void deleteAllItemCharacter() {
    characterList.clear();
    size = 0;
  }

  /**
   * Each extended character whose code is below '2' and is not 13 sets the bit whose index equals
   * its code; all other characters add nothing. For instance, if the table marker from
   * addCharacterTbl reports getExtend() true, its code 11 sets bit 11, and repeats of the same
   * code leave the mask unchanged.
   */
  public long getControlMask()
  {
    long result = 0;

    int itemCount = getItemCountCharacter();
    for (int i = 0; i < itemCount; i++) {
      com.welnonor.clipreport.export.lib.hwp.Character character = getItemCharacter(i);

      if (character.getExtend() == true) {
        if (character.getCode() >= '2')
          continue;

        if (character.getCode() == 13)
          continue;

        result = BinaryUtil.setBitFlag(result, character.getCode(), true);
      }
    }

    return result;
  }

  /**
   * The four addition slots are filled from index 3 down to 0, so the marker's first letter sits
   * in the highest slot; the helpers below use the same order.
   */
  public void addCharacterSecd() {
      CharacterExtend ce = new CharacterExtend();
      ce.setCode((char) 2);
      ce.getAddition()[3] = 's';
      ce.getAddition()[2] = 'e';
      ce.getAddition()[1] = 'c';
      ce.getAddition()[0] = 'd';
      addItemCharacter(ce);
  }

  public void addCharacterCold() {
    CharacterExtend ce = new CharacterExtend();
    ce.setCode((char) 2);
    ce.getAddition()[3] = 'c';
    ce.getAddition()[2] = 'o';
    ce.getAddition()[1] = 'l';
    ce.getAddition()[0] = 'd';
    addItemCharacter(ce);
  }

  public void addCharacterPgnp() {
    CharacterExtend ce = new CharacterExtend();
    ce.setCode((char) 21);
    ce.getAddition()[3] = 'p';
    ce.getAddition()[2] = 'g';
    ce.getAddition()[1] = 'n';
    ce.getAddition()[0] = 'p';
    addItemCharacter(ce);
  }

  public void addCharacterTbl() {
    CharacterExtend ce = new CharacterExtend();
    ce.setCode((char) 11);
    ce.getAddition()[3] = 't';
    ce.getAddition()[2] = 'b';
    ce.getAddition()[1] = 'l';
    ce.getAddition()[0] = ' ';
    addItemCharacter(ce);
  }
  
  public void addCharacterGso() {
    CharacterExtend ce = new CharacterExtend();
    ce.setCode((char) 11);
    ce.getAddition()[3] = 'g';
    ce.getAddition()[2] = 's';
    ce.getAddition()[1] = 'o';
    ce.getAddition()[0] = ' ';
    addItemCharacter(ce);
  }
  
  public void addCharacterHyperlinkStart() {
    CharacterExtend ce = new CharacterExtend();
    ce.setCode((char) 3);
    ce.getAddition()[3] = '%';
    ce.getAddition()[2] = 'h';
    ce.getAddition()[1] = 'l';
    ce.getAddition()[0] = 'k';
    addItemCharacter(ce);
  }
  
  /**
   * Only slots 2 to 0 are assigned here; slot 3 keeps whatever a new CharacterExtend holds.
   */
  public void addCharacterHyperlinkEnd() {
    CharacterExtend ce = new CharacterExtend();
    ce.setCode((char) 4);
    ce.getAddition()[2] = 'h';
    ce.getAddition()[1] = 'l';
    ce.getAddition()[0] = 'k';
    addItemCharacter(ce);
  }
  
  /**
   * The end mark is a plain Character with code 13, a code that getControlMask skips.
   */
  public void addCharacterEndParagraph() {
    com.welnonor.clipreport.export.lib.hwp.Character cw = new com.welnonor.clipreport.export.lib.hwp.Character();
    cw.setCode((char) 13);
    addItemCharacter(cw);
  }
  
  /**
   * Splits text by UTF-16 unit: tabs become extended characters and everything else becomes plain
   * ones. For "a\tb" the list gains 'a', a code-9 CharacterExtend, then 'b'. An empty string adds
   * nothing, a null one throws, and no end mark is appended.
   */
  public void addCharacterString(String text) {
    char chs;
    int len = text.length();
    for (int i = 0; i < len; i++) {
      chs = text.charAt(i);
      if (chs == '\t') {
        addTabChar();
      } else {
        addNormalChar(chs);
      }
    }
  }
  
  private void addTabChar() {
    CharacterExtend ce = new CharacterExtend();
    ce.setCode((char) 9);
    addItemCharacter(ce);
  }
  
  private void addNormalChar(char chs) {
    com.welnonor.clipreport.export.lib.hwp.Character cd = new com.welnonor.clipreport.export.lib.hwp.Character();
    cd.setCode(chs);
    addItemCharacter(cd);
  }
}
