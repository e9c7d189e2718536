/*
 * Declares no members and, unlike the other data classes, does not extend RexObject.
 */
package com.welnonor.clipreport.base14.datas;

public class SAPParameter {
}
