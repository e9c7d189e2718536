/*
 * Supplies 1-based blip numbers for pattern fill styles, creating each style's pattern image at
 * most once per instance. getBlipNo looks up a UID recorded for the style in uidList and resolves
 * it to an index in the file's image reference list. If none is found, it builds the style's 8x8
 * pattern DIB under a fresh UID, registers it in that list and records the style and UID pair.
 * Either way the entry's reference count is raised by one before the 1-based number is returned.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.etc;

import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.PowerPointerFile;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFBSE;

import java.util.ArrayList;

public class FillStyleBlipAdder {

    private PowerPointerFile pptFile;
    /**
     * Style and UID pairs for blips this instance has added; searched linearly and never cleared,
     * holding one entry per distinct style.
     */
    private ArrayList<FillStyleUID> uidList;

    public FillStyleBlipAdder(PowerPointerFile pptFile) {
        this.pptFile = pptFile;
        uidList = new ArrayList<FillStyleUID>();
    }

    /**
     * Example: with two entries already in the image reference list, the first request for a style
     * adds a third at index 2, raises its count to 1 and returns 3; a later request for the same
     * style finds index 2, raises the count to 2 and returns 3 again.
     */
    public int getBlipNo(FillStyle fillStyle) {
        int ret = findBlip(fillStyle);
        if(ret == -1) {
            ret = addBlip(fillStyle);
        }
        increaseRefCountAtOfficeArtFBSEAtom(ret);
        return ret + 1; // blip numbers are 1-based
    }

    /**
     * Returns -1 when this instance has no UID for the style; otherwise returns whatever index the
     * image reference list gives for that UID.
     */
    private int findBlip(FillStyle fillStyle) {
        byte[] uid = getUID(fillStyle);
        if(uid != null) {
            return pptFile.getRecordImageRefList().getOfficeArtFBSEIndexByUID(uid);
        }
        return -1;
    }

    private byte[] getUID(FillStyle fillStyle) {
        for(FillStyleUID fsUID : uidList) {
            // Styles are compared by identity, which for enum constants is the same as equality.
            if(fsUID.fillSytle == fillStyle) {
                return fsUID.uid;
            }
        }
        return null;
    }

    /**
     * The index is read from the child count right after the new entry is appended, so it points
     * at that entry.
     */
    private int addBlip(FillStyle fillStyle) {
        byte[] uid = PPTUtil.createNewUID();
        long size = addOfficeArtBlipDIB(fillStyle, uid);
        pptFile.getRecordImageRefList().addOfficeArtFBSE((short)7, uid, size);

        uidList.add(new FillStyleUID(fillStyle, uid));
        return pptFile.getRecordImageRefList().getChildRecordCount() - 1;
    }

    private long addOfficeArtBlipDIB(FillStyle fillStyle, byte[] uid) {

        // A fill style with no case here adds no DIB and yields size 0, but addBlip still
        // registers an entry and records a UID for it.
        switch(fillStyle) {
            case HorizontalLine:
                return addHorizontalLinePattern(uid);
            case VerticalLine:
                return addVerticalLinePattern(uid);
            case CrossLine:
                return addCrossLinePattern(uid);
            case BackDiagonalLine:
                return addBackDiagonalLinePattern(uid);
            case FrontDiagonalLine:
                return addFrontDiagonalLinePattern(uid);
            case CrossDiagonalLine:
                return addCrossDiagonalLinePattern(uid);
            case DotDensed:
                return addDotDensedPattern(uid);
            case Dot:
                return addDotPattern(uid);
            case DotRare:
                return addDotRarePattern(uid);
            default:
                return 0;
        }

    }

    // each pattern is an 8x8 1-bit DIB: info header, two-colour palette, then eight 4-byte pixel rows
    private long addHorizontalLinePattern(byte[] uid) {
        // The first 48 bytes are the same in every pattern method here; only the trailing eight
        // rows and the number passed to addOfficeArtBlipDIB differ.
        byte[] pattern = new byte[]
                {40,0,0,0,8,0,0,0,8,0,0,0,1,0,1,0,
                        0,0,0,0,32,0,0,0,-119,11,0,0,-119,11,0,0,
                        2,0,0,0,2,0,0,0,-1,-1,-1,0,0,0,0,0,
                        -1,0,0,0,-1,0,0,0,-1,0,0,0,0,0,0,0,
                        -1,0,0,0,-1,0,0,0,-1,0,0,0,0,0,0,0};
        // The returned size is what addBlip stores in the new image reference entry.
        return pptFile.addOfficeArtBlipDIB(uid, 0xCF, pattern);
    }

    private long addVerticalLinePattern(byte[] uid) {
        byte[] pattern = new byte[]
                {40,0,0,0,8,0,0,0,8,0,0,0,1,0,1,0,
                        0,0,0,0,32,0,0,0,-119,11,0,0,-119,11,0,0,
                        2,0,0,0,2,0,0,0,-1,-1,-1,0,0,0,0,0,
                        119,0,0,0,119,0,0,0,119,0,0,0,119,0,0,0,
                        119,0,0,0,119,0,0,0,119,0,0,0,119,0,0,0};

        return pptFile.addOfficeArtBlipDIB(uid, 0xc7, pattern);
    }

    private long addCrossLinePattern(byte[] uid) {
        byte[] pattern = new byte[]
                {40,0,0,0,8,0,0,0,8,0,0,0,1,0,1,0,
                        0,0,0,0,32,0,0,0,-119,11,0,0,-119,11,0,0,
                        2,0,0,0,2,0,0,0,-1,-1,-1,0,0,0,0,0,
                        127,0,0,0,127,0,0,0,127,0,0,0,127,0,0,0,
                        127,0,0,0,127,0,0,0,127,0,0,0,0,0,0,0};
        return pptFile.addOfficeArtBlipDIB(uid, 0xd3, pattern);
    }

    private long addFrontDiagonalLinePattern(byte[] uid) {
        byte[] pattern = new byte[]
                {40,0,0,0,8,0,0,0,8,0,0,0,1,0,1,0,
                        0,0,0,0,32,0,0,0,-119,11,0,0,-119,11,0,0,
                        2,0,0,0,2,0,0,0,-1,-1,-1,0,0,0,0,0,
                        62,0,0,0,31,0,0,0,-113,0,0,0,-57,0,0,0,
                        -29,0,0,0,-15,0,0,0,-8,0,0,0,124,0,0,0};
        return pptFile.addOfficeArtBlipDIB(uid, 0xee, pattern);
    }

    private long addBackDiagonalLinePattern(byte[] uid) {
        byte[] pattern = new byte[]
                {40,0,0,0,8,0,0,0,8,0,0,0,1,0,1,0,
                        0,0,0,0,32,0,0,0,-119,11,0,0,-119,11,0,0,
                        2,0,0,0,2,0,0,0,-1,-1,-1,0,0,0,0,0,
                        124,0,0,0,-8,0,0,0,-15,0,0,0,-29,0,0,0,
                        -57,0,0,0,-113,0,0,0,31,0,0,0,62,0,0,0};
        return pptFile.addOfficeArtBlipDIB(uid, 0xe6, pattern);
    }

    private long addCrossDiagonalLinePattern(byte[] uid) {
        byte[] pattern = new byte[]
                {40,0,0,0,8,0,0,0,8,0,0,0,1,0,1,0,
                        0,0,0,0,32,0,0,0,-119,11,0,0,-119,11,0,0,
                        2,0,0,0,2,0,0,0,-1,-1,-1,0,0,0,0,0,
                        -2,0,0,0,125,0,0,0,-69,0,0,0,-41,0,0,0,
                        -17,0,0,0,-41,0,0,0,-69,0,0,0,125,0,0,0};
        return pptFile.addOfficeArtBlipDIB(uid, 0xeb, pattern);
    }

    private long addDotDensedPattern(byte[] uid) {
        byte[] pattern = new byte[]
                {40,0,0,0,8,0,0,0,8,0,0,0,1,0,1,0,
                        0,0,0,0,32,0,0,0,-119,11,0,0,-119,11,0,0,
                        2,0,0,0,2,0,0,0,-1,-1,-1,0,0,0,0,0,
                        -35,0,0,0,119,0,0,0,-35,0,0,0,119,0,0,0,
                        -35,0,0,0,119,0,0,0,-35,0,0,0,119,0,0,0};

        return this.pptFile.addOfficeArtBlipDIB(uid, 0xdc, pattern);
    }

    private long addDotPattern(byte[] uid) {
        byte[] pattern = new byte[]
                {40,0,0,0,8,0,0,0,8,0,0,0,1,0,1,0,
                        0,0,0,0,32,0,0,0,-119,11,0,0,-119,11,0,0,
                        2,0,0,0,2,0,0,0,-1,-1,-1,0,0,0,0,0,
                        -1,0,0,0,-35,0,0,0,-1,0,0,0,119,0,0,0,
                        -1,0,0,0,-35,0,0,0,-1,0,0,0,119,0,0,0};
        return pptFile.addOfficeArtBlipDIB(uid, 0xd4, pattern);
    }

    private long addDotRarePattern(byte[] uid) {
        byte[] pattern = new byte[]
                {40,0,0,0,8,0,0,0,8,0,0,0,1,0,1,0,
                        0,0,0,0,32,0,0,0,-119,11,0,0,-119,11,0,0,
                        2,0,0,0,2,0,0,0,-1,-1,-1,0,0,0,0,0,
                        -1,0,0,0,-9,0,0,0,-1,0,0,0,127,0,0,0,
                        -1,0,0,0,-9,0,0,0,-1,0,0,0,127,0,0,0};
        return pptFile.addOfficeArtBlipDIB(uid, 0xcc, pattern);
    }

    private void increaseRefCountAtOfficeArtFBSEAtom(int childIndex) {
        // The 0-based index is one less than the blip number callers get; the cast throws
        // ClassCastException if that child is not an AtomOfficeArtFBSE.
        AtomOfficeArtFBSE officeArtFBSE = (AtomOfficeArtFBSE) pptFile.getRecordImageRefList().getChildRecord(childIndex);
        officeArtFBSE.setCRef(officeArtFBSE.getCRef() + 1);
    }

}
