/*
 * Writes an OBJ record that starts with the FtCmo. Only when the FtCmo's object type is 0x08 does
 * it also write the picture format and picture flags, and it ends with four zero bytes unless the
 * type is 0x12 or 0x14. getSize applies the same two tests, so the type must be set before sizing
 * or writing.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.FtCf;
import com.welnonor.clipreport.export.lib.xls.structs.FtCmo;
import com.welnonor.clipreport.export.lib.xls.structs.FtPioGrbit;

import java.io.IOException;

/**
 * [OBJ=0x005D] [FtCmo] ...
 */
public class RecordObj extends Record
{
    /**
     * getCmo returns this instance, so the object type that callers set on it decides which parts
     * are written.
     */
    private FtCmo cmo = new FtCmo();
    private FtCf pictFormat = new FtCf(); 
    private FtPioGrbit pictFlags = new FtPioGrbit();
    
    public RecordObj()
    {
    }
    
    @Override
    public long writeBody(Writer writer) throws IOException
    {
        long wrote = 0;

        wrote += this.cmo.write(writer);
        if(this.cmo.getOt() == 0x08)
        {        	
        	wrote += this.pictFormat.write(writer);
        	wrote += this.pictFlags.write(writer);
        }
        // 4 trailing zero bytes, except for object types 0x12 and 0x14
        if(this.cmo.getOt() != 0x12 && this.cmo.getOt() != 0x14)
        {        	
        	wrote += writer.writeZero(4);
        }

        return wrote;
    }

    @Override
    public long getSize()
    {
        long size = 0;

        // The FtCmo is counted as a fixed 22 bytes; for type 0x08 the size is 4 + 22 + picture
        // format + picture flags + 4.
        size += 22;
        if(this.cmo.getOt() == 0x08)
        {        	
        	size += this.pictFormat.getSize();
        	size += this.pictFlags.getSize();
        }
        // 4 trailing zero bytes, except for object types 0x12 and 0x14
        if(this.cmo.getOt() != 0x12 && this.cmo.getOt() != 0x14)
        {        	
        	size += 4;
        }

        return size + 4;
    }

    @Override
    public int getType()
    {
        return 0x005D;
    }

	public FtCmo getCmo() 
	{
		return cmo;
	}
	
    public FtCf getPictFormat()
    {
    	return this.pictFormat;
    }
    
    public FtPioGrbit getPictFlags()
    {
    	return this.pictFlags;
    }
    
}
