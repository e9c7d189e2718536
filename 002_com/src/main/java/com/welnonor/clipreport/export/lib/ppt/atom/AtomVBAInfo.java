/*
 * Writes three 4-byte unsigned fields in order, persistIdRef, hasMacros and version, giving the
 * 12-byte body that getBodySize reports. All three start at 0 and change only through their
 * setters.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomVBAInfo extends Atom
{
	private long persistIdRef;
	private long hasMacros;
	private long version;

	public AtomVBAInfo()
	{
		// Unlike the other atoms shown, this one passes 2 rather than 0 as the first header
		// argument.
		setHeader((short)2,  (short)0,  (short)1024, 0);
		this.persistIdRef = 0;
		this.hasMacros = 0;
		this.version = 0;
	}

	@Override
	public void writeBody(Writer writer) throws IOException 
	{
		writer.writeUnsignedByte4(persistIdRef);
		writer.writeUnsignedByte4(hasMacros);
		writer.writeUnsignedByte4(version);
	}
	
	@Override
	public long getBodySize()
	{
		return 12;
	}

	public long getPersistIdRef() {
		return persistIdRef;
	}

	public void setPersistIdRef(long persistIdRef) {
		this.persistIdRef = persistIdRef;
	}

	public long getHasMacros() {
		return hasMacros;
	}

	public void setHasMacros(long hasMacros) {
		this.hasMacros = hasMacros;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}
}
