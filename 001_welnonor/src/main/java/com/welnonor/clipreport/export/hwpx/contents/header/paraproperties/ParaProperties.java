/*
 * Keeps the document's paragraph shapes in a list, where each shape's position is its ID, and
 * hands out IDs that reuse an equal existing shape.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.paraproperties;

import java.util.ArrayList;
import java.util.List;

public class ParaProperties {
    private List<ParaPr> paraProperties;

    public ParaProperties(){
        paraProperties = new ArrayList<ParaPr>();
    }

    public int getItemCnt(){
        return this.paraProperties.size();
    }

    /**
     * Appends without checking for an equal entry, so the same shape can end up under two IDs.
     */
    public void addParaPr(ParaPr objParaPr){
        this.paraProperties.add(objParaPr);
    }

    /**
     * The ID is the list index; a value outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public ParaPr getParaPr(int paraPrIDRef){
        return this.paraProperties.get(paraPrIDRef);
    }

    /**
     * Searches linearly with ParaPr.equals, and a match returns the first equal entry's position.
     * Otherwise the shape is appended: with three entries and no match, it gets ID 3.
     */
    public int getParaPrID(ParaPr objParaPr) {
        for(ParaPr tmpPpr : this.paraProperties){
            if(tmpPpr.equals(objParaPr)){
                return this.paraProperties.indexOf(tmpPpr);
            }
        }

        paraProperties.add(objParaPr);

        return paraProperties.size()-1;
    }
}
