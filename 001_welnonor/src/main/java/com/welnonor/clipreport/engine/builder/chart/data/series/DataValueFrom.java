/*
 * Converts nullable strings, doubles and decimals into chart data values, and puts one shared
 * constant in place of any null input.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series;

import com.welnonor.clipreport.chart.data.DataValue;

import java.math.BigDecimal;

public class DataValueFrom {

	/**
	 * Set once per instance: true makes null input yield DataValue.Zero, and false makes it yield
	 * DataValue.Null.
	 */
	private final boolean nullIsZero;

	public DataValueFrom(boolean nullIsZero) {
		this.nullIsZero = nullIsZero;
	}

	public DataValue value(String value) {
		if (value != null) {
			return newValue(value);
		}
		return valueNullOrZero();
	}

	public DataValue value(Double value) {
		if (value != null) {
			return newValue(value);
		}
		return valueNullOrZero();
	}

	public DataValue value(BigDecimal value) {
		if (value != null) {
			// Decimals go through doubleValue, so digits beyond double precision are rounded.
			return newValue(value.doubleValue());
		}
		return valueNullOrZero();
	}

	private DataValue newValue(String value) {
		return new DataValue(value);
	}

	private DataValue newValue(double value) {
		return new DataValue(value);
	}

	private DataValue valueNullOrZero() {
		return nullIsZero ? DataValue.Zero : DataValue.Null;
	}
}
