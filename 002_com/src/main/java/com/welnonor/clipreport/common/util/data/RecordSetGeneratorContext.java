/*
 * Declares an empty abstract base type with no members.
 */
package com.welnonor.clipreport.common.util.data;

public abstract class RecordSetGeneratorContext {
}
