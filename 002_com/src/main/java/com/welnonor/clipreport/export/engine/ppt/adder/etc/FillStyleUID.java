/*
 * Pairs a fill style with the UID of the pattern blip FillStyleBlipAdder created for it.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.etc;

import com.welnonor.clipreport.common.enums.FillStyle;

public class FillStyleUID {
    public FillStyle fillSytle;
    public byte[] uid;

    public FillStyleUID(FillStyle fillStyle, byte[] uid) {
        this.fillSytle = fillStyle;
        this.uid = uid;
    }

}
