/*
 * Declares an empty class with no fields or methods, whose instances DocumentChart2Control holds.
 */
package com.welnonor.clipreport.document.control.chart2;

public class DocumentChart2
{

}
