/*
 * Builds the character sequence of one paragraph text record. Plain and extended characters are
 * appended in order, and a running size is kept alongside so that getSize does not walk the list.
 * writeBody writes each character in list order. The tag adders append extended characters that
 * carry a code and a four-slot tag in the addition array, and getControlMask folds the extended
 * codes present into one flag value.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.Character;
import com.welnonor.clipreport.export.lib.hwp.CharacterExtend;

import java.io.IOException;
import java.util.ArrayList;

public class RecordParaText extends HwpRecord {

    /**
     * List order is the output order of writeBody.
     */
    private ArrayList<Character> characterList = new ArrayList<>();
    /**
     * Running total kept by addItemCharacter, deleteAllItemCharacter and setCharacterList, so
     * getSize never walks the list.
     */
    private int size = 0;

    @Override
    public long writeBody(Writer writer) throws IOException {
        long _Size = 0;
        int nCount = getItemCountCharacter();
        for (int i = 0; i < nCount; i++) {
            // The returned total is the sum of each character's write result, while getSize sums
            // each getSize, so the two agree only when every character's pair agrees.
            _Size += getItemCharacter(i).write(writer);
        }
        return _Size;

    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public int getTagID() {
        return RecordTag.PARA_TEXT;
    }

    /**
     * Returns the live list. Adding to or removing from it directly leaves size unchanged.
     */
    public ArrayList<Character> getCharacterList() {
        return this.characterList;
    }

    public void setCharacterList(ArrayList<Character> list) {
        // The given list is kept, not copied, and size is recomputed from scratch. An empty list
        // gives 0, and a null list throws NullPointerException in the loop.
        this.characterList = list;
        this.size = 0;
        for (Character item : list) {
            this.size += item.getSize();
        }
    }


    public int getItemCountCharacter() {
        return this.characterList.size();
    }

    public Character getItemCharacter(int nIndex) {
        return this.characterList.get(nIndex);
    }

    public void addItemCharacter(Character item) {
        this.characterList.add(item);

        this.size += item.getSize();
    }

    public void deleteAllItemCharacter() {
        this.characterList.clear();
        this.size = 0;
    }

    /**
     * Only extended characters with a code below 50, other than 13, turn on the flag for their
     * code through BinaryUtil.setBitFlag. An empty list returns 0.
     */
    public long getControlMask() {
        long _MaskLow = 0;
        int nCount = this.getItemCountCharacter();
        for (int i = 0; i < nCount; i++) {
            Character character = this.getItemCharacter(i);

            if (character.getExtend()) {
                if (character.getCode() < 50 && character.getCode() != 13) {
                    _MaskLow = BinaryUtil.setBitFlag(_MaskLow, character.getCode(), true);
                }
            }
        }

        return _MaskLow;
    }

    public void addCharacterSecd() {
        CharacterExtend characterExtend = new CharacterExtend();
        characterExtend.setCode((char) 2);
        // The tag is stored reversed: index 3 holds the first letter and index 0 the last, so
        // reading from 3 down to 0 spells secd. The other adders use the same layout.
        characterExtend.getAddition()[3] = 's';
        characterExtend.getAddition()[2] = 'e';
        characterExtend.getAddition()[1] = 'c';
        characterExtend.getAddition()[0] = 'd';
        this.addItemCharacter(characterExtend);
    }

    public void addCharacterCold() {
        CharacterExtend characterExtend = new CharacterExtend();
        characterExtend.setCode((char) 2);
        characterExtend.getAddition()[3] = 'c';
        characterExtend.getAddition()[2] = 'o';
        characterExtend.getAddition()[1] = 'l';
        characterExtend.getAddition()[0] = 'd';
        this.addItemCharacter(characterExtend);
    }

    public void addCharacterPgnp() {
        CharacterExtend characterExtend = new CharacterExtend();
        characterExtend.setCode((char) 21);
        characterExtend.getAddition()[3] = 'p';
        characterExtend.getAddition()[2] = 'g';
        characterExtend.getAddition()[1] = 'n';
        characterExtend.getAddition()[0] = 'p';
        this.addItemCharacter(characterExtend);
    }

    public void addCharacterTbl() {
        CharacterExtend slot = new CharacterExtend();
        slot.setCode((char) 11);
        slot.getAddition()[3] = 't';
        slot.getAddition()[2] = 'b';
        slot.getAddition()[1] = 'l';
        // Three-letter tags are padded with a space at index 0 so the tag fills all four slots.
        // tbl and gso share code 11 and differ only by tag.
        slot.getAddition()[0] = ' ';
        this.addItemCharacter(slot);
    }

    public void addCharacterGso() {
        CharacterExtend slot = new CharacterExtend();
        slot.setCode((char) 11);
        slot.getAddition()[3] = 'g';
        slot.getAddition()[2] = 's';
        slot.getAddition()[1] = 'o';
        slot.getAddition()[0] = ' ';
        this.addItemCharacter(slot);
    }


    public void addCharacterHyperlinkStart() {
        CharacterExtend slot = new CharacterExtend();
        // Start markers use code 3 with % in slot 3. The matching end adder uses code 4 with the
        // same three letters.
        slot.setCode((char) 3);
        slot.getAddition()[3] = '%';
        slot.getAddition()[2] = 'h';
        slot.getAddition()[1] = 'l';
        slot.getAddition()[0] = 'k';
        this.addItemCharacter(slot);
    }

    public void addCharacterHyperlinkEnd() {
        CharacterExtend slot = new CharacterExtend();
        slot.setCode((char) 4);
        // Index 3 is not assigned here, so it keeps whatever value CharacterExtend starts with.
        slot.getAddition()[2] = 'h';
        slot.getAddition()[1] = 'l';
        slot.getAddition()[0] = 'k';
        this.addItemCharacter(slot);
    }

    public void addCharacterClickHereStart() {
        CharacterExtend slot = new CharacterExtend();
        // Uses the same code 3 and 4 pairing as the hyperlink adders, with clk in place of hlk.
        slot.setCode((char) 3);
        slot.getAddition()[3] = '%';
        slot.getAddition()[2] = 'c';
        slot.getAddition()[1] = 'l';
        slot.getAddition()[0] = 'k';
        this.addItemCharacter(slot);
    }

    public void addCharacterClickHereEnd() {
        CharacterExtend slot = new CharacterExtend();
        slot.setCode((char) 4);
        slot.getAddition()[2] = 'c';
        slot.getAddition()[1] = 'l';
        slot.getAddition()[0] = 'k';
        this.addItemCharacter(slot);
    }

    public void addCharacterEndParagraph() {
        Character character = new Character();
        character.setCode((char) 13);
        this.addItemCharacter(character);
    }

    public void addCharacterString(String data) {
        char ch;
        // Walks UTF-16 units, so a character outside the BMP becomes two entries. An empty string
        // adds nothing, null throws NullPointerException, and no paragraph end is appended.
        int nCount = data.length();

        for (int i = 0; i < nCount; i++) {
            ch = data.charAt(i);
            // Tabs become extended characters with code 9. Every other unit becomes a plain
            // Character.
            if (ch == '\t')
                addTabChar();
            else
                addNormalChar(ch);
        }
    }


    private void addTabChar() {
        CharacterExtend ch = new CharacterExtend();
        ch.setCode('\t');
        this.addItemCharacter(ch);
    }

    private void addNormalChar(char ch) {
        Character character = new Character();
        character.setCode(ch);
        this.addItemCharacter(character);
    }
}
