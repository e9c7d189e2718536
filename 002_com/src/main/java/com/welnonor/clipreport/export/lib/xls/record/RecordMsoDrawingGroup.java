/*
 * Builds and writes the drawing group record: a Dgg container holding an FDGG block, a blip store,
 * a default property table and split menu colors, created in that order by the constructor.
 * addJPEGImage and addPNGImage each append one FBSE with its blip to the blip store and return the
 * store's new size as the image id, counted from 1. addImageRefenceCount uses that id to raise an
 * entry's reference count. writeBody first sets the store's record instance to its entry count,
 * then writes the whole Dgg container.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.ODrawUtil;
import com.welnonor.clipreport.export.lib.xls.odw.record.Container;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtBlipJPEG;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtBlipPNG;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtFBSE;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtFDGGBlock;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtFOPT;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtSplitMenuColorContainer;
import com.welnonor.clipreport.export.lib.xls.odw.struct.OfficeArtFOPTE;

import java.io.IOException;

public class RecordMsoDrawingGroup extends Record
{
    /**
     * Passed unchanged to each new FBSE.
     */
    private String tempDirectoryPath;
    private Container dggContainer; // MsofbtDggContainer = 0xF000
    private Container bstoreContainer; // MsofbtBStoreContainer = 0xF001
    /**
     * Shared id source; each added image takes a new uid from it.
     */
    private ODrawUtil drawUtil;

    public RecordMsoDrawingGroup(ODrawUtil drawUtil, String tempDirectoryPath)
    {
        this.tempDirectoryPath = tempDirectoryPath;
        this.drawUtil = drawUtil;
        initializeDggContainer();
    }

    @Override
    public long writeBody(Writer writer) throws IOException
    {
        long wrote = 0;
        // The count is set just before writing so images added after construction are included;
        // getSize does not set it.
        setImageCount();
        wrote += dggContainer.write(writer);

        return wrote;
    }

    private void setImageCount()
    {
        bstoreContainer.setRecordInstance(bstoreContainer.getItemCountChildRecord());
    }

    @Override
    public long getSize()
    {
        long size = dggContainer.getSize();

        // Body size plus 4, the same amount each record here adds.
        return 4 + size;
    }

    private ODrawUtil getDrawUtil()
    {
        return drawUtil;
    }

    @Override
    public int getType()
    {
        return 0x00EB;
    }

    /**
     * Adds a JPEG image and returns its image id.
     */
    public int addJPEGImage(byte[] jpegImageBinary)
    {
        // The same uid bytes go to both the FBSE and its blip so the two describe one image.
        byte[] puid = getDrawUtil().getNewIDUID();

        OfficeArtFBSE fbse = new OfficeArtFBSE(tempDirectoryPath);
        fbse.setRecordInstance(5); // 5 => JPEG, 6 => PNG
        fbse.setBTWin32((short) 5);
        fbse.setBTMocOS((short) 5);
        fbse.setRGBUID(puid);
        fbse.setTag(0xFF);

        createBLIPJPEG(jpegImageBinary, puid, fbse);

        bstoreContainer.addItemChildRecord(fbse);
        // Returns the count after adding, so the first image gets id 1 and the second id 2; the id
        // is the store index plus one.
        return bstoreContainer.getItemCountChildRecord();
    }

    private void createBLIPJPEG(byte[] jpegImageBinary, byte[] puid, OfficeArtFBSE fbse)
    {
        // The blip is created inside the FBSE first, then fetched and filled with the same uid,
        // the tag and the image bytes.
        fbse.createBLIPJPEG();
        OfficeArtBlipJPEG blipJPEG = fbse.getBLIPJPEG();
        blipJPEG.setRecordInstance(0x46A);
        blipJPEG.setRGBUID1(puid);
        blipJPEG.setTag((short) 0xFF);
        blipJPEG.setBLIPFileDataBinary(jpegImageBinary);
    }

    /**
     * Adds a PNG image and returns its image id.
     */
    public int addPNGImage(byte[] pngImageBinary)
    {
        byte[] puid = getDrawUtil().getNewIDUID();

        OfficeArtFBSE fbse = new OfficeArtFBSE(tempDirectoryPath);
        fbse.setRecordInstance(6); // 5 => JPEG, 6 => PNG
        fbse.setBTWin32((short) 6);
        fbse.setBTMocOS((short) 6);
        fbse.setRGBUID(puid);
        fbse.setTag(0xFF);

        createBLIPPNG(pngImageBinary, puid, fbse);

        bstoreContainer.addItemChildRecord(fbse);
        // Shares one store with JPEG images, so ids follow add order whatever the format: a JPEG
        // and then a PNG get 1 and 2.
        return bstoreContainer.getItemCountChildRecord();
    }

    private void createBLIPPNG(byte[] pngImageBinary, byte[] puid, OfficeArtFBSE fbse)
    {
        fbse.createBLIPPNG();
        OfficeArtBlipPNG blipPNG = fbse.getBLIPPNG();
        blipPNG.setRecordInstance(0x6E0);
        blipPNG.setRGBUID1(puid);
        blipPNG.setTag((short) 0xFF);
        blipPNG.setBLIPFileDataBinary(pngImageBinary);
    }

    public void addImageRefenceCount(int ImageId)
    {
        // Turns the id back into a store index, so id 1 reaches child 0; the id must come from one
        // of this object's add methods.
        OfficeArtFBSE fbse = (OfficeArtFBSE) bstoreContainer.getItemChildRecord(ImageId - 1);
        // Each call adds one reference.
        fbse.setRef(fbse.getRef() + 1);
    }

    public int getImageCount()
    {
        return bstoreContainer.getItemCountChildRecord();
    }

    public OfficeArtFDGGBlock getOfficeArtFDGGBlock()
    {
        // The FDGG block is child 0 because addFDGGBlock runs first in initializeDggContainer.
        return (OfficeArtFDGGBlock) dggContainer.getItemChildRecord(0);
    }

    /**
     * Builds the DggContainer with the FDGG block, the BStore container, the default FOPT and the split menu colors.
     */
    protected void initializeDggContainer()
    {
        // This order fixes the child indexes: FDGG block at 0, blip store at 1, FOPT at 2, split
        // menu colors at 3.
        createSetDggContainer();
        addFDGGBlock();
        addBStoreContainer();
        addFOPT();
        addSplitMenuColorContainer();
    }

    private void createSetDggContainer()
    {
        dggContainer = new Container();
        dggContainer.setRecordVersion((short) 0x0F);
        dggContainer.setRecordInstance(0x00);
        dggContainer.setRecordType(0xF000);
    }

    private void addFDGGBlock()
    {
        OfficeArtFDGGBlock fdggBlock = new OfficeArtFDGGBlock();
        dggContainer.addItemChildRecord(fdggBlock);
    }

    private void addBStoreContainer()
    {
        bstoreContainer = new Container();
        bstoreContainer.setRecordVersion((short) 0x0F);
        // No record instance is set here; setImageCount sets it to the entry count on each write.
        bstoreContainer.setRecordType(0xF001);
        dggContainer.addItemChildRecord(bstoreContainer);
    }

    private void addFOPT()
    {
        OfficeArtFOPT fopt = new OfficeArtFOPT();
        // The three properties are added, and so written, in this order.
        addTextBooleanFOPTE(fopt);
        addFillColorFOPTE(fopt);
        addLineColorFOPTE(fopt);
        dggContainer.addItemChildRecord(fopt);
    }

    private void addTextBooleanFOPTE(OfficeArtFOPT fopt)
    {
        OfficeArtFOPTE textBoolean = new OfficeArtFOPTE();
        textBoolean.getOPID().setOPID(0xBF);
        textBoolean.getOPID().setBID(false);
        textBoolean.getOPID().setComplex(false);
        textBoolean.setOP(0x80008);
        fopt.addItemRGFOPTE(textBoolean);
    }

    private void addFillColorFOPTE(OfficeArtFOPT fopt)
    {
        OfficeArtFOPTE fillColor = new OfficeArtFOPTE();
        fillColor.getOPID().setOPID(0x181);
        fillColor.getOPID().setBID(false);
        fillColor.getOPID().setComplex(false);
        fillColor.setOP(0x08000041);
        fopt.addItemRGFOPTE(fillColor);
    }

    private void addLineColorFOPTE(OfficeArtFOPT fopt)
    {
        OfficeArtFOPTE lineColor = new OfficeArtFOPTE();
        lineColor.getOPID().setOPID(0x1C0);
        lineColor.getOPID().setBID(false);
        lineColor.getOPID().setComplex(false);
        lineColor.setOP(0x08000040);
        fopt.addItemRGFOPTE(lineColor);
    }

    private void addSplitMenuColorContainer()
    {
        OfficeArtSplitMenuColorContainer splitMenuColorContainer = new OfficeArtSplitMenuColorContainer();
        // Four entries are set; only the fourth has its last flag false.
        splitMenuColorContainer.getSMCA()[0].set((short) 0x0D, (short) 0x00, (short) 0x00, true);
        splitMenuColorContainer.getSMCA()[1].set((short) 0x0C, (short) 0x00, (short) 0x00, true);
        splitMenuColorContainer.getSMCA()[2].set((short) 0x17, (short) 0x00, (short) 0x00, true);
        splitMenuColorContainer.getSMCA()[3].set((short) 0xF7, (short) 0x00, (short) 0x00, false);

        dggContainer.addItemChildRecord(splitMenuColorContainer);
    }
}
