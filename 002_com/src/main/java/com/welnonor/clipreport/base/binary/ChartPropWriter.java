/*
 * Writes chart properties to an output stream as little-endian binary records, and reads chart and
 * series properties back from a BinaryReader. Each record written is a two-byte object id, a
 * two-byte type tag taken from the BinaryReader constants, and then the value. The encrypt flag is
 * the only state shared between calls: setEncrypt decides whether later string properties are
 * written as plain UTF-16 text or as encrypted byte arrays. The static read methods branch on
 * object ids and fill existing chart objects. They pass any id they do not handle to
 * BinaryReader's skip methods, which keeps the reader's position aligned with the record
 * boundaries.
 */
package com.welnonor.clipreport.base.binary;

import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesEdgeColorStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemRangeIn;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFramePie;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.io.chart.CrossCodec;
import com.welnonor.clipreport.common.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ChartPropWriter{
	
	/**
	 * Every write goes directly to this stream; nothing is buffered here. close() closes it.
	 */
	private OutputStream output;
	
	public ChartPropWriter(OutputStream output){
		this.output = output;
	}
	/**
	 * Turns an IOException into an UncheckedIOException, so callers of close need no checked
	 * handler. When the stream is null, nothing happens.
	 */
	public final void close(){
		if(output != null){
			try {
				output.close();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
	
	/**
	 * OutputStream.write(int) keeps only the low 8 bits, so a negative byte is still written as
	 * one byte.
	 */
	private void writeByte(byte data) throws IOException{
		output.write(data);
	}
	
	/**
	 * Short.SIZE>>3 is 2 bytes. For example, 0x1234 is written as 34 12.
	 */
	public final void writeShort(short data) throws IOException{
		ByteBuffer buf = ByteBuffer.allocate(Short.SIZE>>3);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.putShort(data);
		output.write(buf.array());
	}
	// writes only the two low-order bytes of the value
	public final void writeShortFromInt(int data) throws IOException{
		// With the int in little-endian order, indexes 0 and 1 hold the low bytes. For example,
		// 70000 (0x00011170) is written as 70 11, and the high part is dropped.
		ByteBuffer buf = ByteBuffer.allocate(Integer.SIZE>>3);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(data);
		output.write(buf.array()[0]);
		output.write(buf.array()[1]);
	}
	
	/**
	 * Writes four bytes, low byte first. For example, 6 is written as 06 00 00 00.
	 */
	public final void writeInt(int data) throws IOException{
		ByteBuffer buf = ByteBuffer.allocate(Integer.SIZE>>3);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(data);
		output.write(buf.array());
	}
	/**
	 * The length prefix counts bytes, terminator included. For example, "ab" gives a prefix of 6,
	 * then 61 00 62 00 00 00. An empty string writes only a prefix of 0 and no terminator.
	 * Characters are UTF-16 code units, so a surrogate pair takes 4 bytes.
	 */
	public final void writeString(String data) throws IOException{
		int len = data.length();
		if(len == 0){
			writeInt(0);
		}else{
			writeInt((len<<1) + 2);
			for(int i=0;i<len;i++){
				char ch = data.charAt(i);
				ByteBuffer buf = ByteBuffer.allocate(2);
				buf.order(ByteOrder.LITTLE_ENDIAN);
				buf.putChar(ch);
				output.write(buf.array());
			}
			writeByte((byte)0);
			writeByte((byte)0);
		}
	}
	
	/**
	 * All three fields are two bytes long. The casts cut valType and valLen to 16 bits, so values
	 * above 32767 become negative shorts.
	 */
	public final void writeHeader(int objId, int valType, int valLen) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)valType);
		writeShort((short)valLen);
	}
	
	/**
	 * A boolean record has no length field: after the id and tag comes a single byte, 1 or 0.
	 */
	public final void writeBooleanProp(int objId, boolean value) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_BOOLEAN);
		
		if(value)
			output.write(1);
		else
			output.write(0);
	}
	
	public final void writeShortProp(int objId, short value) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_SHORT);
		writeShort(value);
	}
	public final void writeIntProp(int objId, int value) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_INT);
		writeInt(value);
	}
	/**
	 * Writes exactly the same bytes as writeIntProp.
	 */
	public final void writeIntPropRef(int objId, int value) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_INT);
		writeInt(value);
	}
	/**
	 * Writes the 4-byte IEEE 754 float, low byte first.
	 */
	public final void writeFloatProp(int objId, float value) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_FLOAT);
		ByteBuffer buf = ByteBuffer.allocate(Float.SIZE>>3);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.putFloat(value);
		output.write(buf.array());
	}
	public final void writeDoubleProp(int objId, double value) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_DOUBLE);
		ByteBuffer buf = ByteBuffer.allocate(Double.SIZE>>3);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.putDouble(value);
		output.write(buf.array());
	}
	/**
	 * Defaults to false, so strings are written as plain text until setEncrypt(true) is called.
	 */
	private boolean encrypt;
	
	/**
	 * writeText also comes through here, so both follow the current encrypt flag.
	 */
	public final void writeStringProp(int objId, String value) throws IOException{
		if(encrypt){
			writeEncryptedStringProp(objId, value);
		}else{
			writePlainStringProp(objId, value);
		}
	}
	
	public final void writePlainStringProp(int objId, String value) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_STRING);
		writeString(value);
	}
	
	/**
	 * This record is tagged TYPE_BYTES, not TYPE_STRING, so a reader sees a byte array. An empty
	 * string writes length 0 and never calls StringUtil.encrypt. A null value throws
	 * NullPointerException at value.length().
	 */
	public final void writeEncryptedStringProp(int objId, String value) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_BYTES);
		int length = value.length();
		if(length == 0){
			writeInt(0);
			return;
		}
	    byte[] result = StringUtil.encrypt(value);
	    
		// If encryption returns an empty array, the record gets length 0, the same as an empty
		// string.
		int len = result.length;
		if(len != 0){
			writeInt(len);
			for(int i=0;i<len;i++){
				writeByte(result[i]);
			}
		}else{
			writeInt(0);
		}
	}
	
	/**
	 * A null array and an empty array both produce a length of 0, so a reader cannot tell them
	 * apart.
	 */
	public final void writeBytesProp(int objId, byte[] data) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_BYTES);
		if(data == null || data.length == 0){
			writeInt(0);
			return;
		}
		writeInt(data.length);
		for(byte b : data){
			writeByte(b);
		}
	}
	
	/**
	 * The value is the referenced object's id in two bytes plus its two-byte ref index. A null
	 * reference is written as two -1 shorts, FF FF FF FF.
	 */
	public final void writeRefProp(int objId, RexRefObject refValue) throws IOException{
		writeShortFromInt(objId);
		writeShort((short)BinaryReader.TYPE_REF);
		if(refValue != null){
			writeShortFromInt(refValue.getObjectID());
			writeShort(refValue.getRefIndex());
		}else{
			writeShort((short)-1);
			writeShort((short)-1);
		}
	}
	
	// A property by the type of its value: the same records as the write*Prop methods.
	public final void writeValue(int objId, boolean value) throws IOException{
		writeBooleanProp(objId, value);
	}
	public final void writeValue(int objId, short value) throws IOException{
		writeShortProp(objId, value);
	}
	public final void writeValue(int objId, int value) throws IOException{
		writeIntProp(objId, value);
	}
	public final void writeValue(int objId, float value) throws IOException{
		writeFloatProp(objId, value);
	}
	public final void writeValue(int objId, double value) throws IOException{
		writeDoubleProp(objId, value);
	}
	public final void writeValue(int objId, byte[] value) throws IOException{
		writeBytesProp(objId, value);
	}
	public final void writeValue(int objId, RexRefObject value) throws IOException{
		writeRefProp(objId, value);
	}
	/**
	 * Strings get their own method name instead of a writeValue overload, and they follow the
	 * encrypt flag.
	 */
	public final void writeText(int objId, String value) throws IOException{
		writeStringProp(objId, value);
	}
	
	/**
	 * Affects only the string properties written after this call.
	 */
	public final void setEncrypt(boolean data){
		this.encrypt = data;
	}
	
	public static void readChartProps(BinaryReader reader, ChartPropObjectList rList) throws IOException{
		// the first value is read and not used
		reader.readShort();
		// The count is a signed short. A zero or negative count reads no properties.
		short propCount = reader.readShort();
		for(int i=0;i<propCount;i++){
			// Only FrameArea is decoded. Every other id is skipped whole, so the next id is read
			// from the right place.
			int nObjID = reader.readObjectId();
			switch(nObjID){
			case ChartPropObjectID.FrameArea:{
				// The cast works only if the factory returns a ChartPropFramePie for this id.
				// Otherwise it throws ClassCastException.
				ChartPropFramePie pieFrame = (ChartPropFramePie)ChartPropObjectFactory.create(nObjID);
				BinaryReader.readFramePie(reader, pieFrame);
				rList.add(pieFrame);
				break;
			}
			default:{
				BinaryReader.skipObject(reader, nObjID);
			}
			}
		}
	}
	
	/**
	 * The caller has already read the property id. Each case reads the value with the reader
	 * method that matches the property's type. Unknown ids go to skipProperty, so the stream stays
	 * aligned for the next property.
	 */
	public static void readSeriesAttr(BinaryReader reader, int nObjID, ChartPropSeries outSeries) throws IOException{
		switch(nObjID){
			case 50029:{
				outSeries.setVisible(reader.readBooleanValue());
				break;
			}
			case 50075:{
				outSeries.setName(reader.readStringValue());
				break;
	        }
			case 50148:{
				outSeries.setAlpha(reader.readIntValue());
				break;
	        }
			case 50151:{
				// The stored short is turned into the enum through SeriesEdgeColorStyle.valueOf.
				outSeries.setEdgeColorType(SeriesEdgeColorStyle.valueOf(reader.readShortValue()));
				break;
	        }
			case 50149:{
				outSeries.setSideLightness(reader.readFloatValue());
				break;
	        }
			case 50150:{
				outSeries.setEdgeLightness(reader.readFloatValue());
				break;
	        }
			case 50077:{
				outSeries.setColorEach(reader.readBooleanValue());
				break;
	        }
			case 50146:{
				outSeries.setCompareValueY(reader.readDoubleValue());
				break;
	        }
			case 50160:{
				outSeries.setBarWidthValue(reader.readDoubleValue());
				break;
	        }
			case 50145:{
				// Like the edge colour style, this filter is stored as a short and turned into the
				// enum with valueOf.
				outSeries.setCustomFilterY(SeriesItemRangeIn.valueOf(reader.readShortValue()));
				break;
	        }
			case 50111:{
				outSeries.setDivisionIndex(reader.readIntValue());
				break;
	        }
			case 50112:{
				outSeries.setGroupIndex(reader.readIntValue());
				break;
	        }
			case 50078:{
				outSeries.setShowInLegend(reader.readBooleanValue());
				break;
	        }
			case 50079:{
				outSeries.setOutputFormatXValue(reader.readStringValue());
				break;
	        }
			case 50080:{
				outSeries.setOutputFormatYValue(reader.readStringValue());
				break;
	        }
			case 50081:{
				outSeries.setOutputFormatYPercent(reader.readStringValue());
				break;
	        }
			case 50154:{
				outSeries.setOutputFormatName(reader.readStringValue());
				break;
	        }
			case 50169:{
				outSeries.setGroupByNullValue(reader.readBooleanValue());
				break;
	        }
			case 50168:{
				outSeries.setNullIsZero(reader.readBooleanValue());
				break;
	        }
			default:{
				BinaryReader.skipProperty(reader, nObjID);
	        }
		}
	}
	
	/**
	 * Child objects are read into the series' existing line, background, mark and inner mark, not
	 * into new instances. The casts assume the getters return those concrete classes. Unknown
	 * child ids are skipped as whole objects.
	 */
	public static void readSeriesChild(BinaryReader reader, int nObjID, ChartPropSeries outSeries) throws IOException{
		switch(nObjID){
		case ChartPropObjectID.LineInfo:{
			BinaryReader.readLine(reader, (ChartPropLine)outSeries.getLine());
			break;
        }
		case ChartPropObjectID.BackgroundInfo:{
			BinaryReader.readBackground(reader, (ChartPropBackground)outSeries.getBackground());
			break;
        }
		case ChartPropObjectID.Mark:{
			BinaryReader.readMark(reader, (ChartPropMark)outSeries.getMark());
			break;
        }
		case ChartPropObjectID.InnerMark:{
			BinaryReader.readMark(reader, (ChartPropMark)outSeries.getInnerMark());
			break;
        }
		case ChartPropObjectID.SeriesConditionList:{
			// Reading the condition list is left to CrossCodec, which fills the series' existing
			// list.
			CrossCodec.readSeriesConditions(reader, outSeries.getConditionList());
			break;
        }
		default:{
			BinaryReader.skipObject(reader, nObjID);
        }
		}
	}
}
