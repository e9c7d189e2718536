/*
 * Serializes a string record whose header gives the character count, whether each character takes
 * one or two bytes, and whether format runs and an ExtRst block follow. Callers set the text, the
 * three flags, the runs and the ExtRst, then call write. getSize predicts the same byte count
 * without writing, so the two methods must add the same fields under the same flags.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class XLUnicodeRichExtendedString extends Struct {

    /**
     * Specifies how this string is stored.
     */
    protected boolean highByte = false;
    
    /**
     * Specifies whether this string has an ExtRst record.
     */
    protected boolean extSt = false;
    
    /**
     * Specifies whether this string has rich-text formatting information.
     */
    protected boolean richSt = false;

    /**
     * string 
     */
    protected String string = "";

    /**
     * a list of format runs
     */
    protected ArrayList< FormatRun > runlist = new ArrayList< FormatRun >();

    /**
     * ExtRst 
     */
    protected ExtRst extRst = new ExtRst();    
    
	public long write(Writer writer) throws IOException {
		int size = 0;

		// cch
		int cch = string.length();
		size += writer.writeUnsignedByte2(cch);

		// grbit
		size += writer.writeUnsignedByte1(getMask());

        // The run count is written only when richSt is set, so runs added while it is false are
        // kept but never emitted.
        if(this.getRichSt()) {
            int count = this.getRunCount();
            size += writer.writeUnsignedByte2(count);
        }

		// This 4-byte field holds the length ExtRst reports through getSize, so that value must
		// match what ExtRst.write emits further down.
		if(this.getExtSt()) {
        	int extRstSize = (int)this.getExtRst().getSize();
        	size += writer.writeByte4(extRstSize);
        }

		// The encoding must follow the same highByte test as getSize: US-ASCII gives one byte per
		// char and UTF-16LE gives two.
		if(!highByte) {
        	size += writer.writeBin(this.string.getBytes("US-ASCII"));
        }
        else {
        	size += writer.writeBin(this.string.getBytes("UTF-16LE"));
        }

		// Runs, then the ExtRst block, follow the characters in the same order as their header
		// fields above.
		if(this.getRichSt()) {
        	for( FormatRun fr : this.runlist ) {
        		size += fr.write(writer);
        	}
        }

		if(this.getExtSt()) {
        	size += this.getExtRst().write(writer);
        }

		return size;		
	}

	public long getSize() {
		int size = 0;

		// cch
		size += 2;

		// grbit
		size += 1;

        if(this.getRichSt()) 
            size += 2;

        if(this.getExtSt()) 
            size += 4;

        // For example, "AB" with no rich or ext flags gives 2 + 1 + 2 = 5 bytes; with highByte set
        // it gives 2 + 1 + 4 = 7, and setting richSt with one run adds 2 plus that run's size.
        if( !this.getHighByte() )
        	size += this.string.length(); 
        else
        	size += this.string.length() * 2; 
				
		if( this.getRichSt() ) {
			for( FormatRun fr : this.runlist ) {
				size += fr.getSize();
			}
		}

		if( this.getExtSt() ) {
			size += this.getExtRst().getSize();
		}
		
		return size;
	}

    /**
     * Packs the three flags into the grbit byte at bit positions 0, 2 and 3, leaving bit 1 and the
     * bits above 3 clear.
     */
    protected short getMask() {
        short mask = 0;
        mask = BinaryUtil.setBitFlag(mask, 0, this.getHighByte());
        mask = BinaryUtil.setBitFlag(mask, 2, this.getExtSt());
        mask = BinaryUtil.setBitFlag(mask, 3, this.getRichSt());
        return mask;
    }

    /**
     * This property specifies a 8-bit or 16-bit string.
     * @return
     */
    public String getString() {
        return this.string;
    }

    public void setString(String str) {
        this.string = str;
    }


	/**
	 * a number of runs
	 * @return
	 */
	public int getRunCount() {
		return this.runlist.size();
	}

	public FormatRun getRun( int index ) {
		return this.runlist.get(index);
	}

	/**
	 * The new run is appended and returned so the caller can fill it in place; it is written only
	 * when richSt is true.
	 */
	public FormatRun addNewRun() {
		FormatRun newRun = new FormatRun();
		this.runlist.add( newRun );
		return newRun;
	}

	public void deleteAllRun() {
		this.runlist.clear();
	}

	public boolean getHighByte() {
		return this.highByte;
	}

	public void setHighByte( boolean hb ) {

		if( hb == true )
			this.highByte = true;
		else
			this.highByte = false;

	}

	public boolean getExtSt() {
		return this.extSt;
	}

	public void setExtSt( boolean extst ) {

		if( extst == true )
			this.extSt = true;			
		else
			this.extSt = false;

	}

	public boolean getRichSt() {
		return this.richSt;
	}

	public void setRichSt( boolean richst ) {

		if( richst == true )
			this.richSt = true;			
		else
			this.richSt = false;
	}

	/**
	 * extra data 
	 * @return
	 */
	public ExtRst getExtRst() {
		// The ExtRst is created with this object and is written only when extSt is set.
		return this.extRst;
	}
}
