/*
 * Declares a chart element type that has no fields or methods.
 */
package com.welnonor.clipreport.document.control.chart.element;

public class DocumentEelementFont {

}
