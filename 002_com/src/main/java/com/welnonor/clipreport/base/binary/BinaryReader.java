package com.welnonor.clipreport.base.binary;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.RefInfomation;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RexRefObject;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDataType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDrawMethod;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkPosition;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFramePie;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropMark;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

import com.welnonor.clipreport.base.globe.FormDescription;
import com.welnonor.clipreport.base.globe.FormDescriptionItem;
import com.welnonor.clipreport.base.globe.Globe;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.writer.form.FormDescriptionWriter;
import com.welnonor.clipreport.base.writer.report.ReportWriter;
import com.welnonor.clipreport.base.page.MainPage;
import com.welnonor.clipreport.base.reports.Report;
import com.welnonor.clipreport.base.reports.ReportDesign;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionGroupHeader;
import com.welnonor.clipreport.base.sections.SubSection;
import com.welnonor.clipreport.base.sections.SubSectionDefault;
import com.welnonor.clipreport.base.sections.SubSectionSubreport;
import com.welnonor.clipreport.base.globe.GlobalObjectManager;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.controls.ControlCross;
import com.welnonor.clipreport.base.controls.ControlTable;
import com.welnonor.clipreport.base.controls.ControlListForEachSeparatedPage;
import com.welnonor.clipreport.base.io.crosstab.ControlCodec;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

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

	public final byte[] readBytesValue() throws IOException {
		int type = readValueType();
		if (type == TYPE_BYTES) {
			byte[] data = readBytes();
			return data.length == 0 ? null : data;
		}
		skipValueOfType(this, type);
		return null;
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
		return parent != null ? parent.createObject(objectId)
				: com.welnonor.clipreport.base.ObjectFactory.create(objectId);
	}

	public static RexObject readObject(int objectId, RexObjectList<?> parent) {
		return createObject(objectId, parent);
	}

	/** Reads the body of an object whose id was read (see readObject). */
	public static void readFields(BinaryReader reader, RexObject obj) throws IOException {
		readObject(reader, obj);
	}

	public static void readProperties(BinaryReader reader, RexObject obj) throws IOException {
		readObject(reader, obj);
	}

	// Chart property readers: each reads the body (counts, properties, children) of an object
	// whose id was read, as its writer in base.rex.chart / base.codec / base.chart.prop.writer
	// wrote it.

	/** A chart line as ReplaceTextInfoCodec.write writes it. */
	public static void readLine(BinaryReader reader, ChartPropLine line) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			int id = reader.readObjectId();
			switch (id) {
			case 50005: line.setStyle(LineStyle.valueOf(reader.readShortValue())); break;
			case 50006: line.setWidth(LineWidth.valueOf(reader.readShortValue())); break;
			case 50007: line.setColor(reader.readIntValue()); break;
			case 50148: line.setAlpha(reader.readIntValue()); break;
			default: skipProperty(reader, id);
			}
		}
		skipChildren(reader, childCount);
	}

	/** A chart background and its back image as FunctionParameterCodec.write writes them. */
	public static void readBackground(BinaryReader reader, ChartPropBackground bg) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			int id = reader.readObjectId();
			switch (id) {
			case 50008: bg.setBackStyle(BackStyleType.valueOf(reader.readShortValue())); break;
			case 50009: bg.setBackColor(reader.readIntValue()); break;
			case 50010: bg.setFillStyle(FillStyle.valueOf(reader.readShortValue())); break;
			case 50011: bg.setFillColor(reader.readIntValue()); break;
			case 50012: bg.setGradientType(GradientType.valueOf(reader.readShortValue())); break;
			case 50013: bg.setGradientStartColor(reader.readIntValue()); break;
			case 50014: bg.setGradientEndColor(reader.readIntValue()); break;
			case 50162: bg.setGradientStartLightness(reader.readFloatValue()); break;
			case 50163: bg.setGradientEndLightness(reader.readFloatValue()); break;
			case 50148: bg.setAlpha(reader.readIntValue()); break;
			default: skipProperty(reader, id);
			}
		}
		for (int i = 0; i < childCount; i++) {
			int id = reader.readObjectId();
			if (bg.getBackImage() instanceof ChartPropBackImage
					&& id == ((ChartPropBackImage) bg.getBackImage()).getObjectID()) {
				readBackImage(reader, (ChartPropBackImage) bg.getBackImage());
			} else {
				skipObject(reader, id);
			}
		}
	}

	private static void readBackImage(BinaryReader reader, ChartPropBackImage image) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			int id = reader.readObjectId();
			switch (id) {
			case 50015: image.setDataType(ImageDataType.valueOf(reader.readShortValue())); break;
			case 50016: image.setDataPath(reader.readStringValue()); break;
			case 50017: image.setDataBinary(reader.readBytesValue()); break;
			case 50018: image.setDrawMethod(ImageDrawMethod.valueOf(reader.readShortValue())); break;
			case 50019: image.setFrameIndex(reader.readIntValue()); break;
			case 50029: image.setVisible(reader.readBooleanValue()); break;
			default: skipProperty(reader, id);
			}
		}
		skipChildren(reader, childCount);
	}

	/**
	 * A series mark as MarkWriter writes it. Its children are told apart by the ids of the
	 * objects the mark holds; the font has no reader here and is moved past.
	 */
	public static void readMark(BinaryReader reader, ChartPropMark mark) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			int id = reader.readObjectId();
			switch (id) {
			case 50029: mark.setVisible(reader.readBooleanValue()); break;
			case 50082: mark.setArrowLineLength(reader.readIntValue()); break;
			case 50083: mark.setPreventOverlap(reader.readBooleanValue()); break;
			case 50084: mark.setMarkValueFormat(reader.readStringValue()); break;
			case 50164: mark.setMarkPosition(SeriesMarkPosition.valueOf(reader.readShortValue())); break;
			case 50165: mark.setMarkDirection(SeriesMarkDirect.valueOf(reader.readShortValue())); break;
			case 50136: mark.setTextPivotType(TextPivotType.valueOf(reader.readShortValue())); break;
			default: skipProperty(reader, id);
			}
		}
		// The arrow line and the outer line are written in that order; both may share an id.
		boolean arrowRead = false;
		for (int i = 0; i < childCount; i++) {
			int id = reader.readObjectId();
			if (!arrowRead && mark.getArrowLine() instanceof ChartPropLine
					&& id == ((ChartPropLine) mark.getArrowLine()).getObjectID()) {
				readLine(reader, (ChartPropLine) mark.getArrowLine());
				arrowRead = true;
			} else if (mark.getOuterline() instanceof ChartPropLine
					&& id == ((ChartPropLine) mark.getOuterline()).getObjectID()) {
				readLine(reader, (ChartPropLine) mark.getOuterline());
			} else if (mark.getBackground() instanceof ChartPropBackground
					&& id == ((ChartPropBackground) mark.getBackground()).getObjectID()) {
				readBackground(reader, (ChartPropBackground) mark.getBackground());
			} else {
				skipObject(reader, id);
			}
		}
	}

	/** A pie frame as PieChartCodec.writePie writes it. */
	public static void readFramePie(BinaryReader reader, ChartPropFramePie pie) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			int id = reader.readObjectId();
			switch (id) {
			case 50106: pie.setEnable3D(reader.readBooleanValue()); break;
			case 50107: pie.setDimension3D(reader.readIntValue()); break;
			case 50108: pie.setDimensionAngle3D(reader.readIntValue()); break;
			case 50112: pie.setGroupIndex(reader.readIntValue()); break;
			case 50119: pie.setLeftLabelSpace(reader.readIntValue()); break;
			case 50120: pie.setTopLabelSpace(reader.readIntValue()); break;
			case 50121: pie.setRightLabelSpace(reader.readIntValue()); break;
			case 50122: pie.setBottomLabelSpace(reader.readIntValue()); break;
			case 50024: pie.setCoordinateUnit(CoordinateUnit.valueOf(reader.readShortValue())); break;
			default: skipProperty(reader, id);
			}
		}
		skipChildren(reader, childCount);
	}

	private static void skipChildren(BinaryReader reader, int childCount) throws IOException {
		for (int i = 0; i < childCount; i++) {
			skipObject(reader, reader.readObjectId());
		}
	}

	// The form file: a description string (read and not used), the seven file information
	// strings, then the body of the globe (its id is not written), as the 1.4 format lays it out.

	public static void readFromPath(TheReportFile reportFile, String filePath) throws IOException {
		InputStream in = new BufferedInputStream(new FileInputStream(filePath));
		try {
			readFromStream(reportFile, in);
		} finally {
			in.close();
		}
		reportFile.setRebFilePath(filePath);
	}

	public static void readFromStream(TheReportFile reportFile, InputStream inputStream) throws IOException {
		BinaryReader reader = new BinaryReader(inputStream);
		reader.readString();
		reportFile.setVersion(reader.readString());
		reportFile.setTitle(reader.readString());
		reportFile.setSubject(reader.readString());
		reportFile.setAuthor(reader.readString());
		reportFile.setDate(reader.readString());
		reportFile.setKeyword(reader.readString());
		reportFile.setEtc(reader.readString());
		readGlobe(reader, reportFile.getGlobe());
	}

	public static void writeToPath(TheReportFile reportFile, String filePath) throws IOException {
		OutputStream out = new BufferedOutputStream(new FileOutputStream(filePath));
		try {
			writeToStream(reportFile, out);
		} finally {
			out.close();
		}
	}

	public static void writeToStream(TheReportFile reportFile, OutputStream outputStream) throws IOException {
		ChartPropWriter writer = new ChartPropWriter(outputStream);
		writer.writeString("");
		writer.writeString(reportFile.getVersion());
		writer.writeString(reportFile.getTitle());
		writer.writeString(reportFile.getSubject());
		writer.writeString(reportFile.getAuthor());
		writer.writeString(reportFile.getDate());
		writer.writeString(reportFile.getKeyword());
		writer.writeString(reportFile.getEtc());
		Globe globe = reportFile.getGlobe();
		writer.writeShort((short) 2);
		writer.writeShort((short) 3);
		writer.writeBooleanProp(950, globe.getEncrypted());
		writer.writeBooleanProp(7670, globe.getEnableMultiLanguage());
		writeGlobalObjects(writer, globe.getGlobalObjectManager());
		ReportWriter.writeReport(writer, globe.getMainReport());
		FormDescriptionWriter.writeFormDescription(writer, globe.getDescriptionInfo());
		outputStream.flush();
	}

	private static void readGlobe(BinaryReader reader, Globe globe) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			int id = reader.readObjectId();
			switch (id) {
			case 950: globe.setEncrypted(reader.readBooleanValue()); break;
			case 7670: globe.setEnableMultiLanguage(reader.readBooleanValue()); break;
			default: skipProperty(reader, id);
			}
		}
		for (int i = 0; i < childCount; i++) {
			int id = reader.readObjectId();
			switch (id) {
			case ObjectID.OID_FormDescription: readFormDescription(reader, globe.getDescriptionInfo()); break;
			case ObjectID.OID_Report: readReport(reader, globe.getMainReport()); break;
			case ObjectID.OID_GlobalObjectManager: readGlobalObjects(reader, globe.getGlobalObjectManager()); break;
			default: skipObject(reader, id);
			}
		}
	}

	/** A form description as FormDescriptionWriter writes it: its item list, then the items. */
	private static void readFormDescription(BinaryReader reader, FormDescription description) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			skipProperty(reader, reader.readObjectId());
		}
		RexObjectList<FormDescriptionItem> items = description.getFormDescriptionItemList();
		for (int i = 0; i < childCount; i++) {
			int id = reader.readObjectId();
			if (id != items.getObjectID()) {
				skipObject(reader, id);
				continue;
			}
			readItems(reader, readCounts(reader), items, (r, item) -> {
				int itemProps = reader.readShort() & 0xFFFF;
				int itemChildren = reader.readShort() & 0xFFFF;
				for (int m = 0; m < itemProps; m++) {
					int propId = reader.readObjectId();
					switch (propId) {
					case 1750: item.setName(reader.readStringValue()); break;
					case 1760: item.setValue(reader.readStringValue()); break;
					default: skipProperty(reader, propId);
					}
				}
				skipChildren(reader, itemChildren);
			});
		}
	}

	/** Reads a report as ReportWriter writes it: its data, its object manager and its design. */
	private static void readReport(BinaryReader reader, Report report) throws IOException {
		int childCount = readCounts(reader);
		for (int i = 0; i < childCount; i++) {
			int id = reader.readObjectId();
			ReportDesign design = report.getReportDesign();
			if (id == report.getReportData().getObjectID()) {
				readObject(reader, report.getReportData());
			} else if (id == report.getReportObjectManager().getObjectID()) {
				readObject(reader, report.getReportObjectManager());
			} else if (id == design.getObjectID()) {
				int designChildren = readCounts(reader);
				for (int k = 0; k < designChildren; k++) {
					int childId = reader.readObjectId();
					if (childId == design.getMainPage().getObjectID()) {
						readMainPage(reader, design.getMainPage());
					} else {
						skipObject(reader, childId);
					}
				}
			} else {
				skipObject(reader, id);
			}
		}
	}

	/** Reads the property and child counts, skips the properties and gives the child count. */
	private static int readCounts(BinaryReader reader) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			skipProperty(reader, reader.readObjectId());
		}
		return childCount;
	}

	/** The body of one object of a list, read into the object created for its id. */
	private interface ItemReader<T> {
		void read(BinaryReader reader, T item) throws IOException;
	}

	/**
	 * A counted list of objects: each is created for its id by the list and read by body before it
	 * is added; an id the list has no object for is skipped.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends RexObject> void readItems(BinaryReader reader, int count, RexObjectList<T> list, ItemReader<T> body) throws IOException {
		for (int k = 0; k < count; k++) {
			int id = reader.readObjectId();
			T item = (T) createObject(id, list);
			if (item == null) {
				skipObject(reader, id);
				continue;
			}
			body.read(reader, item);
			list.add(item);
		}
	}

	private static void readMainPage(BinaryReader reader, MainPage page) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			int id = reader.readObjectId();
			readProperty(reader, page, id);
		}
		RexObjectList<Section> sectionList = page.getSectionList();
		for (int i = 0; i < childCount; i++) {
			int id = reader.readObjectId();
			if (id != sectionList.getObjectID()) {
				skipObject(reader, id);
				continue;
			}
			sectionList.removeAll();
			readItems(reader, readCounts(reader), sectionList, BinaryReader::readSection);
		}
	}

	/**
	 * A section as SectionWriter writes it: its properties, then one body object (as
	 * its writeSection writes it) whose children are the sub-sections.
	 */
	private static void readSection(BinaryReader reader, Section section) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		for (int i = 0; i < propCount; i++) {
			int id = reader.readObjectId();
			readProperty(reader, section, id);
		}
		RexObjectList<SubSection> subSections = section.getSubSectionList();
		for (int i = 0; i < childCount; i++) {
			reader.readObjectId();
			readItems(reader, readCounts(reader), subSections, BinaryReader::readSubSection);
		}
	}

	/** A sub-section as SectionWriter.writeSection writes it; of its children the control lists and a sub-report's report are kept. */
	private static void readSubSection(BinaryReader reader, SubSection subSection) throws IOException {
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		SubSectionDefault subDefault = subSection instanceof SubSectionDefault ? (SubSectionDefault) subSection : null;
		for (int m = 0; m < propCount; m++) {
			readProperty(reader, subSection, reader.readObjectId());
		}
		for (int m = 0; m < childCount; m++) {
			int id = reader.readObjectId();
			if (subDefault != null && id == subDefault.getControlListForEachSeparatedPageList().getObjectID()) {
				readControlLists(reader, subDefault.getControlListForEachSeparatedPageList());
			} else if (subSection instanceof SubSectionSubreport
					&& id == ((SubSectionSubreport) subSection).getSubreport().getObjectID()) {
				readReport(reader, ((SubSectionSubreport) subSection).getSubreport());
			} else {
				skipObject(reader, id);
			}
		}
	}

	/**
	 * Writes the control lists of a sub-section, one per separated page. Each control is two
	 * blocks: the properties every control has (ControlCodec.writeControl), then all of its own
	 * (writeObject).
	 */
	public static void writeControlLists(ChartPropWriter writer, RexObjectList<ControlListForEachSeparatedPage> lists) throws IOException {
		writer.writeHeader(lists.getObjectID(), 0, lists.size());
		for (int i = 0, count = lists.size(); i < count; i++) {
			ControlListForEachSeparatedPage pageList = lists.get(i);
			writer.writeHeader(pageList.getObjectID(), 0, 1);
			RexObjectList<Control> controls = pageList.getControlList();
			writer.writeHeader(controls.getObjectID(), 0, controls.size() * 2);
			for (int k = 0, n = controls.size(); k < n; k++) {
				if (controls.get(k) instanceof ControlCross) {
					// the end section of a line or box drawn across sections, as it stands now
					((ControlCross) controls.get(k)).updateEndSubSectionIndex();
				}
				ControlCodec.writeControl(writer, controls.get(k));
				writeObject(writer, controls.get(k));
			}
		}
	}

	private static void readControlLists(BinaryReader reader, RexObjectList<ControlListForEachSeparatedPage> lists) throws IOException {
		lists.removeAll();
		readItems(reader, readCounts(reader), lists, (r, pageList) -> {
			int pageChildren = readCounts(reader);
			for (int k = 0; k < pageChildren; k++) {
				reader.readObjectId();
				RexObjectList<Control> controls = pageList.getControlList();
				readItems(reader, readCounts(reader) / 2, controls, (r2, control) -> {
					int props = reader.readShort() & 0xFFFF;
					int children = reader.readShort() & 0xFFFF;
					for (int p = 0; p < props; p++) {
						int propId = reader.readObjectId();
						switch (propId) {
						case 1750: control.setName(reader.readStringValue()); break;
						case 5850: control.setX1(reader.readIntValue()); break;
						case 5900: control.setY1(reader.readIntValue()); break;
						case 4800: control.setVisible(reader.readBooleanValue()); break;
						case 4850: control.setLockPosition(reader.readBooleanValue()); break;
						default: skipProperty(reader, propId);
						}
					}
					skipChildren(reader, children);
					reader.readObjectId();
					readObject(reader, control);
				});
			}
		});
	}

	/** The global objects a form keeps: connections, data sets and their fields, global parameters... */
	private static void writeGlobalObjects(ChartPropWriter writer, GlobalObjectManager manager) throws IOException {
		writeObject(writer, manager);
	}

	private static void readGlobalObjects(BinaryReader reader, GlobalObjectManager manager) throws IOException {
		readObject(reader, manager);
	}

	// Form objects that have no writer of their own (controls, connections, data sets...) are
	// written by their properties: the getter and setter pairs of their class. A value is two
	// properties, its name (PROP_NAME) and its value (PROP_VALUE); an enum is written by its
	// name; a live list of values (a palette's colors) is its name and a value for each item. A
	// reference is one property under the id its object's link() asks for (REF_IDS). A child object
	// (one whose parent is the object, or a chart property, which leaves its parent unset) is a
	// child block, named in order by CHILD_NAME properties; the items of a list (RexObjectList or
	// ChartPropObjectList) follow as unnamed children. The reader takes the same blocks, and also
	// the blocks the form's own writers write: a reference under its id, a value under one of the
	// ids in VALUE_IDS, and an unnamed child by its object id.

	private static final int PROP_NAME = 65001;
	private static final int PROP_VALUE = 65002;
	private static final int CHILD_NAME = 65003;

	/** Property ids of the references, as the objects' link() methods ask for them ("Class.name" where a name has several). */
	private static final String REF_IDS = "activeDataSet 1550, applyValueDayField 21209, applyValueField 7880, "
			+ "applyValueMonthField 21206, applyValueYearField 21203, brailleDescriptionField 16013, comboListValueField 21312, "
			+ "defaultValueField 7880, descriptField 49603, displayTextField 8910, distinctField 2550, distinctResetField 2600, "
			+ "falseValueField 20038, group 13950, SectionGroupHeader.group 5650, guideTextField 20017, imageURLField 30082, "
			+ "inputIDField 20032, inputValueField 20034, labelField 49100, ControlButton.labelField 7883, "
			+ "linkReportTitleField 48170, linkedConnection 800, linkedField 2300, linkedGroup 2350, parameterValueField 700, "
			+ "propertyValueField 1720, runningTotalEvaluateOnChangeField 2800, runningTotalEvaluateOnChangeGroup 2850, "
			+ "runningTotalResetOnChangeField 2950, runningTotalResetOnChangeGroup 3000, seriesGroup 13250, "
			+ "seriesNameValueField 13400, summaryField 3280, summaryGroup 2700, titleValueField 7887, tocTitleField 21104, "
			+ "urlField 48110, xaxisGroup 13100, xaxisValueField 13550, fieldObject 50132, imageDataValueField 6600, "
			+ "linkedField1 1450, linkedField2 1500, function 3600, conditionField 3720, compareValue1Field 3760, "
			+ "compareValue2Field 3790, ChartPropField.field 50132, groupingField 3100, groupNameField 3120, valueField 49050, "
			+ "ControlInputPlayer.valueField 7880, ControlButton.valueField 7880, Link.valueField 7880, "
			+ "ControlBarcode.valueField 8450, WebParameter.valueField 700, FunctionParameter.valueField 700";

	/** The ids the form's own writers (ReportWriter, SectionWriter and the writers they call) write values under. */
	private static final String VALUE_IDS = "1525 usingParentReportData, 1750 name, 1760 value, 2000 dataType, "
			+ "2100 scriptType, 2150 defaultValue, 2160 valueIsNull, 2190 prompt, 2195 tag, 2200 script, 2250 sortMethod, "
			+ "2275 dataTypeCasting, 2400 function, 2500 distinctMethod, 2650 summaryType, 2750 runningTotalEvaluateType, "
			+ "2900 runningTotalResetType, 3290 groupingCount, 3300 suppressGroupMethod, 3350 suppressGroupNumber1, "
			+ "3400 suppressGroupNumber2, 3450 suppressGroupIncludedOthers, 3500 suppressGroupOthersName, "
			+ "3550 suppressGroupIncluedTies, 3730 compareOperator, 3740 compareValue1Type, 3750 compareValue1Text, "
			+ "3770 compareValue2Type, 3780 compareValue2Text, 5750 conditionValue, 14010 totalVisible, "
			+ "14650 labelVisible, 14750 ifOneChildCell, 4800 visible, 4900 height, 48050 drilling, 49900 expand, "
			+ "4950 columnWidth, 5000 backStyle, 5050 backColor, 5200 repeatGroup, 5250 newPage, 5300 newColumn, "
			+ "5350 overlay, 5375 useFillPage, 5400 fillBlank, 5450 printAtBottom, 5500 resetPageNumber, "
			+ "5550 subSectionKeepTogether, 5675 followMultiColumnLayout, 21101 tocDepth, 21102 tocTitleType, "
			+ "21103 tocTitleText, 4700 followMainReportFrame, 4750 subReportKeepTogether, 8043 saveMethod, "
			+ "4710 continuePageNumber, 4000 paperType, 4050 paperWidth, 4100 paperHeight, 4150 paperOrientationType, "
			+ "4160 paperOrientationUse, 4200 paperHorizontalCount, 4250 leftMargin, 4300 topMargin, 4350 rightMargin, "
			+ "4400 bottomMargin, 4450 paperGutter, 4500 paperMirrorMargin, 4525 multiColumnDirection, "
			+ "4550 sectionKeepTogether, 4600 fillPage, 4650 groupkeepTogether, 4570 resetRecordNumber, "
			+ "49400 sectionRepeatNumber, 49410 sectionRepeatReset, 49420 sectionRepeatOperation";

	private static final Map<String, Integer> refIds = new HashMap<String, Integer>();
	private static final Map<Integer, String> valueNames = new HashMap<Integer, String>();
	static {
		for (String entry : REF_IDS.split(", ")) {
			String[] kv = entry.split(" ");
			refIds.put(kv[0].toLowerCase(), Integer.valueOf(kv[1]));
		}
		for (String entry : VALUE_IDS.split(", ")) {
			String[] kv = entry.split(" ");
			valueNames.put(Integer.valueOf(kv[0]), kv[1].toLowerCase());
		}
	}

	/** A property of a form object's class: its getter, its setter if any, its isNull test if any, and for a list of values their type. */
	private static final class Property {
		String name;
		Method getter;
		Method setter;
		Method isNull;
		Class<?> item;
	}

	private static final Map<Class<?>, Map<String, Property>> properties = new ConcurrentHashMap<Class<?>, Map<String, Property>>();

	/** The properties of a class by lower-case name, in name order. */
	private static Map<String, Property> properties(Class<?> type) {
		Map<String, Property> map = properties.get(type);
		if (map != null) {
			return map;
		}
		map = new TreeMap<String, Property>();
		for (Method m : type.getMethods()) {
			String n = m.getName();
			// a getter: getX, or isX for a boolean
			int prefix = n.startsWith("get") ? 3 : n.startsWith("is") && m.getReturnType() == boolean.class ? 2 : 0;
			if (m.getParameterCount() != 0 || m.isBridge() || Modifier.isStatic(m.getModifiers())
					|| m.getReturnType() == void.class || prefix == 0 || n.length() <= prefix
					|| n.equals("getParent") || n.equals("getClass")) {
				continue;
			}
			Property p = new Property();
			p.name = n.substring(prefix);
			if (map.containsKey(p.name.toLowerCase())) {
				continue;
			}
			p.getter = m;
			for (Method setter : type.getMethods()) {
				// the setter of the getter's type, or else one of another value type (an int for a short)
				if (setter.getName().equals("set" + p.name) && setter.getParameterCount() == 1
						&& (p.setter == null || setter.getParameterTypes()[0] == m.getReturnType())
						&& (setter.getParameterTypes()[0] == m.getReturnType()
								|| isValueType(setter.getParameterTypes()[0]) && isValueType(m.getReturnType()))) {
					p.setter = setter;
				}
			}
			if (List.class.isAssignableFrom(m.getReturnType()) && m.getGenericReturnType() instanceof ParameterizedType) {
				Type item = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
				if (item == Integer.class || item == String.class) {
					p.item = (Class<?>) item;
				}
			}
			try {
				p.isNull = type.getMethod("isNull" + p.name);
			} catch (NoSuchMethodException e) {
				// always present
			}
			map.put(p.name.toLowerCase(), p);
		}
		properties.put(type, map);
		return map;
	}

	private static boolean isValueType(Class<?> t) {
		return t.isPrimitive() || t == String.class || t == Boolean.class || t == byte[].class || t.isEnum();
	}

	/** The getter's value, or null where the object has none (its isNull test says so, or the getter fails). */
	private static Object get(RexObject obj, Property p) {
		try {
			if (p.isNull != null && Boolean.TRUE.equals(p.isNull.invoke(obj))) {
				return null;
			}
			return p.getter.invoke(obj);
		} catch (ReflectiveOperationException | RuntimeException e) {
			return null;
		}
	}

	/** The id link() asks for the reference property, or null for a reference it does not restore. */
	private static Integer refId(Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			Integer id = refIds.get(c.getSimpleName().toLowerCase() + "." + name);
			if (id != null) {
				return id;
			}
		}
		return refIds.get(name);
	}

	/** Writes a form object, its values, references, child objects and, for a list, its items. */
	public static void writeObject(ChartPropWriter writer, RexObject obj) throws IOException {
		List<Property> values = new ArrayList<Property>();
		List<Object> valueList = new ArrayList<Object>();
		List<Integer> refProps = new ArrayList<Integer>();
		List<RexRefObject> refs = new ArrayList<RexRefObject>();
		List<String> childNames = new ArrayList<String>();
		List<RexObject> children = new ArrayList<RexObject>();
		int propCount = 0;
		for (Property p : properties(obj.getClass()).values()) {
			Class<?> t = p.getter.getReturnType();
			if (isValueType(t) && p.setter == null) {
				continue;
			}
			Object v = get(obj, p);
			if (v == null) {
				continue;
			}
			if (isValueType(t) || p.item != null) {
				values.add(p);
				valueList.add(v);
				propCount += p.item != null ? 1 + ((List<?>) v).size() : 2;
			} else if (v instanceof RexObject && v != obj && !children.contains(v) && (((RexObject) v).getParent() == obj
					|| v instanceof ChartPropBase && ((RexObject) v).getParent() == null)) {
				childNames.add(p.name);
				children.add((RexObject) v);
			} else if (v instanceof RexRefObject && p.setter != null) {
				Integer id = refId(obj.getClass(), p.name.toLowerCase());
				if (id != null) {
					refProps.add(id);
					refs.add((RexRefObject) v);
				}
			}
		}
		RexObjectList<?> list = obj instanceof RexObjectList ? (RexObjectList<?>) obj : null;
		ChartPropObjectList<?> chartList = obj instanceof ChartPropObjectList ? (ChartPropObjectList<?>) obj : null;
		int items = list != null ? ownItems(list) : chartList != null ? chartList.size() : 0;
		writer.writeHeader(obj.getObjectID(), propCount + refs.size() + childNames.size(), children.size() + items);
		for (int i = 0; i < values.size(); i++) {
			writer.writePlainStringProp(PROP_NAME, values.get(i).name);
			for (Object v : values.get(i).item != null ? (List<?>) valueList.get(i) : Collections.singletonList(valueList.get(i))) {
				writeValue(writer, v);
			}
		}
		for (int i = 0; i < refs.size(); i++) {
			writer.writeRefProp(refProps.get(i), refs.get(i));
		}
		for (String name : childNames) {
			writer.writePlainStringProp(CHILD_NAME, name);
		}
		for (RexObject child : children) {
			writeObject(writer, child);
		}
		for (int i = 0; i < items; i++) {
			writeObject(writer, (RexObject) (list != null ? list.get(i) : chartList.get(i)));
		}
	}

	/** The items a list holds as its own: a table row's cells belong to the columns' lists and are written there. */
	private static int ownItems(RexObjectList<?> list) {
		return list.size() > 0 && list.get(0).getParent() != list ? 0 : list.size();
	}

	/**
	 * A table's cells are read into its columns' lists; its rows' lists and merged cells are restored from them.
	 * The columns' lists are then filled again from the rows, so the cells stay theirs (as the generator leaves
	 * them) and are written there again.
	 */
	private static void linkTableCells(ControlTable table) {
		table.addCellColumnToRow();
		table.addCellRowToColumn();
		table.linkBaseCell();
	}

	private static void writeValue(ChartPropWriter writer, Object v) throws IOException {
		if (v instanceof Boolean) writer.writeBooleanProp(PROP_VALUE, (Boolean) v);
		else if (v instanceof Short || v instanceof Byte) writer.writeShortProp(PROP_VALUE, ((Number) v).shortValue());
		else if (v instanceof Integer) writer.writeIntProp(PROP_VALUE, (Integer) v);
		else if (v instanceof Character) writer.writeIntProp(PROP_VALUE, (Character) v);
		else if (v instanceof Float) writer.writeFloatProp(PROP_VALUE, (Float) v);
		else if (v instanceof Number) writer.writeDoubleProp(PROP_VALUE, ((Number) v).doubleValue());
		else if (v instanceof byte[]) writer.writeBytesProp(PROP_VALUE, (byte[]) v);
		else if (v instanceof Enum) writer.writePlainStringProp(PROP_VALUE, ((Enum<?>) v).name());
		else writer.writePlainStringProp(PROP_VALUE, (String) v);
	}

	/** A value of the type code read into the setter's type. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Object readValue(int type, Class<?> t) throws IOException {
		if (t.isEnum() && type != TYPE_STRING) {
			// an enum the form's own writers write as its value: the enum's valueOf(short or int)
			double d = readNumber(type);
			for (Method m : t.getMethods()) {
				if (m.getName().equals("valueOf") && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1) {
					Class<?> p = m.getParameterTypes()[0];
					try {
						if (p == short.class) return m.invoke(null, (short) d);
						if (p == int.class) return m.invoke(null, (int) d);
					} catch (ReflectiveOperationException e) {
						return null;
					}
				}
			}
			return null;
		}
		if (t == String.class || t.isEnum()) {
			String s = type == TYPE_STRING ? readString() : type == TYPE_BYTES ? new String(readBytes(), "UTF-8")
					: String.valueOf(readNumber(type));
			return t == String.class ? s : Enum.valueOf((Class<Enum>) t, s);
		}
		if (t == byte[].class) {
			if (type == TYPE_BYTES) {
				byte[] data = readBytes();
				return data.length == 0 ? null : data;
			}
			skipValueOfType(this, type);
			return null;
		}
		double d = readNumber(type);
		if (t == boolean.class || t == Boolean.class) return d != 0;
		if (t == short.class) return (short) d;
		if (t == byte.class) return (byte) d;
		if (t == char.class) return (char) d;
		if (t == int.class || t == Integer.class) return (int) d;
		if (t == long.class) return (long) d;
		if (t == float.class) return (float) d;
		return d;
	}

	/** A reference as ChartPropWriter.writeRefProp writes it, after its type code. */
	private RefInfomation readRef() throws IOException {
		int id = readShort();
		int index = readShort();
		return new RefInfomation(id == -1 ? -1 : id & 0xFFFF, index);
	}

	/** Keeps a reference read for the object's link(), in the object's own reference storage. */
	private static void addRef(RexObject obj, int propertyId, RefInfomation info) {
		try {
			obj.getClass().getMethod("addRefInfomation", int.class, RefInfomation.class).invoke(obj, propertyId, info);
			return;
		} catch (ReflectiveOperationException e) {
			// kept in the storage field below
		}
		for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField("refStorage");
				field.setAccessible(true);
				RefInfomationStorage storage = (RefInfomationStorage) field.get(obj);
				if (storage != null) {
					storage.addRefInfomation(propertyId, info);
				}
				return;
			} catch (ReflectiveOperationException e) {
				// look in the superclass
			}
		}
	}

	/**
	 * Reads the body of an object whose id was read (as writeObject or the form's own writers
	 * write it) into the object; what the object has no property for is moved past.
	 */
	public static void readObject(BinaryReader reader, RexObject obj) throws IOException {
		if (obj == null) {
			skipObject(reader, -1);
			return;
		}
		Map<String, Property> props = properties(obj.getClass());
		int propCount = reader.readShort() & 0xFFFF;
		int childCount = reader.readShort() & 0xFFFF;
		String name = null;
		List<String> childNames = new ArrayList<String>();
		for (int i = 0; i < propCount; i++) {
			int id = reader.readObjectId();
			int type = reader.readValueType();
			if (id == PROP_NAME || id == CHILD_NAME) {
				String s = reader.readValue(type, String.class).toString();
				if (id == PROP_NAME) name = s.toLowerCase(); else childNames.add(s.toLowerCase());
				Property named = id == PROP_NAME ? props.get(name) : null;
				if (named != null && named.item != null) {
					((List<?>) get(obj, named)).clear();
				}
				continue;
			}
			if (type == TYPE_REF) {
				addRef(obj, id, reader.readRef());
				continue;
			}
			String key = id == PROP_VALUE ? name : valueNames.get(id);
			setValue(reader, obj, key != null ? props.get(key) : null, type);
		}
		readChildren(reader, obj, props, childCount, childNames);
	}

	/** A property the form's own writers write under its id: a reference for link(), or a value of VALUE_IDS. */
	private static void readProperty(BinaryReader reader, RexObject obj, int id) throws IOException {
		int type = reader.readValueType();
		if (type == TYPE_REF) {
			addRef(obj, id, reader.readRef());
			return;
		}
		String key = valueNames.get(id);
		setValue(reader, obj, key != null ? properties(obj.getClass()).get(key) : null, type);
	}

	/** Reads a value of the type code into the property, or moves past it where the object has no setter for it. */
	@SuppressWarnings("unchecked")
	private static void setValue(BinaryReader reader, RexObject obj, Property p, int type) throws IOException {
		if (p != null && p.item != null) {
			((List<Object>) get(obj, p)).add(reader.readValue(type, p.item));
			return;
		}
		if (p == null || p.setter == null || !isValueType(p.setter.getParameterTypes()[0])) {
			skipValueOfType(reader, type);
			return;
		}
		Object v = reader.readValue(type, p.setter.getParameterTypes()[0]);
		try {
			if (v != null || !p.setter.getParameterTypes()[0].isPrimitive()) {
				p.setter.invoke(obj, v);
			}
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			// a value the object does not take
		}
	}

	/** The children of an object: named ones into its properties, then a list's items, then unnamed ones by their id. */
	@SuppressWarnings("unchecked")
	private static void readChildren(BinaryReader reader, RexObject obj, Map<String, Property> props, int childCount,
			List<String> childNames) throws IOException {
		RexObjectList<RexObject> list = obj instanceof RexObjectList ? (RexObjectList<RexObject>) obj : null;
		ChartPropObjectList<RexObject> chartList = obj instanceof ChartPropObjectList ? (ChartPropObjectList<RexObject>) obj : null;
		if (list != null && childCount > childNames.size()) {
			list.removeAll();
		}
		if (chartList != null && childCount > childNames.size()) {
			chartList.removeAll();
		}
		for (int i = 0; i < childCount; i++) {
			int id = reader.readObjectId();
			if (i < childNames.size()) {
				readObject(reader, child(obj, props.get(childNames.get(i)), id));
			} else if (list != null || chartList != null) {
				RexObject item = list != null ? createObject(id, list) : ChartPropObjectFactory.create(id);
				readObject(reader, item);
				if (item != null && list != null) {
					list.add(item);
				} else if (item != null) {
					chartList.add(item);
				}
			} else {
				readObject(reader, childById(obj, props, id));
			}
		}
		if (obj instanceof ControlTable) {
			linkTableCells((ControlTable) obj);
		}
	}

	/** The child object a property holds, created and set where the object holds none yet. */
	private static RexObject child(RexObject obj, Property p, int id) {
		if (p == null) {
			return null;
		}
		try {
			// a getter that creates its object on first call gives it here
			Object v = p.getter.invoke(obj);
			if (v == null && p.setter != null) {
				v = obj.createObject(id);
				p.setter.invoke(obj, v);
			}
			return v instanceof RexObject ? (RexObject) v : null;
		} catch (ReflectiveOperationException | RuntimeException e) {
			return null;
		}
	}

	/** The child object with the id among those the object holds, for a child its writer did not name. */
	private static RexObject childById(RexObject obj, Map<String, Property> props, int id) {
		for (Property p : props.values()) {
			if (RexObject.class.isAssignableFrom(p.getter.getReturnType())) {
				Object v = get(obj, p);
				if (v instanceof RexObject && ((RexObject) v).getObjectID() == id && ((RexObject) v).getParent() == obj) {
					return (RexObject) v;
				}
			}
		}
		return null;
	}
}
