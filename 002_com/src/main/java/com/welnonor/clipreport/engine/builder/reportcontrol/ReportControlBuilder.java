/*
 * Empty base type that the fixed-size report control builder extends.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol;

public class ReportControlBuilder {}
