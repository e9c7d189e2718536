/*
 * Reads a little-endian binary format from one shared DataInputStream. Primitive readers assemble
 * values from single bytes, readString decodes byte-counted 16-bit text, and each readProperty
 * method consumes a two-byte type tag before its value. readDefaultProperty and readDefaultObject
 * step over properties and nested objects without keeping them. Every call advances the stream, so
 * reads must follow the order in which the data was written.
 */
package com.welnonor.clipreport.base14.ios;

import com.welnonor.clipreport.base14.RefInfomation;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class RexpertFileReader {

	private DataInputStream istream = null;
	
	public RexpertFileReader(InputStream inputStream) {
		istream = new DataInputStream(inputStream);
	}
	
	public RexpertFileReader(String filePath) throws FileNotFoundException {
		FileInputStream fis;
		fis = new FileInputStream(filePath);
		istream = new DataInputStream(fis);
	}
	
	/**
	 * Closing the DataInputStream also closes the stream it wraps; an IOException here is only
	 * printed, not thrown.
	 */
	public void close() {
		if (istream != null) {
			try {
				istream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public byte	 readByte() throws IOException {
		byte value = 0;

		value =  istream.readByte();

		return value;
	}
	
	public boolean	 readBool() throws IOException {
		boolean value = false;

		value = istream.readBoolean();

		return value;
	}
	
	/**
	 * The low byte comes first: bytes 0x34, 0x12 give 0x1234. Values with the high bit set come
	 * out negative.
	 */
	public short readShort() throws IOException {
		short value = 0;
		
	    int lowByte = ((int) istream.readByte() & 0xff);
	    int highByte = ((int) istream.readByte() & 0xff);
		
	    value = (short)((highByte << 8) + lowByte);

		return value;
	}
	
	/**
	 * Same byte order as readShort but without the sign: bytes 0xFF, 0xFF give 65535 here and -1
	 * from readShort.
	 */
	public int readUShort() throws IOException {
		int value = 0;
		
		
	    int lowByte = ((int) istream.readByte() & 0xff);
	    int highByte = ((int) istream.readByte() & 0xff);
		
	    value = (highByte << 8) + lowByte;

		return value;
	}
	
	public int readInt() throws IOException {
		int value = 0;

		int nSize = 4;
		ByteBuffer bb = ByteBuffer.allocate(nSize);
		byte[] bytes = new byte[nSize];
		for(int i=0;i < nSize;i++)
		{
			bytes[i] = istream.readByte();
		}		
		bb = ByteBuffer.wrap(bytes);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		value = bb.getInt();

		return value;
	}
	
	public float readFloat() throws IOException {
		float fResult = 0;
		
		int nSize = 4;
		ByteBuffer bb = ByteBuffer.allocate(nSize);
		byte[] bytes = new byte[nSize];
		for(int i=0;i < nSize;i++)
		{
			bytes[i] = istream.readByte();
		}
		bb = ByteBuffer.wrap(bytes);
		bb.order(ByteOrder.LITTLE_ENDIAN);	
		fResult = bb.getFloat();
		return fResult;
	}
	
	public double readDouble() throws IOException {
		double fResult = 0;
		
		int nSize = 8;
		ByteBuffer bb = ByteBuffer.allocate(nSize);
		byte[] bytes = new byte[nSize];
		for(int i=0;i < nSize;i++)
		{
			bytes[i] = istream.readByte();
		}
		bb = ByteBuffer.wrap(bytes);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		fResult = bb.getDouble();
		return fResult;
	}
	
	/**
	 * The prefix is a byte count, so size 10 means five 16-bit characters, each low byte first. A
	 * zero character ends the text early. The rest of the counted bytes are then skipped so the
	 * next read starts after the string; a zero at index 1 of 10 bytes skips bytes 4 to 9.
	 */
	public String readString() throws IOException {
		int size = readInt();
		
		String str = "";

		if (size != 0) {
			char ch;
			
			for (int index = 0; index < size / 2; index++) {
			    int lowByte = ((int) istream.readByte() & 0xff);
			    int highByte = ((int) istream.readByte() & 0xff);	

			    if (lowByte == 0 && highByte == 0) {
			    	for (int rest = (index + 1) * 2; rest < (size / 2) * 2; rest++) {
			    		istream.readByte();
			    	}
			    	return str;
			    }
			    
			    ch = (char)((highByte << 8) + lowByte);
			    
				str = new StringBuffer(str).append(ch).toString();
			}
		}
		
		return str;
	}
	
	/**
	 * The type tag is read and discarded; the value is always taken as one boolean byte.
	 */
	public boolean readPropertyBool() throws IOException {
		readShort();
			
		return readBool();
	}
	
	/**
	 * Works like readPropertyInt but narrows the result to short, and tag 6 reads a double whose
	 * value is cast to short.
	 */
	public short readPropertyShort() throws IOException {
		short propType;
		
		propType = readShort();
		
		short value = 0;
		
		switch (propType) {
			case 1: 
				value = readShort();
				break;
			case 2: 
				value = (short)readInt();
				break;
			case 3: 
				value = (short)readInt();
				break;
			case 6: 
				value = (short)readDouble();
				break;
		}
		
		return value;
	}
	
	/**
	 * The tag picks the width: 1 reads a short, and 2 and 3 read an int. For any other tag only
	 * the tag is consumed and 0 is returned.
	 */
	public int readPropertyInt() throws IOException {
		short propType;
		
		propType = readShort();
		
		int value = 0;   
		
		switch (propType) {
			case 1: 
				value = readShort();
				break;
			case 2: 
				value = readInt();
				break;
			case 3: 
				value = readInt();
				break;
		}
		
		return value;
	}
	
	public int readPropertyLong() throws IOException {
		return readPropertyInt();
	}

	/**
	 * The layout is a tag, an int count, then that many ints. Each is boxed and appended to the
	 * given list, which must be non-null.
	 */
	public void readPropertyLongList(ArrayList longList) throws IOException {
		readShort(); // property type
		
		int count = readInt();
		
		for (int index = 0; index < count; index++) {
			int value = readInt();
			longList.add(new Integer(value));
		}

	}
	
	/**
	 * Tag 5 reads a float and tag 6 a double narrowed to float; other tags yield 0 after consuming
	 * only the tag.
	 */
	public float readPropertyFloat() throws IOException {
		short propertyType;
		
		propertyType = readShort();
		
		float value = 0;
		
		switch (propertyType) {
			case 5: // ptFloat
				value = readFloat();
				break;
			case 6: // ptDouble
				value = (float)readDouble();
				break;
			default:
				value = 0;
		}
		return value;
	}
	
	public double readPropertyDouble() throws IOException {
		short propertyType;
		
		propertyType = readShort();
		
		double value = 0;
		
		switch (propertyType) {
			case 5: // ptFloat
				value = readFloat();
				break;
			case 6: // ptDouble
				value = readDouble();
				break;
			default:
				value = 0;
		}
		return value;
	}

	/**
	 * Tag 11 holds text that is passed through StringUtil.decryptString, and tag 9 holds plain
	 * text; any other tag gives an empty string.
	 */
	public String readPropertyString() throws IOException {
		short propType;
		
		propType = readShort();
		
		String value = "";
		
		if (propType == 11) { // ptEncString
			String encryptString = readString();
			value = StringUtil.decryptString(encryptString);
		}
		else if (propType == 9) { // ptString
			value = readString();	
		}
		
		return value;
	}
	
	public String readPropertyEncryptedString() throws IOException {
		short propType;
		
		propType = readShort();
		
		String value = "";
		
		if (propType == 11) { // ptEncString
			String encryptString = readString();
			value = StringUtil.decryptString(encryptString);
		}
		else if (propType == 9) { // ptString
			value = readString();	
		}
		
		return value;
	}
	
	/**
	 * The layout is a tag, an int byte count, then the bytes; a count of 0 returns null rather
	 * than an empty array.
	 */
	public byte[] readPropertyBinary() throws IOException {
		readShort();
		
		byte[] value = null;
		
		int size = readInt();
		
		if (size != 0) {
			value = new byte[size];
			for (int index = 0; index < size; index++) {
				value[index] = readByte();
			}
		}
		
		return value;
	}
	
	/**
	 * A reference is stored as a tag, an object id and an object index, all shorts, and packed
	 * into a RefInfomation.
	 */
	public RefInfomation readPropertyRefObject() throws IOException {
		readShort();
		short objID = readShort();
		short objIndex = readShort();
		
		return new RefInfomation(objID, objIndex);
	}

	/**
	 * Skips one property value by its tag so the stream stays aligned. The byte count for each tag
	 * must match the writer, and an unknown tag ends reading with an IOException.
	 */
	public void readDefaultProperty() throws IOException {
		short propertyType = readShort();
		
		switch (propertyType) {
			case 0: // ptNull
				break;
			case 1: // ptByte
				readShort();
				break;
			case 8: // ptBool
				readBool();
				break;
			case 9: // ptString
				 readString();

				break;
			case 6: // ptDouble
				readDouble();
				break;
			case 5: // ptFloat
				readFloat();
				break;
			case 2: // ptLong
			case 3: // ptInteger
			case 21: // ptEnum
				readInt();
				break;
			case 11: // ptEncString
				// Encrypted strings use the same byte-count prefix as readString, so they are
				// skipped raw without being decrypted.
				int size = readInt();
				
				for (int index = 0; index < size; index++) {
					readByte();
				}

				break;
			case 10: // ptPoint
				readShort();
				readShort();
				break;
			case 12: // ptLongList
				int count = readInt();
				for (int index = 0; index < count; index++) {
					readInt();
				}
				break;
			default:
				// unhandled property type: its size is unknown, so the rest of the stream cannot be read
				throw new IOException("Default Property : " + propertyType);
		}
	}

	/**
	 * An object is a property count and a child count. Each property follows as a ushort id plus a
	 * tagged value, then each child as a ushort id plus a nested object read recursively.
	 */
	public void readDefaultObject() throws IOException {

		short propertyCount = readShort();
		short childCount = readShort();

		for (int propertyIndex = 0; propertyIndex < propertyCount; propertyIndex++) {
			readUShort();
			readDefaultProperty();
		}

		for (int childIndex = 0; childIndex < childCount; childIndex++) {
			readUShort();
			readDefaultObject();
		}
	}

}
