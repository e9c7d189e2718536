/*
 * Plain holder for two public stream fields, each starting at -1 until assigned.
 */
package com.welnonor.org.tukaani.xz.common;

public class StreamFlags {
	public int checkType = -1;
	public long backwardSize = -1;
}
