/*
 * Holds an integer image data key together with a byte-array UID, both public and set by the
 * constructor.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.etc;

public class ImageUID {
    public int imageDataKey;
    public byte[] uid;

    public ImageUID(int imageDataKey, byte[] uid) {
        this.imageDataKey = imageDataKey;
        this.uid = uid;
    }

}
