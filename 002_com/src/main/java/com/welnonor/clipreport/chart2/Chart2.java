/*
 * An empty public class with no fields or methods.
 */
package com.welnonor.clipreport.chart2;

public class Chart2 {
}
