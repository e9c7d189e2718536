/*
 * Kinds of accessibility description; FormAccessibility defaults to Content.
 */
package com.welnonor.clipreport.engine.form.functions.Accessibility;

public enum FormAccessibilityType {
    None,
    Text,
    Field,
    Content
}
