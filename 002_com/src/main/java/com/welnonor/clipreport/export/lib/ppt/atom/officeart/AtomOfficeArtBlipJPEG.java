/*
 * Blip record whose body, temp-file storage and size all come from AtomOfficeArtBlipBase.
 */
package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

/**
 * MS-ODRAW OfficeArtBlipJPEG.
 */
public class AtomOfficeArtBlipJPEG extends AtomOfficeArtBlipBase {

    /**
     * Constructor.
     * 
     * @param tempDirectoryPath 임시파일 위치
     */
    public AtomOfficeArtBlipJPEG(String tempDirectoryPath) {
        super(tempDirectoryPath);
        // Only these header values set it apart from the sibling blip classes.
        setHeader(0x000, 0x46A, 0xF01D, 0);
    }
}
