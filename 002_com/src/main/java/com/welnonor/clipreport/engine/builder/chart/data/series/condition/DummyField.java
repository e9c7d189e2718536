/*
 * Gives a minimal Field whose object ID and reference index are fixed at construction and returned
 * unchanged by the two overridden getters.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series.condition;

import com.welnonor.clipreport.base.datas.fields.Field;

public class DummyField extends Field {
	private final int objectID;
	private final short index;

	public DummyField(int objectID, short index) {
		this.objectID = objectID;
		this.index = index;
	}

	@Override
	public short getRefIndex() {
		return index;
	}

	@Override
	public int getObjectID() {
		return objectID;
	}
}
