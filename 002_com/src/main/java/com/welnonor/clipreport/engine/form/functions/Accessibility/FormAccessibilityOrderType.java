/*
 * Reading orders for accessibility settings; FormAccessibility defaults to RowFirst.
 */
package com.welnonor.clipreport.engine.form.functions.Accessibility;

public enum FormAccessibilityOrderType {
    RowFirst,
    ColumnFirst,
    Custom
}
