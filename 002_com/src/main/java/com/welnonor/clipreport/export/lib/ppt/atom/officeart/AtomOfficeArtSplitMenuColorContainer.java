/*
 * Record whose body is a fixed 16-byte table, written unchanged each time, with no settable
 * fields.
 */
package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtSplitMenuColorContainer.
 * 
 */

public class AtomOfficeArtSplitMenuColorContainer extends Atom {

    /**
     * Constructor.
     */
    public AtomOfficeArtSplitMenuColorContainer() {
        super();
        setHeader(0x000, 0x004, 0xF11E, 0);
    }

    /**
     * Write body.
     * 
     * @param w Writer
     * @throws IOException I/O Exception
     */
    @Override
    protected void writeBody(Writer w) throws IOException {
        // Changing this table's length means changing getBodySize to match, since the two are kept
        // equal by hand.
        byte[] temp = { 4, 0x00, 0x00, 8,
                        1, 0x00, 0x00, 8,
                        2, (byte) 0x00, (byte) 0x00, 8,
                        (byte) 0xf7, (byte) 0x00, (byte) 0x00, 16 };
        w.writeBin(temp);
    }

    /**
     * Get body size.
     * 
     * @return body size
     */
    @Override
    public long getBodySize() {
        // Constant equal to the length of the table in writeBody.
        return 16;
    }

}
