/*
 * Builds a programmable binary tag container. generate adds a name string first and then a 16-byte
 * data blob, and the blob is allocated fresh on each call.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomBinaryTagDataBlob;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomCString;

/**
 * ContainerProgBinaryTag
 * <br><br>
 */
public class ContainerProgBinaryTag extends Container
{
	/**
	 * 컨테이너 Prog Binary Tag 생성자
	 */
	public ContainerProgBinaryTag()
	{
		super(15,0,5002);
	}
	
	/**
	 * 생성
	 */
	public void generate()
	{
		generateString();
		generateBinaryTagDataBlob();
	}
	
	/**
	 * 문자열 생성
	 */
	protected void generateString()
	{
		AtomCString	atom	= new AtomCString();
		// No header instance is set on this string, so whatever the atom uses by default is kept.
		atom.setText("___PPT10");
		addChildRecord(atom);
	}
	
	/**
	 * 바이너리 태그 데이터 BLOB 생성
	 */
	protected void generateBinaryTagDataBlob()
	{
		AtomBinaryTagDataBlob atom	= new AtomBinaryTagDataBlob();
		// The sixteen bytes are fixed and passed to the blob as written, and this code never reads
		// them.
		byte[]	binaryData	= new byte[] {
				(byte)0x00
				, (byte)0x00
				, (byte)0x0d
				, (byte)0x04
				, (byte)0x08
				, (byte)0x00
				, (byte)0x00
				, (byte)0x00
				, (byte)0x70
				, (byte)0xb5
				, (byte)0x00
				, (byte)0x00
				, (byte)0x70
				, (byte)0xb5
				, (byte)0x00
				, (byte)0x00};
		atom.setBinaryData(binaryData);
		addChildRecord(atom);
	}
}
