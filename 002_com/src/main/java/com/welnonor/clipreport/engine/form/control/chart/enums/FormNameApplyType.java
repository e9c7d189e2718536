/*
 * Chart setting with two constants, Text and Field, for name application.
 */
package com.welnonor.clipreport.engine.form.control.chart.enums;

public enum FormNameApplyType {
    Text,
    Field
}
