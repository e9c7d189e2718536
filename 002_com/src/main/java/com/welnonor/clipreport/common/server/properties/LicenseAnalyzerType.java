/*
 * Kinds of license check; only Report lets localhost requests skip the checks.
 */
package com.welnonor.clipreport.common.server.properties;

public enum LicenseAnalyzerType {
	Update,
	Print,
	Report;
}
