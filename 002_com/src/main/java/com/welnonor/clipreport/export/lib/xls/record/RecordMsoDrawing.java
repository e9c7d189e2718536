/*
 * Builds and writes one drawing record that holds an OfficeArt drawing tree. The tree is a Dg
 * container with an FDG and a shape-group container; the group's first child is the group
 * patriarch shape and its later children are image shapes. The constructor builds the tree and
 * takes a drawing id and a shape id from the shared ODrawUtil; each addImageSP call takes one more
 * shape id and appends a shape container. Before each write, setFDG copies the current shape count
 * and the last shape id into the FDG. setWritingSPIndex chooses whether writeBody and getSize
 * cover the whole tree, the header part with the first image shape, or a single later shape, so
 * callers set it before sizing or writing.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.ODrawUtil;
import com.welnonor.clipreport.export.lib.xls.odw.record.Container;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtClientAnchorChart;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtFDG;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtFOPT;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtFSP;
import com.welnonor.clipreport.export.lib.xls.odw.record.OfficeArtFSPGR;
import com.welnonor.clipreport.export.lib.xls.odw.struct.OfficeArtFOPTE;

import java.io.IOException;

public class RecordMsoDrawing extends Record
{
    private Container dgContainer; // 0xF002
    private Container spgrContainer; // 0xF003, holds the sp containers
    // -1 writes the whole drawing, 0 writes the header part with the first shape, n > 0 writes only shape n
    private int writingSPIndex;
    /**
     * Shared id source; every FDG and FSP built here takes its id from it, so ids follow the order
     * of construction and addImageSP calls.
     */
    private ODrawUtil drawUtil;

    public RecordMsoDrawing(ODrawUtil drawUtil)
    {
        this.drawUtil = drawUtil;
        writingSPIndex = -1;
        // The tree is built at once, so addImageSP and the getters can index children 0 and 1 of
        // the containers right after construction.
        initializeDgContainer();
    }

    @Override
    public long writeBody(Writer writer) throws IOException
    {
        long wrote = 0;
        // Runs before writing in every mode, so the FDG's shape count and current shape id match
        // all shapes added so far.
        setFDG();

        if (writingSPIndex == -1)
        {
            wrote += dgContainer.write(writer);
        }
        else if (writingSPIndex == 0)
        {
            // Dg
            wrote += dgContainer.writeHeader(writer);
            // Dg child 0 is the FDG; only the container headers are written here, not the whole
            // containers, so the shapes after the first image are left for later calls with higher
            // indexes.
            wrote += dgContainer.getItemChildRecord(0).write(writer);
            // Spgr
            wrote += spgrContainer.writeHeader(writer);
            wrote += spgrContainer.getItemChildRecord(0).write(writer);// group SP
            wrote += spgrContainer.getItemChildRecord(1).write(writer);// first SP
        }
        else
        {
            // Child 0 of the group is the patriarch and child 1 is image shape 0, so image shape n
            // sits at child n + 1; for example writingSPIndex 2 writes child 3.
            wrote += spgrContainer.getItemChildRecord(writingSPIndex + 1).write(writer);// SP
        }

        return wrote;
    }

    private void setFDG()
    {
        OfficeArtFDG fdg = (OfficeArtFDG) dgContainer.getItemChildRecord(0);
        fdg.setCSP(getSPCount());
        fdg.setSpidCur(getSPMaxID());
    }

    @Override
    public long getSize()
    {
        long size = 0;
        if (writingSPIndex == -1)
        {
            size += dgContainer.getSize();
        }
        else if (writingSPIndex == 0)
        {
            // Dg
            size += 8 + dgContainer.getItemChildRecord(0).getSize();
            // Spgr
            size += 8 + spgrContainer.getItemChildRecord(0).getSize();// group SP
            size += spgrContainer.getItemChildRecord(1).getSize();// first SP
        }
        else
        {
            size += spgrContainer.getItemChildRecord(writingSPIndex + 1).getSize();// SP
        }

        // The body size plus 4, the same amount every record here adds on top of its body.
        return 4 + size;
    }

    private ODrawUtil getDrawUtil()
    {
        return drawUtil;
    }

    @Override
    public int getType()
    {
        return 0x00EC;
    }

    // Adds an image shape: FSP, FOPT with the blip id, client anchor and client data.
    public void addImageSP(long x1, long y1, long x2, long y2, int JPEGImageId)
    {
        Container spContainer = new Container();
        spContainer.setHeader((short) 0x0F, 0, 0xF004);
        // Children are kept in the order FSP, FOPT, anchor, client data; getSPMaxID reads the FSP
        // at index 0 of the last shape container.
        addFSP2(spContainer);
        addFOPT(spContainer, JPEGImageId);
        addClientAnchorChart(spContainer, x1, y1, x2, y2);
        addClientData(spContainer);
        spgrContainer.addItemChildRecord(spContainer);

    }

    private void addFSP2(Container spContainer)
    {
        // The shape id is taken when the shape is added, so image shape ids rise in the order the
        // shapes are added.
        long spid = getDrawUtil().getNewIDSP();

        OfficeArtFSP fsp = new OfficeArtFSP();
        fsp.setRecordInstance(0x4B);
        fsp.setSPID(spid);
        fsp.setHaveAnchor(true);
        fsp.setHaveSPT(true);
        spContainer.addItemChildRecord(fsp);
    }

    private void addFOPT(Container spContainer, int JPEGImageId)
    {
        OfficeArtFOPT fopt = new OfficeArtFOPT();
        OfficeArtFOPTE ppib = new OfficeArtFOPTE();
        // Only one property is set; the BID flag marks its value, the passed image id, as a blip
        // reference.
        ppib.getOPID().setOPID(0x104);
        ppib.getOPID().setBID(true);
        ppib.getOPID().setComplex(false);
        ppib.setOP(JPEGImageId);
        fopt.addItemRGFOPTE(ppib);
        spContainer.addItemChildRecord(fopt);
    }

    private void addClientAnchorChart(Container spContainer, long x1, long y1, long x2, long y2)
    {
        OfficeArtClientAnchorChart clientAnchorChart = new OfficeArtClientAnchorChart();
        // Each coordinate is cast to int, so values beyond the int range wrap instead of failing.
        clientAnchorChart.setLX1((int) x1);
        clientAnchorChart.setLY1((int) y1);
        clientAnchorChart.setLX2((int) x2);
        clientAnchorChart.setLY2((int) y2);
        spContainer.addItemChildRecord(clientAnchorChart);
    }

    private void addClientData(Container spContainer)
    {
        Container clientData = new Container();
        clientData.setHeader((short) 0x00, 0, 0xF011);
        spContainer.addItemChildRecord(clientData);
    }

    public long getDGID()
    {
        OfficeArtFDG officeArtFDG = (OfficeArtFDG) dgContainer.getItemChildRecord(0);
        // The drawing id was stored in the FDG's record instance by addFDG, so it is read back
        // from there.
        return officeArtFDG.getRecordInstance();
    }

    public int getSPCount()
    {
        // Counts every child of the group container, the patriarch included, so with two images
        // added the result is 3.
        return spgrContainer.getItemCountChildRecord();
    }

    public long getSPMinID()
    {
        // Child 0 is the patriarch container, whose FSP sits at index 1 after the FSPGR; its id
        // was taken before any image shape id.
        Container officeArtSpContainer = (Container) spgrContainer.getItemChildRecord(0);
        OfficeArtFSP officeArtFSP = (OfficeArtFSP) officeArtSpContainer.getItemChildRecord(1);
        return officeArtFSP.getSPID();
    }

    public long getSPMaxID()
    {
        long spMaxID = 0;
        int spCount = getSPCount();

        // With only the patriarch present the result falls back to its id; otherwise the FSP at
        // index 0 of the last added shape container gives the id taken most recently.
        if (spCount > 1)
        {
            Container officeArtSpContainer = (Container) spgrContainer.getItemChildRecord(spCount - 1);
            OfficeArtFSP officeArtFSP = (OfficeArtFSP) officeArtSpContainer.getItemChildRecord(0);
            spMaxID = officeArtFSP.getSPID();
        }
        else
        {
            spMaxID = getSPMinID();
        }
        return spMaxID;
    }

    public void setWritingSPIndex(int spIndex)
    {
        // Takes effect for both getSize and writeBody, so set it once before sizing and writing
        // the same part.
        writingSPIndex = spIndex;
    }

    private void initializeDgContainer()
    {
        dgContainer = new Container();
        dgContainer.setHeader((short) 0x0F, 0, 0xF002);

        // The FDG is added before the group container so it stays child 0, which setFDG, getDGID
        // and writeBody read by index.
        addFDG();
        addSpgrContainer();
    }

    private void addFDG()
    {
        OfficeArtFDG fdg = new OfficeArtFDG();
        fdg.setRecordInstance((int) getDrawUtil().getNewIDDG()); // the instance holds the drawing id
        dgContainer.addItemChildRecord(fdg);
    }

    private void addSpgrContainer()
    {
        spgrContainer = new Container();
        spgrContainer.setHeader((short) 0x0F, 0, 0xF003);

        // The patriarch is added before any image shape, keeping it at child 0 of the group.
        addSpContainer(spgrContainer);

        dgContainer.addItemChildRecord(spgrContainer);
    }

    private void addSpContainer(Container spgrContainer)
    {
        Container spContainer = new Container();
        spContainer.setHeader((short) 0x0F, 0, 0xF004);

        // FSPGR goes first and FSP second, which is why getSPMinID reads the FSP at index 1.
        addFSPGR(spContainer);
        addFSP(spContainer);

        spgrContainer.addItemChildRecord(spContainer);
    }

    private void addFSPGR(Container spContainer)
    {
        OfficeArtFSPGR fspgr = new OfficeArtFSPGR();
        spContainer.addItemChildRecord(fspgr);
    }

    private void addFSP(Container spContainer)
    {
        OfficeArtFSP fsp = new OfficeArtFSP();
        fsp.setRecordInstance(0x00);
        // The patriarch takes its shape id during construction, right after the drawing id and
        // before any image shape.
        fsp.setSPID(getDrawUtil().getNewIDSP());
        fsp.setGroup(true);
        fsp.setPatriarch(true);
        spContainer.addItemChildRecord(fsp);
    }

}
