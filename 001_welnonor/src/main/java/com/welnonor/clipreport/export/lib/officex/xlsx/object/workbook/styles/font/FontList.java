/*
 * Keeps the distinct fonts of an xlsx export and gives each one an index. The constructor adds a
 * default font as index 0, chosen by the export option. getId then returns the index of an equal
 * font already stored, or appends the new font.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font;

import com.welnonor.clipreport.export.option.ExcelXOption;

import java.util.ArrayList;
import java.util.Iterator;

public class FontList implements Iterable<Font> {

    private ArrayList<Font> list;
    /**
     * Ids follow insertion order from 0, so each font's id equals its position in the list.
     */
    private int nextId;
    private ExcelXOption option;

    public FontList(ExcelXOption option)
    {
        list = new ArrayList<Font>();
        nextId = 0;
        this.option = option;
        makeDefault();
    }

    private void makeDefault()
    {
        Font font = new Font();
        // The option switch picks between two default faces, at 10 and 11 points.
        if (option.is2Dot5VersionConverted())
        {
            font.set("굴림", 10, false, false, false, false, 0);
        }
        else
        {
            font.set("맑은 고딕", 11, false, false, false, false, 0);
        }
        add(font);
    }

    /**
     * For example, the default font is 0, a first new font gets 1, and an equal font passed later
     * returns 1 again.
     */
    public int getId(Font font){
        int id = find(font);
        if(id == -1)
            id = add(font);
        return id;
    }

    /**
     * A linear scan using Font.equal, so lookup cost grows with the font count.
     */
    private int find(Font font)
    {
        for(Font item : list){
            if(item.equal(font))
                return item.getId();
        }
        return -1;
    }

    private int add(Font font)
    {
        // Stamps the id onto the passed font object itself, which the list then keeps.
        font.setId(nextId++);
        list.add(font);
        return font.getId();
    }
    public int count()
    {
        return list.size();
    }

    @Override
    public Iterator<Font> iterator() {
        return list.iterator();
    }

}
