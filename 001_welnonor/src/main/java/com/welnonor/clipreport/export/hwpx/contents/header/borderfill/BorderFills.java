/*
 * Keeps border fills in a list and gives out 1-based ids, adding a fill only when no stored fill
 * has the same content.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill;

import java.util.ArrayList;
import java.util.List;

public class BorderFills {
    private List<BorderFill> borderFills;

    public BorderFills() {
        borderFills = new ArrayList<BorderFill>();
    }

    public void addBorderFill(BorderFill borderFill) {
        borderFills.add(borderFill);
    }

    public int getItemCnt() {
        return borderFills.size();
    }

    public BorderFill getBorderFill(int i) {
        return borderFills.get(i);
    }

    /**
     * Returns the 1-based position of the first stored fill equal by content. indexOf finds that
     * fill by reference, because BorderFill's equals is an overload. With no match, for example
     * when two fills are stored, the argument gets id 3, is appended, and 3 is returned.
     */
    public int getBorderFillID(BorderFill borderFill) {
        int id;

        for(BorderFill tmp : borderFills) {
            if(tmp.equals(borderFill)) {
                id = borderFills.indexOf(tmp) + 1;
                return id;
            }
        }

        id = borderFills.size() + 1;
        borderFill.setId(id);
        borderFills.add(borderFill);
        return id;
    }
}
