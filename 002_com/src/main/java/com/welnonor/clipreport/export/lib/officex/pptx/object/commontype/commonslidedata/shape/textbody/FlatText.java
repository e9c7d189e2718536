/*
 * Holds one nullable string, z, that is set and read back unchanged; there is no other state.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

public class FlatText {
    private String z = null;

    public String getZ() {
        return z;
    }

    public void setZ(String z) {
        this.z = z;
    }
}
