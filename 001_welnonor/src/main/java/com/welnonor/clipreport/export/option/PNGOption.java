/*
 * Inherits all JPGOption settings unchanged and declares no fields or methods of its own.
 */
package com.welnonor.clipreport.export.option;

public class PNGOption extends JPGOption{

}
