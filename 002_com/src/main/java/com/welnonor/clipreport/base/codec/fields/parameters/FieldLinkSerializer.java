package com.welnonor.clipreport.base.codec.fields.parameters;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.FieldLink;

import java.io.IOException;

/**
 * Writes a list of field links: the list header, then each link with its two fields as
 * references (1450, 1500), the keys FieldLink.link resolves.
 */
public final class FieldLinkSerializer {

	private FieldLinkSerializer() {
	}

	public static void write(ChartPropWriter writer, RexObjectList<FieldLink> list) throws IOException {
		writer.writeHeader(list.getObjectID(), 0, list.size());
		for (int i = 0, count = list.size(); i < count; i++) {
			FieldLink fieldLink = list.get(i);
			writer.writeHeader(fieldLink.getObjectID(), 2, 0);
			writer.writeRefProp(1450, fieldLink.getLinkedField1());
			writer.writeRefProp(1500, fieldLink.getLinkedField2());
		}
	}
}
