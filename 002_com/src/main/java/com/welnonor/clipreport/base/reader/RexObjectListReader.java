/*
 * Reads a counted run of ID-tagged objects from a BinaryReader into a list. Each method keeps only
 * one recognised object kind and skips all other entries. Both expect the same layout: a discarded
 * short, a short entry count, then for each entry an int ID followed by that object's data.
 */
package com.welnonor.clipreport.base.reader;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.controls.ControlListForEachSeparatedPage;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrameRadar;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class RexObjectListReader {
	public RexObjectListReader() {
	}

	/**
	 * Only entries whose ID is OID_ControlListForEachSeparatedPage are built and appended. The
	 * target list is also passed to createObject.
	 */
	public static void readRexObjects(BinaryReader reader, RexObjectList list) throws IOException {
		// leading value is read but not used
		reader.readShort();
		// The count is a signed short, so a zero or negative value reads no entries and leaves the
		// list unchanged.
		int count = reader.readShort();
		for (int i = 0; i < count; i++) {
			int objectID = reader.readInt();
			switch (objectID) {
				case ObjectID.OID_ControlListForEachSeparatedPage:
					ControlListForEachSeparatedPage controlListForEachSeparatedPage = (ControlListForEachSeparatedPage) BinaryReader.createObject(objectID, list);
					BinaryReader.readObject(reader, controlListForEachSeparatedPage);
					list.add(controlListForEachSeparatedPage);
					break;
				default:
					// Unknown entries add nothing. They are skipped through skipObject without
					// their ID, whereas readChartObjects passes the ID to skipObjectById.
					BinaryReader.skipObject(reader);
					break;
			}
		}
	}

	public static void readChartObjects(BinaryReader reader, ChartPropObjectList list) throws IOException {
		// leading value is read but not used
		reader.readShort();
		int count = reader.readShort();
		for (int i = 0; i < count; i++) {
			int objectID = reader.readInt();
			switch (objectID) {
				case ChartPropObjectID.FrameRadar:
					ChartPropFrameRadar chartPropFrameRadar = (ChartPropFrameRadar) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
					BinaryReader.readObject(reader, chartPropFrameRadar);
					list.add(chartPropFrameRadar);
					break;
				default:
					BinaryReader.skipObjectById(reader, objectID);
					break;
			}
		}
	}
}
