package com.welnonor.clipreport.base.binary;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the little-endian records that ChartPropWriter writes. An object is its header (id,
 * property count, child count), its properties and its child objects; a property is its id,
 * its type code and a value whose size the type code gives:
 * 1 short, 2 int, 5 float, 6 double, 8 boolean (one byte), 9 string (int byte length, UTF-16LE,
 * two-byte terminator), 10 reference (object id and index, two shorts), 11 bytes (int length).
 */
public class BinaryReader {

	public static final int TYPE_SHORT = 1;
	public static final int TYPE_INT = 2;
	public static final int TYPE_FLOAT = 5;
	public static final int TYPE_DOUBLE = 6;
	public static final int TYPE_BOOLEAN = 8;
	public static final int TYPE_STRING = 9;
	public static final int TYPE_REF = 10;
	public static final int TYPE_BYTES = 11;

	private final DataInputStream input;

	public BinaryReader(InputStream input) {
		this.input = new DataInputStream(input);
	}

	private ByteBuffer read(int size) throws IOException {
		byte[] data = new byte[size];
		input.readFully(data);
		return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
	}

	public final short readShort() throws IOException {
		return read(2).getShort();
	}

	public final int readInt() throws IOException {
		return read(4).getInt();
	}

	public final float readFloat() throws IOException {
		return read(4).getFloat();
	}

	public final double readDouble() throws IOException {
		return read(8).getDouble();
	}

	public final boolean readBoolean() throws IOException {
		int b = input.read();
		if (b < 0) {
			throw new EOFException();
		}
		return b != 0;
	}

	/** An object id as ChartPropWriter writes it: its low 16 bits. */
	public final int readObjectId() throws IOException {
		return readShort() & 0xFFFF;
	}

	/** A string as ChartPropWriter.writeString writes it; 0 is the empty string. */
	public final String readString() throws IOException {
		int byteLength = readInt();
		if (byteLength <= 0) {
			return "";
		}
		ByteBuffer buf = read(byteLength);
		int chars = (byteLength - 2) >> 1;
		StringBuilder sb = new StringBuilder(chars);
		for (int i = 0; i < chars; i++) {
			sb.append(buf.getChar(i << 1));
		}
		return sb.toString();
	}

	public final byte[] readBytes() throws IOException {
		int length = readInt();
		byte[] data = new byte[Math.max(length, 0)];
		input.readFully(data);
		return data;
	}

	/** The type code of a property whose id was read. */
	public final int readValueType() throws IOException {
		return readShort() & 0xFFFF;
	}

	/** Reads a value of the given type as a number; other types are read and give 0. */
	private double readNumber(int type) throws IOException {
		switch (type) {
		case TYPE_SHORT:	return readShort();
		case TYPE_INT:		return readInt();
		case TYPE_FLOAT:	return readFloat();
		case TYPE_DOUBLE:	return readDouble();
		case TYPE_BOOLEAN:	return readBoolean() ? 1 : 0;
		default:
			skipValueOfType(this, type);
			return 0;
		}
	}

	// The value readers below read the property's type code and then its value.

	public final boolean readBooleanValue() throws IOException {
		return readNumber(readValueType()) != 0;
	}

	public final short readShortValue() throws IOException {
		return (short) readNumber(readValueType());
	}

	public final int readIntValue() throws IOException {
		return (int) readNumber(readValueType());
	}

	public final float readFloatValue() throws IOException {
		return (float) readNumber(readValueType());
	}

	public final double readDoubleValue() throws IOException {
		return readNumber(readValueType());
	}

	public final String readStringValue() throws IOException {
		int type = readValueType();
		if (type == TYPE_STRING) {
			return readString();
		}
		if (type == TYPE_BYTES) {
			return new String(readBytes(), "UTF-8");
		}
		return String.valueOf(readNumber(type));
	}

	/** Skips a value of the given type code. */
	public static void skipValueOfType(BinaryReader reader, int type) throws IOException {
		switch (type) {
		case TYPE_SHORT:	reader.read(2); break;
		case TYPE_INT:		reader.read(4); break;
		case TYPE_FLOAT:	reader.read(4); break;
		case TYPE_DOUBLE:	reader.read(8); break;
		case TYPE_BOOLEAN:	reader.readBoolean(); break;
		case TYPE_STRING:	reader.readString(); break;
		case TYPE_REF:		reader.read(4); break;
		case TYPE_BYTES:	reader.readBytes(); break;
		default:
			throw new IOException("unknown value type " + type);
		}
	}

	/** Skips the value of a property whose id was read. */
	public static void skipProperty(BinaryReader reader, int propertyId) throws IOException {
		skipValueOfType(reader, reader.readValueType());
	}

	/** Skips the body of an object whose id was read: its properties and its children. */
	public static void skipObject(BinaryReader reader, int objectId) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			int propertyId = reader.readObjectId();
			skipProperty(reader, propertyId);
		}
		for (int i = 0; i < childCount; i++) {
			int childId = reader.readObjectId();
			skipObject(reader, childId);
		}
	}

	public static void skipObject(BinaryReader reader) throws IOException {
		skipObject(reader, -1);
	}

	public static void skipObjectById(BinaryReader reader, int objectId) throws IOException {
		skipObject(reader, objectId);
	}

	/** Skips an entry of a list whose id was read. */
	public static void skip(BinaryReader reader) throws IOException {
		skipObject(reader, -1);
	}

	public static void skipValue(BinaryReader reader) throws IOException {
		skipObject(reader, -1);
	}

	public static void skipField(BinaryReader reader) throws IOException {
		skipObject(reader, -1);
	}

	/** Skips the order number that follows a group entry. */
	public static void skipOrder(BinaryReader reader) throws IOException {
		reader.readShort();
	}

	/** A new object of the id, its parent set to the list it is read into; null for an unknown id. */
	public static RexObject createObject(int objectId, RexObjectList<?> parent) {
		RexObject obj = parent != null ? parent.createObject(objectId)
				: com.welnonor.clipreport.base.ObjectFactory.create(objectId);
		return obj;
	}

	public static RexObject readObject(int objectId, RexObjectList<?> parent) {
		return createObject(objectId, parent);
	}

	/**
	 * Reads the body of an object whose id was read. Properties are matched to the object by the
	 * reader of its type; this one moves past the ones it is given no reader for.
	 */
	public static void readObject(BinaryReader reader, RexObject obj) throws IOException {
		skipObject(reader, obj != null ? obj.getObjectID() : -1);
	}

	public static void readFields(BinaryReader reader, RexObject obj) throws IOException {
		readObject(reader, obj);
	}

	public static void readProperties(BinaryReader reader, RexObject obj) throws IOException {
		readObject(reader, obj);
	}
}
