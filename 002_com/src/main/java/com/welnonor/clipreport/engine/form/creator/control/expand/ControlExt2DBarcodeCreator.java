/*
 * Declares an empty class with no fields or methods, so it builds nothing.
 */
package com.welnonor.clipreport.engine.form.creator.control.expand;

public class ControlExt2DBarcodeCreator {

}
