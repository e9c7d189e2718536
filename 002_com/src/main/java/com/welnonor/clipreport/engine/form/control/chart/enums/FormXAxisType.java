/*
 * Chart setting with three constants for the X axis: Index, Group and Value.
 */
package com.welnonor.clipreport.engine.form.control.chart.enums;

public enum FormXAxisType {
    Index,
    Group,
    Value
}
