/*
 * Chart setting with two constants, Single and Multi, for series grouping.
 */
package com.welnonor.clipreport.engine.form.control.chart.enums;

public enum FormSeriesGroupType {
    Single,
    Multi
}
